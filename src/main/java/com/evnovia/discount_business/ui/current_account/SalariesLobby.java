/*
 * Shows the salary events of the current account and adds payment details for the events that have
 * a single beneficiary. A query request fetches the events for a yyyyMMdd date range, six months
 * back to today by default, and the result is stored in cacheManager. For each single-beneficiary
 * event a details request stores its first payment entry by URN. The list is drawn only when the
 * number of details replies equals the number of requests sent, and detailsLoadId makes replies
 * from an older load count for nothing. Search settings arrive as a bundle in restoreState, which
 * filters the cached events locally or queries the server again, and then filters by amount in the
 * adapter.
 */
package com.evnovia.discount_business.ui.current_account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.currentAccount.EventDetails;
import com.evnovia.discount_business.data.currentAccount.EventRequest;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsDetailsData;
import com.evnovia.discount_business.data.currentAccount.SalariesEventsQueryData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventDetailsRequest;
import com.evnovia.discount_business.network.requests.currentAccount.SalariesEventsQueryRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.SalariesContextualExpand;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.NoResultsView;
import tracing.ClickTracer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * This lobby is used by the current accounts tab.
 * It show a list of salaries events and draws their details
 */
class SalariesLobby extends BaseLobby {

    /**
     * Both dates are yyyyMMdd strings sent in EventRequest. loadData and onShown reset them to the
     * default six-month range, and applyDateFilter overwrites them.
     */
    private String toDate, fromDate;
    private Context context;

    /**
     * SalariesInitialListener treats this return code, together with noDataSeverityCode, as an
     * empty result rather than a failure, so it shows the empty view.
     */
    private final String noDataReturnCode = "201";
    private final String noDataSeverityCode = "1";
    /**
     * Maps an event URN to its single payment entry. It is read from cacheManager at construction
     * and again in loadData, and the adapter receives it as is.
     */
    private HashMap<String, SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean> paymentsByUrn;
    /**
     * The working event list that the adapter is built on. reload, getSearchCriteria and both
     * query listeners clear it before it is refilled.
     */
    private ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> salariesEvents;
    private ArrayList<SearchCriteria> searchCriteria;

    /**
     * True only when a SpecificDates choice equals the default range exactly. In that case
     * restoreState filters the cached events instead of sending a new query.
     */
    private boolean specificDatesSelected = false;
    /**
     * Set by SalariesInitialListener.onSalariesEventsQueryFailed. createEmptyView uses it to
     * choose between the flag-error text and the make-a-transfer text.
     */
    private boolean hasFlagError;

    /**
     * Number of details requests sent in the current load. Each reply, whether success or failure,
     * raises receivedDetailsCount, and the list is drawn when the two are equal.
     */
    private int expectedDetailsCount;
    private int receivedDetailsCount;
    /**
     * Each SalariesDetailsListener copies this value when it is created. Raising it in loadData
     * makes the older listeners return early.
     */
    private int detailsLoadId;
    /**
     * The same channel value goes into every EventDetails and EventRequest this lobby sends.
     */
    private final String requestChannel = "2";
    private SalariesEventsAdapter adapter;
    /**
     * Failed event queries since the last reset in reload or getSearchCriteria. Any value above
     * zero sends showFailureOrContent to the no-results view and handleQueryResult to the message
     * view.
     */
    private int failureCount=0;

    SalariesLobby(LobbyHost config, Context context) {
        super(config);
        this.context = context;
        paymentsByUrn = DiscountApplication.cacheManager.getSalaryPayments();
        salariesEvents = new ArrayList<>();
    }


