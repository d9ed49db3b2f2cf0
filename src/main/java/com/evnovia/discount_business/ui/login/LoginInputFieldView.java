/*
 * A compound input field that wraps an edit text with a clear icon, a press-and-hold eye icon, a
 * note title and an icon, configured from XML attributes. Each text change notifies an optional
 * listener. The clear icon shows only while there is text and the eye icon is not visible. Input
 * passes three filters in order: a length cap, a colour filter that never alters text, and a
 * filter that rejects any insertion that is not entirely ASCII letters and digits. When the edit
 * text gains accessibility focus while holding text, the view announces it itself.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import app.attrs.AttrIds;
import app.databinding.ViewHolderLayoutBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.utils.AccessibilityHelper;

public class LoginInputFieldView extends LinearLayout {

    private LoginInputFieldListener listener;

    /**
     * Kept so initView can read it; if it is null, no icon, hint, colours or input filters are set
     * up.
     */
    private AttributeSet attributes;

    private ViewHolderLayoutBinding binding;

    public LoginInputFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributes = attrs;
        initView(context);
    }

    private void initView(Context context) {

        // With attachToRoot true, the inflated layout becomes the children of this LinearLayout.
        binding = ViewHolderLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.inputField.addTextChangedListener(new InputTextWatcher());

        binding.firstIcon.setOnClickListener(new ClearClickListener());
        binding.secondIcon.setOnTouchListener(new EyeTouchListener());
        if (attributes != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attributes, AttrIds.loginInputFieldView);
            // Indices into AttrIds.loginInputFieldView: 1 is the icon (0 if unset), 4 the hint, 3
            // the note text, and 2 the maximum length, which defaults to 10.
            int iconRes = ta.getResourceId(1, 0);
            ta.getInt(0, R.string.rubik_regular);
            String hint = ta.getString(4);
            String note = ta.getString(3);
            int maxLett = ta.getInteger(2, 10);
            ta.recycle();

            binding.thirdIcon.setImageResource(iconRes);
            binding.inputField.setHint(hint);
            if (AccessibilityHelper.isAccessibilityEnabled(context)) {
                binding.inputField.setContentDescription(hint);
            }
            binding.titleText.setText(note);
            binding.inputField.setHintTextColor(getResources().getColor(R.color.white));
            binding.inputField.setTextColor(getResources().getColor(R.color.white));
            // Replaces any filters declared in the layout with the three built in
            // setMaxLettersAndFilter.
            setMaxLettersAndFilter(maxLett);
        }
    }

    /**
     * Switches to the masked password input type with the password_shown drawable, then moves the
     * cursor to the end of the text after the type change.
     */
    public void showPassword() {
        binding.secondIcon.setImageDrawable(getResources().getDrawable(R.drawable.password_shown));
        binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.inputField.setSelection(binding.inputField.getText().length());
    }

    @Override
    public void clearFocus() {
    	super.clearFocus();
    	binding.inputField.clearFocus();
    }

    /**
     * Switches to plain text, so the characters become readable, and moves the cursor to the end.
     */
    public void hidePassword() {
        binding.secondIcon.setImageDrawable(getResources().getDrawable(R.drawable.password_hidden));
        binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.inputField.setSelection(binding.inputField.getText().length());
    }

    public DiscountFontEditText getEditText() {
        return binding.inputField;
    }

    public String getTextInfo() {
        return binding.inputField.getText().toString();
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(View child, AccessibilityEvent event) {

        // The password check is exact equality with class text plus password variation, so a
        // masked field announces only its hint, while any other input type also reads its text
        // aloud.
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


    public void setEyeIconVisibility(int visibility) {
        binding.secondIcon.setVisibility(visibility);
    }

    public void setInputType(int type) {
        binding.inputField.setInputType(type);
    }

    public void setLoginInputFieldListener(LoginInputFieldListener listener) {
        this.listener = listener;
    }

    public void setMaxLettersAndFilter(int count) {
        // Filters run in array order, so the length cap trims input before the other two see it.
        InputFilter[] FilterArray = new InputFilter[3];
        InputFilter lengthFilter = new InputFilter.LengthFilter(count);
        FilterArray[0] = lengthFilter;
        // Builds the text as it would be after the edit; for example, deleting both characters of
        // "ab" leaves length 0, which resets the hint colour. It returns null, so the input is
        // accepted unchanged.
        InputFilter colorFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder(dest);
                sb.replace(dstart, dend, source.subSequence(start, end).toString());

                if (sb.length() > 0) {
                    binding.inputField.setTextColor(getResources().getColor(R.color.white));

                } else {
                    binding.inputField.setHintTextColor(getResources().getColor(R.color.white));
                }
                return null;
            }
        };
        FilterArray[1] = colorFilter;
        // Any character in the inserted range that is not a letter or digit rejects the whole
        // insertion. The whole source must then match ASCII, so "é" passes the first test but is
        // rejected. A deletion has an empty source, which returns "", and that still deletes.
        InputFilter noSpacesFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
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

    public void setText(String text){
    	binding.inputField.setText(text);
    }
    
    public void setNoteText(String note){
    	binding.titleText.setText(note);
    }
    
    public void setNoteVisibillity(int visibillity){
    	binding.titleText.setVisibility(visibillity);
    }
    
    public void setNoteClickListener(View.OnClickListener listener){
    	binding.titleText.setOnClickListener(listener);
    }

    private class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called on every change, including programmatic setText and the clear icon.
            if (listener != null) {
                listener.onInputChanged();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With the eye icon visible, the clear icon stays hidden even when there is text.
            if (FormatUtils.hasText(s.toString()) && (binding.secondIcon.getVisibility() == View.GONE || binding.secondIcon.getVisibility() == View.INVISIBLE)) {
                binding.firstIcon.setVisibility(VISIBLE);
            } else {
                binding.firstIcon.setVisibility(GONE);
            }
        }
    }


    private class ClearClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                // Setting empty text goes through the watcher, which notifies the listener and
                // hides this icon.
                binding.inputField.setText("");
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class EyeTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On DOWN the text is shown as plain text, and returning true keeps the following
            // events coming. UP or CANCEL masks it again and then falls through to return false.
            int action = event.getActionMasked();
            switch (action) {
                case (MotionEvent.ACTION_DOWN):
                    hidePassword();
                    return true;
                case (MotionEvent.ACTION_CANCEL):
                case (MotionEvent.ACTION_UP):
                    showPassword();
                default:
                    return false;
            }
        }
    }

    public interface LoginInputFieldListener {
        public void onInputChanged();
    }
}
