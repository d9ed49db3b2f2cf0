package com.evnovia.discount_business.ui.views.textViews;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Draws the text turned 90 degrees. A bottom vertical gravity becomes top, and topAligned picks
 * the rotation origin in onDraw. The view keeps its measured (turned) frame, so the text is drawn
 * inside its own bounds and no clip has to be widened.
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
	protected void onDraw(Canvas canvas) {
		TextPaint textPaint = getPaint();
		textPaint.setColor(getCurrentTextColor());
		textPaint.drawableState = getDrawableState();

		canvas.save();
		if (topAligned) {
			canvas.translate(getWidth(), 0);
			canvas.rotate(90);
		} else {
			canvas.translate(0, getHeight());
			canvas.rotate(-90);
		}
		canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
		getLayout().draw(canvas);
		canvas.restore();
	}
}
