/*
 * Credit-side account presenter: it lists the accounts whose currency matches the view model's
 * selected id, and reads and writes the user's pick as the view model's destination account.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;

class CreditAccountPresenter extends BaseAccountPresenter {
    CreditAccountPresenter(Context context, AccountSelectionFragment.AccountListCallback callback, ForeignExchangeWizardViewModel viewModel) {
        super(context, callback, viewModel);
    }

    @Override
    ForeignAccount getSelectedAccount() {
        return viewModel.getDestinationAccount();
    }

    @Override
    void onSelectionChanged(ForeignAccount selected) {
        viewModel.setDestinationAccount(selected);
    }

    @Override
    ForeignExchangeWizardLogic.AccountSide getSide() {
        return ForeignExchangeWizardLogic.AccountSide.Credit;
    }
}
