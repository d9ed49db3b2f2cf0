/*
 * A light-themed input field with an edit text and three icons: secondIcon shows the configured
 * icon while empty and becomes a clear button once there is text; firstIcon toggles masking on
 * click or shows an error mark; thirdIcon is a line drawn green or red. The passwordHidden field
 * is shared by the toggle methods and the eye click listener. eyeIconEnabled, read once from
 * attributes, decides in the text watcher whether each change resets the toggle through
 * refreshPasswordToggle. Input passes the same three filters as LoginInputFieldView, with this
 * view's colours.
 */
package com.evnovia.discount_business.ui.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import app.attrs.AttrIds;
import app.databinding.LoginInputFieldBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.utils.AccessibilityHelper;

public class LoginInputFieldViewWhite extends LinearLayout {

	private WhiteLoginInputFieldListener listener;

	private AttributeSet attributes;

	private int iconRes;

	private LoginInputFieldBinding binding;

	/**
	 * When false, every text change calls refreshPasswordToggle, which hides firstIcon and redraws
	 * the line green.
	 */
	private boolean eyeIconEnabled;

	/**
	 * True after showPassword, which masks the text, and false after hidePassword; it starts true
	 * even though initView does not set the masked input type.
	 */
	private boolean passwordHidden = true;

	public LoginInputFieldViewWhite(Context context, AttributeSet attrs) {
		super(context, attrs);
		attributes = attrs;
		initView(context);

	}

	private void initView(Context context) {
		binding = LoginInputFieldBinding.inflate(LayoutInflater.from(getContext()), this, true);
		binding.inputField.addTextChangedListener(new WhiteInputTextWatcher());

		binding.firstIcon.setOnClickListener(new WhiteEyeClickListener());
		if (attributes != null) {
			// Indices into AttrIds.loginInputFieldViewWhite: 2 is the icon, 5 the hint, 1 whether
			// inputLayout is visible, 3 the maximum length (default 10), and 4 eyeIconEnabled.
			TypedArray ta = getContext().obtainStyledAttributes(attributes, AttrIds.loginInputFieldViewWhite);
			iconRes = ta.getResourceId(2, 0);
			ta.getInt(0, R.string.rubik_regular);
			String hint = ta.getString(5);
			boolean note =ta.getBoolean(1, false);
			int maxLett = ta.getInteger(3, 10);
			eyeIconEnabled =ta.getBoolean(4, false);
			ta.recycle();

			binding.secondIcon.setImageResource(iconRes);
			binding.inputField.setHint(hint);
			if (AccessibilityHelper.isAccessibilityEnabled(context)) {
				binding.inputField.setContentDescription(hint);
			}
			if(note){
				binding.inputLayout.setVisibility(View.VISIBLE);
			}else{
				binding.inputLayout.setVisibility(View.GONE);
			}
			binding.inputField.setHintTextColor(getResources().getColor(R.color.grey_blue));
			binding.inputField.setTextColor(getResources().getColor(R.color.trout));
			setMaxLettersAndFilter(maxLett);
		}
	}

	/**
	 * Restores the configured icon and removes its click handler and accessibility focus, so an
	 * empty field has no clear action.
	 */
	private void hideClearIcon(){
		binding.secondIcon.setImageResource(iconRes);
		binding.secondIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		binding.secondIcon.setOnClickListener(null);
	}

	private void showClearIcon(){
		binding.secondIcon.setImageDrawable(getResources().getDrawable(R.drawable.input_close_icon));
		binding.secondIcon.setContentDescription(getContext().getString(R.string.accessibility_delete));
		binding.secondIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		binding.secondIcon.setOnClickListener(new WhiteClearClickListener());
	}

	@Override
	public void clearFocus() {
		super.clearFocus();
		binding.inputField.clearFocus();
	}

	/**
	 * Hides firstIcon, sets its drawable and description from passwordHidden (eye-open when
	 * masked), redraws the line green, and reattaches the toggle listener that showErrorState
	 * removes.
	 */
	public void refreshPasswordToggle() {
		binding.firstIcon.setVisibility(GONE);
		int eyeIcon = R.drawable.icon_eye_close;
		String eye_description = getContext().getString(R.string.accessibility_hide_password);
		if (passwordHidden) {
			eyeIcon = R.drawable.icon_eye_open;
			eye_description = getContext().getString(R.string.accessibility_show_password);
		}
		binding.firstIcon.setImageResource(eyeIcon);
		binding.firstIcon.setContentDescription(eye_description);
		binding.thirdIcon.setImageResource(R.drawable.green_dot_line);
		binding.firstIcon.setOnClickListener(new WhiteEyeClickListener());
	}

	public DiscountFontEditText getEditText() {
		return binding.inputField;
	}

	public String getTextInfo() {
		return binding.inputField.getText().toString();
	}

	@Override
	public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {

		if (event.getClassName().equals("android.widget.EditText")) {
			if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
				if (!FormatUtils.isNullOrEmpty(getEditText().getText().toString())) {
					if (binding.inputField.getInputType() != (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
						announceForAccessibility(getEditText().getHint() + " " + getEditText().getText());
					} else {
						announceForAccessibility(getEditText().getHint());
					}
					// the field was announced here, so the event is not passed on
					return false;
				}
			}
		}
		return super.onRequestSendAccessibilityEvent(child, event);
	}

