/*
 * Amount search item: the user picks a comparison (bigger, smaller, equal) in the item controller,
 * which opens the host's shared numeric input, and the value typed there comes back through
 * onValueSelected. applyAmount normalizes that text, builds the subtitle with a currency symbol,
 * and records the comparison, amount and hasAmount, or clears the selection when the amount is
 * empty. saveState turns the comparison and amount into a from/to range under keys taken from the
 * criteria extras, and restoreState replays the saved text and index through applyAmount. collapse
 * detaches the text watcher and puts the controller and input back to the last applied amount.
 */
package com.evnovia.discount_business.ui.advanceSearch;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import app.databinding.SearchByAmountBinding;
import app.format.FormatUtils;

import java.math.BigDecimal;

/**
 * Displays amount search items
 */
public class AmountSearchFragment extends SearchFragment {

    private SearchByAmountBinding amountBinding;

    private InputMethodManager inputMethodManager;

    //comparison mode that the user can choose, if user select other than equal to, a range is set when searching for movements
    //user can only select the operator, a keyboard will appear to insert the amount

    enum AmountComparison {
        /**
         * The order must match the item controller's choices, since a selected index is turned
         * into a comparison with values()[index]: index 0 is BIGGER, 1 SMALLER and 2 EQUAL, and an
         * index of 3 or more would throw.
         */
        BIGGER, SMALLER, EQUAL
    }

    //index restored when the selection is reset
    private int initialSelectedIndex = -1;
    //currently selected index
    private int selectedIndex;
    //true if an amount exists
    private boolean hasAmount;
    //amount entered by user
    private String amount;
    //amount comparison option selected
    private AmountComparison comparison;
    //text of the entered amount
    private String amountText = "";
    //currency of the amount, taken from the arguments
    private String currency;
    //watches amount edit text changes
    private AmountTextWatcher amountWatcher;

    //indicates if input dialog should be suppressed
    private boolean suppressInputDialog;

    /**
     * The value from the shared input is applied to the subtitle and state before the item
     * collapses, so collapse sees the new hasAmount and selectedIndex.
     */
    @Override
    public void onValueSelected(String value) {
        amountText = value;
        applyAmount();
        collapse();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The currency symbol passed to newInstance travels in the arguments and is read back
        // here; without arguments it stays null and applyAmount falls back to the account currency
        // when a session exists.
        if (getArguments() != null) {
            currency = getArguments().getString("currency");
        }
    }

    private void showAmountInput() {
        // A new watcher is made for every input session; collapse removes it from the host input
        // and drops the reference.
        amountWatcher = new AmountTextWatcher();
        // The filter limits the text to 12 integer digits and 2 decimals, and the request id ties
        // the shared input to this fragment.
        listener.setupInput(new InputFilter[]{new AmountInputFilter()},
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, getResources().getString(R.string.enterAmount), getRequestId(), amountWatcher);
    }

    private void resetSelection() {
        amountBinding.itemController.setSelectedIndex(initialSelectedIndex);
    }

    private void applyAmount() {

        // Read from the controller rather than the field, so a freshly chosen or restored index is
        // used; -1 means nothing is selected and nothing is applied.
        selectedIndex = amountBinding.itemController.getSelectedIndex();

        if (selectedIndex > -1) {

            String displayAmount = normalizeAmount();

            String selected = amountBinding.itemController.getSelectedValue();

            String currencySymbol;
            // An explicit currency is used as given; only when it is null or empty and an account
            // session exists does the account's currency code supply the symbol.
            if ((currency == null || currency.isEmpty())
                    && DiscountApplication.cacheManager.getAccountSession() != null) {
                currencySymbol = Currency.getCurrencySymbol(DiscountApplication.cacheManager.getAccountSession().getAccountInfoAndBalance().getAccountCurrencyCode());
            } else {
                currencySymbol = Currency.getCurrencySymbol(currency);
            }

            String text;

            // Example: amountText "0012.50" normalizes to "12.50", and with a symbol the subtitle
            // becomes the selected text, a space, the symbol and 12.5 as formatted by
            // formatOptionalCents.
            if (!FormatUtils.isNullOrEmpty(displayAmount)) {
                if (currencySymbol == null || currencySymbol.isEmpty()) {
                    text = selected + " " + FormatUtils.formatOptionalCents(Double.parseDouble(displayAmount));
                } else {
                    text = selected + " " + currencySymbol + FormatUtils.formatOptionalCents(Double.parseDouble(displayAmount));
                }

                comparison = AmountComparison.values()[selectedIndex];
                // The raw text, not the normalized one, is stored as amount; saveState writes it
                // and buildAmountBundle parses it with BigDecimal.
                amount = amountText;

                hasAmount = true;
            } else {
                // An empty amount undoes the choice: the controller returns to
                // initialSelectedIndex (-1) and the subtitle is cleared.
                hasAmount = false;
                selectedIndex = -1;
                resetSelection();
                text = "";
            }

            updateAccessibilityDescription();
            binding.subtitle.setText(text);

        }
    }

