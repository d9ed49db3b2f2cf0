package com.evnovia.discount_business.ui.views.textViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Draws the text turned 90 degrees. A bottom vertical gravity becomes top, and topAligned picks
 * the rotation origin in draw.
 */
public class VerticalTextView extends DiscountFontTextView {
	final boolean topAligned;

	public VerticalTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		int gravity = getGravity();
		if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
			setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
			topAligned = false;
		} else {
			topAligned = true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The specs are swapped in and the results swapped back, so the text is measured along the
		// view's long side.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		// Keeps the top-left corner and swaps width and height, e.g. (0,0,100,30) becomes
		// (0,0,30,100).
		return super.setFrame(l, t, l + (b - t), t + (r - l));
	}

	@Override
	public void draw(Canvas canvas) {

		if (topAligned) {
			canvas.translate(getHeight(), getWidth());
			canvas.rotate(-90);
		} else {

			canvas.translate(0, getWidth());
			canvas.rotate(-90);
		}

		canvas.clipRect(0, 0, getWidth(), getHeight(), Region.Op.REPLACE);

		super.draw(canvas);
	}
}
