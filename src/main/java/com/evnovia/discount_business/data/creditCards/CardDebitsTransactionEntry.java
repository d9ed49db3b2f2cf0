package com.evnovia.discount_business.data.creditCards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card debit transaction of a CardDebitsTransactionsBlock. Every field arrives from the
 * response as a string under its own name; amounts, rates and dates stay unparsed (dates as
 * yyyyMMdd, times as HHmm). futureTransaction is not part of the response: the debit data sets it
 * in onDataLoaded (true for the current debit, false for past debits).
 */
public class CardDebitsTransactionEntry implements Parcelable {
    public static final Creator<CardDebitsTransactionEntry> CREATOR = new Creator<CardDebitsTransactionEntry>() {
        public CardDebitsTransactionEntry createFromParcel(Parcel in) {
            return new CardDebitsTransactionEntry(in);
        }

        public CardDebitsTransactionEntry[] newArray(int size) {
            return new CardDebitsTransactionEntry[size];
        }
    };
    private String OrderNumerator;
    private String CardNumber;
    private String PurchaseDate;
    private String PurchaseTime;
    private String MerchantName;
    private String MerchantFullAddress;
    private String MerchantPhoneNumber;
    private String MerchantSectorCodeDescription;
    private String DebitAmount;
    private String DebitCurrencyCode;
    private String DebitCurrencySymbol;
    private String CalDebitCurrencySymbol;
    private String PurchaseAmount;
    private String PurchaseCurrencyCode;
    private String CalPurchaseCurrencySymbol;
    private String PurchaseLinkageCode;
    private String PurchaseBaseExchangeRate;
    private String PurchaseExchangeRate;
    private String CurrencyConversionRate;
    private String CurrencyConversionDate;
    private String ConversionRateCommission;
    private String InternationalClearingCurrency;
    private String InternationalClearingCurrencyConversionRate;
    private String ImmediateDebit;
    private String TempPurchaseFlag;
    private String CardPresentedFlag;
    private String PurchaseTypeDescription;
    private String InstallmentsNumber;
    private String InstallmentNumber;
    private String TotalNumberOfInstallments;
    private String ClubName;
    private String DiscountClubName;
    private String DiscountClubPercent;
    private String DiscountClubAmount;
    private String DebtorName;
    private String DebtorPurpose;
    private String Comments;
    private boolean futureTransaction;

    /**
     * Must read in the same order writeToParcel writes: every string field in declaration order,
     * then the future flag as one byte.
     */
    protected CardDebitsTransactionEntry(Parcel in) {
        this.OrderNumerator = in.readString();
        this.CardNumber = in.readString();
        this.PurchaseDate = in.readString();
        this.PurchaseTime = in.readString();
        this.MerchantName = in.readString();
        this.MerchantFullAddress = in.readString();
        this.MerchantPhoneNumber = in.readString();
        this.MerchantSectorCodeDescription = in.readString();
        this.DebitAmount = in.readString();
        this.DebitCurrencyCode = in.readString();
        this.DebitCurrencySymbol = in.readString();
        this.CalDebitCurrencySymbol = in.readString();
        this.PurchaseAmount = in.readString();
        this.PurchaseCurrencyCode = in.readString();
        this.CalPurchaseCurrencySymbol = in.readString();
        this.PurchaseLinkageCode = in.readString();
        this.PurchaseBaseExchangeRate = in.readString();
        this.PurchaseExchangeRate = in.readString();
        this.CurrencyConversionRate = in.readString();
        this.CurrencyConversionDate = in.readString();
        this.ConversionRateCommission = in.readString();
        this.InternationalClearingCurrency = in.readString();
        this.InternationalClearingCurrencyConversionRate = in.readString();
        this.ImmediateDebit = in.readString();
        this.TempPurchaseFlag = in.readString();
        this.CardPresentedFlag = in.readString();
        this.PurchaseTypeDescription = in.readString();
        this.InstallmentsNumber = in.readString();
        this.InstallmentNumber = in.readString();
        this.TotalNumberOfInstallments = in.readString();
        this.ClubName = in.readString();
        this.DiscountClubName = in.readString();
        this.DiscountClubPercent = in.readString();
        this.DiscountClubAmount = in.readString();
        this.DebtorName = in.readString();
        this.DebtorPurpose = in.readString();
        this.Comments = in.readString();
        this.futureTransaction = in.readByte() != (byte) 0;
    }

    /**
     * The list adapter compares the immediate-debit and temporary-purchase flags as text, so a
     * missing flag is turned into an empty string; the other fields keep null, since the details
     * screen tells a missing value from an empty one.
     */
    public void initNulls() {
        if (this.ImmediateDebit == null) {
            this.ImmediateDebit = "";
        }
        if (this.TempPurchaseFlag == null) {
            this.TempPurchaseFlag = "";
        }
    }

    public String getOrderNumerator() {
        return this.OrderNumerator;
    }

    public String getCardNumber() {
        return this.CardNumber;
    }

    public String getPurchaseDate() {
        return this.PurchaseDate;
    }

    public String getPurchaseTime() {
        return this.PurchaseTime;
    }

