/*
 * Holds a transfer beneficiary's name, bank, branch, account number and description as strings,
 * and lets the beneficiary be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must write and read the five fields in the same order. Changing the order
 * in one without the other would shift values into the wrong fields. Any field may be null, since
 * writeString and readString carry null.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleTransferBeneficiary implements Parcelable {
    private String name;
    private String bank;
    private String branch;
    private String accountNumber;
    private String description;

    public SingleTransferBeneficiary(String name, String bank, String branch, String accountNumber, String description) {
        this.name = name;
        this.bank = bank;
        this.branch = branch;
        this.accountNumber = accountNumber;
        this.description = description;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getDescription() {
        return this.description;
    }

    public String getBank() {
        return this.bank;
    }

    public String getBranch() {
        return this.branch;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        out.writeString(this.bank);
        out.writeString(this.branch);
        out.writeString(this.accountNumber);
        out.writeString(this.description);
    }

    protected SingleTransferBeneficiary(Parcel in) {
        this.name = in.readString();
        this.bank = in.readString();
        this.branch = in.readString();
        this.accountNumber = in.readString();
        this.description = in.readString();
    }

    /**
     * Android requires this static CREATOR field to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<SingleTransferBeneficiary> CREATOR = new Creator<SingleTransferBeneficiary>() {
        @Override
        public SingleTransferBeneficiary createFromParcel(Parcel source) {
            return new SingleTransferBeneficiary(source);
        }

        @Override
        public SingleTransferBeneficiary[] newArray(int size) {
            return new SingleTransferBeneficiary[size];
        }
    };
}
