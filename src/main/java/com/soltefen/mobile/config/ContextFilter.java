package com.soltefen.mobile.config;

import android.content.Context;

/**
 * {@link ContextFilter} Defines the requirements for an object filtering by an {@link Context} instance.
 */
public interface ContextFilter {

    /**
     * Returns <code>true</code> in case the given {@link Context} is accepted by this filter.
     *
     * @param context {@link Context} instance.
     *
     * @return <code>true</code> in case the {@link Context} is accepted.
     */
    boolean accepts(Context context);
}
