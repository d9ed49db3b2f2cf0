/*
 * Loads a current account's transfers and salary events, from the cache manager or from two
 * asynchronous list queries, and shows them through a TransfersAdapter. On first display (onShown,
 * refreshData) the transfer and salary loads join through onSalaryEventsReceived, which fetches
 * details for single-beneficiary salary events before showResults builds the list. After an
 * advanced search (restoreState) the saved range is compared with the loaded one; matching lists
 * are refiltered, otherwise both queries are sent again and joined in onAllRequestsDone before
 * showFilteredResults applies the saved filters. The shared counters pendingRequests,
 * failedRequests, expectedDetails and receivedDetails decide when each join fires, so every fetch
 * must raise pendingRequests before it sends. The class also builds the search criteria bundles
 * and turns contextual menu choices into host actions.
 */
package com.evnovia.discount_business.ui.current_account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.currentAccount.EventDetails;
import com.evnovia.discount_business.data.currentAccount.EventRequest;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsQueryData;
import com.evnovia.discount_business.data.currentAccount.TransactionsQueryRequest;
import com.evnovia.discount_business.data.currentAccount.TransferListQueryData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventDetailsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventsQueryRequest;
import com.evnovia.discount_business.network.requests.currentAccount.TransferListQueryRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.TransfersContextualExpand;
import com.evnovia.discount_business.ui.itemExpand.TransfersSimilarTransactions;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.NoResultsView;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * A search lobby representing the transfers in the account.
 *
 */
public class TransfersLobby extends BaseLobby
{
    /**
     * Used for resources and the popup builder. It is also cast to ActionBannerTab to show the
     * reuse dialog, so the AnotherTransfer action needs it to be that activity.
     */
    private Context context;

    /**
     * Stays null until showResults or showFilteredResults builds an adapter. refreshData and
     * notifyAdapterChanged branch on that null.
     */
    private TransfersAdapter adapter;

    /**
     * Replaced on every getSearchCriteria call. The add*Criteria helpers append to whichever list
     * it holds at that moment.
     */
    private ArrayList<SearchCriteria> searchCriteria;

    /**
     * Filled with addAll from responses or the cache and emptied only in resetState, which onShown
     * and the refetch branch of restoreState call before loading.
     */
    private ArrayList<TransferListQueryData.TransferEntryClass> transfers = new ArrayList<TransferListQueryData.TransferEntryClass>();

    /**
     * Accumulates the same way as transfers. processSalaryEvents walks it to decide which events
     * need a detail request.
     */
    private ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> salariesEvents = new ArrayList<SalariesEventsQueryData.SalariesEventEntryClass>();

    /**
     * Maps an event URN to its single cached payment entry. It is reread from the cache manager at
     * construction, in onShown, after a first-page salary response and when cached events are
     * used. It is handed to each new adapter.
     */
    private HashMap<String, SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> salaryPaymentsByUrn;

    /**
     * Counts list queries still outstanding: each fetch method increments it before sending and
     * every listener callback decrements it, success or failure. Example: onShown with nothing
     * cached sends both queries (0 to 2); the first answer leaves 1 and nothing happens, the
     * second reaches 0 and processing starts.
     */
    private int pendingRequests = 0;
    /**
     * Only the transfer and salary list queries count here, and at most two run per load. So 2
     * means both failed, and 1 with hasPartialError shows the partial warning. Detail request
     * failures are not counted.
     */
    private int failedRequests = 0;
    /**
     * expectedDetails is the number of detail requests processSalaryEvents sends. receivedDetails
     * rises on each answer, and showResults runs when the two match.
     */
    private int expectedDetails;
    private int receivedDetails;
    /**
     * yyyyMMdd strings for the query range. They are compared as strings with a newly computed
     * range to set sameDateRange.
     */
    private String fromDate, toDate;
    /**
     * True lets restoreState reuse the lists already loaded instead of querying again.
     */
    private boolean sameDateRange = false;

    private Boolean loading = false;

    /**
     * Raised only by the first-load listeners when a failure's returned code is not the one they
     * tolerate. onShown clears it; resetState does not.
     */
    private boolean hasPartialError;

    /**
     * Passed unchanged as the unit value of every EventRequest and EventDetails built here.
     */
    final private String unitCode = "1";

    /**
     * Set when a first load ended empty or with both queries failed. restoreState then refetches
     * even if the range is unchanged.
     */
    private boolean lobbyFinished = false;

    /**
     * The constant names double as the strings in the date criterion's results list, and
     * applyDateFilter parses the saved choice back with valueOf, so renaming a constant breaks
     * that round trip. Position 2 (Last30Days) is the preselected index.
     */
    public enum DateRangeType {
        SpecificDates, ThisMonth, Last30Days, Last3Months, Last6Months, Last12Months
    }

    /**
     * Reads the cached payment map at once so processSalaryEvents can skip events whose details
     * are already known.
     */
    TransfersLobby(LobbyHost h, Context context)
    {
        super(h);
        this.context = context;
        salaryPaymentsByUrn = DiscountApplication.cacheManager.getSalaryPayments();
    }

