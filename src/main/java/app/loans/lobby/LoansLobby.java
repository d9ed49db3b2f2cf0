/*
 * Drives the loans lobby screen: it gathers the loans balance, the active loan details and the
 * ended loans, either from the application cache or by async network requests, and renders them
 * into the host as a summary header plus a list adapter. Two of these sources, details and ended
 * loans, each bump the shared pendingRequests counter once they resolve, whether by cache hit,
 * success or failure. updateLoansView renders only when that counter reaches 2. The balance only
 * feeds the empty view's instant-loan button. A tab fragment switches between active and ended
 * loans through LoansSummaryCallback, and the shared state field picks which adapter search
 * filtering and state restore act on.
 */
package app.loans.lobby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.dashboard.LoansBalanceResponse;
import com.evnovia.discount_business.data.loans.EndedLoansResponse;
import com.evnovia.discount_business.data.loans.LoansResponse;
import com.evnovia.discount_business.network.requests.dashboard.DashboardLoansBalanceRequest;
import com.evnovia.discount_business.network.requests.loans.EndedLoansRequest;
import com.evnovia.discount_business.network.requests.loans.LoansDetailsRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.EditNickNameActivity;
import com.evnovia.discount_business.ui.views.NoResultsView;
import app.attrs.BankDetails;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

class LoansLobby extends BaseLoansLobby {

    /**
     * Returned error code that is shown as an empty-loans message instead of the general error
     * view, both for active and for ended loans.
     */
    private final String noLoansCode = "RET010993";

    private Context context;
    private String balanceLabel;
    private String loansLabel;
    /**
     * Number of resolved sources among loan details and ended loans; reset to 0 by loadLoansData,
     * and 2 means both are in and the screen may render.
     */
    private int pendingRequests;
    private LoansResponse loansDetails;
    /**
     * Set only by a failed details request; checked when loansDetails is null to choose between an
     * empty message and the error view.
     */
    private BaseResponseData.DiscountResponseError loansDetailsError;
    private EndedLoansResponse endedLoans;
    private BaseResponseData.DiscountResponseError endedLoansError;
    private LoanListAdapter loansAdapter;
    private LoansAdapter endedLoansAdapter;
    /**
     * Selected tab; set to LoansInfo by loadData, so the switches in restoreState and
     * clearBeneficiary expect loadData to have run, as a switch on a null enum throws
     * NullPointerException.
     */
    private LoansTab state;

    public LoansLobby(BaseLobby.LobbyHost config, Context context, BaseLoansLobby.LobbyView lobbyView) {
        super(config, lobbyView);
        this.context = context;
    }

    // build Bundle with the loans data for the EditNickNameActivity
    private Bundle buildRenameBundle(ContextualItemInterface contextualItem) {
        Bundle extraInfoBundle = new Bundle();
        extraInfoBundle.putString("ErrorText", context.getResources().getString(R.string.credit_card_change_name_error));
        extraInfoBundle.putString("TITLE", context.getResources().getString(R.string.editLoanName));
        // The nickname editor is told to accept at most 50 characters.
        extraInfoBundle.putInt("MAX_LETTERS", 50);
        extraInfoBundle.putBundle("extraDataBundle", contextualItem.getCustomFieldsBundle());
        // The key is spelled as the editor reads it; the value is the item's own message resource
        // id.
        extraInfoBundle.putInt("successMassage", contextualItem.getMessageResId());

        return extraInfoBundle;
    }

    /**
     * Each of the two counted sources adds one to pendingRequests, either right here from the
     * cache or later in its listener, so the last one to resolve triggers the render.
     */
    private void loadLoansData() {
        pendingRequests = 0;

        // The balance does not count toward pendingRequests; with the counter still 0 here, this
        // updateLoansView call returns without drawing anything.
        if (DiscountApplication.cacheManager.getLoansBalance() != null)
            updateLoansView();
        else
            requestDashboardBalance();

        loansDetails = DiscountApplication.cacheManager.getLoansDetails();
        if (loansDetails == null)
            requestLoansDetails();
        else {
            // A cache hit counts as resolved at once; the following updateLoansView renders only
            // if the ended loans were already counted, which cannot yet be true at this point.
            pendingRequests++;
            updateLoansView();
        }

        endedLoans = DiscountApplication.cacheManager.getEndedLoans();
        if (endedLoans != null) {
            pendingRequests++;
            updateLoansView();
        }
        else
            requestEndedLoans();
    }

