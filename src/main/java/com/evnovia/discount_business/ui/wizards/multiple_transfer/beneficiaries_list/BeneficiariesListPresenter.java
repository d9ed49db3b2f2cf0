/*
 * Drives the beneficiary picker. It loads the beneficiary list from the cache or, when nothing is
 * cached, from an asynchronous network request, wraps the list in a BeneficiariesAdapter and hands
 * it to the view. It also turns button clicks and search edits into view calls. The view is
 * reached only through the BeneficiariesListView interface, and the adapter's callbacks come back
 * through AdapterCallbacksImpl to update the count, the no-results state and the list.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.beneficiaries_list;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.BeneficiaryEntryBean;
import com.evnovia.discount_business.data.transfers.BeneficiaryListQueryData;
import com.evnovia.discount_business.network.requests.transfers.BeneficiaryListQueryRequest;
import com.evnovia.discount_business.utils.AccessibilityHelper;

import java.util.ArrayList;

public class BeneficiariesListPresenter {
    private BeneficiariesListView view;
    private Context context;
    /**
     * The last list loaded, from the cache or from the network response.
     */
    private com.evnovia.discount_business.data.transfers.BeneficiaryListQueryData queryResult;

    public BeneficiariesListPresenter(Context context, BeneficiariesListView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Calls view.hideKeyboard, which the activity implements as an accessibility click on the
     * header text, and only when accessibility is enabled.
     */
    private void announceIfAccessible() {
        if(AccessibilityHelper.isAccessibilityEnabled(context)) {
            view.hideKeyboard();
        }
    }

    public void addManualBeneficiaries() {
        view.openManualBeneficiaries();
    }

    public void cancel() {
        view.closeScreen();
    }

    /**
     * An empty selection is ignored and the screen stays open.
     */
    public void confirmSelection() {
        ArrayList<BeneficiaryEntryBean> selectedBeneficiaries = view.getSelectedBeneficiaries();

        if (selectedBeneficiaries.size() > 0) {
            view.returnSelectedBeneficiaries(selectedBeneficiaries);
        }
    }

    /**
     * Passes the manual screen's list straight through, without the size check used by
     * confirmSelection.
     */
    public void returnSelection(ArrayList<BeneficiaryEntryBean> beneficiaries) {
        view.returnSelectedBeneficiaries(beneficiaries);
    }

    public TextWatcher createSearchWatcher() {
        return new SearchTextWatcher();
    }

    /**
     * A cached list is used as it is, and an empty one shows the empty state. Otherwise progress
     * is shown and the list is requested for the view's account number, with the outcome arriving
     * in QueryListener.
     */
    public void loadBeneficiaries() {
        queryResult = DiscountApplication.cacheManager.getBeneficiaryList();
        if (queryResult!= null && queryResult.getBeneficiaryListQuery() != null) {
            if(queryResult.getBeneficiaryListQuery().getBeneficiaryBlock().getBeneficiaryEntry().size() == 0) {
                view.showEmptyList();
                announceIfAccessible();
            }
            else {
                BeneficiariesAdapter adapter = new BeneficiariesAdapter(context,
                        queryResult.getBeneficiaryListQuery().getBeneficiaryBlock().getBeneficiaryEntry(), new AdapterCallbacksImpl());
                view.showBeneficiaries(adapter);
                announceIfAccessible();
            }
        }
        else {
            view.showProgress();
            BeneficiaryListQueryRequest request = new BeneficiaryListQueryRequest<>(new QueryListener());
            request.setParams(view.getAccountNumber(),"01","00",null,null,null);
            DiscountApplication.networkManager.sendAsync(request);
        }
    }

    private class AdapterCallbacksImpl implements BeneficiariesAdapter.AdapterCallbacks {
        @Override
        public void onSelectionChanged(int count) {
            view.showBeneficiariesCount(count);
        }

        @Override
        public void onNoResults() {
            view.showNoSearchResults();
        }

        @Override
        public void onResultsAvailable() {
            view.showList();
        }
    }

    /**
     * Both outcomes hide progress; a failure or a response with no entries shows the empty state,
     * and any other response builds a new adapter.
     */
    private class QueryListener implements BeneficiaryListQueryRequest.BeneficiariesListRequestListener {

        @Override
        public void onBeneficiariesListRequestFailed(BaseResponseData.DiscountResponseError response) {
            view.hideProgress();
            view.showEmptyList();
        }

        @Override
        public void onBeneficiariesListRequestListenerRequestReceived(BeneficiaryListQueryData queryData) {
            // The response replaces queryResult before it is checked.
            queryResult = queryData;


            if (queryResult.getBeneficiaryListQuery() != null && queryResult.getBeneficiaryListQuery().getBeneficiaryBlock() != null
                    && queryResult.getBeneficiaryListQuery().getBeneficiaryBlock().getBeneficiaryEntry().size() != 0) {
                BeneficiariesAdapter adapter = new BeneficiariesAdapter(context,
                        queryResult.getBeneficiaryListQuery().getBeneficiaryBlock().getBeneficiaryEntry(), new AdapterCallbacksImpl());
                view.showBeneficiaries(adapter);
            } else {
                view.showEmptyList();
            }

            announceIfAccessible();
            view.hideProgress();
        }
    }

    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        /**
         * Filtering runs once per edit, after the text has changed, with the whole current text as
         * the query.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            if (view != null) {
                view.filterBeneficiaries(editable.toString());
            }
        }
    }

    public interface BeneficiariesListView {
        void showBeneficiariesCount(int count);

        void returnSelectedBeneficiaries(ArrayList<BeneficiaryEntryBean> selectedBeneficiaries);

        void hideKeyboard();

        void closeScreen();

        void openManualBeneficiaries();

        ArrayList<BeneficiaryEntryBean> getSelectedBeneficiaries();

        void showNoSearchResults();

        String getAccountNumber();

        void showBeneficiaries(BeneficiariesAdapter adapter);

        void showEmptyList();

        void filterBeneficiaries(String value);

        void showProgress();

        void hideProgress();

        void showList();
    }
}
