package com.evnovia.discount_business.ui.contextual_options;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;

/**
 * Contextual item of a transfer wizard's drafts menu. On the wizard's first step (firstStep 1)
 * there is nothing entered yet, so only loading a draft is offered; on later steps the current
 * transfer can also be saved as a draft.
 */
public class DraftsContextualExpand implements ContextualItemInterface, Parcelable {

    private final String title;
    private final int firstStep;

    public DraftsContextualExpand(String title, int firstStep) {
        this.title = title;
        this.firstStep = firstStep;
    }

    public DraftsContextualExpand(String title, boolean firstStep) {
        this(title, firstStep ? 1 : 0);
    }

    protected DraftsContextualExpand(Parcel in) {
        title = in.readString();
        firstStep = in.readInt();
    }

    public static final Creator<DraftsContextualExpand> CREATOR = new Creator<DraftsContextualExpand>() {
        @Override
        public DraftsContextualExpand createFromParcel(Parcel in) {
            return new DraftsContextualExpand(in);
        }

        @Override
        public DraftsContextualExpand[] newArray(int size) {
            return new DraftsContextualExpand[size];
        }
    };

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
        if (firstStep == 0) {
            actions.add(ActionBannerTab.MenuAction.SaveDraft);
        }
        actions.add(ActionBannerTab.MenuAction.LoadDraft);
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
        dest.writeString(title);
        dest.writeInt(firstStep);
    }
}
