/*
 * Holds the details of one outgoing transfer as a response object that can move between Android
 * components as a Parcelable. The outer class wraps a single OutgoingTransferDetailsRaw, parcels
 * it with writeParcelable and readParcelable, and exposes each of its twelve strings through a
 * getter that reads the nested object on every call.
 */
package com.evnovia.discount_business.data.currentAccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

public class OutgoingTransferDetailsData extends BaseResponseData implements Parcelable {

    /**
     * Public and assignable by any code. Every getter below dereferences it, so it must be
     * non-null first or they throw NullPointerException.
     */
    public OutgoingTransferDetailsRaw OutgoingTransferDetails;

    /**
     * Twelve private strings with no setters. The only constructor declared here reads them from a
     * Parcel.
     */
    public static class OutgoingTransferDetailsRaw implements Parcelable {
        private String BeneficiaryBankID;
        private String BeneficiaryBankName;
        private String BeneficiaryBranchID;
        private String BeneficiaryBranchName;
        private String BeneficiaryAccountID;
        private String BeneficiaryName;
        private String TransferComments;
        private String TransferType;
        private String StatusDescription;
        private String ProxyValue;
        private String ProxyType;
        private String PaymentID;

        /**
         * Reads the twelve strings in the order writeToParcel writes them. Changing one side
         * without the other shifts every later field.
         */
        protected OutgoingTransferDetailsRaw(Parcel in) {
            BeneficiaryBankID = in.readString();
            BeneficiaryBankName = in.readString();
            BeneficiaryBranchID = in.readString();
            BeneficiaryBranchName = in.readString();
            BeneficiaryAccountID = in.readString();
            BeneficiaryName = in.readString();
            TransferComments = in.readString();
            TransferType = in.readString();
            StatusDescription = in.readString();
            ProxyValue = in.readString();
            ProxyType = in.readString();
            PaymentID = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(BeneficiaryBankID);
            dest.writeString(BeneficiaryBankName);
            dest.writeString(BeneficiaryBranchID);
            dest.writeString(BeneficiaryBranchName);
            dest.writeString(BeneficiaryAccountID);
            dest.writeString(BeneficiaryName);
            dest.writeString(TransferComments);
            dest.writeString(TransferType);
            dest.writeString(StatusDescription);
            dest.writeString(ProxyValue);
            dest.writeString(ProxyType);
            dest.writeString(PaymentID);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<OutgoingTransferDetailsRaw> CREATOR = new Creator<OutgoingTransferDetailsRaw>() {
            @Override
            public OutgoingTransferDetailsRaw createFromParcel(Parcel in) {
                return new OutgoingTransferDetailsRaw(in);
            }

            @Override
            public OutgoingTransferDetailsRaw[] newArray(int size) {
                return new OutgoingTransferDetailsRaw[size];
            }
        };
    }

    protected OutgoingTransferDetailsData(Parcel in) {
        // readParcelable needs a class loader that can find OutgoingTransferDetailsRaw. A null
        // stored by writeParcelable comes back as null.
        OutgoingTransferDetails = in.readParcelable(OutgoingTransferDetailsRaw.class.getClassLoader());
    }

    public static final Creator<OutgoingTransferDetailsData> CREATOR = new Creator<OutgoingTransferDetailsData>() {
        @Override
        public OutgoingTransferDetailsData createFromParcel(Parcel in) {
            return new OutgoingTransferDetailsData(in);
        }

        @Override
        public OutgoingTransferDetailsData[] newArray(int size) {
            return new OutgoingTransferDetailsData[size];
        }
    };

    /**
     * Empty override, so no values are prepared after loading.
     */
    @Override
    public void onDataLoaded() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested object's class name before its contents, and readParcelable uses that
        // name to find its CREATOR.
        dest.writeParcelable(OutgoingTransferDetails, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the nested class's private field directly, which Java permits for a nested type. The
     * same holds for each getter below.
     */
    public String getBeneficiaryAccountID() {
        return this.OutgoingTransferDetails.BeneficiaryAccountID;
    }

    public String getBeneficiaryBankID() {
        return this.OutgoingTransferDetails.BeneficiaryBankID;
    }

    public String getBeneficiaryBankName() {
        return this.OutgoingTransferDetails.BeneficiaryBankName;
    }

    public String getBeneficiaryBranchID() {
        return this.OutgoingTransferDetails.BeneficiaryBranchID;
    }

    public String getBeneficiaryBranchName() {
        return this.OutgoingTransferDetails.BeneficiaryBranchName;
    }

    public String getBeneficiaryName() {
        return this.OutgoingTransferDetails.BeneficiaryName;
    }

    public String getPaymentID() {
        return this.OutgoingTransferDetails.PaymentID;
    }

    public String getProxyType() {
        return this.OutgoingTransferDetails.ProxyType;
    }

    public String getProxyValue() {
        return this.OutgoingTransferDetails.ProxyValue;
    }

    public String getStatusDescription() {
        return this.OutgoingTransferDetails.StatusDescription;
    }

    public String getTransferComments() {
        return this.OutgoingTransferDetails.TransferComments;
    }

    public String getTransferType() {
        return this.OutgoingTransferDetails.TransferType;
    }
}