    /**
     * Callers pass a non-null response, since the getLoansQuery call below dereferences it without
     * a check. The summary totals come from the query's summary block, the list from its loan
     * entries.
     */
    private void showLoansDetails(LoansResponse loansDetails) {
        String loansQueryBalance = null;
        String currencySymbol = null;
        String monthlyReturn = null;
        boolean emptyLoanDetails = false;

        if (loansDetails != null && loansDetails.LoansQuery != null) {
            // LoansQuery is read directly here, after its own null check.
            LoansResponse.LoanSummary summary = loansDetails.LoansQuery.getSummary();
            if (summary != null) {
                currencySymbol = Currency.getCurrencyStringFromIdentifier(summary.getTotalBalanceCurrencyCode());
                loansQueryBalance = summary.getTotalBalance();
                // Null when the current month's payment or its currency is blank, which hides the
                // note in updateSummary.
                monthlyReturn = buildMonthlyReturnText(loansDetails);
            }
        }

        // Any missing level of query, details block or entry list, or an empty list, ends in the
        // same no-active-loans message.
        LoansResponse.LoansQueryData queryData = loansDetails.getLoansQuery();
        if (queryData != null) {

            LoansResponse.LoanDetailsBlock loanDetailsBlock = queryData.getLoanDetailsBlock();
            if (loanDetailsBlock != null) {
                ArrayList<LoansResponse.LoanEntry> loanEntries = loanDetailsBlock.getLoanEntry();
                if (loanEntries != null && loanEntries.size() > 0) {

                    // Replaces the lobby content with a new adapter each time, so switching back
                    // to this tab rebuilds the list from the stored response.
                    loansAdapter = new LoanListAdapter(loanEntries, context, new LoanNameChangeListener(), new LoanItemCallbacks(), new EmptyLoanActions());
                    host.onLobbyChanged(loansAdapter);
                } else
                    emptyLoanDetails = true;
            } else
                emptyLoanDetails = true;
        } else
            emptyLoanDetails = true;

        // No loan entries found: the user has no active loans.
        if (emptyLoanDetails) {
            host.hideContent();
            host.showLobbyMessage(context.getResources().getString(R.string.no_active_loans));
        } else
            updateSummary(loansLabel, loansQueryBalance, currencySymbol, balanceLabel, monthlyReturn);

        host.hideLobbyLoading();
    }

    /**
     * Mirrors showLoansDetails for the ended-loans tab, but leaves the summary header and the
     * loading indicator as they are.
     */
    private void showEndedLoans(EndedLoansResponse endedLoans) {

        boolean emptyLoanDetails = false;

        EndedLoansResponse.EndedLoansQueryBlock endedLoansQueryBlock = endedLoans.getEndedLoansQuery();
        if (endedLoansQueryBlock != null) {

            EndedLoansResponse.EndedLoansQueryBlock.LoanDetailsBlock loanDetailsBlock = endedLoansQueryBlock.getLoanDetailsBlock();
            if (loanDetailsBlock != null) {
                List<EndedLoansResponse.EndedLoansQueryBlock.LoanDetailsBlock.LoanEntry> endedLoanEntries = loanDetailsBlock.getLoanEntry();
                if (endedLoanEntries != null && endedLoanEntries.size() > 0) {

                    endedLoansAdapter = new LoansAdapter(context, endedLoanEntries, new LoanItemCallbacks());
                    host.onLobbyChanged(endedLoansAdapter);
                } else
                    emptyLoanDetails = true;
            } else
                emptyLoanDetails = true;
        } else
            emptyLoanDetails = true;

        // No ended loan entries found: the user has no ended loans.
        if (emptyLoanDetails) {
            host.hideContent();
            host.showLobbyMessage(context.getResources().getString(R.string.no_ended_loans));
        }
    }