    public String getMerchantName() {
        return this.MerchantName;
    }

    public String getMerchantFullAddress() {
        return this.MerchantFullAddress;
    }

    public String getMerchantPhoneNumber() {
        return this.MerchantPhoneNumber;
    }

    public String getMerchantSectorCodeDescription() {
        return this.MerchantSectorCodeDescription;
    }

    public String getDebitAmount() {
        return this.DebitAmount;
    }

    public String getDebitCurrencyCode() {
        return this.DebitCurrencyCode;
    }

    public String getDebitCurrencySymbol() {
        return this.DebitCurrencySymbol;
    }

    public String getCalDebitCurrencySymbol() {
        return this.CalDebitCurrencySymbol;
    }

    public String getPurchaseAmount() {
        return this.PurchaseAmount;
    }

    public String getPurchaseCurrencyCode() {
        return this.PurchaseCurrencyCode;
    }

    public String getCalPurchaseCurrencySymbol() {
        return this.CalPurchaseCurrencySymbol;
    }

    public String getPurchaseLinkageCode() {
        return this.PurchaseLinkageCode;
    }

    public String getPurchaseBaseExchangeRate() {
        return this.PurchaseBaseExchangeRate;
    }

    public String getPurchaseExchangeRate() {
        return this.PurchaseExchangeRate;
    }

    public String getCurrencyConversionRate() {
        return this.CurrencyConversionRate;
    }

    public String getCurrencyConversionDate() {
        return this.CurrencyConversionDate;
    }

    public String getConversionRateCommission() {
        return this.ConversionRateCommission;
    }

    public String getInternationalClearingCurrency() {
        return this.InternationalClearingCurrency;
    }

    public String getInternationalClearingCurrencyConversionRate() {
        return this.InternationalClearingCurrencyConversionRate;
    }

    public String getImmediateDebit() {
        return this.ImmediateDebit;
    }

    public String getTempPurchaseFlag() {
        return this.TempPurchaseFlag;
    }

    public String getCardPresentedFlag() {
        return this.CardPresentedFlag;
    }

    public String getPurchaseTypeDescription() {
        return this.PurchaseTypeDescription;
    }

    public String getInstallmentsNumber() {
        return this.InstallmentsNumber;
    }

    public String getInstallmentNumber() {
        return this.InstallmentNumber;
    }

    public String getTotalNumberOfInstallments() {
        return this.TotalNumberOfInstallments;
    }

    public String getClubName() {
        return this.ClubName;
    }

    public String getDiscountClubName() {
        return this.DiscountClubName;
    }

    public String getDiscountClubPercent() {
        return this.DiscountClubPercent;
    }

    public String getDiscountClubAmount() {
        return this.DiscountClubAmount;
    }

    public String getDebtorName() {
        return this.DebtorName;
    }

    public String getDebtorPurpose() {
        return this.DebtorPurpose;
    }

    public String getComments() {
        return this.Comments;
    }

    public boolean getFutureTransaction() {
        return this.futureTransaction;
    }

    public void setFutureTransaction(boolean futureTransaction) {
        this.futureTransaction = futureTransaction;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.OrderNumerator);
        dest.writeString(this.CardNumber);
        dest.writeString(this.PurchaseDate);
        dest.writeString(this.PurchaseTime);
        dest.writeString(this.MerchantName);
        dest.writeString(this.MerchantFullAddress);
        dest.writeString(this.MerchantPhoneNumber);
        dest.writeString(this.MerchantSectorCodeDescription);
        dest.writeString(this.DebitAmount);
        dest.writeString(this.DebitCurrencyCode);
        dest.writeString(this.DebitCurrencySymbol);
        dest.writeString(this.CalDebitCurrencySymbol);
        dest.writeString(this.PurchaseAmount);
        dest.writeString(this.PurchaseCurrencyCode);
        dest.writeString(this.CalPurchaseCurrencySymbol);
        dest.writeString(this.PurchaseLinkageCode);
        dest.writeString(this.PurchaseBaseExchangeRate);
        dest.writeString(this.PurchaseExchangeRate);
        dest.writeString(this.CurrencyConversionRate);
        dest.writeString(this.CurrencyConversionDate);
        dest.writeString(this.ConversionRateCommission);
        dest.writeString(this.InternationalClearingCurrency);
        dest.writeString(this.InternationalClearingCurrencyConversionRate);
        dest.writeString(this.ImmediateDebit);
        dest.writeString(this.TempPurchaseFlag);
        dest.writeString(this.CardPresentedFlag);
        dest.writeString(this.PurchaseTypeDescription);
        dest.writeString(this.InstallmentsNumber);
        dest.writeString(this.InstallmentNumber);
        dest.writeString(this.TotalNumberOfInstallments);
        dest.writeString(this.ClubName);
        dest.writeString(this.DiscountClubName);
        dest.writeString(this.DiscountClubPercent);
        dest.writeString(this.DiscountClubAmount);
        dest.writeString(this.DebtorName);
        dest.writeString(this.DebtorPurpose);
        dest.writeString(this.Comments);
        dest.writeByte(this.futureTransaction ? (byte) 1 : (byte) 0);
    }
}
