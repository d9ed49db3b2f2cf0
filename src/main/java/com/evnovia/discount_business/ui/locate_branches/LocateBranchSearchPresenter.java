/*
 * Runs the branch search screen. Construction initializes the views and shows the branch list that
 * the map screen put in the application cache, and each query change filters that adapter. Picking
 * a branch writes it back to the cache and finishes with a result code for the map screen.
 */
package com.evnovia.discount_business.ui.locate_branches;

import android.content.Context;
import android.content.Intent;

import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.locate_branches.BranchList;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

class LocateBranchSearchPresenter {

    private final SearchView view;
    private final Context context;
    private final boolean isOffline;

    /**
     * Loading runs inside the constructor, so the view must be ready for initViews and setAdapter
     * when this object is created.
     */
    public LocateBranchSearchPresenter(Context context, SearchView view, boolean isOffline) {
        this.context = context;
        this.view = view;
        this.isOffline = isOffline;
        loadBranches();
    }

    public interface SearchView {
        void clearSearch();

        void showNoResults();

        void setSearchButton(int imageId, boolean clickable);

        void hideNoResults();

        BranchListAdapter getAdapter();

        void setAdapter(BranchListAdapter adapter);

        void onAccessibilityEnabled();

        void initViews();

        void finish();

        void setResult(int resultCode, Intent intent);
    }

    private class SearchBranchClickListener implements BranchListAdapter.BranchAdapterListener {

        @Override
        public void onBranchSelected(BranchList.Branch branch) {
            // The result codes must match those checked in
            // LocateBranchMapPresenter.onActivityResult: 270 selects a marker, 720 opens details.
            finishWithBranch(branch, 270);
        }

        @Override
        public void onBranchAction(BranchList.Branch branch) {
            finishWithBranch(branch, 720);
        }
    }

    /**
     * The branch travels through the application cache; the result intent carries no extras.
     */
    private void finishWithBranch(BranchList.Branch branch, int resultCode) {
        DiscountApplication.cacheManager.setSearchResult(branch);
        Intent intent = new Intent();
        view.setResult(resultCode, intent);
        view.finish();
    }

    /**
     * With text the button shows the delete icon and is clickable; with an empty query it shows
     * the search icon and is not clickable.
     */
    private void updateClearButton(String query) {
        boolean hasText = FormatUtils.hasText(query);
        int buttonImage = hasText ? R.drawable.delete_small : R.drawable.branch_search_icon;
        view.setSearchButton(buttonImage, hasText);
    }

    public void onClearClicked() {
        view.clearSearch();
    }

    /**
     * With no adapter yet, only the button is updated; otherwise the adapter is filtered and
     * redrawn, and the no-results message follows whether the filtered list is empty.
     */
    public void onQueryChanged(String query) {
        updateClearButton(query);
        BranchListAdapter adapter = view.getAdapter();
        if (adapter != null) {
            adapter.filter(query);
            adapter.notifyDataSetChanged();

            if (adapter.isFilteredEmpty()) {
                view.showNoResults();
            } else {
                view.hideNoResults();
            }
        }
    }

    /**
     * Tells the view when accessibility is enabled.
     */
    private void checkConnection() {
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            view.onAccessibilityEnabled();
        }
    }

    private void loadBranches() {
        view.initViews();
        ArrayList<BranchList.Branch> branches = DiscountApplication.cacheManager.getSearchBranches();
        BranchListAdapter adapter = new BranchListAdapter(branches, context, new SearchBranchClickListener(), isOffline);
        view.setAdapter(adapter);
        checkConnection();
    }
}
