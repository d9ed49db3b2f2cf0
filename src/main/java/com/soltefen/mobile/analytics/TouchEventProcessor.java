package com.soltefen.mobile.analytics;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltefen.mobile.HybridConfig;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.events.EventInfo;
import com.soltefen.mobile.events.EventQueue;
import com.soltefen.mobile.events.EventTrigger.EventType;
import com.soltefen.mobile.events.PluginMasking;
import com.soltefen.mobile.events.ViewRef;
import com.soltefen.mobile.exceptions.ProcessingException;
import com.soltefen.mobile.gestures.GestureType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.ScreenRules;
import com.soltefen.mobile.bus.ScreenNameTracker;
import com.soltefen.mobile.bus.ScreenNameTracker.ScreenNamesState;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.touch.TouchInfo;
import com.soltefen.mobile.traversal.TreeWalker;
import com.soltefen.mobile.traversal.TreeWalker.TreeAccessor;
import com.soltefen.mobile.traversal.TreeWalker.ViewVisitor;
import com.soltefen.mobile.traversal.TreeWalker.WalkResult;
import com.soltefen.mobile.utils.ReflectionUtils;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.view.tags.CustomViewTagger;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * This processor consumes a framework view event.
 * The processor will find for each touch event the target view that was tapped by the user.
 */

public class TouchEventProcessor extends EventProcessor implements ConfigListener {

    private static final Logger LOG = LogFactory.getLogger(TouchEventProcessor.class);
    private static final String CLASS_NAME = TouchEventProcessor.class.getSimpleName();

    public static final String PIXEL_RADIUS_KEY = "pixelRadiusSettingConfig";
    public static final int DEFAULT_PIXEL_RADIUS = 100;
    public static final String SEARCH_TEXTUAL_CONFIG = "searchTextualValueOnClick";

    public static final int MAX_SIBLING_DEPTH = 4;
    public static final String COORDINATE_VIEW_SET = "coordinateView";
    public static final String SCROLLABLE_VIEW_SET = "scrollableView";

    public static final String TAP_VIEW_SET = "tapViewSet";
    public static final String TEXTUAL_SIBLING_VIEW = "setTextualSiblingView";
    public static final String CHILD_VIEW_INTERSECTS = "childViewIntersects";
    public static final String VIEW_WEB_VIEW= "viewWebView";
    public static final String VIEW_FUNCTIONAL ="viewFunctional";
    public static final String VIEW_GROUP_OVERLAY="viewGroupOverlay";
    public static final String VIEW_TAG = "viewTag";
    public static final String UNIQUE_VIEW_GROUP = "uniqueViewGroup";
    public static final String NON_SCROLLABLE_VIEW = "nonScrollableView";
    public static final String JETPACK_COMPOSE_VIEW = "jetpackComposeView";
    public static final String GENERAL_PLUGIN_VIEW = "generalPluginView";


    private final TargetViewHolder targetHolder = new TargetViewHolder();
    protected final HybridConfig hybridConfig;
    private final TreeWalker<View> viewFinder;
    private final CustomViewTagger viewTagger;
    private final ScreenNameTracker webViewConfig;
    private final ScreenRules webViewPolicy;
    private final PluginEngineAdapter pluginManager;
    protected final EventQueue eventHandler;

    private boolean searchTextualOnClick;
    /**
     * Radius in pixels around the touch point within which a view is considered hit.
     * Overridden by the {@link #PIXEL_RADIUS_KEY} configuration value.
     */
    private int pixelRadius = DEFAULT_PIXEL_RADIUS;
    private ViewClassMatcher viewClassMatcher;

    public TouchEventProcessor(ServiceRegistry serviceRegistry,
                               HybridConfig hybridConfig,
                               TreeWalker<View> finder,
                               CustomViewTagger viewTagger, EventQueue eventQueue) {
        super();
        this.hybridConfig = hybridConfig;
        viewFinder = finder;
        this.viewTagger = viewTagger;
        viewClassMatcher = new ViewClassMatcher() {
            @Override
            public boolean matchesClass(View view, Class<? extends ViewGroup> clazz) {
                // Matches the exact class only, so subclasses of the layout classes are not
                // treated as plain layouts.
                return clazz == view.getClass();
            }
        };
        this.webViewConfig = (ScreenNameTracker) serviceRegistry.getService(28);
        this.webViewPolicy = (ScreenRules) serviceRegistry.getService(7);
        this.pluginManager = (PluginEngineAdapter) serviceRegistry.getService(29);
        this.eventHandler = eventQueue;
    }


