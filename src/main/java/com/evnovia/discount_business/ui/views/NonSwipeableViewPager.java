/*
 * A ViewPager whose swiping can be switched off at runtime: while swipeEnabled is false, both
 * touch hooks return false without running the ViewPager handling, so drags are neither
 * intercepted nor used to move pages.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {
    /**
     * Swiping starts out enabled.
     */
    private boolean swipeEnabled = true;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setSwipeEnable(boolean isEnabled) {
        swipeEnabled = isEnabled;
    }
}
