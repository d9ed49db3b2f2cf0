/*
 * Lobby screen that shows an account balance header and a revenue or expense cash-flow list.
 * onShown starts observing two view-model streams. Each result arrives through a ResultListener,
 * which records a request status in a shared field and then calls updateView. updateView acts on
 * the view only when the pair of statuses matches one of its cases: header plus list, an empty
 * view or a no-results view. A child fragment switches flowType between revenue and expenses. Each
 * switch shows loading and observes the cash-flow stream again, and showCashFlow builds its
 * adapter from the subject codes of the current flowType.
 */
package elrefen;

import static com.evnovia.discount_business.network.DSNetworkManager.RequestStatusEnum.RequestFail;
import static com.evnovia.discount_business.network.DSNetworkManager.RequestStatusEnum.RequestNotSent;
import static com.evnovia.discount_business.network.DSNetworkManager.RequestStatusEnum.RequestSuccess;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.DSNetworkManager.RequestStatusEnum;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.views.NoResultsView;

import app.cashflow.FinancialSummaryViewModel;
import cashflow.CashFlowResponse;
import app.livedata.ResponseObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ElreFenLobby extends BaseLobby {

    private FinancialSummaryViewModel viewModel;


    private LifecycleOwner lifecycleOwner;
    private FlowType flowType;
    private Context context;
    private AccountInfoObserver accountInfoObserver;
    private CashFlowObserver cashFlowObserver;

    /**
     * Each status starts at RequestNotSent and is set only by its matching listener. updateView
     * reads the two statuses as a pair.
     */
    private RequestStatusEnum accountStatus;
    private RequestStatusEnum cashFlowStatus;

    private AccountBalanceResponse.AccountInfoAndBalance accountInfo;
    private CashFlowResponse cashFlowResponse;
    private ElreFenAdapter cashFlowAdapter;
    /**
     * Set only by CashFlowListener.onFail and kept afterwards. updateView checks its severity
     * code.
     */
    private BaseResponseData.DiscountResponseError responseError;


    /**
     * Selects the subject codes that showCashFlow uses; the constructor starts it at Revenue.
     */
    public enum FlowType{
        Revenue,
        Expanses,
    }

    public ElreFenLobby(Context context, LifecycleOwner lifecycleOwner, FinancialSummaryViewModel viewModel, LobbyHost host) {
        super(host);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        accountStatus = RequestNotSent;
        cashFlowStatus = RequestNotSent;
        // Both observers are built once and reused, so every later observe call passes the same
        // instances.
        accountInfoObserver = new AccountInfoObserver(new AccountInfoListener());
        cashFlowObserver = new CashFlowObserver(new CashFlowListener());
        flowType = FlowType.Revenue;
    }

     private List<CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> filterSubjects(List<CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> entryList, String filter) {
        ArrayList<CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> filtered_entry_list = new ArrayList<>();
        for (CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem item : entryList ){
            if (item.getSubjectTypeCode() != null) {
                if (item.getSubjectTypeCode().equals(filter)) {
                    filtered_entry_list.add(item);
                }
            }
        }
        return filtered_entry_list;
    }


    /**
     * Linear search that returns the first entry whose code equals subject_id, or null when none
     * matches. Calling equals on subject_id passes over entries with a null code without an
     * explicit check, but subject_id itself must be non-null.
     */
    private CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem findSubject(List<CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> entryList, String subject_id){
        CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem foundItem = null;
        for (CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem item : entryList ){
            if (subject_id.equals(item.getSubjectTypeCode())) {
                foundItem = item;
                break;
            }
        }
        return foundItem;
    }

    /**
     * Runs after every listener update and hides loading each time. Both requests succeeding shows
     * the header and the list. An account failure, once the cash-flow request has finished either
     * way, shows no results and returns early. An account success with a cash-flow failure shows
     * the empty view when the stored severity code is "9", and the no-results view otherwise. Any
     * other pair, such as one request still RequestNotSent, changes only the second amount text.
     */
    private void updateView(){
        host.hideLobbyLoading();
        if(accountStatus == RequestSuccess && cashFlowStatus == RequestSuccess){
            showAccountHeader(accountInfo);
            showCashFlow(cashFlowResponse);
        }else if (accountStatus == RequestFail && (cashFlowStatus == RequestSuccess || cashFlowStatus == RequestFail)){
            host.showLobbyNoResults();
            host.setSecondAmount(context.getResources().getString(R.string.no_future_movements));
            return;
        }else if (accountStatus == RequestSuccess && cashFlowStatus == RequestFail && responseError!= null && responseError.getSeverityCode() != null && responseError.getSeverityCode().equals("9")){
            host.showLobbyEmpty();
        }else if (accountStatus == RequestSuccess && cashFlowStatus == RequestFail){
            host.showLobbyNoResults();
        }
        // Reached on every path except the account-failure one, including the path where both
        // requests succeeded.
        host.setSecondAmount(context.getResources().getString(R.string.no_future_movements));
    }

    /**
     * Fills the header from account: the balance is shown as text with its currency, the total
     * limit goes through onAmountChanged, and the title and info-icon texts come from resources.
     * account and its balance must be non-null, because toString is called on the balance.
     */
    private void showAccountHeader(AccountBalanceResponse.AccountInfoAndBalance account) {
        String bal = account.getAccountBalance().toString();
        String cur = account.getAccountCurrencyCode();
        BigDecimal limit = account.getTotalAccountLimit();
        host.setTitleText(context.getResources().getString(R.string.revenue_expenses_lobby_header_title));
        host.setSummaryAmount(bal, cur);
        host.onAmountChanged(limit, cur);
        host.setInfoIcon(false, context.getString(R.string.revenue_expenses_lobby_title), context.getResources().getString(R.string.revenue_expenses_lobby_header_info_text), context.getResources().getString(R.string.revenue_expenses_lobby_header_info_icon_link_text),context.getResources().getString(R.string.revenue_expanses_lobby_info_icon_hypertext_url) );
    }

    /**
     * Builds the list for the current flowType. It finds the total entry, filters the single
     * entries by code, and hands both to a new adapter together with the period titles. A null
     * response, or no entry with the single code, shows the empty view instead.
     */
    private void showCashFlow(CashFlowResponse cashFlowResponse) {
        if (cashFlowResponse != null) {
            CashFlowResponse.CashFlowBody.PeriodSummary periodHeader = cashFlowResponse.getCashFlowQuery().getPeriodTitlesBlock();

            List<CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> entryList = cashFlowResponse.getCashFlowQuery().getSubjectsBlock().getSubjectEntry();
            // Subject codes: the total entry ("TI"/"TO") and the single entries ("I"/"O")
            String totalFlowSubject; String flowSubject;
            if(flowType == FlowType.Revenue){
                totalFlowSubject="TI";
                flowSubject = "I";
            }
            else{
                totalFlowSubject = "TO";
                flowSubject = "O";
            }
            // Null when there is no total entry; it is passed to the adapter as it is.
            CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem totalFlow = findSubject(entryList, totalFlowSubject);
            List<CashFlowResponse.CashFlowBody.SubjectList.ElreFenItem> filteredList = filterSubjects(entryList, flowSubject);

            if (!filteredList.isEmpty()) {
                // The currency comes from the cached account session, not from the accountInfo
                // field. Without a cached session the fixed "ILS" code is used.
                AccountBalanceResponse accountSession = DiscountApplication.cacheManager.getAccountSession();
                String currencyCode = "ILS";
                if (accountSession != null) {
                    currencyCode = accountSession.getAccountInfoAndBalance().getAccountCurrencyCode();
                }
                cashFlowAdapter = new ElreFenAdapter(context, filteredList, periodHeader, flowType, totalFlow, currencyCode);
                host.onLobbyChanged(cashFlowAdapter);
            } else {
                host.showLobbyEmpty();
            }
        } else {
            host.showLobbyEmpty();
        }
        host.hideLobbyLoading();
    }

    @Override
    public void onHide() {
        host.hideLobbyContainer();
    }

    @Override
    public void onShown() {
        // Loading is shown before observing, and each result that arrives hides it again through
        // updateView.
        host.showLobbyLoading();

        viewModel.getInfoAndBalance().observe(lifecycleOwner, accountInfoObserver);
        viewModel.getCashFlow().observe(lifecycleOwner, cashFlowObserver);

        // The fragment reports tab choices back through FlowToggleListener.
        ElreFenFragment newFragment = ElreFenFragment.newInstance(new FlowToggleListener());
        host.onChildAttached(newFragment);
        host.showLobbyContainer();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public Bundle getState() {
        return null;
    }


    @Override
    public void restoreState(Bundle bundle) {

    }

    @Override
    public int getIconResource() {
        return 0;
    }

    @Override
    public void onContextualAction(ContextualItemInterface contextualItem, ActionBannerTab.MenuAction action) {

    }

    @Override
    public void clearData() {

    }

    @Override
    public NoResultsView createSearchEmptyView(Context context, String query) {
        return null;
    }

    @Override
    public NoResultsView createEmptyView(Context context) {
        NoResultsView.Builder builder = new NoResultsView.Builder(context).setNoResultText(R.string.revenue_expenses_lobby_no_results);
        return builder.build();
    }

    @Override
    public NoResultsView createErrorView(Context context) {
        NoResultsView.Builder builder = new NoResultsView.Builder(context).setNoResultText(R.string.general_error);
        return builder.build();
    }

    @Override
    public int getTitleResource() {
        return R.string.revenue_expenses_lobby_title;
    }

    @Override
    public ArrayList<SearchCriteria> getSearchCriteria() {
        return null;
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public String getSearchHint() {
        return null;
    }


    /**
     * A null result without an error also counts as a failure, because the header needs the
     * account data.
     */
    private class AccountInfoListener implements ResponseObserver.ResultListener<AccountBalanceResponse> {

        @Override
        public void onSuccess(AccountBalanceResponse result) {
            if(result!=null) {
                accountInfo = result.getAccountInfoAndBalance();
                accountStatus = RequestSuccess;
            }
            else{
                accountStatus = RequestFail;
            }
            updateView();
        }

        @Override
        public void onFail(DiscountResponseError error, AccountBalanceResponse data) {
            accountStatus = RequestFail;
            updateView();
        }
    }

    /**
     * Unlike the account listener, this one treats a null result as success; showCashFlow then
     * shows the empty view.
     */
    private class CashFlowListener implements ResponseObserver.ResultListener<CashFlowResponse> {
        @Override
        public void onSuccess(CashFlowResponse result) {
            cashFlowStatus = RequestSuccess;
            cashFlowResponse = result;
            updateView();
        }

        @Override
        public void onFail(DiscountResponseError error, CashFlowResponse data) {
            // The error is stored before the status changes, so updateView can read its severity
            // code in this same call.
            responseError = error;
            cashFlowStatus = RequestFail;
            updateView();
        }

    }

    /**
     * Binds ResponseObserver to account responses so it can be held in a typed field.
     */
    private class AccountInfoObserver extends ResponseObserver<AccountBalanceResponse> {
        public AccountInfoObserver(ResultListener<AccountBalanceResponse> changeListener) {
            super(changeListener);
        }
    }

    private class CashFlowObserver extends ResponseObserver<CashFlowResponse> {
        public CashFlowObserver(ResultListener<CashFlowResponse> changeListener) {
            super(changeListener);
        }
    }


    /**
     * Each callback acts only when the selection differs from the current flowType, so picking the
     * tab that is already selected does nothing.
     */
    private class FlowToggleListener implements ElreFenFragment.TabCallback {
        @Override
        public void onExpensesSelected() {
            if (flowType == FlowType.Revenue) {
                flowType = FlowType.Expanses;
                host.showLobbyLoading();
                // The same observer instance is passed again, and both request statuses keep their
                // earlier values.
                viewModel.getCashFlow().observe(lifecycleOwner, cashFlowObserver);
            }
        }

        @Override
        public void onRevenueSelected() {
            if (flowType == FlowType.Expanses) {
                flowType = FlowType.Revenue;
                host.showLobbyLoading();
                viewModel.getCashFlow().observe(lifecycleOwner, cashFlowObserver);
            }
        }
    }
}
