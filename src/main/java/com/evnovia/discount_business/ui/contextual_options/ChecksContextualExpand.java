package com.evnovia.discount_business.ui.contextual_options;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;

/**
 * Contextual item for a check row: its title, date, amount and actions, and an optional bundle that
 * the change-date and solterix actions hand to the screen they open.
 */
public class ChecksContextualExpand implements ContextualItemInterface, Parcelable {

    private String title;
    private String date;
    private String amount;
    private ArrayList<ActionBannerTab.MenuAction> items;
    private Bundle bundle;

    public ChecksContextualExpand(String title, String date, String amount, ArrayList<ActionBannerTab.MenuAction> items) {
        this.title = title;
        this.date = date;
        this.amount = amount;
        this.items = items;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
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
        return bundle;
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
        dest.writeString(this.title);
        dest.writeString(this.date);
        dest.writeString(this.amount);
        dest.writeList(this.items);
        dest.writeBundle(this.bundle);
    }

    protected ChecksContextualExpand(Parcel in) {
        this.title = in.readString();
        this.date = in.readString();
        this.amount = in.readString();
        this.items = new ArrayList<ActionBannerTab.MenuAction>();
        in.readList(this.items, ActionBannerTab.MenuAction.class.getClassLoader());
        this.bundle = in.readBundle(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<ChecksContextualExpand> CREATOR = new Parcelable.Creator<ChecksContextualExpand>() {
        @Override
        public ChecksContextualExpand createFromParcel(Parcel source) {
            return new ChecksContextualExpand(source);
        }

        @Override
        public ChecksContextualExpand[] newArray(int size) {
            return new ChecksContextualExpand[size];
        }
    };
}