    /**
     * Join point of the search path, used by TransferListListener and SalariesQueryListener. It
     * acts only on the last answer. If both queries failed or both lists are empty, it shows a
     * null lobby message and hides loading without touching the adapter. Otherwise it refilters.
     * Unlike the first-load path, no salary details are fetched here.
     */
    private void onAllRequestsDone()
    {
        if (pendingRequests == 0) {
            if (failedRequests == 2 || (transfers.size() == 0 && salariesEvents.size() == 0)) {
                host.showLobbyMessage(null);
                host.hideLobbyLoading();
                loading = false;
                return;
            }
            showFilteredResults();
        }
    }

    /**
     * First-load listener for salary events. Both callbacks decrement pendingRequests before
     * calling onSalaryEventsReceived, so whichever query answers last starts processing. On
     * success the whole response is cached and the payment map reread.
     */
    private class SalariesFirstPageListener implements SalariesEventsQueryRequest.SalariesEventsQueryListener
    {
        @Override
        public void onSalariesEventsQueryFailed(BaseResponseData.DiscountResponseError error)
        {
            pendingRequests--;
            failedRequests++;
            // A failure whose returned code is "201" still counts in failedRequests but raises no
            // partial warning.
            if (!error.getReturnedCode().equals("201")) {
                hasPartialError = true;
            }
            onSalaryEventsReceived();
        }

        @Override
        public void onSalariesEventsQueryReceived(SalariesEventsQueryData data)
        {
            pendingRequests--;
            salariesEvents.addAll(data.getSalariesEvents().getSalariesEventsBlock().getSalariesEventEntry());
            DiscountApplication.cacheManager.setSalariesEvents(data);
            salaryPaymentsByUrn = DiscountApplication.cacheManager.getSalaryPayments();
            onSalaryEventsReceived();
        }
    }

    /**
     * First-load listener for the transfer list, following the same pattern as
     * SalariesFirstPageListener. Returned code "1" is tolerated without a warning, and a success
     * is written to the cache. It routes to onSalaryEventsReceived because either query may answer
     * last.
     */
    private class TransferQueryRetryListener implements TransferListQueryRequest.TransferListQueryRequestListener
    {

        @Override
        public void onTransferListQueryRequestFailed(BaseResponseData.DiscountResponseError error)
        {
            failedRequests++;
            pendingRequests--;
            if (!error.getReturnedCode().equals("1")) {
                hasPartialError = true;
            }
            onSalaryEventsReceived();
        }

        @Override
        public void onTransferListQueryRequestReceived(TransferListQueryData data)
        {
            pendingRequests--;
            transfers.addAll(data.getTransfersListQuery().getTransferBlock().getTransferEntry());
            DiscountApplication.cacheManager.setTransferList(data);
            onSalaryEventsReceived();
        }
    }

    /**
     * Search-path listener for salary events. It neither caches nor touches hasPartialError, and
     * joins through onAllRequestsDone.
     */
    private class SalariesQueryListener implements SalariesEventsQueryRequest.SalariesEventsQueryListener
    {
        @Override
        public void onSalariesEventsQueryFailed(BaseResponseData.DiscountResponseError error)
        {
            pendingRequests--;
            failedRequests++;
            onAllRequestsDone();
        }

        @Override
        public void onSalariesEventsQueryReceived(SalariesEventsQueryData data)
        {
            pendingRequests--;
            salariesEvents.addAll(data.getSalariesEvents().getSalariesEventsBlock().getSalariesEventEntry());
            onAllRequestsDone();
        }
    }

    /**
     * Search-path listener for the transfer list, mirroring SalariesQueryListener.
     */
    private class TransferListListener implements TransferListQueryRequest.TransferListQueryRequestListener
    {
        @Override
        public void onTransferListQueryRequestFailed(BaseResponseData.DiscountResponseError error)
        {
            failedRequests++;
            pendingRequests--;
            onAllRequestsDone();
        }

        @Override
        public void onTransferListQueryRequestReceived(TransferListQueryData data)
        {
            pendingRequests--;
            transfers.addAll(data.getTransfersListQuery().getTransferBlock().getTransferEntry());
            onAllRequestsDone();
        }
    }

    /**
     * Writes into the cache manager rather than the salaryPaymentsByUrn field. The payment may be
     * null when the event's block held no entries.
     */
    private void storeSalaryPayment(String urn,
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean salaryPayment)
    {
        DiscountApplication.cacheManager.putSalaryPayment(urn, salaryPayment);
    }

    /**
     * One listener per detail request, keeping the URN as its cache key. Both callbacks advance
     * receivedDetails, so a failed detail does not stall the lobby; results appear once the last
     * one answers, in any order.
     */
    private class SalaryDetailsListener implements SalariesEventDetailsRequest.SalariesEventDetailsRequestListener
    {
        private String urn;

        public SalaryDetailsListener(String urn)
        {
            this.urn = urn;
        }

