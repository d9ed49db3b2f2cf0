/*
 * Shows the past-debits lobby. The months arrive from the data source's debits live data, are
 * sorted newest first, and become expandable groups. Inside each group, the card rows are sorted
 * by amount. loadData first resets the summary and fills the header totals and the info dialog. It
 * then either shows progress, while the cache is still loading debits, or observes the live data
 * and builds a new PastOrFutureDebitsAdapter for each emission. Tapping a card row opens the
 * card's detail screen with the past lobby selected. reload clears the lists and detaches this
 * lifecycle owner's observers.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.credit_cards.MonthFullDescription;
import com.evnovia.discount_business.ui.credit_cards.PastOrFutureExpandableGroup;
import com.evnovia.discount_business.ui.views.NoResultsView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class HistoricDebitsLobby extends CreditCardsBaseLobby {

    private PastOrFutureDebitsAdapter adapter;
    private ArrayList<MonthFullDescription> monthDescriptions = new ArrayList<>();
    private ArrayList<PastOrFutureExpandableGroup> groups = new ArrayList<>();
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private BaseCreditCardDebitsViewModel dataSource;
    private LobbyCallback lobbyListener;

    public HistoricDebitsLobby(BaseLobby.LobbyHost lobbyHost, LifecycleOwner lifecycleOwner, Context context,
                               BaseCreditCardDebitsViewModel baseCreditCardDebitsViewModel, LobbyCallback lobbyListener,
                               CreditCardsLobbyViewModel creditCardsLobbyViewModel) {
        super(lobbyHost, context, lobbyListener, creditCardsLobbyViewModel, lifecycleOwner);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        dataSource = baseCreditCardDebitsViewModel;
        this.lobbyListener = lobbyListener;
    }

    /**
     * Writes the amount-sorted entries back into each month through setEntries, so the
     * MonthFullDescription objects from the data source are changed in place. Each group's index
     * is the month's position after sortByDebitMonth. For example, the newest month gets 0.
     */
    private void addHistoricGroups(final ArrayList<MonthFullDescription> entries){

        for (int i = 0; i < entries.size(); i++) {
            MonthFullDescription monthFullDescription = entries.get(i);
            monthFullDescription.setEntries(sortByAmount(monthFullDescription.getEntries()));
            PastOrFutureExpandableGroup pastOrFutureExpandableGroup = new PastOrFutureExpandableGroup(monthFullDescription, i);
            groups.add(pastOrFutureExpandableGroup);
        }
    }

    // Newest debit month first.
    private void sortByDebitMonth(ArrayList<MonthFullDescription> pastDebits){
        // Collections.sort reorders the emitted list itself, so any other holder of the same list
        // object sees the new order.
        Collections.sort(pastDebits, new Comparator<MonthFullDescription>() {
            // These fields belong to the comparator instance and are overwritten at the start of
            // every compare, so no value carries over from one comparison to the next.
            Date date1;
            Date date2;
            @Override
            public int compare(MonthFullDescription o1, MonthFullDescription o2) {
                // Debit months are read with the pattern MMyyyy. For example, 032024 is March
                // 2024. A new formatter is made for each comparison.
                SimpleDateFormat dataes = new SimpleDateFormat("MMyyyy", Locale.forLanguageTag("he"));
                try {
                    date1 = dataes.parse(o1.totals.getDebitMonth());
                } catch (ParseException e) {
                    // A month that cannot be parsed counts as the epoch, so it sorts after any
                    // month that parses to a later date.
                    date1 = new Date(0);
                    e.printStackTrace();
                }
                try {
                    date2 = dataes.parse(o2.totals.getDebitMonth());
                } catch (ParseException e) {
                    date2 = new Date(0);
                    e.printStackTrace();
                }
                // Reversed order. For example, 052024 against 032024: May is not before March, so
                // the result is -1 and May comes first. Two equal months return 0, and the stable
                // sort keeps their incoming order.
                if (date1.equals(date2)) {
                    return 0;
                } else if (date1.before(date2)) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    @Override
    public void reload() {
        // Fresh lists, so nothing from an earlier emission remains.
        monthDescriptions = new ArrayList<>();
        monthDescriptions = new ArrayList<>();
        groups = new ArrayList<>();
        // Removes every observer this lifecycle owner holds on the data source's observeLiveData,
        // so the next loadData starts from a clean state.
        dataSource.observeLiveData().removeObservers(lifecycleOwner);
    }

    @Override
    public void loadData() {
        // The header totals are read from the cached account future-debit total, and resetSummary
        // clears the host summary before anything new arrives.
        showDebitsTotals(DiscountApplication.cacheManager.getAccountFutureDebitsTotal());
        host.showLobbyLoading();
        host.resetSummary();
        String lobbyName = context.getResources().getString(getTitleResource());
        String titleString = context.getResources().getString(R.string.credit_cards_info_title, lobbyName);
        String contentString = context.getResources().getString(R.string.info_icon_no_info_for_this_lobby);
        host.setInfoIconListener(new BaseLobby.DialogClickListener(titleString, contentString), true);

        // While the cache still reports debits loading, this call only triggers the progress
        // callback and registers no observer.
        if (DiscountApplication.cacheManager.isDebitsLoading()) {
            lobbyListener.showProgress();
        } else {

            host.showLobbyLoading();

            // Each emission while the owner is active builds a new adapter, so the latest emission
            // fully replaces the earlier list.
            dataSource.getDebitsLiveData().observe(lifecycleOwner, new Observer<ArrayList<MonthFullDescription>>() {
                @Override
                public void onChanged(ArrayList<MonthFullDescription> entries) {
                    // groups is recreated here, so a second emission replaces the months from the
                    // previous emission.
                    monthDescriptions = entries;
                    groups = new ArrayList<>();
                    // The card count is checked first, so zero cards shows the empty state even
                    // when months were emitted. Otherwise a null list shows no-results and an
                    // empty list shows the empty state.
                    if(dataSource.getCardCount() == 0) {
                        host.showLobbyEmpty();
                    } else {
                        if (monthDescriptions != null) {
                            if (!monthDescriptions.isEmpty()) {
                                // Sorting comes before grouping, so the group indexes follow the
                                // newest-first order.
                                sortByDebitMonth(monthDescriptions);
                                addHistoricGroups(monthDescriptions);

                                HistoricCardSelectionListener pastCardSelectionListener = new HistoricCardSelectionListener();

                                // false marks this adapter as the past list. Its listener opens
                                // the card screen on row tap.
                                adapter = new PastOrFutureDebitsAdapter(groups, monthDescriptions, false, pastCardSelectionListener);
                                host.onLobbyChanged(adapter);
                            } else {
                                host.showLobbyEmpty();
                            }
                        } else {
                            host.showLobbyNoResults();
                        }
                    }
                    // Runs on every branch above, so loading is always cleared after an emission.
                    host.hideLobbyLoading();
                }
            });
        }
    }

    @Override
    public void refreshData() {
        // Before the first emission the adapter is null, and then this does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void clearData() {
    }

    @Override
    public Bundle getState() {
        // No state is saved, and restoreState ignores any bundle.
        return null;
    }

    @Override
    public void onContextualAction(ContextualItemInterface itemData, ActionBannerTab.MenuAction actionId) {
    }

    @Override
    public int getTitleResource() {
        return R.string.historic_debit_lobby_name;
    }

    @Override
    public int getHeaderType() {
        return 0;
    }

    @Override
    public boolean isFilterable() {
        return false;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public ArrayList<BaseLobby.SearchCriteria> getSearchCriteria() {
        return null;
    }

    @Override
    public NoResultsView createSearchEmptyView(Context ctx, String searchString) {
        return null;
    }

    private class HistoricCardSelectionListener implements PastOrFutureDebitsAdapter.CardSelectionListener {

        @Override
        public void onCardSelected(String cardNumber) {

            // Opens the card detail screen. It passes the tapped card number under the key card
            // and the Past lobby under the key lobby.
            Intent intent = new Intent(context, BankCreditCardExpandActivity.class);
            intent.putExtra("card", cardNumber);
            intent.putExtra("lobby", CreditCardPresenter.Lobby.Past);
            host.startActivity(intent);
        }
    }
}
