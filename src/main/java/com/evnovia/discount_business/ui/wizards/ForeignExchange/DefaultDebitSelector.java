package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;

/**
 * Debit selector that reads and writes the debit account on the view model directly.
 */
class DefaultDebitSelector extends AccountSelectionPresenter {

    DefaultDebitSelector(Context context, AccountSelectionFragment.AdapterCallback adapterCallback, ForeignExchangeWizardViewModel transferViewModel) {
        super(context, adapterCallback, transferViewModel);
    }

    @Override
    ForeignExchangeWizardLogic.AccountSide getAccountSide() {
        return ForeignExchangeWizardLogic.AccountSide.Debit;
    }

    @Override
    ForeignAccount getCurrentAccount() {
        return viewModel.getDebitAccount();
    }

    @Override
    void setCurrentAccount(ForeignAccount value) {
        viewModel.setDebitAccount(value);
    }

}
