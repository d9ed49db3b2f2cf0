/*
 * Sets up a searchable selection screen from the extras that openBankList and openBranchList put
 * into the intent: input type, title, item list, and whether the keyboard opens at once. The list
 * goes into a BeneficiarySearchAdapter whose selection handler reports the picked item to the
 * view, and changes to the search text filter that adapter. With null extras nothing is
 * configured, so no adapter is set.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;

import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

public class SelectionListPresenter {

    private final Context context;
    private final SelectionListView view;
    /**
     * Read from the extras; onShow opens the keyboard only when this is true, which openBranchList
     * sets and openBankList does not.
     */
    private boolean keyboardTop;

    public SelectionListPresenter(Context context, SelectionListView view, Bundle extras) {
        this.context = context;
        this.view = view;
        initFromBundle(extras);
    }

    private void showOfflineMessage() {
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            view.showOfflineMessage();
        }
    }


    private void initFromBundle(Bundle extras) {
        if (extras != null) {
            // These keys must match those written by ManualBeneficiariesPresenter; a missing
            // "intype" reads as 0.
            int inputType = extras.getInt("intype");
            view.setInputType(inputType);
            view.setupSearchField();
            ArrayList<String> list = extras.getStringArrayList("list");
            String title = extras.getString("title");
            keyboardTop = extras.getBoolean("keyboardTop");
            view.setTitle(title);
            BeneficiarySearchAdapter adapter = new BeneficiarySearchAdapter(
                    context,
                    list,
                    new ItemSelectionHandler());
            view.setAdapter(adapter);
            showOfflineMessage();
        }
    }

    public void onClearClicked() {
        view.clearSearchText();
    }

    public void onSearchOpened() {
        view.showSearchField();
    }

    /**
     * Each time the screen shows, the search field is reset and the list is shown.
     */
    public void onShow() {
        view.resetSearchField();
        view.showList();
        if (keyboardTop) {
            view.showKeyboard();
        }
    }

    public void onSearchTextChanged(Editable editable) {
        final String searchText = editable.toString();
        final BeneficiarySearchAdapter adapter = view.getAdapter();
        // The adapter is null when no extras were given, so filtering is skipped, but the view
        // still receives the text.
        if (adapter != null) {
            adapter.filter(searchText);
            adapter.notifyDataSetChanged();
        }
        view.onSearchTextUpdated(searchText);
    }

    public void onBackPressed() {
        view.hideSearch();
    }

    private class ItemSelectionHandler implements BeneficiarySearchAdapter.ItemSelectionListener {
        @Override
        public void onItemSelected(String item) {
            // Every selection, from the bank list and the branch list alike, goes through
            // onBranchSelected.
            view.onBranchSelected(item);
        }
    }

    public interface SelectionListView {
        void setupSearchField();

        void setInputType(int inputType);

        void setTitle(String title);

        void showList();

        void showKeyboard();

        void showOfflineMessage();

        void setAdapter(BeneficiarySearchAdapter adapter);

        void onBranchSelected(String item);

        void showSearchField();

        void hideSearch();

        void onSearchTextUpdated(String searchText);

        void resetSearchField();

        void clearSearchText();

        BeneficiarySearchAdapter getAdapter();
    }
}
