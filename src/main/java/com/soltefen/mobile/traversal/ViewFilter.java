package com.soltefen.mobile.traversal;

import android.view.View;

import com.soltefen.mobile.exceptions.GlassboxRecordingException;

/**
 * A test applied to a view. The throwing variant lets callers tell a failure apart from a plain
 * non-match.
 */
public interface ViewFilter {

    /**
     * Determine whether or not the given value passes a filter, returning the
     * result of the determination.
     *
     * @param view view to determine
     * @return whether view passes filter or not
     */
    boolean matchesView(View view);

    /**
     * @param view view to traverse and determine if it matches.
     * @return true if view matches, false otherwise.
     *
     * @throws GlassboxRecordingException on failure while checking the view.
     */
    boolean matchesViewOrThrow(View view) throws GlassboxRecordingException;
}
