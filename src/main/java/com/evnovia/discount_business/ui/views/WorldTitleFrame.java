/*
 * A frame that expects a WorldSummaryView as its first child. It forwards collapse progress to
 * that child and reports the child's padding as its own. Each padding getter returns the first
 * child's value when a child exists and FrameLayout's own padding otherwise.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WorldTitleFrame extends FrameLayout {
    public WorldTitleFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

/**
 * Does nothing while the frame is empty; a first child of any type other than WorldSummaryView
 * causes a ClassCastException.
 */
public void setCollapseProgress(float progress){
    if (getChildCount()> 0){
        ((WorldSummaryView)getChildAt(0)).applyFadeProgress(progress);
    }
}
    @Override
    public int getPaddingBottom() {
        // The frame's own padding is read first but returned only when there is no child to take
        // the value from.
        int defaultPadding = super.getPaddingBottom();
        if (getChildCount() > 0) {
            return getChildAt(0).getPaddingBottom();
        }
        return defaultPadding;
    }

    @Override
    public int getPaddingLeft() {
        int defaultPadding = super.getPaddingLeft();
        if (getChildCount() > 0) {
            return getChildAt(0).getPaddingLeft();
        }
        return defaultPadding;
    }

    @Override
    public int getPaddingRight() {
        int defaultPadding = super.getPaddingRight();
        if (getChildCount() > 0) {
            return getChildAt(0).getPaddingRight();
        }
        return defaultPadding;
    }

    @Override
    public int getPaddingTop() {
        int defaultPadding = super.getPaddingTop();
        if (getChildCount() > 0) {
            return getChildAt(0).getPaddingTop();
        }
        return defaultPadding;
    }
}
