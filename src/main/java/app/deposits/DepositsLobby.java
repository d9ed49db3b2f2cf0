/*
 * Shows the user's deposits as a lobby screen. It reads deposit details from the application cache
 * or requests them over the network, sorts the entries into per-family buckets in the cache, and
 * hands an adapter to the host. onShown chooses between the cached data, a new request and the
 * empty screen, and the request listener stores each response and then runs the same loadDeposits
 * path. getSearchCriteria describes the deposit-type, interest-type and amount filters, and
 * restoreState applies the saved choices to a copy of depositEntries in the order amount, deposit
 * type, interest type. refreshData drops the saved filters and shows the full list again.
 */
package app.deposits;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData;
import com.evnovia.discount_business.network.requests.deposits.DepositsDetailsRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.ContextualActionAdapter;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.views.NoResultsView;
import app.format.FormatUtils;
import tracing.ClickTracer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DepositsLobby extends BaseLobby {

    /**
     * Deposit-type filter choices. filterByDepositType maps each constant other than All to a
     * DepositsAdapter.DepositViewType ordinal, with Ils handled by its default branch. The
     * constant names, in declaration order, are sent as the filter's results list.
     */
    public enum DepositType {
        All,
        Ils,
        Savings,
        Foreign,
        Structure,
        Key
    }

    /**
     * Interest-type filter choices. filterByInterestType maps each constant other than All to a
     * set of numeric product-category codes found on an entry's sub-deposits.
     */
    public enum InterestType {
        All,
        Final,
        Changing,
        Increase,
        Choice,
        Combined
    }

    protected final Context context;
    protected DepositsListener listener;
    protected ContextualActionAdapter adapter;
    /**
     * Full entry list from the last load. onShown resets it to null, so until a load finishes,
     * restoreState and refreshData see no data.
     */
    protected List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> depositEntries;
    /**
     * Keeps its previous value when a response has no disclaimers block. The same list is passed
     * to every DepositsAdapter built here.
     */
    protected List<DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimers = null;
    /**
     * Working list that restoreState fills and each filterBy method narrows in place, so the
     * filters combine as an AND.
     */
    private List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> filteredEntries;
    /**
     * Rebuilt on every getSearchCriteria call, so criteria from an earlier call never pile up.
     */
    private ArrayList<SearchCriteria> searchCriteria;

    public DepositsLobby(LobbyHost host, Context context, DepositsListener listener) {
        super(host);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onShown() {

        // Cleared first so that a failed or pending load does not leave a stale list for
        // restoreState to filter.
        depositEntries = null;
        // Cached details win over everything else: no request is sent while the cache holds a
        // response.
        if (DiscountApplication.cacheManager.getDepositsDetails() != null) {
            loadDeposits();
            host.hideLobbyLoading();
            return;
        }
        // A null status means no request has finished yet, and FAIL means the last one failed;
        // both cases send a new request. Any other status, such as SUCCESS with no cached details
        // after a null response, shows the empty screen without asking again.
        if (DiscountApplication.cacheManager.getDepositsStatus() == null) {
            requestDeposits();
        } else if (DiscountApplication.cacheManager.getDepositsStatus() == DepositsDetailsRequest.Status.FAIL) {
            requestDeposits();
        } else {
            host.showLobbyEmpty();
            host.hideLobbyLoading();
        }

    }

    @Override
    public int getTitleResource() {
        return R.string.all_deposits;
    }

    public int getSubtitleResId() {
        return -1;
    }

    @Override
    public NoResultsView createEmptyView(Context context) {
        // The empty screen's action button opens the deposit-to-deposit action through
        // DepositToDepositClickListener.
        NoResultsView.Builder builder = createNoResultsView(context)
                .setImageResId(R.drawable.no_deposits_image)
                .setActionButtonText(R.string.create_deposit)
                .setActionButtonListener(new DepositToDepositClickListener())
                .setNoResultText(R.string.deposits_no_results_found);

        builder.setContentDescription(context.getString(R.string.deposits_no_results_found));

        return builder.build();
    }


    @Override
    public void onHide() {
    }


    @Override
    public void clearData() {

    }

    /**
     * Walks the cached response from details to account block to entry list, stopping at the first
     * null level. Only a non-null entry list counts as data, so an empty list still builds an
     * adapter and takes the header path through showDepositsDetails. If any level is missing, the
     * listener and host are told the lobby is empty.
     */
    private void loadDeposits() {
        boolean empty = true;
        DepositsDetailsData depositsDetailsData = DiscountApplication.cacheManager.getDepositsDetails();
        if (depositsDetailsData != null) {
            DepositsDetailsData.DepositsDetailsBean depositsDetailsBean = depositsDetailsData.getDepositsDetails();
            if (depositsDetailsBean != null) {
                DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean depositAccountBlockBean = depositsDetailsBean.getDepositAccountBlock();
                DepositsDetailsData.DepositsDetailsBean.DisclaimersBlockBean disclaimersBlockBean = depositsDetailsBean.getDisclaimersBlock();
                if (depositAccountBlockBean != null) {
                    // Disclaimers are saved to the cache before the adapter is built, so the
                    // adapter receives the current list.
                    if (disclaimersBlockBean != null) {
                        disclaimers = disclaimersBlockBean.getDisclaimerEntry();
                        DiscountApplication.cacheManager.setDisclaimers(disclaimers);
                    }
                    depositEntries = depositAccountBlockBean.getDepositAccountEntry();
                    if (depositEntries != null) {
                        empty = false;
                        // Buckets must be written to the cache before the listener sees the
                        // entries.
                        distributeEntriesByFamily();
                        adapter = new DepositsAdapter(depositEntries, context, disclaimers);
                        host.onLobbyChanged(adapter);
                        listener.showDeposits(depositEntries);
                    }
                }
            }
        }
        if (empty) {
            listener.showEmpty();
            host.showLobbyEmpty();
        } else {
            // Reads the details from the cache again; loadDeposits only reaches this point when
            // they were non-null at the start.
            showDepositsDetails(DiscountApplication.cacheManager.getDepositsDetails());
        }
    }

    private void requestDeposits() {
        host.showLobbyLoading();
        // The answer arrives in DepositsDetailsListener, which hides the loading indicator that
        // this method shows.
        DepositsDetailsRequest depositsRequest = new DepositsDetailsRequest<>(new DepositsDetailsListener());
        depositsRequest.setParams();
        DiscountApplication.networkManager.sendAsync(depositsRequest);
    }

    /**
     * Casts the adapter to DepositsAdapter, so it needs an adapter built by loadDeposits,
     * restoreState or refreshData. It returns the adapter's first alert position.
     */
    public int getAdapterItemCount() {
        DepositsAdapter del = (DepositsAdapter) adapter;
        return del.getFirstAlertPosition();
    }

    public void reloadDeposits() {
        requestDeposits();
    }

    @Override
    public ArrayList<SearchCriteria> getSearchCriteria() {

        // The criteria are added in the order deposit type, interest type, amount.
        searchCriteria = new ArrayList<>();

        addDepositTypeCriteria();
        addInterestTypeCriteria();
        addAmountCriteria();

        return searchCriteria;
    }

    private void addAmountCriteria() {

        // The amount criterion carries only a title; the chosen amount and comparison come back in
        // the saved state under "amount" and "selected" plus the Amount search type's name.
        Bundle bundle = new Bundle();
        bundle.putInt("title", R.string.oshAmount);
        addSearchCriteria(searchCriteria, bundle, AdvanceSearchActivity.SearchType.Amount);
    }

    private void addInterestTypeCriteria() {

        Bundle bundle = new Bundle();

        bundle.putInt("title", R.string.interest_type);

        // Display labels for the picker. The results list built below gives the matching constant
        // names in declaration order, with All first, which is the entry chosenIndex 0 selects by
        // default.
        String items[] = context.getResources().getStringArray(R.array.interest_type_items);
        bundle.putStringArray("itemsList", items);

        bundle.putInt("chosenIndex", 0);
        // Class.toString gives "class " plus the class name. restoreState reads the chosen
        // constant name from the saved state under that same string.
        bundle.putString("chosenTypeStandart", InterestType.class.toString());


        ArrayList<String> results = new ArrayList<>();

        for (InterestType item : InterestType.values()) {
            results.add(item.name());
        }

        bundle.putStringArrayList("results", results);

        addSearchCriteria(searchCriteria, bundle, AdvanceSearchActivity.SearchType.Standart);
    }

    private void addDepositTypeCriteria() {

        Bundle bundle = new Bundle();

        bundle.putInt("title", R.string.deposit_type);

        // Same bundle layout as the interest-type criterion, keyed by the DepositType class
        // string.
        String items[] = context.getResources().getStringArray(R.array.deposit_type_items);
        bundle.putStringArray("itemsList", items);

        bundle.putInt("chosenIndex", 0);
        bundle.putString("chosenTypeStandart", DepositType.class.toString());


        ArrayList<String> results = new ArrayList<>();

        for (DepositType item : DepositType.values()) {
            results.add(item.name());
        }

        bundle.putStringArrayList("results", results);

        addSearchCriteria(searchCriteria, bundle, AdvanceSearchActivity.SearchType.Standart);
    }

    @Override
    public void onContextualAction(ContextualItemInterface item, ActionBannerTab.MenuAction action) {
        // The chosen item is ignored; only the action is forwarded, with no extra arguments.
        host.openAction(action, null);
    }

    @Override
    public void restoreState(Bundle savedState) {
        host.showLobbyLoading();

        // Kept so getState can return it. refreshData clears it.
        this.savedState = savedState;

        if (depositEntries != null) {
            if (depositEntries.size() == 0) {
                host.showLobbyMessage(null);
            } else {
                // Works on a copy, so filtering never shrinks depositEntries and refreshData can
                // still show the full list.
                filteredEntries = new ArrayList<>();
                filteredEntries.addAll(depositEntries);

                ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> results = new ArrayList<>();

                // The amount filter runs only when an amount string is present. A missing
                // comparison key makes getInt return 0, which means greater than.
                if (savedState.getString("amount") != null) {
                    Double amount = Double.valueOf(savedState.getString("amount"));
                    int parateo = savedState.getInt("selected" + AdvanceSearchActivity.SearchType.Amount);
                    filterByAmount(amount, parateo);
                }


                // The bundle must hold a constant name under each enum's class key, because
                // valueOf needs an exact name. All leaves the list unchanged.
                String depositTypeName = savedState.getString(DepositType.class.toString());
                filterByDepositType(depositTypeName);

                String interestTypeName = this.savedState.getString(InterestType.class.toString());
                filterByInterestType(interestTypeName);

                results.addAll(filteredEntries);

                // An empty filter result shows the lobby message instead of building an empty
                // adapter.
                if (results.size() > 0) {
                    adapter = new DepositsAdapter(results, context, disclaimers);
                    host.onLobbyChanged(adapter);
                } else {
                    host.showLobbyMessage(null);
                }
            }
        } else {
            host.showLobbyMessage(null);
        }
        host.hideLobbyLoading();
    }

    // paratio: 0 = greater than, 1 = less than, 2 = equal to the amount
    private void filterByAmount(Double amout, int paratio) {
        // Foreign-currency entries are compared by their foreign-currency total. NIS entries, and
        // entries whose currency code Currency.getCurrency does not resolve, use the current
        // value. For example, with amount 1000 and paratio 0, an entry worth -1500 has abs 1500 >
        // 1000 and is kept. paratio 2 needs an exact double match.
        ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> tmpList = new ArrayList<>();
        BigDecimal value;
        BigDecimal foreighnBalance;
        Currency currency;
        for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean entry : filteredEntries) {
            currency = Currency.getCurrency(entry.getCurrencyCode());
            if (currency != null && !currency.equals(Currency.NIS)) {
                foreighnBalance = entry.getTotalDepositsValueInForeignCurrency();
                value = foreighnBalance;
            } else {
                value = entry.getTotalDepositsCurrentValue();
            }

            if ((paratio == 0 && value.abs().doubleValue() > amout)
                    || (paratio == 1 && value.abs().doubleValue() < amout)
                    || (paratio == 2 && value.abs().doubleValue() == amout)) {
                tmpList.add(entry);
            }
        }
        filteredEntries.clear();
        filteredEntries.addAll(tmpList);
    }

    private void filterByInterestType(String interestType) {
        // Entries with no details block, or whose sub-deposits all have an empty category, are
        // dropped whenever the filter is not All.
        InterestType interestTypeEnum = InterestType.valueOf(interestType);
        if (interestTypeEnum != InterestType.All) {
            ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> tmpList = new ArrayList<>();
            DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean depositDetailsBlockBean;
            for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean entry : filteredEntries) {
                depositDetailsBlockBean = entry.getDepositDetailsBlock();
                if (depositDetailsBlockBean != null) {
                    // An entry is kept when any one of its sub-deposits has a matching category.
                    // For example, Choice keeps an entry whose sub-deposits carry categories "2"
                    // and "8", because 8 matches.
                    for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean depositEntry : depositDetailsBlockBean.getDepositEntry()) {
                        boolean added = false;
                        String productCategory = depositEntry.getProductCategory();
                        if (productCategory != null && !productCategory.isEmpty()) {

                            // A category that is not a number throws NumberFormatException here.
                            int productCategoryInt = Integer.parseInt(productCategory);
                            switch (interestTypeEnum) {
                                case Final:
                                    if (productCategoryInt == 4
                                            || productCategoryInt == 5
                                            || productCategoryInt == 7) {
                                        tmpList.add(entry);
                                        added = true;
                                    }
                                    break;
                                case Changing:
                                    if (productCategoryInt == 6) {
                                        tmpList.add(entry);
                                        added = true;
                                    }
                                    break;
                                case Increase:
                                    if (productCategoryInt == 10
                                            || productCategoryInt == 11) {
                                        tmpList.add(entry);
                                        added = true;
                                    }
                                    break;
                                case Choice:
                                    if (productCategoryInt == 3
                                            || productCategoryInt == 8
                                            || productCategoryInt == 9) {
                                        tmpList.add(entry);
                                        added = true;
                                    }
                                    break;
                                case Combined:
                                    if (productCategoryInt == 2) {
                                        tmpList.add(entry);
                                        added = true;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Stops scanning sub-deposits after the first match, so an entry is
                            // added to tmpList at most once.
                            if (added) break;
                        }
                    }
                }
            }
            filteredEntries.clear();
            filteredEntries.addAll(tmpList);
        }
    }

    private void filterByDepositType(String depositType) {
        // Compares the entry's numeric product family with a DepositViewType ordinal. Unlike
        // distributeEntriesByFamily, families beyond the enum's range are not counted as ILS here;
        // Ils matches only the exact ILS ordinal.
        DepositType depositTypeEnum = DepositType.valueOf(depositType);
        if (depositTypeEnum != DepositType.All) {
            ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> tmpList = new ArrayList<>();
            for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean entry : filteredEntries) {
                String productFamily = entry.getProductFamily();
                // Entries with an empty or null family are dropped for every filter other than
                // All.
                if (productFamily != null && !productFamily.isEmpty()) {
                    int productFamilyInt = Integer.parseInt(productFamily);
                    switch (depositTypeEnum) {
                        case Savings:
                            if (productFamilyInt == DepositsAdapter.DepositViewType.SAVINGS.ordinal()) {
                                tmpList.add(entry);
                            }
                            break;
                        case Foreign:
                            if (productFamilyInt == DepositsAdapter.DepositViewType.FOREIGN.ordinal()) {
                                tmpList.add(entry);
                            }
                            break;
                        case Structure:
                            if (productFamilyInt == DepositsAdapter.DepositViewType.STRUCTURED.ordinal()) {
                                tmpList.add(entry);
                            }
                            break;
                        case Key:
                            if (productFamilyInt == DepositsAdapter.DepositViewType.KEY.ordinal()) {
                                tmpList.add(entry);
                            }
                            break;
                        default:
                            if (productFamilyInt == DepositsAdapter.DepositViewType.ILS.ordinal()) {
                                tmpList.add(entry);
                            }
                            break;
                    }
                }
            }
            filteredEntries.clear();
            filteredEntries.addAll(tmpList);
        }
    }


    @Override
    public Bundle getState() {
        // Null after refreshData, and the bundle passed in after restoreState.
        return savedState;
    }

    @Override
    public NoResultsView createSearchEmptyView(Context context, String text) {

        // A null text falls back to the default no-results string; any other text, even empty, is
        // shown as is.
        String searchText = (text == null) ? context.getString(R.string.deposits_no__search_results2) : text;

        return createNoResultsView(context).
                setImageResId(R.drawable.no_search_results_image).
                setActionButtonText(R.string.clear_search).
                setActionButtonListener(new ClearSearchListener()).
                setNoResultText(searchText).build();
    }

    @Override
    public NoResultsView createErrorView(Context context) {
        // Passing null as the button text gives the error screen no retry action.
        return createNoResultsView(context)
                .setImageResId(R.drawable.osh_pop_error_icon)
                .setActionButtonText(null)
                .setNoResultText(R.string.request_failed_lobbies)
                .build();
    }

    /**
     * Sorts depositEntries by product family, whose string is read as an index into
     * DepositViewType. For example, an index within the enum's range picks that constant, and any
     * larger index falls back to ILS. Entries with an empty family go into no bucket.
     */
    protected void distributeEntriesByFamily() {
        ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> ilsEntries = new ArrayList<>();
        ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> savingsEntries = new ArrayList<>();
        ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> foreignEntries = new ArrayList<>();
        ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> structuredEntries = new ArrayList<>();
        ArrayList<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> keyEntries = new ArrayList<>();
        for (DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean depositAccountEntryBean : depositEntries) {
            String familyString = depositAccountEntryBean.getProductFamily();
            if (familyString != null && !familyString.isEmpty()) {
                DepositsAdapter.DepositViewType family = DepositsAdapter.DepositViewType.ILS;
                int familyInt = Integer.parseInt(familyString);
                if (familyInt < DepositsAdapter.DepositViewType.values().length) {
                    family = DepositsAdapter.DepositViewType.values()[familyInt];
                }
                switch (family) {
                    case FOREIGN:
                        foreignEntries.add(depositAccountEntryBean);
                        break;
                    case SAVINGS:
                        savingsEntries.add(depositAccountEntryBean);
                        break;
                    case STRUCTURED:
                        structuredEntries.add(depositAccountEntryBean);
                        break;
                    case KEY:
                        keyEntries.add(depositAccountEntryBean);
                        break;
                    default:
                        ilsEntries.add(depositAccountEntryBean);
                        break;
                }
            }
        }
        // Every bucket is saved to session data, an empty one as null (no entries), so a bucket
        // left over from an earlier load is cleared when the new load has no entries of that family.
        DiscountApplication.cacheManager.setIlsDeposits(ilsEntries.size() > 0 ? ilsEntries : null);
        DiscountApplication.cacheManager.setSavingsDeposits(savingsEntries.size() > 0 ? savingsEntries : null);
        DiscountApplication.cacheManager.setForeignDeposits(foreignEntries.size() > 0 ? foreignEntries : null);
        DiscountApplication.cacheManager.setStructuredDeposits(structuredEntries.size() > 0 ? structuredEntries : null);
        DiscountApplication.cacheManager.setKeyDeposits(keyEntries.size() > 0 ? keyEntries : null);
    }

    @Override
    public String getTitle() {
        return context.getResources().getString(R.string.dposits_search_title);
    }

    private class DepositToDepositClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Exit is paired with enter in finally, so the tracer is closed even if opening the
            // action throws.
            ClickTracer.onClickEnter(view);
            try {
                host.openAction(ActionBannerTab.MenuAction.DeposeToDeposit, null);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    /**
     * The work is posted to the main looper so the host's title, summary and subtitle views are
     * updated on the UI thread whatever thread calls this. The runnable also passes the entry list
     * to the listener.
     */
    public void showDepositsDetails(final DepositsDetailsData data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DepositsDetailsData.DepositsDetailsBean detailsBean = data.getDepositsDetails();
                if (detailsBean != null) {
                    host.setTitleText(context.getString(R.string.deposits_label));
                    String valueInNis = String.valueOf(detailsBean.getTotalDepositsCurrentValue());
                    String valueInCurrency = String.valueOf(detailsBean.getTotalDepositsValueForeignCurrency());
                    String currencyCode = detailsBean.getCurrencyCode();

                    // Shows the NIS total when the summary currency code is "ILS" or empty.
                    // Otherwise it shows the foreign-currency total with its code. A null currency
                    // code is treated like an empty one.
                    if (FormatUtils.hasText(valueInNis) && (currencyCode == null || currencyCode.equals("ILS") || currencyCode.equals(""))) {
                        host.setSummaryText(valueInNis, "ILS");
                    } else {
                        host.setSummaryText(valueInCurrency, currencyCode);
                    }

                    host.setSubtitleText(context.getString(R.string.deposits_value));
                    // The subtitle is fixed text with no underline or click handler, which resets
                    // anything an earlier screen set.
                    host.setSubtitleColor(host.getSupportActivity().getResources().getColor(R.color.grey_blue));
                    host.setSubtitleUnderlineVisibility(View.GONE);
                    host.clearSubtitleClickListener(null);

                    DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean entriesBean = detailsBean.getDepositAccountBlock();
                    if (entriesBean != null) {
                        List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> entries = entriesBean.getDepositAccountEntry();
                        if (entries != null) {
                            listener.showDeposits(entries);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void refreshData() {
        // Dropping the saved state discards the active filters, and the adapter is rebuilt from
        // the unfiltered list. The header is reported ready even when there are no entries.
        savedState = null;
        if (depositEntries != null && depositEntries.size() > 0) {
            adapter = new DepositsAdapter(depositEntries, context, disclaimers);
            host.onLobbyChanged(adapter);
        }
        host.onHeaderReady();
    }


    /**
     * Handles the network answer from requestDeposits. Both paths hide the loading indicator at
     * the end.
     */
    private class DepositsDetailsListener implements DepositsDetailsRequest.DepositsDetailsRequestListener {

        @Override
        public void onDepositsDetailsRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {
            // This return code is treated as having no deposits rather than as a failure. The
            // status is not set to FAIL, so the next onShown sends a request again only if no
            // status has been recorded.
            if (discountResponseError.getReturnedCode().equals("RET01139")) {
                listener.showEmpty();
                host.showLobbyEmpty();
            } else {
                // Recording FAIL makes the next onShown send the request again instead of showing
                // the empty screen.
                DiscountApplication.cacheManager.setDepositsStatus(DepositsDetailsRequest.Status.FAIL);
                host.showLobbyNoResults();
            }
            host.hideLobbyLoading();
        }

        @Override
        public void onDepositsDetailsRequestReceived(DepositsDetailsData depositsDetailsReceived) {
            // SUCCESS is recorded even for a null response, so a later onShown with no cached
            // details shows the empty screen without a new request.
            DiscountApplication.cacheManager.setDepositsStatus(DepositsDetailsRequest.Status.SUCCESS);
            if (depositsDetailsReceived != null) {
                // Caching before loadDeposits is required, because loadDeposits reads only from
                // the cache.
                DiscountApplication.cacheManager.setDepositsDetails(depositsDetailsReceived);
                loadDeposits();
            } else {
                listener.showEmpty();
                host.showLobbyEmpty();
            }
            host.hideLobbyLoading();
        }
    }

    /**
     * Callbacks to the screen that hosts this lobby. This class calls showEmpty and showDeposits
     * on the listener given to the constructor.
     */
    public interface DepositsListener {

        void showEmpty();

        void showDeposits(List<DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean> entriesList);

        void hideDeposits();

        void applyFilters(Bundle selected);
    }
}