    private void updateLoansView() {
        // Acts only once both sources are in. Example: details from cache puts the count at 1 and
        // nothing is drawn; the ended-loans listener then makes it 2 and this block runs. A
        // no-loans error on details alongside missing ended loans reads as having no loans at all.
        if (pendingRequests == 2) {
            host.hideLobbyLoading();

            // no data at all, neither active loans nor ended loans.
            if (endedLoans == null && loansDetails == null && (loansDetailsError == null || loansDetailsError.getReturnedCode().equals(noLoansCode))) {
                host.hideContent();
                host.showLobbyMessage(context.getResources().getString(R.string.no_loans_at_all));
                host.onHeaderReady();

                // we have at least one of the types of loans
            } else {
                // we have loans details
                if (loansDetails != null) {
                    // Ended loans are not drawn here; they appear only when the ended tab is
                    // chosen.
                    showLoansDetails(loansDetails);

                    // we do not have loans details
                } else {

                    // do we have an error?
                    if (loansDetailsError != null) {
                        if (loansDetailsError.getReturnedCode().equals(noLoansCode)) {
                            host.hideContent();
                            host.showLobbyMessage(context.getResources().getString(R.string.no_active_loans));
                        }

                        // tell the user there was a general error
                        else
                            host.showLobbyNoResults();

                        // no error either
                    } else {
                        host.hideContent();
                        host.showLobbyMessage(context.getResources().getString(R.string.no_active_loans));
                    }
                }
            }
        }
    }

    /**
     * All three request methods show the loading indicator, send for the account currently held in
     * the cache, and leave the result to their listener.
     */
    private void requestDashboardBalance() {
        host.showLobbyLoading();

        DashboardLoansBalanceRequest dashboardLoansBalanceRequest = new DashboardLoansBalanceRequest<>(new LoansBalanceListener());
        dashboardLoansBalanceRequest.setParams(DiscountApplication.cacheManager.getCurrentAccountId());

        DiscountApplication.networkManager.sendAsync(dashboardLoansBalanceRequest);
    }

    private void requestLoansDetails() {
        host.showLobbyLoading();

        LoansDetailsRequest loansDetailsRequestRequest = new LoansDetailsRequest<>(new LoansDetailsListener());
        loansDetailsRequestRequest.setParams(DiscountApplication.cacheManager.getCurrentAccountId());

        DiscountApplication.networkManager.sendAsync(loansDetailsRequestRequest);
    }

    private void requestEndedLoans() {
        host.showLobbyLoading();

        EndedLoansRequest endedLoansRequest = new EndedLoansRequest<>(new EndedLoansListener());
        endedLoansRequest.setParams(DiscountApplication.cacheManager.getCurrentAccountId());

        DiscountApplication.networkManager.sendAsync(endedLoansRequest);
    }

    /**
     * Builds a label, the month name, the amount and the currency symbol joined by single spaces,
     * or returns null if either the amount or the symbol is blank.
     */
    private String buildMonthlyReturnText(LoansResponse loanDetails) {
        LoansResponse.LoanSummary summary = loanDetails.LoansQuery.getSummary();
        String monthlyReturnText = null;

        // The month index runs from 0 for January, and it picks from the Hebrew month names, e.g.
        // index 2 gives the third name in the array.
        Calendar calendar = Calendar.getInstance(Locale.forLanguageTag("he"));
        int currentMonthIndex = calendar.get(Calendar.MONTH);
        DateFormatSymbols dfs = DateFormatSymbols.getInstance(Locale.forLanguageTag("he"));
        String[] months = dfs.getMonths();

        String currentMonth = months[currentMonthIndex];
        // The payment is passed through FormatUtils.setDecimalsWithTrim before the blank check
        // below.
        String monthlyReturn = FormatUtils.setDecimalsWithTrim(summary.getCurrentMonthTotalPayment());
        String monthlyReturnCurrency = Currency.getCurrencySymbol(summary.getCurrentMonthTotalPaymentCurrency());
        if (FormatUtils.hasText(monthlyReturn) && FormatUtils.hasText(monthlyReturnCurrency))
            monthlyReturnText = context.getString(R.string.monthly_return_to_month) + " " + currentMonth + " " + monthlyReturn + " " + monthlyReturnCurrency;
        return monthlyReturnText;
    }

