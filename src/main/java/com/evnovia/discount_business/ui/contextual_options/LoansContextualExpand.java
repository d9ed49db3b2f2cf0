/*
 * Holds one loan's title, date, amount and subtitle plus its menu actions for a
 * ContextualItemInterface consumer, and can be passed between Android components as a Parcelable.
 * Several interface methods return fixed values: null text and action bundle, handled true,
 * currency "ILS" and a visible header. getCustomFieldsBundle puts the title under fixed loan-name
 * keys, and getMessageResId supplies the matching string resource. writeToParcel and the parcel
 * constructor use the same field order, and a marker byte records whether the action list was
 * null.
 */
package com.evnovia.discount_business.ui.contextual_options;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;

public class LoansContextualExpand implements ContextualItemInterface, Parcelable {

    private String title;
    private String date;
    private String amount;
    private ArrayList<ActionBannerTab.MenuAction> items;
    /**
     * Not written to the parcel, so a restored instance also has a null context.
     */
    private Context context;
    private String subtitle;

    public LoansContextualExpand(String title, String date, String amount, String subtitle, ArrayList<ActionBannerTab.MenuAction> items) {
        this.title = title;
        this.date = date;
        this.amount = amount;
        this.subtitle = subtitle;
        this.items = items;
    }


    @Override
    public String getNickname() {
        String temp = this.title;
        // Falls back to the loan_nickname string when the title has no text and a context is
        // set; nothing here sets one, so an untitled loan keeps its empty title.
        return !FormatUtils.hasText(temp) && context != null ? context.getString(R.string.loan_nickname) : temp;
    }

    @Override
    public Bundle getCustomFieldsBundle() {
        Bundle sizeCheckBundle = new Bundle();
        // These keys pair the loans subject and the loan-name field with the raw title, which is
        // stored even when it is null or empty.
        sizeCheckBundle.putString("SUBJECT_NAME", "LOANS");
        sizeCheckBundle.putString("FIELD_TO_CUSTOM", "LOANNAME");
        sizeCheckBundle.putString("VALUE_TO_CUSTOM", title);
        return sizeCheckBundle;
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
        return R.string.loand_name_changed;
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
        return subtitle;
    }

    @Override
    public String getCurrency() {
        // Always the same value; the amount string carries no currency of its own.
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
        dest.writeString(this.subtitle);
        // The marker byte tells a null list apart from an empty one: 0 means null, 1 means a list
        // follows.
        if (this.items == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.items);
        }
    }

    /**
     * Reads in the same order writeToParcel writes: title, date, amount, subtitle, marker, list.
     * If either order changes, every field after the change comes back wrong.
     */
    protected LoansContextualExpand(Parcel in) {
        this.title = in.readString();
        this.date = in.readString();
        this.amount = in.readString();
        this.subtitle = in.readString();
        // Marker 1 means a list follows, and its elements load with MenuAction's class loader. Any
        // other byte restores a null list.
        if (in.readByte() == 1) {
            this.items = new ArrayList<ActionBannerTab.MenuAction>();
            in.readList(this.items, ActionBannerTab.MenuAction.class.getClassLoader());
        } else {
            this.items = null;
        }
    }

    public static final Parcelable.Creator<LoansContextualExpand> CREATOR = new Parcelable.Creator<LoansContextualExpand>() {
        @Override
        public LoansContextualExpand createFromParcel(Parcel source) {
            return new LoansContextualExpand(source);
        }

        @Override
        public LoansContextualExpand[] newArray(int size) {
            return new LoansContextualExpand[size];
        }
    };
}
