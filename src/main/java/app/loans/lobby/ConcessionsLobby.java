/*
 * Lists postponed checks for the current account over a date range that defaults to today through
 * twenty years ahead, with dates sent as yyyyMMdd. loadData shows an info dialog, then either
 * copies cached checks into the shared list or sends an async request. That request's
 * ConcessionsResultListener replaces the list, caches the response and shows it. restoreState
 * reuses the cache when the saved range is unchanged; otherwise it refetches through
 * ConcessionsRetryListener, which ends in onChecksRequestDone and its error count. Summary header
 * updates are posted to the UI thread.
 */
package app.loans.lobby;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.loans.ChecksRequest;
import com.evnovia.discount_business.data.loans.PostponedChecksData;
import com.evnovia.discount_business.network.requests.loans.LoansConcessionsRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.views.NoResultsView;

import app.format.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Concessions lobby: loads the postponed checks from the server and shows them in an adapter
 * together with a summary header.
 */
class ConcessionsLobby extends BaseLoansLobby {
    /**
     * Total string taken from the response or the cache and shown as the summary amount; clearData
     * resets it to empty.
     */
    private String totalChecks;
    private Context context;
    /**
     * The same view passed to the base constructor, kept under a second name.
     */
    private LobbyView lobbyView;
    /**
     * Dates of the current range in yyyyMMdd form. dateRangeChanged compares them against saved
     * state, and loadData and refreshData reset them to their defaults.
     */
    private String fromDate;
    private String toDate;

    /**
     * Shared by every load path. Each path clears it first except the retry listener, which
     * appends to what is already there.
     */
    private ArrayList<PostponedChecksData.ChecksDetails.ChecksDetailsBlock.CheckEntry> checks = new ArrayList<>();
    /**
     * Resolved once in the constructor from resources.
     */
    private String summaryTitle;
    private String totalChecksLabel;
    /**
     * Stays null until a non-empty list has been shown; refreshData and refreshAdapter act
     * differently depending on whether it exists.
     */
    private CheckListAdapter adapter;
    /**
     * Counts failed requests since the last clearData. Once it is above zero, onChecksRequestDone
     * shows the empty view even if a later retry returns checks.
     */
    private int errorCount = 0;

    /**
     * Date filter types offered in the search criteria.
     */
    public enum DateFilterType {
        SpecificDates
    }

    /**
     * Rebuilt from scratch on each getSearchCriteria call.
     */
    private ArrayList<SearchCriteria> searchCriteria;

    ConcessionsLobby(LobbyHost lobbyHost, Context context, LobbyView view) {
        super(lobbyHost, view);
        this.context = context;
        lobbyView = view;
        summaryTitle = context.getString(R.string.concessions_summery_title);
        totalChecksLabel = context.getString(R.string.total_checks_labal);
    }

    /**
     * Completion step for the retry path. Example: with errorCount 0, a retry that returns no
     * entries leaves checks empty and shows the empty lobby, while a retry with entries refreshes
     * the adapter.
     */
    private void onChecksRequestDone() {
        if (errorCount > 0 || checks.isEmpty()) {
            host.showLobbyEmpty();
            host.hideLobbyLoading();
        } else {
            refreshChecksAdapter();
        }
    }

