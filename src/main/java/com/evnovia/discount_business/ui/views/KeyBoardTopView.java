/*
 * Wraps a text field, a clear icon, a continue button and an error area inflated from
 * KeyboardLayoutBinding, and hands the typed text to a TextSubmitListener. Every edit runs
 * InputTextWatcher, which shows the clear icon only while there is text and continueHidden is
 * false; disableInput, enableInput and addTextWatcher set that flag. Pressing continue, or the IME
 * Done action, hides the soft keyboard when input is not forced, passes any ErrorCheckListener and
 * is non-empty, then submits the text. Forced mode is passed on to KeyboardForcer, which then owns
 * the field's editor-action listener.
 */
package com.evnovia.discount_business.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.KeyboardLayoutBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

public class KeyBoardTopView extends ConstraintLayout {

	/**
	 * Kept from the constructor for the string lookup and accessibility checks in announceError.
	 */
	private Context context;
	private KeyboardLayoutBinding binding;
	private ErrorCheckListener errorCheckListener;
	/**
	 * When true, InputTextWatcher keeps the clear icon hidden even while the field holds text.
	 */
	private boolean continueHidden = false;
	/**
	 * Mirrors the value last passed to setKeyboardForced; when true, continue submits without
	 * hiding the keyboard.
	 */
	private boolean keyboardForced;
	private InputMethodManager inputMethodManager;
	/**
	 * The single caller watcher added through addTextWatcher, tracked so the next call can remove
	 * it; InputTextWatcher is not stored here.
	 */
	private TextWatcher textWatcher;
	/**
	 * Optional check consulted by continue; when none is set the input counts as valid.
	 */
	public interface ErrorCheckListener {
		boolean isInputValid();

	}

	public interface TextSubmitListener {
		void onTextSubmitted(String text);
	}

	private TextSubmitListener listener;

