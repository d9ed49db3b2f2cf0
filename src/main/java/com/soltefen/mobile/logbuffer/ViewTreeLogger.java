/*
 * A view tree visitor that logs each visited view's class name at level 'd' and always lets the
 * walk continue. The indent is one space per count that Counters returns for "internalTraverse",
 * not the depth argument.
 */
package com.soltefen.mobile.logbuffer;

import android.view.View;

import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.traversal.TreeWalker;
import com.soltefen.mobile.util.Counters;

public class ViewTreeLogger extends com.soltefen.mobile.traversal.TreeWalker.ViewVisitor {

    public final StringBuilder builder;
    public final Logger logger;

    public ViewTreeLogger(Logger logger) {
        builder = new StringBuilder();
        this.logger = logger;
    }

    @Override
    public TreeWalker.WalkResult visitView(View view, int depth) {
        // The builder is shared across visits, so it is emptied before each line.
        builder.setLength(0);
        int levels = Counters.get("internalTraverse");
        for(int i = 0; i < levels; ++i) {
            builder.append(" ");
        }
        builder.append(view.getClass().getName());
        logger.log('d', builder.toString());
        return TreeWalker.WalkResult.Continue;
    }

}
