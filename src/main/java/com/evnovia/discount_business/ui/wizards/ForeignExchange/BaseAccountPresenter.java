/*
 * Shared base for the account-list presenters. It filters the view model's account list down to
 * one currency and wraps the result in a ForeignAccountAdapter with the stored selection already
 * marked. It then hands the adapter to the callback. Subclasses supply the side and say where the
 * selected account is read and written. Clicks come back through SelectionHandler, which stores
 * the new choice and redraws the list.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;

import java.util.ArrayList;

public abstract class BaseAccountPresenter {
    protected Context context;
    protected AdapterCallback callback;
    protected ForeignExchangeWizardViewModel viewModel;
    protected ForeignAccountAdapter adapter;

    BaseAccountPresenter(Context context, AdapterCallback callback, ForeignExchangeWizardViewModel viewModel) {
        this.callback = callback;
        this.context = context;
        this.viewModel = viewModel;
    }

    abstract ForeignAccount getSelectedAccount();

    abstract void onSelectionChanged(ForeignAccount selected);

    /**
     * Keeps, in their original order, the accounts whose currency code equals the side's key: for
     * Debit the view model's account category, for Credit its selected account id. For example,
     * codes USD, EUR, USD with key USD give the first and third accounts. A null key matches
     * nothing, because equals is called on each account's code.
     */
    private ArrayList<ForeignAccount> filterAccounts(ForeignExchangeWizardLogic.AccountSide side) {
        ArrayList<ForeignAccount> allAccounts = viewModel.getAccountList();
        ArrayList<ForeignAccount> filteredAccounts = new ArrayList<ForeignAccount>();

        String currencyCode = "";

        switch (side) {
            case Debit:
                currencyCode = viewModel.getAccountCategory();
                break;
            case Credit:
                currencyCode = viewModel.getSelectedAccountId();
                break;
        }

        for (ForeignAccount account : allAccounts)
            if (account.getCurrencyCode().equals(currencyCode)) {
                // add to filtered list
                filteredAccounts.add(account);
            }
        return filteredAccounts;
    }

    abstract ForeignExchangeWizardLogic.AccountSide getSide();

    boolean isAccountSelected() {
        // Needs populateAccounts to have created the adapter first.
        if (adapter.hasSelectedAccount()) {
            return true;
        }
        return false;
    }

    public void populateAccounts() {
        ArrayList<ForeignAccount> accounts = filterAccounts(getSide());
        adapter = new ForeignAccountAdapter(accounts, new SelectionHandler(), context);
        // Marks the stored choice before the callback hands the adapter out, so the first draw
        // already shows it.
        ForeignAccount selected = getSelectedAccount();
        if (selected != null) {
            adapter.setSelectedAccount(selected);
        }
        callback.onAdapterReady(adapter);
    }

    interface AdapterCallback {
        void onAdapterReady(ForeignAccountAdapter adapter);
    }

    private class SelectionHandler implements ForeignAccountAdapter.AccountSelectionListener {
        @Override
        public void onAccountSelected(ForeignAccount account) {
            ForeignAccount selected = getSelectedAccount();
            // Clicking the account that is already selected does nothing. Otherwise the subclass
            // stores the new choice, the adapter is told, and the whole list is redrawn so the old
            // row loses its mark.
            if (selected == null || !selected.equals(account)) {
                onSelectionChanged(account);
                adapter.setSelectedAccount(account);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
