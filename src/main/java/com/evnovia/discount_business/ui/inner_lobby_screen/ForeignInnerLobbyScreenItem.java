/*
 * Shows a foreign currency account on the inner lobby screen as one of two sub-lobbies, a
 * last-transactions list or a revenue-and-expenses view, chosen by lobbyKind. attachActivity gets
 * an activity-scoped ForeignAccountViewModel for the linked account and IBAN, then builds the
 * matching LobbyContent, to which most interface methods delegate. The content reports back
 * through ParentCallbacks, which forward to the screen callback. setCallback and attachActivity
 * must both run before selectLobby or any delegating method, since content, viewModel and
 * screenCallback start null. Only the IBAN, linked account and lobby kind are parcelled.
 */
package com.evnovia.discount_business.ui.inner_lobby_screen;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.ContextualActionHandler;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;

import app.format.FormatUtils;
import foreign.lobby.CashFlowLobbyItem;
import foreign.lobby.ForeignAccountViewModel;
import foreign.lobby.LastTransactionsLobbyItem;

import java.util.ArrayList;

public class ForeignInnerLobbyScreenItem implements InnerLobbyScreenItem {


    /**
     * Ordinals of these constants are the lobby indexes used by selectLobby, so reordering them
     * changes which index opens which lobby.
     */
    private enum LobbyKind {
        RevenueAndExpensesLobby,
        LastTransactionsLobby
    };

    public enum TransactionPeriod{
        LastTransactions,
        LastDay,
        ThisMonth,
        Last3Months,
        Last6Months,
        SpecificDates
    }

    /**
     * What each sub-lobby supplies; the outer item forwards view, search, state and fragment calls
     * to it.
     */
    public interface LobbyContent{
        void attachActivity(ActionBannerTab activity);

        boolean isLoading();

        View getView();

        int getSelectedIndex();

        void refresh();

        void restoreState(Bundle savedInstanceState);

        ArrayList<BaseLobby.SearchCriteria> getSearchCriteria();

        Fragment getFragment();

        String getSubtitle();
    }

    /**
     * Events a sub-lobby reports upward; ParentCallbacks turns each into one or two screen
     * callback calls.
     */
    public interface LobbyCallbacks{
        void dismiss();

        void showMessage(String text);

        void showScreen(ContextualActionHandler adapter);

        void hideProgress();

        void onActionComplete();

        void showProgress();

        void onEmpty();

        void onError();
    }

    /**
     * Set in attachActivity and reused by selectLobby, so switching lobbies passes the same view
     * model instance to the new content.
     */
    ForeignAccountViewModel viewModel;

    private LobbyKind lobbyKind;

    /**
     * Starts on the last-transactions lobby; nothing is built or loaded until attachActivity.
     */
    public ForeignInnerLobbyScreenItem(CALinkedAccountsDetailsData.LinkedAccountEntryClass linkedAccount, String ibanNumber){
        this.linkedAccount= linkedAccount;
        this.ibanNumber= ibanNumber;
        lobbyKind= LobbyKind.LastTransactionsLobby;
    }

    private CALinkedAccountsDetailsData.LinkedAccountEntryClass linkedAccount;
    private String ibanNumber;
    private LobbyContent content;
    private Context context;
    private InnerLobbyScreenItem.ScreenCallback screenCallback;


    /**
     * Builds a new content object on each call; the previous one is dropped, not refreshed.
     */
    private void initContent(ForeignAccountViewModel viewModel, LobbyCallbacks parentCallbacks){
        switch (lobbyKind) {
            case LastTransactionsLobby:
                content = new LastTransactionsLobbyItem(viewModel, parentCallbacks);
                break;
            case RevenueAndExpensesLobby:
                content = new CashFlowLobbyItem( viewModel, parentCallbacks);
                break;
        }
    }

    /**
     * Returns the kind whose ordinal equals the index, or the current kind when none matches: 0
     * gives RevenueAndExpensesLobby, 1 gives LastTransactionsLobby, and 7 leaves lobbyKind as it
     * was.
     */
    private LobbyKind kindFromOrdinal(int ordinal){
        LobbyKind kind= lobbyKind;
        LobbyKind[] kinds= LobbyKind.values();
        for(LobbyKind candidate : kinds){
            if(candidate.ordinal() == ordinal){
                kind= candidate;
                break;
            }

        }
        return kind;
    }

    /**
     * An inner class, so it reads the outer screenCallback at call time rather than copying it;
     * each method forwards exactly the calls written in it.
     */
    private class ParentCallbacks implements LobbyCallbacks {

        @Override
        public void dismiss() {
            screenCallback.hideLoading();
        }

        @Override
        public void showMessage(String text) {
            screenCallback.showNoResults(text);
        }

        @Override
        public void showScreen(ContextualActionHandler adapter) {
            screenCallback.showAdapter(adapter);
        }

        @Override
        public void hideProgress() {
            screenCallback.showLoading();
        }

        @Override
        public void onActionComplete() {
            screenCallback.showCustomContent();
            screenCallback.hideLoading();
        }

