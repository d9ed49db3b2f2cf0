/*
 * Wraps a ConstraintLayout that, once a CloseListener is set, takes every touch outside a stored
 * rectangle and calls close for it, while touches inside reach the children. Without a listener,
 * touches pass through as in a plain ConstraintLayout.
 */
package com.evnovia.discount_business.ui.declaresActions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class DeclarationsExpandLayout extends ConstraintLayout {

    /**
     * Bounds of the area whose touches stay with the children, in this view's own coordinates.
     */
    private float top, left, width, height;

    private CloseListener listener;

    public DeclarationsExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isTouchInside(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (isInsideHorizontal(x) && isInsideVertical(y)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isInsideVertical(float y) {
        // The comparisons are strict, so a touch exactly on an edge counts as outside.
        if ((y > top && y < (top + height))) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isInsideHorizontal(float x) {
        if (x > left && x < (left + width)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (listener != null) {
            // Returning true takes the gesture from the children and sends its events to
            // onTouchEvent.
            return !isTouchInside(event);
        } else {
            return false;
        }
    }

    /**
     * Always consumes the event, and calls close for each event it receives, so one gesture can
     * call close more than once.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null) {
            listener.close();
        }
        return true;
    }

    public void setListener(CloseListener listener) {
        this.listener = listener;
    }

    public interface CloseListener {
        void close();
    }
}