    @Override
    public Collection<Integer> getEventTypes() {
        return ConfigNode.DEFAULT_EVENT_TYPES;
    }

    @Override
    public String toString() {
        return CLASS_NAME;
    }

    /**
     * Finds the {@link View} recorded in the extras of the {@link EventInfo} for the given plugin root.
     * The lookup is first done by the hash code of the plugin root, then by the view itself.
     *
     * @param event      An {@link EventInfo} to extract the view from
     * @param pluginRoot A {@link View} used as the plugin root to look up the recorded view.
     * @return Returns the recorded {@link View}, or null if none was found.
     */
    View findCachedTargetView(EventInfo event, View pluginRoot) {
        // The first lookup is by the root's hash code; the second uses the view itself with hidden
        // state and event view.
        final int hash = pluginRoot.hashCode();
        PluginMasking pluginMasking = event.getExtras();
        ViewRef viewRef = pluginMasking.refFor(hash);
        View targetView = null;
        if (viewRef != null) {
            targetView = viewRef.getView();
        }
        if (targetView == null) {
            // Fall back to locating the viewRef by the view itself
            viewRef = pluginMasking.refFor(pluginRoot, pluginManager, event.isHidden(), event.getView());
            if (viewRef != null) {
                targetView = viewRef.getView();
            }
        }
        return targetView;
    }


    /**
     * An helper method to check if current gesture is OnPress or Tap
     * In such case we need to base our coordinates around the tap/longPress adjustments
     *
     * @param type           Type of gesture which occurred.
     * @param touchInfo      current event to be processed.
     * @param isObfuscatable Whether the adjusted coordinates may be used.
     * @return true if the adjusted coordinates of the touch should be used.
     */
    private boolean isTapOrLongPress(GestureType type, TouchInfo touchInfo, boolean isObfuscatable) {
        // Adjusted coordinates are used only when allowed, for tap or long press, and when an
        // adjustment exists.
        return (isObfuscatable && (type == GestureType.Tap || type == GestureType.LongPress) && touchInfo.hasAdjustment());
    }

    /**
     * Returns start and end point for given touch event
     *
     * @param type           Extracted from {@link EventInfo}.
     * @param touchInfo      current event to be processed.
     * @param isObfuscatable Whether the adjusted coordinates may be used.
     * @return - PointF associated to the gesture
     */
    PointF getEventPoint(GestureType type, TouchInfo touchInfo, boolean isObfuscatable) {
        PointF eventPoint;
        // A missing touch info gives the origin (0, 0), so the coordinate search starts from the
        // top-left corner.
        if (touchInfo == null) {
            eventPoint = new PointF(0, 0);
        } else if (isTapOrLongPress(type, touchInfo, isObfuscatable)) {
            eventPoint = new PointF(touchInfo.getAdjustedX(), touchInfo.getAdjustedY());
        } else {
            eventPoint = new PointF(touchInfo.getX(), touchInfo.getY());
        }

        return eventPoint;
    }

    /**
     * Resolve the target {@link View} in which this event occurred.
     * @param eventInfo The event information.
     * @return the target {@link View}.
     */
    private View resolveEventView(EventInfo eventInfo){
        View targetView = eventInfo.getView();
        PluginMasking pluginMasking = eventInfo.getExtras();
        // Forced events on a page that has an activity view start the search there; if the lookup
        // fails, the event view is used.
        if (eventInfo.isForced() && pluginMasking.hasActivityView()) {
            // Forced gesture: the activity view is used as the start of the search
            View activityView = pluginMasking.findView("F-Plugin_Activity");
            if (activityView != null) {
                targetView = activityView;
            }
        }
        return targetView;
    }

