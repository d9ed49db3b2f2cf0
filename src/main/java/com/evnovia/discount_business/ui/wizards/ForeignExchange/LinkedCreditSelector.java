/*
 * Credit-side currency selector built on the view model's linked-accounts data. buildAccountMap
 * offers each currency of the main account and its linked accounts once, leaving out the debit
 * currency. A choice is stored as the view model's selected id. When exactly one Credit account
 * matches, that account also becomes the destination account. updateSteps removes the
 * account-creation steps and keeps a CreditAccount step only when more than one Credit account
 * exists.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;

import java.util.ArrayList;
import java.util.HashMap;

public class LinkedCreditSelector extends BaseAccountSelector {
    LinkedCreditSelector(Context context, AccountSelectorView view, ForeignExchangeWizardViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(context, view, viewModel, lifecycleOwner);
    }

    @Override
    HashMap<String, String> buildAccountMap() {
        HashMap<String, String> currencyMap = new HashMap<String, String>();
        CALinkedAccountsDetailsData.MainAccountEntry mainAccount = viewModel.getLinkedMainAccountEntry();
        String debitCurrency = viewModel.getAccountCategory();
        // The main account's currency is offered only when it differs from the debit currency.
        if (!mainAccount.getAccountCurrencySymbol().equals(debitCurrency)) {
            currencyMap.put(mainAccount.getAccountCurrencySymbol(), mainAccount.getMainAccCurrencyLongDesc());
        }

        // A null linked block means only the main account is considered.
        if (mainAccount.getLinkedAccountsBlock() != null) {
            for (CALinkedAccountsDetailsData.LinkedAccountEntryClass linked : mainAccount.getLinkedAccountsBlock().getLinkedAccountEntry()) {
                String currencySymbol = linked.getAccountCurrencySymbol();
                // Keeps the first description seen for each symbol. Example: debit USD, main EUR,
                // and linked USD, GBP and EUR give EUR and GBP. HashMap keeps no order for them.
                if (!currencyMap.containsKey(currencySymbol) && !currencySymbol.equals(debitCurrency)) {
                    currencyMap.put(currencySymbol, linked.getCurrencyLongDesc());
                }
            }
        }
        return currencyMap;
    }

    @Override
    String getSelectedCategory() {
        return viewModel.getSelectedAccountId();
    }

    @Override
    boolean hasSelection() {
        // A null id counts as no selection, and the error is shown before false is returned.
        boolean valid = (viewModel.getSelectedAccountId() != null);
        if (!valid)
            showNoSelection();
        return valid;
    }

    @Override
    void onAccountSelected(String newId) {
        viewModel.setSelectedAccountId(newId);
        // With exactly one Credit account, updateSteps removes the CreditAccount step, so that
        // account is set as the destination here. With zero accounts, nothing is set.
        boolean needsManualAccount = (countAccounts(ForeignExchangeWizardLogic.AccountSide.Credit) == 1);
        if (needsManualAccount) {
            ForeignAccount model = findAccount(newId);
            viewModel.setDestinationAccount(model);
        }
    }

    @Override
    void setOptions(ArrayList<AccountItem> model) {
        viewModel.setSecondaryCurrencyOptions(model);
    }

    @Override
    void updateSteps() {
        ArrayList<ForeignExchangeWizardLogic.WizardStep> steps = viewModel.getConversionSteps();
        int creditCount = countAccounts(ForeignExchangeWizardLogic.AccountSide.Credit);
        // remove drops only the first match and ignores steps that are absent.
        steps.remove(ForeignExchangeWizardLogic.WizardStep.AccountCreation);
        steps.remove(ForeignExchangeWizardLogic.WizardStep.CreationSummary);

        if (creditCount > 1) {
            if (!steps.contains(ForeignExchangeWizardLogic.WizardStep.CreditAccount)) {
                // Inserted at index 3, which needs at least three remaining steps or ArrayList
                // throws IndexOutOfBoundsException. For example, steps A, B, C, D become A, B, C,
                // CreditAccount, D. The contains check keeps the step from being added twice.
                steps.add(3, ForeignExchangeWizardLogic.WizardStep.CreditAccount);
            }
        } else {
            steps.remove(ForeignExchangeWizardLogic.WizardStep.CreditAccount);
        }

        viewModel.resetConversionSteps(steps);
    }
}
