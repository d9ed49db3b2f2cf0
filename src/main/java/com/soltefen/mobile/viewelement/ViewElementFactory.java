/*
 * Wraps the targets seen by the hooking code into HookElement objects that the snapshot code can
 * compare, measure and draw. The targets are activity windows, Flutter views, dialogs, popup
 * windows and standalone views. createElement picks the element class from the runtime class of
 * the target, and createWindowElement chooses between a plain activity window and a Flutter
 * window. Elements hold their window or view only through a WeakReference, so they do not keep a
 * screen alive, and their getters return null or false once the referent is collected.
 * Window-based elements hash on the window's hash taken at construction, while equals compares the
 * live referents.
 */
package com.soltefen.mobile.viewelement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.soltefen.mobile.analytics.PluginEngineAdapter;
import com.soltefen.mobile.analytics.SnapshotMasker;
import com.soltefen.mobile.analytics.ViewSnapshotter;
import com.soltefen.mobile.callback.ResultCallback;
import com.soltefen.mobile.drawing.DrawExecutor;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.element.ElementInfo;
import com.soltefen.mobile.utils.Action;
import com.soltefen.mobile.utils.ReflectionUtils;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.window.CallbackHooker;
import com.soltefen.mobile.window.HookElement;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class ViewElementFactory {

    /**
     * Values returned by getType of the element classes below, one per kind of element and plugin
     * combination.
     */
    public static final String FLUTTER_ACTIVITY_TYPE = "F-Plugin_Activity";
    public static final String FLUTTER_CONTAINER_TYPE = "C-Plugin_Activity";
    public static final String FLUTTER_DIALOG_TYPE = "C-Plugin_Dialog";

    public static final String ACTIVITY_TYPE = "Activity";
    public static final String DIALOG_TYPE = "Dialog";
    public static final String POPUP_TYPE = "Popup";
    public static final String NULLABLE_TYPE = "NULLABLE";

    /**
     * Fully qualified class names; those used below are compared by name through
     * ReflectionUtils.instanceOf, so no class literal of these types is needed.
     */
    public static String FLUTTER_ACTIVITY_CLASS = "io.flutter.embedding.android.FlutterActivity";
    public static String FLUTTER_FRAGMENT_ACTIVITY_CLASS = "io.flutter.embedding.android.FlutterFragmentActivity";
    public static String FLUTTER_ACTIVITY_DELEGATE_CLASS  = "io.flutter.embedding.android.FlutterActivityAndFragmentDelegate";
    public static String FLUTTER_VIEW_CLASS = "io.flutter.embedding.android.FlutterView";
    public static String FLUTTER_SURFACE_VIEW_CLASS = "io.flutter.embedding.android.FlutterSurfaceView";
    public static String FLUTTER_TEXTURE_VIEW_CLASS = "io.flutter.embedding.android.FlutterTextureView";
    public static String FLUTTER_IMAGE_VIEW_CLASS = "io.flutter.embedding.android.FlutterImageView";
    public static String FLUTTER_FRAGMENT_CLASS = "io.flutter.embedding.android.FlutterFragment";
    public static String FLUTTER_PLUGIN_CLASS = "com.soltefen.plugin.glassbox_flutter_plugin.GlassboxFlutterPlugin";
    public static String COMPOSE_VIEW_CLASS = "androidx.compose.ui.platform.AndroidComposeView";
    public static String COMPONENT_ACTIVITY_CLASS = "androidx.activity.ComponentActivity";
    public static String APP_COMPAT_ACTIVITY_CLASS = "androidx.appcompat.app.AppCompatActivity";


    /**
     * Services fetched once in the constructor: sessionConfig is handed to Flutter window elements
     * as their drawing support, and viewSettings is handed to activity and dialog elements as
     * their plugin adapter for masking.
     */
    public final ReflectionUtils reflectionUtils;
    public final SnapshotMasker sessionConfig;
    public final PluginEngineAdapter viewSettings;


    /*******************************************************************************/
    /**************************** HELP CLASSES ************************************/
    /******************************************************************************/

    public static final int MAX_RECURSION_DEPTH = 5;

    /**
     * Placeholder element with no target: every query reports nothing (null views, not valid, not
     * attached), yet isVisible is true, and the callback draw reports failure.
     */
    public static class NullViewElement implements HookElement{

        @Override
        public void draw(ViewSnapshotter.SnapshotCanvas canvas, DrawExecutor drawExecutor) {
            //NOOP
        }

        @Override
        public void draw(ViewSnapshotter.SnapshotCanvas canvas, DrawExecutor drawExecutor, ResultCallback<SnapshotMasker.SnapshotView> result) {
            // Answers the callback with no view and false, so the caller learns that nothing was
            // drawn instead of waiting for a result.
            if (result != null) {
                result.onResult(null, false, null);
            }
        }

        @Override
        public boolean hasViewRef() {
            return false;
        }

        @Override
        public void setViewReference(View view) {
            //NOOP

        }

        @Override
        public boolean isSameActivity(HookElement target) {
            return false;
        }

        @Override
        public ScreenKinds.ScreenKind getKind() {
            return ScreenKinds.ScreenKind.Unknown;
        }

        @Override
        public String getType() {
            return NULLABLE_TYPE;
        }

        @Override
        public Rect getBounds() {
            // getRootView is always null here, so the result is whatever
            // ViewUtils.getVisibleBounds returns for a null view.
            return ViewUtils.getVisibleBounds(getRootView());
        }

        @Override
        public boolean isFloating() {
            return false;
        }

        @Override
        public boolean isFlutter() {
            return false;
        }

        @Override
        public View getFocusedView() {
            return null;
        }

        @Override
        public List<View> getViews() {
            return null;
        }

        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public boolean isValid() {
            return false;
        }

        @Override
        public View getRootView() {
            return null;
        }

        @Override
        public boolean isAttachedToWindow() {
            return false;
        }

        @Override
        public Object getTarget() {
            return null;
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public String toString() {
            return "NullableViewElement";
        }
    }

    /**
     * Element for an activity window, or for any window not turned into a Flutter element. It
     * starts out as a plain activity, and views added through setViewReference switch its type to
     * the plugin container type.
     */
    public static class ActivityViewElement implements HookElement{


        public static Handler handler;

        public final WeakReference<Window> windowRef;
        /**
         * Hash of the window taken at construction, or -1 without a window; hashCode returns it so
         * the hash stays fixed after the window is collected, while equals compares the live
         * windows.
         */
        public final int windowHash;
        public final PluginEngineAdapter pluginChecker;
        /**
         * Created on the first non-null view passed in. It is a HashSet of WeakReferences, which
         * compare by identity, so adding the same view twice stores two entries.
         */
        public Collection<WeakReference<View>> viewRefs;

        @Keep
        public ActivityViewElement(){
            this(null, null);
        }

        public ActivityViewElement(Window window, PluginEngineAdapter pluginChecker){
            // A null window is accepted: the reference then yields null from the start and
            // windowHash becomes -1.
            windowRef = new WeakReference<>(window);
            windowHash = (window != null) ? window.hashCode() : -1;
            this.pluginChecker = pluginChecker;
            viewRefs = null;
        }

        @Override
        public void setViewReference(View view) {
            if(view == null) {
                return;
            }

            if(viewRefs == null) {
                viewRefs = new HashSet<>();
            }
            viewRefs.add(new WeakReference<>(view));

        }

        @Override
        public boolean hasViewRef() {
            return false;
        }

        @Override
        public String getType() {
            // Example: with no views added the type is ACTIVITY_TYPE; after one setViewReference
            // call it is FLUTTER_CONTAINER_TYPE, even once that view is collected, since the set
            // still holds the reference.
            return CollectionUtils.isNullOrEmpty(viewRefs) ? ACTIVITY_TYPE : FLUTTER_CONTAINER_TYPE;
        }

        @Override
        public boolean isFloating() {
            Window window = windowRef.get();
            return (window != null && window.isFloating());
        }

        @Override
        public boolean isFlutter() {return false;}

        @Override
        public View getFocusedView() {
            Window currentWindow = windowRef.get();
            return (currentWindow != null) ?  currentWindow.getCurrentFocus() : null;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            // Compares the windows both elements currently reference, so two elements whose
            // windows have both been collected compare equal.
            WeakReference<Window> windowRef = ((ActivityViewElement)o).windowRef;
            Window freshRef = windowRef.get();
            Window currRef = this.windowRef.get();

            return currRef != null ? currRef.equals(freshRef) : (freshRef == null);
        }

        @Override
        public List<View> getViews(){
            // Returns null rather than an empty list when no views were added; otherwise it
            // returns a new list built from the references through CollectionUtils.mapNotNull.
            if( CollectionUtils.isNullOrEmpty(viewRefs) ){
                return null;
            } else {
                return new ArrayList<>(CollectionUtils.mapNotNull(viewRefs, new Action<WeakReference<View>, View>(){
                    @Override
                    public View apply(WeakReference<View> viewWeakReference) {
                        return viewWeakReference.get();
                    }
                }));
            }
        }

        @Override
        public Rect getBounds() {
             return ViewUtils.getVisibleBounds(getRootView());
        }

        @Override
        public Activity getActivity() {
            Activity result = null;
            Window window = windowRef.get();
            // Only a window whose context is itself an Activity yields an activity; any other
            // context gives null.
            if (window != null && window.getContext() instanceof Activity ) {
                result=  (Activity)window.getContext();
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Fixed at construction, so the element stays usable as a set or map key after its
            // window is collected.
            return windowHash;
        }

        @Override
        public boolean isValid() {
            return getRootView() != null;
        }

        @Override
        public View getRootView() {
            Window window = windowRef.get();
            // Null once the window is collected; otherwise the root above the window's decor view.
            return window != null ? window.getDecorView().getRootView() : null;
        }

        @Override
        public boolean isAttachedToWindow() {
            if(!isValid()) {
                return false;
            }

            // Only floating windows are checked against ViewUtils.isAttachedToWindow; a valid
            // non-floating activity window is always treated as attached.
            if((getKind() == ScreenKinds.ScreenKind.FloatingWindow)) {
                View rootView = getRootView();
                return rootView != null && ViewUtils.isAttachedToWindow(rootView);
            }
            return true;
        }

        @Override
        public Object getTarget() {
            return windowRef.get();
        }

        @Override
        public String toString() {
            Window window = windowRef.get();
            if (window == null) {
                return "NULL Window Activity";
            }
            Context context = window.getContext();
            if (context instanceof Activity) {
                String localClassName = ((Activity) context).getLocalClassName();
                return String.format("Activity window %s", localClassName);
            }
            return getClass().getSimpleName() + window;
        }

        @Override
        public void draw(ViewSnapshotter.SnapshotCanvas snapshot, DrawExecutor drawExecutor) {
            // Floating windows draw only their visible part, other windows their whole view tree;
            // afterwards the rectangles reported by the plugin adapter are painted black over what
            // was drawn.
            View view = getRootView();
            if (view == null) {
                return;
            }
                if (isFloating()) {
                    snapshot.drawViewVisible(view);
                } else {
                    snapshot.drawViewFully(view);
                }

            if (pluginChecker != null && pluginChecker.isAvailable()) {
                List<Rect> rectsToMask = pluginChecker.getMaskingRects(drawExecutor);
                if (rectsToMask != null) {
                    snapshot.maskRectsBlack(rectsToMask);
                }
            }
        }

        /**
         * The callback path hands the window itself to the canvas, which reports through result;
         * windowRef.get() may be null here, and no plugin masking is done on this path.
         */
        @Override
        public void draw(final ViewSnapshotter.SnapshotCanvas snapshot, DrawExecutor drawExecutor, ResultCallback<SnapshotMasker.SnapshotView> result) {
            snapshot.drawWindow(windowRef.get(), result);
        }

        @Override
        public ScreenKinds.ScreenKind getKind() {
            // Example: a window whose isFloating is true, as with a dialog-themed activity, is
            // reported as FloatingWindow and not as Activity.
            return isFloating() ? ScreenKinds.ScreenKind.FloatingWindow : ScreenKinds.ScreenKind.Activity;
        }


        @Override
        public boolean isSameActivity(HookElement target) {
            return false;
        }

        @Override
        public boolean isVisible() {
            return true;
        }

    }

    /**
     * Window element of a Flutter screen. Drawing goes through the Flutter support with the window's
     * Flutter view instead of the window's own view tree.
     */
    public static class FlutterWindowViewElement extends ActivityViewElement {

        public static final Logger logger = LogFactory.getLogger(FlutterWindowViewElement.class);
        public final SnapshotMasker flutterSupport;
        /**
         * Flutter view drawn for this window; setViewReference replaces it outright and, unlike
         * the parent, also accepts null.
         */
        public WeakReference<View> viewRef;

        /**
         * The shorter constructors delegate to the five-argument one, passing a null class name or
         * a null view.
         */
        public FlutterWindowViewElement(Window window, Integer viewId, View view, SnapshotMasker flutterSupport) {
            this(window, null, viewId, view, flutterSupport);
        }

        @Override
        public boolean isFlutter() {return true;}

        public FlutterWindowViewElement(Window window, String activityClassName, Integer viewId, SnapshotMasker flutterSupport) {
            this(window, activityClassName, viewId, null, flutterSupport);
        }

        public FlutterWindowViewElement(Window window, String activityClassName, Integer viewId, View view, SnapshotMasker flutterSupport) {
            // The parent gets no plugin adapter, so the parent's masking step is off. super must
            // run before createViewReference, because that lookup goes through getRootView and
            // needs windowRef set.
            super(window, null);
            this.viewRef = createViewReference(view, viewId);
            this.flutterSupport = flutterSupport;
        }

        /**
         * Creates a reference to the Flutter view of this window: the given view, else the view with the
         * given id, else the first FlutterView found under the content view.
         * @param view the Flutter view, may be null
         * @param viewId the id of the Flutter view, or -1 when there is none
         * @return weak reference to the found view
         */
        public final WeakReference<View> createViewReference(View view, Integer viewId) {
            // Example: with a null view and viewId 42, id 42 is looked up in the window's view
            // tree; if that finds nothing, or viewId is -1, the search falls back to a view of
            // FLUTTER_VIEW_CLASS under the content view, with depth limit MAX_RECURSION_DEPTH.
            if (view == null && viewId != -1) {
                view = getRootView().findViewById(viewId);
            }
            if (view == null) {
                View contentView = ViewUtils.getContentView(getRootView());
                view = ViewUtils.getViewByTypeRecursively(contentView, FLUTTER_VIEW_CLASS, MAX_RECURSION_DEPTH);
            }
            // The reference holds null when no Flutter view was found; hasViewRef and isValid then
            // report false.
            return new WeakReference<>(view);
        }

        @Override
        public void setViewReference(View view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public String getType() {
            return FLUTTER_ACTIVITY_TYPE;
        }

        @Override
        public void draw(ViewSnapshotter.SnapshotCanvas snapshot, DrawExecutor drawExecutor) {
            // Both draw paths share the guarded callback version; this one just passes no
            // callback.
            draw(snapshot, drawExecutor, null);
        }


        @Override
        public void draw(ViewSnapshotter.SnapshotCanvas snapshot, DrawExecutor drawExecutor, ResultCallback<SnapshotMasker.SnapshotView> result) {
            // Without a root view nothing is drawn and the callback, if given, is not called.
            if (getRootView() == null) {
                return;
            }
            // Any failure, including errors, is logged and reported as a warning so that drawing
            // the snapshot never crashes. In that case the result callback reports failure.
            try {
                drawFlutterWindow(snapshot, drawExecutor, result);
            } catch (Throwable e) {
                drawExecutor.logWarning("Flutter_Error", "Failed drawing Flutter window view element " + e.getMessage());
                logger.log('s', "Failed drawing Flutter window view element", e);
                if (result != null) {
                    result.onResult(null, false, null);
                }
            }

        }

        @Override
        public boolean isSameActivity(HookElement target) {
            // True only for a different element (by equals) whose activity is the same object, for
            // example a dialog element whose window belongs to this Flutter activity; a null
            // target or missing activity on either side gives false.
            return target != null &&
                    target.getActivity() != null &&
                    getActivity() != null &&
                    !equals(target) &&
                    getActivity().equals(target.getActivity());
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        public final void drawFlutterWindow(ViewSnapshotter.SnapshotCanvas snapshot, DrawExecutor drawExecutor, ResultCallback<SnapshotMasker.SnapshotView> result) {
            // Flutter drawing runs only on API 24 (N) and above. On older versions a warning is
            // logged when an executor is present, and the callback is not called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FlutterWindowViewElement.this.flutterSupport.drawView(snapshot, viewRef.get(), drawExecutor, result);
            } else if (drawExecutor != null){
                drawExecutor.logWarning("F-Plugin","F-Plugin unsupported Android version");
            }
        }

        @Override
        public List<View> getViews() {
            // A one-element list that holds null once the view is collected, unlike the parent,
            // which returns null when it has no views.
            return Collections.singletonList(viewRef.get());
        }

        @Override
        public Rect getBounds() {
            // Bounds of the Flutter view itself rather than of the window's root.
            return ViewUtils.getVisibleBounds(viewRef.get());
        }

        @Override
        public int hashCode() {
            return windowHash;
        }

        @Override
        public boolean isValid() {
            View rootView = getRootView();
            View currentView = viewRef.get();
            // Valid only while the Flutter view is still inside this window's tree: its root must
            // be this very window's root, so a Flutter view moved to another window makes the
            // element invalid.
            return  currentView != null && rootView != null && currentView.getRootView() == rootView;
        }

        @Override
        public boolean hasViewRef() {
            // Unlike the other elements, this is true while the stored Flutter view is still
            // alive.
            return viewRef.get() != null;
        }

        @Override
        public Object getTarget() {
            return windowRef.get();
        }

        @Override
        public String toString() {
            return "Flutter: " + super.toString();
        }
    }

    /**
     * A view element representing popups and other standalone views.
     */
    public static class PopupViewElement implements HookElement{

        /**
         * View whose root stands for the popup; viewHash is taken from it once and returned by
         * hashCode.
         */
        public final WeakReference<View> viewRef;
        public final int viewHash;

        /**
         * contentView must not be null, since its hashCode is read here; that hash then stays
         * fixed after the view is collected.
         */
        public PopupViewElement(View contentView){
            viewRef = new WeakReference<>(contentView);
            viewHash = contentView.hashCode();
        }

        @Override
        public boolean hasViewRef() {
            return false;
        }

        @Override
        public void setViewReference(View view) {
            //NOOP
        }

        @Override
        public String getType() {
            return POPUP_TYPE;
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        @Override
        public boolean isSameActivity(HookElement target) {
            return false;
        }

        @Override
        public boolean isFloating() {
            return true;
        }

        @Override
        public boolean isFlutter() {return false;}

        @Override
        public View getFocusedView() {
            // The held view itself is reported as the focused view, whatever actually has focus.
            return viewRef.get();
        }

        @Override
        public List<View> getViews(){
            return null;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            WeakReference<View> otherViewRef = ((PopupViewElement)o).viewRef;
            View otherView = otherViewRef.get();
            View currView = viewRef.get();
            // Equal when both elements hold the same live view, or when both views have been
            // collected.
            return currView != null ? currView.equals(otherView) : otherView == null;
        }

        @Override
        public Rect getBounds() {
            return ViewUtils.getVisibleBounds(getRootView());
        }

        @Override
        public Activity getActivity() {
            Activity result = null;
            View view = viewRef.get();
            if (view != null) {
                Context context = view.getContext();
                if (context instanceof Activity) {
                    result = (Activity) context;
                }
            }
            return result;
        }

        @Override
        public int hashCode() {
            return viewHash;
        }

        @Override
        public boolean isValid() {
            return getRootView() != null;
        }

        @Override
        public View getRootView() {
            View contentView = viewRef.get();
            // Root of the held view's hierarchy, for example the popup's decor view when the held
            // view is its top content.
            return (contentView == null) ? null : contentView.getRootView();
        }

        @Override
        public boolean isAttachedToWindow() {
            if(!isValid()) {
                return false;
            }
            return ViewUtils.isAttachedToWindow(getRootView());
        }

        @Override
        public Object getTarget() {
            return viewRef.get();
        }

        @Override
        public String toString() {
            View contentView = viewRef.get();
            if (contentView == null) {
                return "NULL Popup decor window";
            }
            Context context = contentView.getContext();
            if (context instanceof Activity) {
                return String.format("Popup decor window of Activity %s", ((Activity) context).getLocalClassName());
            }
            return getClass().getSimpleName() + ViewUtils.toString(contentView);
        }

        @Override
        public void draw(ViewSnapshotter.SnapshotCanvas snapshot, DrawExecutor drawExecutor) {
            View view = viewRef.get();
            if (view != null) {
                // The view is drawn at the top-left corner of its visible bounds, so it lands
                // where it is placed rather than at the canvas origin.
                Rect bounds = ViewUtils.getVisibleBounds(view);
                Point location = new Point(bounds.left, bounds.top);
                snapshot.drawViewAt(location, view);
            }
        }

        @Override
        public void draw(ViewSnapshotter.SnapshotCanvas snapshot, DrawExecutor drawExecutor, ResultCallback<SnapshotMasker.SnapshotView> result) {
            draw(snapshot, drawExecutor);
            if (result != null) {
                // Success is judged only by whether the view's root still exists after drawing; no
                // view is passed back.
                result.onResult(null, getRootView() != null, null);
            }
        }

        @Override
        public ScreenKinds.ScreenKind getKind() {
            return ScreenKinds.ScreenKind.Popup;
        }
    }

    /**
     * Element for a dialog's window; it always reports itself as floating and of kind Dialog, and
     * hashes on the window's hash taken at construction.
     */
    public static class DialogViewElement implements HookElement{

        public final Logger logger = LogFactory.getLogger(DialogViewElement.class);
        public final WeakReference<Window> windowRef;
        /**
         * Plugin content view of the dialog; while it is alive getType reports
         * FLUTTER_DIALOG_TYPE, and getViews returns it first.
         */
        public WeakReference<View> contentViewRef;
        public final int windowHash;
        public final PluginEngineAdapter pluginChecker;

        @Keep
        public DialogViewElement(){
            this(null, null);
        }

        public DialogViewElement(Window window, PluginEngineAdapter pluginChecker){
            windowRef = new WeakReference<>(window);
            windowHash = (window != null) ? window.hashCode() : -1;
            this.pluginChecker = pluginChecker;
            contentViewRef = null;
        }

        /**
         * Sets the plugin content view of this dialog; a null view is ignored.
         */
        @Override
        public void setViewReference(View contentView) {
            if (contentView == null) {
                return;
            }

            contentViewRef = new WeakReference<>(contentView);
        }

        @Override
        public boolean hasViewRef() {
            return false;
        }

        @Override
        public String getType() {
            return contentViewRef != null && contentViewRef.get() != null ? FLUTTER_DIALOG_TYPE : DIALOG_TYPE;
        }

        @Override
        public boolean isFloating() {
            return true;
        }

        @Override
        public boolean isFlutter() {return false;}

        @Override
        public View getFocusedView() {
            Window window = windowRef.get();
            return window != null ? window.getCurrentFocus() : null;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            WeakReference<Window> windowRef = ((DialogViewElement)o).windowRef;
            Window window = windowRef.get();
            Window currRef = this.windowRef.get();

            return currRef != null ? currRef.equals(window) : window == null;

        }

        @Nullable
        @Override
        public List<View> getViews() {
            // Views are offered only when the plugin adapter is available: first the stored
            // content view, else the plugin container found under the dialog's content view, else
            // null.
            if (pluginChecker != null && pluginChecker.isAvailable()) {
                if (contentViewRef != null && contentViewRef.get() != null) {
                    return Collections.singletonList(contentViewRef.get());
                }
                View contentView = ViewUtils.getContentIdViewIfExists(getRootView());
                View pluginContainerView = pluginChecker
                        .pluginEngine
                        .getPluginContainerViewOrNull(contentView);
                return (pluginContainerView != null) ? Collections.singletonList(pluginContainerView) : null;
            }
            return null;
        }

        @Override
        public Rect getBounds() {
            return ViewUtils.getVisibleBounds(getRootView());
        }

        @Override
        public Activity getActivity() {
            Activity activity = null;
            Window window = windowRef.get();
            if (window != null) {
                if (window.getContext() instanceof Activity) {
                    activity = (Activity) window.getContext();
                } else if (window.getContainer() != null && window.getContainer().getContext() instanceof Activity) {
                    activity = (Activity) window.getContainer().getContext();
                }
            }
            return activity;
        }

        @Override
        public int hashCode() {
            return windowHash;
        }

        @Override
        public boolean isValid() {
            return getRootView() != null;
        }

        @Override
        public View getRootView() {
            Window window = windowRef.get();
            // Null when the window is collected or has no decor view.
            return (window == null || window.getDecorView() == null) ? null : window.getDecorView().getRootView();
        }

        @Override
        public boolean isAttachedToWindow() {
            if(!isValid()) {
                return false;
            }
            return ViewUtils.isAttachedToWindow(getRootView());
        }

        @Override
        public Object getTarget() {
            return windowRef.get();
        }

        @Override
        public boolean isVisible() {
            // Unlike the other element classes, which always return true, visibility here follows
            // the state of the dialog's root view.
            return ViewUtils.isViewVisible(getRootView());
        }

        @Override
        public String toString() {
            Window window = windowRef.get();
            if (window == null) {
                return "NULL Dialog";
            }
            Context context = window.getContext();
            // Only one level of ContextWrapper is unwrapped; a context wrapped twice, or an
            // activity used directly, falls through to the generic text.
            if (context instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                if (baseContext instanceof Activity) {
                    String localClassName = ((Activity) baseContext).getLocalClassName();
                    return String.format("Dialog Window of Activity %s", localClassName);
                }
            }
            return getClass().getSimpleName() + window;
        }

        @Override
        public void draw(ViewSnapshotter.SnapshotCanvas snapshot, DrawExecutor drawExecutor) {
            View root = getRootView();
            if (root != null) {
                // dim the background according to the window attributes
                try {
                    Window window = windowRef.get();
                    if (window != null && window.getAttributes() != null) {
                        float dimAmount = window.getAttributes().dimAmount;
                        snapshot.dimCanvas(dimAmount);
                    }
                } catch (Throwable e) {
                    // log failure to dim background
                    logger.log('e', "failed to dim background for dialog");
                }

                // Runs even if dimming failed, because that failure is only logged.
                snapshot.drawViewVisible(root);

                if (pluginChecker != null && pluginChecker.isAvailable()) {
                    List<Rect> rectsToMask = pluginChecker.getMaskingRects(drawExecutor);
                    if (rectsToMask != null) {
                        snapshot.maskRectsBlack(rectsToMask);
                    }
                }
            }
        }

        @Override
        public void draw(ViewSnapshotter.SnapshotCanvas snapshot, DrawExecutor drawExecutor, ResultCallback<SnapshotMasker.SnapshotView> result) {
            draw(snapshot, drawExecutor);
            if (result != null) {
                result.onResult(null, getRootView() != null, null);
            }
        }

        @Override
        public ScreenKinds.ScreenKind getKind() {
            return ScreenKinds.ScreenKind.Dialog;
        }


        @Override
        public boolean isSameActivity(HookElement target) {
            return false;
        }
    }

    /**
     * Both services are fetched from the registry by numeric key and cast, so a service of another
     * type throws ClassCastException here.
     */
    public ViewElementFactory(ReflectionUtils reflectionUtils, ServiceRegistry serviceRegistry) {
        this.reflectionUtils = reflectionUtils;
        this.sessionConfig = (SnapshotMasker) serviceRegistry.getService(32);
        this.viewSettings = (PluginEngineAdapter) serviceRegistry.getService(29);
    }

    /**
     * Needs a non-null window, since its context is read first. On API 24 and above, the window
     * becomes a Flutter element when its context is a Flutter activity, the element info has type
     * 1, or it carries a hash other than -1; everything else becomes an activity element with
     * plugin masking.
     */
    public final HookElement createWindowElement(Window wrappedWindow, ElementInfo elementInfo){
        if ( (wrappedWindow.getContext() != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ){
            String flutterActivityName = getFlutterActivityName(wrappedWindow);
            // Example: an ordinary activity window whose info has another type and hash -1 becomes
            // an ActivityViewElement; the same window with hash 42 becomes a Flutter element that
            // looks up view id 42.
            if ( flutterActivityName != null || elementInfo.getType() == 1 || elementInfo.getHash() != -1) {
                return new FlutterWindowViewElement(wrappedWindow, flutterActivityName, elementInfo.getHash(), null, sessionConfig);
            }
        }
        return new ActivityViewElement(wrappedWindow, viewSettings);
    }

    /**
     * Creates the view element matching the target of the given element info.
     * @param element the element info holding the target
     * @return the view element, or null when the target is missing or unsupported
     */
    public HookElement createElement(ElementInfo element){
        // A FlutterView target is matched before the supported-view branch, so it becomes a
        // Flutter element and not a popup; a missing target, or one that no branch handles, gives
        // null.
        if(element.getTarget() == null){
            return null;
        } else if (element.getTarget() instanceof Window) {
            return createWindowElement((Window)element.getTarget(), element);
        } else if (element.getTarget() instanceof PopupWindow) {
            // The popup is represented by the top-most view group above its content view; a popup
            // without one gives null.
            View contentView = ViewUtils.getTopMostViewGroup(((PopupWindow) element.getTarget()).getContentView());
            if ( contentView != null) {
                return new PopupViewElement(contentView);
            }
        } else if (element.getTarget() instanceof View && reflectionUtils.instanceOf(FLUTTER_VIEW_CLASS, element.getTarget())) {
            View flutterView = (View)element.getTarget();
            // The window is found from the view; if none is found, the element still gets the view
            // but is never valid, since isValid needs a root.
            Window wrappedWindow = ViewUtils.getWindowFromView(flutterView);
            return new FlutterWindowViewElement(wrappedWindow, null, element.getHash(), flutterView, sessionConfig);
        } else if (element.getTarget() instanceof Dialog) {
            return new DialogViewElement(((Dialog)element.getTarget()).getWindow(), viewSettings);
        } else if (CallbackHooker.isSupportedView(element.getTarget())) {
            if (element.getTarget() instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) element.getTarget();
                // Example: a supported ViewGroup with two children is wrapped as its first child;
                // one with no children falls through and returns null.
                if (group.getChildCount() > 0) {
                    View childAt = group.getChildAt(0);
                    if (childAt != null) {
                        return new PopupViewElement(childAt);
                    }
                }
            } else if (element.getTarget() instanceof View) {
                return new PopupViewElement((View) element.getTarget());
            }
        }

        return null;
    }

    public final String getFlutterActivityName(Window wrappedWindow) {
        // The fragment activity class is tested first; a context that is neither class gives null,
        // which createWindowElement treats as not a Flutter activity.
        if (ReflectionUtils.getInstance().instanceOf(FLUTTER_FRAGMENT_ACTIVITY_CLASS, wrappedWindow.getContext())) {
            return FLUTTER_FRAGMENT_ACTIVITY_CLASS;
        } else if (ReflectionUtils.getInstance().instanceOf(FLUTTER_ACTIVITY_CLASS, wrappedWindow.getContext())) {
            return FLUTTER_ACTIVITY_CLASS;
        } else {
            return null;
        }
    }

    /**
     * Tests by class name whether the window's context is an instance of className, using this
     * factory's ReflectionUtils.
     */
    public final boolean isInstanceOfContext(String className, Window wrappedWindow) {
        return reflectionUtils.instanceOf(className, wrappedWindow.getContext());
    }
}
