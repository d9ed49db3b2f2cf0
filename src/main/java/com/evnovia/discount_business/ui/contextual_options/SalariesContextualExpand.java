/*
 * Bundles a transfer entry's date, title and amount with its menu actions and the
 * TransfersDataInterface record behind it, for a ContextualItemInterface consumer.
 * getTransfersData returns that record. Subtitle, nickname, text and both bundles are null,
 * currency is "ILS" and handled is true. Parcelling writes the three strings, the action list and
 * then the record, and the parcel constructor reads them back in that same order.
 */
package com.evnovia.discount_business.ui.contextual_options;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.currentAccount.TransferListQueryData;
import com.evnovia.discount_business.data.currentAccount.TransfersDataInterface;
import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;

public class SalariesContextualExpand implements ContextualItemInterface, Parcelable {

    private TransfersDataInterface transfersData;
    private String date;
    private String title;
    private String amount;
    private ArrayList<ActionBannerTab.MenuAction> items;


    public SalariesContextualExpand(String date, String title, String amount, ArrayList<ActionBannerTab.MenuAction> items, TransfersDataInterface tdi) {
        this.date = date;
        this.title = title;
        this.amount = amount;
        this.items = items;
        this.transfersData = tdi;

    }

    /**
     * Returns the record given to the constructor or restored from the parcel; none of the
     * interface methods read it.
     */
    public TransfersDataInterface getTransfersData() {
        return transfersData;
    }

    @Override
    public String getNickname() {
        return null;
    }

    @Override
    public Bundle getCustomFieldsBundle() {
        return null;
    }


    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public boolean isHandled() {
        return true;
    }

    @Override
    public int getMessageResId() {
        return 0;
    }

    @Override
    public ArrayList<ActionBannerTab.MenuAction> getActions() {
        return items;
    }

    @Override
    public Bundle getActionBundle(ActionBannerTab.MenuAction action) {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getCurrency() {
        return "ILS";
    }

    @Override
    public boolean isHeaderHidden() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.title);
        dest.writeString(this.amount);
        // There is no null marker here. A null list is read back by the parcel constructor into a
        // new empty list, so it returns as empty rather than null.
        dest.writeList(this.items);
        // The record is written as a Parcelable, with its class name first so readParcelable can
        // rebuild the concrete type.
        dest.writeParcelable(this.transfersData, flags);
    }

    /**
     * The read order must match writeToParcel: date, title, amount, items, then the record.
     */
    protected SalariesContextualExpand(Parcel in) {
        this.date = in.readString();
        this.title = in.readString();
        this.amount = in.readString();
        // A new list is created on every restore, so items is never null after unparcelling.
        this.items = new ArrayList<ActionBannerTab.MenuAction>();
        in.readList(this.items, ActionBannerTab.MenuAction.class.getClassLoader());
        // TransferEntryClass's class loader resolves the class name that writeParcelable stored.
        this.transfersData = in.readParcelable(TransferListQueryData.TransferEntryClass.class.getClassLoader());
    }

    public static final Parcelable.Creator<SalariesContextualExpand> CREATOR = new Parcelable.Creator<SalariesContextualExpand>() {
        @Override
        public SalariesContextualExpand createFromParcel(Parcel source) {
            return new SalariesContextualExpand(source);
        }

        @Override
        public SalariesContextualExpand[] newArray(int size) {
            return new SalariesContextualExpand[size];
        }
    };
}
