package com.evnovia.discount_business.ui.views.textViews;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that, once setAutoSize(true) is called, shrinks its text in 2 px steps (never below
 * minTextSize) so the typed line fits its width, and grows back up to the original size as text
 * is removed. Sizes are pixels, as in AutoResizeTextView.
 */
public class AutoResizeEditText extends AppCompatEditText {

	protected float maxTextSize;
	protected float minTextSize = 20;
	protected boolean autoSizeEnabled;

	public AutoResizeEditText(Context context) {
		super(context);
		maxTextSize = getTextSize();
	}

	public AutoResizeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		maxTextSize = getTextSize();
	}

	public void setAutoSize(boolean autoSize) {
		autoSizeEnabled = autoSize;
		if (autoSize) {
			maxTextSize = getTextSize();
			fitText();
		}
	}

	public void setMinTextSize(float minTextSize) {
		this.minTextSize = minTextSize;
	}

	private void fitText() {
		int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		if (!autoSizeEnabled || width <= 0 || getText() == null) return;
		String text = getText().toString();
		TextPaint paint = new TextPaint(getPaint());
		float size = maxTextSize;
		paint.setTextSize(size);
		while (size > minTextSize && paint.measureText(text) > width) {
			size = Math.max(minTextSize, size - 2);
			paint.setTextSize(size);
		}
		if (size != getTextSize()) {
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		fitText();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) fitText();
	}
}
