package com.evnovia.discount_business.ui.contextual_options;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.depsoits.DepositsDetailsData.DepositsDetailsBean.DepositAccountBlockBean.DepositAccountEntryBean.DepositDetailsBlockBean.DepositEntryBean;
import com.evnovia.discount_business.ui.ActionBannerTab;

import java.util.ArrayList;

/**
 * Contextual item for a deposit row of DepositItemsAdapter: the deposit's name, maturity date and
 * amount, with the actions the adapter loaded for the deposit's product type.
 */
public class DepositContextualExpand implements ContextualItemInterface, Parcelable {
    private String title;
    private String date;
    private String amount;
    private DepositEntryBean entry;
    private String productType;
    private String sectionTitle;
    private String sectionName;
    private int position;
    private ArrayList<ActionBannerTab.MenuAction> items;
    private String currency;

    public DepositContextualExpand(String title, String date, String amount, DepositEntryBean entry, String productType,
                                   String sectionTitle, String sectionName, int position,
                                   ArrayList<ActionBannerTab.MenuAction> items, String currency) {
        this.title = title;
        this.date = date;
        this.amount = amount;
        this.entry = entry;
        this.productType = productType;
        this.sectionTitle = sectionTitle;
        this.sectionName = sectionName;
        this.position = position;
        this.items = items;
        this.currency = currency;
    }

    /**
     * The deposit's personal name when it has one, otherwise the name shown on the row.
     */
    @Override
    public String getNickname() {
        String personalName = entry == null ? null : entry.getDepositPersonalName();
        return FormatUtils.hasText(personalName) ? personalName : title;
    }

    /**
     * Describes a rename of this deposit's name field, the way LoansContextualExpand does for loans.
     */
    @Override
    public Bundle getCustomFieldsBundle() {
        Bundle customBundle = new Bundle();
        customBundle.putString("SUBJECT_NAME", "DEPOSITS");
        customBundle.putString("FIELD_TO_CUSTOM", "DEPOSITNAME");
        customBundle.putString("VALUE_TO_CUSTOM", entry == null ? title : entry.getDepositID());
        return customBundle;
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
    public String getSubtitle() {
        return sectionTitle;
    }

    @Override
    public String getText() {
        return sectionName;
    }

    @Override
    public boolean isHandled() {
        return true;
    }

    @Override
    public int getMessageResId() {
        return R.string.deposit_name_changed;
    }

    @Override
    public ArrayList<ActionBannerTab.MenuAction> getActions() {
        return items;
    }

    /**
     * No extras: the deposit actions open without a bundle from the item.
     */
    @Override
    public Bundle getActionBundle(ActionBannerTab.MenuAction action) {
        return null;
    }

    @Override
    public String getCurrency() {
        return currency;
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
        dest.writeParcelable(this.entry, flags);
        dest.writeString(this.productType);
        dest.writeString(this.sectionTitle);
        dest.writeString(this.sectionName);
        dest.writeInt(this.position);
        dest.writeList(this.items);
        dest.writeString(this.currency);
    }

    protected DepositContextualExpand(Parcel in) {
        this.title = in.readString();
        this.date = in.readString();
        this.amount = in.readString();
        this.entry = in.readParcelable(DepositEntryBean.class.getClassLoader());
        this.productType = in.readString();
        this.sectionTitle = in.readString();
        this.sectionName = in.readString();
        this.position = in.readInt();
        this.items = new ArrayList<>();
        in.readList(this.items, ActionBannerTab.MenuAction.class.getClassLoader());
        this.currency = in.readString();
    }

    public static final Creator<DepositContextualExpand> CREATOR = new Creator<DepositContextualExpand>() {
        @Override
        public DepositContextualExpand createFromParcel(Parcel source) {
            return new DepositContextualExpand(source);
        }

        @Override
        public DepositContextualExpand[] newArray(int size) {
            return new DepositContextualExpand[size];
        }
    };
}