        @Override
        public void showProgress() {
            screenCallback.showContent();
        }

        @Override
        public void onEmpty() {
            screenCallback.showError();
        }

        @Override
        public void onError() {
            screenCallback.showRecyclerView();
        }
    }

    /**
     * Needs attachActivity first, since viewModel is passed on as is; the new content's fragment
     * is then sent to the screen to be shown.
     */
    @Override
    public void selectLobby(InnerLobbyScreenActivity activity, int lobbyIndex) {
        lobbyKind= kindFromOrdinal(lobbyIndex);
        initContent(viewModel, new ParentCallbacks());
        content.attachActivity(activity);
        screenCallback.showFragment(content.getFragment());
    }


    /**
     * The factory gets the account, IBAN and currency symbol, but ViewModelProviders reuses an
     * existing ForeignAccountViewModel for this activity, so the factory only takes effect the
     * first time.
     */
    @Override
    public void attachActivity(ActionBannerTab activity) {
        this.context = activity;
        viewModel = ViewModelProviders.of(activity, new ForeignAccountViewModel.ForeignAccountViewModelFactory
                (linkedAccount, ibanNumber, linkedAccount.getAccountCurrencySymbol())).get(ForeignAccountViewModel.class);
        initContent(viewModel, new ParentCallbacks());
        content.attachActivity(activity);
    }

    @Override
    public boolean hasSearchButton() {
        return true;
    }

    @Override
    public ContextualItemInterface getContextualItem() {
        return null;
    }

    /**
     * Delegates to content, so calling it before attachActivity throws a NullPointerException.
     */
    @Override
    public boolean shouldReplaceFragment() {
        return content.isLoading();

    }

    @Override
    public boolean isSearchVisible() {
        return true;
    }

    @Override
    public View getCustomView() {
        return content.getView();
    }


    @Override
    public void performContextualAction(ContextualItemInterface item, ActionBannerTab.MenuAction action, int position) {
    }

    @Override
    public void renameItem(int position, String nickname) {

    }

    @Override
    public int getSearchHint() {
        return content.getSelectedIndex();
    }

    @Override
    public void reset() {
        content.refresh();
    }

    @Override
    public void setCallback(InnerLobbyScreenItem.ScreenCallback callback) {
        this.screenCallback= callback;
    }

    @Override
    public String getCurrency() {
        return linkedAccount.getAccountCurrencySymbol();
    }

    @Override
    public int getLobbyNamesResId() {
        return R.array.foreign_currency_inner_lobbies;
    }

    /**
     * Falls back to an empty string when FormatUtils.hasText rejects the nickname.
     */
    @Override
    public String getTitle() {
        String nickName = linkedAccount.getAccountNickName();
        if(FormatUtils.hasText(nickName)){
            return nickName;
        }
        return "";
    }

    /**
     * Hands screenCallback to the fragment along with the IBAN and account, under the keys
     * ibanNumber and expandItem.
     */
    @Override
    public Fragment getContentFragment() {
        Bundle extraInfoBundle = new Bundle();
        extraInfoBundle.putString("ibanNumber", ibanNumber);
        extraInfoBundle.putParcelable("expandItem", linkedAccount);
        return ForeignAccountFragment.newInstance(extraInfoBundle, screenCallback);
    }

    @Override
    public int getDefaultLobbyIndex() {
        return 0;
    }

    @Override
    public void restoreSearchData(Bundle savedInstanceState) {
        content.restoreState(savedInstanceState);
    }

    @Override
    public boolean hasSavedSearch() {
        return false;
    }

    @Override
    public ArrayList<BaseLobby.SearchCriteria> getSearchCriteria() {
        return content.getSearchCriteria();
    }

    @Override
    public String getSearchTitle() {
        return content.getSubtitle();
    }

    /**
     * Writes the IBAN, account and lobby kind in the order the Parcel constructor reads them; view
     * model, content, context and callback are rebuilt by attachActivity and setCallback.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ibanNumber);
        dest.writeParcelable(this.linkedAccount, 0);
        dest.writeSerializable(this.lobbyKind);
    }

    @Override
    public Fragment getSecondaryFragment() {
        return content.getFragment();
    }

    /**
     * readParcelable uses the account class's loader to find its creator; lobbyKind comes back
     * through serialization as the same enum constant.
     */
    public ForeignInnerLobbyScreenItem(Parcel in) {
        this.ibanNumber = in.readString();
        this.linkedAccount = in.readParcelable(CALinkedAccountsDetailsData.LinkedAccountEntryClass.class.getClassLoader());
        this.lobbyKind= (LobbyKind) in.readSerializable();
    }

    public static final Parcelable.Creator<ForeignInnerLobbyScreenItem> CREATOR = new Parcelable.Creator<ForeignInnerLobbyScreenItem>() {
        @Override
        public ForeignInnerLobbyScreenItem createFromParcel(Parcel source) {
            return new ForeignInnerLobbyScreenItem(source);
        }

        @Override
        public ForeignInnerLobbyScreenItem[] newArray(int size) {
            return new ForeignInnerLobbyScreenItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
