package com.evnovia.discount_business.ui.contextual_options;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;

/**
 * Contextual item of a check row in the checks lobby: the check's title, date and amount and the
 * actions allowed on it. A postponed check also carries the bundle its change-date and returned
 * check actions open with (set by the adapter, read back by the lobby with getBundle).
 */
public class ChecksContextualExpand implements ContextualItemInterface, Parcelable {

    private final String title;
    private final String date;
    private final String amount;
    private final ArrayList<ActionBannerTab.MenuAction> actions;
    private Bundle bundle;

    public ChecksContextualExpand(String title, String date, String amount, ArrayList<ActionBannerTab.MenuAction> actions) {
        this.title = title;
        this.date = date;
        this.amount = amount;
        this.actions = actions;
    }

    protected ChecksContextualExpand(Parcel in) {
        title = in.readString();
        date = in.readString();
        amount = in.readString();
        actions = new ArrayList<>();
        in.readList(actions, ActionBannerTab.MenuAction.class.getClassLoader());
        bundle = in.readBundle(getClass().getClassLoader());
    }

    public static final Creator<ChecksContextualExpand> CREATOR = new Creator<ChecksContextualExpand>() {
        @Override
        public ChecksContextualExpand createFromParcel(Parcel in) {
            return new ChecksContextualExpand(in);
        }

        @Override
        public ChecksContextualExpand[] newArray(int size) {
            return new ChecksContextualExpand[size];
        }
    };

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public String getNickname() {
        return null;
    }

    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public String getCurrency() {
        return "ILS";
    }

    @Override
    public String getDate() {
        return date;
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
    public boolean isHeaderHidden() {
        return false;
    }

    @Override
    public ArrayList<ActionBannerTab.MenuAction> getActions() {
        return actions;
    }

    @Override
    public Bundle getActionBundle(ActionBannerTab.MenuAction action) {
        return bundle;
    }

    @Override
    public Bundle getCustomFieldsBundle() {
        return null;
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
        dest.writeList(actions);
        dest.writeBundle(bundle);
    }
}
