/*
 * Tree walkers built on this base keep two trails of the nodes above the current one during a
 * walk, and pass them to the accessor with each visit. walk reads the options and key
 * configuration from the accessor, builds fresh trackers, runs the subclass's doWalk, then resets
 * both trackers. Subclasses call visitNode to push a node and visit it, and clearTrackers to pop
 * it again once its subtree is done.
 */
package com.soltefen.mobile.traversal;

import com.soltefen.mobile.analytics.ScopedValueTracker;
import com.soltefen.mobile.analytics.SelectorBuilderSettings;

import java.util.Arrays;

public abstract class BaseTreeTraverser<Node> implements TreeWalker<Node> {

    /**
     * Only walk sets this, and trackNode, clearTrackers and visitNode all read it, so they need a
     * walk in progress.
     */
    public TraverseOptions options;

    public ScopedValueTracker<Node> idClassTracker = ScopedValueTracker.empty();

    public ScopedValueTracker<Node> configuredTracker = ScopedValueTracker.empty();

    public void clearTrackers() {
        if (options.getTrackIds()) {
            idClassTracker.pop();
        }
        if (options.getTrackClasses()) {
            configuredTracker.pop();
        }
    }

    public final void flushTrackers() {
        idClassTracker.reset();
        configuredTracker.reset();
    }

    public void trackNode(Node node) {
        if (options.getTrackIds()) {
            idClassTracker.push(node);
        }
        if (options.getTrackClasses()) {
            configuredTracker.push(node);
        }
    }

    public WalkResult visitNode(Node node, TreeAccessor<Node> accessor, int depth) {
        trackNode(node);
        String trackedIds = options.getTrackIds() ? idClassTracker.getTrail() : "";
        String trackedClasses = options.getTrackClasses() ? configuredTracker.getTrail() : "";
        return accessor.visit(trackedIds, trackedClasses, node, depth);
    }

    @Override
    public void walk(Node root, TreeAccessor<Node> accessor) {
        options = accessor.getOptions();
        idClassTracker = ScopedValueTracker.withSettings(new SelectorBuilderSettings(Integer.MAX_VALUE, Arrays.asList("id", "class_name")));
        configuredTracker = ScopedValueTracker.withSettings(accessor.getKeyConfig());
        doWalk(root, accessor);
        idClassTracker.reset();
        configuredTracker.reset();
    }

    public abstract void doWalk(Node root, TreeAccessor<Node> accessor);
}
