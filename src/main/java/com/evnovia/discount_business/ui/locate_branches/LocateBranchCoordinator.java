/*
 * Coordinator layout that claims every touch landing above the sheet's top edge, as reported by
 * its TouchListener, and hands those touches to the listener instead of its children; touches at
 * or below the edge are handled normally.
 */
package com.evnovia.discount_business.ui.locate_branches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class LocateBranchCoordinator extends CoordinatorLayout {
    private float sheetTop;
    private TouchListener listener;

    public interface TouchListener {
        void onForwardTouch(MotionEvent ev);
        float getSheetTop();
    }

    public LocateBranchCoordinator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The edge is read on each intercept and cached, and onTouchEvent compares against that
        // cached value; the listener must be set before the first touch arrives.
        sheetTop = listener.getSheetTop();
        if (ev.getY() < sheetTop) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getY() < sheetTop) {
            if (listener != null) {
                listener.onForwardTouch(ev);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

}
