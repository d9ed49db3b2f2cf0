/*
 * Adds no behaviour to FrameLayout beyond the constructor used when it is inflated from XML.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WorldListControllerFrame extends FrameLayout {
    public WorldListControllerFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