    private String formatDate(Calendar calendar) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }

    /**
     * Adds a sorting option by date, one entry per DateFilterType.
     */
    private void addDateSortOptions() {
        Bundle bundle = new Bundle();
        bundle.putInt("title", R.string.shortByDate);
        ArrayList<String> simpleList = new ArrayList<>();
        for (DateFilterType dateFilterType : DateFilterType.values()) {
            simpleList.add(dateFilterType.name());
        }
        bundle.putStringArrayList("results", simpleList);
        addSearchCriteria(searchCriteria, bundle, AdvanceSearchActivity.SearchType.SimpleDates);
    }

    /**
     * Returns true and stores the new range when the saved state holds a different date range.
     */
    private boolean dateRangeChanged(Bundle savedState) {
        // A key absent from the bundle counts as unchanged for that side. When either side
        // differs, both fields are overwritten, so a missing key then sets its field to null.
        String fromDate = savedState.getString("fromDate");
        String toDate = savedState.getString("toDate");
        if ((fromDate != null && !fromDate.equals(this.fromDate)) || (toDate != null && !toDate.equals(this.toDate))) {
            this.fromDate = fromDate;
            this.toDate = toDate;
            return true;
        }
        return false;
    }

    private String defaultFromDate() {
        // Today's date; formatDate writes it with a US locale regardless of the calendar's Hebrew
        // locale.
        Calendar calendar = Calendar.getInstance(Locale.forLanguageTag("he"));
        return formatDate(calendar);
    }

    // Twenty years from today, format "yyyyMMdd"
    private String defaultToDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar calendar = Calendar.getInstance(Locale.forLanguageTag("he"));
        calendar.add(Calendar.YEAR, 20);
        return format.format(calendar.getTime());
    }

    /**
     * The method presents the check list and displays the summary header.
     * In case the data received from the server is empty, the empty results view is shown.
     */
    private void showChecks() {
        if (checks.size() == 0) {
            host.showLobbyEmpty();
        } else {
            // The summary currency is fixed to ILS on this path.
            showSummary(summaryTitle, totalChecks, "ILS", totalChecksLabel, "");
            // A new adapter is built on each call over the shared checks list.
            adapter = new CheckListAdapter(checks);
            host.onLobbyChanged(adapter);
        }
        // Loading is hidden on both branches.
        host.hideLobbyLoading();
    }

    /**
     * Update adapter data.
     */
    private void refreshChecksAdapter() {
        // When checks is empty but an adapter from an earlier load exists, that adapter is handed
        // the empty list and shown. The empty view appears only when no adapter was ever built.
        if (checks.size() > 0) {
            adapter = new CheckListAdapter(checks);
        }

        // Update the array and show it.
        if (adapter != null) {
            adapter.setItems(checks);
            host.hideContent();
            host.onLobbyChanged(adapter);
        } else {
            host.showLobbyEmpty();
        }

        host.hideLobbyLoading();
    }

    private void requestConcessions(String fromDate, String toDate) {
        // The account key is read from the cache manager at call time, so the request targets
        // whichever account is current then.
        LoansConcessionsRequest request = new LoansConcessionsRequest<>(new ConcessionsResultListener());
        String accountKey = DiscountApplication.cacheManager.getCurrentAccountId();
        request.setParams(new ChecksRequest(fromDate, toDate, accountKey));
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void requestConcessionsRefetch(String fromDate, String toDate) {
        // Same request as requestConcessions, but answered by the retry listener, which appends
        // instead of replacing and does not write to the cache.
        LoansConcessionsRequest request = new LoansConcessionsRequest<>(new ConcessionsRetryListener());
        String accountKey = DiscountApplication.cacheManager.getCurrentAccountId();
        request.setParams(new ChecksRequest(fromDate, toDate, accountKey));
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void showNoConcessions() {
        // Posting to the main looper runs the header changes on the UI thread, whatever thread the
        // failure callback uses.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                host.setSummaryAmount("--", null);
                host.setSubtitleText(context.getResources().getString(R.string.concessions_no_concessions_text));
                host.setOptionalSubtitle("");
            }
        });
    }

    @Override
    public void restoreState(Bundle savedState) {
        host.showLobbyLoading();
        // Stored so that getState returns this same bundle later.
        this.savedState = savedState;
        if (!dateRangeChanged(savedState)) {
            // The cached entries replace whatever checks already holds.
            ArrayList<PostponedChecksData.ChecksDetails.ChecksDetailsBlock.CheckEntry> checkEntries = DiscountApplication.cacheManager.getConcessionChecks();
            if (checkEntries != null) {
                checks.clear();
                checks.addAll(checkEntries);
            }
            refreshChecksAdapter();
        } else {
            // The date range changed, fetch the checks for the new range
            requestConcessionsRefetch(this.fromDate, this.toDate);
        }
    }

    @Override
    public void refreshData() {
        // Resets the range to its defaults and drops the saved state, so a later restoreState
        // compares against the defaults.
        toDate = defaultToDate();
        fromDate = defaultFromDate();
        savedState = null;
        if (adapter != null) {
            // With an adapter already in place, the cached checks are reused and no request is
            // sent; only a lobby that never built an adapter fetches again.
            adapter.setItems(DiscountApplication.cacheManager.getConcessionChecks());
            host.hideContent();
        } else {
            requestConcessions(fromDate, toDate);
        }
        host.hideLobbyLoading();
    }

    @Override
    protected void addSearchCriteria(ArrayList<SearchCriteria> searchCriteria, Bundle data, AdvanceSearchActivity.SearchType searchType) {
        super.addSearchCriteria(searchCriteria, data, searchType);
    }

    @Override
    public Bundle getState() {
        return savedState;
    }

    @Override
    public NoResultsView createEmptyView(Context context) {
        return createNoResultsView(context)
                .setImageResId(R.drawable.no_search_results_image)
                .setActionButtonText(null)
                .setNoResultText(R.string.concessions_no_concessions_text)
                .build();
    }

    @Override
    public NoResultsView createErrorView(Context context) {
        return createNoResultsView(context)
                .setImageResId(R.drawable.osh_pop_error_icon)
                .setActionButtonText(null)
                .setNoResultText(R.string.request_failed_lobbies)
                .build();
    }

    @Override
    public ArrayList<SearchCriteria> getSearchCriteria() {
        // Besides building the search options, this empties checks, so the next load or retry
        // starts from an empty list.
        searchCriteria = new ArrayList<>();
        addDateSortOptions();
        checks.clear();

        return searchCriteria;
    }

    /**
     * Posts all header changes through runOnUiThread. An amount of "--" is shown without a
     * currency, and a missing currency or amount hides the summary details. An empty label hides
     * the subtitle. A null note hides the note, while an empty note still shows it.
     */
    public void showSummary(final String title, final String amount, final String currency, final String label, final String note) {
        host.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                host.setTitleText(title);

                if (FormatUtils.hasText(currency) && FormatUtils.hasText(amount)) {
                    if(amount.equals("--")){
                        host.setSummaryAmount(amount,"");
                        host.showSummaryDetailsView();
                    }
                    else{
                        host.setSummaryAmount(amount, currency);
                        host.showSummaryDetailsView();
                    }
                } else {
                    host.hideSummaryDetails();
                }

                if (FormatUtils.hasText(label)) {
                    host.setSubtitleText(label);
                    host.showSummary();
                } else {
                    host.hideSubtitle();
                }

                if (note != null) {
                    host.setOptionalSubtitle(note);
                    host.showSummaryNote();
                } else {
                    host.hideSummaryNote();
                }
            }
        });
    }

    @Override
    public NoResultsView createSearchEmptyView(Context context, String query) {
        // A non-null query replaces the default text.
        String text = query == null ? context.getString(R.string.concessions_no_concessions_text) : query;
        NoResultsView emptySearchView = createNoResultsView(context)
                .setImageResId(R.drawable.no_search_results_image)
                .setActionButtonText(R.string.clear_search)
                .setActionButtonListener(new ClearSearchListener())
                .setNoResultText(text)
                .build();
        return emptySearchView;

    }

    @Override
    public String getTitle() {
        return context.getString(R.string.loans_world_concessions_lobby_search_title);
    }

    @Override
    public void onContextualAction(ContextualItemInterface contextualItemInterface, ActionBannerTab.MenuAction action) {
        host.openAction(action, null);
    }

    @Override
    public void onShown() {
        super.onShown();
    }

    @Override
    public void clearData() {
        // Resets the error count, total and list so the next load starts fresh.
        errorCount = 0;
        totalChecks = "";
        checks.clear();
    }

    @Override
    public void loadData() {

        // The info dialog is shown on every loadData call, before the cache check.
        String headerTitle = context.getString(R.string.concessions_info_title);
        String infoText = context.getString(R.string.concessions_info_text);
        lobbyView.showInfoDialog(headerTitle, infoText);

        host.showLobbyLoading();
        host.setTitleText(summaryTitle);

        savedState = null;
        fromDate = defaultFromDate();
        toDate = defaultToDate();

        // The cached total is taken along with the cached checks so the header matches them.
        if (DiscountApplication.cacheManager.getConcessionChecks() != null) {
            checks.clear();
            checks.addAll(DiscountApplication.cacheManager.getConcessionChecks());
            totalChecks = DiscountApplication.cacheManager.getTotalChecks();
            showChecks();
        } else {
            // With no cache, showChecks runs from the listener once the response arrives.
            requestConcessions(fromDate, toDate);
        }
    }

    @Override
    public void refreshAdapter() {
        // Only redraws an existing adapter; before the first list has been shown this does
        // nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Handles the first load for the default range.
     */
    class ConcessionsResultListener implements LoansConcessionsRequest.LoansConcessionsRequestListener {
        @Override
        public void onLoansConcessionsReceived(PostponedChecksData data) {
            checks.clear();
            // The response replaces the list and is written to the cache, so later loadData,
            // refreshData and restoreState calls can reuse it.
            checks.addAll(data.getChecksDetails().getChecksDetailsBlock().getCheckEntry());
            DiscountApplication.cacheManager.setConcessionsData(data);
            totalChecks = data.getChecksDetails().getTotalChecks();
            DiscountApplication.cacheManager.setTotalChecks(data.getChecksDetails().getTotalChecks());
            // Passes "0" as the currency. showChecks, called right after, posts the summary again
            // with ILS; since both go through runOnUiThread, the second set of values is applied
            // last.
            showSummary(summaryTitle, totalChecks, "0", totalChecksLabel, "");

            showChecks();
        }

        @Override
        public void onLoansConcessionsFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            // Failures here also raise errorCount, which a later retry checks.
            errorCount++;
            // One specific returned code is handled as having no concessions: the header shows
            // "--" with the no-concessions text, followed by the empty view. Any other code shows
            // the no-results view.
            if (discountResponseError.getReturnedCode().equals("RET000047")) {
                showNoConcessions();
                host.showLobbyEmpty();
            } else {
                host.showLobbyNoResults();
            }
            host.hideLobbyLoading();
        }
    }

    @Override
    public int getTitleResource() {
        return R.string.concessions_label;
    }

    @Override
    public int getViewType() {
        return -1;
    }

    private class ConcessionsRetryListener implements LoansConcessionsRequest.LoansConcessionsRequestListener {
        @Override
        public void onLoansConcessionsReceived(PostponedChecksData data) {
            // Appends to whatever checks holds, so entries from an earlier load remain unless
            // something cleared the list first.
            checks.addAll(data.getChecksDetails().getChecksDetailsBlock().getCheckEntry());
            onChecksRequestDone();
        }

        @Override
        public void onLoansConcessionsFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            // A failed retry counts as an error and ends in the empty view through
            // onChecksRequestDone.
            errorCount++;
            onChecksRequestDone();
        }
    }
}
