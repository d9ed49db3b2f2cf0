/*
 * Base for a lobby, a list screen that drives its surroundings through the LobbyHost given to its
 * constructor. Subclasses must supply the title resource, the empty, error and search-empty views,
 * state saving and restoring, search criteria and contextual-action handling. Every other hook has
 * a default that does nothing or returns a fixed value, so a subclass overrides only what it uses.
 * Some defaults chain into others: onShown calls loadData, notifyAdapter reaches refreshAdapter,
 * and getItemDecoration calls createItemDecoration. The inner click listeners call back into the
 * enclosing lobby.
 */
package com.evnovia.discount_business.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.advanceSearch.AdvanceSearchActivity;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;
import com.evnovia.discount_business.ui.views.NoResultsView;

import app.format.FormatUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public abstract class BaseLobby {

    /**
     * The lobby's link to its screen; DialogClickListener dereferences it without a check, so a
     * lobby constructed with a null host fails when that listener fires.
     */
    protected LobbyHost host;
    protected Bundle savedState;
    public BaseLobby(LobbyHost host) {
        this.host = host;
    }

    /**
     * Reads back what getState wrote; a subclass must keep the two in step, since a key written by
     * one and not read by the other is lost.
     */
    public abstract void restoreState(final Bundle savedState);

    public void reload() {
        // Called on the lobby the user leaves; a lobby without its own reload keeps its data.
    }

    /**
     * Titles come as a resource id here; getTitle defaults to null, so a lobby that wants a title
     * built at runtime overrides that too.
     */
    public abstract int getTitleResource();

    /**
     * Each of these three factories gets the Context to build its view in; createNoResultsView
     * gives subclasses a fresh NoResultsView.Builder to start from, and ClearSearchListener serves
     * the clear button of the search-empty case.
     */
    public abstract NoResultsView createEmptyView(final Context context);

    public abstract NoResultsView createErrorView(final Context context);

    public abstract NoResultsView createSearchEmptyView(final Context context, final String query);

    /**
     * Receives the chosen item and the banner menu action picked for it; the base class does no
     * dispatch of its own.
     */
    public abstract void onContextualAction(final ContextualItemInterface contextualItem, final ActionBannerTab.MenuAction action);

    /**
     * addSearchCriteria builds one entry per call for such a list.
     */
    public abstract ArrayList<SearchCriteria> getSearchCriteria();

    public abstract Bundle getState();

    public void clearData() {
    }

    public String getTitle() {
        return null;
    }

    public int getIconResource() {
        return 0;
    }

    public int getScreenType() {
        return 27;
    }

    public void loadData() {
    }

    public void refreshData() {
    }

    public void onShown() {
        // A lobby without its own onShown loads its data when its tab is picked.
        loadData();
    }

    public void onHide() {
    }

    /**
     * Hooks a lobby may override: its labels, the filter it clears, the adapter it redraws, and the
     * list shape, search and header it asks for. The defaults keep a plain single-column list.
     */
    public void initLabels() {
    }

    public void clearBeneficiary() {
    }

    public void refreshAdapter() {
    }

    public void hideProgress() {
    }

    public int getViewType() {
        return 0;
    }

    public int getColumnCount() {
        return 1;
    }

    public RecyclerView.ItemDecoration getItemDecoration(final Context context) {
        return createItemDecoration(context);
    }

    public int getSearchHintRes() {
        return 0;
    }

    public int getSearchType() {
        return 0;
    }

    public int getSubtitleResId() {
        return 0;
    }

    public int getHeaderType() {
        return 0;
    }

    public String getSubtitle() {
        return null;
    }

    /**
     * Filtering is off by default while isSearchEnabled defaults to true, so a subclass opts into
     * a filter but out of search.
     */
    public boolean isFilterable() {
        return false;
    }

    public void onUserAccountEntered() {
    }

    public void hideAccountBalance() {
    }

    /**
     * notifyAdapter calls this, and this calls refreshAdapter, whose default is empty. Nothing
     * redraws until a subclass overrides one link of the chain, and overriding a higher link skips
     * the lower ones.
     */
    public void notifyAdapterChanged() {
        refreshAdapter();
    }

    public void notifyAdapter() {
        notifyAdapterChanged();
    }

    public int getSelectedPosition() {
        return 0;
    }

    public int getLobbyId() {
        return 0;
    }

    public int getPlaceholderResId() {
        return 0;
    }

    /**
     * Falls back to the placeholder resource, so a lobby that overrides only getPlaceholderResId
     * gets the same id here; both are 0 by default.
     */
    public int getFreeOperationResId() {
        return getPlaceholderResId();
    }

    public boolean isSearchEnabled() {
        return true;
    }

    public int getDefaultTabIndex() {
        return 0;
    }

    public String getSearchHint() {
        return null;
    }

    public String getSearchInfo() {
        // Null means the advanced search shows no info button.
        return null;
    }

    /**
     * Shows the status message text in a one-button popup. Nothing happens when the status is null
     * or FormatUtils.hasText rejects its text. The Context is cast to ActionBannerTab to reach its
     * fragment manager, so any other kind of Context throws ClassCastException.
     */
    protected void showMessage(final app.status.StatusMessage accountInfo, final Context context) {
        if (accountInfo != null) {
            final String msgText = accountInfo.getMsgText();
            if (FormatUtils.hasText(msgText)) {
                new GenericPopupFragment.PopupBuilder(context).setMessage(msgText).setRightButtonRes(R.string.got_it_thanks).build().showDialog(((ActionBannerTab)context).getSupportFragmentManager());
            }
        }
    }

    public NoResultsView.Builder createNoResultsView(final Context context) {
        return new NoResultsView.Builder(context);
    }

    /**
     * Orientation 1 equals DividerItemDecoration.VERTICAL, which draws a divider between the rows
     * of a vertical list.
     */
    public RecyclerView.ItemDecoration createItemDecoration(final Context context) {
        return new androidx.recyclerview.widget.DividerItemDecoration(context, 1);
    }

    /**
     * Appends one entry per call with no duplicate check, so two calls with the same search type
     * add two entries; the bundle is stored by reference.
     */
    protected void addSearchCriteria(final ArrayList<SearchCriteria> list, final Bundle bundle, final AdvanceSearchActivity.SearchType searchType) {
        final SearchCriteria searchCriteria = new SearchCriteria();
        searchCriteria.setFilter(searchType);
        searchCriteria.setExtras(bundle);
        list.add(searchCriteria);
    }

    /**
     * Pairs an advanced-search type with its extras so a list of them can travel in an Intent or
     * Bundle.
     */
    public static class SearchCriteria implements Parcelable
    {
        /**
         * Parcelable requires a public static CREATOR; this one rebuilds each instance through the
         * parcel constructor below.
         */
        public static final Parcelable.Creator<SearchCriteria> CREATOR;
        private Bundle extras;
        private AdvanceSearchActivity.SearchType filter;

        static {
            CREATOR = (Parcelable.Creator)new Parcelable.Creator<SearchCriteria>() {
                public SearchCriteria createFromParcel(final Parcel parcel) {
                    return new SearchCriteria(parcel);
                }

                public SearchCriteria[] newArray(final int n) {
                    return new SearchCriteria[n];
                }
            };
        }

        public SearchCriteria() {
        }

        public Bundle getExtras() {
            return this.extras;
        }

        public AdvanceSearchActivity.SearchType getFilter() {
            return this.filter;
        }

        public void setFilter(final AdvanceSearchActivity.SearchType filter) {
            this.filter = filter;
        }

        public void setExtras(final Bundle extras) {
            this.extras = extras;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes the filter first and the extras second, and the parcel constructor reads them
         * back in that order, so changing one side without the other mixes up the fields. Null
         * values are written as null and read back as null.
         */
        public void writeToParcel(final Parcel parcel, final int flags) {
            parcel.writeValue(this.filter);
            parcel.writeBundle(this.extras);
        }

        protected SearchCriteria(final Parcel parcel) {
            // Passing the search type's own class loader lets readValue resolve that class while
            // rebuilding.
            this.filter = (AdvanceSearchActivity.SearchType)parcel.readValue(AdvanceSearchActivity.SearchType.class.getClassLoader());
            this.extras = parcel.readBundle(this.getClass().getClassLoader());
        }
    }

    /**
     * The screen-side operations a lobby reaches through host, from title and subtitle text
     * through loading, search, filter, footer, banner and summary areas to fragment navigation.
     */
    public interface LobbyHost
    {
        androidx.lifecycle.LifecycleOwner getLifecycleOwner();

        void startActivity(final Intent intent);

        void setTitleText(final String title);

        void setAmountText(final double amount, final String currency);

        void showLoading();

        void setSelectedTab(final int index);

        void hideLoading();

        void showLobbyEmpty();

        void hideLobbyMessage();

        void showMessage(final String title, final String message);

        void setSubtitleColor(final int color);

        void setToolbarIcon(final int iconRes);

        void showSearch();

        void hideSearch();

        void replaceFragment(final Fragment fragment);

        void refreshMenu();

        FragmentActivity getActivity();

        void showFilter();

        void hideFilter();

        void pushFragment(final Fragment fragment);

        void setInfoIconListener(final View.OnClickListener listener, final boolean visible);

        void showLobbyNoResults();

        void hideContent();

        void closeDrawer();

        void setSubtitleText(final String subtitle);

        void onLobbyChanged(final ContextualActionHandler contextualActionHandler);

        void onLobbySelected(final BaseLobby lobby);

        void clearSelection();

        void onAmountChanged(final BigDecimal amount, final String currency);

        void setSearchHint(final String hint);

        void setSearchEnabled(final boolean enabled);

        void openAction(final ActionBannerTab.MenuAction action, final Bundle extras);

        void showBanner(final String text, final int color, final boolean showIcon, final View.OnClickListener listener);

        void hideBanner();

        void showFooter();

        void setInfoIcon(final boolean isDeposit, final String subtitleText, final String title, final String bodyText, final String disclaimer);

        void setFilterClickListener(final View.OnClickListener listener);

        void showInfo(final String title, final String message);

        void hideFooter();

        void setFooterText(final String text);

        void setEmptyText(final String text);

        void showToast(final String text);

        void hideKeyboard();

        void scrollToTop();

        void showLobbyMessage(final String message);

        void showNoResults(final View noResultsView);

        void refreshCurrentLobby();

        void clearSubtitle();

        void clearSubtitleClickListener(final View.OnClickListener listener);

        void setSubtitleUnderlineVisibility(final int visibility);

        void setSummaryAmount(final String amount, final String currency);

        void setSecondAmount(final String formattedAmount);

        void setSummaryText(final String upperText, final String lowerText);

        void onHeaderReady();

        void onSecondaryAction();

        void onChildAttached(final Fragment childFragment);

        FragmentActivity getSupportActivity();

        void showLobbyLoading();

        void hideLobbyLoading();

        void showApprovalDialog(final String approvalNumber);

        void showOptionalAction(final String text, final int color, final boolean showIcon, final View.OnClickListener listener);

        void showSummary();

        void showSummaryError();

        void showSummaryDetailsView();

        void hideSummaryDetails();

        void resetSummary();

        void setLoadingVisibility(final int visibility);

        void setOptionalSubtitle(final String subtitle);

        void onSummaryAction();

        void hideSubtitle();

        void showSummaryNote();

        void hideSummaryNote();

        void showLobbyContainer();

        void hideLobbyContainer();
    }

    /**
     * Lets a button retry by calling reload on the enclosing lobby; the finally block makes sure
     * ClickTracer.onClickExit runs even when reload throws.
     */
    public class ReloadClickListener implements View.OnClickListener
    {
        public void onClick(final View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                BaseLobby.this.reload();
            }
            finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    /**
     * The "clear search" button of a lobby's empty search view: the filter is dropped and the lobby
     * loads again.
     */
    public class ClearSearchListener implements View.OnClickListener
    {
        public void onClick(final View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                BaseLobby.this.clearBeneficiary();
                BaseLobby.this.refreshData();
            }
            finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }

    /**
     * Title and message are fixed at construction; each click builds a new popup on the host's
     * activity and shows it with that activity's fragment manager.
     */
    public class DialogClickListener implements View.OnClickListener
    {
        private final String message;
        private final String title;

        public DialogClickListener(final String title, final String message) {
            this.title = title;
            this.message = message;
        }

        public void onClick(final View view) {
            tracing.ClickTracer.onClickEnter(view);
            try {
                new GenericPopupFragment.PopupBuilder(BaseLobby.this.host.getActivity()).setTitle(this.title).setMessage(this.message).build().showDialog(BaseLobby.this.host.getActivity().getSupportFragmentManager());
            }
            finally {
                tracing.ClickTracer.onClickExit();
            }
        }
    }
}