    @Override
    public void loadData() {

        // Resets the counters and starts a new load id before any request goes out. Without this,
        // late replies from the previous load could make the counts meet too early or skip past
        // each other.
        expectedDetailsCount = 0;
        receivedDetailsCount = 0;
        detailsLoadId++;

        host.clearSubtitle();

        int info_icon = R.string.info_icon_no_info_for_this_lobby;
        String from_resources = context.getResources().getString(getTitleResource());
        String to_resources = context.getResources().getString(info_icon);
        host.setInfoIcon(false, from_resources, to_resources, null, null);
        host.showLobbyLoading();

        // Drops any search bundle, so this load shows the unfiltered default range.
        savedState = null;
        toDate = todayDate();
        fromDate = sixMonthsAgoDate();
        paymentsByUrn = DiscountApplication.cacheManager.getSalaryPayments();

        ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> savedEvents = DiscountApplication.cacheManager.getSalariesEventEntries();

        // Cached events skip the network query. Otherwise SalariesInitialListener fills the list
        // and then calls processLoadedEvents itself.
        if (savedEvents != null) {
            salariesEvents.addAll(savedEvents);
            processLoadedEvents();
            showSalariesList();

        } else {
            fetchSalariesEventsInitial(fromDate, toDate);
        }
    }


    /**
     * Iterate loaded events and prepare details requests
     * If no details requests are pending, go to show the list.
     */
    private void processLoadedEvents() {
        for (int i = 0; i < salariesEvents.size(); i++) {
            SalariesEventsQueryData.SalariesEventEntryClass event = salariesEvents.get(i);
            // Integer.parseInt throws NumberFormatException if the beneficiary count is not a
            // plain integer.
            int totalBenefit = Integer.parseInt(event.getTotalBenefNumber());

            String urn = event.getURN();
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean details = paymentsByUrn.get(urn);
            //check if one beneficiary and not in cache
            if (totalBenefit == 1 && details == null) {
                requestSalaryDetails(event);
                expectedDetailsCount++;
            }
        }


        // Every cached event whose total beneficiary number is 1 gets a refresh details request
        // here. Uncached ones were already requested by the first loop. These requests are counted
        // in expectedDetailsCount too, since their responses raise receivedDetailsCount.
        for (int i = 0; i < salariesEvents.size(); i++) {
            SalariesEventsQueryData.SalariesEventEntryClass event = salariesEvents.get(i);
            int totalBenefit = Integer.parseInt(event.getTotalBenefNumber());
              //here we send request to get all single benefiary -- save in cache
            if (totalBenefit == 1 && paymentsByUrn.get(event.getURN()) != null) {
                requestSalaryDetails(event);
                expectedDetailsCount++;
             }
         }

        //if no details requests are pending we can just show the list immediately
        if (expectedDetailsCount == 0) showFailureOrContent();
    }

    /**
     * Verify all details requests finished.
     */
    private boolean isAllDetailsReceived() {
        // The counts are reset only in loadData. Replies from an earlier load are ignored by their
        // listener, so they do not shift receivedDetailsCount.
        return expectedDetailsCount == receivedDetailsCount;
    }


    /**
     * A failed query takes priority over any content, so only a failureCount of zero lets the list
     * be drawn.
     */
    private void showFailureOrContent(){
        if(failureCount>0){
            host.showLobbyNoResults();
            host.hideLobbyLoading();
        } else
            showSalariesList();
    }

