/*
 * Holds one bank account's details as plain strings filled in through setters. It lets the account
 * appear as a choosable item by name and number, and lets it travel between Android components as
 * a Parcel. getName prefers the nickname and falls back to the description, while getNumber
 * returns the account ID, which AccountSwitcher compares against requested IDs. Parceling writes
 * twenty string fields in a fixed order that the Parcel constructor reads back in the same order,
 * so the two lists must be edited together.
 */
package com.evnovia.discount_business.ui.account_change;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;
import com.evnovia.discount_business.ui.my_profile.default_view_lobby.DefaultViewChoosableItem;

public class Account implements DefaultViewChoosableItem {

    private String description;
    private String nickname;
    private String category;

    private String linkedPhone;
    private String ownerName;
    private String branchCode;
    private String alias;

    private String extraInfo;

    private String productType;
    private String accountSuffix;
    private String accountID;
    private String companyIdentityNumber;
    private String currencyCode;
    /**
     * Used when an account is built field by field; every field stays null until its setter runs.
     */
    public Account() {
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getDescription() {
        return description;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCategory() {
        return category;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getAlias() {
        return alias;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getCompanyIdentityNumber() {
        return companyIdentityNumber;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public String getName() {
        String nickname1 = getNickname();
        // Example: with nickname "Payroll" the result is "Payroll"; when FormatUtils.hasText
        // rejects the nickname, the description is returned instead, even if it is null.
        return !FormatUtils.hasText(nickname1) ? getDescription() : nickname1;
    }

    @Override
    public String getNumber() {
        // The account ID is the item number; switchAccount matches requested IDs against this
        // value after FormatUtils.trimLeadingZeros.
        return getAccountID();
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAccountSource(String accountSource) {
        this.accountSource = accountSource;
    }

    public void setLinkedPhone(String linkedPhone) {
        this.linkedPhone = linkedPhone;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setCompanyIdentityNumber(String companyIdentityNumber) {
        this.companyIdentityNumber = companyIdentityNumber;
    }

    public void setAccountSuffix(String accountSuffix) {
        this.accountSuffix = accountSuffix;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Although declared among the setters, it is parceled like the other fields, twelfth in both
     * the write and read order.
     */
    private String iban;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These twenty writes define the parcel layout, which Account(Parcel) reads in the same
        // sequence and Company reuses for each of its accounts. Reordering or inserting a field
        // here without the same change in the constructor shifts every later value into the wrong
        // field.
        dest.writeString(this.productType);
        dest.writeString(this.branchCode);
        dest.writeString(this.accountSuffix);
        dest.writeString(this.accountID);
        dest.writeString(this.companyIdentityNumber);
        dest.writeString(this.ownerName);
        dest.writeString(this.status);
        dest.writeString(this.nickname);
        dest.writeString(this.balanceType);
        dest.writeString(this.openDate);
        dest.writeString(this.subType);
        dest.writeString(this.iban);
        dest.writeString(this.currencyCode);
        dest.writeString(this.accountSource);
        dest.writeString(this.cardNumber);
        dest.writeString(this.linkedPhone);
        dest.writeString(this.category);
        dest.writeString(this.alias);
        dest.writeString(this.description);
        dest.writeString(this.extraInfo);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    @Override
    public int describeContents() {
        // The parcel holds only strings and no file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * These six fields have setters and are carried in the parcel, but this class exposes no
     * getter for them.
     */
    private String status;
    private String balanceType;
    private String openDate;
    private String subType;
    private String accountSource;
    private String cardNumber;


    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Being protected, it is
     * reached from other packages through CREATOR.
     */
    protected Account(Parcel in) {
        this.productType = in.readString();
        this.branchCode = in.readString();
        this.accountSuffix = in.readString();
        this.accountID = in.readString();
        this.companyIdentityNumber = in.readString();
        this.ownerName = in.readString();
        this.status = in.readString();
        this.nickname = in.readString();
        this.balanceType = in.readString();
        this.openDate = in.readString();
        this.subType = in.readString();
        this.iban = in.readString();
        this.currencyCode = in.readString();
        this.accountSource = in.readString();
        this.cardNumber = in.readString();
        this.linkedPhone = in.readString();
        this.category = in.readString();
        this.alias = in.readString();
        this.description = in.readString();
        this.extraInfo = in.readString();
    }

    /**
     * Android uses this creator to rebuild accounts, including the typed account list inside a
     * Company parcel.
     */
    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
