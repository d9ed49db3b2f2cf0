package com.soltefen.mobile.window;

import android.view.View;

/**
 * Implementations are tried in order by the root view finder, and the first one that matches and
 * yields a non-null root wins.
 */
public interface DecorViewMatcher {

    /**
     * Answers - {@code view} is indeed a window's root view
     */
    boolean isDecorView(View view);

    /**
     * Extract the root view for a given window's decor view.
     * Ideally this method should be invoked only after
     * {@link #isDecorView(View)} returns {@code true}
     */
    Object extractWindowRoot(View window);

}
