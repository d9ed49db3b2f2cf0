/*
 * Loads the account's government payments for a date range, shows them through a
 * GovernmentPaymentsAdapter, and narrows them with advanced-search values held in a saved Bundle.
 * onShown and refreshData start from a six-month range and use the application cache when they
 * can. Otherwise they send a request whose DetailedQueryListener replaces the list, caches the
 * result and shows it unfiltered. getSearchCriteria describes the amount, date and status fields
 * for the advanced search. restoreState then takes the chosen values, recomputes the start date,
 * and either filters the cached list or sends a request whose PlainQueryListener leads through
 * refreshAfterQuery to applyFilters. The payments list, failureCount, the yyyyMMdd date strings
 * and savedState are shared by all these paths.
 */
package com.evnovia.discount_business.ui.current_account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.currentAccount.DateRangeRequest;
import com.evnovia.discount_business.data.currentAccount.GovernmentPaymentsQueryData;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.currentAccount.GovernmentPaymentsQueryRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.views.NoResultsView;

import app.format.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class GovernmentPaymentsLobby extends BaseLobby {

    /**
     * Working list that the adapter is built from; each path below clears it, appends to it or
     * replaces its contents before showing or filtering it.
     */
    private ArrayList<GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass> payments = new ArrayList<>();
    /**
     * Failed requests since the last reset; onShown, refreshData and restoreState set it to 0, and
     * any value above zero sends finishQuery and refreshAfterQuery to the no-results state.
     */
    private int failureCount = 0;
    private GovernmentPaymentsAdapter adapter;
    /**
     * Set by updateDates when the recomputed range start equals the startDate already stored.
     */
    private boolean datesUnchanged = false;
    private Boolean loading = false;
    private  Context context;
    /**
     * Range bounds as yyyyMMdd strings, as produced by formatDate and sent in a DateRangeRequest.
     */
    private String startDate;
    private String endDate;
    /**
     * Rebuilt from scratch on every getSearchCriteria call by the three add*Criteria helpers.
     */
    private ArrayList<SearchCriteria> criteria;

    /**
     * Constant names are placed in the date criterion's "results" list and read back by
     * getRangeStartDate through DateRange.valueOf, so renaming a constant changes the stored
     * values.
     */
    public enum DateRange {
        ThisMonth,
        Last3Months,
        Last6Months,
        Last12Months
    }

    GovernmentPaymentsLobby(LobbyHost config, Context context) {
        super(config);
        this.context = context;
    }

    @Override
    public void reload() {

    }

    /**
     * Outcome step for DetailedQueryListener: any recorded failure shows the lobby's no-results
     * state; otherwise the fetched list is shown unfiltered.
     */
    private void finishQuery()
    {
        if (failureCount > 0)
        {
            host.showLobbyNoResults();
            host.hideLobbyLoading();
        }
        else
        {
            showPayments();
        }
    }

    /**
     * Requires startDate to be set already, by onShown or refreshData, because updateDates calls
     * equals on it; savedState must hold a valid "chosenTypeDate".
     */
    @Override
    public void restoreState(Bundle savedState) {
        host.showLobbyLoading();
        this.savedState = savedState;
        datesUnchanged = false;
        failureCount =  0;
        loading = true;
        updateDates();

        // When the recomputed range start matches the previous startDate and is the six-month
        // start held by the cache, the cached list is reused and no request is sent. Any other
        // range triggers a new query.
        if (datesUnchanged && startDate.equals(getSixMonthsAgoDate())) {
            payments.clear();
            ArrayList<GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass> tempList = DiscountApplication.cacheManager.getGovernmentPaymentEntries();
            if (tempList != null) {
                payments.addAll(tempList);
            }
            applyFilters();
        } else {
            // The plain listener appends to payments without clearing it and does not update the
            // cache.
            queryPaymentsQuietly(startDate, endDate);
        }
    }


    /**
     * endDate is always moved to today, but startDate is replaced only when the new range start
     * differs, which is what lets restoreState detect an unchanged range.
     */
    private void updateDates() {
        Calendar calendarStartDate = getRangeStartDate();

        endDate = getTodayDate();
        if (startDate.equals(formatDate(calendarStartDate)))
            datesUnchanged = true;
        else {
            startDate = formatDate(calendarStartDate);
            datesUnchanged = false;
        }
    }


    /**
     * Outcome step for PlainQueryListener; a failed or empty result stops here, so applyFilters,
     * which reads savedState, runs only when payments exist.
     */
    private void refreshAfterQuery()
    {
        if ((failureCount > 0) || (payments.size() == 0))
        {
            host.showNoResults(null);
            host.hideLobbyLoading();
            loading = false;
        }
        else
            applyFilters();
    }


    /**
     * Resets to the unfiltered six-month view and clears savedState, so no advanced-search values
     * stay in effect.
     */
    @Override
    public void refreshData() {
        endDate = getTodayDate();
        startDate = getSixMonthsAgoDate();
        failureCount = 0;
        savedState = null;
        ArrayList<GovernmentPaymentsQueryData.GovernmentPaymentsEntryClass> tempList = DiscountApplication.cacheManager.getGovernmentPaymentEntries();
        // Cached entries are reused only when an adapter already exists to take them; otherwise a
        // detailed query is sent.
        if (adapter!= null && tempList != null) {
            adapter.resetFilters();
            adapter.setPayments(tempList);
            adapter.applyFilters();
            host.hideContent();
        }
        else
            queryPayments(startDate, endDate);
        // Runs on both branches, so the loading indicator is hidden even while the query from the
        // else branch is still pending.
        host.hideLobbyLoading();
    }

    @Override
    public Bundle getState() {
        return savedState;
    }

    @Override
    public NoResultsView createEmptyView(Context context) {
        return createNoResultsView(context)
                .setImageResId(R.drawable.generic_search)
                .setNoResultText(R.string.government_bills_search_no_results)
                .build();
    }

    @Override
    public NoResultsView createErrorView(Context context) {
        return createNoResultsView(context)
                .setImageResId(R.drawable.osh_pop_error_icon)
                .setNoResultText(R.string.request_failed_lobbies)
                .build();
    }

    /**
     * A null query falls back to the generic no-results text; a non-null query is shown as the
     * message itself.
     */
    @Override
    public NoResultsView createSearchEmptyView(Context context, String query) {

        String msg = query;
        if(msg == null) {
            // no key word to search
            msg =context.getString(R.string.government_bills_search_no_results);
        }

        return createNoResultsView(context)
                .setImageResId(R.drawable.generic_search)
                .setActionButtonText(R.string.clear_search)
                .setActionButtonListener(new ClearSearchListener())
                .setNoResultText(msg)
                .build();
    }

    @Override
    public String getTitle() {
        return getAppContext().getString(R.string.advanced_search_title_short);
    }

    @Override
    public int getFreeOperationResId() {
        return R.string.freeOperationGovernmentPayments;
    }

    @Override
    public void onContextualAction(ContextualItemInterface contextualItem, ActionBannerTab.MenuAction action) {
    }

    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    public int getTitleResource() {
        return R.string.current_account_world_goverments_payments_lobby_title;
    }

    @Override
    public void onShown() {

        // Emptied first because the cache branch below appends to this list.
        payments.clear();
        host.hideContent();
        host.setInfoIcon(false, context.getResources().getString(getTitleResource()),context.getResources().getString(R.string.info_icon_no_info_for_this_lobby),
                context.getResources().getString(R.string.goverment_payments_lobby_link_text),
                context.getResources().getString(R.string.discount_url_amount_limit));
        host.showLobbyLoading();
        savedState = null;
        failureCount = 0;
        endDate = getTodayDate();
        startDate = getSixMonthsAgoDate();
        // Cached entries are shown as they are, with no filters and no network request.
        if (DiscountApplication.cacheManager.getGovernmentPaymentEntries() != null)
        {
            payments.addAll(DiscountApplication.cacheManager.getGovernmentPaymentEntries());
            showPayments();
        }
        else
            queryPayments(startDate, endDate);
    }

    @Override
    public void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Also clears payments, so the next restoreState starts from an empty list whether it reads
     * the cache or appends a query result.
     */
    @Override
    public ArrayList<SearchCriteria> getSearchCriteria() {
        payments.clear();
        criteria = new ArrayList<>();
        addAmountCriteria();
        addDateCriteria();
        addStatusCriteria();
        return criteria;
    }

    /**
     * A new SimpleDateFormat with the default locale is built on each call; the fixed-width digits
     * compare equal only for the same calendar day.
     */
    private String formatDate(Calendar d)
    {
        String myFormat = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        return sdf.format(d.getTime());
    }

    private void addAmountCriteria(){
        // Amount
        Bundle amount = new Bundle();
        amount.putInt("title", R.string.GovernmentPaymentsAmount);
        addSearchCriteria(criteria, amount, AdvanceSearchActivity.SearchType.Amount);
    }

    private void addDateCriteria(){

        Bundle standart2 = new Bundle();
        standart2.putInt("title", R.string.government_payments_by_date_title);
        standart2.putStringArray("itemsList", context.getResources().getStringArray(R.array.governmentPayDates));
        // Index 2 selects Last6Months, the third constant in the "results" list built below,
        // matching the six-month default range.
        standart2.putInt("chosenIndex", 2);
        standart2.putInt("specific", -1);
        standart2.putInt("monthsToSubtractDeafult", 6);
        standart2.putInt("monthsToSubtractMin", 6);
        ArrayList<String> standart2Array = new ArrayList<>();
        // Enum order sets the order of "results": ThisMonth, Last3Months, Last6Months,
        // Last12Months.
        for (DateRange range : DateRange.values()) {
            standart2Array.add(range.name());
        }
        standart2.putStringArrayList("results", standart2Array);
        addSearchCriteria(criteria, standart2, AdvanceSearchActivity.SearchType.Date);
    }

    /**
     * The "results" list repeats the same search_status_items array, and applyFilters later turns
     * the chosen position back into a string from that array.
     */
    private void addStatusCriteria(){
        // Standart
        String[] standartArray2 = context.getResources().getStringArray(R.array.search_status_items);
        ArrayList<String> standartAdapterList2 = new ArrayList<>(Arrays.asList(standartArray2));
        Bundle standart1 = new Bundle();
        standart1.putInt("title", R.string.search_status_title);
        standart1.putInt("chosenIndex", -1);
        standart1.putStringArray("itemsList", context.getResources().getStringArray(R.array.search_status_items));
        standart1.putStringArrayList("results", standartAdapterList2);
        addSearchCriteria(criteria, standart1, AdvanceSearchActivity.SearchType.Standart);
    }

    /**
     * Calendar.getInstance with a locale still uses the default time zone, so "today" is the
     * device's local day.
     */
    private String getTodayDate()
    {
        Calendar calendar = Calendar.getInstance(Locale.forLanguageTag("he"));
        return formatDate(calendar);
    }

    /**
     * Starts from now and moves back by the chosen range; ThisMonth only sets the day to 1,
     * keeping month and year.
     */
    private Calendar getRangeStartDate()
    {
        Calendar calendar = Calendar.getInstance(Locale.forLanguageTag("he"));
        // A missing key or a string that is not a DateRange name makes valueOf throw.
        String enumType = savedState.getString("chosenTypeDate");
        switch (DateRange.valueOf(enumType)) {
            case ThisMonth: {
                calendar.set(Calendar.DATE, 1);
                break;
            }
            case Last12Months: {
                calendar.add(Calendar.YEAR, -1);
                break;

            }
            case Last3Months:
                calendar.add(Calendar.MONTH, -3);
                break;
            case Last6Months:
                calendar.add(Calendar.MONTH, -6);
                break;
        }
        return calendar;
    }


    /**
     * Uses the same arithmetic as the Last6Months case, so choosing that range on the same day
     * yields an equal string and allows the cache to be reused.
     */
    private String getSixMonthsAgoDate()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance(Locale.forLanguageTag("he"));
        calendar.add(Calendar.MONTH, -6);
        return sdf.format(calendar.getTime());
    }

    public Context getAppContext(){
        return context;
    }


    /**
     * Fills the lobby header from the cached account session; when no session is cached nothing is
     * set except the title.
     */
    private void showAccountBalance() {
        host.setTitleText(context.getString(R.string.osh_title));
        AccountBalanceResponse abr = DiscountApplication.cacheManager.getAccountSession();
        String totalBalance = "";
        if (null != abr) {
            String balance = FormatUtils.formatUpToTwoDecimals(abr.getAccountInfoAndBalance().getAccountBalance());
            String currencyCode = abr.getAccountInfoAndBalance().getAccountCurrencyCode();
            Currency.getCurrencySymbol(abr.getAccountInfoAndBalance().getAccountCurrencyCode());
            if (FormatUtils.hasText(balance)) {
                totalBalance = balance;
            }
            // A missing currency code falls back to "ILS" for both the summary amount and the
            // limit.
            if (currencyCode == null) {
                currencyCode = "ILS";
            }
            // The summary amount is set only when the formatted balance has text; the limit is
            // passed on regardless.
            if (!totalBalance.isEmpty()) {
                host.setSummaryAmount(totalBalance, currencyCode);
            }
            host.setSubtitleText("");
            host.onAmountChanged(abr.getAccountInfoAndBalance().getTotalAccountLimit(), currencyCode);

        }
    }

    /**
     * Used for unfiltered display; an empty list shows no results without creating an adapter, and
     * loading is hidden in both cases.
     */
    private void showPayments()
    {

        if (payments.size() == 0)
            host.showNoResults(null);
        else
        {
            // Posting to the main looper makes showAccountBalance run on the UI thread, after the
            // main thread's current work.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showAccountBalance();
                }
            });

            // A new adapter wraps the shared payments list each time, replacing any earlier
            // adapter and its filters.
            adapter = new GovernmentPaymentsAdapter(payments);
            host.onLobbyChanged(adapter);
        }
        host.hideLobbyLoading();
    }

    // apply filter from search criteria
    private void applyFilters() {
        int  statusPos;

        // When payments is empty the previous adapter, if any, is kept and given the empty list,
        // so the count check below shows no results.
        if  (payments.size() > 0)
            adapter = new GovernmentPaymentsAdapter(payments);
        if  (adapter != null){
            adapter.setPayments(payments);
            // The stored amount text is parsed as a Double; a missing value becomes -1.0.
            if(savedState.getString("amount") != null){
                adapter.setAmountFilter(Double.valueOf(savedState.getString("amount")));
            }else
                adapter.setAmountFilter(-1.0);
            adapter.setAmountFilterMode(savedState.getInt("selected" + AdvanceSearchActivity.SearchType.Amount));
            adapter.setInstituteFilter(savedState.getString("beneficiaryName"));
            // The status position is stored under "selected" followed by the Standart key; -1
            // means no status was chosen and no status filter is set.
            statusPos = savedState.getInt("selected" + AdvanceSearchActivity.SearchType.Standart + "chosenType"+ AdvanceSearchActivity.SearchType.Standart, -1);
            if (statusPos != -1)
                adapter.setStatusFilter(context.getResources().getStringArray(R.array.search_status_items)[statusPos]);
            adapter.applyFilters();
            host.hideContent();
            if (adapter.getItemCount() == 0)
                host.showNoResults(null);
            else
                host.onLobbyChanged(adapter);
        }
        else
            host.showNoResults(null);
        loading = false;
        host.hideLobbyLoading();
    }

    /**
     * Sends the request asynchronously; the result reaches DetailedQueryListener, which replaces
     * payments and updates the cache.
     */
    private void queryPayments(String startDate, String endDate)
    {
        GovernmentPaymentsQueryRequest<GovernmentPaymentsQueryData> req = new GovernmentPaymentsQueryRequest<>(new DetailedQueryListener());
        req.setParams(new DateRangeRequest(startDate, endDate));
        DiscountApplication.networkManager.sendAsync(req);
    }

    /**
     * Same request as queryPayments, but PlainQueryListener adds the result to payments, leaves
     * the cache as it is, and applies the saved filters.
     */
    private void queryPaymentsQuietly(String startDate, String endDate)
    {
        GovernmentPaymentsQueryRequest<GovernmentPaymentsQueryData> req = new GovernmentPaymentsQueryRequest<>(new PlainQueryListener());
        req.setParams(new DateRangeRequest(startDate, endDate));
        DiscountApplication.networkManager.sendAsync(req);
    }

    private class DetailedQueryListener implements GovernmentPaymentsQueryRequest.GovernmentPaymentsQueryListener
    {

        @Override
        public void GovernmentPaymentsQueryFailed(BaseResponseData.DiscountResponseError error) {
            failureCount++;
            // Severity "1" with return code "201" shows the no-permission message instead of the
            // no-results state; loading is hidden either way.
            if ((error.getSeverityCode().equals("1")) && (error.getReturnedCode().equals("201")))
            {
                host.showLobbyMessage(context.getString(R.string.error_no_permission));
                host.hideLobbyLoading();
            }
            else
                finishQuery();
        }

        @Override
        public void GovernmentPaymentsQueryReceived(GovernmentPaymentsQueryData data) {
            // Replaces the list, then stores the full response so that onShown, refreshData and
            // restoreState can read it from the cache.
            payments.clear();
            payments.addAll(data.getPaymentsList());
            DiscountApplication.cacheManager.setGovernmentPayments(data);
            finishQuery();
        }
    }


    /**
     * Used only by restoreState, so savedState is set whenever refreshAfterQuery goes on to
     * applyFilters.
     */
    private class PlainQueryListener implements GovernmentPaymentsQueryRequest.GovernmentPaymentsQueryListener
    {
        @Override
        public void GovernmentPaymentsQueryFailed(BaseResponseData.DiscountResponseError error) {
            failureCount++;
            refreshAfterQuery();
        }

        @Override
        public void GovernmentPaymentsQueryReceived(GovernmentPaymentsQueryData data) {
            payments.addAll(data.getPaymentsList());
            refreshAfterQuery();
        }
    }


}