	public KeyBoardTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		// Looked up once and used by the continue handler to hide the soft keyboard.
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);


		// Inflates with attach set to true, so the layout's views become children of this
		// ConstraintLayout.
		binding = KeyboardLayoutBinding.inflate(LayoutInflater.from(context),
				this, true);

		binding.keyboardIcon.setOnClickListener(new ClearClickListener());
		binding.keyboardButton.setOnClickListener(new ContinueClickListener());
		// This watcher stays for the view's life and is separate from the one addTextWatcher
		// swaps.
		binding.keyboardForcer.addTextChangedListener(new InputTextWatcher());
		// KeyboardForcer.setForceKeyboard replaces this listener, so after setKeyboardForced the
		// Done action no longer reaches the continue button.
		binding.keyboardForcer.setOnEditorActionListener(new EditorActionListener());

	}

	private void alignRight() {
		binding.keyboardForcer.setGravity(Gravity.RIGHT);
		binding.keyboardForcer.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_RTL);
	}

	private void alignLeft() {
		binding.keyboardForcer.setGravity(Gravity.LEFT);
		binding.keyboardForcer.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_LTR);
	}

	/**
	 * Speaks only when AccessibilityHelper reports accessibility on; the spoken text is the error
	 * prefix string followed directly by errorText.
	 */
	private void announceError(String errorText) {
		if (AccessibilityHelper.isAccessibilityEnabled(context)) {
			String accessibilityErrorText = context.getString(R.string.accessibility_error_text) + errorText;
			AccessibilityHelper.announce(accessibilityErrorText, context);
		}
	}

	public void clearText() {
		// A null text leaves the field empty, which through InputTextWatcher also hides the clear
		// icon.
		binding.keyboardForcer.setText(null);
	}

	public void hideError() {
		binding.keyboardContainer.setVisibility(View.GONE);
	}

	public boolean isKeyboardForced() {
		return keyboardForced;
	}

	public void removeTextWatcher(TextWatcher watcher) {
		binding.keyboardForcer.removeTextChangedListener(watcher);
	}

	/**
	 * Undoes disableInput: shows the clear icon, restores the text colour and cursor, and lets the
	 * watcher show the icon again.
	 */
	public void enableInput() {
		binding.keyboardIcon.setVisibility(View.VISIBLE);
		binding.keyboardForcer.setTextColor(getResources().getColor(
				R.color.trout));
		binding.keyboardForcer.setCursorVisible(true);
		continueHidden = false;
	}

	public void setHint(String hint, int color) {
		binding.keyboardForcer.setHint(hint);
		binding.keyboardForcer.setHintTextColor(color);
	}

	public void setKeyboardForced(boolean forced,
								  KeyboardForcer.BackPressListener listener) {
		this.keyboardForced = forced;
		binding.keyboardForcer.setForceKeyboard(forced, listener);
	}

	/**
	 * Puts the message in the title and shows the container, then announces it for screen readers;
	 * hideError hides the container but leaves the title text.
	 */
	public void showError(String errorText) {
		binding.keyboardTitle.setText(errorText);
		binding.keyboardContainer.setVisibility(View.VISIBLE);
		announceError(errorText);
	}

	/**
	 * The field stays editable; its text is only painted transparent and the cursor hidden, and
	 * continueHidden keeps the watcher from showing the clear icon.
	 */
	public void disableInput() {
		binding.keyboardIcon.setVisibility(View.INVISIBLE);
		binding.keyboardForcer.setTextColor(getResources().getColor(
				android.R.color.transparent));
		binding.keyboardForcer.setCursorVisible(false);
		continueHidden = true;
	}

	public DiscountFontEditText getEditText() {
		return binding.keyboardForcer;
	}

	public void setContinueButtonText(String text) {
		binding.keyboardButton.setText(text);
	}

	public void setContinueButtonVisibillity(int visibillity) {
		binding.keyboardButton.setVisibility(visibillity);
	}

	public void setFilters(InputFilter[] filters) {
		binding.keyboardForcer.setFilters(filters);
	}

	public void setInputType(int inputType) {
		binding.keyboardForcer.setInputType(inputType);
	}

	public void setKeyBoardTopViewForErrorListener(ErrorCheckListener listener) {
		this.errorCheckListener = listener;
	}

	/**
	 * Moves the cursor to the end of the text as stored, not of the argument, since input filters
	 * may shorten it; for "12345" with a four-character length filter the cursor goes to 4.
	 */
	public void setKeyboardText(String keyboardText) {
		binding.keyboardForcer.setText(keyboardText);
		binding.keyboardForcer.setSelection(binding.keyboardForcer.getText()
				.length());
	}

	public void setListener(TextSubmitListener listener) {
		this.listener = listener;
	}

	public void setTextContentDescription(String description) {
		binding.keyboardForcer.setContentDescription(description);
	}

	/**
	 * The size is taken as raw pixels, not scaled pixels.
	 */
	public void setTextSize(float size) {
		binding.keyboardForcer
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	/**
	 * Replaces the previous caller watcher if any, so at most one added here is attached at a
	 * time; it also makes the field visible and clears continueHidden.
	 */
	public void addTextWatcher(TextWatcher watcher) {
		if (textWatcher != null) {
			binding.keyboardForcer.removeTextChangedListener(textWatcher);
		}
		textWatcher = watcher;
		binding.keyboardForcer
				.addTextChangedListener(watcher);
		binding.keyboardForcer.setVisibility(View.VISIBLE);
		continueHidden = false;
	}

	/**
	 * True gives left gravity with left-to-right direction unless the first strong character says
	 * otherwise; false gives the right-aligned, right-to-left counterpart.
	 */
	public void setLeftAligned(boolean isLeft) {
		if (isLeft) {
			alignLeft();
		} else {
			alignRight();
		}
	}

	/**
	 * Maps the IME Done action to a click on the continue button and returns false so the editor
	 * still runs its default handling for that action.
	 */
	private class EditorActionListener implements TextView.OnEditorActionListener {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			switch (actionId) {
				case EditorInfo.IME_ACTION_DONE:
					binding.keyboardButton.performClick();
					break;
			}

			return false;
		}
	}

	/**
	 * Only afterTextChanged acts; it runs after every edit, setText calls included.
	 */
	private class InputTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			// The icon is set to INVISIBLE rather than GONE, so it keeps its layout space.
			if (FormatUtils.hasText(s.toString()) && !continueHidden) {
				binding.keyboardIcon.setVisibility(View.VISIBLE);
			} else {
				binding.keyboardIcon.setVisibility(View.INVISIBLE);

			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {

		}

	}

	/**
	 * Submission needs only a listener; the forced flag, the validity check and emptiness together
	 * decide just whether the keyboard is hidden before the listener gets the current text.
	 */
	private class ContinueClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// The tracer exit sits in finally so it pairs with the enter call even when the
			// handler throws.
			ClickTracer.onClickEnter(v);
			try {
				if (listener != null) {
					// A missing ErrorCheckListener counts as valid; isInputValid is called only
					// while forcing is off.
					if (!keyboardForced
							&& ((errorCheckListener == null) || (errorCheckListener != null && errorCheckListener
							.isInputValid()))) {
						if (!binding.keyboardForcer.getText().toString().isEmpty()) {
							inputMethodManager.hideSoftInputFromWindow(binding.keyboardForcer.getWindowToken(), 0);

						}

					}
					// Reached even when the input failed the check, so the listener also receives
					// empty or failing text.
					listener.onTextSubmitted(binding.keyboardForcer.getText()
							.toString());
				}
			} finally {
				ClickTracer.onClickExit();
			}

		}
	}

	/**
	 * Empties the field; the watcher then hides the clear icon.
	 */
	private class ClearClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			try {
				clearText();
			} finally {
				ClickTracer.onClickExit();
			}

		}
	}

}
