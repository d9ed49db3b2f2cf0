/*
 * Wraps an ExternalAndroidEngine and forwards tree, dialog-tree, container, version and masking
 * requests to it. DEFAULT_ENGINE is an inert engine that returns null or false for everything, and
 * isAvailable reports true only when a different engine instance was supplied, so callers can
 * check availability before relying on results. Dialog requests derive the engine's point from the
 * top-left corner of a view's visible bounds. loadPluginVersion caches the version string in
 * preferences per app version code and tells the engine whether it meets MIN_VERSION.
 */
package com.soltefen.mobile.analytics;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.config.Version;
import com.soltefen.mobile.events.ViewRef;
import com.soltefen.mobile.external.plugins.ExternalAndroidEngine;
import com.soltefen.mobile.painter.PainterBase;
import com.soltefen.mobile.drawing.DrawExecutor;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.util.AssetReader;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.util.PreferenceStore;
import com.soltefen.mobile.view.ViewUtils;

import java.util.List;
import java.util.Map;

public final class PluginEngineAdapter implements PainterBase {

    public static final Logger LOG = LogFactory.getLogger(PluginEngineAdapter.class);

    /**
     * Shared no-op engine used by createDefault; identity with this instance is what marks an
     * adapter as unavailable.
     */
    public static ExternalAndroidEngine DEFAULT_ENGINE = new ExternalAndroidEngine() {
        @Override
        public List<Rect> getOnlyGlaMaskingRect() {
            return null;
        }

        @Override
        public View mapToPluginTree(Map<String, Object> map) {
            return null;
        }

        @Override
        public Map<String, Object> fetchMapTree(View view) {
            return null;
        }

        @Override
        public View fetchPluginTreeView(View view) {
            return null;
        }

        @Override
        public void shouldUseNodeChain(boolean b) {
        }

        @Override
        public void setVersion(Boolean b) {
        }

        @Override
        public boolean isPluginContainerView(View view) {
            return false;
        }

        @Override
        public Map<String, Object> fetchDialogMapTree(Point point, View dialog) {
            return null;
        }

        @Override
        public View fetchDialogPluginTreeView(Point point, View dialog) {
            return null;
        }

        @Override
        public View getPluginContainerViewOrNull(View view) {
            return null;
        }
    };

    /**
     * Final, so an adapter's availability is fixed at construction.
     */
    public final ExternalAndroidEngine engine;

    public PluginEngineAdapter(ExternalAndroidEngine engine) {
        this.engine = engine;
    }

    public static PluginEngineAdapter createDefault() {
        return new PluginEngineAdapter(DEFAULT_ENGINE);
    }

    @Override
    @Nullable
    public View buildPluginTree(ViewRef viewRef) {
        Map<String, Object> rawTree = viewRef.getTreeMap();
        // Yields null whenever the engine cannot build a tree, and always with the default engine.
        return engine.mapToPluginTree(rawTree);

    }

    @Nullable
    public Map<String, Object> fetchMapTree2(View view) {
        return engine.fetchMapTree(view);
    }

    @Nullable
    public View fetchPluginTreeView2(View view) {
        return engine.fetchPluginTreeView(view);
    }

    public boolean isPluginContainer(View view) {
        return engine.isPluginContainerView(view);
    }

    public View getPluginContainer(View view) {
        return engine.getPluginContainerViewOrNull(view);
    }

    @Nullable
    public Map<String, Object> fetchMapTreeForMode(boolean inDialogMode, View rootView, View currentDialog) {
        if (inDialogMode) {
            return fetchDialogMapTreeAt(rootView, currentDialog);
        }
        return engine.fetchMapTree(rootView);
    }

    @Nullable
    public Map<String, Object> fetchDialogMapTree2(Point point, View view) {
        return engine.fetchDialogMapTree(point, view);
    }

    public View fetchPluginTreeOrDialog(View view, boolean useDialog) {
        if (useDialog) {
            // Example: a view whose visible bounds start at left 40, top 120 is passed as
            // Point(40, 120); the same view supplies both the bounds and the tree.
            Rect visible = ViewUtils.getVisibleBounds(view);
            Point p = new Point(visible.left, visible.top);
            return engine.fetchDialogPluginTreeView(p, view);
        }
        return engine.fetchPluginTreeView(view);
    }