    /**
     * Dispatches the {@link ViewVisitor}(@{@link TreeAccessor}) tree walking utility.
     * @param startView from where the scan should start.
     * @param finder  Visitor used for tree walking.
     * @return the target view and data extracted by the use case.
     */
    private Pair<View, Map<String, Object>> dispatchToFinder(View startView, TreeAccessor<View> finder){
        viewFinder.walk(startView, finder);
        return targetHolder.consumeResult();
    }

    /**
     * Creates the visitor matching the gesture type of the event.
     * Adjusted coordinates are only used for plugin searches of events that are not hidden.
     */
    private TreeAccessor<View> createFinder(EventInfo event, View startingPointView, boolean isPluginSynth) {
        GestureType gestureType = event.getActionType();
        // Only a plugin search on a non-hidden event may use adjusted coordinates.
        boolean isObfuscatable = isPluginSynth && !event.isHidden();
        PointF viewPoint = getEventPoint(gestureType, event.getViewInfo(), isObfuscatable);
        PointF targetPoint = getEventPoint(gestureType, event.getTargetInfo(), isObfuscatable);
        ViewVisitor currentFinder;
        switch (gestureType) {
            case Tap:
            case LongPress:
            case ZoomIn:
            case ZoomOut:
                // Zoom gestures share the tap rule and look up the view under their first point.
                currentFinder = new CoordinateTargetFinder(viewPoint.x, viewPoint.y, startingPointView, pixelRadius, searchTextualOnClick);
                break;
            case Swipe:
            case Scroll:
                // Swipes and scrolls use the start point for hit testing and the end point only
                // for the non-scrollable fallback.
                currentFinder = new ScrollableTargetFinder(viewPoint.x, viewPoint.y, targetPoint.x, targetPoint.y);
                break;
            default:
                // Other gestures get no finder.
                currentFinder = null;
        }
        return currentFinder;
    }


