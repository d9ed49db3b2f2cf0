package com.soltefen.mobile.window;

import java.util.List;

/**
 * Callers must handle a null list as well as an empty one.
 */
public interface RootViewProvider {

    /**
     * Returns a list of windows rootViews. Might return null.
     */
    List<Object> getRootViews(Object windowManagerGlobal);
}
