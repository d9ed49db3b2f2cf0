/*
 * Shows a foreign account's cash flow, either revenue or expenses. attachActivity keeps the tab as
 * context and lifecycle owner, then observes the view model's cash-flow LiveData. On a result the
 * observer is removed, entries are picked by type code for the current flowType, and an
 * ElreFenAdapter goes to the view. On failure the error is stored for getView. The fragment's tab
 * callback flips flowType and re-observes the same LiveData; it receives the latest value again
 * without a new request, so the list is rebuilt with the other type codes. attachActivity must run
 * before getView or a tab switch, since they use context and lifecycleOwner.
 */
package foreign.lobby;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.inner_lobby_screen.ForeignInnerLobbyScreenItem;
import com.evnovia.discount_business.ui.views.NoResultsView;

import cashflow.CashFlowResponse;

import app.livedata.ResponseHolder;
import app.livedata.ResponseObserver;

import elrefen.ElreFenAdapter;
import elrefen.ElreFenFragment;
import elrefen.ElreFenLobby;

import java.util.ArrayList;
import java.util.List;

public class CashFlowLobbyItem implements ForeignInnerLobbyScreenItem.LobbyContent {

    /**
     * Null until attachActivity; getView and the result listener dereference it.
     */
    private Context context;
    private ForeignAccountViewModel viewModel;
    private LifecycleOwner lifecycleOwner;
    private ForeignInnerLobbyScreenItem.LobbyCallbacks view;
    /**
     * Set only by a failed result; getView reads it to pick the no-results text, and a later
     * success leaves it as it was.
     */
    private BaseResponseData.DiscountResponseError error;
    private ElreFenAdapter adapter;
    /**
     * Starts as Revenue; the fragment's tab callback is the only thing that changes it.
     */
    private ElreFenLobby.FlowType flowType;

    public CashFlowLobbyItem(ForeignAccountViewModel viewModel, ForeignInnerLobbyScreenItem.LobbyCallbacks view) {
        this.viewModel = viewModel;
        this.view = view;
        flowType = ElreFenLobby.FlowType.Revenue;
    }

    /**
     * Items with a null type code are skipped here, as in findByTypeCode.
     */
    private List<CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> filterByTypeCode(List<CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> entries, String type) {
        // Keeps matches in input order; an input with no match gives an empty list, never null.
        // The comparison is an exact, case-sensitive equals.
        List<CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> outcome = new ArrayList<>();
        for (CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem item : entries) {
            if (item.getSubjectTypeCode() != null && item.getSubjectTypeCode().equals(type)) {
                outcome.add(item);
            }
        }
        return outcome;
    }

    private CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem findByTypeCode(List<CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> entries, String type) {
        CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem sum = null;
        for (CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem item : entries) {
            // Skips an item with a null type code; returns the first match, or null when there
            // is none.
            if (item.getSubjectTypeCode() != null && item.getSubjectTypeCode().equals(type)) {
                sum = item;
                break;
            }
        }
        return sum;
    }

    @Override
    public void attachActivity(ActionBannerTab tab) {
        // The tab serves as both the Context for views and strings and the LifecycleOwner for
        // observation.
        context = tab;
        lifecycleOwner = tab;
        view.hideProgress();
        MutableLiveData<ResponseHolder<CashFlowResponse>> observable = viewModel.getCashFlow();
        // The observation is tied to the tab's lifecycle, and the result goes through
        // CashFlowResultListener.
        observable.observe(tab, new CashFlowRequestHandler(new CashFlowResultListener()));
    }

    @Override
    public View getView() {
        // Starts from the general error text and switches only when a stored error has severity
        // code exactly "9"; for example, no error or code "4" keeps the general text.
        String text = context.getString(R.string.general_error);
        if (error != null
                && error.getSeverityCode() != null
                && error.getSeverityCode().equals("9")) {
            text = context.getString(R.string.revenue_expenses_lobby_no_results);
        }
        View view = new NoResultsView.Builder(context)
                .setNoResultText(text)
                .build();
        return view;
    }