        @Override
        public void onSalariesEventDetailsRequestFailed(BaseResponseData.DiscountResponseError error)
        {
            receivedDetails++;
            // On failure nothing is cached for this URN, so the next load requests it again.
            if (allDetailsReceived()) {
                showResults();
            }
        }

        @Override
        public void onSalariesEventDetailsRequestReceived(SalariesEventsDetailsData data)
        {
            receivedDetails++;
            // Only the first payment entry is kept, and it is cached under the event URN; an empty
            // list stores no payment.
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean paymentBlock = data
                    .getSalariesEventDetails().getSalaryPaymentBlock();
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean salaryPayment =
                    paymentBlock.getSalaryPaymentEntry().isEmpty() ? null : paymentBlock.getSalaryPaymentEntry().get(0);
            storeSalaryPayment(urn, salaryPayment);
            if (allDetailsReceived()) {
                showResults();
            }
        }
    }

    private boolean allDetailsReceived()
    {
        return expectedDetails == receivedDetails;
    }

    /**
     * Runs in two passes. All needed requests are counted before any is sent, so expectedDetails
     * cannot equal receivedDetails until the last answer arrives. Example: events with
     * TotalBenefNumber 1 uncached, 1 cached and 3 give expectedDetails 1 and one request.
     * TotalBenefNumber must be integer text, or parseInt throws NumberFormatException.
     */
    private void processSalaryEvents()
    {
        for (int i = 0; i < salariesEvents.size(); i++) {

            SalariesEventsQueryData.SalariesEventEntryClass event = salariesEvents.get(i);
            int numOfSalaries = Integer.parseInt(event.getTotalBenefNumber());
            String urn = event.getURN();
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean salaryPayment = salaryPaymentsByUrn.get(urn);

            if (numOfSalaries == 1
                    && salaryPayment == null) {
                // Adds onto the value left by resetState, so the counter is only correct after a
                // reset.
                expectedDetails += 1;
            }
        }

        // A request goes out only for the uncached single-beneficiary events counted above, so
        // receivedDetails cannot move past expectedDetails.
        for (int i = 0; i < salariesEvents.size(); i++) {

            SalariesEventsQueryData.SalariesEventEntryClass event = salariesEvents.get(i);
            int numOfSalaries = Integer.parseInt(event.getTotalBenefNumber());
            if (numOfSalaries == 1 && salaryPaymentsByUrn.get(event.getURN()) == null) {
                requestSalaryDetails(event);
            }
        }

        // With nothing to fetch, no listener will call showResults, so it runs here directly.
        if (expectedDetails == 0) {
            showResults();
        }
    }

    /**
     * Join point of the first-load path. If both queries failed, it marks the lobby finished and
     * shows the no-results view. With one failure it still processes whatever arrived, and
     * showResults handles empty lists.
     */
    private void onSalaryEventsReceived()
    {
        if (pendingRequests == 0) {
            if (failedRequests == 2) {
                lobbyFinished = true;
                host.showLobbyNoResults();
                host.hideLobbyLoading();
                return;
            }
            processSalaryEvents();
        }
    }

    /**
     * Clears counters and both lists only. hasPartialError, lobbyFinished, the dates and the
     * adapter keep their values.
     */
    private void resetState()
    {
        pendingRequests = 0;
        failedRequests = 0;
        salariesEvents.clear();
        transfers.clear();
        expectedDetails = 0;
        receivedDetails = 0;

    }

    /**
     * Receives the advanced search bundle. Later steps read its chosenTypeDate, fromDate, toDate,
     * amount, beneficiaryName, the amount mode and chosenTypeStandart keys.
     */
    @Override
    public void restoreState(Bundle bundle)
    {
        this.host.showLobbyLoading();
        this.savedState = bundle;

        // Cleared first so refreshDateRange decides it afresh for this search.
        sameDateRange = false;

        pendingRequests = 0;
        loading = true;
        refreshDateRange();
        //check if the previous search was the same,if so show the old search results instead of getting new ones
        if (sameDateRange && !lobbyFinished) {
            showFilteredResults();
        } else {
            // Reset before fetching so new results are not appended to those of the previous
            // range.
            resetState();
            fetchTransfers(fromDate, toDate);
            fetchSalaryEventsRetry(fromDate, toDate);
        }

    }

    private String formatDate(Calendar cal)
    {
        return new SimpleDateFormat("yyyyMMdd").format(cal.getTime());
    }

    /**
     * With an adapter it re-feeds the cache manager's entries and reapplies the reset filters
     * without any network call. Without one it takes the same cache-or-fetch path as onShown.
     * Either way the window returns to the default 30 days and the saved search is dropped.
     */
    @Override
    public void refreshData()
    {
        toDate = todayString();
        fromDate = thirtyDaysAgoString();

        savedState = null;

        if (adapter != null) {
            adapter.resetFilters();
            adapter.loadTransfers(DiscountApplication.cacheManager.getTransferEntries(), DiscountApplication.cacheManager.getSalariesEventEntries());
            adapter.applyFilters();
            host.refreshCurrentLobby();
        } else {
            loadTransfersCached(fromDate, toDate);
            loadSalaryEventsCached(fromDate, toDate);
        }
        host.onHeaderReady();
    }

