package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.Foreign.ForeignMaxAmountResponse;
import com.evnovia.discount_business.network.requests.Foreign.ForeignInternalTransferMaxAmountRequest;

import app.format.FormatUtils;
import transfer.recipient.AccountItem;

import java.math.BigDecimal;

/**
 * Drives the amount step of the internal foreign transfer: shows the debit account and the
 * transfer currency, asks the server for the largest amount allowed for this transfer, and checks
 * the typed amount against it before the wizard moves on to the purpose step.
 */
public class AmountPresenter {

    public interface AmountView {
        void showAmountLoading();

        int getStepIndex();

        void hideAmountProgress();

        void closeWizard();

        void setSummaryText(String summaryText);

        void showMaxError();

        void setAmountColor(int color);

        void setErrorVisibility(int visibility);

        void setAccountName(String accountName);

        void setCurrencyCodes(String foreignCode, String localCode);

        void setTitle(String title);

        void moveToNextStep();

        void setHeaderText(String title);

        void resetAmount();

        void removeAmountWatcher(AmountTextWatcher amountWatcher);

        void addAmountWatcher(AmountTextWatcher amountWatcher);

        void setAmountHint(String currencySymbol);

        void setAmount(String amount);

        void showError(String message);

        void setAmountPrompt(int amountHint);
    }

    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final AmountView view;
    private final ForeignInternalTransferViewModel viewModel;
    private AmountTextWatcher amountWatcher;
    private String savedAmount;

    public AmountPresenter(Context context, LifecycleOwner lifecycleOwner, AmountView view, ForeignInternalTransferViewModel viewModel) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        this.viewModel = viewModel;
    }

    /**
     * Fills the card with the debit account and the transfer currency; the maximum amount follows
     * when its request answers.
     */
    public void loadDetails() {
        AccountItem debitAccount = viewModel.getDebitAccount();
        String transferCurrency = viewModel.getTransferCurrency();
        view.setHeaderText(context.getString(R.string.amount2));
        view.setAmountPrompt(R.string.enter_amount);
        view.setAmountHint(Currency.getCurrencySymbol(transferCurrency));
        if (debitAccount != null) {
            view.setAccountName(debitAccount.getName());
            view.setCurrencyCodes(debitAccount.getAvailableBalance(), debitAccount.getBalance());
            view.setSummaryText(debitAccount.getAccountNumber());
        }
        if (FormatUtils.hasText(viewModel.getTransferAmount())) {
            view.setAmount(viewModel.getTransferAmount());
        }
    }

    /**
     * Asks for the maximum amount of this transfer. Until it answers the amount cannot be checked,
     * so the loading state stays on. The purposes the next step lists are loaded with it.
     */
    public void startTransfer() {
        view.showAmountLoading();
        viewModel.requestMaxAmount(new MaxAmountListener());
        viewModel.loadPurposes();
    }

    public InputFilter[] createAmountFilters() {
        return new InputFilter[]{new AmountInputFilter()};
    }

    /**
     * The watcher is made once and kept, so removing it later removes the same instance.
     */
    public void attachAmountWatcher() {
        if (amountWatcher == null) {
            amountWatcher = new AmountTextWatcher();
        }
        view.addAmountWatcher(amountWatcher);
        if (FormatUtils.hasText(savedAmount)) {
            view.setAmount(savedAmount);
        }
    }

    public void setSavedAmount(String amount) {
        savedAmount = amount;
    }

    /**
     * Drops the watcher and the typed amount, so a later attach starts clean.
     */
    public void restart() {
        if (amountWatcher != null) {
            view.removeAmountWatcher(amountWatcher);
            amountWatcher = null;
        }
        savedAmount = null;
    }

    /**
     * The amount watcher, and with it the keyboard listener, is attached again a moment after the
     * step pauses, once the step change has settled.
     */
    public void delayedShowKeyboard() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                attachAmountWatcher();
            }
        }, 200);
    }

    /**
     * An empty amount, or one above the maximum the server allowed, shows an error and keeps the
     * step. A valid amount is stored and the purpose step is added after it.
     */
    public void submitAmount(String text) {
        String amount = FormatUtils.removeCommas(text == null ? "" : text.trim());
        if (!FormatUtils.hasText(amount) || new BigDecimal(amount).signum() <= 0) {
            viewModel.setAmountValid(false);
            view.showError(context.getString(R.string.must_enter_amount));
            return;
        }
        BigDecimal maxAmount = getMaxAmount();
        if (maxAmount != null && new BigDecimal(amount).compareTo(maxAmount) > 0) {
            viewModel.setAmountExceeded(true);
            viewModel.setAmountValid(false);
            view.showMaxError();
            view.showError(context.getString(R.string.max_amount_err, FormatUtils.formatAmount(maxAmount.toPlainString())));
            return;
        }
        viewModel.setAmountExceeded(false);
        viewModel.setAmountValid(true);
        viewModel.setTransferAmount(amount);
        viewModel.addItem(InternalForeignTransferPresenter.WizardStep.PurposeSelectionStep);
        view.moveToNextStep();
    }

    /**
     * Null while the maximum is unknown, in which case any amount passes this check and the
     * server decides.
     */
    private BigDecimal getMaxAmount() {
        ForeignMaxAmountResponse limits = viewModel.getLimitsData();
        if (limits == null || limits.getForeignInternalTransferMaxAmount() == null) {
            return null;
        }
        return limits.getForeignInternalTransferMaxAmount().getMaxAmountAllowedForThisTransfer();
    }

    private class MaxAmountListener implements ForeignInternalTransferMaxAmountRequest.ForeignInternalTransferMaxAmountRequestListenr {
        @Override
        public void onSuccess(ForeignMaxAmountResponse data) {
            viewModel.setLimitsData(data);
            view.hideAmountProgress();
            BigDecimal maxAmount = getMaxAmount();
            if (maxAmount != null) {
                view.setTitle(context.getString(R.string.max_amount) + " " + FormatUtils.formatAmount(maxAmount.toPlainString()));
            }
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            view.hideAmountProgress();
            view.showError(error.getMsgText());
        }
    }

    /**
     * Hides an earlier error as soon as the amount changes.
     */
    public class AmountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            view.setErrorVisibility(View.INVISIBLE);
            savedAmount = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Digits with an optional decimal point and at most two decimals, e.g. "1250.75".
     */
    private static class AmountInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            if (!result.matches("([0-9]{0,10})(\\.[0-9]{0,2})?")) {
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    }
}