    //  region BaseLobby
    @Override
    public void restoreState(Bundle savedState) {
        // Keeps the bundle for getState, then re-applies the saved beneficiaryName filter to
        // whichever adapter matches the current tab, if that adapter exists yet.
        this.savedState = savedState;

        switch (state) {
            case LoansInfo:
                if (loansAdapter != null) {
                    loansAdapter.filterLoans(savedState.getString("beneficiaryName"));
                    loansAdapter.notifyDataSetChanged();
                }
                break;
            case LoansComplete:
                if (endedLoansAdapter != null) {
                    endedLoansAdapter.filterLoans(savedState.getString("beneficiaryName"));
                    endedLoansAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void clearBeneficiary() {
        // An empty string passed to filterLoans resets the search on the current tab's adapter.
        // savedState is cleared so getState no longer reports the old filter.
        switch (state) {
            case LoansInfo:
                if (loansAdapter != null) {
                    loansAdapter.filterLoans("");
                    loansAdapter.notifyDataSetChanged();
                }
                break;
            case LoansComplete:
                if (endedLoansAdapter != null) {
                    endedLoansAdapter.filterLoans("");
                    endedLoansAdapter.notifyDataSetChanged();
                }
                break;
        }

        savedState = null;
        host.hideContent();
    }

    @Override
    public Bundle getState() {
        return savedState;
    }

    @Override
    public NoResultsView createEmptyView(Context context) {
        NoResultsView.Builder builder = new NoResultsView.Builder(context).setImageResId(R.drawable.no_loans_image);

        LoansBalanceResponse balanceResponse = DiscountApplication.cacheManager.getLoansBalance();
        // Starts as an empty list so the size check below still works before loan details have
        // loaded.
        ArrayList<LoansResponse.LoanEntry> loanEntries = new ArrayList<>();
        if (loansDetails != null)
            loanEntries = loansDetails.getLoanEntry();

        if (DiscountApplication.bankDetails.getBank() == BankDetails.Bank.Discount && balanceResponse != null && balanceResponse.IsAccountEntitledToTakeLoan() && loanEntries.size() == 0) {
            // The amount is formatted with FormatUtils.formatCents and prefixed with the ILS
            // currency symbol, after the instant_loan_to label and a space.
            builder.setActionButtonText(context.getResources().getString(R.string.instant_loan_to) + " " + Currency.getCurrencySymbol("ILS") + FormatUtils.formatCents(balanceResponse.getLoanMaxAmount())).setActionButtonListener(new ImmediateLoanClickListener()).setNoResultText(null);
        } else {
            builder.setNoResultText(R.string.loans_no_results).setActionButtonText(null);
        }

        return builder.build();
    }

    @Override
    public NoResultsView createErrorView(Context context) {
        // Error view with the error icon, the request-failed text and no action button.
        return createNoResultsView(context).setImageResId(R.drawable.osh_pop_error_icon).setActionButtonText(null).setNoResultText(R.string.request_failed_lobbies).build();
    }

    /**
     * Work runs on the UI thread through the host's activity; if there is no activity the call
     * does nothing.
     */
    public void updateSummary(final String title, final String totalBalance, final String currency, final String balanceLabel, final String monthlyReturn) {
        if (host.getActivity() != null)
            host.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    host.setTitleText(title);
                    if (FormatUtils.hasText(currency) && FormatUtils.hasText(totalBalance)) {
                        // A "--" total is shown without a currency symbol; any other total is
                        // shown with it.
                        if (totalBalance.equals("--")) {
                            host.setSummaryAmount(totalBalance, "");
                            host.showSummaryDetailsView();
                        } else {
                            host.setSummaryAmount(totalBalance, currency);
                            host.showSummaryDetailsView();
                        }
                    } else {
                        host.hideSummaryDetails();
                    }
                    // With no balance label the lobby message is hidden rather than the subtitle.
                    if (FormatUtils.hasText(balanceLabel)) {
                        host.setSubtitleText(balanceLabel);
                        host.showSummary();
                    } else {
                        host.hideLobbyMessage();
                    }

                    // Only null hides the note; buildMonthlyReturnText yields null when it has
                    // nothing to show.
                    if (monthlyReturn != null) {
                        host.setOptionalSubtitle(monthlyReturn);
                        host.showSummaryNote();
                    } else {
                        host.hideSummaryNote();
                    }
                }
            });
    }