    /**
     * Carries only a title; the search screen supplies the amount entry itself.
     */
    private void addAmountCriteria()
    {
        Bundle criteria = new Bundle();

        criteria.putInt("title", R.string.transferAmount);

        addSearchCriteria(searchCriteria, criteria, AdvanceSearchActivity.SearchType.Amount);
    }

    /**
     * itemsList is the visible resource array; results holds the DateRangeType names returned as
     * chosenTypeDate. chosenIndex 2 matches results entry Last30Days, the same window onShown
     * loads.
     */
    private void addDateCriteria()
    {
        Bundle criteria = new Bundle();

        criteria.putInt("title", R.string.byDate_transfer);

        criteria.putStringArray("itemsList", context.getResources().getStringArray(R.array.transfersDates));

        criteria.putInt("chosenIndex", 2);

        criteria.putInt("specific", 0);

        criteria.putInt("monthsToSubtractMin", 12);

        criteria.putInt("monthsToSubtractDeafult", 6);

        ArrayList<String> results = new ArrayList<String>();
        for (DateRangeType s : DateRangeType.values()) {
            results.add(s.name());
        }

        criteria.putStringArrayList("results", results);

        addSearchCriteria(searchCriteria, criteria, AdvanceSearchActivity.SearchType.Date);
    }

    /**
     * The chosen results string comes back as chosenTypeStandart, and typeIndexOf maps it by
     * string comparison. The strings added here and compared there must stay identical.
     */
    private void addTypeCriteria()
    {

        Bundle criteria = new Bundle();

        criteria.putInt("title", R.string.transferTypeTitle);

        criteria.putStringArray("itemsList", context.getResources().getStringArray(R.array.transferTypes));

        criteria.putInt("chosenIndex", 0);

        ArrayList<String> results = new ArrayList<String>();

        results.add(getContext().getString(R.string.search_all_kind));
        results.add(getContext().getString(R.string.search_single_transfer));
        results.add(getContext().getString(R.string.search_couple_of_beneficiaries));
        results.add(getContext().getString(R.string.search_gold_transfer));
        results.add(getContext().getString(R.string.search_immediate_transfer));
        results.add(getContext().getString(R.string.search_future_transfer));
        results.add(getContext().getString(R.string.search_recycle_transfer));

        criteria.putStringArrayList("results", results);

        addSearchCriteria(searchCriteria, criteria, AdvanceSearchActivity.SearchType.Standart);
    }

    /**
     * Returns the adapter's filter code, not the position in the criteria list: search_all_kind is
     * first in the list yet maps to 4. Any unmatched string gets 3. The argument must be non-null
     * since equals is called on it.
     */
    private int typeIndexOf(String type)
    {
        if (type.equals(getContext().getString(R.string.search_single_transfer)))
            return 0;
        if (type.equals(getContext().getString(R.string.search_gold_transfer)))
            return 1;
        if (type.equals(getContext().getString(R.string.search_couple_of_beneficiaries)))
            return 2;

        if (type.equals(getContext().getString(R.string.search_all_kind)))
            return 4;
        if (type.equals(getContext().getString(R.string.search_immediate_transfer)))
            return 5;
        if (type.equals(getContext().getString(R.string.search_future_transfer)))
            return 6;
        if (type.equals(getContext().getString(R.string.search_recycle_transfer)))
            return 7;

        return 3;
    }

    /**
     * Gives today as an eight-digit yyyyMMdd string. The locale goes to Calendar, while the
     * formatter uses the default locale.
     */
    private String todayString()
    {
        SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance(Locale.forLanguageTag("he"));

        return yearFormatter.format(cal.getTime());

    }

    /**
     * Needs savedState with a chosenTypeDate that names a DateRangeType, or valueOf throws.
     * Relative ranges move cal back from now and return false, leaving refreshDateRange to format
     * it. SpecificDates takes the saved dates and returns true.
     */
    private boolean applyDateFilter(Calendar cal)
    {

        String chosenTypeDate = savedState.getString("chosenTypeDate");

        DateRangeType chosenDateRange = DateRangeType.valueOf(chosenTypeDate);

        switch (chosenDateRange) {
            case ThisMonth: {
                //first day of the current month
                cal.set(Calendar.DAY_OF_MONTH, 1);
            }
            break;

            case Last30Days: {
                cal.add(Calendar.DAY_OF_MONTH, -30);
            }
            break;

            case Last3Months: {
                cal.add(Calendar.MONTH, -3);
            }
            break;
            case Last6Months: {
                cal.add(Calendar.MONTH, -6);
            }
            break;
            case Last12Months: {
                // Goes back twelve months and then forward three days, so the range starts three
                // days after the same calendar day a year earlier.
                cal.add(Calendar.MONTH, -12);
                cal.add(Calendar.DAY_OF_MONTH, 3);
            }
            break;
            case SpecificDates: {
                // check if the user selected the same date range
                if (fromDate.equals(savedState.getString("fromDate"))
                        && toDate.equals(savedState.getString("toDate"))) {

                    sameDateRange = true;
                } else {
                    //else, a different date rang has been chosen
                    fromDate = savedState.getString("fromDate");
                    toDate = savedState.getString("toDate");
                    sameDateRange = false;
                }
                // True tells refreshDateRange that fromDate and toDate are already settled.
                return true;
            }

            default:
        }
        return false;
    }

