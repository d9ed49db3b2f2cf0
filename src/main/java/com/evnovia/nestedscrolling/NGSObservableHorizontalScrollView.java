/*
 * Horizontal scroll view that reports every scroll change, plus "stopped" events, to an
 * OnHorizontalScrollListener. Each touch event first goes to a GestureDetector, whose fling
 * handler predicts the X where the fling will end. onScrollChanged reports the stop once scrolling
 * reaches that X, and a release without a fling reports it at once. flingPending links the two:
 * onFling sets it, and a new touch or a landed fling clears it.
 */
package com.evnovia.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

/**
 * A custom ScrollView that provides callbacks when the scrolling stops.
 */
public class NGSObservableHorizontalScrollView extends HorizontalScrollView {

    private OnHorizontalScrollListener scrollListener;
    private GestureDetector gestureDetector;

    // indicates that a fling gesture has just been detected
    private boolean flingPending;

    // the target X of the scroll when a fling has been triggered
    private int flingTargetX;

    public NGSObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    // overrides
    // ---------------------------------------------------------------------------------------------

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(this, l, t, oldl, oldt);
            // Fires when a fling lands exactly on its predicted X. The flag is cleared here only
            // while a listener is set.
            if(flingPending && flingTargetX == l) {
                scrollListener.onScrollStopped(this, l, t);
                flingPending = false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Runs before the action checks because the detector calls onFling on ACTION_UP, and
        // onFling must set flingPending first.
        gestureDetector.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch drops any pending fling prediction.
            flingPending = false;
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            if(!flingPending) {
                if (scrollListener != null) {
                    scrollListener.onScrollStopped(this, this.getScrollX(), this.getScrollY());
                }
            } else if(this.getScrollX() == flingTargetX) {
                if (scrollListener != null) {
                    scrollListener.onScrollStopped(this, this.getScrollX(), this.getScrollY());
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    // public methods
    // ---------------------------------------------------------------------------------------------

    public void setOnScrollListener(OnHorizontalScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    // implementation
    // ---------------------------------------------------------------------------------------------

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new FlingGestureListener());
    }


    private class FlingGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            OverScroller scroller = new OverScroller(getContext());
            // A throwaway OverScroller only computes the end point. Velocity is negated because a
            // rightward finger fling moves content toward lower X. Bounds run from 0 to child
            // width minus view width, e.g. a 1000 px child in a 400 px view ends between 0 and
            // 600. The max with 0 below covers a narrower child. A child at index 0 is required.
            scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, getChildAt(0).getWidth() -
                    getWidth(), 0, 0);
            // store the target X
            flingTargetX = Math.max(scroller.getFinalX(), 0);
            flingPending = true;
            // onTouchEvent ignores this result, and super.onTouchEvent still performs the actual
            // fling.
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }
    }

    public interface OnHorizontalScrollListener {
        void onScrolled(NGSObservableHorizontalScrollView horizontalScrollView, int newX, int newY,
                        int oldX, int oldY);
        void onScrollStopped(NGSObservableHorizontalScrollView horizontalScrollView, int currentX, int currentY);
    }
}