	public void showPassword() {
		// Marks the field as masked and applies the password input type, keeping the cursor at the
		// end.
		passwordHidden = true;
		binding.firstIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_eye_open));
		binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		binding.inputField.setSelection(binding.inputField.getText().length());
	}

	public void hidePassword() {
		// Marks the field as unmasked and applies plain text, keeping the cursor at the end.
		passwordHidden = false;
		binding.firstIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_eye_close));
		binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
		binding.inputField.setSelection(binding.inputField.getText().length());
	}

	/**
	 * Removing the click listener stops the error icon from toggling masking. With eyeIconEnabled
	 * false, the next text change restores the eye and the green line through
	 * refreshPasswordToggle.
	 */
	public void showErrorState(){
		binding.firstIcon.setVisibility(VISIBLE);
		binding.firstIcon.setImageResource(R.drawable.ic_error_white);
		binding.thirdIcon.setImageResource(R.drawable.red_dot_line);
		binding.firstIcon.setOnClickListener(null);
	}

	public void setEyeIconVisibility(int visibility) {
		binding.firstIcon.setVisibility(visibility);
	}

	public void setInputType(int type) {
		binding.inputField.setInputType(type);
	}

	public void setLoginInputFieldListener(WhiteLoginInputFieldListener listener) {
		this.listener = listener;
	}

	/**
	 * Same chain as LoginInputFieldView: length cap, a colour filter that returns null, and the
	 * ASCII letter-and-digit filter. Here the text is trout and the hint grey_blue.
	 */
	public void setMaxLettersAndFilter(int count) {
		InputFilter[] FilterArray = new InputFilter[3];
		InputFilter lengthFilter = new InputFilter.LengthFilter(count);
		FilterArray[0] = lengthFilter;
		InputFilter colorFilter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				StringBuilder sb = new StringBuilder(dest);
				sb.replace(dstart, dend, source.subSequence(start, end).toString());

				if (sb.length() > 0) {
					binding.inputField.setTextColor(getResources().getColor(R.color.trout));

				} else {
					binding.inputField.setHintTextColor(getResources().getColor(R.color.grey_blue));
				}
				return null;
			}
		};
		FilterArray[1] = colorFilter;
		InputFilter noSpacesFilter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// A single non-letter-or-digit in the inserted range rejects the whole insertion;
				// empty deletion sources return "", which still deletes.
				for (int i = start; i < end; i++) {
					if (!Character.isLetterOrDigit(source.charAt(i))) {
						return "";
					}
				}
				if (source.toString().matches("[a-zA-Z0-9]+")) {
					return null; // Allow the original input
				} else {
					return ""; // Disallow the input
				}
			}
		};
		FilterArray[2] = noSpacesFilter;
		binding.inputField.setFilters(FilterArray);
	}

	public void setText(String text) {
		binding.inputField.setText(text);
	}

	public void setNoteText(String note) {
		// this field shows no note text
	}

	public void requestInputFocus() {
		binding.inputField.requestFocus();
	}

	/**
	 * Targets the same inputLayout whose visibility initView sets from attribute 1.
	 */
	public void setNoteVisibillity(int visibillity) {
		binding.inputLayout.setVisibility(visibillity);
	}

	public void setNotePhoneClickListener(View.OnClickListener listener) {
		binding.hintText.setOnClickListener(listener);
	}

	public void setNoteSMSClickListener(View.OnClickListener listener) {
		binding.errorText.setOnClickListener(listener);
	}

	private class WhiteInputTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The listener is notified before any toggle refresh, on every change including
			// setText("").
			if (listener != null) {
				listener.onInputChanged();
			}
			// With the eye disabled, each change hides firstIcon and redraws the line green.
			if(!eyeIconEnabled) {
				refreshPasswordToggle();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			// This runs after onTextChanged: with text, the clear icon appears and, when enabled,
			// the eye shows; when empty, firstIcon becomes INVISIBLE even if refreshPasswordToggle
			// just made it GONE.
			if (FormatUtils.hasText(s.toString())) {
				showClearIcon();
				if(eyeIconEnabled) {
					setEyeIconVisibility(VISIBLE);
				}
			} else {
				hideClearIcon();
				setEyeIconVisibility(INVISIBLE);
			}
		}
	}

	private class WhiteEyeClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			try {
				// While masked, a click reveals the text and sets passwordHidden to false; the
				// next click masks it again.
				if(passwordHidden){
					hidePassword();
				}else{
					showPassword();
				}
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	private class WhiteClearClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ClickTracer.onClickEnter(v);
			try {
				// Clearing the text goes through the watcher, which restores the configured icon
				// and hides firstIcon.
				binding.inputField.setText("");
			} finally {
				ClickTracer.onClickExit();
			}
		}
	}

	public interface WhiteLoginInputFieldListener {
		public void onInputChanged();
	}
}
