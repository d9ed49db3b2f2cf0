/*
 * FrameLayout whose touch handling is one switch: while scrollable, which starts true, it
 * intercepts every touch from its children and consumes it itself. setScrollable(false) lets
 * touches reach children and leaves them unconsumed here.
 */
package com.evnovia.discount_business.ui.wizards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class WizardFinalStepSummeryFrameLayout extends FrameLayout {


	private boolean isScrollable = true;

	public WizardFinalStepSummeryFrameLayout(Context context, AttributeSet attr){
		super(context,attr);
		isScrollable = true;

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isScrollable;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return isScrollable;
	}

	/**
	 * Takes effect from the next touch event.
	 */
	public void setScrollable(boolean scrollable) {
		this.isScrollable = scrollable;
	}

}
