package com.soltefen.mobile.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

/**
 * Reads a view's text, bounds and visibility for what the SDK records.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The text a text view shows; null for other views.
     */
    public static String getTextField(View view) {
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            return ((TextView) view).getText().toString();
        }
        return null;
    }

    /**
     * The part of the view visible on screen, in window coordinates; empty when none is.
     */
    public static Rect getVisibleBounds(View view) {
        Rect bounds = new Rect();
        if (!view.getGlobalVisibleRect(bounds)) {
            bounds.setEmpty();
        }
        return bounds;
    }

    /**
     * The whole view's bounds on screen, less the status bar's height when asked.
     */
    public static Rect getGlobalBounds(View view, boolean fixStatusBarOffset) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int top = location[1];
        if (fixStatusBarOffset) {
            Rect frame = new Rect();
            view.getWindowVisibleDisplayFrame(frame);
            top -= frame.top;
        }
        return new Rect(location[0], top, location[0] + view.getWidth(), top + view.getHeight());
    }

    public static boolean isViewVisible(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }
}