    /**
     * Fill adapter. Glue together cached EventQueryItem with cached EventDetailsItem
     * Or, if EventDetailsItem not received EventQueryItem will be shown.
     */
    private void showSalariesList() {
        // When the counts differ this does nothing. The last details listener to reply calls it
        // again once they match.
        if (isAllDetailsReceived()) {

            if (salariesEvents.isEmpty()) {
                host.showLobbyEmpty();
            } else {
                // The account summary is posted to the main looper, so it runs on the UI thread
                // even when this method is reached from a network callback.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        showAccountSummary();
                    }
                };
                mainHandler.post(myRunnable);
                // A new adapter is built on each draw from the current list and payment map.
                adapter = new SalariesEventsAdapter(salariesEvents, paymentsByUrn);
                host.onLobbyChanged(adapter);
            }
            host.hideLobbyLoading();

        }
    }




    @Override
    public void reload() {
        // Only clears state. The next fetch comes from a later loadData or restoreState call.
        failureCount=0;
        salariesEvents.clear();
    }

    @Override
    public NoResultsView createSearchEmptyView(Context context, String message) {
        // A null message falls back to the default no-results search text.
        if (message == null) {
            message = context.getString(R.string.payments_search_no_results);
        }

        return createNoResultsView(context)
                .setImageResId(R.drawable.no_search_results_image)
                .setActionButtonText(R.string.clear_search)
                .setActionButtonListener(new ClearSearchListener())
                .setNoResultText(message)
                .build();
    }

    @Override
    public NoResultsView createErrorView(Context context) {
        return createNoResultsView(context)
                .setImageResId(R.drawable.group_9)
                .setActionButtonText((String) null)
                .setNoResultText(R.string.general_error2)
                .build();
    }

    @Override
    public NoResultsView createEmptyView(Context context) {
        NoResultsView.Builder builder = createNoResultsView(context);
        // A flag error shows a message with no action button. Otherwise the empty view offers a
        // button that opens a single transfer.
        if (hasFlagError) {
            builder.setImageResId(R.drawable.no_search_results_image)
                    .setNoResultText(R.string.payments_lobby_no_results_flag_error);
        } else {
            builder.setImageResId(R.drawable.group_9)
                    .setActionButtonText(R.string.to_make_a_transfer)
                    .setActionButtonListener(new SingleTransferClickListener())
                    .setNoResultText(R.string.payments_lobby_no_results_glad_to_help);
        }

        return builder.build();
    }

    @Override
    public ArrayList<SearchCriteria> getSearchCriteria() {
        // Building the criteria also clears the event list and the failure count, so the
        // restoreState that follows the search starts from an empty list.
        salariesEvents.clear();
        failureCount=0;
        searchCriteria = new ArrayList<>();
        // The amount criterion is added before the date criterion, and the search screen lists
        // them in that order.
        addAmountCriteria();
        addDateCriteria();
        return searchCriteria;
    }

    @Override
    public String getSearchInfo() {
        return context.getString(R.string.payments_search_info_popup);

    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.advanced_search_title_short);
    }

    private void addAmountCriteria() {
        Bundle args = new Bundle();
        args.putInt("title", R.string.transferAmount);
        addSearchCriteria(searchCriteria, args, AdvanceSearchActivity.SearchType.Amount);
    }

    /**
     * The constant names are sent as "results" in addDateCriteria and read back with valueOf in
     * applyDateFilter, so renaming or reordering a constant changes both. Declaration order
     * matters: index 2 is Last6Months and index 5 is SpecificDates.
     */
    public enum DateRangeOption {
        ThisMonth,
        Last3Months,
        Last6Months,
        LastYear,
        YearBeforeLastYear,
        SpecificDates;

    }

    private String formatDate(Calendar calendar) {
        // A new formatter is made on each call with the default locale. The pattern must stay the
        // same as in sixMonthsAgoDate so the string comparisons in applyDateFilter hold.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        return df.format(calendar.getTime());
    }

    private boolean applyDateFilter(Calendar calendarFrom, Calendar calendarTo) {

        // Enum.valueOf throws IllegalArgumentException for a name that is not a constant and
        // NullPointerException when the key is missing, so savedState must hold "chosenTypeDate".
        String selectedDate = savedState.getString("chosenTypeDate");
        switch (SalariesLobby.DateRangeOption.valueOf(selectedDate)) {
            case ThisMonth:
                // For every preset range the local calendars change and are then copied into
                // fromDate and toDate, and the method returns false.
                calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case Last3Months:
                calendarFrom.add(Calendar.MONTH, -3);
                break;
            case Last6Months:
                calendarFrom.add(Calendar.MONTH, -6);
                break;
            case LastYear:
                calendarFrom.add(Calendar.YEAR, -1);
                break;
            // Gives the year before last. From moves back two years and To moves back one year,
            // both from today.
            case YearBeforeLastYear:
                calendarFrom.add(Calendar.YEAR, -2);
                calendarTo.add(Calendar.YEAR, -1);
                break;
            case SpecificDates:

                // The comparison works only because both sides use the yyyyMMdd format. When the
                // chosen range equals the default range, fromDate and toDate stay as they are and
                // the cached events are reused.
                if (sixMonthsAgoDate().equals(savedState.getString("fromDate")) && todayDate().equals(savedState.getString("toDate"))) {
                    specificDatesSelected = true;
                }else {
                    fromDate = savedState.getString("fromDate");
                    toDate = savedState.getString("toDate");
                    specificDatesSelected=false;
                }

                // SpecificDates returns before the calendars are formatted, so the dates come only
                // from savedState.
                return true;
        }
        // Every preset range reaches this point and formats both calendars into the fields.
        fromDate = formatDate(calendarFrom);
        toDate = formatDate(calendarTo);
        return false;
    }


    @Override
    public void onShown() {
        // Showing the tab resets the range and clears the search bundle, so an earlier filter is
        // not carried over.
        toDate = todayDate();
        fromDate = sixMonthsAgoDate();
        savedState = null;


        if (adapter != null) {
            // A threshold of -1 and a comparison type of -1 clear the amount filter before the
            // cached events are put back.
            adapter.setAmountThreshold(-1d);
            adapter.setComparisonType(-1);
            adapter.pendingChange = false;
            adapter.setEntries(DiscountApplication.cacheManager.getSalariesEventEntries());
            // The world's list takes the cached events; refreshCurrentLobby would redraw the tab being left, which the
            // world still counts as selected while this one is shown.
            host.onLobbyChanged(adapter);

        } else {
            // No adapter yet means nothing has been drawn, so the initial query runs and its
            // listener goes through processLoadedEvents.
            fetchSalariesEventsInitial(fromDate, toDate);
        }

        host.onHeaderReady();
    }


    @Override
    public void restoreState(Bundle savedInstanceState) {
        host.showLobbyLoading();
        this.savedState = savedInstanceState;
        specificDatesSelected = false;
        // Must run after savedState is set, because applyDateFilter reads the chosen range and
        // dates from it.
        initDateFilter();

        if (adapter != null) {
            // Raised here; onShown lowers it again.
            adapter.pendingChange = true;
        }

        // The default range filters the cached events locally. Any other range queries the server,
        // and SalariesReloadListener then calls handleQueryResult.
        if (specificDatesSelected) {
            ArrayList<SalariesEventsQueryData.SalariesEventEntryClass> savedEvents = DiscountApplication.cacheManager.getSalariesEventEntries();
            if (savedEvents != null) {
                salariesEvents.addAll(savedEvents);
            }
            showFilteredList();
        } else {
            fetchSalariesEventsReload(fromDate, toDate);
        }

    }

    /**
     * Calculate the start date and end date to filter by
     */
    private void initDateFilter() {

        // The locale tag affects calendar conventions such as the first day of the week. The time
        // zone is still the device default.
        Calendar calendarFrom = Calendar.getInstance(Locale.forLanguageTag("he"));
        Calendar calendarTo = Calendar.getInstance(Locale.forLanguageTag("he"));
        applyDateFilter(calendarFrom, calendarTo);
    }

    private String todayDate() {

        Calendar calendar = Calendar.getInstance(Locale.forLanguageTag("he"));
        return formatDate(calendar);
    }


    @Override
    public int getTitleResource() {
        return R.string.current_account_list_tab_salaries_label;
    }

    @Override
    public int getDefaultTabIndex() {
        return -1;
    }

    @Override
    public void onContextualAction(ContextualItemInterface item, ActionBannerTab.MenuAction action) {

        // Only the repeat-salary action fetches details and asks about copying first. Every other
        // action opens straight away with no extras.
        if (action == ActionBannerTab.MenuAction.salaryAnotherTransfer) {
            openSalaryTransfer(action, item);
        } else {
            host.openAction(action, null);
        }
    }


    /**
     * Show summary only and filtered list
     */
    private void showFilteredList() {
        // An empty list keeps the previous adapter, if any, and then gives it the empty list.
        if (salariesEvents.size() > 0) {
            adapter = new SalariesEventsAdapter(salariesEvents, paymentsByUrn);
        }

        if (adapter != null) {
            adapter.setEntries(salariesEvents);
            // The amount is stored as a string, and Double.valueOf throws NumberFormatException if
            // it is not a number. A missing amount becomes -1, which means no amount filter.
            if (savedState.getString("amount") != null) {
                adapter.setAmountThreshold(Double.valueOf(savedState.getString("amount")));
            } else {
                adapter.setAmountThreshold(-1d);
            }
            // Bundle.getInt returns 0 when the key is absent.
            adapter.setComparisonType(savedState.getInt("selected" + AdvanceSearchActivity.SearchType.Amount));
            adapter.filterByAmount();
            host.refreshCurrentLobby();
            // The amount filter can empty a non-empty list. The host then shows its default
            // message because the message is null.
            if (adapter.getItemCount() == 0) {

                host.showLobbyMessage(null);
            } else {
                host.onLobbyChanged(adapter);
            }
        } else {
            host.showLobbyMessage(null);
        }

        host.hideLobbyLoading();
    }

    @Override
    public void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Open a single transfer with a copy from details item
     */
    private void openSalaryTransfer(ActionBannerTab.MenuAction action, ContextualItemInterface item) {
        host.showLobbyLoading();
        // The cast assumes the item is a SalariesContextualExpand whose transfer data is an event
        // entry. Any other item throws ClassCastException.
        SalariesEventsQueryData.SalariesEventEntryClass data =
                (SalariesEventsQueryData.SalariesEventEntryClass) ((SalariesContextualExpand) item).getTransfersData();
        Bundle extras = data.paramsForSalariesEventDetailsRequest();

        String urn = extras.getString("urn");
        String eventStatus = extras.getString("eventStatus");
        String eventStatusDesc = extras.getString("eventStatusDesc");

        EventDetails eventDetails = new EventDetails(urn, eventStatus, eventStatusDesc, requestChannel);
        SalariesEventDetailsRequest<SalariesEventsDetailsData> request =
                new SalariesEventDetailsRequest(new SalariesDetailsDialogListener(action));
        request.setParams(eventDetails);

        // The loading view shown above is hidden by SalariesDetailsDialogListener, on success and
        // on failure.
        DiscountApplication.networkManager.sendAsync(request);
    }

    @Override
    public Bundle getState(){
        return this.savedState;
    }

    /**
     * Request details of salary urn
     */
    private void requestSalaryDetails(SalariesEventsQueryData.SalariesEventEntryClass event) {
        // The listener captures the URN and the current detailsLoadId, so its reply is stored
        // under this event and counted only for this load.
        SalariesEventDetailsRequest<SalariesEventsDetailsData> request = new SalariesEventDetailsRequest<>(new SalariesDetailsListener(event.getURN()));
        EventDetails eventDetails = new EventDetails(
                event.getURN(),
                event.getStatusCode(),
                event.getStatus(),
                requestChannel);
        request.setParams(eventDetails);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Request the list of all events
     *
     * @param fromDate date from
     * @param toDate   date to
     */
    private void fetchSalariesEventsInitial(String fromDate, String toDate) {

        SalariesEventsQueryRequest<SalariesEventsQueryData> request = new SalariesEventsQueryRequest<>(new SalariesInitialListener());
        // Same request as fetchSalariesEventsReload. Only the listener differs: this one fills the
        // cache and runs processLoadedEvents.
        EventRequest eventRequest = new EventRequest(DiscountApplication.cacheManager.getAccountNumber(), fromDate, toDate, requestChannel, "A");
        request.setParams(eventRequest);
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Request the list of all events
     *
     * @param fromDate date from
     * @param toDate   date to
     */
    private void fetchSalariesEventsReload(String fromDate, String toDate) {

        // The reload listener does not update the cache and does not fetch details. It goes
        // straight to handleQueryResult.
        SalariesEventsQueryRequest<SalariesEventsQueryData> request = new SalariesEventsQueryRequest<>(new SalariesReloadListener());
        EventRequest eventRequest = new EventRequest(DiscountApplication.cacheManager.getAccountNumber(), fromDate, toDate, requestChannel, "A");
        request.setParams(eventRequest);
        DiscountApplication.networkManager.sendAsync(request);
    }

    @Override
    protected void addSearchCriteria(ArrayList<SearchCriteria> searchCriteria, Bundle args, AdvanceSearchActivity.SearchType searchType) {
        super.addSearchCriteria(searchCriteria,args,searchType);
    }

    private void addDateCriteria() {
        Bundle args = new Bundle();
        args.putInt("title", R.string.byDate);
        args.putStringArray("itemsList", context.getResources().getStringArray(R.array.paymentsDates));
        // chosenIndex 2 points to Last6Months, matching the default range, and specific 5 points
        // to SpecificDates. Both are positions in the DateRangeOption declaration order.
        args.putInt("chosenIndex", 2);
        args.putInt("specific", 5);
        args.putInt("yearsToSubtractMin", 2);
        args.putInt("monthsToSubtractDeafult", 6);
        args.putInt("yearsToDateMaxLimit", 1);
        ArrayList<String> resultsDates = new ArrayList<>();
        // Names are added in declaration order, so the positions set above line up with this list.
        for (SalariesLobby.DateRangeOption item : SalariesLobby.DateRangeOption.values()) {
            resultsDates.add(item.name());
        }
        args.putStringArrayList("results", resultsDates);
        addSearchCriteria(searchCriteria, args, AdvanceSearchActivity.SearchType.Date);
    }

    /**
     * Calculate the date 6 months ago
     *
     * @return date six months ago yyyyMMdd
     */
    private String sixMonthsAgoDate() {
        String date = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance(Locale.forLanguageTag("he"));
        // Calendar.add clamps the day when the earlier month is shorter. For example, day 31 moved
        // back into a 30-day month becomes day 30.
        calendar.add(Calendar.MONTH, -6);
        date = df.format(calendar.getTime());
        return date;
    }

    /**
     * Show amount with currency
     */
    private void showAccountSummary() {
        // The title is set even when there is no cached account session.
        host.setTitleText(context.getString(R.string.osh_title));

        AccountBalanceResponse response = DiscountApplication.cacheManager.getAccountSession();

        if (response != null) {
            String sAmount = FormatUtils.formatAmount(String.valueOf(response.getAccountInfoAndBalance().getAccountBalance()));
            String currencyCode = response
                    .getAccountInfoAndBalance().getAccountCurrencyCode();
            Currency.getCurrencySymbol(
                    response.getAccountInfoAndBalance().getAccountCurrencyCode());

            // A formatted balance that is not numeric becomes empty, and the summary text is then
            // skipped.
            if (!FormatUtils.isNumeric(sAmount))
                sAmount = "";
            // A null currency code falls back to ILS for both the summary and onAmountChanged.
            if (currencyCode == null) {
                currencyCode = "ILS";
            }
            if (!sAmount.isEmpty()) {
                host.setSummaryText(sAmount, currencyCode);
            }
            host.setSubtitleText("");
            // Called whenever a session exists, even when the summary text was skipped.
            host.onAmountChanged(response.getAccountInfoAndBalance().getTotalAccountLimit(),currencyCode);
        }
    }

    public Context getContext(){
        return context;
    }

    private void saveSalaryPaymentEntry(final String urn, SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean entry) {
        // Writes go through cacheManager keyed by URN. The entry may be null when the details
        // reply had no payments.
        DiscountApplication.cacheManager.putSalaryPayment(urn, entry);
    }

    /**
     * Listener for initial loading of EventsQuery
     * response -> request URN
     * failed -> continue
     */
    private class SalariesInitialListener implements SalariesEventsQueryRequest.SalariesEventsQueryListener {

        @Override
        public void onSalariesEventsQueryReceived(SalariesEventsQueryData data) {
            // Replaces the list instead of appending to it, caches the full response for loadData
            // and onShown, and then sends the details requests.
            salariesEvents.clear();
            salariesEvents.addAll(data.getSalariesEvents().getSalariesEventsBlock().getSalariesEventEntry());
            DiscountApplication.cacheManager.setSalariesEvents(data);
            processLoadedEvents();
        }

        @Override
        public void onSalariesEventsQueryFailed(BaseResponseData.DiscountResponseError error) {
            // Cleared on every failure, so only the latest failure decides which empty view
            // createEmptyView shows.
            hasFlagError = false;
            if (error.getReturnedCode().equals(noDataReturnCode) && error.getSeverityCode().equals(noDataSeverityCode)) {
                host.showLobbyEmpty();
                host.hideLobbyLoading();
            } else
                if(error.getReturnedCode().equals("210") && error.getSeverityCode().equals("9")) {
                hasFlagError = true;
                host.showLobbyEmpty();
                host.hideLobbyLoading();
            } else {
                // Any other error raises failureCount, so showFailureOrContent shows no results.
                failureCount++;
                showFailureOrContent();
            }
        }

    }


    /**
     * Listener after applying search criteria
     */
    private class SalariesReloadListener implements SalariesEventsQueryRequest.SalariesEventsQueryListener {


        @Override
        public void onSalariesEventsQueryReceived(SalariesEventsQueryData data) {
            // A successful reload has failureCount at zero, because getSearchCriteria resets it,
            // unless an earlier reload failed since then.
            salariesEvents.clear();
            salariesEvents.addAll(data.getSalariesEvents().getSalariesEventsBlock().getSalariesEventEntry());
            handleQueryResult(null);
        }

        @Override
        public void onSalariesEventsQueryFailed(BaseResponseData.DiscountResponseError error) {
            failureCount++;
            // Only "T200106" gets the wrong-input text. Other failures pass null, but the raised
            // failureCount still leads to the message view.
            handleQueryResult("T200106".equals(error.getReturnedCode()) ? context.getString(R.string.error_wrong_input) : null);
        }
    }

    /**
     * Handle Result of reloading list for search criteria
     *
     * @param returnedMessage message or null
     */
    private void handleQueryResult(String returnedMessage) {
        // A message, any failure or an empty result shows the message view, and only a clean
        // non-empty result is filtered and drawn.
        if (returnedMessage != null || failureCount > 0 || salariesEvents.isEmpty()) {
            host.showLobbyMessage(returnedMessage);
            host.hideLobbyLoading();
        } else {
            showFilteredList();
        }
    }


    /**
     * Listener for single Beneficiary request response
     */
    private class SalariesDetailsListener implements SalariesEventDetailsRequest.SalariesEventDetailsRequestListener {
        private String urn;
        /**
         * Copied from the outer field when the listener is created and compared with it on each
         * reply.
         */
        private final int loadId = detailsLoadId;


        public SalariesDetailsListener(String urn) {
            this.urn = urn;

        }

        @Override
        public void onSalariesEventDetailsRequestReceived(SalariesEventsDetailsData response) {
             // Successes and failures both count toward expectedDetailsCount, so the list waits
             // until every answer is in, not just the good ones. Replies from the second loop in
             // processLoadedEvents also land here and are counted in expectedDetailsCount too.
             // isAllDetailsReceived only tests for equality, so the list is
             // drawn only at the moment the two counts match.
             if (loadId != detailsLoadId) return;
             receivedDetailsCount++;

            // An empty payment list stores no payment for the event.
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean paymentBlock =
                    response.getSalariesEventDetails().getSalaryPaymentBlock();
            // Only the first payment entry is kept, because this lobby requests details only for
            // events with one beneficiary.
            SalariesEventsDetailsData.SalariesEventDetailsBean.SalaryPaymentBlockBean.SalaryPaymentEntryBean entry =
                    paymentBlock.getSalaryPaymentEntry().isEmpty() ? null : paymentBlock.getSalaryPaymentEntry().get(0);
            saveSalaryPaymentEntry(urn, entry);


            if (isAllDetailsReceived()) {
                showSalariesList();
            }
        }

        @Override
        public void onSalariesEventDetailsRequestFailed(BaseResponseData.DiscountResponseError error) {
               // A failed reply is counted but stores nothing, so that event is drawn from its
               // query data alone.
               if (loadId != detailsLoadId) return;
               receivedDetailsCount++;

            if (isAllDetailsReceived()) {
                showSalariesList();
            }
        }
    }

    /**
     * Listener for request of single Beneficiary for copying to transfer.
     */
    private class SalariesDetailsDialogListener implements SalariesEventDetailsRequest.SalariesEventDetailsRequestListener {
        private final ActionBannerTab.MenuAction action;

        public SalariesDetailsDialogListener(ActionBannerTab.MenuAction action) {
            this.action = action;
        }

        @Override
        public void onSalariesEventDetailsRequestReceived(SalariesEventsDetailsData response) {
            host.hideLobbyLoading();
            // The popup asks whether to copy. Its result goes to CopyChoiceHandler, which carries
            // the action and the fetched details.
            GenericPopupFragment genericPopupFragment = new GenericPopupFragment.PopupBuilder(context)
                    .setMessageRes(R.string.reTransfer)
                    .setLeftButtonRes(R.string.yes)
                    .setRightButtonRes(R.string.no)
                    .build();
            genericPopupFragment.setListener(new CopyChoiceHandler(action, response));
            // The context must be an ActionBannerTab to supply the fragment manager. Otherwise the
            // cast throws ClassCastException.
            genericPopupFragment.showDialog(((ActionBannerTab) context).getSupportFragmentManager());
        }

        @Override
        public void onSalariesEventDetailsRequestFailed(BaseResponseData.DiscountResponseError error) {
            host.hideLobbyLoading();
            // On failure the copy popup is skipped and the host's secondary action runs instead.
            host.onSecondaryAction();

        }
    }

    /**
     * Handle Choice of yes/no to copy from existing request.
     */
    private class CopyChoiceHandler implements GenericPopupFragment.PopupCallback {
        private final ActionBannerTab.MenuAction action;

        private final SalariesEventsDetailsData details;
        /**
         * One bundle per handler. Each button writes the same two keys, so whichever button is
         * pressed sets them.
         */
        private Bundle copyBundle;

        public CopyChoiceHandler(ActionBannerTab.MenuAction action, SalariesEventsDetailsData details) {
            this.action = action;
            this.details = details;
            copyBundle = new Bundle();
        }

        @Override
        public void onLeftClick() {
            // The left button sets copyA to true and the right button sets it to false. The
            // fetched details are attached in both cases.
            copyBundle.putBoolean("copyA", true);
            copyBundle.putParcelable("details", details);
            host.openAction(action, copyBundle);
        }

        @Override
        public void onRightClick() {
            copyBundle.putBoolean("copyA", false);
            copyBundle.putParcelable("details", details);
            host.openAction(action, copyBundle);
        }

        /**
         * Cancelling does nothing. The loading view was already hidden before the popup opened.
         */
        @Override
        public void onPopupCancelled() {

        }
    }

    private class SingleTransferClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The finally block makes sure onClickExit runs even if openAction throws, so every
            // enter is paired with an exit.
            ClickTracer.onClickEnter(v);
            try {
                host.openAction(ActionBannerTab.MenuAction.SingleTransfer, null);
            }finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