    @Override
    public NoResultsView createSearchEmptyView(Context context, String userData) {
        // Uses the caller's text when given, otherwise the default no-search-result text; the
        // clear-search button uses the base reload listener.
        String noCardsResultsText = userData == null ? context.getString(R.string.no_loan_search_result) : userData;
        return createNoResultsView(context).setImageResId(R.drawable.no_search_results_image).setActionButtonText(R.string.clear_search).setActionButtonListener(new BaseLobby.ReloadClickListener()).setNoResultText(noCardsResultsText).build();
    }

    @Override
    public String getSearchHint() {
        return context.getString(R.string.loan_search);
    }

    @Override
    public void onContextualAction(ContextualItemInterface contextualItem, ActionBannerTab.MenuAction action) {
        // Renaming opens the nickname editor with the bundle from buildRenameBundle; every other
        // action goes to the host with no extra data.
        switch (action) {
            case RENAME_LOAN:
                Intent editLoanIntent = new Intent(context, EditNickNameActivity.class);
                editLoanIntent.putExtra("extraInfoBundle", buildRenameBundle(contextualItem));
                host.startActivity(editLoanIntent);
                break;
            default:
                host.openAction(action, null);
                break;
        }
    }

    @Override
    public void initLabels() {
        super.initLabels();

        // These labels are needed before updateSummary and showLoansDetails run, which is why
        // loadData calls initLabels first.
        balanceLabel = context.getString(R.string.loans_balance_label);
        loansLabel = context.getString(R.string.loans_label);
    }

    @Override
    public void refreshData() {
        // Only signals the header; it does not reload any loan data.
        host.onHeaderReady();
    }

    @Override
    public void loadData() {
        // Order matters: labels are set before the summary uses them, and the tab state is set
        // before any filter or restore call reads it.
        initLabels();
        state = LoansTab.LoansInfo;

        final String title = context.getString(R.string.loans_summery_title);
        final String text = context.getString(R.string.loans_info_text);
        view.showInfoDialog(title, text);

        // The tab fragment reports tab changes back through LoansSummaryCallback.
        LoansTabFragment fragment = LoansTabFragment.newInstance(new LoansSummaryCallback());
        host.onChildAttached(fragment);
        host.showLobbyContainer();

        // labels only, the totals are shown once the loans data arrives
        updateSummary(loansLabel, null, null, balanceLabel, null);

        // Fetching starts last, after the container and header are in place to receive the
        // results.
        loadLoansData();
    }

    @Override
    public int getTitleResource() {
        return R.string.loans_label;
    }

    //  endregion

    //  region Listeners

    private enum LoansTab {
        /**
         * The two tabs; restoreState and clearBeneficiary use them to pick which adapter to
         * filter.
         */
        LoansComplete, LoansInfo
    }

    /**
     * Forwards the text from the adapter's info click into the lobby header title.
     */
    private class LoanNameChangeListener implements LoanListAdapter.MessageListener {

        @Override
        public void onInfoClick(String text) {
            view.setHeaderTitle(text);
        }
    }

    private class LoansSummaryCallback implements LoansTabFragment.LoansTabCallback {

