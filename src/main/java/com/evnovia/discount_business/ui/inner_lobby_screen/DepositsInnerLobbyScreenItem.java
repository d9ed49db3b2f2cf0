/*
 * Shows one deposit account on the inner lobby screen by turning its deposit entries, disclaimers
 * and notes into a DepositItemsAdapter that is handed to the screen callback. The title and amount
 * are copied as text from the lobby row's view holder when the item is built, and they feed the
 * header fragment from getContentFragment. setCallback must run before attachActivity.
 * attachActivity must in turn run before the header fragment, rename actions or alerts are used,
 * since these all read the stored context. A rename goes out to EditNickNameActivity and comes
 * back through renameItem, which rebuilds the adapter. Context and callback are not parcelled, so
 * they must be set again after a restore.
 */
package com.evnovia.discount_business.ui.inner_lobby_screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.deposits.DepositItemsAdapter;
import app.deposits.DepositsAdapter;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData.DepositsDetailsBean;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.BaseLobby;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;
import com.evnovia.discount_business.ui.contextual_options.EditNickNameActivity;
import com.evnovia.discount_business.ui.views.GenericPopupFragment;

import java.util.ArrayList;
import java.util.List;

public class DepositsInnerLobbyScreenItem implements InnerLobbyScreenItem {

    private final String title;
    private String amount;
    private String accountType;
    /**
     * Deposit entries shown in the list; renameItem changes entries in place, so a later
     * writeToParcel carries the new nicknames.
     */
    private List<DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.
            DepositEntryBean> deposits;
    private Context context;
    private InnerLobbyScreenItem.ScreenCallback screenCallback;
    private String currency;
    private List<DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean> disclaimers;
    private String notes;
    private final String headerText;
    private String amountInfo;


    /**
     * Only the text the holder's title and amount views show at this moment is read; the holder
     * itself is not kept, so later changes to those views are not seen.
     */
    public DepositsInnerLobbyScreenItem(DepositsAdapter.DepositViewHolder holder, List<DepositsDetailsBean
            .DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean>
                                                deposits, String accountType, String currency,
                                        List<DepositsDetailsBean.DisclaimersBlockBean
                                                .DisclaimerEntryBean> disclaimers,
                                        String notes, String headerText, String amountInfo) {
        this.deposits = deposits;
        this.title = holder.binding.titleText.getText().toString();
        this.amount = holder.binding.amountText.getText().toString();
        this.accountType = accountType;
        this.currency = currency;
        this.disclaimers = disclaimers;
        this.notes = notes;
        this.headerText = headerText;
        this.amountInfo = amountInfo;
    }

    @Override
    public boolean hasSearchButton() {
        return false;
    }

    @Override
    public boolean isSearchVisible() {
        return false;
    }

    @Override
    public ContextualItemInterface getContextualItem() {
        return null;
    }

    @Override
    public String getTitle() {
        return "";
    }


    /**
     * screenCallback is used here without a check, so setCallback must come first. With null
     * deposits the content is shown but no adapter is set; an item read from a Parcel always has a
     * list, possibly empty, so it always gets one.
     */
    @Override
    public void attachActivity(ActionBannerTab activity) {
        this.context = activity;
        screenCallback.showContent();
        if (deposits != null) {
            DepositItemsAdapter adapter = new DepositItemsAdapter(deposits, context,
                    new ShowMessageCallback(), accountType, disclaimers, notes, headerText);
            screenCallback.showAdapter(adapter);
        }
    }

