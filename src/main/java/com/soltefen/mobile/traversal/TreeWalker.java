package com.soltefen.mobile.traversal;

import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.analytics.SelectorBuilderSettings;

/**
 * A TreeWalker is able to descend a tree structure, visiting nodes along the
 * way by hooking into a TreeAccessor.
 *
 *
 * @param <Node> the node type being visited
 */
public interface TreeWalker<Node> {

    /**
     * The root itself is never passed to visit by the depth-first and breadth-first walkers; only
     * its descendants are.
     */
    void walk(Node root, TreeAccessor<Node> accessor);

    /**
     * Indicates the visit result.
     */
    enum WalkResult {
        Continue,        // keep traversing
        Stop,            // stop traversing
        IgnoreChildren;  // do not traverse children

        /**
         * Builds a new array on each call, so callers may modify the result.
         */
        public static WalkResult[] all() {
            return new WalkResult[]{Continue, Stop, IgnoreChildren};
        }
    }

    /**
     * Generic tree node accessor
     *
     * @param <Node> the node type
     */
    interface TreeAccessor<Node> {

        /**
         * Visit the given node, indicating whether to continue descending.
         * @param keyId tracks ids found in the trail
         * @param keyClass tracks classes found in the trail
         * @param node node to visit
         * @param depth visiting depth
         * @return WalkResult result
         */
        WalkResult visit(String keyId, String keyClass, Node node, int depth);

        SelectorBuilderSettings getKeyConfig();

        Node getChild(Node node, int index);

        boolean isNode(Object node);

        /**
         * Returns 0 for a node that is not a container; paired with hasChildren.
         */
        int getChildCount(Node node);

        TraverseOptions getOptions();

        boolean hasChildren(Node node);

        Object getParent(Node node);
    }

    /**
     * Specifies enable/disable settings during traversal.
     */
    class TraverseOptions {

        public final boolean trackIds;
        public final boolean trackClasses;

        public TraverseOptions(boolean trackIds, boolean trackClasses) {
            this.trackIds = trackIds;
            this.trackClasses = trackClasses;
        }

        public boolean getTrackClasses() {
            return trackClasses;
        }

        public boolean getTrackIds() {
            return trackIds;
        }


        public static class TraverseOptionsBuilder {

            public boolean trackIds;
            public boolean trackClasses;

            public static TraverseOptionsBuilder create() {
                return new TraverseOptionsBuilder();
            }

            public TraverseOptionsBuilder trackIdsOnly() {
                trackIds = true;
                trackClasses = false;
                return this;
            }

            public TraverseOptionsBuilder trackBoth() {
                trackIds = true;
                trackClasses = true;
                return this;
            }

            public TraverseOptions build() {
                return new TraverseOptions(trackIds, trackClasses);
            }
        }
    }

    /**
     * Base TreeAccessor<View> that implements the view-specific pieces.
     */
    abstract class ViewNodeAccessor implements TreeAccessor<View> {

        @Override
        public View getChild(View view, int pos) {
            // Non-ViewGroup views have no children, so this returns null rather than throwing.
            return view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(pos) : null;
        }

        @Override
        public boolean hasChildren(View view) {
            return view instanceof ViewGroup;
        }

        @Override
        public Object getParent(View view) {
            // The result may be a ViewParent that is not a View, such as the root ViewRootImpl.
            // ParentWalker stops climbing when isNode fails.
            return view.getParent();
        }

        @Override
        public int getChildCount(View view) {
            return view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() : 0;
        }

        @Override
        public boolean isNode(Object candidate) {
            return candidate instanceof View;
        }
    }

    /**
     * Simple View visitor that forwards visit calls to visitView
     */
    abstract class ViewVisitor extends ViewNodeAccessor {

        /**
         * Built with no tracking, so the trail strings passed to visit are always empty and
         * visitView never receives them.
         */
        public final TraverseOptions options = new TraverseOptions.TraverseOptionsBuilder().build();

        @Override
        public WalkResult visit(String treePath, String keyClass, View node, int depth) {
            return visitView(node, depth);
        }

        public abstract WalkResult visitView(View node, int depth);

        public TraverseOptions getOptions() {
            return options;
        }

        public SelectorBuilderSettings getKeyConfig() {
            // Null is safe here only while class tracking is off, since configuredTracker takes
            // this value as its settings.
            return null;
        }
    }
}
