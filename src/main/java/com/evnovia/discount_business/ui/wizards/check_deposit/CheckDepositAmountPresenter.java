/*
 * Drives the amount step of the cheque-deposit wizard: it limits what can be typed into the amount
 * field, echoes each keystroke to the view, and checks a submitted amount against the configured
 * maximum before giving the view a plain decimal string. State arrives through the setters (info,
 * terms, maximum, pending amount, mode) and must be set before the methods that read it;
 * submitAmount in particular parses maxAmount. The info pop-up is built from the stored info and
 * terms, and its close is routed back to the view through InfoFragmentListener.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;

import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.checkDeposit.CheksInfoData;
import com.evnovia.discount_business.data.checkDeposit.CheksTemrsData;

public class CheckDepositAmountPresenter {

    // up to 8 integer digits, optionally followed by up to 2 decimals
    private static final String VALID_CHARS = "([0-9]([0-9]{0,7})?)?(\\.[0-9]{0,2})?";
    private final Context context;
    private final AmountView view;
    private AmountTextWatcher amountWatcher;
    private CheckDepositViewModel viewModel;
    private String maxAmount;
    private String pendingAmount;
    private int mode;
    private CheksInfoData info;
    private CheksTemrsData terms;

    public CheckDepositAmountPresenter(Context context, CheckDepositViewModel viewModel, AmountView view) {
        this.context = context;
        this.viewModel = viewModel;
        this.view = view;
    }

    private void showInfoFragment() {
        view.clearErrors();
        CheckDepositInfoFragment fragment = CheckDepositInfoFragment.newInstance(info, terms, new InfoFragmentListener());
        view.showFragment(fragment);
    }

    /**
     * This only selects a numeric keyboard with a decimal point; the filter from getAmountFilters
     * does the actual validation.
     */
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    public void attachTextWatcher() {
        amountWatcher = new AmountTextWatcher();
        view.attachWatcher(amountWatcher);
    }

    public void onCancelClicked() {
        view.closeWizard();
    }

    /**
     * The button label, the raw amount and a click event go to the view model before any check, so
     * they are recorded even for empty or too-high amounts. Example with maxAmount "10000":
     * "12,500.5" parses to 12500.5 and shows the error, "2,500" gives showValidAmount("2500.0"),
     * and "0" shows neither an error nor a valid amount. A non-numeric text, or a maxAmount that
     * was never set, makes parseDouble throw.
     */
    public void submitAmount(String amount) {
        viewModel.addButtonInfo(context.getString(R.string.continue_action));
        viewModel.addAmountParam(amount);
        viewModel.trackActionClick(context, context.getString(R.string.google_analytics_transfers_actionProcessButtonContinue));

        if (FormatUtils.hasText(amount)) {
            // The character is removed before commas are stripped and the text is parsed.
            amount = amount.replace("\u20aa", "");
            String formattedAmount = FormatUtils.removeCommas(amount);
            double amountValue = Double.parseDouble(formattedAmount);

            if (amountValue > Double.parseDouble(maxAmount)) {
                String error = context.getResources().getString(R.string.high_amount) +
                        " " +
                        Currency.getCurrencySymbol("ILS") +
                        FormatUtils.formatThousandsInteger(maxAmount) +
                        "\n" +
                        context.getResources().getString(R.string.enter_again);
                view.showAmountError(error);
            } else if (amountValue > 0) {
                // BigDecimal.valueOf goes through Double.toString, and toPlainString avoids
                // exponent form, so 10000000.0 becomes "10000000" rather than "1.0E7".
                view.showValidAmount(BigDecimal.valueOf(amountValue).toPlainString());
            }

        } else {
            view.clearErrors();
        }
    }

    public InputFilter[] getAmountFilters() {
        return new InputFilter[]{new AmountInputFilter()};
    }

    public String getPendingAmount() {
        return pendingAmount;
    }

    /**
     * Returns an empty string when no maximum has been set, so the view can show nothing.
     */
    public String getMaxAmountMessage() {
        return FormatUtils.hasText(maxAmount) ? context.getResources().getString(R.string.max_amount) +
                " " +
                Currency.getCurrencySymbol("ILS") +
                FormatUtils.formatThousandsInteger(maxAmount) : "";
    }

    /**
     * Clearing pendingAmount after the push makes later calls do nothing until setPendingAmount is
     * called again.
     */
    public void flushPendingAmount() {
        if (FormatUtils.hasText(pendingAmount)) {
            view.setAmountText(pendingAmount);
            pendingAmount = null;
        }
    }

    /**
     * In mode 1 the amount is not editable (see isAmountEditable), and the view is told to reset
     * it each time the step resumes.
     */
    public void onStepResumed() {
        if (mode == 1) {
            view.resetAmount();
        }
    }

    public boolean isAmountEditable() {
        return mode != 1;
    }

    public void goToInfo() {
        showInfoFragment();
    }

    public void setInfo(CheksInfoData info) {
        this.info = info;
    }

    public void setTerms(CheksTemrsData terms) {
        this.terms = terms;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setPendingAmount(String pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public interface AmountView {
        void closeWizard();

        void resetAmount();

        void clearErrors();

        void showFragment(Fragment fragment);

        void setAmountText(String amount);

        void onFragmentClosed();

        void clearWarning();

        void attachWatcher(AmountTextWatcher watcher);

        void showValidAmount(String amount);

        void setSelection(int amountEntered);

        void showAmountError(String error);
    }

    private class InfoFragmentListener implements CheckDepositInfoFragment.InfoClosedListener {
        @Override
        public void onDone() {
            CheckDepositAmountPresenter.this.view.onFragmentClosed();
        }
    }

    class AmountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke clears the warning, echoes the text to the step's amount view (not
            // the watched input) and shows the continue button: setSelection(0) is
            // host.setContinueButtonVisibility(View.VISIBLE) in CheckDepositAmountFragment.
            view.clearWarning();
            view.setAmountText(s.toString());
            FormatUtils.hasText(s.toString());
            view.setSelection(0);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class AmountInputFilter implements InputFilter {
        final int maxDigits = 8;
        final int maxDecimals = 2;

        /**
         * Builds the text the field would hold after the edit and checks it against VALID_CHARS;
         * returning null keeps the edit, and "" drops the insertion. Example: dest "123.4" plus a
         * typed "5" gives "123.45", which is accepted; another "6" gives "123.456", which is
         * rejected. The pattern also matches an empty result, so the field can be cleared.
         */
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = "";
            result += dest.toString().substring(0, dstart);
            result += source.subSequence(start, end).toString();
            result += dest.toString().substring(dend, dest.toString().length());

            if (!result.matches(VALID_CHARS)) {
                // For a deletion, returning the replaced span of dest puts it back: deleting the
                // dot from "12345678.5" would leave nine digits, so the dot stays.
                if (source.length() == 0) {
                    return dest.subSequence(dstart, dend);
                } else {
                    return "";
                }
            }

            // A lone "." matches the pattern because the integer part is optional, so a leading
            // dot is refused here.
            if (result.startsWith(".")) return "";
            return null;
        }
    }
}
