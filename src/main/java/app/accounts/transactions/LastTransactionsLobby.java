/*
 * Shows the recent transactions of a fixed set of accounts as one expandable list, with one group
 * per account. Showing the lobby marks it active, shows loading and sends one aggregation request
 * for all account IDs. The reply comes back through the inner listener, which either builds a
 * TransactionsAdapter and hands it to the host or switches the host to an empty or no-results
 * state. Account names are matched to reply entries by position, and a total of all balances is
 * pushed to the host each time the list is rebuilt. Hiding the lobby marks it inactive and drops
 * the loaded entries.
 */
package app.accounts.transactions;

import android.content.Context;
import android.os.Bundle;

import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.AccountsRequest;
import com.evnovia.discount_business.data.currentAccount.CurrentAccountSummary;
import com.evnovia.discount_business.data.currentAccount.OshAggregationData;
import com.evnovia.discount_business.network.requests.currentAccount.OshAggregationRequest;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.account_change.Account;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.current_account.Aggregation.OshAggregationExpandableGroup;
import com.evnovia.discount_business.ui.views.NoResultsView;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

public class LastTransactionsLobby extends BaseLobby {

    /**
     * Rebuilt from scratch on each reply and set to null by onHide.
     */
    private ArrayList<CurrentAccountSummary> accountItems = new ArrayList<>();

    private String[] accountIds;

    private String[] accountNames;

    private double totalBalance;

    /**
     * Per-account entries from the last reply, in reply order; replaced as a whole by
     * onAggregationReceived.
     */
    private ArrayList<OshAggregationData.LastTransactionsAggregationBean.AccountLastTransactionsBlockBean.AccountLastTransactionsEntryBean> accountsDetails = new ArrayList<>();

    private TransactionsAdapter adapter;

    private Context context;

    public LastTransactionsLobby(LobbyHost host, Context context, ArrayList<Account> displayedAccounts) {
        super(host);
        // Both arrays are filled in the order of displayedAccounts, so index i in each refers to
        // the same account; the IDs go to the request in this order.
        accountIds = new String[displayedAccounts.size()];
        accountNames = new String[displayedAccounts.size()];
        for (int i = 0; i < displayedAccounts.size(); i++) {
            accountIds[i] = displayedAccounts.get(i).getAccountID();
            accountNames[i] = displayedAccounts.get(i).getDescription();
        }
        this.context = context;
    }


    private void onAggregationReceived(OshAggregationData oshAggregationData) {
        // A reply without an account list counts as empty; both branches end with loading hidden,
        // since populateAdapter hides it too.
        if (oshAggregationData.getAccountsDetailsList() != null) {
            accountsDetails = oshAggregationData.getAccountsDetailsList();
            populateAdapter();
        } else {
            host.showLobbyEmpty();
            host.hideLobbyLoading();
        }
    }

    /**
     * Pairs reply entry i with accountNames[i], so the reply is expected to list accounts in the
     * same order as the request and to hold no more entries than there are names; an extra entry
     * would throw ArrayIndexOutOfBoundsException.
     */
    private void buildAccountItems() {
        accountItems = new ArrayList<>();
        for (int i = 0; i < accountsDetails.size(); i++) {
            String accountName = accountNames[i];
            CurrentAccountSummary accountSummaryItem = new CurrentAccountSummary(accountName, accountsDetails.get(i));
            accountItems.add(accountSummaryItem);
        }
    }

    /**
     * Summaries are built first because both the balance total and the groups read them; each
     * summary then becomes one group whose children are its transactions, and a new adapter
     * replaces whatever the host showed before.
     */
    private void populateAdapter() {
        buildAccountItems();
        computeTotalBalance();
        List<ExpandableGroup> accountList = new ArrayList<>();
        for (int i = 0; i < accountItems.size(); i++) {
            String accountNumber = accountItems.get(i).accountNumber;
            String balance = accountItems.get(i).balance;
            String companyName = accountItems.get(i).CompanyName;
            String currencyCode = accountItems.get(i).currencyCode;
            accountList.add(new OshAggregationExpandableGroup(accountItems.get(i).transactionsDetails, accountNumber, balance, companyName, currencyCode));
        }

        adapter = new TransactionsAdapter(accountList, context);
        host.onLobbyChanged(adapter);
        host.hideLobbyLoading();

    }

