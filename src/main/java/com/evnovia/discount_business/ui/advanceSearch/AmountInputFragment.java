/*
 * Lets the user set a lower and/or upper bound for an amount, or for a check number, as one
 * advanced-search row. The option list in searchItemView decides which bound the next entry fills:
 * index 0 fills minAmount and index 1 fills maxAmount. Picking an option opens the shared input
 * through the listener, with a digit and decimal filter and a watcher that shows the continue
 * control only for usable text. onValueSelected stores each entry, rejects a minimum above the
 * maximum, then normalizes both bounds into the subtitle and collapses the row. saveState and
 * restoreState carry the pair as a two-element string array keyed by the criteria's "type" extra.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.Nullable;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.BaseLobby;

import app.databinding.SearchBySpecificAmountBinding;
import app.format.FormatUtils;
import com.evnovia.discount_business.utils.AccessibilityHelper;

public class AmountInputFragment extends SearchFragment {
    /**
     * Holds the normalized [first, second] bounds; buildResultBundle overwrites both slots on
     * every call.
     */
    public String[] values = new String[2];

    private SearchBySpecificAmountBinding amountBinding;

    /**
     * updateSummary indexes values() with selectedOption, so the constant order must match the
     * option order: index 0 is BIGGER and index 1 is SMALLER.
     */
    enum ComparisonMode {
        BIGGER,
        SMALLER
    }

    private ComparisonMode comparisonMode;
    private String firstAmount;
    private String secondAmount;

    /**
     * Runs after every edit through TextChangedWatcher. For example, "" or ".5" hides the continue
     * control, while "12" with an option selected shows it.
     */
    private void updateNextState(String amount) {
        // Only a leading dot counts, so "1.5" still passes.
        boolean containsDot = amount.startsWith(".");
        boolean filledLength = amount.length() > 0;
        boolean hasSelectedIndex = amountBinding.searchItemView.getSelectedIndex() != -1;

        if (filledLength && !containsDot && hasSelectedIndex) {
            listener.setInputVisibility(View.VISIBLE);
        } else {
            listener.setInputVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads firstAmount and secondAmount as updateSummary last left them, so they are null until a
     * summary has been built.
     */
    private Bundle buildResultBundle() {
        Bundle result = new Bundle();
        values[0] = firstAmount;
        values[1] = secondAmount;
        result.putStringArray(criteria.getExtras().getString("type"), values);
        return result;
    }

    /**
     * newInstance starts both as ""; an empty string means that bound is unset, and both
     * FormatUtils.hasText and the equals("") checks rely on that.
     */
    protected String minAmount;
    protected String maxAmount;
    /**
     * lastValue is the raw text of the latest entry. hasValue turns true once updateSummary has
     * shown a summary, and collapse uses it to choose between refilling the input and resetting
     * the selection.
     */
    private String lastValue;
    private boolean hasValue;

    /**
     * Both are read from the extras in onViewCreated. zeroNotAvailable switches the filter to
     * whole numbers with no leading zero, and maxDigits caps the integer digits (12 when the extra
     * is missing or not positive).
     */
    private boolean zeroNotAvailable;
    private int maxDigits;

    public static AmountInputFragment newInstance(BaseLobby.SearchCriteria criteria) {
        AmountInputFragment fragment = new AmountInputFragment();
        fragment.criteria = criteria;
        fragment.minAmount = "";
        fragment.maxAmount = "";
        return fragment;
    }

    private int selectedOption;

    /**
     * Opens the amount input on each selection unless suppressInputDialog is set; the flag is
     * cleared here, so it skips only one selection.
     */
    private class ItemSelectionListener implements AdvanceSearchItemControllerView.OnItemSelectedListener {
        @Override
        public void onItemSelected(int index) {
            if (!suppressInputDialog) {
                showAmountDialog();
            }

            suppressInputDialog = false;
        }
    }

    private String lastSavedValue;

    private boolean suppressInputDialog;
    private TextChangedWatcher textWatcher;

    /**
     * A hintField of "checkNumber" gives a fixed hint and an integer keyboard; any other value
     * gives the enterAmount hint and a decimal keyboard. Each call builds a new watcher and
     * filter.
     */
    private void showAmountDialog() {
        String hintAmount;
        int amountTypeCode;

        if (hintField.equals("checkNumber")) {
            amountTypeCode = InputType.TYPE_CLASS_NUMBER;
            hintAmount = "הזן מספר שיק...";
        } else {
            hintAmount = getResources().getString(R.string.enterAmount);
            amountTypeCode = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }

        // Kept in a field so collapse can unregister it from the listener's input.
        textWatcher = new TextChangedWatcher();
        listener.setupInput(new InputFilter[]{new DecimalInputFilter()}, amountTypeCode, hintAmount, getRequestId(), textWatcher);
    }

    /**
     * -1 means no option is selected; restoreSelection puts the list back to this when the row
     * collapses without a value.
     */
    private int initialSelection = -1;

    private void restoreSelection() {
        amountBinding.searchItemView.setSelectedIndex(initialSelection);
    }

    /**
     * Does nothing unless at least one bound has text. Check numbers always read "first to
     * second". For amounts: both bounds set gives "first to second", only the minimum gives "from
     * first", otherwise "to second".
     */
    private void updateSummary() {
        if (FormatUtils.hasText(minAmount) || FormatUtils.hasText(maxAmount)) {
            firstAmount = normalizeAmount(minAmount);
            secondAmount = normalizeAmount(maxAmount);

            String amountText;
            if (hintField.equals("checkNumber")) {
                amountText = firstAmount + " " + getContext().getString(R.string.to) + " " + secondAmount;
            } else {
                if (FormatUtils.hasText(minAmount) && FormatUtils.hasText(maxAmount)) {
                    amountText = firstAmount + " " + getContext().getString(R.string.to) + " "
                            + secondAmount;
                } else if (FormatUtils.hasText(minAmount)) {
                    amountText = getContext().getString(R.string.from1) + " " + firstAmount;
                } else {
                    amountText = getContext().getString(R.string.to) + secondAmount;
                }
            }

            binding.subtitle.setText(amountText);
            updateAccessibilityDescription();
            // Records the option and the accepted text, so collapse can reselect the option and
            // refill the input.
            comparisonMode = AmountInputFragment.ComparisonMode.values()[selectedOption];
            lastSavedValue = lastValue;
            hasValue = true;
        }
    }

    /**
     * Strips leading zeros except the one just before a dot, then strips trailing zeros only while
     * the fraction starts with a zero, then removes any trailing dot. For example, "007.00"
     * becomes "7.00", then "7.0", then "7."; the dot is dropped, giving "7". "0.5" is unchanged,
     * and so is "10.50", because its fraction begins with 5.
     */
    private String normalizeAmount(String rawAmount) {
        String result = rawAmount;

        while (result.startsWith("0") && result.length() > 1) {
            if (!result.substring(1, 2).equals(".")) {
                result = result.substring(1);
            } else {
                break;
            }
        }

        int dot = result.indexOf(".");

        if (result.length() > 1 && dot != -1) {
            while (result.endsWith("0") && result.substring(dot + 1).startsWith("0")) {
                result = result.substring(0, result.length() - 1);
                if (result.endsWith(".")) {
                    result = result.substring(0, result.length() - 1);
                    break;
                }
            }
        }

        if (result.endsWith(".")) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * With accessibility on, this expects the first child of contentView to be an
     * AccessibleLinearLayout and gives it focus. The continue control stays hidden until a value
     * has been accepted.
     */
    @Override
    public void expand() {
        super.expand();
        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
            ViewGroup v = (ViewGroup) contentView;
            AccessibleLinearLayout continueButton = ((AccessibleLinearLayout) v.getChildAt(0));
            continueButton.requestAccessibilityFocus();
        }

        if (!hasValue) {
            listener.setInputVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected View createContentView() {
        amountBinding = SearchBySpecificAmountBinding.inflate(inflater, container, false);
        return amountBinding.getRoot();
    }

    /**
     * Writes the pair only when both bounds are non-null (newInstance starts them as "");
     * otherwise the bundle is empty.
     */
    @Override
    public Bundle saveState() {
        Bundle savedState = new Bundle();
        if (minAmount != null && maxAmount != null) {
            savedState.putAll(buildResultBundle());
        }

        return savedState;
    }

    /**
     * Option 0 sets the minimum and option 1 the maximum; any other index changes neither. When
     * both are set they are compared as doubles. Min 5 with max 3 reopens the input and shows the
     * criteria's "errorMessage". Min 3 with max 5 clears the input, updates the summary and
     * collapses.
     */
    @Override
    public void onValueSelected(String value) {
        lastValue = value;

        selectedOption = amountBinding.searchItemView.getSelectedIndex();

        if (selectedOption == 0) {
            this.minAmount = value;
        } else if (selectedOption == 1) {
            this.maxAmount = value;
        }

        boolean maxSet = this.minAmount != null && !this.minAmount.equals("") &&
                this.maxAmount != null && !this.maxAmount.equals("");
        if (maxSet) {
            if (Double.parseDouble(this.minAmount) <= Double.parseDouble(this.maxAmount)) {
                listener.clearInput();
                updateSummary();
                collapse();
            } else {
                showAmountDialog();
                String errorMessage = criteria.getExtras().getString("errorMessage", "");
                listener.showMessage(errorMessage);
            }
        } else {
            listener.clearInput();
            updateSummary();
            collapse();
        }
    }

    /**
     * Takes the pair only from a two-entry array with no null entry. The selection comes from the
     * "selected" + filter key (default -1). Because updateSummary redraws through the bindings,
     * the view must exist first.
     */
    @Override
    public void restoreState(Bundle savedState) {
        lastValue = savedState.getString("amount");
        String[] savedValues = savedState.getStringArray(criteria.getExtras().getString("type"));
        if (savedValues != null && savedValues.length == 2 && savedValues[0] != null && savedValues[1] != null) {
            minAmount = savedValues[0];
            maxAmount = savedValues[1];
        }
        amountBinding.searchItemView.setSelectedIndex(savedState.getInt("selected" + criteria.getFilter(), -1));
        updateSummary();
    }

    /**
     * Unregisters the watcher so later edits stop driving updateNextState. It posts accessibility
     * focus so it lands after layout, then rereads hintField. Without a value it resets the
     * selection; with one it reselects the saved option and refills the input with the last
     * accepted text.
     */
    @Override
    public void collapse() {
        super.collapse();
        if (textWatcher != null) {
            listener.removeInputWatcher(textWatcher);
            textWatcher = null;
        }

        if (AccessibilityHelper.isAccessibilityEnabled(getActivity()))
            binding.root.post(new Runnable() {
                @Override
                public void run() {
                    binding.root.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            });

        hintField = criteria.getExtras().getString("hintField");
        if (!hasValue) {
            restoreSelection();
        } else {
            amountBinding.searchItemView.setSelectedIndex(selectedOption);
            listener.setInputText(lastSavedValue);
        }
    }

    private String hintField;
    private CharSequence[] options;

    /**
     * maxDigits must be set here before showAmountDialog runs, because DecimalInputFilter copies
     * it in a field initializer.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        zeroNotAvailable = criteria.getExtras().getBoolean("ZeroNotAvailbale");
        int digits = criteria.getExtras().getInt("maxDigits");
        if (digits > 0) {
            maxDigits = digits;
        } else {
            maxDigits = 12;
        }

        binding.title.setText(criteria.getExtras().getInt("title", R.string.Must));
        hintField = criteria.getExtras().getString("hintField");
        amountBinding.searchItemView.setListener(new ItemSelectionListener());
        options = criteria.getExtras().getCharSequenceArray("optionsField");
        amountBinding.searchItemView.setItems(options);
    }


    private class TextChangedWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no-op
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // no-op
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextState(s.toString());
        }
    }

    /**
     * Splices the incoming text into the current text and tests the whole result. If it fails, a
     * deletion (empty source) returns the removed text, which undoes it, and an insertion returns
     * "", which drops the typed characters. Returning null keeps the edit as made.
     */
    private class DecimalInputFilter implements InputFilter {
        final int maxLength = maxDigits;
        final int decimals = 2;

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            StringBuilder builder =
                    new StringBuilder(dest);
            builder = builder.replace(dstart, dend,
                    source.subSequence(start, end).toString());
            if (zeroNotAvailable) {
                if (!builder.toString().matches(
                        "(([1-9]{1})([0-9]{0," + (maxLength - 1) + "})?)?")) {
                    if (source.length() == 0) {
                        return dest.subSequence(dstart, dend);
                    } else {
                        return "";
                    }
                }
            } else {
                // With maxDigits 12, "123.45" and ".5" are accepted, but "123.456" is rejected for
                // its third decimal.
                String regex =
                        "(([0-9]{1})([0-9]{0," + (maxLength - 1)
                                + "})?)?(\\.[0-9]{0," + decimals + "})?";
                if (!builder.toString().matches(regex)) {
                    if (source.length() == 0) {
                        return dest.subSequence(dstart, dend);
                    } else {
                        return "";
                    }
                }
            }
            return null;
        }
    }

}
