/*
 * ViewPager that can have touch paging switched off, and that ignores new touch-downs for 600 ms
 * after each release. Both touch handlers apply the same gate before deferring to ViewPager.
 */
package com.evnovia.discount_business.ui.wizards;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class WizardsViewPager extends ViewPager {

	/**
	 * Set on every ACTION_UP and cleared by a delayed runnable, on the thread whose looper the
	 * Handler binds to.
	 */
	private Boolean swipeCooldown = false;

	private boolean scrollingEnabled = true;

	// Touch-downs are ignored for a short while after a release
	private void clearSwipeCooldown() {
		(new Handler()).postDelayed(new Runnable() {
			@Override
			public void run() {
				// Each release posts its own clear, so an earlier clear can end a newer cooldown
				// early. An up at 0 ms and another at 500 ms end the cooldown at 600 ms, only 100
				// ms after the second release.
				swipeCooldown = false;
			}
		}, 600);
	}

	public WizardsViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When disabled, both handlers return false, so the pager neither intercepts nor handles
		// touches.
		if(!scrollingEnabled) return false;
		if(event.getAction() == MotionEvent.ACTION_UP) {
			swipeCooldown = true;
			clearSwipeCooldown();
		}
		// A refused down means the gesture never starts, so the following moves cannot page.
		if(event.getAction() == MotionEvent.ACTION_DOWN && swipeCooldown) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(!scrollingEnabled) return false;
		if(event.getAction() == MotionEvent.ACTION_UP) {
			swipeCooldown = true;
			clearSwipeCooldown();
		}
		if(event.getAction() == MotionEvent.ACTION_DOWN && swipeCooldown) {
			return false;
		}
		return super.onTouchEvent(event);

    }

    /**
     * Controls both touch handlers at once, starting from the next event.
     */
    public void setScrolling(boolean val){
		scrollingEnabled = val;
	}

}