    /**
     * Matches the Last30Days branch of applyDateFilter. A Last30Days search on the same day as
     * onShown therefore yields an equal fromDate, and restoreState reuses the loaded lists.
     */
    private String thirtyDaysAgoString()
    {
        SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance(Locale.forLanguageTag("he"));
        cal.add(Calendar.DAY_OF_MONTH, -30);
        return yearFormatter.format(cal.getTime());
    }

    /**
     * Uses cached events when present and runs processSalaryEvents once no query is pending.
     * Otherwise it fetches, and the pending counter joins this call with loadTransfersCached.
     */
    private void loadSalaryEventsCached(String fromDate, String toDate)
    {
        // When events are cached, onSalaryEventsReceived starts processing at once unless a
        // transfer query raised pendingRequests. That is why onShown and refreshData load
        // transfers first.
        if (DiscountApplication.cacheManager.getSalariesEventEntries() != null) {
            salaryPaymentsByUrn = DiscountApplication.cacheManager.getSalaryPayments();
            salariesEvents.addAll(DiscountApplication.cacheManager.getSalariesEventEntries());
            onSalaryEventsReceived();
            return;
        }

        fetchSalaryEventsFirstPage(fromDate, toDate);
    }

    /**
     * Processing is left to loadSalaryEventsCached, called after this, or to the listener of
     * whichever query answers last.
     */
    private void loadTransfersCached(String fromDate, String toDate)
    {
        // A cache hit leaves pendingRequests unchanged, so the salary step sees nothing pending.
        if (DiscountApplication.cacheManager.getTransferEntries() != null) {
            transfers.addAll(DiscountApplication.cacheManager.getTransferEntries());
            return;
        }

        fetchTransfersRetry(fromDate, toDate);
    }

    /**
     * Builds the account header from the cached session. Without one only the title is set. A null
     * currency code falls back to "ILS". The summary is set only for a non-empty balance, while
     * the total limit is always passed on.
     */
    private void showAccountBalance()
    {
        this.host.setTitleText(context.getString(R.string.osh_title));
        AccountBalanceResponse model = DiscountApplication.cacheManager.getAccountSession();

        if (model != null) {
            String balance = FormatUtils.formatUpToTwoDecimals(model.getAccountInfoAndBalance().getAccountBalance());
            String currencyCode = model.getAccountInfoAndBalance().getAccountCurrencyCode();
            Currency.getCurrencySymbol(model.getAccountInfoAndBalance().getAccountCurrencyCode());

            // set summary
            if (!FormatUtils.hasText(balance)) {
                balance = "";
            }
            if (currencyCode == null) {
                currencyCode = "ILS";
            }
            if (!balance.isEmpty()) {
                this.host.setSummaryText(balance, currencyCode);
            }
            this.host.setSubtitleText("");
            this.host.onAmountChanged(model.getAccountInfoAndBalance().getTotalAccountLimit(), currencyCode);
        }
    }

    /**
     * data must be a TransfersContextualExpand. Only a wrapped TransferEntryClass fills account,
     * bank, branch and name, each trimmed of leading zeros and spaces. Salary events get just the
     * action string.
     */
    private void putTransferParams(ContextualItemInterface data, Bundle data2Send, String action)
    {
        TransfersContextualExpand expand = (TransfersContextualExpand) data;
        if (expand.getTransfersData() instanceof TransferListQueryData.TransferEntryClass) {
            TransferListQueryData.TransferEntryClass singleTransfer = (TransferListQueryData.TransferEntryClass) expand.getTransfersData();
            data2Send.putString("account", FormatUtils.trimLeadingZerosAndSpaces(singleTransfer.getCreditAccoundID()));
            data2Send.putString("bank", FormatUtils.trimLeadingZerosAndSpaces(singleTransfer.getBankID()));
            data2Send.putString("branch", FormatUtils.trimLeadingZerosAndSpaces(singleTransfer.getBranch()));
            data2Send.putString("name", FormatUtils.trimLeadingZerosAndSpaces(singleTransfer.getName()));
        }

        data2Send.putString("action", action);
    }

    /**
     * Final step of the first-load path, reached from processSalaryEvents or the last detail
     * answer.
     */
    private void showResults()
    {
        if (transfers.size() == 0 && salariesEvents.size() == 0) {
            lobbyFinished = true;
            host.showLobbyEmpty();
        } else {
            //one of the two list queries failed with an error
            if (failedRequests == 1 && hasPartialError) {
                host.showOptionalAction(context.getResources().getString(R.string.not_all_transfers_are_shown), context.getResources().getColor(R.color.carnation), true,
                        null);
            } else {
                host.hideLobbyMessage();
            }

            (new Handler(Looper.getMainLooper())).post(new Runnable()
            {
                @Override
                public void run()
                {
                    showAccountBalance();
                }
            });

            adapter = new TransfersAdapter(transfers, salariesEvents, salaryPaymentsByUrn, false);

            host.onLobbyChanged(adapter);
        }
        // Loading is hidden on every outcome of this method.
        host.hideLobbyLoading();
    }

