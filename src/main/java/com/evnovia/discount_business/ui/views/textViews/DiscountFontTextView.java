/*
 * Text view that takes its typeface by name from DiscountApplication.fontLoader and can switch to
 * another font and another pixel size while its text is empty. Two TextWatchers do the switching
 * on each text change, each holding the value to use for non-empty text. It also reads its text
 * back as numbers and lets callers fire click and accessibility focus events.
 */
package com.evnovia.discount_business.ui.views.textViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityEvent;

import com.evnovia.discount_business.DiscountApplication;

import java.math.BigDecimal;

import app.attrs.AttrIds;
import app.format.FormatUtils;

public class DiscountFontTextView extends AutoResizeTextView {

	protected String fontName;
	private String fontNameWhenEmpty;
	private float defaultTextSize; // text size used while the text is empty

    public DiscountFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public DiscountFontTextView(Context context) {
        super(context);
    }

    public void applyAttributes(AttributeSet attrs){
		if (!isInEditMode()) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.attrGroup49);
			fontName = a.getString(0);
			fontNameWhenEmpty = a.getString(1);
			// -1 marks the dimension as absent and is checked below.
			defaultTextSize = a.getDimension(2,-1);

			if (fontName != null) {
				setTypeface(DiscountApplication.fontLoader.getTypeface(fontName));
			}

			if(fontNameWhenEmpty != null){
				// Captures the main typeface before the empty one replaces it, so the watcher can
				// restore it. The empty font is applied at once, whatever the initial text.
				Typeface t = getTypeface();
				applyEmptyTypeface();
				addTextChangedListener(new TypefaceTextWatcher(t));
			}

			if(defaultTextSize != -1){
				// The current size from XML is what non-empty text gets back, and the default size
				// holds until the first text change. Both calls go through
				// AutoResizeTextView.setTextSize, so they also reset its base and cap.
				float textSize = getTextSize();
				setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
				addTextChangedListener(new TextSizeTextWatcher(textSize));
			}

			a.recycle();
		}
    }

	/**
	 * Empty text gives 0. Otherwise the text goes through FormatUtils.removeCommas, and if
	 * FormatUtils.isAllDigitsIgnoringDots accepts it, it is parsed whole; otherwise its first
	 * character is dropped first. Text that is still not a number makes the BigDecimal constructor
	 * throw NumberFormatException.
	 */
	public BigDecimal getBigDecimalNumber() {
		String number = super.getText().toString();
		if (number.isEmpty()) return new BigDecimal(0);
		number = FormatUtils.removeCommas(number);
		if (FormatUtils.isAllDigitsIgnoringDots(number)) return new BigDecimal(number);
		else {
			return new BigDecimal(number.substring(1));
		}
	}

	public void getFocus() {
    	// Only announces focus to accessibility services; it does not move input focus.
    	sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	public String getNumber() {
		return FormatUtils.removeCommas(super.getText().toString());
	}

	public void click() {
        performClick();
	}
    
    public void setFont(int id) {
	    if (!isInEditMode()) {
		    // Unlike the edit field's setFont, this one stores the name in fontName.
		    fontName = getResources().getString(id);
		    DiscountApplication dApp = (DiscountApplication) getContext().getApplicationContext();
			setTypeface(DiscountApplication.fontLoader.getTypeface(fontName));
	    }
    }

	private void applyEmptyTypeface() {
		setTypeface(DiscountApplication.fontLoader.getTypeface(fontNameWhenEmpty));
	}

	private class TypefaceTextWatcher implements TextWatcher {

		private final Typeface typeface;

		public TypefaceTextWatcher(Typeface typeface) {
			this.typeface = typeface;
		}

		@Override
		public void onTextChanged(CharSequence chars, int start, int before, int count) {
			// Runs on each edit, so the empty typeface comes back whenever the text is cleared.
			if(chars.length() == 0){
				applyEmptyTypeface();
			} else {
				setTypeface(typeface);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
		@Override
		public void afterTextChanged(Editable editable) {}
	}

	private class TextSizeTextWatcher implements TextWatcher {

		private final float textSize;

		public TextSizeTextWatcher(float textSize) {
			this.textSize = textSize;
		}

		@Override
		public void onTextChanged(CharSequence chars, int start, int before, int count) {
			if(chars.length() == 0){
				setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
			} else {
				setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
		@Override
		public void afterTextChanged(Editable editable) {}
	}
}
