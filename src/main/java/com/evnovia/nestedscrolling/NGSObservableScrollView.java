/*
 * Vertical scroll view that reports scroll changes and "stopped" events to an OnScrollListener,
 * and passes single taps to an OnSingleTapUpListener. A GestureDetector sees each touch event
 * first. Its fling handler predicts the end Y and sets flinging, and its tap handler records
 * whether the tap listener consumed the tap. onTouchEvent reports the stop on release when neither
 * happened, and onScrollChanged reports it when a fling reaches its end or nearly halts. flinging,
 * flingEndY and lastScrollY are package-private, so classes in the same package can read them.
 */
package com.evnovia.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;
import android.widget.ScrollView;

/**
 * A custom ScrollView that provides callbacks when the scrolling stops.
 */
public class NGSObservableScrollView extends ScrollView {

    private OnScrollListener scrollListener;
    private OnSingleTapUpListener singleTapListener;
    private GestureDetector gestureDetector;

    // indicates that a fling gesture has just been detected
    boolean flinging;

    // the target Y of the scroll when a fling has been triggered
    int flingEndY;

    private boolean tapConsumed;

    int lastScrollY;

    public NGSObservableScrollView(Context context, AttributeSet attrs) {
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
            // During a fling the stop is reported when t reaches flingEndY, or when t moved
            // exactly one pixel since the last callback (it differs by less than 2), e.g.
            // lastScrollY 500 and t 501.
            if (flinging) {
                if (flingEndY == t) {
                    scrollListener.onScrollStopped(this, l, t);
                    flinging = false;
                } else if(lastScrollY != t && Math.abs(lastScrollY - t) < 2) {
                    // the fling has almost come to rest, treat it as stopped
                    scrollListener.onScrollStopped(this, l, t);
                    flinging = false;
                }
                // Updated only while flinging, so each callback compares against the previous
                // fling position.
                lastScrollY = t;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        if (ev.getAction() != MotionEvent.ACTION_DOWN && ev.getAction() != MotionEvent.ACTION_MOVE) {
            // Only ACTION_UP reports here, and actions such as ACTION_CANCEL change nothing.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // The detector has already run onFling and onSingleTapUp for this release, so
                // either a fling or a consumed tap suppresses the immediate stop report.
                if(!flinging && !tapConsumed) {
                    if (scrollListener != null) {
                        scrollListener.onScrollStopped(this, this.getScrollX(), this.getScrollY());
                        lastScrollY = this.getScrollY();
                    }
                }
                // Reset on every release, so a consumed tap affects only its own gesture.
                tapConsumed = false;
            }
        } else {
            // A touch or drag cancels any fling tracking.
            flinging = false;
        }
        return super.onTouchEvent(ev);
    }

    // public methods
    // ---------------------------------------------------------------------------------------------

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setOnSingleTapUpListener(OnSingleTapUpListener singleTapUpListener) {
        this.singleTapListener = singleTapUpListener;
    }

    // implementation
    // ---------------------------------------------------------------------------------------------

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    private class GestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            OverScroller scroller = new OverScroller(getContext());
            // Predicts the end Y with a throwaway OverScroller, bounded from 0 to child height
            // minus view height. Velocity is negated to turn finger direction into scroll
            // direction. A child at index 0 is required.
            scroller.fling(0, getScrollY(), 0, (int) -velocityY, 0, 0, 0,
                    getChildAt(0).getHeight() - getHeight());
            // store the target Y
            flingEndY = Math.max(scroller.getFinalY(), 0);
            flinging = true;
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (singleTapListener == null) {
                return false;
            }
            // The listener's answer decides whether the following ACTION_UP skips the stop report.
            tapConsumed = singleTapListener.onSingleTapUp(e);
            return tapConsumed;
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

    public interface OnScrollListener {
        void onScrolled(NGSObservableScrollView scrollView, int newX, int newY, int oldX,
                        int oldY);
        void onScrollStopped(NGSObservableScrollView scrollView,
                             int currentX, int currentY);
    }

    public interface OnSingleTapUpListener {
        boolean onSingleTapUp(MotionEvent e);
    }
}
