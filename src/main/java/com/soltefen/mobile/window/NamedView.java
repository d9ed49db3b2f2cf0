package com.soltefen.mobile.window;

import android.view.View;

/**
 * Encapsulate utility class for named view.
 * A view in {@link View} object, and its name by {@link String}.
 */
public interface NamedView {

    /**
     * Returned view and name come as a pair from the same implementation; callers read both
     * together.
     */
    View getView();

    String getName();
}
