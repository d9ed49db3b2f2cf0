/*
 * Shows the future-debits lobby as an expandable list of months, one group per month and one row
 * per card debit inside it. loadData first fills the header totals and the info dialog. It then
 * either shows progress, while the cache is still loading debits, or observes the data source's
 * debits live data. Each emission rebuilds the groups from the emitted months and hands a new
 * PastOrFutureDebitsAdapter to the host. reload clears the lists and detaches this lifecycle
 * owner's observers before a fresh load.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat;

import android.content.Context;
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

import java.util.ArrayList;

public class FutureDebitsLobby extends CreditCardsBaseLobby {

    private PastOrFutureDebitsAdapter adapter;
    private ArrayList<PastOrFutureExpandableGroup> groups;
    private ArrayList<MonthFullDescription> monthDescriptions = new ArrayList<>();
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private BaseCreditCardDebitsViewModel dataSource;
    private LobbyCallback lobbyListener;
    private DebitsLobby.PastOrFutureType debitType;

    public FutureDebitsLobby(BaseLobby.LobbyHost lobbyHost, LifecycleOwner lifecycleOwner, Context context,
                             BaseCreditCardDebitsViewModel baseCreditCardDebitsViewModel, LobbyCallback showProgress, CreditCardsLobbyViewModel creditCardsLobbyViewModel) {
        super(lobbyHost, context, showProgress, creditCardsLobbyViewModel, lifecycleOwner);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        dataSource = baseCreditCardDebitsViewModel;
        lobbyListener = showProgress;
        debitType = DebitsLobby.PastOrFutureType.FUTURE;
    }

    /**
     * For each month, sorts its entries by amount and wraps the month in a group whose index is
     * its position in the list. For example, the first month gets index 0 and the third gets 2.
     * The months keep the order in which they arrived.
     */
    private void addFutureGroups(final ArrayList<MonthFullDescription> entries){

        for (int i = 0; i < entries.size(); i++) {
            sortByAmount(entries.get(i).getEntries());
            MonthFullDescription monthFullDescription = entries.get(i);
            PastOrFutureExpandableGroup pastOrFutureExpandableGroup = new PastOrFutureExpandableGroup(monthFullDescription, i);
            groups.add(pastOrFutureExpandableGroup);
        }
    }

    @Override
    public void reload() {
        // Fresh lists, so nothing built from an earlier emission remains.
        monthDescriptions = new ArrayList<>();
        groups = new ArrayList<>();
        // Removes every observer this lifecycle owner holds on the data source's observeLiveData,
        // so the next loadData starts from a clean state.
        dataSource.observeLiveData().removeObservers(lifecycleOwner);
    }

    @Override
    public void loadData() {
        // Header totals are filled from the cached account future-debit total before any month
        // data arrives.
        showDebitsTotals(DiscountApplication.cacheManager.getAccountFutureDebitsTotal());
        host.showLobbyLoading();
        String lobbyName = context.getResources().getString(getTitleResource());
        String titleString = context.getResources().getString(R.string.credit_cards_info_title, lobbyName);
        String contentString = context.getResources().getString(R.string.info_icon_no_info_for_this_lobby);
        host.setInfoIconListener(new BaseLobby.DialogClickListener(titleString, contentString), true);

        // While the cache still reports debits loading, this call only triggers the progress
        // callback and registers no observer. The list is built only by a later loadData call.
        if (DiscountApplication.cacheManager.isDebitsLoading()) {
            lobbyListener.showProgress();
        } else {

            host.showLobbyLoading();

            // The observer runs on every emission while the owner is active. Each run builds new
            // groups and a new adapter, so the latest emission fully replaces the earlier list.
            dataSource.getDebitsLiveData().observe(lifecycleOwner, new Observer<ArrayList<MonthFullDescription>>() {
                @Override
                public void onChanged(ArrayList<MonthFullDescription> entries) {
                    groups = new ArrayList<>();
                    monthDescriptions = entries;
                    // The card count is checked first, so an account with zero cards shows the
                    // empty state even when months were emitted. Otherwise a null list shows
                    // no-results and an empty list shows the empty state.
                    if(dataSource.getCardCount() == 0) {
                        host.showLobbyEmpty();
                    } else {
                        if (monthDescriptions != null) {
                            if (!monthDescriptions.isEmpty()) {
                                addFutureGroups(monthDescriptions);
                                FutureCardSelectionListener cardSelectionListener = new FutureCardSelectionListener();
                                // true marks this adapter as the future list, and the listener
                                // given to it receives the card number from row taps.
                                adapter = new PastOrFutureDebitsAdapter(groups, monthDescriptions, true, cardSelectionListener);
                                host.onLobbyChanged(adapter);
                            } else {
                                host.showLobbyEmpty();
                            }
                        } else {
                            host.showLobbyNoResults();
                        }
                    }
                    // Runs on every branch above, so loading is always cleared once an emission
                    // has been handled.
                    host.hideLobbyLoading();
                }
            });
        }
    }

    @Override
    public void refreshData() {
        // Before the first emission the adapter is still null, and then this does nothing.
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
        // No state is saved, and restoreState ignores any bundle, so the lobby always reloads from
        // the data source.
        return null;
    }

    @Override
    public void onContextualAction(ContextualItemInterface itemData, ActionBannerTab.MenuAction actionId) {
    }

    @Override
    public int getTitleResource() {
        return R.string.future_debit_lobby_name;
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

    /**
     * Row taps in this lobby reach this listener, which does nothing, so tapping a future debit
     * row opens nothing.
     */
    private class FutureCardSelectionListener implements PastOrFutureDebitsAdapter.CardSelectionListener {

        @Override
        public void onCardSelected(String cardNumber) {
        }
    }
}