    /**
     * Strips leading zeros unless the next character is the decimal point, then trims trailing
     * zeros only while the fraction begins with zero, and drops a final point. Traces: "007" gives
     * "7"; "0.5" stays; "1.00" goes to "1.0", "1." and then "1"; "1.50" stays because its fraction
     * starts with 5; "5." gives "5". A null amountText is returned as null.
     */
    private String normalizeAmount() {
        String result = amountText;
        if (result != null) {
            while (result.startsWith("0") && result.length() > 1
                    && !result.substring(1, 2).equals(".")) {
                result = result.substring(1);
            }

            int pointIndex = result.indexOf(".");

            if (result.length() > 1 && pointIndex != -1) {
                while (!(!result.endsWith("0") || !result.substring(pointIndex + 1).startsWith("0"))) {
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
        }

        return result;
    }

    /**
     * The defaults span 0 to 999999999999999.99, so BIGGER or SMALLER with no amount covers
     * everything; EQUAL puts the same amount at both ends. comparison must be set first, which
     * saveState does just before calling this.
     */
    private Bundle buildAmountBundle() {

        Bundle bundle = new Bundle();
        String from = "0";
        String to = "999999999999999.99";

        switch (comparison) {
            case BIGGER:

                if (amount != null && !amount.isEmpty()) {
                    try {
                        // Adding 0.01 makes the lower bound exclusive; for example "100" gives
                        // 100.01. The sum is exact and written without an exponent.
                        from = new BigDecimal(amount).add(new BigDecimal("0.01")).toPlainString();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case SMALLER:
                if (amount != null && !amount.isEmpty()) {
                    try {
                        // Subtracting 0.01 makes the upper bound exclusive; a null or empty amount
                        // keeps the default upper bound.
                        to = new BigDecimal(amount).subtract(new BigDecimal("0.01")).toPlainString();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case EQUAL:
                to = amount;
                from = amount;
                break;
        }

        // The criteria extras may rename the range keys; when they hold no "fromAmount" or
        // "toAmount" entry, those literal names are used as keys.
        bundle.putString(criteria.getExtras().getString("fromAmount", "fromAmount"), from);
        bundle.putString(criteria.getExtras().getString("toAmount", "toAmount"), to);

        return bundle;
    }

    /**
     * criteria is set on the instance directly, not through the arguments, and must be in place
     * before the view is created because onViewCreated and saveState read it.
     */
    public static AmountSearchFragment newInstance(BaseLobby.SearchCriteria criteria, String currencySymbol) {
        AmountSearchFragment amountSearchFragment = new AmountSearchFragment();
        Bundle args = new Bundle();
        args.putString("currency", currencySymbol);
        amountSearchFragment.setArguments(args);
        amountSearchFragment.criteria = criteria;
        return amountSearchFragment;
    }

    @Override
    protected View createContentView() {
        // Runs from the base onCreateView, after it has stored the inflater and container used
        // here.
        amountBinding = SearchByAmountBinding.inflate(inflater, container, false);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        return amountBinding.getRoot();
    }

    @Override
    public Bundle saveState() {
        Bundle result = new Bundle();
        // State is saved only when a comparison is selected. The comparison is refreshed from the
        // index because buildAmountBundle switches on it, and the index key includes
        // criteria.getFilter() to match what restoreState reads.
        int amountSelectedIndex = amountBinding.itemController.getSelectedIndex();
        if (amountSelectedIndex > -1) {
            comparison = AmountComparison.values()[amountSelectedIndex];
            result.putInt("selected" + criteria.getFilter(), amountSelectedIndex);
            result.putString("amount", amount);
            result.putAll(buildAmountBundle());
        }
        return result;
    }

    @Override
    public void restoreState(Bundle savedState) {
        // The saved text goes back through applyAmount, which rebuilds subtitle, comparison and
        // hasAmount; a missing index key gives -1, and applyAmount then changes nothing.
        amountText = savedState.getString("amount");
        amountBinding.itemController.setSelectedIndex(savedState.getInt("selected" + criteria.getFilter(), -1));
        applyAmount();
    }

    @Override
    public void expand() {
        super.expand();
        // The input is only made visible here; it is configured when a comparison is picked.
        listener.setInputVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title resource comes from the criteria extras and defaults to R.string.Must.
        binding.title.setText(criteria.getExtras().getInt("title", R.string.Must));
        // Attached after super.onViewCreated, whose call to collapse has already reset the
        // selection.
        amountBinding.itemController.setListener(new ComparisonSelectionListener());
    }

    //handles item controller events for operator type
    private class ComparisonSelectionListener implements AdvanceSearchItemControllerView.OnItemSelectedListener {

        @Override
        public void onItemSelected(int index) {

            // Each pick opens the amount input unless suppressInputDialog is set; the flag is
            // cleared after the first selection it meets, so it skips only one.
            if (!suppressInputDialog) {
                showAmountInput();
            }
            suppressInputDialog = false;
        }
    }

    /**
     * Text watcher for amount input
     */
    private class AmountTextWatcher implements TextWatcher {

        String previousText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Captures the text before each change so onTextChanged can roll it back.
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A leading decimal point is rejected by restoring the previous text. previousText is
            // updated before every change, so the text reverts to what was typed.
            if (s != null && s.toString().startsWith(".")) {
                listener.setInputText(previousText);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            onAmountTextChanged(s.toString());
        }
    }

    private void onAmountTextChanged(String amount) {
        if (amount != null && !amount.isEmpty()) {
            amount.startsWith(".");
            amountBinding.itemController.getSelectedIndex();
        }
    }

    private class AmountInputFilter implements InputFilter {

        /**
         * These limits are built into the pattern in filter.
         */
        final int integerDigits;
        final int decimalDigits;

        private AmountInputFilter() {
            integerDigits = 12;
            decimalDigits = 2;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            // The check runs on the text as it would be after the edit, made by splicing the new
            // characters into the current ones.
            final StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            String finalString = builder.toString();

            // Accepts an optional integer part of 1 to 12 digits and an optional point with 0 to 2
            // digits, so "", "123", "123.4" and ".5" match while "123.456" and a 13-digit integer
            // do not.
            if (!finalString.matches("(([0-9]{1})([0-9]{0," + (integerDigits - 1) + "})?)?" + "(\\.[0-9]{0," + decimalDigits + "})?")) {
                // A rejected deletion has an empty source, so returning the removed text keeps it;
                // for example deleting the point from "123456789012.5" would leave 13 integer
                // digits and is refused. A rejected insertion returns "" and adds nothing, and
                // null keeps the edit as typed.
                if (source.length() == 0) {
                    return dest.subSequence(dstart, dend);
                } else {
                    return "";
                }
            }
            return null;
        }
    }

    @Override
    public void collapse() {
        // The base collapse clears the shared input, so the amount is written back into it further
        // down.
        super.collapse();
        if (amountWatcher != null) {
            listener.removeInputWatcher(amountWatcher);
            amountWatcher = null;
        }

        if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
            //give focus to next item in scroll view
            binding.root.post(new Runnable() {
                @Override
                public void run() {
                    binding.root.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            });
        }

        // Without an applied amount the pick is undone; otherwise the controller and input go back
        // to the last applied comparison and amount, dropping any edits that were not applied.
        if (!hasAmount) {
            resetSelection();
        } else {
            amountBinding.itemController.setSelectedIndex(selectedIndex);
            listener.setInputText(amount);
        }
    }
}
