/*
 * Runs the credit-card section: a header that summarizes the next charge, a row of lobby tabs
 * chosen by pilot flags, and an advanced-search flow. When content loads, observeData starts
 * several view-model requests. Their results either fill the application cache manager or drive
 * the header and the activation banner, and each observer detaches after its first result. Tab
 * changes go through loadLobby, which reloads the old lobby, shows the new one and lets
 * onLobbyChanged install its adapter. Search builds card, month and amount criteria for
 * AdvanceSearchActivity and keeps the chosen filters in the view model. It passes them to the
 * results screen, which can send the user back to reopen search.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attrs.PilotScreenMapper;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.creditCards.CardListForActivationData;
import com.evnovia.discount_business.data.creditCards.CreditCardPastOrFutureDebitTotalData;
import com.evnovia.discount_business.data.creditCards.CreditCardsPastOrFutureData;
import com.evnovia.discount_business.data.creditCards.ExternalCreditCardProvidersResponse;
import com.evnovia.discount_business.data.creditCards.FutureDebitsTotalData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BannerManager;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.ContextualActionHandler;
import com.evnovia.discount_business.ui.ProgressCallback;
import com.evnovia.discount_business.ui.WorldLobbyFragment;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.credit_cards.CreditSection;
import com.evnovia.discount_business.ui.credit_cards.ItemSpacingDecoration;
import com.evnovia.discount_business.ui.credit_cards_nabat.search_result.CreditCardsSearchResultsActivity;
import com.evnovia.discount_business.ui.inner_lobby_screen.InnerLobbyScreenActivity;
import com.evnovia.discount_business.ui.inner_lobby_screen.InnerLobbyScreenItem;
import com.evnovia.discount_business.ui.itemExpand.ExpandableItem;
import com.evnovia.discount_business.ui.views.NoResultsView;
import com.evnovia.discount_business.ui.views.WorldSummaryView;
import com.evnovia.discount_business.utils.AccessibilityHelper;
import credits.future.FutureCreditsLobby;
import ui.externalcards.CardDetailsDialog;
import app.format.FormatUtils;
import app.livedata.ResponseObserver;
import tracing.ClickTracer;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The host must be an ActionBannerTab, because loadLobby and the activation listener cast
 * getActivity() to it. selectedLobbyIndex, lobbies, binding and summaryView are inherited from
 * WorldLobbyFragment and are shared by most methods below.
 */
public class CreditCardsLobbyFragment extends WorldLobbyFragment {
    /**
     * Length of the month picker: three fixed options plus twelve months, which addMonthCriteria
     * fills exactly.
     */
    private final int itemsPerPage = 15;
    /**
     * Activity-scoped view model. It is assigned in onCreateView and again in loadContent, and it
     * is handed to most lobbies and to the search flow.
     */
    private CreditCardsLobbyViewModel viewModel;
    private BaseCreditCardDebitsViewModel historicViewModel;
    private BaseCreditCardDebitsViewModel futureViewModel;

    /**
     * Tab selections reported by the base class arrive through this listener and are routed to
     * loadLobby.
     */
    @Override
    protected ProgressCallback createLobbySelectedListener() {
        return new TabSelectionListener();
    }

    @Override
    protected BannerManager.BannerType getWorldRequest() {
        return BannerManager.BannerType.Float_Credit_Cards;
    }

    @Override
    protected BannerManager.BannerType getPendingRequest() {
        return BannerManager.BannerType.Tab_Credit_Cards;
    }

    public void onSearchCleared() {

    }