    @Override
    public ProcessResult processEvent(EventInfo event, EventType triggerMethod) throws ProcessingException {
        if (EventType.Touch != triggerMethod) {
            LOG.log('d', "Event does not have view skipping");
            return ProcessResult.Processed;
        }

        View targetView = resolveEventView(event);
        // The first search uses raw coordinates; adjusted ones are reserved for the search inside
        // a plugin tree.
        TreeAccessor<View> currentFinder = createFinder(event, targetView, false);
        // A null finder from an unsupported gesture is passed to the walk as is.
        viewFinder.walk(targetView, currentFinder);
        Pair<View, Map<String, Object>> viewTagPair = targetHolder.consumeResult();

        targetView = viewTagPair.first;
        // Nothing recorded means no view matched the touch, which is reported as a failure, not as
        // a skipped event.
        if (targetView == null) {
            throw new ProcessingException(String.format("No view associated with last event: %s", event));
        }

        // The target view is a plugin container view
        if (isPluginContainer(targetView)) {
            // Resolve the view recorded for the plugin container in the touch or tap
            View pluginRootView = findCachedTargetView(event, targetView);
            if (pluginRootView != null) {
                // A new finder is needed since the search runs on a different view tree.
                TreeAccessor<View> pluginFinder = createFinder(event, pluginRootView, true);
                viewFinder.walk(pluginRootView, pluginFinder);
                Pair<View, Map<String, Object>> pluginTagPair = targetHolder.consumeResult();

                View newTargetView = pluginTagPair.first;
                // An empty search inside the plugin keeps the container as target, along with
                // the attributes from the first result.
                if (newTargetView != null) {
                    targetView = newTargetView;
                    viewTagPair = pluginTagPair;
                }
            } else {
                throw new ProcessingException(String.format("pluginSynthRootView of type C-Plugin returned as NULL with last event: %s", event));
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.log('i', "User clicked on  %s", targetView.getClass().getSimpleName());
        }

        event.setTargetView(targetView);
        event.addAttributes(viewTagPair.second);

        // The scrollable reference comes from the first walk's finder, not from the plugin search.
        if (currentFinder instanceof CoordinateTargetFinder) {
            event.setViewRef(((CoordinateTargetFinder) currentFinder).scrollableRef);
        }

        if (targetView instanceof WebView) {
            ScreenNamesState webViewTracker = webViewConfig.getScreenNamesState();
            // For WebView targets the screen state and context rules are refreshed from the
            // tracker before sensitivity is checked.
            if (!event.getScreenInfo().equals(webViewTracker)) {
                event.setScreenInfo(webViewTracker);
                event.setContextInfo(webViewPolicy.forScreen(webViewTracker));
            }
            // A sensitive WebView in hybrid mode drops the event and clears the queue.
            if (hybridConfig.isEnabled() && event.getContextInfo().resolve(targetView, null, false).isSensitive()) {
                LOG.log('d', "Discard event in hybrid mode for sensitive WebView event=%s triggerMethod=%s", event, triggerMethod);
                eventHandler.clear();
                return ProcessResult.Discard;
            }
            LOG.log('d', "View is unmasked, handling it from native side as well as hybrid");
            event.addAttribute("HYBRID_WEB_VIEW_NATIVE_RECORD", String.format("Recording hybrid webview as webview at screen %s is set as unmask", event.getScreenInfo()));
            if (hybridConfig.isEnabled()) {
                // Written under the same key as above, so in hybrid mode this message replaces the
                // previous one.
                event.addAttribute("HYBRID_WEB_VIEW_NATIVE_RECORD", String.format("Hybrid replay enabled but webview at screen %s isn't tracked. currently tracked webview count is %d", event.getScreenInfo(), hybridConfig.getTrackedWebViewCount()));
            }
        }
        return ProcessResult.Processed;
    }

    public boolean isPluginContainer(View targetView) {
        // Availability is checked first so the engine is only asked when the plugin manager
        // reports it available.
        return pluginManager.isAvailable() && pluginManager.engine.isPluginContainerView(targetView);
    }

    private boolean isInstanceOfClass(String classSimpleName, View targetView) {
        return ReflectionUtils.getInstance().instanceOf(classSimpleName, targetView);
    }

    @Override
    public void onConfig(ConfigNode configNode) {
        // Missing keys fall back to the 100 pixel radius and to the textual search being off.
        pixelRadius = configNode.getOrDefault(PIXEL_RADIUS_KEY, DEFAULT_PIXEL_RADIUS);
        searchTextualOnClick = configNode.getOrDefault(SEARCH_TEXTUAL_CONFIG, false);
    }

    final class CoordinateTargetFinder extends ViewVisitor {
        private final float touchX, touchY;
        private final Rect visibleBounds;
        private final int radius;
        private final boolean searchTextual;
        private WeakReference<View> scrollableRef;

        public CoordinateTargetFinder(float touchX, float touchY, View startingPointView, int radius, boolean isSearchEnable) {
            this.touchX = touchX;
            this.touchY = touchY;
            this.visibleBounds = ViewUtils.getVisibleBounds(startingPointView);
            this.radius = radius;
            this.searchTextual = isSearchEnable;
        }

        /**
         * Easy read wrapper indicating if this ViewGroup has only one child and return if that
         * child view is associated to an object instance of the ViewGroup or a ViewGroup structure.
         *
         * @param viewGroup ViewGroup that may have a child.
         * @return true in case child is exits and it is not a ViewGroup.
         */
        private boolean hasSingleLeafChild(ViewGroup viewGroup) {
            return (viewGroup.getChildCount() == 1 && !(viewGroup.getChildAt(0) instanceof ViewGroup));
        }

        /**
         * Recursive method for searching Single sibling text views inside a child ViewGroup
         *
         * @param view : The view to check for visibility and textual.
         * @param depth: The depth in the tree where we found the textual view
         * @return the Textual View
         */
        View findTextualSibling(View view, int depth) {
            // Hidden views and their whole subtree are skipped.
            if (!ViewUtils.isViewVisible(view)) {
                return null;
            }
            if (view instanceof TextView) {
                LOG.log('d', "Textual View found on depth: %s", depth);
                return view;
            }

            // The depth check comes after the TextView test, so a TextView at depth
            // MAX_SIBLING_DEPTH + 1 is still returned; groups past the limit are not descended.
            if (depth > MAX_SIBLING_DEPTH) {
                LOG.log('d', "Searching for sibling Textual View reached max depth limit: %s on View: %s", depth, view);
                return null;
            }

            LOG.log('d', "No textual sibling on depth: %s", depth);

            final int nextDepth = depth + 1;

            if (view instanceof ViewGroup) {
                ViewGroup curr = (ViewGroup) view;
                final int childCount = curr.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = curr.getChildAt(i);
                    View textualSibling = findTextualSibling(child, nextDepth);
                    if (textualSibling != null) {
                        return textualSibling;
                    }
                }
            }
            LOG.log('d', "Current View on depth: %s Not a ViewGroup returning NULL", nextDepth);
            return null;
        }

        /**
         * Verifying if a given view is within theTouch Radius from the touch point.
         *
         * @param view The inspected {@link View}
         * @return true if th given view is withInthe radius from the tap/touch, otherwise false.
         */
        private boolean isWithinTouchRadius(View view) {
            Rect viewRect = ViewUtils.getVisibleBounds(view);
            // Clamp the touch point onto the view rectangle; a coordinate already inside its range
            // stays unchanged.
            float nearestX = touchX;
            float nearestY = touchY;
            if (touchX < viewRect.left) {
                nearestX = viewRect.left;
            } else if (touchX > viewRect.right) {
                nearestX = viewRect.right;
            }
            if (touchY < viewRect.top) {
                nearestY = viewRect.top;
            } else if (touchY > viewRect.bottom) {
                nearestY = viewRect.bottom;
            }
            float xDiff = nearestX - touchX;
            float yDiff = nearestY - touchY;

            // Squared distance from the touch point to the nearest edge of the visible bounds,
            // compared to radius squared to avoid a square root. Example: touch at (10, 10), view
            // starting at left 40 and top 50, gives 30² + 40² = 2500, within a radius of 50 (2500)
            // but outside a radius of 49 (2401). A touch inside the bounds gives 0 and always
            // passes.
            return ((xDiff * xDiff) + (yDiff * yDiff)) <= radius * radius;
        }

        private boolean isViewClickable(View view) {
            return ViewUtils.isClickable(view);
        }

        private boolean isViewVisible(View view) {
            return view.getVisibility() == View.VISIBLE;
        }

        /**
         * Check if the first child in given ViewGroup is visible and in the click Radius.
         *
         * @param viewGroup input gap to look for child view.
         * @return the first child view in given viewGroup in case all the condition are true, unless null is returned.
         */
        private View findFirstChildInRadius(ViewGroup viewGroup) {
            View childView = viewGroup.getChildAt(0);
            return isViewVisible(childView) && isWithinTouchRadius(childView) ? childView : null;
        }

        @Override
        public WalkResult visitView(View view, int depth) {
            if (view == null) {
                return WalkResult.Stop;
            }

            boolean isVisible = isViewVisible(view);
            Rect viewRect = ViewUtils.getVisibleBounds(view);

            //ignore members that are not visible and do not intersect with touch point
            if (isVisible && viewRect.contains((int) touchX, (int) touchY)) {

                // Only the first scrollable ViewGroup on the hit path is kept, which is the
                // outermost one the walk meets.
                if (scrollableRef == null && view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    if (ViewUtils.isScrollable(viewGroup)) {
                        scrollableRef = new WeakReference<>(view);
                    }
                }

                // A tagged view ends the search at once, taking priority over every other rule
                // below it.
                if (viewTagger.hasTag(view)) {
                    targetHolder.record(COORDINATE_VIEW_SET, VIEW_TAG, view);
                    return WalkResult.Stop;
                }

                if (view instanceof ViewGroup){
                    ViewGroup viewGroup = (ViewGroup) view;
                    if (viewGroup instanceof WebView) {
                        targetHolder.record(COORDINATE_VIEW_SET, VIEW_WEB_VIEW, viewGroup);
                        return WalkResult.Stop;
                    } else {
                        if (isViewClickable(viewGroup)) {
                            // The textual child replaces the clickable group as the target, but
                            // the walk continues so deeper matches can still overwrite it.
                            if (searchTextual) {
                                View textualNode = findTextualValue(viewGroup);
                                if (textualNode != null) {
                                    targetHolder.record(COORDINATE_VIEW_SET, TEXTUAL_SIBLING_VIEW, textualNode);
                                    return WalkResult.Continue;
                                }
                            }

                            targetHolder.record(COORDINATE_VIEW_SET, VIEW_FUNCTIONAL, view);
                            // Plugin buttons end the search; other clickable groups let deeper
                            // views override the record.
                            if ( ViewUtils.isPluginButtonView(view)) {
                                return WalkResult.Stop;
                            } else {
                                return WalkResult.Continue;
                            }
                        } else{
                            // Only non-clickable groups are checked as plugin containers;
                            // processEvent later searches inside the recorded container.
                            if (isPluginContainer(viewGroup)) {
                                // Record the plugin container so the event processing can search inside it.
                                targetHolder.record(COORDINATE_VIEW_SET, JETPACK_COMPOSE_VIEW, viewGroup);
                                return WalkResult.Continue;
                            }

                            if (ViewUtils.isPluginViewInstance(viewGroup)) {
                                targetHolder.record(COORDINATE_VIEW_SET, GENERAL_PLUGIN_VIEW, viewGroup);
                            }

                            // The getChildCount check is already implied by hasSingleLeafChild and
                            // only short-circuits earlier.
                            if (viewGroup.getChildCount() > 0 && hasSingleLeafChild(viewGroup)) {
                                final View childTargetView = findFirstChildInRadius(viewGroup);
                                LOG.log('d',
                                        "current View: %s contain single none ViewGroup childView: %s attempting to fetch if intersects with the click coordinates",
                                        ViewUtils.toString(view), ViewUtils.toString(childTargetView)
                                );
                                if (childTargetView != null) {
                                    LOG.log('d',
                                            "childView: %s intersects with the click on the parent, applying to targetView and continue the iteration.",
                                            ViewUtils.toString(childTargetView)
                                    );
                                    targetHolder.record(COORDINATE_VIEW_SET, CHILD_VIEW_INTERSECTS, childTargetView);
                                    return WalkResult.Continue;
                                }
                            }
                            return WalkResult.Continue;
                        }
                    }
                } else {
                    // A leaf is kept when nothing is recorded yet, or when it is a TextView no
                    // larger than half the starting view; any other leaf stops the walk so an
                    // earlier record is not replaced.
                    boolean notTargetViewYetAndMaybeChildViewText =
                            targetHolder.getView() == null ||
                                    (!isLargerThanHalf(this.visibleBounds, viewRect) &&
                                            view instanceof TextView);

                    if (!notTargetViewYetAndMaybeChildViewText){
                        return WalkResult.Stop;
                    }

                targetHolder.record(COORDINATE_VIEW_SET, TAP_VIEW_SET, view);
                // A leaf covering more than half the starting view is treated as a backdrop, so
                // the walk goes on looking for a smaller view that may overwrite this record.
                if (isLargerThanHalf(this.visibleBounds, viewRect)) {
                    return WalkResult.Continue;
                } else {
                    return WalkResult.Stop;
                }
                }

            } else{
                return WalkResult.IgnoreChildren;
            }
        }

        private View findTextualInGroup(ViewGroup viewGroup){
            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View childView = viewGroup.getChildAt(i);
                // Each child starts at depth 0, so the depth limit counts from the clicked group's
                // children, not from the tree root.
                View textualView = findTextualSibling(childView, 0);
                if (textualView != null) {
                    return textualView;
                }
            }
            return null;
        }

