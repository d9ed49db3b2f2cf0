/*
 * Loads two lists, rate entries and currency details, each from the cache when present and
 * otherwise by an asynchronous request, then shows them through a CurrencyRatesAdapter. onShown
 * starts loading and onHide resets; pendingRequests and failedRequests track outstanding replies,
 * and once none remain the host gets the error state if any request failed, the empty state if
 * either list is empty, or otherwise the adapter. The generation counter lets replies to requests
 * sent before a reset be dropped. The adapter's empty, cleared and found notices are passed on to
 * host calls.
 */
package app.foreign.transactions;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.data.Foreign.CurrencyListResponse;
import com.evnovia.discount_business.data.Foreign.CurrencyRatesData;
import com.evnovia.discount_business.data.Foreign.CurrencyListRequest;
import com.evnovia.discount_business.network.requests.Foreign.CurrencyListQueryRequest;
import com.evnovia.discount_business.network.requests.Foreign.CurrencyRatesRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.views.NoResultsView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CurrencyRatesLobby extends BaseLobby implements CurrencyRatesAdapter.AdapterListener {
    /**
     * Set through setView; onShown and onHide call it directly, so it must be set before the lobby
     * is shown.
     */
    private CurrencyRatesView view;
    private Context context;
    /**
     * Rate entries from the rates request or the cache; the first entry supplies the exchange
     * date.
     */
    private ArrayList<CurrencyRatesData.CurrencyEntryClass> currencies;
    /**
     * Currency details from the list request or the cache, used by the adapter for symbols.
     */
    private ArrayList<CurrencyListResponse.CurrencyList.LanguageCurrencies.CurrencyDetails> rates;
    /**
     * Counts requests sent but not yet answered in the current generation; results are published
     * only when it returns to zero.
     */
    private int pendingRequests = 0;
    private int failedRequests = 0;
    /**
     * Raised on every reset; replies to requests sent before the last reset are ignored.
     */
    private int generation = 0;

    public CurrencyRatesLobby(LobbyHost host, Context context) {
        super(host);
        this.context = context;
        currencies = new ArrayList<>();
        rates = new ArrayList<>();
    }

    @Override
    public void loadData() {

    }

    // called when a request has finished. Once no request is pending, shows the error state if any request failed,
    // otherwise the loaded data.
    private void onRequestFinished() {
        if (pendingRequests == 0) {
            // Failure takes precedence even if the other request succeeded; the successful list is
            // still cached by its own callback.
            if (failedRequests > 0) {
                host.showLobbyNoResults();
                host.hideLobbyLoading();
            } else {
                publishIfLoaded();
            }
        }
    }

    private void reset() {
        // Raising the generation makes callbacks created earlier ignore their replies, so late
        // responses cannot touch the new counters or lists.
        generation++;
        pendingRequests = 0;
        failedRequests = 0;
        // Fresh lists are assigned instead of clearing the old ones, so lists already handed to an
        // adapter keep their contents.
        rates = new ArrayList<>();
        currencies = new ArrayList<>();
    }

    @Override
    public int getIconResource() {
        return 0;
    }

    // shows the rates once both the rates and the currency list are loaded, otherwise the empty state.
    private void publishIfLoaded() {
        // Both lists must be filled; otherwise the empty state is shown.
        if (currencies.size() == 0 || rates.size() == 0) {
            host.showLobbyEmpty();
            host.hideLobbyLoading();
        } else {
            // The header is applied through a post to the main looper, so it runs after this call
            // returns rather than inline.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    applyHeader();
                }
            });
            CurrencyRatesAdapter adapter = new CurrencyRatesAdapter(currencies, rates, context);
            // Reached only when currencies is non-empty, so formatExchangeDate has an entry at
            // index 0.
            view.showExchangeDate(formatExchangeDate());
            // The adapter's empty, clear and result notices arrive in the onEmpty, onClear and
            // onResults methods below.
            adapter.setListener(this);
            host.onLobbyChanged(adapter);
            host.hideLobbyLoading();
        }
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public void clearData() {
        super.clearData();
    }

    @Override
    public String getSearchHint() {
        return null;
    }

    @Override
    public int getTitleResource() {
        return R.string.foreign_currency_world_rates_lobby_title;
    }

    @Override
    public Bundle getState() {
        return null;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onHide() {
        this.view.hideLoading();
        // Discarding the loaded data on hide makes the next onShown load again, cache first.
        this.reset();
    }

    @Override
    public void onShown() {
        // Loading starts here, not in loadData, which does nothing.
        view.showLoading();
        loadCurrencies();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onContextualAction(ContextualItemInterface object, ActionBannerTab.MenuAction action) {

    }

    // loads the currency rates and the currency list, taking each from the cache where it is available
    private void loadCurrencies() {
        host.showLobbyLoading();
        // A cache hit sends no request and adds nothing to the pending count.
        List<CurrencyRatesData.CurrencyEntryClass> cachedCurrencies = DiscountApplication.cacheManager.getCurrencyRates();
        if (cachedCurrencies == null) {
            loadCurrencyRates();
        } else {
            currencies.addAll(cachedCurrencies);
        }

        List<CurrencyListResponse.CurrencyList.LanguageCurrencies.CurrencyDetails> cachedRates = DiscountApplication.cacheManager.getCurrencies();
        if (cachedRates == null) {
            loadCurrencyList();
        } else {
            rates.addAll(cachedRates);
        }
        // If both lists came from the cache no request is pending and this call publishes at once;
        // otherwise it does nothing and the last reply publishes, e.g. one request sent keeps
        // pendingRequests at 1 until its reply brings it to 0.
        onRequestFinished();
    }

    private void loadCurrencyList() {
        // Raised before sending, so the reply's decrement always has a matching increment.
        pendingRequests++;
        // The new callback records the generation current at this moment.
        CurrencyListQueryRequest request = new CurrencyListQueryRequest<>(new CurrencyListCallback());
        request.setParams(new CurrencyListRequest(DiscountApplication.cacheManager.getUserId(), "False", "U", "All", "True", ""));
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void loadCurrencyRates() {
        pendingRequests++;
        CurrencyRatesRequest request = new CurrencyRatesRequest<>(new CurrencyRatesCallback());
        request.setParams();
        DiscountApplication.networkManager.sendAsync(request);
    }

    private void refreshSummary() {
        // find summary object
        host.getSupportActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each level of the cached linked-accounts data is null-checked; a missing level
                // leaves the summary text unchanged.
                CALinkedAccountsDetailsData data = DiscountApplication.cacheManager.getLinkedAccounts();
                if (data != null) {
                    CALinkedAccountsDetailsData.AccountDetailsRoot details = data.getCALinkedAccountsDetails();
                    if (details != null) {
                        CALinkedAccountsDetailsData.MainAccountBlock block = details.getMainAccountBlock();
                        if (block != null) {
                            List<CALinkedAccountsDetailsData.MainAccountEntry> entries = block.getMainAccountEntry();
                            if (entries != null && !entries.isEmpty()) {
                                // Only the first main account entry is read; an empty list is
                                // skipped by the check above.
                                CALinkedAccountsDetailsData.MainAccountEntry entry = entries.get(0);
                                if (entry != null) {
                                    CALinkedAccountsDetailsData.AccountSummary summary = entry.getSummary();
                                    if (summary != null) {
                                        String symbol = summary.getSummaryCurrencySymbol();
                                        String balance = summary.getTotalBalance();
                                        host.setSummaryText(balance, symbol);
                                    }
                                }
                            }
                        }
                    }
                }

                // Loading is hidden even when no summary was found.
                host.hideLobbyLoading();
            }
        });
    }

    private void applyHeader() {
        host.setTitleText(context.getString(R.string.foreign_currency_label));
        host.setSubtitleText(context.getString(R.string.foreign_currency_world_subtitle));
        host.setSubtitleColor(host.getSupportActivity().getResources().getColor(R.color.grey_blue));
        host.setSubtitleUnderlineVisibility(View.GONE);
        host.clearSubtitleClickListener(null);
        // Header setup ends by refreshing the balance summary from the cache.
        refreshSummary();
    }

    public String formatExchangeDate() {
        // Reads an eight-digit year-month-day string and rewrites it as day.month.year separated
        // by dots.
        DateFormat originalFormat = new SimpleDateFormat("yyyyMMdd");
        DateFormat targetFormat = new SimpleDateFormat("dd.MM.yyyy");

        String date = currencies.get(0).getRepresentativeExchangeDate();

        Date originalD = null;
        try {
            if (date != null) {
                originalD = originalFormat.parse(date);
            }
        } catch (ParseException e) {
            // On a parse failure originalD stays null and an empty date is returned below.
            e.printStackTrace();
        }
        // A null date, or one that failed to parse, gives an empty string.
        String formattedDate = originalD != null ? targetFormat.format(originalD) : "";

        return formattedDate;
    }

    @Override
    public void onEmpty() {
        // Called when the filter matched nothing; the host is given a null message.
        host.showLobbyMessage(null);
    }

    @Override
    public void onClear() {
        // Sent by the adapter when the query is empty.
        host.onHeaderReady();
    }

    @Override
    public void onResults() {
        host.hideContent();
    }

    public void setView(CurrencyRatesView view) {
        this.view = view;
    }

    @Override
    public NoResultsView createEmptyView(Context context) {
        return null;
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
    public NoResultsView createSearchEmptyView(Context context, String query) {
        // Without a query the default no-results text is shown.
        if (query == null) {
            query = context.getString(R.string.exchange_rates_no_search_results);
        }
        return createNoResultsView(context)
                .setImageResId(R.drawable.no_search_results_image)
                .setActionButtonText(R.string.clear_search)
                .setActionButtonListener(new RetryClickListener())
                .setNoResultText(query)
                .build();
    }

    @Override
    public ArrayList<SearchCriteria> getSearchCriteria() {
        return null;
    }

    // CurrencyList request callback: every finished request of the current showing decreases the pending request counter, a failure also
    // increases the failed request count, and a success caches the list and adds it to the loaded data.
    private class CurrencyListCallback implements CurrencyListQueryRequest.CurrencyQueryListener {
        /**
         * Captured when the callback is built, that is when its request is sent; e.g. sent at
         * generation 0, onHide raises it to 1, and the late reply returns early without changing
         * any counter.
         */
        private final int requestGeneration = generation;

        @Override
        public void onCurrencyQueryRequestFailed(BaseResponseData.DiscountResponseError error) {
            if (requestGeneration != generation) {
                return;
            }
            pendingRequests--;
            failedRequests++;
            onRequestFinished();
        }

        @Override
        public void onCurrencyQueryRequestReceived(CurrencyListResponse data) {
            if (requestGeneration != generation) {
                return;
            }
            pendingRequests--;
            CurrencyListResponse.CurrencyList query = data.getCurrencyListQuery();
            // Currency entries of every language entry are appended to one list, and that combined
            // list is cached.
            for (CurrencyListResponse.CurrencyList.LanguageCurrencies languageEntry : query.getLanguageEntry()) {
                List<CurrencyListResponse.CurrencyList.LanguageCurrencies.CurrencyDetails> details = languageEntry.getCurrencyEntry();
                rates.addAll(details);
            }
            DiscountApplication.cacheManager.setCurrencies(rates);
            onRequestFinished();
        }
    }

    /**
     * Same generation check and counter handling as the list callback, for the rates request.
     */
    private class CurrencyRatesCallback implements CurrencyRatesRequest.CurrencyRatesListener {
        private final int requestGeneration = generation;

        @Override
        public void onCurrencyRatesRequestFailed(BaseResponseData.DiscountResponseError error) {
            if (requestGeneration != generation) {
                return;
            }
            pendingRequests--;
            failedRequests++;
            onRequestFinished();
        }

        @Override
        public void onCurrencyRatesRequestReceived(CurrencyRatesData data) {
            if (requestGeneration != generation) {
                return;
            }
            pendingRequests--;
            List<CurrencyRatesData.CurrencyEntryClass> currencyEntries = data.getForeignCurrencyRates().getCurrencyEntry();
            // The received entries are added to currencies and also cached as received.
            currencies.addAll(currencyEntries);
            DiscountApplication.cacheManager.setCurrencyRates(currencyEntries);
            onRequestFinished();
        }
    }

    /**
     * Receives the exchange date, loading indicator changes and retry requests from this lobby.
     */
    public interface CurrencyRatesView {
        void showExchangeDate(String date);
        void showLoading();
        void hideLoading();
        void retryRequest();
    }

    private class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Triggered by the action button of the search no-results view.
            view.retryRequest();
        }
    }
}
