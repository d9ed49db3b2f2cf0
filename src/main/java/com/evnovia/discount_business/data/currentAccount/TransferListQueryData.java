/*
 * Models a transfer list reply and lets each transfer row be passed between Android components in
 * a Parcel. The reply holds a TransfersQueryBlock with two monthly totals and a TransferEntryBlock
 * whose list holds TransferEntryClass rows, and each row carries a CreditAccountInfoClass for the
 * receiving account. Rows implement TransfersDataInterface by mapping its generic getters onto
 * their own fields. Both row classes implement Parcelable by writing and reading their fields in
 * one fixed order.
 */
package com.evnovia.discount_business.data.currentAccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import app.format.FormatUtils;

import java.util.ArrayList;

public class TransferListQueryData extends BaseResponseData {

    /**
     * Package-private with a getter only; it stays null until filled in from outside this class.
     */
    TransfersQueryBlock TransfersListQuery;

    public TransfersQueryBlock getTransfersListQuery() {
        return TransfersListQuery;
    }


    /**
     * A non-static inner class, as is TransferEntryBlock, so creating one needs an enclosing
     * TransferListQueryData instance.
     */
    public class TransfersQueryBlock {
        /**
         * The two monthly totals are strings with no getters.
         */
        String TotalREGTransferCurrentMonthAmout;
        String TotalRTGSTransferCurrentMonthAmout;
        TransferEntryBlock TransferBlock;

        public TransferEntryBlock getTransferBlock() {
            return TransferBlock;
        }
    }

    public class TransferEntryBlock {
        ArrayList<TransferEntryClass> TransferEntry;

        public ArrayList<TransferEntryClass> getTransferEntry() {
            return TransferEntry;
        }
    }

    /**
     * A static nested class, so CREATOR can rebuild it from a Parcel without an outer instance.
     */
    public static class TransferEntryClass implements TransfersDataInterface, Parcelable {

        String ChannelID;
        String ChannelName;
        String ValueDate;
        String ExecutionDate;
        String ExecutionTime;
        CreditAccountInfoClass CreditAccountInfo;
        String TransferAmount;
        String TransferComment;
        String ReferenceNum;
        String TransactionNumber;
        String TransferStatusDescription;
        String TransactionsType;
        String TransactionsTypeName;
        String PaymentDescription;
        String FinalBeneficiaryName;
        String ProxyValue;
        String ProxyType;
        String PaymentID;

        /**
         * Reads fields in exactly the order writeToParcel writes them; adding, removing or
         * reordering a field on one side only shifts every later value into the wrong field.
         */
        protected TransferEntryClass(Parcel in) {
            ChannelID = in.readString();
            ChannelName = in.readString();
            ValueDate = in.readString();
            ExecutionDate = in.readString();
            ExecutionTime = in.readString();
            // readValue pairs with writeValue at the same position; writeValue also accepts null,
            // which reads back as null, and the class loader lets the Parcelable class be found.
            CreditAccountInfo = (CreditAccountInfoClass) in.readValue(CreditAccountInfoClass.class.getClassLoader());
            TransferAmount = in.readString();
            TransferComment = in.readString();
            ReferenceNum = in.readString();
            TransactionNumber = in.readString();
            TransferStatusDescription = in.readString();
            TransactionsType = in.readString();
            TransactionsTypeName = in.readString();
            PaymentDescription = in.readString();
            FinalBeneficiaryName = in.readString();
            ProxyValue = in.readString();
            ProxyType = in.readString();
            PaymentID = in.readString();
        }

        /**
         * 0 means no special objects such as file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(ChannelID);
            parcel.writeString(ChannelName);
            parcel.writeString(ValueDate);
            parcel.writeString(ExecutionDate);
            parcel.writeString(ExecutionTime);
            parcel.writeValue(CreditAccountInfo);
            parcel.writeString(TransferAmount);
            parcel.writeString(TransferComment);
            parcel.writeString(ReferenceNum);
            parcel.writeString(TransactionNumber);
            parcel.writeString(TransferStatusDescription);
            parcel.writeString(TransactionsType);
            parcel.writeString(TransactionsTypeName);
            parcel.writeString(PaymentDescription);
            parcel.writeString(FinalBeneficiaryName);
            parcel.writeString(ProxyValue);
            parcel.writeString(ProxyType);
            parcel.writeString(PaymentID);
        }

        /**
         * Android uses this public static CREATOR to rebuild single rows and arrays of rows from a
         * Parcel.
         */
        public static final Creator<TransferEntryClass> CREATOR = new Creator<TransferEntryClass>() {
            @Override
            public TransferEntryClass createFromParcel(Parcel in) {
                return new TransferEntryClass(in);
            }

            @Override
            public TransferEntryClass[] newArray(int size) {
                return new TransferEntryClass[size];
            }
        };

        /**
         * Returns null when no credit account info is present, instead of throwing.
         */
        public String getBankID() {
            if (CreditAccountInfo != null)
                return CreditAccountInfo.BankID;
            else return null;
        }


        /**
         * Unlike getBankID and getBranch, this path dereferences CreditAccountInfo directly, as do
         * getName, getTransferedToBank and getTransferIBAN, so all of them need that object to be
         * present.
         */
        @Override
        public String getAccountID() {
            return getCreditAccoundID();
        }

