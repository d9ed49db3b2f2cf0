/*
 * Holds a company's details and its list of accounts, and offers the company name and identity
 * number as the choosable item's name and number; AccountSwitcher matches requested company IDs
 * against that number. Parceling writes seven strings and then the accounts as a typed list. The
 * Parcel constructor reads them back in the same order and rebuilds each account through
 * Account.CREATOR.
 */
package com.evnovia.discount_business.ui.account_change;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.ui.my_profile.default_view_lobby.DefaultViewChoosableItem;

import java.util.ArrayList;

public class Company implements DefaultViewChoosableItem {

    private String type;
    private String branchCode;
    private String address;
    private String phone;
    private String companyName, status, companyIdentityNumber;

    /**
     * Returns the list held by this company, not a copy. It is null until setAccounts or the
     * Parcel constructor assigns it.
     */
    public ArrayList<Account> getAccounts() {
        return accounts;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public void setAccounts(ArrayList<Account> accounts) {
        this.accounts = accounts;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCompanyIdentityNumber(String companyIdentityNumberValue) {
        this.companyIdentityNumber = companyIdentityNumberValue;
    }

    public String getCompanyIdentityNumber() {
        return this.companyIdentityNumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    @Override
    public String getName() {
        return getCompanyName();
    }

    @Override
    public String getNumber() {
        // The identity number, not the code field, is what switchAccount compares after trimming
        // leading zeros.
        return getCompanyIdentityNumber();
    }

    // Not written to the parcel
    private String code;

    /**
     * These accounts are parceled after all the string fields.
     */
    private ArrayList<Account> accounts;


    public Company() {
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.branchCode);
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeString(this.companyName);
        dest.writeString(this.status);
        dest.writeString(this.companyIdentityNumber);
        // The typed list is read back with Account.CREATOR, so each account follows its own parcel
        // layout; a null list is written as a marker and read back as null.
        dest.writeTypedList(this.accounts);
    }

    protected Company(Parcel in) {
        this.type = in.readString();
        this.branchCode = in.readString();
        this.address = in.readString();
        this.phone = in.readString();
        this.companyName = in.readString();
        this.status = in.readString();
        this.companyIdentityNumber = in.readString();
        this.accounts = in.createTypedArrayList(Account.CREATOR);
    }

    /**
     * Lets Android rebuild companies, nested accounts included, from a Parcel.
     */
    public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {return new Company(source);}

        @Override
        public Company[] newArray(int size) {return new Company[size];}
    };
}