        @Override
        public void onInfoSelected() {
            // Each tab switch first drops the search filter, then redraws from the data already
            // held, with no new request.
            clearBeneficiary();
            LoansLobby.this.state = LoansTab.LoansInfo;
            // If both sources are not yet in, this draws nothing and the pending listener renders
            // later.
            updateLoansView();
        }

        @Override
        public void onCompleteSelected() {
            clearBeneficiary();
            LoansLobby.this.state = LoansTab.LoansComplete;
            // Same three-way choice as for active loans: data, a no-loans error code shown as an
            // empty message, or any other error shown as the general error view.
            if (endedLoans != null)
                showEndedLoans(endedLoans);
            else if (endedLoansError != null) {
                if (endedLoansError.getReturnedCode().equals(noLoansCode)) {
                    host.hideContent();
                    host.showLobbyMessage(context.getResources().getString(R.string.no_ended_loans));

                    // tell the user there was a general error
                } else
                    host.showLobbyNoResults();

            } else {
                host.hideContent();
                host.showLobbyMessage(context.getResources().getString(R.string.no_ended_loans));
            }
        }
    }

    /**
     * Passed to the active-loans adapter with no methods of its own.
     */
    private class EmptyLoanActions implements LoanListAdapter.AdapterCallback {
    }

    /**
     * Shared by both adapters: an empty list shows the no-results view, a non-empty one shows the
     * content.
     */
    private class LoanItemCallbacks implements LoanListAdapter.EmptyStateListener {

        @Override
        public void onEmpty() {
            host.showNoResults(null);
        }

        @Override
        public void onNotEmpty() {
            view.showContent();
        }
    }

    private class LoansDetailsListener implements LoansDetailsRequest.LoansDetailsRequestListener {

        @Override
        public void onLoansDetailsFailed(BaseResponseData.DiscountResponseError error) {
            // A failure still counts as resolved, so the screen can render the error once the
            // other source is in.
            pendingRequests++;
            loansDetailsError = error;
            updateLoansView();
        }

        @Override
        public void onLoansDetailsReceived(LoansResponse response) {
            pendingRequests++;
            // Cached so the next loadLoansData uses it without a network call.
            DiscountApplication.cacheManager.setLoansDetails(response);
            loansDetails = response;
            updateLoansView();
        }
    }

    private class EndedLoansListener implements EndedLoansRequest.EndedLoansRequestListener {

        @Override
        public void onLoansEndedFailed(BaseResponseData.DiscountResponseError error) {
            // Same counting as for details: a failure resolves this source and stores the error
            // for the ended tab.
            pendingRequests++;
            endedLoansError = error;
            updateLoansView();
        }

        @Override
        public void onLoansEndedReceived(EndedLoansResponse response) {
            pendingRequests++;
            // Cached so the next loadLoansData uses it without a network call.
            DiscountApplication.cacheManager.setEndedLoans(response);
            endedLoans = response;
            updateLoansView();
        }
    }

    /**
     * Only caches the balance for createEmptyView; it never changes pendingRequests, so success or
     * failure does not hold up rendering.
     */
    private class LoansBalanceListener implements DashboardLoansBalanceRequest.DashboardLoansBalanceRequestListener {

        @Override
        public void onLoansBalanceFailed(BaseResponseData.DiscountResponseError error) {
            // Nothing to do here
        }

        @Override
        public void onLoansBalanceReceived(LoansBalanceResponse response) {
            DiscountApplication.cacheManager.setLoansBalance(response);
        }
    }

    private class ImmediateLoanClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Exit tracing sits in finally so it runs even if openAction throws.
            ClickTracer.onClickEnter(view);
            try {
                host.openAction(ActionBannerTab.MenuAction.ImmediateLoan, null);
            } finally { ClickTracer.onClickExit(); }
        }
    }
    //  endregion

    @Override
    public void onHide(){
    }

    @Override
    public ArrayList<BaseLobby.SearchCriteria> getSearchCriteria() {
        // Returns null rather than a list of criteria.
        return null;
    }

    @Override
    public int getSearchHintRes() {
        // Resource id for the name search hint, next to the string form from getSearchHint.
        return R.string.search_loan_by_name;
    }
}