        @Override
        public String getName() {
            // Goes through getCreditAccountName, so reading the name also stores its processed
            // form back into the account info.
            return getCreditAccountInfo().getCreditAccountName();
        }

        @Override
        public String getDate() {
            return getExecutionDate();
        }

        /**
         * Overwrites ExecutionDate itself, so getDate and getExecutionDate both return the new
         * value and writeToParcel sends it.
         */
        @Override
        public void setDate(String date) {
            this.ExecutionDate = date;
        }

        @Override
        public String getTransferChannel() {
            return ChannelName;
        }

        @Override
        public String getReference() {
            return ReferenceNum;
        }

        @Override
        public String getKind() {
            return getTransactionsType();
        }

        @Override
        public String getAmount() {
            return getTransferAmount();
        }

        @Override
        public String getStatus() {
            return getTransferStatusDescription();
        }

        @Override
        public String getValueDate() {
            return ValueDate;
        }

        @Override
        public String getKindName() {
            return  TransactionsTypeName;
        }

        @Override
        public String getPaymentDescription() {
            return PaymentDescription;
        }

        @Override
        public String getFinalBeneficiaryName() {
            return  FinalBeneficiaryName;
        }

        @Override
        public String getProxyValue() {
            return ProxyValue;
        }

        @Override
        public String getProxyType() {
            return ProxyType;
        }

        @Override
        public String getPaymentID() {
            return PaymentID;
        }

        /**
         * Constant answers for interface members that have no field in this row type: one
         * beneficiary, an empty status code and a null URN.
         */
        @Override
        public String getTotalBenefNumber() {
            return "1";
        }

        @Override
        public String getStatusCodeString() {
            return "";
        }

        @Override
        public String getInterfaceExecutionTime() {
            return getExecutionTime();
        }

        @Override
        public String getURN() {
            return null;
        }

        public CreditAccountInfoClass getCreditAccountInfo() {
            return CreditAccountInfo;
        }

        public String getCreditAccoundID() {
            return CreditAccountInfo.AccountID;
        }

        public String getTransferAmount() {
            return TransferAmount;
        }

        public String getTransferComment() {
            return TransferComment;
        }

        /**
         * Joins BankID and CreditBankName with a hyphen; for example "12" and "B" give "12-B", and
         * a null part appears as the text "null".
         */
        public String getTransferedToBank() {
            return CreditAccountInfo.BankID+"-"+CreditAccountInfo.CreditBankName;
        }

        public String getExecutionDate() {
            return ExecutionDate;
        }

        public String getExecutionTime() {
            return ExecutionTime;
        }


        public String getTransferStatusDescription() {
            return TransferStatusDescription;
        }

        public String getTransactionsType() {
            return TransactionsType;
        }

        /**
         * Returns TransactionNumber under this name; no other getter exposes that field.
         */
        public String getGoldNumber(){
            return TransactionNumber;
        }

        public String getTransferIBAN(){
            return CreditAccountInfo.CreditAccountIBAN;
        }

        /**
         * Null-safe like getBankID: gives null when there is no credit account info.
         */
        public String getBranch(){
            return CreditAccountInfo!=null ?CreditAccountInfo.BranchID:null;
        }
    }

    /**
     * Holds the receiving account's data for a row and is parcelled as one value inside the row's
     * parcel.
     */
    public static class CreditAccountInfoClass implements Parcelable {

        String BankID;
        String BranchID;
        String AccountID;
        String CreditAccountIBAN;
        String CreditBankName;
        String CreditBranchName;
        String CreditAccountName;

        /**
         * The field order here must stay the same as in writeToParcel below.
         */
        protected CreditAccountInfoClass(Parcel in) {
            BankID = in.readString();
            BranchID = in.readString();
            AccountID = in.readString();
            CreditAccountIBAN = in.readString();
            CreditBankName = in.readString();
            CreditBranchName = in.readString();
            CreditAccountName = in.readString();
        }

        public static final Creator<CreditAccountInfoClass> CREATOR = new Creator<CreditAccountInfoClass>() {
            @Override
            public CreditAccountInfoClass createFromParcel(Parcel in) {
                return new CreditAccountInfoClass(in);
            }

            @Override
            public CreditAccountInfoClass[] newArray(int size) {
                return new CreditAccountInfoClass[size];
            }
        };

        public String getAccountID() {
            return AccountID;
        }

        /**
         * When FormatUtils.hasText accepts the name, the result of
         * FormatUtils.trimLeadingZerosAndSpaces replaces the field. The stored value therefore
         * changes on the first read, and later reads and parcelling see the processed text;
         * otherwise the field is returned unchanged.
         */
        public String getCreditAccountName() {
            if (FormatUtils.hasText(CreditAccountName))
                CreditAccountName = FormatUtils.trimLeadingZerosAndSpaces(CreditAccountName);

            return CreditAccountName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the same order the Parcel constructor reads.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(BankID);
            parcel.writeString(BranchID);
            parcel.writeString(AccountID);
            parcel.writeString(CreditAccountIBAN);
            parcel.writeString(CreditBankName);
            parcel.writeString(CreditBranchName);
            parcel.writeString(CreditAccountName);
        }
    }
}
