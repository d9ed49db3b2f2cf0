/*
 * Fills the two currency cards from the shared view model and records the user's choice. A tap on
 * either card stores a transfer currency, adds the amount step and advances; loadCreditAccount
 * reads that stored value back to pick the card to highlight.
 */
package com.evnovia.discount_business.ui.wizards.internal_foreign_transfer;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.format.FormatUtils;
import com.evnovia.discount_business.data.Foreign.CurrencyDataResponse;
import transfer.recipient.AccountItem;

public class CreditAccountPresenter {
    private final LifecycleOwner lifecycleOwner;
    private final Context context;
    private final CreditAccountView view;
    private final ForeignInternalTransferViewModel viewModel;

    public interface CreditAccountView {
        void setCreditAccount(String accountNickname, String accountCurrency);

        void moveToNextStep();

        void setCurrencyDetails(String currencySymbol, String currencyLongDesc);

        void highlightAccountCard();

        void highlightCurrencyCard();
    }

    public CreditAccountPresenter(Context context, CreditAccountView view, LifecycleOwner lifecycleOwner, ForeignInternalTransferViewModel viewModel) {
        this.context = context;
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
    }

    private void selectAmountStep(String currency) {
        // Added before moving on, so the amount step exists when the host advances.
        viewModel.addItem(InternalForeignTransferPresenter.WizardStep.AmountSelectionStep);
        viewModel.setTransferCurrency(currency);
        view.moveToNextStep();
    }

    public void loadCreditAccount() {
        // The card shows the chosen debit account; both it and the currency info must already be
        // set in the view model.
        AccountItem creditAccount = viewModel.getDebitAccount();
        CurrencyDataResponse currData = viewModel.getCurrencyInfo();
        String accountName = creditAccount.getName();
        String accountCurrency = creditAccount.getCurrency();
        view.setCreditAccount(accountName, accountCurrency);
        String currencySymbol = currData.getCurrencySymbol();
        String currencyLongDesc = currData.getCurrencyDescription();
        view.setCurrencyDetails(currencySymbol, currencyLongDesc);

        String transferCurrency = viewModel.getTransferCurrency();
        if (FormatUtils.hasText(transferCurrency)) {
            // An account tap stores the account name as the transfer currency, so a match means
            // the account card was chosen; any other non-empty value, such as the stored currency
            // symbol, highlights the currency card.
            if (transferCurrency.equals(accountName)) {
                view.highlightAccountCard();
            } else {
                view.highlightCurrencyCard();
            }
        }
    }

    public void resetAmountStep() {
        viewModel.removeItem(InternalForeignTransferPresenter.WizardStep.AmountSelectionStep);
    }

    public void onCreditAccountClicked() {
        selectAmountStep(viewModel.getDebitAccount().getName());
    }

    public void onCurrencyClicked() {
        selectAmountStep(viewModel.getCurrencyInfo().getCurrencySymbol());
    }
}
