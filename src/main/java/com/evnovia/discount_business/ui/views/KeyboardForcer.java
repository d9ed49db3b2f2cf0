/*
 * Extends the app's font edit text with a forced mode set through setForceKeyboard. In forced mode
 * the back-key release is caught before the input method sees it and reported to
 * BackPressListener, and ForcedEditorActionListener consumes every editor action; turning forced
 * off removes the editor-action listener altogether.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;

public class KeyboardForcer extends DiscountFontEditText {

	private BackPressListener backListener;

	public interface BackPressListener {
		void onKeyboardBackPressed();

	}

	private boolean forced;

	public KeyboardForcer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setForceKeyboard(boolean forced, BackPressListener listener) {
		this.forced = forced;
		this.backListener = listener;
		if (forced) {
			setOnEditorActionListener(new ForcedEditorActionListener());
		} else {
			setOnEditorActionListener(null);
		}

	}

	/**
	 * Returns true to consume the release, so the input method does not act on back, even with no
	 * listener set; the key press, and every key when not forced, go to the default handling.
	 */
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (forced) {
			if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
					&& (event.getAction() == KeyEvent.ACTION_UP)) {
				if (backListener != null) {
					backListener.onKeyboardBackPressed();
				}
				return true;

			}
		}
		return super.onKeyPreIme(keyCode, event);
	}


	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
	}

	/**
	 * Returning true marks every action, Done included, as handled, so the editor's default action
	 * handling does not run.
	 */
	private class ForcedEditorActionListener implements
			TextView.OnEditorActionListener {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			return true;
		}

	}

}