        /**
         * Extracted from {@link #visitView(View, int)} for the sake of clarity
         */
        private boolean isLargerThanHalf(Rect firstRect, Rect secondRect){
            // Integer division halves the starting view's height and width before the strict
            // compare. Example: a starting height of 101 gives 50, so a view 51 high or taller
            // counts as larger; both dimensions must pass.
            return (firstRect.bottom - firstRect.top) / 2 < (secondRect.bottom - secondRect.top) &&
                    (firstRect.right - firstRect.left) / 2 < (secondRect.right - secondRect.left);
        }

        private View findTextualValue(ViewGroup viewGroup) {
            View textualView = findTextualInGroup(viewGroup);
            if (textualView != null ) {
                LOG.log('s', "Textual value found: %s", ViewUtils.toString(textualView));
                return textualView;
            } else {
                LOG.log('s', "Textual value NOT found in view: %s", ViewUtils.toString(viewGroup));
                return null;
            }
        }
    }

    private static class TargetViewHolder {

        private View view;
        int depth = 0;
        Map<String, Object> eventData;

        boolean isEmpty() {
            return view == null;
        }

        View getView() {
            return view;
        }

        /**
         * Extracts the data from the store result to a @{@link Pair} and clean the
         * cache.
         */
        public Pair<View, Map<String, Object>> consumeResult() {
            // Resets the holder so the next walk starts empty; both walks in processEvent depend
            // on this between searches.
            Pair<View, Map<String, Object>> pair = new Pair<>(view, eventData);
            depth = 0;
            view = null;
            eventData = null;
            return pair;
        }

        int getDepth() {
            return depth;
        }


        /**
         * Every record overwrites the previous view and data; the last record before the walk ends
         * wins. Depth counts records since the last consume, not tree depth.
         */
        void record(String setName, String viewSetName, View view) {
            this.view = view;
            this.eventData = buildEventData(setName, viewSetName, ++depth, view);
        }

        private Map<String, Object> buildEventData(String viewSet, String viewName, int depth, View view){
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("event", viewSet);
            eventData.put("viewSet", viewName);
            eventData.put("depth", depth);
            eventData.put("viewClass", view.getClass().getSimpleName());
            return eventData;
        }
    }

    private class ScrollableTargetFinder extends ViewVisitor {
        private final float startX, startY, endX, endY;

        public ScrollableTargetFinder(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }

        @Override
        public WalkResult visitView(View view, int depth) {
            if (view == null) {
                return WalkResult.Stop;
            }

            if (!ViewUtils.isVisible(view)) {
                return WalkResult.IgnoreChildren;
            }

            Rect visibleBounds = ViewUtils.getVisibleBounds(view);
            //ignore members that are not visible and do not intersect with touch point
            if (!visibleBounds.contains((int) startX, (int) startY)) {
                return WalkResult.IgnoreChildren;
            }
            if (view instanceof WebView) {
                targetHolder.record(SCROLLABLE_VIEW_SET, VIEW_WEB_VIEW, view);
                return WalkResult.Stop;
            } else {
                boolean isViewGroup = view instanceof ViewGroup;
                // Views that are leaves or exactly FrameLayout, LinearLayout or RelativeLayout
                // (subclasses don't match) are treated as plain unless they are custom views.
                if (!isViewGroup ||
                        viewClassMatcher.matchesClass(view, FrameLayout.class) ||
                        viewClassMatcher.matchesClass(view, LinearLayout.class)||
                        viewClassMatcher.matchesClass(view, RelativeLayout.class))
                {
                    if (!ViewUtils.isCustomView(view)) {
                        // A plain leaf is recorded only as a fallback when nothing is recorded yet
                        // and the gesture also ends inside it; later unique groups still overwrite
                        // it.
                        if (targetHolder.isEmpty() && !isViewGroup && visibleBounds.contains((int) endX, (int) endY)) {
                            targetHolder.record(SCROLLABLE_VIEW_SET, NON_SCROLLABLE_VIEW, view);
                            return WalkResult.Continue;
                        }
                        // Plain layouts and other views are passed over without being recorded
                        return WalkResult.Continue;
                    }
                }
                // Any other ViewGroup, or a custom plain view, overwrites the record, so the
                // deepest such view on the path is kept.
                targetHolder.record(SCROLLABLE_VIEW_SET, UNIQUE_VIEW_GROUP, view);
                return WalkResult.Continue;
            }
        }
    }

    interface ViewClassMatcher {
        boolean matchesClass(View view, Class<? extends ViewGroup> clazz);
    }


}
