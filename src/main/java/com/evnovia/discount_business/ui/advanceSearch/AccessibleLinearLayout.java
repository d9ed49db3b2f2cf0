package com.evnovia.discount_business.ui.advanceSearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

/**
 * Layout that requests the first child to receive accessibility focus.
 */
public class AccessibleLinearLayout extends LinearLayout {

    public AccessibleLinearLayout(Context context) {
        super(context);
    }

    public AccessibleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Programmatically sets accessibility focus for the first item
     */
    @Override
    public boolean requestAccessibilityFocus() {
        // Posting delays focus until the child is attached and laid out. Throws if the layout has
        // no children.
        getChildAt(0).post(new Runnable() {
            @Override
            public void run() {
                getChildAt(0).performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            }
        });
        return true;
    }
}
