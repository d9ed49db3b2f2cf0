/*
 * Lays out one beneficiary form field: a value line, header and footer texts, an error line, an
 * optional info icon and an inline list of suggestions. A tap on the field forwards to an optional
 * click listener and then toggles the suggestion list; a tap on a suggestion writes it as the
 * value, closes the list and reports it to the child listener. The keyboard settings (hint, input
 * type, filters, watcher) are only stored here and read back by whatever hosts the typing field,
 * while the watcher passes typed text on to the keyboard listener. setText formats amounts as
 * shekels when asked, and hides the value and notifies the empty-field listener whenever the
 * result is blank.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.attrs.AttrIds;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import app.databinding.NewBenChildHolderBinding;
import app.databinding.NewBeneficiaryInfoBinding;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A field view that shows a value and toggles a list of suggestions when clicked.
 * The icon and header text are read from the layout attributes.
 */
public class NewBeneficiaryInfoView extends ConstraintLayout {

    /**
     * When true, tapping does not open a closed list; the list is opened by showSuggestionsIfAny
     * instead.
     */
    private boolean listAndKeyboard = false;
    /**
     * When true, numeric values passed to setText get decimals and a shekel sign.
     */
    private boolean formatToIls;
    private NewBeneficiaryInfoBinding binding;
    private String keyboardHint;
    /**
     * Zero until setKeyBoardInputType is called.
     */
    private int keyboardInputType;
    private InputFilter[] keyboardFilters;
    private TextWatcher textWatcher;
    private Context context;
    private AttributeSet attributeSet;
    private OnClickListener clickListener;
    private EmptyFieldListener emptyFieldListener;
    private ChildListener childListener;

    private KeyboardListener keyboardListener;