    @Nullable
    public View fetchDialogPluginTree(Point point, View view) {
        return engine.fetchDialogPluginTreeView(point, view);
    }

    public Map<String, Object> fetchDialogMapTreeAt(View rootView, View dialogView) {
        // Bounds come from the dialog view, while the tree comes from rootView.
        Rect dialogVisibleBounds = ViewUtils.getVisibleBounds(dialogView);
        Point dialogXY = new Point(dialogVisibleBounds.left, dialogVisibleBounds.top);
        return engine.fetchDialogMapTree(dialogXY, rootView);
    }

    public Map<String, Object> fetchMapTreeOrDialog(View view, boolean useDialogMode) {
        Map<String, Object> map;
        if (useDialogMode) {
            final Rect bounds = ViewUtils.getVisibleBounds(view);
            map = engine.fetchDialogMapTree(new Point(bounds.left, bounds.top), view);
        } else {
            map = engine.fetchMapTree(view);
        }
        return map;
    }

    public Boolean isVersionAtLeast(String version) {
        // Three outcomes: true or false from the comparison, or null when the string could not be
        // parsed.
        Version ver = parseVersion(version);
        if (ver == null) {
            return null;
        }
        return ver.compareTo(MIN_VERSION) >= 0;
    }

    public final Version parseVersion(String str) {
        Version ver;
        // Only NumberFormatException and NullPointerException from the constructor become null;
        // any other exception propagates.
        try {
            ver = new Version(str);
        } catch (NumberFormatException | NullPointerException ex) {
            ver = null;
        }
        return ver;
    }

    @Override
    public boolean isAvailable() {
        // Reference comparison: any engine instance other than DEFAULT_ENGINE counts as available,
        // even one that behaves the same.
        return engine != DEFAULT_ENGINE;
    }

    public View buildPluginViewTree(Map<String, Object> rawPathFromPlugin) {
        return engine.mapToPluginTree(rawPathFromPlugin);
    }

    public String loadPluginVersion(Context context) {
        PreferenceStore preferenceStore = new PreferenceStore(context);
        int versionCode = DeviceFactory.create(context).getVersionCode();
        // 0 is the default when nothing was saved, which forces a fresh read below.
        int lastVersionWhenPluginWasSaved = preferenceStore.preferences.getInt("ver_code_saved_key", 0);
        String pluginVer;
        // Example: saved 0 reads the resource; saved 42 with current 42 uses the cached string;
        // current 43 rereads it and overwrites both stored values.
        if (lastVersionWhenPluginWasSaved <= 0 || versionCode != lastVersionWhenPluginWasSaved) {
            AssetReader ar = new AssetReader(context);
            pluginVer = ar.readResource("META-INF/androidx.compose.ui_ui.version");
            preferenceStore.put("ver_code_saved_key", versionCode);
            preferenceStore.put("gblx_c_plugin_ver_str_key", pluginVer);
        } else {
            // The cached string is used without reading the resource again and may be null if none
            // was stored.
            pluginVer = preferenceStore.preferences.getString("gblx_c_plugin_ver_str_key", null);
        }
        Boolean result = isVersionAtLeast(pluginVer);
        // The engine receives the comparison result, null included, before the version string is
        // returned.
        engine.setVersion(result);
        return pluginVer;
    }

    public void setVersion2(Boolean isLatest) {
        engine.setVersion(isLatest);
    }

    public void setUseNodeChain(boolean useNodeChain2) {
        engine.shouldUseNodeChain(useNodeChain2);
    }

    public List<Rect> getMaskingRects(DrawExecutor drawExecutor) {
        List<Rect> maskingRects = null;
        // Without a real engine, returns null and, if a draw executor is given, records the error
        // on it.
        if (!isAvailable()) {
            if (drawExecutor != null) {
                drawExecutor.logError("Handler Error", "External platform plugin engine was not set");
            }
            return maskingRects;
        }

        long startTimeOnlyGlaCounter = System.currentTimeMillis();
        // Timing is logged only when the engine returns rects; a null result is returned without a
        // log.
        maskingRects = engine.getOnlyGlaMaskingRect();

        if (maskingRects != null) {
            LOG.log('d', "Handler successfully retrieved rects. Time: %d ms", System.currentTimeMillis() - startTimeOnlyGlaCounter);
            return maskingRects;

        }
        return maskingRects;
    }
}
