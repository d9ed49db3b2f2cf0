/*
 * Holds a title, amount, currency and menu actions for one contextual item and hands them out
 * through ContextualItemInterface, with fixed answers for the other getters. As a Parcelable it
 * can travel in an Intent or Bundle, so writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.evnovia.discount_business.ui.contextual_options;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;

public class ForeignAccountPrimaryLobbyContextualExpand implements ContextualItemInterface, Parcelable {

    private String title, amount, currency;
    private ArrayList<ActionBannerTab.MenuAction> items;

    public ForeignAccountPrimaryLobbyContextualExpand(String title, String amount, String currency, ArrayList<ActionBannerTab.MenuAction> actions) {
        this.title = title;
        this.amount = amount;
        this.currency = currency;
        this.items = actions;
    }

    /**
     * The header is always shown and the item always reports itself handled. Subtitle, date, text,
     * nickname and both bundles are null, and the message resource id is 0.
     */
    @Override
    public boolean isHeaderHidden() {
        return false;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public String getDate() {
        return null;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public int getMessageResId() {
        return 0;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ArrayList<ActionBannerTab.MenuAction> getActions() {
        return items;
    }

    @Override
    public String getNickname() {
        return null;
    }

    @Override
    public Bundle getActionBundle(ActionBannerTab.MenuAction menuAction) {
        return null;
    }

    @Override
    public Bundle getCustomFieldsBundle() {
        return null;
    }

    @Override
    public boolean isHandled() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.amount);
        dest.writeString(this.currency);
        // The action list is written with writeList and read back below with MenuAction's class
        // loader.
        dest.writeList(this.items);
    }

    protected ForeignAccountPrimaryLobbyContextualExpand(Parcel in) {
        this.title = in.readString();
        this.amount = in.readString();
        this.currency = in.readString();
        // readList fills a fresh list, so a restored item holds its own list of actions.
        this.items = new ArrayList<>();
        in.readList(this.items, ActionBannerTab.MenuAction.class.getClassLoader());
    }

    public static final Parcelable.Creator<ForeignAccountPrimaryLobbyContextualExpand> CREATOR = new Parcelable.Creator<ForeignAccountPrimaryLobbyContextualExpand>() {
        @Override
        public ForeignAccountPrimaryLobbyContextualExpand createFromParcel(Parcel source) {
            return new ForeignAccountPrimaryLobbyContextualExpand(source);
        }

        @Override
        public ForeignAccountPrimaryLobbyContextualExpand[] newArray(int size) {
            return new ForeignAccountPrimaryLobbyContextualExpand[size];
        }
    };
}
