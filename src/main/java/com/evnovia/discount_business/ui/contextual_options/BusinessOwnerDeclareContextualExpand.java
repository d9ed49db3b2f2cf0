package com.evnovia.discount_business.ui.contextual_options;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BusinessOwnerActions.BusinessCaseAccountOwnerManagementData.ResponseBean.BusinessCaseAccountOwnerManagementBlockBean.BusinessCaseAccountOwnerManagementEntryBean;
import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;

/**
 * Contextual item of a declared owner (a row of the business-owner list, or the declarer's expand
 * screen): the owner's name, ID and phone, with the edit and delete actions that
 * BusinessOwnerDeclarePresenter handles.
 */
public class BusinessOwnerDeclareContextualExpand implements ContextualItemInterface, Parcelable {

    private final BusinessCaseAccountOwnerManagementEntryBean entry;

    public BusinessOwnerDeclareContextualExpand(BusinessCaseAccountOwnerManagementEntryBean entry) {
        this.entry = entry;
    }

    protected BusinessOwnerDeclareContextualExpand(Parcel in) {
        entry = in.readParcelable(BusinessCaseAccountOwnerManagementEntryBean.class.getClassLoader());
    }

    public static final Creator<BusinessOwnerDeclareContextualExpand> CREATOR = new Creator<BusinessOwnerDeclareContextualExpand>() {
        @Override
        public BusinessOwnerDeclareContextualExpand createFromParcel(Parcel in) {
            return new BusinessOwnerDeclareContextualExpand(in);
        }

        @Override
        public BusinessOwnerDeclareContextualExpand[] newArray(int size) {
            return new BusinessOwnerDeclareContextualExpand[size];
        }
    };

    @Override
    public String getTitle() {
        return entry.getDeclaresFirstName() + " " + entry.getDeclaresLastName();
    }

    @Override
    public String getSubtitle() {
        return entry.getAccountOwnerID();
    }

    @Override
    public String getText() {
        return entry.getDeclaresPhone();
    }

    @Override
    public String getNickname() {
        return null;
    }

    @Override
    public String getAmount() {
        return null;
    }

    @Override
    public String getCurrency() {
        return null;
    }

    @Override
    public String getDate() {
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
    public boolean isHeaderHidden() {
        return false;
    }

    @Override
    public ArrayList<ActionBannerTab.MenuAction> getActions() {
        ArrayList<ActionBannerTab.MenuAction> actions = new ArrayList<>();
        actions.add(ActionBannerTab.MenuAction.EditDeclarant);
        actions.add(ActionBannerTab.MenuAction.DeleteDeclarant);
        return actions;
    }

    @Override
    public Bundle getActionBundle(ActionBannerTab.MenuAction action) {
        return null;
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
        dest.writeParcelable(entry, flags);
    }
}
