/*
 * Debit-side variant of BaseAccountPresenter: it reports the Debit side, reads the current choice
 * from the view model's source account, and writes each new choice back to it.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;

class DefaultDebitSelector extends BaseAccountPresenter {

    DefaultDebitSelector(Context context, BaseAccountPresenter.AdapterCallback adapterCallback, ForeignExchangeWizardViewModel transferViewModel) {
        super(context, adapterCallback, transferViewModel);
    }

    @Override
    ForeignExchangeWizardLogic.AccountSide getSide() {
        return ForeignExchangeWizardLogic.AccountSide.Debit;
    }

    @Override
    ForeignAccount getSelectedAccount() {
        return viewModel.getSourceAccount();
    }

    @Override
    void onSelectionChanged(ForeignAccount value) {
        viewModel.setSourceAccount(value);
    }

}