    @Override
    public boolean shouldReplaceFragment() {
        return false;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public String getCurrency() {
        return "ILS";
    }

    @Override
    public boolean hasSavedSearch() {
        return false;
    }


    /**
     * Only RENAME_DEPOSIT does anything; every other action falls through the switch untouched.
     * The edit screen's result comes back to whoever handles request code 5555 on the screen
     * callback side.
     */
    @Override
    public void performContextualAction(ContextualItemInterface item, ActionBannerTab.MenuAction
            action, int position) {
        switch (action) {
            case RENAME_DEPOSIT:
                Intent intent = new Intent(context, EditNickNameActivity.class);
                intent.putExtra("extraInfoBundle", buildRenameBundle(item, position));
                screenCallback.startActivityForResult(intent, 5555);
                break;
        }
    }

    /**
     * position indexes the deposits list directly, so it must be in range or get throws; a fresh
     * adapter is built and shown rather than the old one being notified.
     */
    @Override
    public void renameItem(int position, String nickname) {
        screenCallback.showLoading();
        deposits.get(position).setDepositPersonalName(nickname);
        DepositItemsAdapter adapter = new DepositItemsAdapter(deposits, context,
                new ShowMessageCallback(), accountType, disclaimers, notes, headerText);
        screenCallback.showAdapter(adapter);
    }

    /**
     * Packs the error text, title and letter limit for the edit screen, then nests the item's
     * custom-fields bundle under extraDataBundle with the current nickname added as CARD_NAME; the
     * key strings are passed exactly as spelled, including successMassage.
     */
    private Bundle buildRenameBundle(ContextualItemInterface item, int position) {
        Bundle extraDataBundle = new Bundle();
        extraDataBundle.putString("ErrorText", context.getResources().getString(R.string
                .deposit_change_name_error));
        extraDataBundle.putString("TITLE", context.getResources().getString(R
                .string.edit_deposit_nickname));
        extraDataBundle.putInt("MAX_LETTERS", 50);

        Bundle prevBundle = item.getCustomFieldsBundle();
        prevBundle.putString("CARD_NAME", item.getNickname());
        extraDataBundle.putBundle("extraDataBundle", prevBundle);
        extraDataBundle.putInt("successMassage", item.getMessageResId());
        extraDataBundle.putInt("ITEM_INDEX_IN_RECYCLER", position);
        return extraDataBundle;
    }

    @Override
    public void reset() {

    }

    @Override
    public void setCallback(InnerLobbyScreenItem.ScreenCallback callback) {
        this.screenCallback = callback;
    }

    @Override
    public int getLobbyNamesResId() {
        return 0;
    }

    @Override
    public int getDefaultLobbyIndex() {
        return 0;
    }

    /**
     * Reads resources through context, so this must follow attachActivity.
     */
    @Override
    public Fragment getContentFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("amount", amount);
        bundle.putString("subtitle", context.getResources().getString(R.string.deposit_header_subtitle));
        bundle.putString("curr", currency);
        int type;
        // accountType is parsed as an index into DepositViewType, and parseInt throws
        // NumberFormatException on non-numeric text. The bound leaves out the last constant: with
        // four constants, 0 to 2 pass and 3 adds nothing. The assignment inside the condition only
        // runs after the null and empty checks pass.
        if (accountType != null && !accountType.isEmpty() && (type = Integer.parseInt(accountType)) >= 0 && type < DepositsAdapter.DepositViewType
                .values().length - 1) {
            DepositsAdapter.DepositViewType viewType = DepositsAdapter.DepositViewType.values()[type];
            // Only FOREIGN adds amountInfo; any other type gives the fragment a bundle with no
            // amountInfo key.
            switch (viewType) {
                case FOREIGN:
                    bundle.putString("amountInfo", amountInfo);
                    break;
            }
        }

        return AmountInfoFragment.newInstance(bundle);
    }


    @Override
    public void restoreSearchData(Bundle savedInstanceState) {

    }

    @Override
    public void selectLobby(InnerLobbyScreenActivity activity, int lobbyIndex) {
    }

    @Override
    public ArrayList<BaseLobby.SearchCriteria> getSearchCriteria() {
        return null;
    }

    @Override
    public Fragment getSecondaryFragment() {
        return null;
    }

    @Override
    public int getSearchHint() {
        return 0;
    }

    @Override
    public String getSearchTitle() {
        return null;
    }

    /**
     * Casts context to ActionBannerTab for its fragment manager, which holds because
     * attachActivity only stores an ActionBannerTab.
     */
    private class ShowMessageCallback implements DepositItemsAdapter.AlertCallback {
        @Override
        public void onAlertSelected(String message) {
            new GenericPopupFragment.PopupBuilder(context).setIcon(R.drawable.icon_alert)
                    .setMessage(message)
                    .setRightButtonRes(R.string.general_approval).build()
                    .showDialog(((ActionBannerTab) context).getSupportFragmentManager());
        }
    }

    /**
     * The field order here must match the Parcel constructor exactly; context and screenCallback
     * are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.amount);
        dest.writeString(this.accountType);
        dest.writeTypedList(this.deposits);
        dest.writeString(this.currency);
        // a null list is written as -1, which the reader turns into an empty list
        dest.writeTypedList(this.disclaimers);
        dest.writeString(this.notes);
        dest.writeString(this.headerText);
        dest.writeString(this.amountInfo);

    }

    /**
     * Reads in writeToParcel's order and fills new ArrayLists, so deposits and disclaimers are
     * never null after a restore.
     */
    protected DepositsInnerLobbyScreenItem(Parcel in) {
        this.title = in.readString();
        this.amount = in.readString();
        this.accountType = in.readString();
        this.deposits = new ArrayList<DepositsDetailsBean.DepositAccountBlockBean.
                DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean>();
        in.readTypedList(this.deposits, DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean.CREATOR);
        this.currency = in.readString();
        this.disclaimers = new ArrayList<DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean>();
        in.readTypedList(this.disclaimers,DepositsDetailsBean.DisclaimersBlockBean.DisclaimerEntryBean.CREATOR );
        this.notes= in.readString();
        this.headerText= in.readString();
        this.amountInfo= in.readString();
    }

    public static final Parcelable.Creator<DepositsInnerLobbyScreenItem> CREATOR = new Parcelable.Creator<DepositsInnerLobbyScreenItem>() {
        @Override
        public DepositsInnerLobbyScreenItem createFromParcel(Parcel source) {
            return new DepositsInnerLobbyScreenItem(source);
        }

        @Override
        public DepositsInnerLobbyScreenItem[] newArray(int size) {
            return new DepositsInnerLobbyScreenItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
