/*
 * Represents one revenue or expense entry as an ExpandableItem that carries only a title, date,
 * amount, currency code and a list of information rows, and is neither selectable nor expandable.
 * setListener must run before loadData, which seeds an activity-scoped view model with these
 * values and then reads every field back from it. Context, view model and listener are not carried
 * through the parcel.
 */
package com.evnovia.discount_business.ui.itemExpand;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.contextual_options.ContextualItemInterface;

import revenue.RevenueExpensesViewModel;

import java.util.ArrayList;

public class ElreFenExpand implements ExpandableItem {

    private String title;
    private String date;
    private String amount;
    private ArrayList<ItemInformation> items;
    private String currencyCode;
    private Context context;
    private RevenueExpensesViewModel viewModel;
    /**
     * Only written to and read from the parcel; an item built with the public constructor keeps
     * the default 0.
     */
    private int flags;
    private ExpandableItemCallback listener;

    public ElreFenExpand(String title, String date, String amount, String currencyCode, ArrayList<ItemInformation> items) {
        this.title = title;
        this.date = date;
        this.amount = amount;
        this.items = items;
        this.currencyCode = currencyCode;
    }

    @Override
    public void setListener(ExpandableItemCallback listener) {
        this.listener = listener;
    }

    @Override
    public void loadData(ExpandableItemActivity activity) {
        context = activity.getBaseContext();
        // ViewModelProviders returns the view model already held for this activity if there is
        // one, and then the factory and the values given to it are ignored.
        viewModel = ViewModelProviders.of(activity, new RevenueExpensesViewModel.Factory(title, date, amount, items, currencyCode)).get(RevenueExpensesViewModel.class);
        // Reading the fields back means that, after the activity is recreated, the item shows the
        // values kept by the view model rather than the ones it was built or unparcelled with.
        title = viewModel.getTitle();
        amount = viewModel.getAmount();
        date = viewModel.getDate();
        items = viewModel.getItems();
        currencyCode = viewModel.getCurrencyCode();
        // listener is used without a null check, so setListener must have been called first.
        listener.onMessage("");
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public ContextualItemInterface getContextualItem() {
        return null;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return null;
    }

    @Override
    public View.OnClickListener getLongClickListener() {
        return null;
    }

    @Override
    public String getDisclaimer() {
        return null;
    }

    @Override
    public String getFooter() {
        return null;
    }

    @Override
    public int getStatusIconRes() {
        return 0;
    }

    @Override
    public String getCurrentValueText() {
        return null;
    }

    @Override
    public ArrayList<ItemInformation> getInformation() {
        return items;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public Fragment createFragment() {
        return null;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void bindContextualOptions(ActionBannerTab.MenuAction menuActionItem, ContextualItemInterface contextualExpand) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(date);
        dest.writeString(amount);
        // Writes the field this.flags, not the flags parameter; the order title, date, amount,
        // flags, currency code, items must match the Parcel constructor exactly.
        dest.writeInt(this.flags);
        dest.writeString(currencyCode);
        dest.writeTypedList(items);
    }

    /**
     * Reads in the same order writeToParcel wrote; context, viewModel and listener stay null until
     * setListener and loadData run again.
     */
    protected ElreFenExpand(Parcel in) {
        title = in.readString();
        date = in.readString();
        amount = in.readString();
        flags = in.readInt();
        currencyCode = in.readString();
        items =
                in.createTypedArrayList(ItemInformation.CREATOR);
    }

    /**
     * Android rebuilds instances through this creator; newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<ElreFenExpand> CREATOR = new Parcelable.Creator<ElreFenExpand>() {
        @Override
        public ElreFenExpand createFromParcel(Parcel in) {
            return new ElreFenExpand(in);
        }

        @Override
        public ElreFenExpand[] newArray(int size) {
            return new ElreFenExpand[size];
        }
    };
}
