package com.evnovia.discount_business.ui.views.textViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;

import app.attrs.AttrIds;

/**
 * Button whose typeface is looked up by name through DiscountApplication.fontLoader, from a styled
 * attribute or else the kulya_regular string resource.
 */
public class DiscountFontButton extends AppCompatButton {

	private Drawable background;
	private int textColor; // original color of the text
	private Context c;

	public DiscountFontButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		c = context;
		applyAttributes(attrs);
	}

	/**
	 * This constructor reads no attributes, so the typeface and background stay at their defaults
	 * until setFont is called.
	 */
	public DiscountFontButton(Context context) {
		super(context);
		c = context;
	}

	public void applyAttributes(AttributeSet attrs) {

		if (!isInEditMode()) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.attrGroup46);

			// font attribute
			String font = a.getString(1);

			if (font == null) {
				font = getResources().getString(R.string.kulya_regular);
			}

			// color of text present by default in the style
			textColor = getCurrentTextColor();

			DiscountApplication dApp = (DiscountApplication) getContext().getApplicationContext();
			this.setTypeface(DiscountApplication.fontLoader.getTypeface(font));

			// background attribute
			if (a.hasValue(0)) {
				background = a.getDrawable(0);
				// setBackground exists only from API 16, so older releases need the deprecated
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
					setBackgroundDrawable(background);

				else
					setBackground(background);
			}

			// Recycling returns the TypedArray to a shared pool, so it has to come after the last
			// read.
			a.recycle();
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	/**
	 * The id is a string resource holding a font name, not a font resource.
	 */
	public void setFont(int id) {
		String font = getResources().getString(id);
		DiscountApplication dApp = (DiscountApplication) getContext().getApplicationContext();
		setTypeface(DiscountApplication.fontLoader.getTypeface(font));
	}
}
