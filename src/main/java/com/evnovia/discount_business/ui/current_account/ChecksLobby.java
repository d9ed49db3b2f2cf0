/*
 * Runs the current-account checks screen, switching between postponed, withdrawn and deposited
 * checks and loading each list from the cache or from the network. loadData picks the starting
 * tab, shows cached details or sends a CheckDetailsRequest, then posts the balance header.
 * Responses come back to the listener classes, which append to checkEntries and go through
 * onDetailsFetched or onDetailsChunkFetched to build a ChecksAdapter. restoreState runs a filtered
 * search from the advanced-search bundle, and filterAndShow applies the client-side filters.
 * checkType, checkEntries, errorCount, retryCount and savedState are shared by every path, so each
 * entry point resets them before it starts a request.
 */
package com.evnovia.discount_business.ui.current_account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.currentAccount.CheckDetailsData;
import com.evnovia.discount_business.data.currentAccount.CheckSearchRequest;
import com.evnovia.discount_business.data.session.AccountBalanceResponse;
import com.evnovia.discount_business.network.requests.currentAccount.CheckDetailsRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.contextual_options.ChecksContextualExpand;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.views.NoResultsView;
import com.evnovia.discount_business.utils.DateHelper;

import app.attrs.TransferUtils;
import app.format.FormatUtils;
import app.status.StatusMessage;
import tracing.ClickTracer;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class ChecksLobby extends BaseLobby {
    /**
     * Info block from the last filtered postponed response; filterAndShow shows it when filtering
     * leaves rows.
     */
    private StatusMessage info;
    private CheckType checkType;
    /**
     * Index chosen by the caller: 0 maps to postponed, 1 to withdrawn, anything else to deposited,
     * matching CheckType ordinals.
     */
    private int checkTypeIndex;
    private ChecksAdapter checkListAdapter;
    /**
     * startDate and endDate hold yyyyMMdd strings, eight digits each. criteriaType is the
     * postponed check-type choice sent with filtered postponed requests.
     */
    private String startDate, endDate, criteriaType;
    private Context context;

    private StandardDateRange withdrawDateRange, depositDateRange;
    private FutureDateRange postponedDateRange;
    /**
     * Failed responses since the last reset; any value above zero makes the fetch handlers show a
     * no-results or message state instead of the list.
     */
    private int errorCount = 0;
    private String futureDate;
    /**
     * Upper bound that filterAndShow uses when the typed maximum amount is not empty but cannot be
     * parsed as a number.
     */
    private static final Double FALLBACK_AMOUNT = 9.99999999999E9;


    /**
     * Shared accumulator that every listener appends to; callers clear it before a new request so
     * results from an earlier tab or search do not mix in.
     */
    private ArrayList<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> checkEntries = new ArrayList<>();
    /**
     * End of an unfiltered load: after any failure it shows no-results and stops the spinner,
     * otherwise it builds the list. refresh is passed to the adapter.
     */
    private void onDetailsFetched(boolean refresh) {

        if (errorCount > 0) {

            host.showLobbyNoResults();
            host.hideLobbyLoading();
        } else {
            showChecks(refresh);
        }

    }
    /**
     * End of a filtered search from restoreState: a failure or an empty result shows the search
     * message; otherwise the saved-state filters are applied before display.
     */
    private void onDetailsChunkFetched(boolean refresh) {

        // Testing the size here means filterAndShow, when called, always receives a non-empty list
        // and so always builds a fresh adapter.
        if (errorCount > 0 || checkEntries.size() == 0) {
            host.showLobbyMessage(null);
            host.hideLobbyLoading();
        } else {
            filterAndShow(refresh);
        }

    }

    private ArrayList<SearchCriteria> searchCriteria;

    /**
     * Only stores its arguments; checkType stays null until loadData or a tab switch sets it, and
     * most methods switch on it.
     */
    public ChecksLobby(LobbyHost config, Context context, int type) {
        super(config);
        this.context = context;
        checkTypeIndex=type;

    }

    /**
     * SimpleDateFormat gives yyyyMMdd, the eight-digit compact form used by every date string sent
     * in CheckSearchRequest.
     */
    private String formatDate(Calendar cal) {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        return dateFormat.format(cal.getTime());
    }

    private void addCheckAccountSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("title", R.string.checks_search_check_account_title);
        // Account-filter criterion; getSearchCriteria adds it only on the deposit tab.
        addSearchCriteria(searchCriteria, bundle, AdvanceSearchActivity.SearchType.CheckAccount);
    }
    private void addAmountSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("title", R.string.checks_search_amount_title);
        // The "type" key "typeAmount" is the same key filterAndShow reads from the saved state to
        // get the min and max amounts.
        bundle.putString("hintField", "checkAmount");
        bundle.putCharSequenceArray("optionsField", context.getResources().getStringArray(R.array.checks_search_amount_fields));
        bundle.putString("type", "typeAmount");
        // Amounts take up to 12 digits and zero is accepted, whereas check numbers below take 10
        // digits and reject zero.
        bundle.putInt("maxDigits", 12);
        bundle.putBoolean("ZeroNotAvailbale",false);
        bundle.putStringArrayList("results", new ArrayList<String>());
        bundle.putString("errorMessage", getContext().getString(R.string.advance_search_error_message_wrong_sum));
        addSearchCriteria(searchCriteria, bundle, AdvanceSearchActivity.SearchType.SpecificAmount);

    }
    private void addCheckNumberSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("title", R.string.check_number);
        bundle.putString("hintField", "checkNumber");
        bundle.putCharSequenceArray("optionsField", context.getResources().getStringArray(R.array.checks_search_check_number_fields));
        // "typeCheckNumber" is the key restoreState reads to get the from/to check-number pair.
        bundle.putString("type", "typeCheckNumber");
        bundle.putString("errorMessage", getContext().getString(R.string.advance_search_error_message_wrong_check_num));
        bundle.putInt("maxDigits", 10);
        bundle.putBoolean("ZeroNotAvailbale",true);
        bundle.putStringArrayList("results", new ArrayList<String>());
        addSearchCriteria(searchCriteria, bundle, AdvanceSearchActivity.SearchType.SpecificAmount);

    }
    private void addConcessionSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("title", R.string.checks_search_concession_checks_account);
        addSearchCriteria(searchCriteria, bundle, AdvanceSearchActivity.SearchType.DynamicStandart);
    }
    private void addStandardDateSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("title", R.string.searchByDates);
        // Postponed date criterion. The option labels come from the checksPostponedDates array,
        // and the results are the FutureDateRange constant names in declaration order, so a chosen
        // result can be turned back into the enum with valueOf.
        bundle.putStringArray("itemsList", context.getResources().getStringArray(R.array.checksPostponedDates));
        bundle.putInt("chosenIndex", 0);
        // "specific" is 5, the ordinal of FutureDateRange.SpecificDates; the past-date variant
        // below uses 3, the ordinal of StandardDateRange.SpecificDates.
        bundle.putInt("specific", 5);
        bundle.putInt("monthsToSubtractMin", 6);
        bundle.putInt("monthsToSubtractDeafult", 6);
        bundle.putInt("isChecks", 1);

        ArrayList<String> results = new ArrayList<>();
        for (FutureDateRange range : FutureDateRange.values()) {
            results.add(range.name());
        }
        bundle.putStringArrayList("results", results);

        addSearchCriteria(searchCriteria, bundle, AdvanceSearchActivity.SearchType.Date);
    }

    private void addPostponeStatusSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("title", R.string.postpone_status_title);
        bundle.putStringArray("itemsList", context.getResources().getStringArray(R.array.postponeStatusItems));
        // Codes are parallel to the postponeStatusItems labels: the first label pairs with "all",
        // the second with "PR", and so on.
        bundle.putStringArray("ItemsCodesList",
                new String []{"all", "PR", "01", "02", "03", "04", "36", "05"});
        // "01" and "02" start out selected; restoreState later reads the chosen codes under
        // "StatusSearchCriterionBlock".
        bundle.putStringArray("DefaultSelectedValues", new String []{"01", "02"});
        addSearchCriteria(searchCriteria, bundle, AdvanceSearchActivity.SearchType.PostponeStatus);
    }
    private void addDateSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("title", R.string.byDate);
        // Past-date criterion for the withdrawn and deposited tabs; the results are the
        // StandardDateRange constant names in declaration order.
        bundle.putStringArray("itemsList", context.getResources().getStringArray(R.array.checksStandartDates));
        bundle.putInt("chosenIndex", 0);
        bundle.putInt("specific", 3);
        bundle.putInt("monthsToSubtractMin", 6);
        bundle.putInt("monthsToSubtractDeafult", 6);

        ArrayList<String> results = new ArrayList<>();
        for (StandardDateRange range : StandardDateRange.values()) {
            results.add(range.name());
        }
        bundle.putStringArrayList("results", results);

        addSearchCriteria(searchCriteria, bundle, AdvanceSearchActivity.SearchType.Date);
    }
    /**
     * The middle option depends on the tab: deposited for the deposit tab, paid otherwise. The
     * list always has three entries: all, that option, returned.
     */
    private void addStatusSearch(CheckType lobbyType) {
        Bundle bundle = new Bundle();
        bundle.putInt("title", R.string.checks_search_status_title);
        if(lobbyType.equals(CheckType.ChecksDeposit))
            bundle.putStringArray("itemsList", context.getResources().getStringArray(R.array.checkTypesDeposit));
        else
            bundle.putStringArray("itemsList", context.getResources().getStringArray(R.array.checkTypesWithdraw));
        bundle.putInt("chosenIndex", 0);
        // Choices are stored under "typeStatus", the key filterAndShow passes to setStatusFilter.
        bundle.putString("chosenTypeStandart", "typeStatus");
        ArrayList<String> results = new ArrayList<>();
        results.add(getContext().getString(R.string.check_search_all));
        if(lobbyType.equals(CheckType.ChecksDeposit))
            results.add(getContext().getString(R.string.check_search_deposit));
        else
            results.add(getContext().getString(R.string.check_search_paid));
        results.add(getContext().getString(R.string.check_search_returned));
        bundle.putStringArrayList("results", results);
        addSearchCriteria(searchCriteria, bundle, AdvanceSearchActivity.SearchType.Standart);
    }
    private void addCheckTypeSearch() {
        Bundle bundle = new Bundle();
        bundle.putInt("title", R.string.search_check_type);
        bundle.putStringArray("itemsList", context.getResources().getStringArray(R.array.checkTypesPostponed));
        // Index 1 preselects the postponed option among all, postponed and concession.
        bundle.putInt("chosenIndex", 1);
        ArrayList<String> results = new ArrayList<>();
        bundle.putBoolean("controlle", true);
        bundle.putString("controllerType", "Checks");
        // "typeCriteria" is the key restoreState reads into criteriaType for the postponed
        // request.
        bundle.putString("chosenTypeStandart", "typeCriteria");
        results.add(getContext().getString(R.string.check_search_all));
        results.add(getContext().getString(R.string.check_search_postponed));
        results.add(getContext().getString(R.string.check_search_for_concession));
        bundle.putStringArrayList("results", results);
        addSearchCriteria(searchCriteria, bundle, AdvanceSearchActivity.SearchType.Standart);
    }


    /**
     * Runs a filtered search from the advanced-search bundle. It needs checkType already set and
     * "chosenTypeDate" holding a constant name valid for the tab's range enum; valueOf throws on
     * an unknown or null name.
     */
    @Override
    public void restoreState(Bundle bundle) {
        host.showLobbyLoading();

        this.savedState = bundle;
        // A new search starts with no counted failures, so an earlier failure does not hide these
        // results.
        errorCount = 0;
        String fromCheckNumber = null;
        String toCheckNumber = null;
        String[] checkNumber = bundle.getStringArray("typeCheckNumber");
        // The check-number pair is read only when present; the array needs at least two slots, [0]
        // as from and [1] as to.
        if (checkNumber != null) {
            fromCheckNumber = checkNumber[0];
            toCheckNumber = checkNumber[1];
        }

        if (checkType.equals(CheckType.ChecksPostponed)) {
            postponedDateRange = FutureDateRange.valueOf(savedState.getString("chosenTypeDate"));
            // Sets startDate to today and endDate from the chosen future range, or both from the
            // bundle for SpecificDates.
            applyPostponedDates();
            criteriaType = savedState.getString("typeCriteria");
            checkEntries.clear();
            // The status codes are sent only when the feature is allowed, the same condition under
            // which getSearchCriteria offers that criterion.
            if(TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.CheckUpdatePaymentDateFeature)) {
                ArrayList<String> codeList = savedState.getStringArrayList("StatusSearchCriterionBlock");
                requestPostponedFiltered(startDate, endDate,  fromCheckNumber, toCheckNumber, codeList);
            }else{
                requestPostponedFiltered(startDate, endDate,  fromCheckNumber, toCheckNumber,null);
            }

        } else if (checkType.equals(CheckType.ChecksDeposit)) {
            depositDateRange = StandardDateRange.valueOf(savedState.getString("chosenTypeDate"));
            // The deposit tab uses the same past-range computation as the withdrawn tab, with
            // endDate today and startDate counted back.
            applyWithdrawDates();
            checkEntries.clear();

            requestDepositWithAccount(startDate, endDate,fromCheckNumber, toCheckNumber);


        } else {
            withdrawDateRange = StandardDateRange.valueOf(savedState.getString("chosenTypeDate"));

            applyWithdrawDates();
            checkEntries.clear();
            requestWithdrawFiltered(startDate, endDate,fromCheckNumber, toCheckNumber);
        }
    }

    /**
     * Deposit fetch without filters, used by the deposit tab switch and by the deposit retry
     * chain; failures go back into DepositRetryListener.
     */
    private void requestDepositChecks(String startDate, String endDate) {
        host.showLobbyLoading();
        CheckDetailsRequest request = new CheckDetailsRequest<>(new DepositRetryListener());
        String account = DiscountApplication.cacheManager.getAccountNumber();
        request.setParams(
                new CheckSearchRequest(account, CheckSearchRequest.CheckCategory.Deposit, startDate, endDate,"",null,null,null));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Postponed fetch for a given window; the result is sorted and cached by
     * PostponedDetailsListener.
     */
    private void requestPostponedChecks(String startDate, String endDate) {
        host.showLobbyLoading();
        CheckDetailsRequest request = new CheckDetailsRequest<>(new PostponedDetailsListener());
        String account = DiscountApplication.cacheManager.getAccountNumber();
        request.setParams(
                new CheckSearchRequest(account, CheckSearchRequest.CheckCategory.Postponed, startDate, endDate,"",null,null,null));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Initial fetch from loadData; the category and listener both follow checkType through
     * getDirection and createListener.
     */
    private void requestChecksByType(String startDate, String endDate) {
        host.showLobbyLoading();
        CheckDetailsRequest request = new CheckDetailsRequest(createListener());
        String account = DiscountApplication.cacheManager.getAccountNumber();
        request.setParams(
                new CheckSearchRequest(account, getDirection(), startDate, endDate,"",null,null,null));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Withdrawn fetch without filters, used by the tab switch and the withdraw retry chain.
     */
    private void requestWithdrawChecks(String startDate, String endDate) {
        host.showLobbyLoading();
        CheckDetailsRequest request = new CheckDetailsRequest<>(new WithdrawRetryListener());
        String account = DiscountApplication.cacheManager.getAccountNumber();
        request.setParams(
                new CheckSearchRequest(account, CheckSearchRequest.CheckCategory.Withdraw, startDate, endDate,"",null,null,null));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Filtered requests carry the check-number range; their listeners route into
     * onDetailsChunkFetched and do not write the cache.
     */
    private void requestDepositWithAccount(String startDate, String endDate, String fromCheckNumber, String toCheckNumber) {
        host.showLobbyLoading();
        CheckDetailsRequest request = new CheckDetailsRequest<>(new DepositDetailsListener());
        String account = DiscountApplication.cacheManager.getAccountNumber();
        request.setParams(
                new CheckSearchRequest(account, CheckSearchRequest.CheckCategory.Deposit, startDate, endDate,"" ,fromCheckNumber,toCheckNumber,null));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * Unlike the other filtered requests, this one sends criteriaType and the optional status code
     * list.
     */
    private void requestPostponedFiltered(String startDate, String endDate, String fromCheckNumber, String toCheckNumber,ArrayList<String> codeList) {
        host.showLobbyLoading();
        CheckDetailsRequest request = new CheckDetailsRequest<>(new PostponedUpdateListener());
        String account = DiscountApplication.cacheManager.getAccountNumber();
        request.setParams(
                new CheckSearchRequest(account, CheckSearchRequest.CheckCategory.Postponed, startDate, endDate,criteriaType ,fromCheckNumber,toCheckNumber,codeList));
        DiscountApplication.networkManager.sendAsync(request);
    }
    private void requestWithdrawFiltered(String startDate, String endDate, String fromCheckNumber, String toCheckNumber) {
        host.showLobbyLoading();
        CheckDetailsRequest request = new CheckDetailsRequest<>(new WithdrawDetailsListener());
        String account = DiscountApplication.cacheManager.getAccountNumber();
        request.setParams(
                new CheckSearchRequest(account, CheckSearchRequest.CheckCategory.Withdraw, startDate, endDate,"" ,fromCheckNumber,toCheckNumber,null));
        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     * The postponed tab gets the plain listener, while deposit and withdraw get listeners that
     * retry with wider windows.
     */
    private CheckDetailsRequest.ChecksDetailsListener createListener() {
        CheckDetailsRequest.ChecksDetailsListener listener = null;
        switch (checkType) {
            case ChecksPostponed:
                listener = new PostponedDetailsListener();
                break;
            case ChecksDeposit:
                listener = new DepositRetryListener();
                break;
            case ChecksWithdraw:
                listener = new WithdrawRetryListener();
                break;
        }
        return listener;
    }


    /**
     * endDate starts as today, and each range moves the calendar back from today to give
     * startDate. For Last30Days the window is 30 days ending today. The stored name is parsed as a
     * TransfersLobby.DateRangeType, so it must exist in that enum.
     */
    private void applyWithdrawDates() {
        Calendar cal = Calendar.getInstance(Locale.forLanguageTag("he"));

        endDate = formatDate(cal);
        String value = savedState.getString("chosenTypeDate");
        switch (TransfersLobby.DateRangeType.valueOf(value)) {
            case SpecificDates:
                startDate = savedState.getString("fromDate");
                endDate = savedState.getString("toDate");
                break;
            case Last3Months:
                // Calendar.add on MONTH clamps the day to the target month's length, so the start
                // date can fall on an earlier day of the month than today.
                cal.add(Calendar.MONTH,-3);
                startDate = formatDate(cal);
                break;
            case Last6Months:
                cal.add(Calendar.MONTH,-6);
                startDate = formatDate(cal);
                break;
            case Last30Days:
                cal.add(Calendar.DATE, -30);
                startDate = formatDate(cal);
                break;
        }
    }
    /**
     * Mirror of applyWithdrawDates looking forward: startDate is today and endDate is moved ahead,
     * except SpecificDates, which takes both from the bundle.
     */
    private void applyPostponedDates() {
        Calendar cal = Calendar.getInstance(Locale.forLanguageTag("he"));
        startDate = formatDate(cal);
        String value = savedState.getString("chosenTypeDate");

        switch (FutureDateRange.valueOf(value)) {
            case SpecificDates:
                startDate = savedState.getString("fromDate");
                endDate = savedState.getString("toDate");
                break;
            case Next30Days:
                cal.add(Calendar.DATE,30);
                endDate = formatDate(cal);
                break;
            case Next3Months:
                cal.add(Calendar.MONTH,3);
                endDate = formatDate(cal);
                break;
            case Next6Months:
                cal.add(Calendar.MONTH,6);
                endDate = formatDate(cal);
                break;
            case NextYear:
                cal.add(Calendar.YEAR,1);
                endDate = formatDate(cal);
                break;
            case AllDates:
                // AllDates is a window of 20 years ahead.
                cal.add(Calendar.YEAR,20);
                endDate = formatDate(cal);
                break;

            default:break;
        }
    }
    public Context getContext() {
        return context;
    }

    /**
     * Clears the saved search and shows the cached list for the current tab again, with the
     * adapter filters reset and no network request.
     */
    @Override
    public void refreshData() {
        savedState = null;

        if (this.checkType.equals(CheckType.ChecksPostponed)){
            // The postponed tab resets to the last 30 days, while the other two reset to today
            // through 30 days ahead.
            this.endDate=getTodayString();
            this.startDate=getMonthAgoString();

            if(checkListAdapter!= null) {
                checkListAdapter.resetFilters();
                if (DiscountApplication.cacheManager.getCheckDetails() != null) {
                    ArrayList<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> checks = DiscountApplication.cacheManager.getCheckDetails().getChecksList();
                    checkListAdapter.setChecks(checks);
                    host.refreshCurrentLobby();
                } else if (host != null) {
                    checkListAdapter.setChecks(null);
                    host.showLobbyNoResults();
                }
            } else {
                host.showLobbyNoResults();
            }
        }
        else if(this.checkType.equals(CheckType.ChecksDeposit)){
            this.endDate=getMonthAheadString();
            this.startDate=getTodayString();
            if(checkListAdapter!= null) {
                checkListAdapter.resetFilters();
                if (DiscountApplication.cacheManager.getDepositedCheckDetails() != null) {
                    ArrayList<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> checks = DiscountApplication.cacheManager.getDepositedCheckDetails().getChecksList();
                    checkListAdapter.setChecks(checks);
                    host.refreshCurrentLobby();
                } else if (host != null) {
                    checkListAdapter.setChecks(null);
                    host.showLobbyNoResults();
                }
            } else {
                host.showLobbyNoResults();
            }
        }
        else {
            this.endDate=getMonthAheadString();
            this.startDate=getTodayString();
            if(checkListAdapter!= null){
                checkListAdapter.resetFilters();
                if ( DiscountApplication.cacheManager.getReturnedCheckDetails() != null) {
                    ArrayList<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> checks = DiscountApplication.cacheManager.getReturnedCheckDetails().getChecksList();
                    checkListAdapter.setChecks(checks);
                    host.refreshCurrentLobby();
                }
                else if (host != null) {
                    checkListAdapter.setChecks(null);
                    host.showLobbyNoResults();
                }
            }
            else {
                host.showLobbyNoResults();
            }
        }

        // Called on every path, including when no adapter exists yet.
        host.onHeaderReady();

    }

    @Override
    public Bundle getState() {

        // Can be null after refreshData or a tab switch, which both discard the saved search.
        return savedState;
    }

    @Override
    public NoResultsView createEmptyView(Context context) {
        return createNoResultsView(context)
                .setImageResId(R.drawable.empty_checks__icon_new)
                .setActionButtonText(R.string.check_deposit)
                .setActionButtonListener(new CheckDepositClickListener())
                .setNoResultText(R.string.checks_search_is_empty)
                .build();
    }

    @Override
    public NoResultsView createErrorView(Context context) {
        return new NoResultsView.Builder(context)
                .setImageResId(R.drawable.no_checks_icon)
                .setNoResultText(R.string.no_checks_for_this_period)
                .build();
    }

    /**
     * Rebuilds the criteria list on each call. The first branch is reached only on the postponed
     * tab, and the second covers deposit and withdraw.
     */
    @Override
    public ArrayList<SearchCriteria> getSearchCriteria() {

        searchCriteria = new ArrayList<>();

        if (!checkType.equals(CheckType.ChecksDeposit)&& !checkType.equals(CheckType.ChecksWithdraw) ){

            addStandardDateSearch();
            addAmountSearch();
            if(TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.CheckUpdatePaymentDateFeature))
                addPostponeStatusSearch();
            addCheckTypeSearch();
            addConcessionSearch();
            addCheckNumberSearch();
        }
        else if(!checkType.equals(CheckType.ChecksPostponed)){
            addDateSearch();
            addAmountSearch();
            addStatusSearch(checkType);
            addCheckNumberSearch();
            if(checkType.equals(CheckType.ChecksDeposit))
                addCheckAccountSearch();
        }

        return searchCriteria;
    }

    @Override
    public NoResultsView createSearchEmptyView(Context context, String message) {
        // A null message falls back to the generic no-results text.
        if (message == null) {
            message = context.getString(R.string.current_account_no_results);
        }
        return createNoResultsView(context)
                .setImageResId(R.drawable.no_checks_icon)
                .setActionButtonText(R.string.clear_search)
                .setActionButtonListener(new ClearSearchListener())
                .setNoResultText(message)
                .build();
    }

    @Override
    public String getTitle() {
        switch (checkType) {
            case ChecksPostponed:
                return context.getString(R.string.checks_search_postponed_title);
            case ChecksDeposit:
                return context.getString(R.string.checks_search_deposite_title);
            case ChecksWithdraw:
                return context.getString(R.string.checks_search_withdraw_title);
            default:
                return context.getString(R.string.advanced_search_title_short);
        }
    }

    /**
     * Only the change date and solterix actions carry a bundle, taken from the expanded item,
     * which must then be a ChecksContextualExpand.
     */
    @Override
    public void onContextualAction(ContextualItemInterface contextualInterface, ActionBannerTab.MenuAction action) {

        // Every other action is opened with a null bundle.
        Bundle bundle = null;
        if (ActionBannerTab.MenuAction.ChangeDateCheack.equals(action)
                || ActionBannerTab.MenuAction.SolterixReturnedCheck.equals(action)) {
            ChecksContextualExpand contextualExpand = (ChecksContextualExpand) contextualInterface;
            bundle = contextualExpand.getBundle();
        }

        host.openAction(action, bundle);
    }

    @Override
    public void onShown() {
        super.onShown();
    }

    /**
     * Resets the counters and the accumulated list and hides the container; it sends no request.
     */
    @Override
    public void reload() {
        host.hideLobbyContainer();
        errorCount = 0;
        checkEntries.clear();
        retryCount = 0;
    }

    @Override
    public void loadData() {
        host.clearSubtitle();
        errorCount = 0;
        checkEntries.clear();
        retryCount = 0;
        boolean refresh = false;

        switch (checkTypeIndex) {
            case 0:
                checkType = CheckType.ChecksPostponed;
                break;
            case 1:
                checkType = CheckType.ChecksWithdraw;
                break;
            default:
                checkType = CheckType.ChecksDeposit;
        }

        // The postponed and withdrawn lists are built with refresh true and the deposit list with
        // false.
        if (checkType == CheckType.ChecksPostponed || checkType == CheckType.ChecksWithdraw) {
            refresh = true;
        }

        depositDateRange = StandardDateRange.Last30Days;

        host.setInfoIcon(false, context.getResources().getString(getTitleResource()), getInfoText(), null, null);

        // The fragment is built with the caller's index; the index is then set to the
        // ChecksDeposit ordinal, 2, so a later loadData falls to the default branch and opens
        // deposits.
        CheckFilterFragment filterFragment = CheckFilterFragment.newInstance(new TabSwitchListener(), checkTypeIndex);
        host.onChildAttached(filterFragment);
        this.checkTypeIndex=CheckType.ChecksDeposit.ordinal();
        this.criteriaType="";
        host.showLobbyContainer();

            // Default window for the first fetch is the last 30 days ending today, on every tab.
            endDate = getTodayString();
            startDate = getMonthAgoString();

        if (getCheckDetails() != null) {
            checkEntries.clear();
            checkEntries.addAll(getCheckDetails().getChecksList());
            showChecks(refresh);
        } else {
            requestChecksByType(startDate, endDate);
        }
        // Posting to the main looper runs loadBalance after loadData returns, on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadBalance();
            }
        });
    }

    /**
     * Maps the tab to the request category; loadData sets checkType before this is reached.
     */
    private CheckSearchRequest.CheckCategory getDirection() {

        CheckSearchRequest.CheckCategory category = null;
        switch (checkType) {
            case ChecksPostponed:
                category = CheckSearchRequest.CheckCategory.Postponed;
                break;
            case ChecksDeposit:
                category = CheckSearchRequest.CheckCategory.Deposit;
                break;
            case ChecksWithdraw:
                category = CheckSearchRequest.CheckCategory.Withdraw;
                break;
        }
        return category;
    }
    private String getInfoText() {

        String text = null;
        switch (checkType) {
            case ChecksPostponed:
                text = context.getResources().getString(R.string.checks_posponeed_info);
                break;
            case ChecksDeposit:
                text = context.getResources().getString(R.string.checks_deposit_info);
                break;
            case ChecksWithdraw:
                text = context.getResources().getString(R.string.checks_withdrawn_info);
                break;
        }
        return text;
    }

    private String getTodayString() {
        Calendar cal = Calendar.getInstance(Locale.forLanguageTag("he"));

        return formatDate(cal);
    }

    /**
     * Thirty days back rather than a calendar month, in the same yyyyMMdd form as formatDate.
     */
    private String getMonthAgoString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance(Locale.forLanguageTag("he"));
        cal.add(Calendar.DATE, -30);
        return dateFormat.format(cal.getTime());
    }

    private String getMonthAheadString() {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance(Locale.forLanguageTag("he"));
        cal.add(Calendar.DATE, 30);
        return dateFormat.format(cal.getTime());
    }

    /**
     * Fills the header from the cached account session; with no session it sets only the title.
     */
    private void loadBalance() {
        host.setTitleText(context.getString(R.string.osh_title));
        AccountBalanceResponse currentAccount = DiscountApplication.cacheManager.getAccountSession();
        if (currentAccount != null) {
            String result = FormatUtils.formatUpToTwoDecimals(currentAccount.getAccountInfoAndBalance().getAccountBalance());
            // The currency code itself is passed on as the symbol, with "ILS" when the session has
            // none.
            String currSymbol = currentAccount.getAccountInfoAndBalance().getAccountCurrencyCode();
            Currency.getCurrencySymbol(currentAccount.getAccountInfoAndBalance().getAccountCurrencyCode());

            if(!FormatUtils.hasText(result)) {
                result = "";
            }
            if (currSymbol == null) {
                currSymbol = "ILS";
            }
            // An empty formatted balance leaves the summary unchanged, but the subtitle and the
            // limit are still updated.
            if (!result.isEmpty())
                host.setSummaryText(result, currSymbol);
            host.setSubtitleText("");
            host.onAmountChanged(currentAccount.getAccountInfoAndBalance().getTotalAccountLimit(), currSymbol);
        }
    }


    /**
     * Return codes that the load paths treat as an empty list rather than an error; a null code
     * never matches.
     */
    private boolean isIgnorableError(String code) {
        return code != null && (code.equals("T1000075") || code.equals("T1000041") || code.equals(
                "RET000021") || code.equals("RET000047") || code.equals("RET010297"));
    }

    /**
     * Builds a new adapter over checkEntries only when it has rows, then shows the cached Info for
     * the tab. The loading indicator is hidden on both paths.
     */
    private void showChecks(boolean refresh) {

        if (checkEntries.isEmpty()) {
            host.showLobbyEmpty();
        } else {
            checkListAdapter = new ChecksAdapter(checkEntries, checkType, context, refresh);
            host.onLobbyChanged(checkListAdapter);
            CheckDetailsData data = getCheckDetails();
            if (data != null)
                showMessage(data.Info, context);
        }
        host.hideLobbyLoading();
    }

    /**
     * Cache slot for each tab: deposits, returned checks for the withdrawn tab, and the general
     * check details for postponed.
     */
    private CheckDetailsData getCheckDetails() {

        CheckDetailsData checkDetails = null;
        switch (this.checkType) {
            case ChecksDeposit:
                checkDetails = DiscountApplication.cacheManager.getDepositedCheckDetails();
                break;
            case ChecksWithdraw:
                checkDetails = DiscountApplication.cacheManager.getReturnedCheckDetails();
                break;
            case ChecksPostponed:
                checkDetails = DiscountApplication.cacheManager.getCheckDetails();
                break;
        }

        return checkDetails;
    }

    /**
     * Applies the advanced-search filters to the fetched rows. savedState must be non-null here,
     * which holds because only restoreState starts the filtered requests.
     */
    private void filterAndShow(boolean refresh) {
        if (checkEntries.size() > 0) {
            checkListAdapter = new ChecksAdapter(checkEntries, checkType, context, refresh);
        }
        if (checkListAdapter != null) {
            // typeAmount needs two slots. Index 0 is the minimum and index 1 the maximum; an empty
            // string at either index applies no bound.
            String[] amounts=savedState.getStringArray("typeAmount");
            if(amounts != null){
                if(amounts[0] != null)
                    if(!amounts[0].isEmpty())
                        checkListAdapter.setMinAmount(Double.valueOf(amounts[0]));
                if(amounts[1] != null){
                    Double maxAmount;
                    // Empty input also lands in the catch, but the isEmpty test below drops it.
                    // Input like "abc" applies FALLBACK_AMOUNT as the maximum.
                    try{
                        maxAmount=Double.parseDouble(amounts[1]);
                    }catch (NumberFormatException e){
                        maxAmount=FALLBACK_AMOUNT;
                    }
                    if(!amounts[1].isEmpty())
                        checkListAdapter.setMaxAmount(maxAmount);
                }
            }
            String result=savedState.getString("result");
            // Any value other than the fixed all-accounts label filters by its first
            // space-separated token, so "A B" filters on "A".
            if(result!=null&&!result.equals("כל החשבונות")){
                checkListAdapter.setDraftAccountFilter(result.split(" ")[0]);
            }
            result=savedState.getString("typeStatus");
            if(result!=null)
                checkListAdapter.setStatusFilter(result);
            result=savedState.getString("account");
            if(result!=null)
                checkListAdapter.setAccountNumberFilter(result);
            // Filters take effect only after applyFilters; getItemCount then reports the filtered
            // count used below.
            checkListAdapter.applyFilters();
            host.refreshCurrentLobby();
            if (checkListAdapter.getItemCount() == 0) {
                    host.showLobbyMessage(null);
            } else {
                showMessage(info,context);
                host.onLobbyChanged(checkListAdapter);
            }
        } else {
            host.showLobbyMessage(null);
        }
        host.hideLobbyLoading();

    }

    /**
     * Sorts in place and returns the same list, so callers that cache the response afterwards keep
     * the sorted order.
     */
    private Collection<? extends CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> sortChecks(ArrayList<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> checks) {
        // entries with status "PR" go last, the rest by value date, newest first
        Collections.sort(checks, new CheckEntryComparator());
        return checks;
    }

    @Override
    public int getTitleResource() {
        return R.string.current_account_world_checks_lobby_title;
    }

    @Override
    public int getSelectedPosition() {
        return -1;
    }

    @Override
    public void notifyAdapterChanged() {

        // No-op until showChecks or filterAndShow has built an adapter.
        RecyclerView.Adapter adapter = checkListAdapter;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Declaration order gives ordinals 0, 1 and 2, which loadData's index switch and the ordinal
     * reset both rely on.
     */
    public enum CheckType {
        ChecksPostponed,
        ChecksWithdraw,
        ChecksDeposit
    }
    /**
     * Names match the TransfersLobby.DateRangeType cases that applyWithdrawDates parses by name.
     */
    public enum StandardDateRange {
        Last30Days,
        Last3Months,
        Last6Months,
        SpecificDates
    }
    /**
     * Names are used as advanced-search results and parsed back with valueOf in restoreState and
     * applyPostponedDates.
     */
    public enum FutureDateRange {
        Next30Days,
        Next3Months,
        Next6Months,
        NextYear,
        AllDates,
        SpecificDates
    }


    /**
     * Handles the unfiltered postponed fetch. Success sorts and caches the list; failure shows an
     * empty state for the listed codes and no-results for the rest.
     */
    private class PostponedDetailsListener implements CheckDetailsRequest.ChecksDetailsListener {
        @Override
        public void onChecksDetailsFailed(BaseResponseData.DiscountResponseError error) {
            errorCount++;

            // errorCount is already above zero, so onDetailsFetched shows no-results rather than
            // the list.
            if (isIgnorableError(error.getReturnedCode())) {
                host.showLobbyEmpty();
                host.hideLobbyLoading();
            } else {
                onDetailsFetched(false);
            }
        }

        @Override
        public void onChecksDetailsReceived(CheckDetailsData data) {
            checkEntries.addAll(sortChecks(data.getChecksList()));
            DiscountApplication.cacheManager.setCheckDetails(data);
            onDetailsFetched(true);
        }
    }

    /**
     * Filtered postponed results: keeps Info for filterAndShow and sorts the rows, but does not
     * touch the cache.
     */
    private class PostponedUpdateListener implements CheckDetailsRequest.ChecksDetailsListener {
        @Override
        public void onChecksDetailsFailed(BaseResponseData.DiscountResponseError error) {
            errorCount++;
            onDetailsChunkFetched(true);
        }

        @Override
        public void onChecksDetailsReceived(CheckDetailsData data) {
            info=data.Info;
            checkEntries.addAll(sortChecks(data.getChecksList()));
            onDetailsChunkFetched(true);
        }
    }

    /**
     * Retry step shared by DepositRetryListener and WithdrawRetryListener; loadData, reload and
     * the deposit and withdraw tab switches reset it to 0.
     */
    private int retryCount = 0;

    /**
     * On failure it retries with wider windows: step 0 to 60 days ago, step 1 to three months ago.
     * At step 2 it gives up, counts the error and shows an empty or no-results state.
     */
    private class DepositRetryListener implements CheckDetailsRequest.ChecksDetailsListener {

        @Override
        public void onChecksDetailsFailed(BaseResponseData.DiscountResponseError error) {

            if (retryCount < 2) {
                switch (retryCount) {
                    case 0:
                        retryCount ++;
                        // Each retry sends a new request with this listener again, so its failure
                        // comes back here with the step already raised.
                        requestDepositChecks(DateHelper.sixtyDaysAgoCompact(), getTodayString());
                        break;

                    case 1:
                        retryCount ++;
                        requestDepositChecks(DateHelper.threeMonthsAgoCompact(), getTodayString());
                        break;
                }
            } else {
                errorCount++;

                if (isIgnorableError(error.getReturnedCode())) {
                    host.showLobbyEmpty();
                    host.hideLobbyLoading();
                } else {
                    onDetailsFetched(false);
                }
            }
        }

        @Override
        public void onChecksDetailsReceived(CheckDetailsData data) {
            // Replaces the list rather than appending, then caches the response and builds the
            // list with refresh false.
            checkEntries.clear();
            checkEntries.addAll(data.getChecksList());
            DiscountApplication.cacheManager.setDepositedCheckDetails(data);
            onDetailsFetched(false);
        }
    }

    /**
     * Same retry chain as DepositRetryListener, but over withdrawn checks and the returned-checks
     * cache slot.
     */
    private class WithdrawRetryListener implements CheckDetailsRequest.ChecksDetailsListener {

        @Override
        public void onChecksDetailsFailed(BaseResponseData.DiscountResponseError error) {

            if (retryCount < 2) {
                String today = getTodayString();

                switch (retryCount) {
                    case 0:
                        retryCount ++;
                        requestWithdrawChecks(DateHelper.sixtyDaysAgoCompact(), today);
                        break;

                    case 1:
                        retryCount ++;
                        requestWithdrawChecks(DateHelper.threeMonthsAgoCompact(), today);
                        break;
                }
            } else {
                errorCount++;

                if (isIgnorableError(error.getReturnedCode())) {
                    host.showLobbyEmpty();
                    host.hideLobbyLoading();
                } else {
                    onDetailsFetched(false);
                }
            }

        }

        @Override
        public void onChecksDetailsReceived(CheckDetailsData data) {
            // Appends and caches the unsorted list, then builds it with refresh true.
            checkEntries.addAll(data.getChecksList());
            DiscountApplication.cacheManager.setReturnedCheckDetails(data);

            onDetailsFetched(true);
        }
    }

    /**
     * Filtered deposit results: shows Info at once and hands the rows to filterAndShow without
     * caching them.
     */
    private class DepositDetailsListener implements CheckDetailsRequest.ChecksDetailsListener {
        @Override
        public void onChecksDetailsFailed(BaseResponseData.DiscountResponseError error) {
            errorCount++;
            onDetailsChunkFetched(false);
        }

        @Override
        public void onChecksDetailsReceived(CheckDetailsData data) {
            showMessage(data.Info,context);
            checkEntries.addAll(data.getChecksList());
            onDetailsChunkFetched(false);
        }
    }

    /**
     * Filtered withdrawn results, routed to filterAndShow with refresh true and not cached.
     */
    private class WithdrawDetailsListener implements CheckDetailsRequest.ChecksDetailsListener {
        @Override
        public void onChecksDetailsFailed(BaseResponseData.DiscountResponseError error) {
            errorCount++;
            onDetailsChunkFetched(true);
        }

        @Override
        public void onChecksDetailsReceived(CheckDetailsData data) {
            checkEntries.addAll(data.getChecksList());
            onDetailsChunkFetched(true);
        }
    }

    /**
     * Tab switches from the filter fragment. Each acts only when the tab actually changes,
     * discards the saved search, clears state and then shows the cache or fetches.
     */
    private class TabSwitchListener implements CheckFilterFragment.FilterCallback {
        @Override
        public void showPostponed() {
            if (!checkType.equals(CheckType.ChecksPostponed)) {

                postponedDateRange = FutureDateRange.Next30Days;
                host.setInfoIcon(false, context.getResources().getString(getTitleResource()), context.getResources().getString(R.string.checks_posponeed_info), null, null);
                savedState = null;
                if(checkListAdapter!=null)
                    checkListAdapter.resetFilters();
                checkType = CheckType.ChecksPostponed;
                // getInfoText reads checkType, so this call must come after the assignment above.
                host.setInfoIcon(false, context.getResources().getString(getTitleResource()), getInfoText(), null, null);
                checkEntries.clear();
                errorCount = 0;

                // The postponed window runs forward from today to 30 days ahead: endDate is reused
                // as the request's start and futureDate as its end.
                endDate = getTodayString();
                futureDate = getMonthAheadString();

                host.onHeaderReady();

                if (DiscountApplication.cacheManager.getCheckDetails() != null) {
                    // Cached postponed rows are sorted again before display; the withdraw and
                    // deposit caches are shown in their stored order.
                    checkEntries.addAll(sortChecks(DiscountApplication.cacheManager.getCheckDetails().getChecksList()));
                    showChecks(true);
                } else {
                    requestPostponedChecks(endDate, futureDate);
                }
            }

        }

        @Override
        public void showWithdraw() {
            if (!checkType.equals(CheckType.ChecksWithdraw)) {
                withdrawDateRange = StandardDateRange.Last30Days;
                host.setInfoIcon(false, context.getResources().getString(getTitleResource()), context.getResources().getString(R.string.checks_deposit_info), null, null);
                savedState = null;
                if(checkListAdapter!=null)
                    checkListAdapter.resetFilters();
                checkType = CheckType.ChecksWithdraw;
                host.setInfoIcon(false, context.getResources().getString(getTitleResource()), getInfoText(), null, null);
                checkEntries.clear();
                errorCount = 0;

                endDate = getTodayString();
                startDate = getMonthAgoString();

                host.onHeaderReady();

                if (DiscountApplication.cacheManager.getReturnedCheckDetails() != null) {
                    checkEntries.addAll(DiscountApplication.cacheManager.getReturnedCheckDetails().getChecksList());
                    showChecks(true);
                } else {
                    // Resets the retry step so the fallback chain starts over for this fresh
                    // fetch.
                    retryCount = 0;
                    requestWithdrawChecks(startDate, endDate);
                }
            }

        }

        @Override
        public void showDeposit() {
            if (!checkType.equals(CheckType.ChecksDeposit)) {
                depositDateRange = StandardDateRange.Last30Days;
                host.setInfoIcon(false, context.getResources().getString(getTitleResource()), context.getResources().getString(R.string.checks_deposit_info), null, null);
                savedState = null;
                if(checkListAdapter!=null)
                    checkListAdapter.resetFilters();
                checkType = CheckType.ChecksDeposit;
                host.setInfoIcon(false, context.getResources().getString(getTitleResource()), getInfoText(), null, null);
                checkEntries.clear();
                errorCount = 0;

                endDate = getTodayString();
                startDate = getMonthAgoString();

                host.onHeaderReady();

                if (DiscountApplication.cacheManager.getDepositedCheckDetails() != null) {
                    checkEntries.addAll(DiscountApplication.cacheManager.getDepositedCheckDetails().getChecksList());
                    showChecks(false);
                } else {
                    retryCount = 0;
                    requestDepositChecks(startDate, endDate);
                }
            }
        }

    }

    /**
     * ClickTracer exit runs in finally so it pairs with the enter call even if opening the action
     * throws.
     */
    private class CheckDepositClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                host.openAction(ActionBannerTab.MenuAction.CheckDeposit, null);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Checks with status "PR" sort after all others, and within each group larger value dates come
     * first. Status codes must be non-null and value dates numeric strings, since both are parsed
     * here.
     */
    private class CheckEntryComparator implements Comparator<CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> {
        @Override
        public int compare(CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean checkEntry, CheckDetailsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean t1) {
            String checkStatusCode = checkEntry.getCheckStatusCode();
            String checkStatusCode1 = t1.getCheckStatusCode();
            BigDecimal  checkValueDate=new BigDecimal(checkEntry.getCheckValueDate());
            BigDecimal  checkValueDate1=new BigDecimal(t1.getCheckValueDate());

            // Example: a is "PR" and b is not, so 1 is returned and a is placed after b.
            if (checkStatusCode.equals("PR") && !checkStatusCode1.equals("PR")) {
                return 1;
            }

            if (checkStatusCode1.equals("PR") && !checkStatusCode.equals("PR")) {
                return -1;
            }

            // Arguments are reversed to give descending order; for value dates 20 and 10 the entry
            // with 20 comes first.
            return checkValueDate1.compareTo(checkValueDate);
        }
    }
}
