/*
 * A labelled text input for one cheque detail, with a clear icon that is shown only while the
 * field has text. Callers fill it with setText, which also turns the label red when the text holds
 * a non-digit, and they can lock the field to stop further editing. The hosting screen reads the
 * locked state back through isLocked.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.CheckDepositManualFieldBinding;
import tracing.ClickTracer;

public class CheckDepositManualFieldView extends ConstraintLayout {

    private CheckDepositManualFieldBinding binding;
    /**
     * Set to true only by lock() and never cleared, so a locked field stays locked for the life of
     * the view.
     */
    private boolean locked;

    public CheckDepositManualFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void setDeleteVisibillity(int visibility) {

        binding.firstIcon.setVisibility(visibility);
    }

    /**
     * Returns true if any character fails Character.isDigit: "12a4" gives true and "" gives false.
     * The loop checks every character, even after a match.
     */
    private boolean hasNonDigits(String text) {
        char[] charArray = text.toCharArray();
        boolean rtn = false;
        for (char aCharArray : charArray) {
            if (!Character.isDigit(aCharArray))
                rtn = true;
        }
        return rtn;
    }

    private void initViews(Context context) {
        // Attaching to this view places the inflated layout inside this ConstraintLayout.
        binding = CheckDepositManualFieldBinding.inflate(LayoutInflater.from(context), this, true);

        binding.inputField.addTextChangedListener(new DeleteVisibilityWatcher());
        binding.firstIcon.setOnClickListener(new ClearClickListener());
        binding.getRoot().setOnClickListener(new FocusClickListener());
    }

    public String getText() {
        return binding.inputField.getText().toString();
    }

    /**
     * Replaces every existing input filter with a single length limit; with 6, longer input is cut
     * to its first 6 characters.
     */
    public void setMaxLetters(int maxLetters) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLetters);
        binding.inputField.setFilters(filterArray);
    }

    public void setText(SpannableString text) {
        binding.inputField.setText(text);
        highlightIfInvalid();
    }

    public void setTitle(String title) {
        binding.label.setText(title);
    }

    public void highlightIfInvalid() {
        String text = binding.inputField.getText().toString();
        // Empty text is never marked. X is not a digit, so hasNonDigits alone already flags it,
        // and "12X4" and "12-4" both turn the label red. Nothing here restores the normal color
        // once it is set.
        if (!text.isEmpty())
            if (text.contains("X") || hasNonDigits(text))
                setErrorColor();

    }

    public void lock() {
        locked = true;
        binding.inputField.setEnabled(false);
        binding.inputField.setClickable(false);
        binding.inputField.setFocusable(false);
        // Only the current icon state is hidden; a later setText with non-empty text fires the
        // watcher and makes the icon visible again.
        setDeleteVisibillity(GONE);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setErrorColor() {
        binding.label.setTextColor(getContext().getResources().getColor(R.color.carnation));
    }

    private class ClearClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Clearing the text fires DeleteVisibilityWatcher, which hides the clear icon.
                binding.inputField.setText("");
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class DeleteVisibilityWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0)
                setDeleteVisibillity(VISIBLE);
            else
                setDeleteVisibillity(GONE);
        }
    }

    private class FocusClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                // Tapping anywhere on the row moves focus to the input and asks the input method
                // to show the keyboard for it.
                binding.inputField.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.inputField, 0);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
