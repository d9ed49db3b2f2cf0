/*
 * Holds check-deposit terms and limits, derives typed values from the raw strings, and can be
 * written to an Android Parcel. onDataLoaded turns TermsConfirmStatus into a boolean and turns
 * both limit strings into doubles, swallowing any failure. getBankNames joins the supported banks'
 * names into one display string. Parcelling writes the raw entity plus the three derived values,
 * and each nested class writes its fields in a fixed order that its Parcel constructor must
 * mirror. Every class here declares only a Parcel constructor, so none has an implicit no-argument
 * one.
 */
package com.evnovia.discount_business.data.checkDeposit;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class CheckDepositsTermsManageData extends BaseResponseData implements Parcelable {

    private CheckDepositsTermsManage CheckDepositsTermsManage;
    private boolean termsConfirmStatus;
    private double maxCheckAmount;
    private double maxExternalCheckAmount;


    /**
     * Appends each name followed by ", ", then cuts the last two characters; for example, names
     * "A" and "B" build "A, B, " and return "A, B". An empty bank list leaves the string empty so
     * nothing is cut, and a null anywhere on the way to the list returns "". A null bank name is
     * appended as the text "null".
     */
    public String getBankNames() {
        String banks = "";


        if (getCheckDepositsTermsManage() != null &&
                getCheckDepositsTermsManage().getSupportedBanksBlock() != null &&
                getCheckDepositsTermsManage().getSupportedBanksBlock().getSupportedBankEntry() != null) {
            for (SupportedBankEntryClass supportedBank : getCheckDepositsTermsManage().getSupportedBanksBlock().getSupportedBankEntry()) {
                banks += supportedBank.getBankName() + ", ";
            }
            if (!banks.isEmpty()) {
                banks = banks.substring(0, banks.length() - 2);
            }
        }
        return banks;
    }

    public CheckDepositsTermsManage getCheckDepositsTermsManage() {
        return CheckDepositsTermsManage;
    }

    public double getMaxCheckAmount() {
        return maxCheckAmount;
    }

    public double getMaxExternalCheckAmount() {
        return maxExternalCheckAmount;
    }

    public boolean isTermsConfirmStatus() {
        return termsConfirmStatus;
    }

    /**
     * termsConfirmStatus becomes true only for the exact string "1". A null entity or null status
     * throws inside the try, the exception is swallowed, and the field keeps its previous value.
     */
    @Override
    public void onDataLoaded() {
        try {
            termsConfirmStatus = CheckDepositsTermsManage.TermsConfirmStatus.equals("1");
        } catch (Throwable ignored) {
        }

        // Reset first so that a failed parse leaves 0.0 rather than an older value, and computed
        // before maxCheckAmount because that parse falls back to it. For example, MaxCheckAmount
        // "abc" with MaxExternalCheckAmount "5000" leaves both limits at 5000.0, and with both
        // strings absent both limits are 0.0.
        maxExternalCheckAmount = 0.0;

        try {
            maxExternalCheckAmount = Double.parseDouble(CheckDepositsTermsManage.MaxExternalCheckAmount);
        } catch (Throwable t) {

        }

        // falls back to the external limit when no own limit is given
        try {
            // Not reset first, but every path through this try and catch assigns it, so no older
            // value survives.
            maxCheckAmount = Double.parseDouble(CheckDepositsTermsManage.MaxCheckAmount);
        } catch (Throwable t) {
            maxCheckAmount = maxExternalCheckAmount;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the entity with writeValue, then the flag as one byte, then the two limits, and the
     * constructor below reads them in this order. The derived values travel with the entity, so an
     * unparcelled copy needs no new onDataLoaded call, and a null entity comes back as null from
     * readValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.CheckDepositsTermsManage);
        dest.writeByte(this.termsConfirmStatus ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.maxCheckAmount);
        dest.writeDouble(this.maxExternalCheckAmount);
    }

    protected CheckDepositsTermsManageData(Parcel in) {
        this.CheckDepositsTermsManage = (CheckDepositsTermsManage) in.readValue(CheckDepositsTermsManage.class.getClassLoader());
        this.termsConfirmStatus = in.readByte() != 0;
        this.maxCheckAmount = in.readDouble();
        this.maxExternalCheckAmount = in.readDouble();
    }

    public static final Parcelable.Creator<CheckDepositsTermsManageData> CREATOR = new Parcelable.Creator<CheckDepositsTermsManageData>() {
        @Override
        public CheckDepositsTermsManageData createFromParcel(Parcel source) {
            return new CheckDepositsTermsManageData(source);
        }

        @Override
        public CheckDepositsTermsManageData[] newArray(int size) {
            return new CheckDepositsTermsManageData[size];
        }
    };

    /**
     * Holds the raw strings that the outer class's onDataLoaded parses by reading these private
     * fields directly.
     */
    public static class CheckDepositsTermsManage implements Parcelable {

        private String MaxCheckAmount;
        private String MaxExternalCheckAmount;
        private String TermsConfirmStatus;
        private SupportedBanksBlockClass SupportedBanksBlock;

        public String getMaxCheckAmount() {
            return MaxCheckAmount;
        }

        public String getMaxExternalCheckAmount() {
            return MaxExternalCheckAmount;
        }

        public SupportedBanksBlockClass getSupportedBanksBlock() {
            return SupportedBanksBlock;
        }

        public String getTermsConfirmStatus() {
            return TermsConfirmStatus;
        }

        public void setMaxCheckAmount(String MaxCheckAmount) {
            this.MaxCheckAmount = MaxCheckAmount;
        }

        public void setTermsConfirmStatus(String TermsConfirmStatus) {
            this.TermsConfirmStatus = TermsConfirmStatus;
        }


        /**
         * Order is status, own limit, external limit, then bank block. This differs from the field
         * declaration order, so this method and the Parcel constructor must be changed together
         * when a field is added.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.TermsConfirmStatus);
            dest.writeString(this.MaxCheckAmount);
            dest.writeString(this.MaxExternalCheckAmount);
            dest.writeValue(this.SupportedBanksBlock);
        }

        protected CheckDepositsTermsManage(Parcel in) {
            this.TermsConfirmStatus = in.readString();
            this.MaxCheckAmount = in.readString();
            this.MaxExternalCheckAmount = in.readString();
            this.SupportedBanksBlock = (SupportedBanksBlockClass) in.readValue(SupportedBanksBlockClass.class.getClassLoader());
        }

        public static final Creator<CheckDepositsTermsManage> CREATOR = new Creator<CheckDepositsTermsManage>() {
            @Override
            public CheckDepositsTermsManage createFromParcel(Parcel source) {
                return new CheckDepositsTermsManage(source);
            }

            @Override
            public CheckDepositsTermsManage[] newArray(int size) {
                return new CheckDepositsTermsManage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class SupportedBanksBlockClass implements Parcelable {

        private List<SupportedBankEntryClass> SupportedBankEntry;

        public List<SupportedBankEntryClass> getSupportedBankEntry() {
            return SupportedBankEntry;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A leading byte records whether the list exists: 0 for null, 1 followed by the list.
         * Reading restores null for any byte other than 1 and a new list for 1, so null and empty
         * stay distinct after the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (SupportedBankEntry == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(SupportedBankEntry);
            }
        }

        protected SupportedBanksBlockClass(Parcel in) {
            if (in.readByte() == 1) {
                SupportedBankEntry = new ArrayList<>();
                in.readList(SupportedBankEntry, SupportedBankEntryClass.class.getClassLoader());
            } else {
                SupportedBankEntry = null;
            }
        }

        public static final Parcelable.Creator<SupportedBanksBlockClass> CREATOR = new Parcelable.Creator<SupportedBanksBlockClass>() {
            @Override
            public SupportedBanksBlockClass createFromParcel(Parcel source) {
                return new SupportedBanksBlockClass(source);
            }

            @Override
            public SupportedBanksBlockClass[] newArray(int size) {
                return new SupportedBanksBlockClass[size];
            }
        };
    }

    /**
     * Each bank carries its own MaxCheckAmount string, separate from the top-level limit;
     * onDataLoaded does not read it.
     */
    public static class SupportedBankEntryClass implements Parcelable {

        private String MaxCheckAmount;
        private String BankID;
        private String BankName;
        private String BankIDForOCR;

        public String getBankID() {
            return BankID;
        }

        public String getBankIDForOCR() {
            return BankIDForOCR;
        }

        public String getBankName() {
            return BankName;
        }

        public String getMaxCheckAmount() {
            return MaxCheckAmount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel order is BankID, BankName, MaxCheckAmount, BankIDForOCR rather than the
         * declaration order; writeToParcel below uses the same order, and the two must stay in
         * step.
         */
        protected SupportedBankEntryClass(Parcel in) {
            this.BankID = in.readString();
            this.BankName = in.readString();
            this.MaxCheckAmount = in.readString();
            this.BankIDForOCR = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.BankID);
            dest.writeString(this.BankName);
            dest.writeString(this.MaxCheckAmount);
            dest.writeString(this.BankIDForOCR);
        }

        public static final Parcelable.Creator<SupportedBankEntryClass> CREATOR = new Parcelable.Creator<SupportedBankEntryClass>() {
            @Override
            public SupportedBankEntryClass createFromParcel(Parcel source) {
                return new SupportedBankEntryClass(source);
            }

            @Override
            public SupportedBankEntryClass[] newArray(int size) {
                return new SupportedBankEntryClass[size];
            }
        };
    }
}