    private void requestAggregation() {
        // The listener is an inner class, so its callbacks act on this lobby's host and fields
        // when the reply arrives.
        OshAggregationRequest aggregationRequest = new OshAggregationRequest<>(new AggregationRequestListener());
        AccountsRequest accountsRequestBody = new AccountsRequest(accountIds);
        aggregationRequest.setParams(accountsRequestBody);
        // The result is handled only in AggregationRequestListener; loading stays shown until one
        // of its callbacks hides it.
        DiscountApplication.networkManager.sendAsync(aggregationRequest);
    }

    /**
     * Sums every account's balance string, treating an empty string as zero; for example balances
     * "100" and "" give 100. The total is passed to the host labeled ILS, whatever currency code
     * each account carries.
     */
    private void computeTotalBalance() {
        totalBalance = 0;
        for (int i = 0; i < accountItems.size(); i++) {
            double balance = 0;
            if (!accountItems.get(i).balance.isEmpty()) {
                balance = FormatUtils.parseLocalizedDouble(accountItems.get(i).balance).doubleValue();
            } else {
                balance = 0;
            }
            totalBalance = totalBalance + balance;
        }
        host.setAmountText(totalBalance, "ILS");
    }

    @Override
    public void restoreState(Bundle savedState) {

    }

    @Override
    public void clearData() {

    }

    @Override
    public Bundle getState() {
        return null;
    }

    @Override
    public NoResultsView createEmptyView(Context context) {
        return null;
    }

    @Override
    public NoResultsView createErrorView(Context context) {
        return createNoResultsView(context).setImageResId(R.drawable.osh_pop_error_icon)
                .setNoResultText(R.string.request_failed_lobbies)
                .build();
    }

    @Override
    public NoResultsView createSearchEmptyView(Context context, String query) {
        return null;
    }

    @Override
    public int getIconResource() {
        return 0;
    }

    @Override
    public String getSearchHint() {
        return null;
    }

    @Override
    public void onContextualAction(ContextualItemInterface item, MenuAction action) {
        // Every contextual action is forwarded to the host; the item itself is not used.
        host.openAction(action, null);
    }

    /**
     * Clears loaded state on hide; accountIds and accountNames are kept so onShown can request
     * again and a late reply can still be built.
     */
    @Override
    public void onHide() {
        DiscountApplication.cacheManager.setLobbyActive(false);
        accountsDetails = null;
        accountItems = null;
    }

    @Override
    public void onShown() {
        DiscountApplication.cacheManager.setLobbyActive(true);
        host.showLobbyLoading();
        // The info icon is titled with this lobby's own title string.
        host.setInfoIcon(false, context.getResources().getString(getTitleResource()), context.getResources().getString(R.string.info_icon_osh), null, null);
        requestAggregation();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public int getTitleResource() {
        return R.string.current_account_last_transaction_lobby_name;
    }

    @Override
    public ArrayList<SearchCriteria> getSearchCriteria() {
        return null;
    }

    private class AggregationRequestListener implements OshAggregationRequest.OshAggregationRequestListener {

        @Override
        public void onOshAggregationRequestFailed(BaseResponseData.DiscountResponseError error) {
            // This return code is shown as an empty state, not an error. Either way, loading is
            // hidden.
            if ("RET010297".equals(error.getReturnedCode())) {
                host.showLobbyEmpty();
            } else {
                host.showLobbyNoResults();
            }
            host.hideLobbyLoading();
        }

        @Override
        public void onOshAggregationRequestReceived(OshAggregationData response) {

            // A null reply is treated like a reply without an account list.
            if (response != null) {
                onAggregationReceived(response);
            } else {
                host.showLobbyEmpty();
                host.hideLobbyLoading();
            }

        }
    }
}
