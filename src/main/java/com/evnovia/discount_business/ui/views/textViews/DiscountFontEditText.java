/*
 * Edit field that reads a font name and an autoSize flag from styled attributes and applies the
 * typeface through DiscountApplication.fontLoader. It keeps that typeface across setInputType and
 * tells a listener when the back key is released, before the IME consumes it.
 */
package com.evnovia.discount_business.ui.views.textViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.evnovia.discount_business.DiscountApplication;

import app.attrs.AttrIds;

public class DiscountFontEditText extends AutoResizeEditText {
	public interface KeyboardCloseListener {
		public void onKeyboardClosed();
	}

	Context c;
	KeyboardCloseListener keyboardCloseListener;

	String fontName;

	public DiscountFontEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		c = context;
		applyAttributes(attrs);
	}

	public void applyAttributes(AttributeSet attrs) {

		if (!isInEditMode()) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.attrGroup49);

			// Attribute index 0 is the font name and index 3 the autoSize flag; with no font name
			// the inherited typeface stays.
			fontName = a.getString(0);
			boolean autoSize = a.getBoolean(3, false);

			if (fontName != null) {
				DiscountApplication dApp = (DiscountApplication) getContext().getApplicationContext();
				setTypeface(DiscountApplication.fontLoader.getTypeface(fontName));
			}

			a.recycle();

			if (autoSize) {
				setAutoSize(true);
			}
		}
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Only the release of back notifies the listener, and the key still goes on to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				if (keyboardCloseListener != null) {
					keyboardCloseListener.onKeyboardClosed();
				}
			}
		}
		return super.onKeyPreIme(keyCode, event);
	}

	public void setFont(int id) {
		String font = getResources().getString(id);
		DiscountApplication dApp = (DiscountApplication) getContext().getApplicationContext();
		setTypeface(DiscountApplication.fontLoader.getTypeface(font));
	}

	@Override
	public void setInputType(int type) {
		// TextView.setInputType can swap the typeface, for example for password types, so the
		// stored font name is applied again. setFont does not update fontName, so a font set there
		// is replaced here by the attribute font.
		super.setInputType(type);

		if (fontName != null) {
			DiscountApplication dApp = (DiscountApplication) getContext().getApplicationContext();
			setTypeface(DiscountApplication.fontLoader.getTypeface(fontName));
		}
	}

	public void setKeyboardCloseListener(KeyboardCloseListener keyboardCloseListener) {
		this.keyboardCloseListener = keyboardCloseListener;
	}
}
