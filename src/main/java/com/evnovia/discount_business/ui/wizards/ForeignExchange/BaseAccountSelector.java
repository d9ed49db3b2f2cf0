/*
 * Builds a sorted list of currency options for a foreign-exchange wizard step and reacts when the
 * user picks one. populate asks the subclass for a currency-to-description map, turns it into
 * items sorted by priority and then key, passes them to setOptions, and installs a new
 * CurrencyOptionsAdapter on the view. A tap runs the subclass's onAccountSelected, then
 * updateSteps, then tells the view the selection is done. The helpers look up and count accounts
 * in the view model's account list by currency code.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseAccountSelector {

    protected Context context;
    protected AccountSelectorView view;
    protected ForeignExchangeWizardViewModel viewModel;
    protected LifecycleOwner lifecycleOwner;
    protected RecyclerView.Adapter adapter;

    public interface AccountSelectorView {
        void showSelectionError();
        void setAdapter(RecyclerView.Adapter adapter);
        void dismissProgress();
        void onSelectionDone();
        void hideProgress();
        int getStepId();
        void showProgress();
        void showContent();
    }

    public static class AccountItem extends CurrencyListAdapter.ListItem {
        private String value;
        private String key;
        private int priority;

        AccountItem(String key, String value, int priority) {
            this.key = key;
            this.value = value;
            this.priority = priority;
        }

        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Order matters: onAccountSelected runs first so that updateSteps sees the newly stored
     * choice. In LinkedDebitSelector, for example, the step count depends on the account category
     * that onAccountSelected writes.
     */
    private class ItemSelectionCallback implements CurrencyOptionsAdapter.CurrencySelectedListener {

        @Override
        public void onCurrencySelected(String key) {
            onAccountSelected(key);
            updateSteps();
            view.onSelectionDone();
        }
    }


    abstract boolean hasSelection();
    abstract void setOptions(ArrayList<AccountItem> items);
    abstract void updateSteps();
    abstract String getSelectedCategory();
    abstract HashMap<String, String> buildAccountMap();
    abstract void onAccountSelected(String key);

    BaseAccountSelector(Context context, AccountSelectorView view, ForeignExchangeWizardViewModel transferViewModel, LifecycleOwner lifecycleOwner) {
        this.view = view;
        this.context = context;
        viewModel = transferViewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    // ILS, USD and EUR are listed first, in that order; all other currencies follow
    protected int getPriority(String iso) {
        // Any code that is not one of the three cases keeps 4. A null iso throws
        // NullPointerException, because Java cannot switch on a null String.
        int priority = 4;
        switch (iso) {
            case "ILS": priority = 1;
                break;
            case "USD": priority = 2;
                break;
            case "EUR": priority = 3;
                break;
        }
        return priority;
    }

    private void sortItems(ArrayList<AccountItem> toSort) {

        Collections.sort(toSort, new Comparator<AccountItem>() {
            @Override
            public int compare(AccountItem o1, AccountItem o2) {
                String item1Key = o1.key;
                String item2Key = o2.key;
                int item1p = o1.priority;
                int item2p = o2.priority;

                // Lower priority sorts first, and equal priorities fall back to String order. For
                // example, GBP and JPY both get 4, so they follow EUR as GBP, then JPY. Only codes
                // outside the three named ones can tie, because map keys are unique.
                return (item1p > item2p) ? 1 : (item1p < item2p) ? -1 : item1Key.compareTo(item2Key);
            }
        });
    }

    protected ArrayList<AccountItem> buildItems(HashMap<String, String> forSort) {

        ArrayList<AccountItem> accountItems = new ArrayList<>();
        // HashMap iteration order is unspecified, so the items come out in arbitrary order until
        // sortItems runs.
        for (Map.Entry<String, String> entry : forSort.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            int priority = getPriority(key);

            AccountItem accountItem = new AccountItem(key, value, priority);
            accountItems.add(accountItem);
        }

        sortItems(accountItems);

        return accountItems;
    }

    /**
     * The loop does not stop at a match, so the last account with this currency code wins. It
     * returns null when no account matches.
     */
    ForeignAccount findAccount(String key) {

        ForeignAccount found = null;

        for (ForeignAccount account : viewModel.getAccountList() ) {
            if (account.getCurrencyCode().equals(key)) {
                found = account;
            }

        }
        return found;
    }

    /**
     * Debit matches accounts against the stored account category, and Credit matches them against
     * the selected account id. The result drives step decisions: for example, a count above one
     * makes LinkedDebitSelector add the debit account step.
     */
    int countAccounts(ForeignExchangeWizardLogic.AccountSide side) {

        int counter = 0;
        String currencyCode = "";

        switch (side) {
            case Debit:
                currencyCode = viewModel.getAccountCategory();
                break;

            case Credit:
                currencyCode = viewModel.getSelectedAccountId();
                break;
        }

        for (ForeignAccount account : viewModel.getAccountList() ) {
           if (account.getCurrencyCode().equals(currencyCode))
               counter++;
        }
        return counter;
    }

    /**
     * A new adapter replaces the previous one on every call. The subclass gets the same item list
     * that backs the adapter, and the current category goes to the adapter with the items.
     */
    public void populate() {

        HashMap<String, String> accountsMap = buildAccountMap();
        ArrayList<AccountItem> items = buildItems(accountsMap);

        setOptions(items);


        String category = getSelectedCategory();
        adapter = new CurrencyOptionsAdapter(items, new ItemSelectionCallback(), category, context);
        view.setAdapter(adapter);
    }


    protected void showNoSelection() {
        view.showSelectionError();
    }
}