    public NewBeneficiaryInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.attributeSet = attributeSet;
        init(context);
    }

    private void hideFieldAndNotify() {
        binding.valueText.setVisibility(GONE);

        if (emptyFieldListener != null) {
            emptyFieldListener.onEmptyField();
        }
    }

    private void init(Context context) {

        this.context = context;
        keyboardInputType = 0;

        LayoutInflater inflater = LayoutInflater.from(context);

        binding = NewBeneficiaryInfoBinding.inflate(inflater, this, true);

        if (attributeSet != null) {

            // Index 0 of the styled attributes is the icon resource and index 1 the footer text;
            // the array is recycled as soon as both are read.
            TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, AttrIds.NewBeneficiaryInfoView);

            int imageResourceId = attributes.getResourceId(0, 0);
            String infoHint = attributes.getString(1);

            attributes.recycle();

            binding.footerText.setText(infoHint);
            binding.firstImage.setImageResource(imageResourceId);
        }

        binding.getRoot().setOnClickListener(new ToggleListClickListener());


        textWatcher = new KeyboardTextWatcher();
    }

    /**
     * Bolds the first case-insensitive occurrence of the query; for "Main Street" and query "st",
     * the lowercased index is 5, so "St" is bolded. Text without a match is returned plain.
     */
    private SpannableString highlightMatch(String text, String query) {
        SpannableString spannableString = new SpannableString(text);
        int startIndex = text.toLowerCase(Locale.US).indexOf(query.toLowerCase(Locale.US));
        if (startIndex != -1) {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan, startIndex, startIndex + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public void showSuggestionsIfAny()
    {
        // Shows the list only when it has rows and this field is in list-and-keyboard mode.
        if(binding.listLayout.getChildCount() > 0  && listAndKeyboard) {
            binding.listLayout.setVisibility(VISIBLE);
        }
    }

    public void updateRequiredDescription() {

        // Built from the footer text each time, so calling this again does not repeat the suffix.
        binding.footerText.setContentDescription(binding.footerText.getText() + context.getString(R.string.accessibility_must));
    }

    public void clickInput() {
        // Clicks the action area rather than the root, so the root's toggle listener is not run by
        // this call.
        binding.actionLayout.performClick();
    }

    public void showSuggestions(ArrayList<String> childValues, String searchText) {
        // Old rows are removed each time; an empty list leaves the area empty. Visibility is not
        // changed here.
        binding.listLayout.removeAllViews();

        if (childValues.size() > 0) {

            for (String value : childValues) {
                NewBenChildHolderBinding beneficiaryHolderBinding = NewBenChildHolderBinding.inflate(LayoutInflater.from(getContext()), null, false);

                // Matches are bolded only when there is a search text to look for.
                if (FormatUtils.hasText(searchText)) {
                    beneficiaryHolderBinding.childName.setText(highlightMatch(value, searchText));
                } else {
                    beneficiaryHolderBinding.childName.setText(value);
                }

                View view = beneficiaryHolderBinding.getRoot();
                view.setOnClickListener(new SuggestionClickListener(value));

                binding.listLayout.addView(view);
            }
        }
    }

    public void showError(String errorMessage) {

        binding.subtitleText.setText(errorMessage);
        binding.subtitleText.setVisibility(VISIBLE);
        binding.subtitleText.setContentDescription(context.getString(R.string.accessibility_error) + errorMessage);
        // The error icon and text are shown together and hidden together by hideError.
        binding.iconImage.setVisibility(VISIBLE);
    }

    public void getFocus() {
        binding.actionLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public String getKeyboardHint() {
        return keyboardHint;
    }

    public String getTextString() {
        return binding.valueText.getText().toString();
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public InputFilter[] getTopKeyboardViewFilters() {
        return keyboardFilters;
    }


    public int getTopKeyboardViewInputType() {
        return keyboardInputType;
    }

    @Override
    public boolean performClick() {
        // Clicking the root runs the toggle listener before the default click handling.
        binding.getRoot().performClick();
        return super.performClick();
    }

    public void setChildListener(ChildListener listener) {
        childListener = listener;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setEmptyFieldListener(EmptyFieldListener emptyFieldListener) {
        this.emptyFieldListener = emptyFieldListener;
    }

    public void setFormatToILS(boolean formatToILS) {
        formatToIls = formatToILS;
    }

    public void setInfoHintText(String hintText) {

        if (FormatUtils.hasText(hintText)) {

            binding.titleText.setText(hintText);
            binding.titleText.setVisibility(VISIBLE);
        } else {
            hideInfoHint();
        }
    }

    public void setInfoIconClickListener(OnClickListener onClickListener) {

        binding.secondImage.setVisibility(VISIBLE);
        binding.secondImage.setOnClickListener(onClickListener);
        // The footer text is appended to the icon's current description so the icon is announced
        // together with its field.
        binding.secondImage.setContentDescription(binding.secondImage.getContentDescription() + binding.footerText.getText().toString());
    }

    public void setInfoText(String infoText) {

        binding.labelText.setText(infoText);
        binding.labelText.setVisibility(VISIBLE);
    }

    public void setKeyBoardInputType(int inputType) {
        keyboardInputType = inputType;
    }

    public void setKeyboardFilters(InputFilter[] inputFilters) {
        keyboardFilters = inputFilters;
    }

    public void setKeyboardHint(String hint) {
        keyboardHint = hint;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

    public void setListAndKeyboard(boolean listAndKeyboard) {
        this.listAndKeyboard = listAndKeyboard;
    }

    public void setText(String text) {

        if (FormatUtils.hasText(text)) {

            // For example, "1500" becomes the formatted number with the shekel sign in front; if
            // formatting leaves nothing, the field is hidden below.
            if (formatToIls && FormatUtils.isNumeric(text)) {
                text = FormatUtils.setDecimalsWithTrim(text);

                if (FormatUtils.hasText(text)) {
                    text = Currency.getCurrencySymbol("ILS") + text;
                }
            }

            if (FormatUtils.hasText(text)) {
                binding.valueText.setVisibility(VISIBLE);
                binding.valueText.setText(text);
            } else {
                // A value that turns blank after formatting is treated like an empty one.
                hideFieldAndNotify();
            }
        } else {

            // The old text is cleared so getTextString returns an empty string afterwards.
            binding.valueText.setText("");
            hideFieldAndNotify();
        }
    }

    public void setTitleTextWatcher(TextWatcher textWatcher) {
        // Watchers are added, not replaced, so each call adds one more.
        binding.valueText.addTextChangedListener(textWatcher);
    }

    public void hideError() {

        binding.subtitleText.setVisibility(GONE);
        binding.iconImage.setVisibility(GONE);
    }

    public void hideInfoHint() {
        binding.titleText.setVisibility(GONE);
    }

    public void hideInfoIcon() {
        binding.secondImage.setVisibility(GONE);
    }

    private class SuggestionClickListener implements OnClickListener {

        private final String suggestion;


        public SuggestionClickListener(String value) {
            suggestion = value;
        }

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                setText(suggestion);
                binding.listLayout.setVisibility(GONE);
                // The child listener is called without a null check, so it must be set before any
                // suggestion can be tapped.
                childListener.onChildSelected(suggestion);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class ToggleListClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {

                // The external listener runs first, even when there is no list to toggle.
                if (clickListener != null) {
                    clickListener.onClick(view);
                }

                // With no rows the list's visibility is left as it is.
                if (binding.listLayout.getChildCount() > 0) {

                    int visibility = binding.listLayout.getVisibility();

                    switch (visibility) {

                        case View.GONE -> {
                            // A closed list opens only when the field is not in list-and-keyboard
                            // mode; INVISIBLE falls through both cases and stays as it is.
                            if (!listAndKeyboard) {
                                visibility = View.VISIBLE;
                            }
                        }
                        case View.VISIBLE -> visibility = View.GONE;
                    }

                    binding.listLayout.setVisibility(visibility);
                }
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private class KeyboardTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            if (keyboardListener != null) {

                // An empty text after deleting one character ("5" with before 1) is reported as
                // empty; an empty text reached any other way reports the current value line
                // instead.
                if (charSequence.toString().isEmpty()) {

                    if (before == 1) {
                        keyboardListener.onKeyboardText(charSequence.toString());
                    } else {
                        keyboardListener.onKeyboardText(binding.valueText.getText().toString());
                    }
                } else {
                    keyboardListener.onKeyboardText(charSequence.toString());
                }
            }
        }
    }

    public interface ChildListener {
        void onChildSelected(String childValue);
    }

    public interface EmptyFieldListener {
        void onEmptyField();
    }

    public interface KeyboardListener {
        void onKeyboardText(String text);
    }
}