    @Override
    public int getLobbyCount() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.string.credit_cards;
    }

    private class TabSelectionListener implements ProgressCallback {

        @Override
        public void onProgress(int progress) {
            // Passes false, so tapping the tab that is already selected does nothing; loadLobby
            // only acts on a new position unless forced.
            loadLobby(progress, false);
        }

        @Override
        public boolean isReady() {
            return false;
        }
    }

    public void onFilterReset() {

    }

    private void showResultsList() {
        onLobbyReset();
        setSearchEnabled(false);
        final RecyclerView.Adapter adapter = binding.recyclerList.getAdapter();

        // The list is shown only when the installed adapter already has rows. With no adapter or
        // zero items, the visibility set elsewhere (for example by showNoCreditCards) is left as
        // it is.
        if (adapter != null && adapter.getItemCount() > 0) {
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.progressFrame.setVisibility(View.GONE);
        }
    }

    /**
     * The amount filter carries only a title; the search screen supplies the input itself.
     */
    private ArrayList<BaseLobby.SearchCriteria> addAmountCriteria(ArrayList<BaseLobby.SearchCriteria> searchCriterias) {

        final Bundle bundle = new Bundle();

        //setup title
        bundle.putInt("title", R.string.creidtAmount);

        return addCriteria(searchCriterias, bundle, AdvanceSearchActivity.SearchType.Amount);
    }

    private ArrayList<BaseLobby.SearchCriteria> addCardCriteria(ArrayList<BaseLobby.SearchCriteria> searchCriterias) {

        // Reads the future debit totals that observeData caches on success. Until that request
        // succeeds, the card filter is not added at all and the list comes back unchanged.
        final CreditCardPastOrFutureDebitTotalData cardsData = DiscountApplication.cacheManager.getFutureDebitTotal();
        if (cardsData == null
                || cardsData.getCardsPastOrFutureDebitTotal() == null
                || cardsData.getCardsPastOrFutureDebitTotal().getCardsBlock() == null)
            return searchCriterias;

        final List<CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity> cards
                = cardsData.getCardsPastOrFutureDebitTotal().getCardsBlock().getCardsEntry();

        if (cards == null) {
            return searchCriterias;
        }

        final Bundle bundle = new Bundle();

        //setup title
        bundle.putInt("title", R.string.card);

        //setup cards itemList
        ArrayList<String> list = new ArrayList<>();
        // Parallel to list: list holds what the user sees and results holds the value returned for
        // the same index. Both start with the "all cards" entry, and later entries are added to
        // both together.
        ArrayList<String> results = new ArrayList<>();
        list.add(getString(R.string.all_cards));
        results.add(getString(R.string.all_cards));
        for (CreditCardPastOrFutureDebitTotalData.CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity cardEntry : cards) {

            String cardCompany = "";
            // Known family codes pick a brand label. Any other code leaves cardCompany empty, so
            // the label starts with the card number.
            switch (cardEntry.getCardFamilyCode()) {

                case "01":
                    cardCompany = getString(R.string.visa);
                    break;
                case "06":
                    cardCompany = getString(R.string.masterCard);
                    break;
                case "03":
                    cardCompany = getString(R.string.diners);
                    break;
            }
            final String cardNumber = cardEntry.getCardNumber();
            String cardName = cardEntry.getCardRealName();
            if (cardName == null) {
                cardName = "";
            }

            // Cards without a number are skipped in both lists, which keeps the indexes of list
            // and results aligned.
            if (FormatUtils.hasText(cardNumber)) {
                String item = "";
                if (FormatUtils.hasText(cardCompany)) {
                    item += cardCompany + " ";
                }
                item += cardNumber;
                if (FormatUtils.hasText(cardName)) {
                    item += " - " + cardName;
                }
                final String branchName = cardEntry.getIssuingCompanyName();
                if (FormatUtils.hasText(branchName)) {
                    String filteredName = branchName;
                    // The issuer name is cut to its first ten characters. Example: family "06",
                    // number "1234", no real name and issuer "ABCDEFGHIJKL" give the label
                    // "<masterCard text> 1234 - ABCDEFGHIJ", with "1234" added to results.
                    if (branchName.length()>10)
                        filteredName = branchName.substring(0,10);
                    item += " - " + filteredName;
                }
                list.add(item);
                results.add(cardNumber);
            }
        }

        bundle.putStringArray("itemsList", list.toArray(new String[list.size()]));
        // Preselects index 0, the "all cards" entry.
        bundle.putInt("chosenIndex", 0);
        bundle.putString("chosenTypeStandart", "cards");

        //add results
        bundle.putStringArrayList("results", results);


        return addCriteria(searchCriterias, bundle, AdvanceSearchActivity.SearchType.Standart);
    }

    private ArrayList<BaseLobby.SearchCriteria> addMonthCriteria(ArrayList<BaseLobby.SearchCriteria> searchCriterias) {

        //add results
        ArrayList<String> results = new ArrayList<>();
        // Year and month come from a calendar in the "he" locale. Calendar.MONTH is zero-based, so
        // January is 0.
        Calendar c = Calendar.getInstance(Locale.forLanguageTag("he"));
        int currYear = c.get(Calendar.YEAR);
        int lastYear = currYear - 1;


        int currMonth = Calendar.getInstance(Locale.forLanguageTag("he")).get(Calendar.MONTH);
        // getMonths is indexed by the Calendar month constants, so months[i] names month i.
        String[] months = new DateFormatSymbols(Locale.forLanguageTag("he")).getMonths();
        String[] itemsList = new String[itemsPerPage];
        int index = 0;
        //add options

        itemsList[index++] = getString(R.string.next_charge);
        itemsList[index++] = getString(R.string.last_charge);
        itemsList[index++] = getString(R.string.all_month);
        results.add(getString(R.string.next_charge));
        results.add(getString(R.string.last_charge));
        results.add(getString(R.string.all_month));

        // Walks from the current month back to January of this year, adding currMonth + 1 entries.
        // The second loop adds the remaining 11 - currMonth, so the two loops always add twelve in
        // total. Example: currMonth 3 gives 4 + 8 entries, and itemsList ends at exactly 15.
        for (int i = currMonth; i > -1; i--) {
            itemsList[index++] = months[i] + " , " + currYear;
            int addZeroMonth = i + 1;
            // The result value is the two-digit month followed by the year. For example, i = 3
            // gives "04" plus currYear, and i = 10 gives "11" plus the year.
            String date = addZeroMonth < 10 ? "0" + addZeroMonth + currYear : "" + addZeroMonth + currYear;
            results.add(date);
        }

        // Months past the current one belong to last year, so they are labelled and encoded with
        // lastYear. This loop adds nothing when the current month is December. It starts at
        // December: the month names may hold a thirteenth, empty one (the JVM's do).
        for (int i = Calendar.DECEMBER; i > currMonth; i--) {
            itemsList[index++] = months[i] + " , " + lastYear;
            int addZeroMonth = i + 1;
            String date = addZeroMonth < 10 ? "0" + addZeroMonth + lastYear : "" + addZeroMonth + lastYear;
            results.add(date);
        }

        final Bundle bundle = new Bundle();
        //setup title
        bundle.putInt("title", R.string.month_charged);

        bundle.putStringArray("itemsList", itemsList);

        // Preselects by tab: Future and Next open "next charge" (0), Last opens "last charge" (1)
        // and History opens "all months" (2). selectedLobbyIndex must be a valid CreditSection
        // ordinal here, or the array lookup throws.
        final CreditSection selectedSection = CreditSection.values()[selectedLobbyIndex];
        int firstOpen = 0;
        switch (selectedSection) {

            case Future:
                firstOpen = 0;
                break;
            case Next:
                firstOpen = 0;
                break;
            case Last:
                firstOpen = 1;
                break;
            case History:
                firstOpen = 2;
                break;
        }

        bundle.putInt("chosenIndex", firstOpen);
        bundle.putString("chosenTypeStandart", "months");

        //add results
        bundle.putStringArrayList("results", results);


        return addCriteria(searchCriterias, bundle, AdvanceSearchActivity.SearchType.Standart);
    }

    /**
     * Appends one criterion and returns the same list it was given, which is what lets openSearch
     * nest the helpers.
     */
    private ArrayList<BaseLobby.SearchCriteria> addCriteria(ArrayList<BaseLobby.SearchCriteria> searchCriterias, Bundle bundle, AdvanceSearchActivity.SearchType searchType) {
        final BaseLobby.SearchCriteria searchCriteria = new BaseLobby.SearchCriteria();
        searchCriteria.setFilter(searchType);
        searchCriteria.setExtras(bundle);
        searchCriterias.add(searchCriteria);
        return searchCriterias;
    }

    public static CreditCardsLobbyFragment newInstance(Bundle bundle) {
        final CreditCardsLobbyFragment creditFragment = new CreditCardsLobbyFragment();

        if (bundle != null) {
            // A missing key yields -1, which loadLobby's range check treats as "no previous
            // lobby". With a null bundle, the inherited default index stays.
            int lobby = bundle.getInt("InitialLobby", -1);
            creditFragment.selectedLobbyIndex = lobby;
        }


        return creditFragment;
    }

    @Override
    public String getProcessName() {
        return getString(R.string.google_analytics_banner_lobby_creditCardsLobby);
    }

    private void showNoCreditCards() {
        // The cache flag is written before the isAdded check, so it is recorded even when the
        // fragment is detached.
        DiscountApplication.cacheManager.setNoCreditCards(true);
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    summaryView.setError(getResources().getString(R.string.no_credit_cards));
                    binding.recyclerList.setVisibility(View.INVISIBLE);
                    binding.progressFrame.setVisibility(View.INVISIBLE);
                    showLobbyEmpty();
                }
            });
        }
    }

    private class SearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Enter and exit are paired in try/finally, so exit runs even if opening the search
            // throws.
            ClickTracer.onClickEnter(v);
            try {
                // Clearing the saved search makes this button always open an empty form. Reopening
                // from the results screen calls openSearch directly and keeps the previous
                // filters.
                viewModel.setBundle(null);
                openSearch();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }

    private void openSearch() {
        final Intent intent = new Intent(getContext(), AdvanceSearchActivity.class);
        intent.putExtra("title", getResources().getString(R.string.credit_card_search));
        intent.putExtra("hint", R.string.search_by_buissness);
        if (viewModel.getBundle() != null) {
            intent.putExtra("savedSearchData", viewModel.getBundle());
        }

        ArrayList<BaseLobby.SearchCriteria> criterias = new ArrayList<>();
        // The calls nest inside-out, so the criteria end up in the order card, month, amount. Each
        // helper adds to criterias in place, which is why the returned list is not used.
        addAmountCriteria(addMonthCriteria(addCardCriteria(criterias)));
        intent.putParcelableArrayListExtra("searchCriterias", criterias);

        // Request code 9999 is matched in onActivityResult to handle the submitted search.
        startActivityForResult(intent, 9999);
    }

    private void observeData() {

        // The next four loads only fill the application cache, and addCardCriteria later reads the
        // future total from it. Each callback removes this fragment's observers from that LiveData
        // after the first result, so later emissions are not handled. On failure the cache entry
        // is simply left unset.
        viewModel.loadPastDebitTotal()
                .observe(this, new ResponseObserver<>(new ResponseObserver.ResultListener<CreditCardPastOrFutureDebitTotalData>() {
                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError error, CreditCardPastOrFutureDebitTotalData data) {
                        viewModel.getPastDebitTotalLiveData().removeObservers(CreditCardsLobbyFragment.this);

                    }

                    @Override
                    public void onSuccess(CreditCardPastOrFutureDebitTotalData data) {
                        DiscountApplication.cacheManager.setPastDebitTotal(data);
                        viewModel.getPastDebitTotalLiveData().removeObservers(CreditCardsLobbyFragment.this);

                    }
                }));
        viewModel.loadFutureDebitTotal()
                .observe(this, new ResponseObserver<>(new ResponseObserver.ResultListener<CreditCardPastOrFutureDebitTotalData>() {
                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError error, CreditCardPastOrFutureDebitTotalData data) {
                        viewModel.getFutureDebitTotalLiveData().removeObservers(CreditCardsLobbyFragment.this);
                    }

                    @Override
                    public void onSuccess(CreditCardPastOrFutureDebitTotalData data) {
                        DiscountApplication.cacheManager.setFutureDebitTotal(data);
                        viewModel.getFutureDebitTotalLiveData().removeObservers(CreditCardsLobbyFragment.this);


                    }
                }));
        viewModel.loadPastDebits("A", "")
                .observe(this, new ResponseObserver<>(new ResponseObserver.ResultListener<CreditCardsPastOrFutureData>() {
                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError error, CreditCardsPastOrFutureData data) {
                        viewModel.getPastDebitsLiveData().removeObservers(CreditCardsLobbyFragment.this);
                    }

                    @Override
                    public void onSuccess(CreditCardsPastOrFutureData data) {
                        // Stores the entry list from the response; the nested blocks are expected
                        // to be present.
                        DiscountApplication.cacheManager.setPastDebits((ArrayList) data.getPastOrFutureDebits().getDebitsAndTotalsEntryBlock().getDebitsAndTotalsEntry());
                        viewModel.getPastDebitsLiveData().removeObservers(CreditCardsLobbyFragment.this);
                    }
                }));
        viewModel.loadFutureDebits("A", "")
                .observe(this, new ResponseObserver<>(new ResponseObserver.ResultListener<CreditCardsPastOrFutureData>() {
                    @Override
                    public void onFail(BaseResponseData.DiscountResponseError error, CreditCardsPastOrFutureData data) {
                        viewModel.getFutureDebitsLiveData().removeObservers(CreditCardsLobbyFragment.this);
                    }

                    @Override
                    public void onSuccess(CreditCardsPastOrFutureData data) {
                        DiscountApplication.cacheManager.setFutureDebits((ArrayList) data.getPastOrFutureDebits().getDebitsAndTotalsEntryBlock().getDebitsAndTotalsEntry());
                        viewModel.getFutureDebitsLiveData().removeObservers(CreditCardsLobbyFragment.this);
                    }
                }));


        // This observer drives the header. Success fills the summary and failure shows a general
        // error. Either way, the current lobby's onShown runs and the loading indicator is hidden.
        viewModel.getAccountFutureDebitsLiveData().observe(this, new ResponseObserver<>(new ResponseObserver.ResultListener<FutureDebitsTotalData>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError error, FutureDebitsTotalData summary) {
                viewModel.getAccountFutureDebitsLiveData().removeObservers(CreditCardsLobbyFragment.this);

                summaryView.setError(getResources().getString(R.string.general_error_title));
                lobbies.get(selectedLobbyIndex).onShown();
                hideLobbyLoading();
            }

            @Override
            public void onSuccess(FutureDebitsTotalData summary) {
                viewModel.getAccountFutureDebitsLiveData().removeObservers(CreditCardsLobbyFragment.this);

                updateSummary(summary);
                lobbies.get(selectedLobbyIndex).onShown();
                hideLobbyLoading();
            }
        }));

        // Only a successful response with cards shows the activation banner; a failure just
        // detaches.
        viewModel.getCardListForActivationLiveData().observe(this, new ResponseObserver<>(new ResponseObserver.ResultListener<CardListForActivationData>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError error, CardListForActivationData data) {
                viewModel.getCardListForActivationLiveData().removeObservers(CreditCardsLobbyFragment.this);

            }

            @Override
            public void onSuccess(CardListForActivationData data) {
                viewModel.getCardListForActivationLiveData().removeObservers(CreditCardsLobbyFragment.this);
                showWaitingForActivation(data);

            }
        }));
    }

    private void showWaitingForActivation(CardListForActivationData data) {
        List<CardListForActivationData.CardListForActivationEntity.CardsBlockEntity.CardEntryEntity> cardsEntry = data.getCardEntryList();
        // The banner appears only when at least one card is waiting, and the count is formatted
        // into its message.
        if (cardsEntry != null && cardsEntry.size() > 0) {
            int size = cardsEntry.size();
            showOptionalAction(getString(R.string.dashboard_creditCards_waiting_for_activation, size), getResources().getColor(R.color.cornflower_blue), false, new
                    ActivationClickListener());
        }
    }

    private void updateSummary(final FutureDebitsTotalData data) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable, because the fragment can detach between
                    // posting the task and running it.
                    if (isAdded()) {
                        summaryView.setSubtitleText(getString(R.string.totalAmount));

                        // The accessibility text follows the visual order: title, NIS amount,
                        // foreign amounts, then the subtitle.
                        String accessibilityDescription = summaryView.getTitle() + "\n";

                        if (data != null) {
                            final FutureDebitsTotalData.FutureDebitsTotal.DebitsAndTotals nextChargeDebit = data.getDebitsAndTotalsForNextDebit();

                            if (nextChargeDebit != null) {
                                final String totalAmount = nextChargeDebit.getMonthlyNISDebitSum();

                                // A null NIS sum leaves whatever amount the view already holds,
                                // and getAmount is still appended to the description.
                                if (totalAmount != null) {
                                    summaryView.setAmount(totalAmount, "ILS");
                                    summaryView.showAmount();
                                }
                                accessibilityDescription += summaryView.getAmount() + "\n. ";


                                // Foreign sums are shown only when they have text and are not
                                // zero. USD "12.5" with EUR "3" gives "<USD symbol>12.5 | <EUR
                                // symbol>3", USD "0" with EUR "3" gives only the EUR part, and
                                // when both are zero no second amount is set.
                                String secondAmount = "";
                                String monthly_USD_Debit_sum = nextChargeDebit.getMonthlyUSDDebitSum();
                                if (FormatUtils.hasText(monthly_USD_Debit_sum)) {
                                    if (Double.parseDouble(monthly_USD_Debit_sum) != 0)
                                        secondAmount = Currency.getCurrencySymbol("USD") + monthly_USD_Debit_sum;

                                }
                                String monthly_EUR_Debit_sum = nextChargeDebit.getMonthlyEURDebitSum();

                                if (FormatUtils.hasText(monthly_EUR_Debit_sum)) {
                                    if (Double.parseDouble(monthly_EUR_Debit_sum) != 0) {
                                        if (secondAmount.isEmpty()) {
                                            secondAmount = Currency.getCurrencySymbol("EUR") + monthly_EUR_Debit_sum;
                                        } else {
                                            secondAmount += " | " + Currency.getCurrencySymbol("EUR") + monthly_EUR_Debit_sum;
                                        }
                                    }
                                }

                                if (!secondAmount.isEmpty()) {
                                    summaryView.setSecondAmount(secondAmount);
                                    accessibilityDescription += summaryView.getSecondAmount();
                                }

                                accessibilityDescription += summaryView.getSubtitleTextForAccessibility() + "\n. ";
                            }

                            summaryView.setContentDescription(accessibilityDescription);
                            // The traversal order around the info icon is set only when
                            // accessibility services are on.
                            if (AccessibilityHelper.isAccessibilityEnabled(getActivity())) {
                                AccessibilityHelper.setTraversalOrder(summaryView.findViewById(R.id.subtitleInfoIcon), R.id.world_summery_wrapper, 1);
                                AccessibilityHelper.setTraversalOrder(summaryView.findViewById(R.id.subtitleInfoIcon), R.id.searchIcon, 2);
                            }
                        } else
                            summaryView.setError(getString(R.string.card_list_error));

                        summaryView.setContentDescription(accessibilityDescription);
                    }
                }
            });
        }
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater) {
        // Inflated without a parent and stored in the inherited summaryView field, which
        // updateSummary, showNoCreditCards and onNoLinks all write to later.
        summaryView = (WorldSummaryView) inflater.inflate(R.layout.world_title_view, null);
        summaryView.setTitle(getString(R.string.credit_cards_label));
        summaryView.setSubtitleText(getString(R.string.totalAmount));
        summaryView.setSubtitleColor(getActivity().getResources().getColor(R.color.grey_blue));
        summaryView.setSubtitleUnderLineVisibillity(View.GONE);
        summaryView.setSubtitleClickListener(null);
        summaryView.setInfoIconContentDescription(getString(R.string.credit_cards_world_label));
        summaryView.setInfoIconVisibility(true);

        return summaryView;
    }

    @Override
    protected void loadContent() {
        super.loadContent();
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // Activity scope returns the same instance that onCreateView stored.
                        viewModel = ViewModelProviders.of(getActivity()).get(CreditCardsLobbyViewModel.class);

                        // Both the view's own search hook and its plain click listener open the
                        // search.
                        binding.searchButton.setSearchButtonClickListener(new SearchClickListener());
                        binding.searchButton.setOnClickListener(new SearchClickListener());
                        // observeData starts only here, on the UI thread, after the view model is
                        // in place.
                        observeData();
                    }
                }
            });
        }
    }

    @Override
    public void onLobbyChanged(ContextualActionHandler handler) {
        super.onLobbyChanged(handler);
        // Item taps inside the new lobby are routed to InnerLobbyClickListener.
        handler.setActionListener(new InnerLobbyClickListener());
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // Removes the first item decoration, if any, before the adapter is
                        // replaced; loadLobby adds a spacing decoration on each tab switch.
                        if (binding.recyclerList.getItemDecorationCount() > 0)
                            binding.recyclerList.removeItemDecorationAt(0);

                        binding.recyclerList.setVisibility(View.VISIBLE);
                        binding.progressFrame.setVisibility(View.GONE);
                        // The handler must also be a RecyclerView.Adapter, or this cast throws.
                        binding.recyclerList.setAdapter((RecyclerView.Adapter) handler);
                        // Rows created without explicit layout params default to full width and
                        // wrapped height.
                        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()) {
                            @Override
                            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                return new RecyclerView.LayoutParams(
                                        RecyclerView.LayoutParams.MATCH_PARENT,
                                        RecyclerView.LayoutParams.WRAP_CONTENT);
                            }
                        });
                    }
                }
            });
        }
    }

    private class InnerLobbyClickListener implements ContextualActionHandler.ItemActionCallback {

        @Override
        public void onActionResult(Object object, Bundle extras) {

        }

        @Override
        public void onExpandableItemClicked(ExpandableItem item, int position) {

        }

        @Override
        public void onLobbyItemClicked(InnerLobbyScreenItem item) {
            Intent intent = new Intent(getContext(), InnerLobbyScreenActivity.class);
            intent.putExtra("indexInRecycler", item.getDefaultLobbyIndex());
            intent.putExtra("interExpandItem", item);
            // This mapping runs opposite to the month filter: Future and Next open tab 2, Last
            // opens 1 and History opens 0. Any other section leaves -1.
            final CreditSection selectedSection = CreditSection.values()[selectedLobbyIndex];
            int firstOpen = -1;
            switch (selectedSection) {

                case Future:
                    firstOpen = 2;
                    break;
                case Next:
                    firstOpen = 2;
                    break;
                case Last:
                    firstOpen = 1;
                    break;
                case History:
                    firstOpen = 0;
                    break;
            }
            intent.putExtra("first_lobby", firstOpen);
            startActivity(intent);
        }
    }

    @Override
    public void showLobbyEmpty() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        // The empty state comes from the current lobby, so its text depends on
                        // which tab is selected.
                        NoResultsView noResultView = lobbies.get(selectedLobbyIndex).createErrorView(getContext());
                        showNoResults(noResultView);

                        // Scrolling is turned off while the no-results view is shown.
                        setScrollEnabled(Boolean.FALSE);
                    }
                }
            });
        }
    }

    @Override
    protected void loadLobby(int position, boolean forceReLoad) {

        // Acts unless the same position is requested without force.
        if (!(selectedLobbyIndex == position && !forceReLoad)) {

            binding.recyclerList.setAdapter(null);
            // The range check skips the reload when the index is the initial -1 or points past the
            // lobby list filtered by pilot flags.
            if ((selectedLobbyIndex < lobbies.size()) && selectedLobbyIndex >= 0)
                lobbies.get(selectedLobbyIndex).reload();
            selectedLobbyIndex = position;
            updateSearchVisibility();

            // The base class is told about the new lobby before onShown, and it may call
            // onLobbyChanged to install the adapter.
            onLobbySelected(lobbies.get(position));
            lobbies.get(position).onShown();


            showResultsList();

            int tabBarHeight = ((ActionBannerTab) getActivity()).toolBarHeight;
            int floatingButtonMargin = (int) getResources().getDimension(R.dimen.floating_button_margin);
            // Bottom spacing is the toolbar height plus the floating button margin on both sides.
            // For example, a 56 px toolbar and a 16 px margin give 88 px. getDimension returns
            // pixels, and the cast truncates.
            int extraPadding = tabBarHeight + floatingButtonMargin * 2;
            ItemSpacingDecoration itemDecoration = new ItemSpacingDecoration(extraPadding);
            binding.recyclerList.addItemDecoration(itemDecoration);


        }
    }


    @Override
    protected void onContentLoaded() {
        // viewModel is still null if the view was never created.
        if (viewModel != null)
            viewModel.clear();
    }

    @Override
    protected void initLobbies() {
        super.initLobbies();

        // Each lobby is added only when its pilot flag is on, so the number and positions of
        // lobbies vary. selectedLobbyIndex always refers to a position in this filtered list.
        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.CreditsDebitLobby)) {
            FragmentActivity activity = getActivity();
            // FutureCreditsLobby needs a live activity and is skipped when the fragment has none.
            if (activity != null)
                lobbies.add(new FutureCreditsLobby(activity, new CreditLobbyCallbacks(), this, viewModel));
        }

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.HistoricDebitLobby))
            lobbies.add(new HistoricDebitsLobby(this, this, getContext(), historicViewModel, new CreditLobbyCallbacks(), viewModel));

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.FutureDebitLobby))
            lobbies.add(new FutureDebitsLobby(this, this, getContext(), futureViewModel, new CreditLobbyCallbacks(), viewModel));

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.LastDebitLobby))
            lobbies.add(new DebitsLobby(this, viewModel, getViewLifecycleOwner(), getContext(), new CreditLobbyCallbacks(), DebitsLobby.PastOrFutureType.PAST));

        if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.NextDebitLobby))
            lobbies.add(new DebitsLobby(this, viewModel, getViewLifecycleOwner(), getContext(), new CreditLobbyCallbacks(), DebitsLobby.PastOrFutureType.FUTURE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9999) {
            if (resultCode == Activity.RESULT_OK) {
                // Storing the extras lets a later openSearch restore these filters as
                // savedSearchData.
                viewModel.setBundle(data.getExtras());

                if (viewModel.getBundle() != null) {
                    final Intent intent = new Intent(getContext(), CreditCardsSearchResultsActivity.class);
                    intent.putExtra("params", viewModel.getBundle());
                    // Request code 3232 marks the results screen, handled in the branch below.
                    startActivityForResult(intent, 3232);
                }
            }

        } else if (requestCode == 3232) {
            // The results screen returns 9999 as its result code to go back. The reopened search
            // is prefilled from the bundle kept in the view model.
            if (resultCode == 9999) { //back from results page
                openSearch(); //reopen search
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view models are assigned before super.onCreateView runs. initLobbies passes them to
        // each lobby, so they must be set before lobbies are built.
        viewModel = ViewModelProviders.of(getActivity()).get(CreditCardsLobbyViewModel.class);
        historicViewModel = ViewModelProviders.of(getActivity()).get(HistoricDebitsViewModel.class);
        futureViewModel = ViewModelProviders.of(getActivity()).get(CreditCardDataSource.class);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private class ActivationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                ((ActionBannerTab) getActivity()).openAction(ActionBannerTab.MenuAction.CreditCardActivasion, null);
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }


    /**
     * One instance is created per lobby in initLobbies, and all of them report to this fragment.
     */
    private class CreditLobbyCallbacks implements CreditCardsBaseLobby.LobbyCallback {
        @Override
        public void showProgress() {
            // A lobby's showProgress is handled by showNoCreditCards, which sets the cache flag
            // and shows the empty state.
            showNoCreditCards();
        }

        @Override
        public void onLinksReceived(ExternalCreditCardProvidersResponse accountData) {
            // Opens a new CardDetailsDialog through the fragment manager.
            CardDetailsDialog cardDetailsDialog = new CardDetailsDialog();
            cardDetailsDialog.showDialog(getFragmentManager());
        }

        @Override
        public void onNoLinks() {

            // Shows the card-list error in the header summary.
            final String cards_list_error = getString(R.string.card_list_error);
            summaryView.setError(cards_list_error);

        }
    }

}
