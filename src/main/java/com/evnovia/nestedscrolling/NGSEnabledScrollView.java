/*
 * Scroll view whose scrolling can be switched on and off, keeping the parent's scroll-stop and tap
 * callbacks. scrollingEnabled starts false, so scrolling stays off until setScrollingEnabled(true)
 * is called.
 */
package com.evnovia.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A custom ScrollView that allows enabling/disabling scrolling programmatically.
 */
public class NGSEnabledScrollView extends NGSObservableScrollView {

    private boolean scrollingEnabled;

    public NGSEnabledScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled it never intercepts, so child views keep the gesture.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, ACTION_DOWN returns false without reaching super, so the view does not
        // claim the gesture. All other actions go to super.
        return (ev.getAction() != MotionEvent.ACTION_DOWN) ?
                super.onTouchEvent(ev) : scrollingEnabled && super.onTouchEvent(ev);
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    // implementation
    // ---------------------------------------------------------------------------------------------

    private void initGestureDetector() {
    }

}
