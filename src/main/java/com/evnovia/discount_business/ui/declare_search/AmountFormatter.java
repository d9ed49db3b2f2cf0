package com.evnovia.discount_business.ui.declare_search;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.format.FormatUtils;

import com.evnovia.discount_business.ui.declaresActions.DeclarationsSearchParams;

/**
 * class that checks views of amount filters and keeps the values in the search parameters
 */
public class AmountFormatter {
    private DeclarationsSearchViewModel viewModel;
    private final Context context;
    private final ModeListener listener;
    private LifecycleOwner owner;
    private String normalizedAmount;

    public AmountFormatter(Context context, LifecycleOwner owner, DeclarationsSearchViewModel viewModel, ModeListener listener) {
        this.viewModel = viewModel;
        this.context = context;
        this.owner = owner;
        this.listener = listener;
        // The observer is tied to the owner's lifecycle, so it stops when the fragment's view is
        // destroyed.
        viewModel.getMode().observe(owner, new ModeObserver());
    }

    /**
     * removing unnecessary zeros from amount
     * @param amount amount which should be checked
     */
    private void normalizeDecimal(String amount) {

        String prefix = "";
        if (amount != null) {
            // The first character is the currency prefix, so only the digits after it are checked.
            if (!amount.isEmpty()) {
                prefix = amount.substring(0, 1);
                amount = amount.substring(1);
            }
            // Prefix
            while (amount.startsWith("0") && (amount.length() > 1) && !amount.substring(1, 2).equals(".")) {
                amount = amount.substring(1);
            }

            // Postfix

            boolean breaker = false;
            int index = amount.indexOf(".");
            if (amount.length() > 1 && index != -1) {
                do {
                    // Trailing zeros are removed only while the digit right after the point is
                    // also zero, so "7.00" becomes "7", while "7.50" is left as it is.
                    if (amount.endsWith("0") && amount.substring(index + 1).startsWith("0")) {
                        amount = amount.substring(0, amount.length() - 1);

                    } else {

                        breaker = true;
                    }
                    if (breaker) {
                        break;
                    }
                } while (!amount.endsWith("."));
                if (amount.endsWith(".")) {
                    amount = (amount.substring(0, amount.length() - 1));
                }

            }
        }
        normalizedAmount = amount == null ? null : prefix + amount;
    }

    /**
     * formatting the amount value that will be displayed on the amount label in the filters drawer
     * @param smallerText the amount value in the smaller than section of the amount filter
     * @param equalText the amount value in the equal section of the amount filter
     * @param biggerText the amount value in the bigger than section of the amount filter
     * @param searchParams the search parameters that hold the filter values
     * @return the formatted amount string
     */
    public String formatAmount(String smallerText, String equalText, String biggerText, DeclarationsSearchParams searchParams) {

        String label = null;
        if (hasAnyAmount(biggerText, smallerText, equalText)) {

            normalizeDecimal(biggerText);
            biggerText = normalizedAmount;
            normalizeDecimal(smallerText);
            smallerText = normalizedAmount;
            normalizeDecimal(equalText);
            equalText = normalizedAmount;
            label = buildFilterLabel(biggerText, smallerText, equalText, searchParams);
        }

        return label;
    }

    /**
     * return a boolean which indicate if any field of amount filter is not empty
     * @param biggerText text in bigger than section
     * @param smallerText text in smaller than section
     * @param equalText text in equal to section
     * @return true if any of the fields is not empty
     */
    public boolean hasAnyAmount(String biggerText, String smallerText, String equalText) {
        return ((biggerText != null && !biggerText.equals("")) || (equalText != null && !equalText.equals("")) || (smallerText != null && !smallerText.equals("")));
    }

    /**
     * building the filtering label text and setting the filtering amount into the search parameters
     * @param biggerText text in bigger than section
     * @param smallerText text in smaller than section
     * @param equalText text in equal to section
     * @param searchParams the search parameters that hold the filter values
     * @return a formatted string of the filter
     */
    public String buildFilterLabel(String biggerText, String smallerText, String equalText, DeclarationsSearchParams searchParams) {
        // Expects non-null texts, each either empty or starting with a one-character prefix; the
        // first non-empty one decides, in the order bigger, smaller, equal.
        if (!biggerText.equals("")) {
            String amount = biggerText.substring(1);
            // Values outside 0 to 1E15 leave the search parameters untouched and give a null
            // label.
            if (Double.parseDouble(amount) <= 1E15 && Double.parseDouble(amount) >= 0) {
                // The exact BigDecimal is built from the text, so a value such as 0.1 does not
                // pick up double rounding.
                searchParams.setAmount(FormatUtils.toBigDecimalExact(amount));
                searchParams.setComparison(DeclarationsSearchParams.ComparisonType.Bigger);
                return "\u05d2\u05d3\u05d5\u05dc \u05de-\u20aa" + amount;
            }
        } else if (!smallerText.equals("")) {
            String amount = smallerText.substring(1);
            if (Double.parseDouble(amount) <= 1E15 && Double.parseDouble(amount) >= 0) {
                searchParams.setAmount(FormatUtils.toBigDecimalExact(amount));
                searchParams.setComparison(DeclarationsSearchParams.ComparisonType.Smaller);
                return "\u05e7\u05d8\u05df \u05de-\u20aa" + amount;
            }

        } else if (!equalText.equals("")) {
            String amount = equalText.substring(1);
            if (Double.parseDouble(amount) <= 1E15 && Double.parseDouble(amount) >= 0) {
                searchParams.setAmount(FormatUtils.toBigDecimalExact(amount));
                searchParams.setComparison(DeclarationsSearchParams.ComparisonType.Equal);
                return "\u05e9\u05d5\u05d5\u05d4 \u05dc-\u20aa" + amount;
            }
        }
        return null;
    }

    /**
     * check that the amount input in the editText fields is valid
     * @param input the amount input string in editText fields
     * @return true if it's valid value for amount
     */
    public boolean isValidAmount(String input) {
        boolean isValid = true;
        try {
            if (input != null && !input.isEmpty()) {
                // The shekel prefix is optional here because the watcher checks the text both
                // before and after the prefix is added.
                if (input.substring(0, 1).equals("\u20AA"))
                    input = input.substring(1);
                // Text that is not a number, such as "-" or ".", makes parseDouble throw, and the
                // catch turns that into false.
                double currentNumber = Double.parseDouble(input);
                if (currentNumber > 1E15)
                    isValid = false;
                // At most two decimal places are allowed: "12.34" passes and "12.345" fails. A
                // trailing point such as "12." splits into one part, so it is accepted while the
                // user is typing.
                String[] sides = input.split("\\.");
                if (sides.length == 2) {
                    if (sides[1].length() > 2)
                        isValid = false;
                } else if (sides.length > 2)
                    isValid = false;
            }
        } catch (Throwable e) {
            return false;
        }
        return isValid;
    }

    private class ModeObserver implements Observer<DeclarationsSearchViewModel.SearchMode> {
        @Override
        public void onChanged(DeclarationsSearchViewModel.SearchMode searchMode) {
            // Any mode other than Amount means another filter was opened, so the amount panel is
            // told to collapse.
            if (searchMode != DeclarationsSearchViewModel.SearchMode.Amount)
                listener.onModeChanged();
        }
    }

    public interface ModeListener {
        void onModeChanged();
    }
}
