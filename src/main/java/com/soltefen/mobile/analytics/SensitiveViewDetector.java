/*
 * Walks a view tree to find views whose content must be masked, turning each match into a
 * MaskedViewInfo. The work is done by two visitors. A full scan resolves visibility flags with
 * parent inheritance, keeps an optional per-activity cache of weakly held views across walks and
 * reports opaque views that cover sensitive regions. A quick scan only records flagged views. For
 * each search, the detector picks the visitor and cache, hands the visitor to the TreeWalker,
 * reads its result set and then releases it. The screen area is shared static state used by the
 * overlap check.
 */
package com.soltefen.mobile.analytics;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.ErrorListener;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.RuleItem;
import com.soltefen.mobile.masking.ScreenRules;
import com.soltefen.mobile.masking.ScreenMaskConfig;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.traversal.TreeWalker;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.view.hybrid.SensitiveViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SensitiveViewDetector {

    public static final Logger LOG = LogFactory.getLogger(SensitiveViewDetector.class);
    public static final String VIEW_FORMAT = "view=%s";
    /**
     * Pixel area of the display, so 1080 by 1920 gives 2073600. It stays -1 until a detector is
     * constructed with available display metrics, and each new detector overwrites it.
     */
    public static int screenArea = -1;

    /**
     * Keyed first by an activity hash code, then by view hash code. Each entry holds a weak
     * reference to a view recorded as sensitive and the flags it was recorded with.
     */
    public final Map<Integer, Map<Integer, Pair<WeakReference<View>, VisibilityFlags>>> viewCache;
    public final ScreenRules settings;
    public final TreeWalker<View> walker;
    public final ErrorListener reporter;

    public SensitiveViewDetector(TreeWalker<View> walker, ScreenRules settings, Map<Integer, Map<Integer, Pair<WeakReference<View>, VisibilityFlags>>> viewCache, ErrorListener reporter) {
        this.walker = walker;
        this.settings = settings;
        this.viewCache = viewCache;
        this.reporter = reporter;
        DisplayMetrics displayMetrics = DeviceFactory.getDisplayMetrics(ContextHelper.getApplicationObject());
        if (displayMetrics != null) {
            screenArea = displayMetrics.widthPixels * displayMetrics.heightPixels;
        }
    }

    public static Logger getLogger() {
        return LOG;
    }

    public static int getScreenArea() {
        return screenArea;
    }

    /**
     * Runs the quick scan, which reads and writes no cache.
     */
    public Collection<MaskedViewInfo> findSensitiveViewsCached(ScreenMaskConfig screenConfig, View root, boolean adjustToViewAbsoluteBounds) {
        return scanViews(root, adjustToViewAbsoluteBounds, screenConfig);
    }

    /**
     * Uses a fresh empty cache, so nothing from earlier walks is seeded, and returns a copy of
     * only the encrypted views.
     */
    public Collection<MaskedViewInfo> findSensitiveViews(ScreenMaskConfig screenConfig, View root, boolean adjustToViewAbsoluteBounds) {
        FullScanVisitor visitor = new FullScanVisitor(settings, screenConfig, new HashMap<>(), adjustToViewAbsoluteBounds, reporter);
        walker.walk(root, visitor);
        Collection<MaskedViewInfo> maskedViews = new HashSet<>(visitor.encrypted);
        visitor.release();
        return maskedViews;
    }

    /**
     * With a null cache no views are seeded or cached; returns a copy of every recorded sensitive
     * view, encrypted or not.
     */
    public Collection<MaskedViewInfo> findSensitiveViewsNoCache(ScreenMaskConfig screenConfig, View root, boolean adjustToViewAbsoluteBounds) {
        Collection<MaskedViewInfo> maskedViews = new HashSet<>();
        FullScanVisitor visitor = new FullScanVisitor(settings, screenConfig, null, adjustToViewAbsoluteBounds, reporter);
        walker.walk(root, visitor);
        maskedViews.addAll(visitor.sensitive);
        visitor.release();
        return maskedViews;
    }
    
    /**
     * Creates the activity's cache on first use, so the walk starts with visible views cached by
     * earlier walks of that activity and leaves its new findings in that cache. The visitor's own
     * synchronized set is returned, not a copy.
     */
    public Collection<MaskedViewInfo> findSensitiveViewsForKey(ScreenMaskConfig screenConfig, View root, boolean adjustToViewAbsoluteBounds, int activityHashCode) {
        if(!viewCache.containsKey(activityHashCode)) {
            viewCache.put(activityHashCode, new HashMap<Integer, Pair<WeakReference<View>, VisibilityFlags>>());
        }
        FullScanVisitor visitor = new FullScanVisitor(settings, screenConfig, viewCache.get(activityHashCode), adjustToViewAbsoluteBounds, reporter);
        walker.walk(root, visitor);

        Collection<MaskedViewInfo> maskedViews = visitor.getSensitive();
        visitor.release();
        return maskedViews;
    }

    /**
     * Flags are resolved per view with no cache and no overlap reporting; the visitor's set itself
     * is returned.
     */
    public final Collection<MaskedViewInfo> scanViews(View root, boolean adjustToViewAbsoluteBounds, ScreenMaskConfig screenConfig) {
        QuickScanVisitor visitor = new QuickScanVisitor(settings, screenConfig, adjustToViewAbsoluteBounds);
        walker.walk(root, visitor);
        Collection<MaskedViewInfo> maskedViews = visitor.getSensitive();
        visitor.release();
        return maskedViews;
    }

    /**
     * Resolves flags for each visited view, inherits flags from recorded parents, records
     * sensitive views into two sets and keeps the optional cache in step. One instance serves a
     * single walk, and nodeInfo is reused for every node.
     */
    public static class FullScanVisitor extends TreeWalker.ViewNodeAccessor {
        /**
         * Fallback for views with no sensitive flags of their own and no recorded parent.
         */
        public static final VisibilityFlags defaultFlags = VisibilityFlags.builder().setSensitive(false).build();
        public final Set<MaskedViewInfo> sensitive;
        public final Set<MaskedViewInfo> encrypted;
        public final Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> cache;
        public final ScreenRules settings;
        public final ErrorListener reporter;
        public final RuleItem nodeInfo;
        public final TreeWalker.TraverseOptions options;
        public final boolean visibleBounds;
        /**
         * Flags stored per visited sensitive view, read by its children to inherit sensitivity;
         * release sets it to null, so the visitor must not walk again afterwards.
         */
        public Map<View, VisibilityFlags> flagsByView;
        public final ScreenMaskConfig viewConfig;
        public final boolean enabled;
        public final double minAreaRatio;

        /**
         * The cache and settings fields must be assigned before collectVisibleViews runs, since it
         * reads both. When id or selector rules exist, the walk options set trackIds and clear
         * traverseClasses.
         */
        public FullScanVisitor(ScreenRules settings, ScreenMaskConfig screenConfig, Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> cache, boolean adjustToActivity, ErrorListener reporter) {
            this.reporter = reporter;
            flagsByView = new HashMap<>();
            viewConfig = screenConfig;
            this.settings = settings;
            sensitive = Collections.synchronizedSet(new HashSet<MaskedViewInfo>());
            encrypted = Collections.synchronizedSet(new HashSet<MaskedViewInfo>());
            this.cache = cache;
            visibleBounds = adjustToActivity;
            nodeInfo = new RuleItem();
            enabled = screenConfig.isOverlapDetectionEnabled();
            minAreaRatio = screenConfig.getMinAreaRatio();
            TreeWalker.TraverseOptions.Builder traverseOptions = new TreeWalker.TraverseOptions.Builder();
            if (screenConfig.hasIdRules() || screenConfig.hasSelectorRules()) {
                traverseOptions.trackIds = true;
                traverseOptions.traverseClasses = false;
            }
            // Seeds the sensitive set with cached views that are still visible before the walk
            // starts.
            Collection<MaskedViewInfo> visibleViews = collectVisibleViews(adjustToActivity);
            if (!visibleViews.isEmpty()) {
                sensitive.addAll(visibleViews);
            }
            options = traverseOptions.build();
        }
        
        /**
         * Only opaque views large enough to pass isCandidateForMask are checked. Sensitive rects
         * inside the view's global bounds are moved out of the sensitive set and cache, and cached
         * views lying inside are dropped from the cache. All those rects are then reported as
         * JSON.
         */
        public final void reportOverlappedRects(View overlappingView) {
            Rect maskedRect = ViewUtils.getGlobalBounds(overlappingView);
            if (isCandidateForMask(overlappingView, maskedRect)) {
                Collection<Rect> overlapped = new ArrayList<>();
                collectContainedRects(maskedRect, overlapped);
                collectOverlappingRects(maskedRect, overlapped);
                reporter.report("overlapped_sensitive_rects", JsonUtils.toJson(overlapped));
            }
        }
        
        /**
         * Overlap checks run only when the screen config enables them, the screen area is known
         * and at least one sensitive view is already recorded. The known-area condition keeps
         * isRatioValid from dividing by -1.
         */
        public final boolean canMaskRegions() {
            return enabled && getScreenArea() != -1 && !getSensitive().isEmpty();
        }

        /**
         * Entries whose view was garbage collected are removed from the cache while iterating;
         * live but invisible views stay cached but are left out.
         */
        public final Collection<MaskedViewInfo> collectVisibleViews(boolean adjustToActivity) {
            Collection<MaskedViewInfo> views;
            if (cache == null) {
                views = new HashSet<>();
            } else {
                Iterator<Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>>> iterator = cache.entrySet().iterator();
                views = new HashSet<>();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>> entry = iterator.next();
                    View v = entry.getValue().first.get();
                    if (v != null) {
                        if (ViewUtils.isViewVisible(v)) {
                            views.add(MaskedViewInfo.of(v, entry.getValue().second, adjustToActivity, settings.shouldFixStatusBarOffset()));
                        }
                    } else {
                        iterator.remove();
                    }
                }
            }
            return views;
        }

        public void release() {
            flagsByView.clear();
            flagsByView = null;
        }

        public final Set<MaskedViewInfo> getSensitive() {
            return sensitive;
        }

        public final Collection<MaskedViewInfo> getEncrypted() {
            return encrypted;
        }

        /**
         * Looks only at the drawable's alpha value, which must be 255; a null drawable or an API
         * level below KitKat counts as not opaque.
         */
        public final boolean isDrawableOpaque(Drawable drawable) {
            if (null == drawable) {
                getLogger().log('d',"current Drawable is NULL ");
                return false;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return drawable.getAlpha() == 255;
            } else {
                getLogger().log('d',"Couldn't check Drawables alpha version below KITKAT");
                return false;
            }
        }

        /**
         * Compares the rect's share of the screen with minAreaRatio. For example, 540 by 960 on a
         * 1080 by 1920 screen gives 518400 / 2073600 = 0.25, which is valid for a ratio of 0.2.
         */
        public final boolean isRatioValid(int width, int height) {
            float screenRatio = (float)(width* height) / getScreenArea();
            return screenRatio >= minAreaRatio;
        }

        public final boolean isCandidateForMask(View view, Rect bounds) {
            return isRatioValid(bounds.width(), bounds.height()) &&
                    view.getAlpha() == 1.0f &&
                    (hasOpaqueBackground(view) || isSensitiveImage(view));
        }


        @Override
        public SelectorBuilderSettings getKeyConfig() {
            return null;
        }

        @Override
        public TreeWalker.TraverseOptions getOptions() {
            return options;
        }
        
        /**
         * Nodes are handled in stages. Invisible views and wrapped sensitive views skip their
         * subtree, the overlap check runs for other views, and then rule flags are resolved and
         * may be overridden by inheritance. Returning IgnoreChildren keeps the walker out of the
         * subtree.
         */
        @Override
        public TreeWalker.WalkResult visit(String signature, String text, View v, int index) {
            getLogger().log('d', VIEW_FORMAT, ViewUtils.toString(v));
            if (!ViewUtils.isVisible(v)) {
                return TreeWalker.WalkResult.IgnoreChildren;
            } else if (v instanceof SensitiveViewWrapper) {
                View childAt = ((SensitiveViewWrapper) v).getChildAt(0);
                reporter.report("SensitiveViewWrapper", "Ignored child in SensitiveViewDetector : " + ViewUtils.toStringOnProd(childAt));
                return TreeWalker.WalkResult.IgnoreChildren;
            } else {
                // Runs before this view's own flags are resolved, so any visible view can absorb
                // sensitive regions recorded earlier in the walk or seeded from the cache.
                if (canMaskRegions()) {
                    reportOverlappedRects(v);
                }
            }
            // Without a screen config no flags are resolved, and every visible view's children are
            // walked.
            if (viewConfig != null) {
                try {
                    Object tag = v.getTag();
                    // nodeInfo is shared across nodes, so every field is refilled here and cleared
                    // in the finally block, even on an early return.
                    nodeInfo.setHashCode(v.hashCode());
                    nodeInfo.setContentDescription(v.getContentDescription());
                    nodeInfo.setViewId(Integer.valueOf(ViewUtils.getViewID(v)));
                    nodeInfo.setSignature(signature);
                    nodeInfo.setClassName(v.getClass().getSimpleName());
                    nodeInfo.setTag(tag != null ? tag.toString() : null);
                    if(v.getBackground() instanceof BitmapDrawable){
                        nodeInfo.addFeature("hasBackgroundBitmapDrawable");
                    }
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        nodeInfo.setTooltip(ViewUtils.charSeqToString(v.getTooltipText()));
                    }
                    VisibilityFlags flags = null;
                    // The pager and text checks may each fill in flags; a non-null result skips
                    // the generic lookup below.
                    if(ViewUtils.isViewPager1(v)) {
                        flags = resolvePagerFlags(v);
                    }
                    if (v instanceof TextView) {
                        flags = resolveTextFlags(v);
                    }
                    if (flags == null) {
                        flags = viewConfig.getVisibilityFlags(nodeInfo, v.getClass());
                    }

                    // An unmasked view ends the walk of its subtree, so no descendant is recorded.
                    if (flags.isUnmasked()) {
                        return TreeWalker.WalkResult.IgnoreChildren;
                    } else if (!flags.isSensitive()) {
                        // If this view is not sensitive, an enclosing sensitive view can force it to be sensitive
                        VisibilityFlags inheritedVisibilityFlags = null;
                        View parent = ViewUtils.safeGetParent(v);
                        if (parent != null) {
                            // The parent's flags exist only if the parent was stored as sensitive
                            // earlier in this walk.
                            inheritedVisibilityFlags = flagsByView.get(parent);
                        }
                        flags = inheritedVisibilityFlags == null ? defaultFlags : inheritedVisibilityFlags;
                    } else if (flags.isSensitiveByDefault()) {
                        // If this view is sensitive by default, an enclosing sensitive view can force it to be sensitive
                        View parent = ViewUtils.safeGetParent(v);
                        if (parent != null) {
                            VisibilityFlags inheritedVisibilityFlags = flagsByView.get(parent);
                            flags = inheritedVisibilityFlags == null ? flags : inheritedVisibilityFlags;
                        }
                    }

                    // Whether or not the text check passes, the flags are stored so that children
                    // inherit them, and children are walked only when encrypting. Sensitive views
                    // that do not encrypt are always recorded and their subtree is skipped.
                    if (flags.isSensitive()) {
                        // Encrypted views are recorded only when they have text that should be masked
                        boolean collectSubviews = flags.shouldEncrypt();
                        if (!collectSubviews || (!TextUtils.isEmpty(ViewUtils.getTextField(v)) && MaskedViewInfo.shouldMask(flags, v))) {
                            recordView(v, flags);
                        }
                        flagsByView.put(v, flags);
                        return collectSubviews ? TreeWalker.WalkResult.Continue : TreeWalker.WalkResult.IgnoreChildren;
                    } else if (cache != null) {
                        cache.remove(v.hashCode());
                    }
                } finally {
                    nodeInfo.reset();
                }
            }
            return TreeWalker.WalkResult.Continue;
        }

        /**
         * Adds the hint, the input type and, outside EditText, the displayed text to nodeInfo
         * before asking the config, so rules can match on them.
         */
        public final VisibilityFlags resolveTextFlags(View v) {
            VisibilityFlags flags;
            TextView textView = (TextView) v;
            nodeInfo.setHint(ViewUtils.charSeqToString(textView.getHint()));
            if (!(v instanceof EditText)) {
                // Only extract contents for non-edit text views
                nodeInfo.setText(ViewUtils.charSeqToString(textView.getText()));
            }
            nodeInfo.setInputType(ViewUtils.getInputTypeName(textView.getInputType()));
            flags = viewConfig.getVisibilityFlags(nodeInfo, v.getClass());
            return flags;
        }

        /**
         * A pager that the rules leave neither sensitive nor unmasked is still forced sensitive
         * while it is not idle, and the override is reported.
         */
        public final VisibilityFlags resolvePagerFlags(View v) {
            VisibilityFlags flags;
            flags = viewConfig.getVisibilityFlags(nodeInfo, v.getClass());
            if(!flags.isSensitive() && !flags.isUnmasked() && !ViewUtils.isViewPager1Idle(v)){
                reporter.report("ViewPager", "Masking ViewPager, due to custom transformer in transition state");
                flags = VisibilityFlags.builder().setSensitive(true).build();
            }
            return flags;
        }

        /**
         * An image counts when its drawable is opaque and either has no intrinsic size (both -1)
         * or an intrinsic area that passes isRatioValid.
         */
        public final boolean isSensitiveImage(View view) {
            if(view instanceof ImageView) {
                Drawable imageViewDrawable = ((ImageView) view).getDrawable();
                if(isDrawableOpaque(imageViewDrawable)) {
                    Rect drawableBounds = imageViewDrawable.getBounds();
                    int resDrawableWidth = imageViewDrawable.getIntrinsicWidth();
                    int resDrawableHeight = imageViewDrawable.getIntrinsicHeight();
                    // If -1 then it means Drawable does not have preferred size
                    boolean isValidRatioImageView = ( resDrawableWidth == -1 &&  resDrawableHeight == -1)||
                            isRatioValid(resDrawableWidth, resDrawableHeight);
                    if (!isValidRatioImageView) {
                        getLogger().log('d', "Current ImageView: %s contains resource smaller than valid ratio ", ViewUtils.toString(view));
                    }
                    return isValidRatioImageView;
                }
            }
            return false;
        }

        public final boolean hasOpaqueBackground(View view) {
            boolean isOpaque = isDrawableOpaque(view.getBackground());
            if (!isOpaque) {
                getLogger().log('d',"current view " + VIEW_FORMAT + " background is transparent or not set!",  ViewUtils.toString(view));
            }
            return isOpaque;
        }

        
        /**
         * Two separate MaskedViewInfo objects are built for the two sets. The cache entry, keyed
         * by the view's hash code, lets the next walk with this cache seed the view again, and the
         * weak reference lets the view be collected.
         */
        public final void recordView(View sensitiveView, VisibilityFlags flags) {
            sensitive.add(MaskedViewInfo.of(sensitiveView, flags, visibleBounds, settings.shouldFixStatusBarOffset()));
            if (flags.shouldEncrypt()) {
                encrypted.add(MaskedViewInfo.of(sensitiveView, flags, visibleBounds, settings.shouldFixStatusBarOffset()));
            }
            if (cache != null) {
                cache.put(sensitiveView.hashCode(), new Pair<>(new WeakReference<>(sensitiveView), flags));
            }
        }
        
        /**
         * Rects removed here leave the result set, and the matching cache entries are dropped by
         * view hash so they are not seeded again.
         */
        public final void collectContainedRects(Rect maskedRect, Collection<Rect> overlapped) {
            Iterator<MaskedViewInfo> iter = sensitive.iterator();
            while (iter.hasNext()) {
                MaskedViewInfo info = iter.next();
                Rect childRect = info.getBounds();
                if (maskedRect.contains(childRect)) {
                    overlapped.add(childRect);
                    if (cache != null) {
                        cache.remove(info.getViewHash());
                    }
                    iter.remove();
                }
            }
        }

        /**
         * Bounds come from each cached view's current position; entries whose view was collected
         * are skipped rather than removed.
         */
        public final void collectOverlappingRects(Rect maskedRect, Collection<Rect> overlapped) {
            if (!CollectionUtils.isMapNullOrEmpty(cache)) {
                Iterator<Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>>> iter = cache.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>> next = iter.next();
                    if (next.getValue().first != null && next.getValue().first.get() != null) {
                        Rect childRect = ViewUtils.getGlobalBounds(next.getValue().first.get());
                        if (maskedRect.contains(childRect)) {
                            overlapped.add(childRect);
                            iter.remove();
                        }
                    }
                }
            }
        }

    }

    /**
     * Lighter visitor with no cache, overlap check or error reporting. Each visible node's flags
     * are resolved from the rules, and encrypting views pass their flags on to their children.
     */
    public static class QuickScanVisitor extends TreeWalker.ViewNodeAccessor {
        public final static VisibilityFlags defaultFlags = VisibilityFlags.builder().setSensitive(false).build();
        public final Set<MaskedViewInfo> sensitive;
        public final ScreenRules settings;
        public final RuleItem nodeInfo;
        public final TreeWalker.TraverseOptions options;
        public Map<View, VisibilityFlags> flagsByView;
        public final boolean includeBounds;
        public final ScreenMaskConfig viewConfig;

        public QuickScanVisitor(ScreenRules settings, ScreenMaskConfig screenConfig, boolean adjustToActivity) {
            flagsByView = new HashMap<>();
            viewConfig = screenConfig;
            this.settings = settings;
            sensitive = Collections.synchronizedSet(new HashSet<MaskedViewInfo>());
            includeBounds = adjustToActivity;
            nodeInfo = new RuleItem();
            TreeWalker.TraverseOptions.Builder traverseOptions = new TreeWalker.TraverseOptions.Builder();
            if (screenConfig.hasIdRules() || screenConfig.hasSelectorRules()) {
                traverseOptions.trackIds = true;
                traverseOptions.traverseClasses = false;
            }
            options = traverseOptions.build();
        }
        
        public final void recordView(View sensitiveView, VisibilityFlags flags) {
            sensitive.add(MaskedViewInfo.of(sensitiveView, flags, includeBounds, settings.shouldFixStatusBarOffset()));
        }

        @Override
        public SelectorBuilderSettings getKeyConfig() {
            return null;
        }

        @Override
        public TreeWalker.TraverseOptions getOptions() {
            return options;
        }

        /**
         * Clears the inheritance map and sets it to null, so the visitor must not visit nodes
         * afterwards.
         */
        public void release() {
            flagsByView.clear();
            flagsByView = null;
        }

        public Set<MaskedViewInfo> getSensitive() {
            return sensitive;
        }

        /**
         * Never returns IgnoreChildren for a visible view, so the whole visible tree is walked.
         */
        @Override
        public TreeWalker.WalkResult visit(String signature, String text, View v, int index) {
            getLogger().log('d', VIEW_FORMAT, ViewUtils.toString(v));
            if (!ViewUtils.isVisible(v)) {
                return TreeWalker.WalkResult.IgnoreChildren;
            }
            if (viewConfig != null) {
                try {
                    nodeInfo.setHashCode(v.hashCode());
                    nodeInfo.setContentDescription(v.getContentDescription());
                    nodeInfo.setViewId(Integer.valueOf(ViewUtils.getViewID(v)));
                    nodeInfo.setSignature(signature);
                    nodeInfo.setClassName(v.getClass().getSimpleName());
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        nodeInfo.setTooltip(ViewUtils.charSeqToString(v.getTooltipText()));
                    }
                    if(v.getBackground() instanceof BitmapDrawable){
                        nodeInfo.addFeature("hasBackgroundBitmapDrawable");
                    }
                    if (v instanceof TextView) {
                        TextView textView = (TextView) v;
                        nodeInfo.setHint(ViewUtils.charSeqToString(textView.getHint()));
                        if (!(v instanceof EditText)) {
                            // Only extract contents for non-edit text views
                            nodeInfo.setText(ViewUtils.charSeqToString(textView.getText()));
                        }
                        nodeInfo.setInputType(ViewUtils.getInputTypeName(textView.getInputType()));
                    }

                    // Unmasked flags fall through to the final check below, which records the view
                    // with them.
                    VisibilityFlags flags = viewConfig.getVisibilityFlags(nodeInfo, v.getClass());
                    if (flags.isUnmasked()) {
                        // short route for unmasked views
                    } else if (flags.shouldEncrypt()) {
                        recordView(v, flags);
                        flagsByView.put(v, flags);
                        return TreeWalker.WalkResult.Continue;
                    } else {
                        // If this view is not sensitive, an enclosing view can force it to be sensitive
                        View parent = ViewUtils.safeGetParent(v);
                        if (parent != null) {
                            flags = flagsByView.get(parent);
                        } else {
                            flags = null;
                        }
                        if (flags == null) {
                            flags = defaultFlags;
                        }
                    }
                    // Only encrypting or unmasked flags lead to a record, so sensitive flags that
                    // do not encrypt are never recorded by this visitor.
                    if (flags.isUnmasked() || flags.shouldEncrypt()) {
                        recordView(v, flags);
                        flagsByView.put(v, flags);
                    }
                } finally {
                    nodeInfo.reset();
                }
            }
            return TreeWalker.WalkResult.Continue;
        }
    }
}
