/*
 * Debit-side selector built from linked accounts. The currency options come from the main account
 * entry and its linked accounts. The chosen currency is stored as the account category, and the
 * debit account step is kept only when several accounts share that currency; a currency with a
 * single account is selected as the source account directly.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;

import java.util.ArrayList;
import java.util.HashMap;

class LinkedDebitSelector extends BaseAccountSelector {

    LinkedDebitSelector(Context context, AccountSelectorView view, ForeignExchangeWizardViewModel transferViewModel, LifecycleOwner lifecycleOwner) {
        super(context, view, transferViewModel, lifecycleOwner);
    }

    @Override
    boolean hasSelection() {
        boolean hasSelection = (viewModel.getAccountCategory() != null);
        if (!hasSelection) {
            showNoSelection();
        }

        return hasSelection;
    }

    @Override
    void setOptions(ArrayList<AccountItem> items) {
        viewModel.setCurrencyOptions(items);
    }

    // The debit account step is needed only when the chosen currency has more than one account
    @Override
    void updateSteps() {
        ArrayList<ForeignExchangeWizardLogic.WizardStep> currentSteps = viewModel.getConversionSteps();
        boolean multipleAccounts = countAccounts(ForeignExchangeWizardLogic.AccountSide.Debit) > 1;

        if (multipleAccounts) {
            // The contains check keeps the step from appearing twice. Index 1 places it right
            // after the first step in the list.
            if (!currentSteps.contains(ForeignExchangeWizardLogic.WizardStep.DebitAccount)) {
                currentSteps.add(1, ForeignExchangeWizardLogic.WizardStep.DebitAccount);
            }
        } else {
            // Removing a step that is not in the list leaves the list unchanged.
            currentSteps.remove(ForeignExchangeWizardLogic.WizardStep.DebitAccount);
        }

        viewModel.resetConversionSteps(currentSteps);
    }

    @Override
    String getSelectedCategory() {
        return viewModel.getAccountCategory();
    }

    @Override
    HashMap<String, String> buildAccountMap() {
        HashMap<String, String> accountsMap = new HashMap<>();

        // A null entry leaves the map empty, so no options are offered.
        CALinkedAccountsDetailsData.MainAccountEntry mainAccountEntry = viewModel.getLinkedMainAccountEntry();

        if (null != mainAccountEntry) {
            // The main account goes in first, and the containsKey check keeps it. Its description
            // therefore wins over any linked account with the same currency.
            accountsMap.put(mainAccountEntry.getAccountCurrencySymbol(), mainAccountEntry.getMainAccCurrencyLongDesc());

            for (CALinkedAccountsDetailsData.LinkedAccountEntryClass linkedAccount: mainAccountEntry.getLinkedAccountsBlock().getLinkedAccountEntry()) {
                String currencyIso = linkedAccount.getAccountCurrencySymbol();
                if (!accountsMap.containsKey(currencyIso)) {
                    accountsMap.put(currencyIso, linkedAccount.getCurrencyLongDesc());
                }
            }
        }

        return accountsMap;
    }

    @Override
    void onAccountSelected(String key) {

        // The category must be stored before counting, because countAccounts reads it for the
        // Debit side.
        viewModel.setAccountCategory(key);

        boolean singleAccount = countAccounts(ForeignExchangeWizardLogic.AccountSide.Debit) == 1;
        // For example, if USD has two accounts the count is 2: nothing is chosen here, and
        // updateSteps then adds the debit account step so the user can choose.
        if (singleAccount) {
            ForeignAccount foundAccount = findAccount(key);
            viewModel.setSourceAccount(foundAccount);
        }
    }
}
