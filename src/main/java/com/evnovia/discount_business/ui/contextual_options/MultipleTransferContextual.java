/*
 * Carries a title, text and subtitle for a ContextualItemInterface consumer and offers the same
 * three beneficiary actions on every instance: note, edit and remove. Amount, date, nickname and
 * both bundles are null, and the message resource is 0, so only the three strings differ between
 * instances. Parcelling stores just those strings, written and read in the same order.
 */
package com.evnovia.discount_business.ui.contextual_options;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;

public class MultipleTransferContextual implements ContextualItemInterface, Parcelable {

    private String title;
    private String text;
    private String subtitle;

    public MultipleTransferContextual(String title, String text, String subtitle) {
        this.title = title;
        this.text = text;
        this.subtitle = subtitle;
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
        return null;
    }

    @Override
    public String getDate() {
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public boolean isHandled() {
        return true;
    }

    @Override
    public int getMessageResId() {
        // Returns 0 rather than a string resource id.
        return 0;
    }

    @Override
    public ArrayList<ActionBannerTab.MenuAction> getActions() {
        // A new list is built on each call, so a caller can change it without affecting later
        // calls. The actions come back in the order they are added here.
        ArrayList<ActionBannerTab.MenuAction> actions = new ArrayList<>();
        actions.add(ActionBannerTab.MenuAction.MultiTransferBeneficiaryNote);
        actions.add(ActionBannerTab.MenuAction.MultiTransferEditBeneficiary);
        actions.add(ActionBannerTab.MenuAction.MultiTransferRemoveBeneficiary);
        return actions;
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
        // Always the same value, since this class stores no currency.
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
        // Only the three strings go into the parcel, because getActions rebuilds the action list
        // from constants.
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.subtitle);
    }

    /**
     * Must read the strings in the order writeToParcel writes them: title, text, subtitle.
     */
    public MultipleTransferContextual(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.subtitle = in.readString();
    }

    public static final Parcelable.Creator<MultipleTransferContextual> CREATOR = new Parcelable.Creator<MultipleTransferContextual>() {
        @Override
        public MultipleTransferContextual createFromParcel(Parcel source) {
            return new MultipleTransferContextual(source);
        }

        @Override
        public MultipleTransferContextual[] newArray(int size) {
            return new MultipleTransferContextual[size];
        }
    };
}
