/*
 * Builds tree walking strategies over a generic node type: breadth-first, depth-first (the
 * default), reverse depth-first and upward parent chains, plus a visitor that stops at the first
 * view matching a predicate. The breadth-first and depth-first walkers extend BaseTreeTraverser,
 * so their visits carry id and class trails and they push and pop nodes around each child. The
 * reverse and parent walkers call the accessor directly with null trails. In every walker a Stop
 * result ends the walk, and each downward walker treats IgnoreChildren as a signal not to descend
 * into that child.
 */
package com.soltefen.mobile.traversal;

import android.view.View;

import com.soltefen.mobile.util.Predicate;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class TreeWalkers<Node> {

    public static TreeWalkers<View> viewWalker;
    public static TreeWalkers<Map<String, Object>> mapWalker;

    /**
     * Lazily creates the View factory and returns that same instance on every later call.
     */
    public static TreeWalkers<View> getInstance() {
        if (viewWalker == null) {
            viewWalker = new TreeWalkers<>();
        }
        return viewWalker;
    }


    public TreeWalker<Node> breadthFirst() {
        return new BreadthFirstWalker<>();
    }

    public TreeWalker<Node> depthFirst() {
        return new DepthFirstWalker<>();
    }

    public TreeWalker<Node> defaultWalker() {
        return depthFirst();
    }

    public TreeWalker<Node> parents() {
        return new ParentWalker<>();
    }

    public TreeWalker<Node> reverseDepthFirst() {
        return new ReverseDepthFirstWalker<>();
    }

    public PredicateViewVisitor predicateVisitor(Predicate<View> predicate){
       return new PredicateViewVisitor(predicate);
    }

    /**
     * @param <Node> the node type being traversed
     */
    public static class BreadthFirstWalker<Node> extends BaseTreeTraverser<Node> {

        @Override
        public void doWalk(Node root, TreeAccessor<Node> accessor) {
            // Nothing to walk when the root has no children
            if (!accessor.hasChildren(root)) {
                return;
            }
            // Initialize
            Queue<Node> worklist = new LinkedList<>();
            worklist.add(root);

            // Walk
            boolean isRootNode = true;
            while (!worklist.isEmpty()) {
                Node node = worklist.poll();
                if (node == null) {
                    continue;
                } else if (!isRootNode) {
                    // track (push), unless first node (root node)
                    trackNode(node);
                } else {
                    isRootNode = false;
                }

                int childCount = accessor.getChildCount(node);
                for (int i = 0; i < childCount; i++) {
                    Node child = accessor.getChild(node, i);
                    // Breadth-first visits report depth -1 because levels are not counted here.
                    WalkResult visitResult = visitNode(child, accessor, -1);
                    if (visitResult == WalkResult.Stop) {
                        return;
                    } else if (visitResult != WalkResult.IgnoreChildren) {
                        if (accessor.hasChildren(child)) {
                            worklist.add(child);
                        }
                    }

                    // clear tracking at each iteration for every next node at this level
                    clearTrackers();
                }
            }
        }
    }

    /**
     * @param <Node> the node type being traversed
     */
    public static class DepthFirstWalker<Node> extends BaseTreeTraverser<Node> {

        @Override
        public void doWalk(Node root, TreeAccessor<Node> accessor) {
            // Depth starts at 1 for the root's children; the root itself is not visited.
            walkRecursive(root, accessor, 1);
        }

        /**
         * Returns Stop for a childless node or when any visit in the subtree returned Stop, and
         * Continue otherwise; recursion only enters nodes with children, so the first case comes
         * only from doWalk. Example: root R with children A (whose child is C) and B visits A at
         * depth 1, C at depth 2 while A is still pushed, then B at depth 1.
         */
        public WalkResult walkRecursive(Node node, TreeAccessor<Node> accessor, int depth) {
            // Nothing to walk when the node has no children
            if (!accessor.hasChildren(node)) {
                return WalkResult.Stop;
            }
            int childCount = accessor.getChildCount(node);
            for (int i = 0; i < childCount; i++) {
                Node child = accessor.getChild(node, i);
                if (child != null) {
                    WalkResult visitResult = visitNode(child, accessor, depth);
                    if (visitResult == WalkResult.Stop) {
                        return visitResult;
                    } else if (visitResult != WalkResult.IgnoreChildren) {
                        if (accessor.hasChildren(child)) {
                            visitResult = walkRecursive(child, accessor, depth + 1);
                            if (visitResult == WalkResult.Stop) {
                                return visitResult;
                            }
                        }
                    }
                }

                // Pops the child that visitNode pushed once its subtree is done, so the next
                // sibling is visited without it on the trackers.
                clearTrackers();
            }

            return WalkResult.Continue;
        }
    }

    /**
     * @param <Node> the node type being traversed
     */
    public static class ParentWalker<Node> implements TreeWalker<Node> {

        @Override
        public void walk(Node root, TreeAccessor<Node> accessor) {
            if (root == null) {
                return;
            }
            // Visits the root at level 0, then each ancestor at the next level; the climb ends on
            // Stop, a null parent, a parent that isNode rejects, or a parent equal to its own
            // child, and IgnoreChildren has no effect here.
            int levels = 0;
            WalkResult walkResult = accessor.visit(null, null, root, levels);
            if (walkResult == WalkResult.Stop) {
                return;
            }
            Node current = root;
            while (true) {
                Object parent = accessor.getParent(current);
                if (parent == null) {
                    break;
                }
                if (!accessor.isNode(parent)) {
                    break;
                } else if (parent == current) {
                    break;
                }
                ++levels;
                walkResult = accessor.visit(null, null, (Node) parent, levels);
                if (walkResult == WalkResult.Stop) {
                    return;
                }
                current = (Node) parent;
            }
        }
    }

    /**
     * @param <Node> the node type being traversed
     */
    public static class ReverseDepthFirstWalker<Node> implements TreeWalker<Node> {

        @Override
        public void walk(Node root, TreeAccessor<Node> accessor) {
            // Depth starts at 1 for the root's children; the root is not visited.
            walkReverse(root, accessor, 1);
        }

        private WalkResult walkReverse(Node node, TreeAccessor<Node> accessor, int depth) {
            if (!accessor.hasChildren(node)) {
                return WalkResult.Stop;
            }
            // Children go from the last index to the first, each visited before its own subtree,
            // without trails or trackers.
            for (int i = accessor.getChildCount(node) - 1; i >= 0; --i) {
                Node child = accessor.getChild(node, i);
                WalkResult visitResult = accessor.visit(null, null, child, depth);
                if (visitResult == WalkResult.Stop) {
                    return visitResult;
                } else if (visitResult != WalkResult.IgnoreChildren) {
                    if (accessor.hasChildren(child)) {
                        visitResult = walkReverse(child, accessor, depth + 1);
                        if (visitResult == WalkResult.Stop) {
                            return visitResult;
                        }
                    }
                }
            }
            return WalkResult.Continue;
        }
    }

    /**
     * Simple ViewVisitor which stops at the first view matching a Predicate.
     */
    public static class PredicateViewVisitor extends TreeWalker.ViewVisitor {

        public final Predicate<View> predicate;
        /**
         * Overwritten on each visit, so after a walk it is true only when the last visited view
         * matched, which is the view the walk stopped at.
         */
        public boolean matched;

        /**
         * Inherits ViewVisitor options with both tracking flags off, so no trails are built and
         * visitView never sees them.
         */
        public PredicateViewVisitor(Predicate<View> predicate) {
            this.predicate = predicate;
        }

        @Override
        public TreeWalker.WalkResult visitView(View view, int depth) {
            matched = predicate.apply(view);
            return matched ? TreeWalker.WalkResult.Stop : TreeWalker.WalkResult.Continue;
        }

        public boolean isMatched() {
            return matched;
        }
    }
}