    @Override
    public void refresh() {

    }

    @Override
    public ArrayList<BaseLobby.SearchCriteria> getSearchCriteria() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public Fragment getFragment() {
        // Each call makes a new fragment with its own FlowToggleListener; all of them change this
        // item's single flowType.
        return ElreFenFragment.newInstance(new FlowToggleListener());
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    private class CashFlowResultListener implements ResponseObserver.ResultListener<CashFlowResponse> {

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error, CashFlowResponse response) {
            // cashFlowLiveData returns the same instance getCashFlow filled, so this detaches
            // every observer this owner has on it and later posts do not re-run the listener; a
            // tab switch attaches a new one.
            viewModel.cashFlowLiveData().removeObservers(lifecycleOwner);
            CashFlowLobbyItem.this.error = error;
            view.onActionComplete();
        }

        @Override
        public void onSuccess(CashFlowResponse response) {
            viewModel.cashFlowLiveData().removeObservers(lifecycleOwner);
            // Expects the query, its period titles, its subjects block and the entry list to be
            // present; a null at any link in the chain throws.
            CashFlowResponse.CashFlowBody cashFlowQuery = response.getCashFlowQuery();
            CashFlowResponse.CashFlowBody.PeriodSummary periodSummary = cashFlowQuery.getPeriodTitlesBlock();
            List<CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> entries =
                    cashFlowQuery.getSubjectsBlock().getSubjectEntry();
            String itemType;
            String sumType;
            // Revenue looks for item rows "I" and the total row "TI"; Expanses uses "O" and "TO".
            if (flowType == ElreFenLobby.FlowType.Revenue) {
                itemType = "I";
                sumType = "TI";
            } else {
                itemType = "O";
                sumType = "TO";
            }
            // Null when the response has no total row of this type; it is passed to the adapter as
            // is.
            CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem sum
                    = findByTypeCode(entries, sumType);
            List<CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> revenue = filterByTypeCode(entries, itemType);
            // The screen is shown only when at least one item row matches; otherwise
            // onActionComplete is called and no adapter is built.
            if (!revenue.isEmpty()) {
                String debitOrCredit = viewModel.getAccountType();
                adapter = new ElreFenAdapter(context, revenue, periodSummary, flowType, sum, debitOrCredit);
                view.showScreen(adapter);
            } else {
                view.onActionComplete();
            }
        }
    }

    /**
     * Adds nothing beyond passing the listener to the ResponseObserver constructor.
     */
    private class CashFlowRequestHandler extends ResponseObserver<CashFlowResponse> {

        public CashFlowRequestHandler(ResultListener<CashFlowResponse> strongRefListener) {
            super(strongRefListener);
        }
    }

    private class FlowToggleListener implements ElreFenFragment.TabCallback {

        @Override
        public void onExpensesSelected() {
            // Acts only on a real change, so selecting the tab that is already active does
            // nothing.
            if (flowType == ElreFenLobby.FlowType.Revenue) {
                flowType = ElreFenLobby.FlowType.Expanses;
                view.hideProgress();
                // getCashFlow returns its existing LiveData after the first call, so the new
                // observer receives the stored response and rebuilds with the new type codes
                // without another network call.
                viewModel.getCashFlow().observe(lifecycleOwner, new CashFlowRequestHandler(new CashFlowResultListener()));
            }
        }

        @Override
        public void onRevenueSelected() {
            if (flowType == ElreFenLobby.FlowType.Expanses) {
                flowType = ElreFenLobby.FlowType.Revenue;
                view.hideProgress();
                viewModel.getCashFlow().observe(lifecycleOwner, new CashFlowRequestHandler(new CashFlowResultListener()));
            }

        }
    }

    @Override
    public int getSelectedIndex() {
        // This content always reports index 0.
        return 0;
    }
}