    /**
     * ClickTracer exit sits in finally so tracing is closed even if openAction throws.
     */
    private class SingleTransferClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            ClickTracer.onClickEnter(v);
            try {
                host.openAction(ActionBannerTab.MenuAction.SingleTransfer, new Bundle());
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Null after onShown or refreshData until restoreState stores a search bundle.
     */
    @Override
    public Bundle getState()
    {
        return savedState;
    }

    @Override
    public NoResultsView createEmptyView(Context context)
    {
        return createNoResultsView(context).setImageResId(R.drawable.money_transfer).setActionButtonText(R.string.to_make_a_transfer)
                .setActionButtonListener(new SingleTransferClickListener()).setNoResultText(R.string.no_transfers).build();
    }

    @Override
    public ArrayList<SearchCriteria> getSearchCriteria()
    {
        searchCriteria = new ArrayList<SearchCriteria>();

        addAmountCriteria();

        addTypeCriteria();

        addDateCriteria();

        return searchCriteria;
    }

    @Override
    public NoResultsView createSearchEmptyView(Context context, String message)
    {
        if (message == null) {
            message = context.getString(R.string.transfers_search_no_results);
        }

        return createNoResultsView(context).setImageResId(R.drawable.money_transfer).setActionButtonText(R.string.clear_search)
                .setActionButtonListener(new ReloadClickListener()).setNoResultText(message).build();
    }

    /**
     * Errors reuse the empty view with its make-a-transfer button.
     */
    @Override
    public NoResultsView createErrorView(Context context)
    {
        return createEmptyView(context);
    }

    @Override
    public int getTitleResource()
    {
        return R.string.current_account_world_transfers_lobby_title;
    }

    @Override
    public String getTitle()
    {
        return this.getContext().getString(R.string.advanced_search_title_short);
    }

    @Override
    public int getLobbyId()
    {
        return 32;
    }

    @Override
    public String getSearchInfo()
    {
        return context.getString(R.string.transfer_lobby_search_activity_info_text);
    }

    @Override
    public int getFreeOperationResId()
    {
        return R.string.freeOperationTransfers;
    }

    /**
     * Most actions end in one host.openAction call at the bottom. AnotherTransfer returns early
     * and opens its action later from the dialog, and SimilarTransactions starts an activity
     * instead.
     */
    @Override
    public void onContextualAction(ContextualItemInterface data, MenuAction action)
    {

        Bundle data2Send = new Bundle();

        MenuAction openedAction = action;

        switch (action) {
            case SimilarTransactions: {
                Intent intent = new Intent(context, SimilarTransactionsActivity.class);
                TransfersContextualExpand i = (TransfersContextualExpand) data;
                // The id given to TransfersSimilarTransactions is the entry's TotalBenefNumber
                // value.
                String cardId = i.getTransfersData().getTotalBenefNumber();
                String title = i.getTitle();
                // The fixed word and its trailing space are removed from the title wherever they
                // occur.
                if (title.contains("\u05de\u05d5\u05d8\u05d1\u05d9\u05dd ")) {
                    title = title.replaceAll("\u05de\u05d5\u05d8\u05d1\u05d9\u05dd ", "");
                }
                TransfersSimilarTransactions similarTransactions = new TransfersSimilarTransactions(cardId, title);
                intent.putExtra(SimilarTransactionsActivity.Companion.getExtraKey(), similarTransactions);
                this.host.startActivity(intent);
            }
            break;

            case AnotherSingleTransfer: {
                // The bundle's action string says SingleTransfer, while the action opened below
                // stays AnotherSingleTransfer.
                putTransferParams(data, data2Send, MenuAction.SingleTransfer.toString());
            }
            break;

            case AnotherTransfer: {
                // Needs a salary event item. The return skips openAction, which the dialog
                // listener calls once details arrive.
                requestSalaryDetailsAction(openedAction, data2Send, data);
                return;
            }

            case Another_Future_Transfer: {
                // The substituted action opens with an empty bundle.
                openedAction = MenuAction.FutureTransfer;
            }
            break;

            case Another_Cyclic_Transfer: {
                openedAction = MenuAction.CyclicTransfer;
            }
            break;

            case TransferBetweenAccounts: {
                openedAction = MenuAction.TransferBetweenAccounts;
                putTransferParams(data, data2Send, openedAction.toString());
            }
            break;
        }

        // Similar transactions already started its own activity above.
        if (!(action == MenuAction.SimilarTransactions)) {
            host.openAction(openedAction, data2Send);
        }
    }

    /**
     * An adapter with no visible entries is treated the same as no adapter.
     */
    @Override
    public void notifyAdapterChanged()
    {
        if (adapter != null && adapter.getVisibleTransfers().size() > 0) {
            adapter.notifyDataSetChanged();
            return;
        }
        host.showLobbyEmpty();
    }

    /**
     * Shows loading, which SalaryDetailsDialogListener hides on either outcome. The item must wrap
     * a SalariesEventEntryClass. The urn, eventStatus and eventStatusDesc values come from its
     * paramsForSalariesEventDetailsRequest bundle.
     */
    private void requestSalaryDetailsAction(final MenuAction action, final Bundle bundle,
            ContextualItemInterface contextualData)
    {
        this.host.showLobbyLoading();

        Bundle b = ((SalariesEventsQueryData.SalariesEventEntryClass) ((TransfersContextualExpand) contextualData).getTransfersData())
                .paramsForSalariesEventDetailsRequest();
        String urn = b.getString("urn");
        String eventStatus = b.getString("eventStatus");
        String eventStatusDesc = b.getString("eventStatusDesc");

        EventDetails eventDetails = new EventDetails(urn, eventStatus, eventStatusDesc, unitCode);

        SalariesEventDetailsRequest req = new SalariesEventDetailsRequest(
                new SalaryDetailsDialogListener(action, bundle));

        req.setParams(eventDetails);

        DiscountApplication.networkManager.sendAsync(req);
    }

    /**
     * Status code and status text come straight from the event. The listener keeps the URN to
     * cache the answer under.
     */
    private void requestSalaryDetails(SalariesEventsQueryData.SalariesEventEntryClass event)
    {
        SalariesEventDetailsRequest salariesEventDetailsRequest = new SalariesEventDetailsRequest(
                new SalaryDetailsListener(event.getURN()));

        String urn = event.getURN();
        String eventStatus = event.getStatusCode();
        String eventStatusDesc = event.getStatus();

        EventDetails eventDetails = new EventDetails(urn, eventStatus, eventStatusDesc, unitCode);

        salariesEventDetailsRequest.setParams(eventDetails);

        DiscountApplication.networkManager.sendAsync(salariesEventDetailsRequest);
    }

    /**
     * The counter is raised before sending so it already covers the answer when the listener runs.
     * The account id comes from the cache manager.
     */
    private void fetchSalaryEventsFirstPage(String fromDate, String toDate)
    {
        pendingRequests++;

        SalariesEventsQueryRequest r = new SalariesEventsQueryRequest(new SalariesFirstPageListener());
        String accountId = DiscountApplication.cacheManager.getCurrentAccountId();
        EventRequest request = new EventRequest(accountId, fromDate, toDate, unitCode, "A");
        r.setParams(request);
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Same query as fetchSalaryEventsFirstPage, but joined through onAllRequestsDone and not
     * cached.
     */
    private void fetchSalaryEventsRetry(String fromDate, String toDate)
    {
        pendingRequests++;

        SalariesEventsQueryRequest r = new SalariesEventsQueryRequest(new SalariesQueryListener());
        String accountId = DiscountApplication.cacheManager.getCurrentAccountId();

        EventRequest request = new EventRequest(accountId, fromDate, toDate, unitCode, "A");

        r.setParams(request);
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * Search-path transfer query, joined through onAllRequestsDone.
     */
    private void fetchTransfers(String fromDate, String toDate)
    {
        pendingRequests++;
        TransferListQueryRequest r = new TransferListQueryRequest(new TransferListListener());
        TransactionsQueryRequest request = new TransactionsQueryRequest(fromDate, toDate);
        r.setParams(request);
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * First-load transfer query, whose listener caches the result and joins through
     * onSalaryEventsReceived.
     */
    private void fetchTransfersRetry(String fromDate, String toDate)
    {
        pendingRequests++;
        TransferListQueryRequest r = new TransferListQueryRequest(new TransferQueryRetryListener());
        TransactionsQueryRequest request = new TransactionsQueryRequest(fromDate, toDate);
        r.setParams(request);
        DiscountApplication.networkManager.sendAsync(r);
    }

    /**
     * cal starts at now and is shifted by applyDateFilter. For relative ranges toDate becomes
     * today and fromDate the formatted cal. Since both are day strings, time of day is ignored:
     * Last3Months after a 30-day load differs, so fromDate is replaced and sameDateRange is false.
     */
    private void refreshDateRange()
    {
        SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance(Locale.forLanguageTag("he"));
        boolean isSpecificDate = false;

        isSpecificDate = applyDateFilter(cal);

        if (!isSpecificDate) {
            toDate = todayString();

            //check if the user selected the same date range
            if (fromDate.equals(yearFormatter.format(cal.getTime()))) {
                sameDateRange = true;
            } else {
                //else, a different date rang has been chosen
                fromDate = yearFormatter.format(cal.getTime());
                sameDateRange = false;
            }
        }
    }

    /**
     * If both lists are empty, any earlier adapter is kept and refiltered. Filters are set first,
     * then data loaded, then applyFilters runs.
     */
    private void showFilteredResults()
    {
        if (transfers.size() > 0 || salariesEvents.size() > 0) {
            adapter = new TransfersAdapter(transfers, salariesEvents, salaryPaymentsByUrn, false);
        }

        if (adapter != null) {
            // The saved amount is parsed with Double.valueOf, so it must be numeric text.
            if (savedState.getString("amount") != null) {
                adapter.setAmountFilter(Double.valueOf(savedState.getString("amount")));
            } else {
                //reset amount
                adapter.setAmountFilter(-1.0);
            }

            adapter.setNameFilter(savedState.getString("beneficiaryName"));

            // getInt yields 0 when the amount mode key is absent.
            adapter.setAmountFilterMode(savedState.getInt("selected" + AdvanceSearchActivity.SearchType.Amount));

            String chosenType = savedState.getString("chosenTypeStandart");

            adapter.setTypeFilter(typeIndexOf(chosenType));

            adapter.loadTransfers(transfers, salariesEvents);

            adapter.applyFilters();

            host.refreshCurrentLobby();

            //nothing matches the filters
            if (adapter.getItemCount() == 0) {
                host.showLobbyMessage(null);
                host.hideLobbyMessage();
            }
            //not empty
            else {
                host.onLobbyChanged(adapter);
            }
        }
        //adapter is null, show search no results
        else {
            host.showLobbyMessage(null);
        }

        loading = false;
        host.hideLobbyLoading();
    }

    /**
     * Both buttons open the same action with the detail data attached. The choice reaches the
     * action only through copyA: left sets true, right false.
     */
    private class DialogChoiceListener implements GenericPopupFragment.PopupCallback
    {

        private final MenuAction action;

        private final Bundle bundle;

        private final SalariesEventsDetailsData details;

        public DialogChoiceListener(MenuAction action, Bundle bundle, SalariesEventsDetailsData data)
        {
            this.action = action;
            this.bundle = bundle;
            this.details = data;
        }

        @Override
        public void onLeftClick()
        {
            bundle.putBoolean("copyA", true);
            bundle.putParcelable("details", details);
            TransfersLobby.this.host.openAction(action, bundle);
        }

        @Override
        public void onRightClick()
        {
            bundle.putBoolean("copyA", false);
            bundle.putParcelable("details", details);
            TransfersLobby.this.host.openAction(action, bundle);
        }

        /**
         * Cancelling opens nothing; loading was already hidden when the dialog appeared.
         */
        @Override
        public void onPopupCancelled()
        {
        }

    }

    /**
     * Listener for the AnotherTransfer flow. It holds the action and bundle until the event
     * details arrive.
     */
    private class SalaryDetailsDialogListener implements
            SalariesEventDetailsRequest.SalariesEventDetailsRequestListener
    {
        private final MenuAction action;
        private final Bundle bundle;

        public SalaryDetailsDialogListener(MenuAction action, Bundle bundle)
        {
            this.action = action;
            this.bundle = bundle;
        }

        @Override
        public void onSalariesEventDetailsRequestFailed(BaseResponseData.DiscountResponseError error)
        {
            host.hideLobbyLoading();
            // On failure it hands control to host.onSecondaryAction after hiding loading.
            host.onSecondaryAction();
        }

        @Override
        public void onSalariesEventDetailsRequestReceived(SalariesEventsDetailsData data)
        {
            host.hideLobbyLoading();
            GenericPopupFragment dialog = new GenericPopupFragment.PopupBuilder(context)
                    .setMessageRes(R.string.reTransfer)
                    .setLeftButtonRes(R.string.no)
                    .setRightButtonRes(R.string.yes)
                    .build();

            dialog.setListener(new DialogChoiceListener(action, bundle, data));

            // Cast requires the lobby's context to be an ActionBannerTab.
            dialog.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
        }
    }

    @Override
    public void onHide()
    {
        super.onHide();
    }

    /**
     * Clears counters and lists without sending a query. In this class data is loaded again only
     * by onShown, refreshData or restoreState.
     */
    @Override
    public void reload()
    {
        resetState();
    }

    /**
     * Starts a fresh first load. hasPartialError and lobbyFinished are cleared here because
     * resetState leaves them.
     */
    @Override
    public void onShown()
    {
        host.clearSubtitle();
        resetState();
        hasPartialError = false;
        this.host.setInfoIcon(false, context.getResources()
                .getString(this.getTitleResource()), context.getResources()
                .getString(R.string.info_icon_no_info_for_this_lobby), null, null);
        this.host.showLobbyLoading();

        // Dropping the saved search makes getState report none until the next restoreState.
        savedState = null;

        toDate = todayString();
        fromDate = thirtyDaysAgoString();

        lobbyFinished = false;
        salaryPaymentsByUrn = DiscountApplication.cacheManager.getSalaryPayments();
        // Transfers load before salary events; otherwise a salary cache hit with nothing pending
        // would show results before the transfers were added.
        loadTransfersCached(fromDate, toDate);
        loadSalaryEventsCached(fromDate, toDate);
    }

    public Context getContext()
    {
        return context;
    }
}
