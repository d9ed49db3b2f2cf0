/*
 * Models a past-or-future debits response as a chain of holders: PastOrFutureDebits leads to a
 * block that holds a list of per-month entries and a totals block. Each entry implements
 * CreditCardsData.CardItem. It answers the card-identity methods with null or false, and the
 * amount methods with its monthly NIS, USD and EUR sums, so entries can go wherever a CardItem is
 * accepted. Only the entries are Parcelable, over six string fields; the wrapper levels and
 * TotalsBlock are not. All values stay as text, with no parsing and no derived fields.
 */
package com.evnovia.discount_business.data.creditCards;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardsData;

import java.util.List;

@SuppressWarnings("unused")
public class CreditCardsPastOrFutureData extends BaseResponseData {

    /**
     * This field is public and also has a getter and setter; both routes read and replace the same
     * reference. It is null until set.
     */
    public PastOrFutureDebitsEntity PastOrFutureDebits;

    public PastOrFutureDebitsEntity getPastOrFutureDebits() {
        return PastOrFutureDebits;
    }

    /**
     * Replaces the whole debits tree. Passing null makes getPastOrFutureDebits return null.
     */
    public void setPastOrFutureDebits(PastOrFutureDebitsEntity PastOrFutureDebits) {
        this.PastOrFutureDebits = PastOrFutureDebits;
    }

    public static class PastOrFutureDebitsEntity {

        public DebitsAndTotalsEntryBlockEntity DebitsAndTotalsEntryBlock;

        public DebitsAndTotalsEntryBlockEntity getDebitsAndTotalsEntryBlock() {
            return DebitsAndTotalsEntryBlock;
        }

        public void setDebitsAndTotalsEntryBlock(DebitsAndTotalsEntryBlockEntity DebitsAndTotalsEntryBlock) {
            this.DebitsAndTotalsEntryBlock = DebitsAndTotalsEntryBlock;
        }

        /**
         * Pairs the per-month entries with their totals. Nothing here fills either field, so both
         * may be null.
         */
        public static class DebitsAndTotalsEntryBlockEntity {

            /**
             * May be null or empty. Nothing here limits entries to one per card or per month.
             */
            public List<DebitsAndTotalsEntryEntity> DebitsAndTotalsEntry;
            public TotalsBlock TotalsBlock;

            public List<DebitsAndTotalsEntryEntity> getDebitsAndTotalsEntry() {
                return DebitsAndTotalsEntry;
            }

            public TotalsBlock getTotalsBlock() {
                return TotalsBlock;
            }

            public void setDebitsAndTotalsEntry(List<DebitsAndTotalsEntryEntity> DebitsAndTotalsEntry) {
                this.DebitsAndTotalsEntry = DebitsAndTotalsEntry;
            }

            public void setTotalsBlock(TotalsBlock TotalsBlock) {
                this.TotalsBlock = TotalsBlock;
            }



            /**
             * One month of debits for one card, known here only by its last four digits and
             * DebitMonth.
             */
            public static class DebitsAndTotalsEntryEntity implements CreditCardsData.CardItem, Parcelable {
                /**
                 * Lets Parcel and Bundle rebuild single entries and arrays of them. It is the only
                 * caller of the private Parcel constructor.
                 */
                public static final Creator<DebitsAndTotalsEntryEntity> CREATOR = new Creator<DebitsAndTotalsEntryEntity>() {
                    @Override
                    public DebitsAndTotalsEntryEntity createFromParcel(Parcel in) {
                        return new DebitsAndTotalsEntryEntity(in);
                    }

                    @Override
                    public DebitsAndTotalsEntryEntity[] newArray(int size) {
                        return new DebitsAndTotalsEntryEntity[size];
                    }
                };

                /**
                 * The CardItem identity methods return null because an entry holds no card type,
                 * id, number, name, company or family. Callers must handle null for each one.
                 */
                @Override
                public String getCardTypeCode() {
                    return null;
                }

                @Override
                public String getCardId() {
                    return null;
                }

                private String CardLast4Digits;
                private String DebitMonth;
                /**
                 * Amounts are kept as strings exactly as set, with no numeric check.
                 */
                private String MonthlyEURDebitSum;
                private String MonthlyNISDebitSum;
                private String MonthlyNumberOfTransactions;
                private String MonthlyUSDDebitSum;
                /**
                 * Local flag, false by default. It is not written to the parcel, so an entry
                 * rebuilt from one always starts with false.
                 */
                private boolean isError = false;

                @Override
                public String getCardNumber() {
                    return null;
                }

                @Override
                public String getCardNameOrFamily() {
                    return null;
                }

                @Override
                public String getDateOfUpcomingDebit() {
                    return null;
                }

                @Override
                public String getCompanyName() {
                    return null;
                }

                /**
                 * No saving-plan data exists at this level, so this always reports false.
                 */
                @Override
                public boolean isHaveSavingPlan() {
                    return false;
                }

                @Override
                public String getCardFamilyCode() {
                    return null;
                }

                /**
                 * Pattern given to CardItem consumers for this entry's debit date. "MMyyyy" is
                 * month first: two month digits followed by the four-digit year.
                 */
                @Override
                public String getDebitFormat() {
                    return "MMyyyy";
                }

                /**
                 * The three currency amounts map directly to the monthly sums and are returned as
                 * raw strings.
                 */
                @Override
                public String getNisAmount() {
                    return MonthlyNISDebitSum;
                }

                @Override
                public String getDolarAmount() {
                    return MonthlyUSDDebitSum;
                }

                @Override
                public String getEuroAmount() {
                    return MonthlyEURDebitSum;
                }

                public String getCardLast4Digits() {
                    return CardLast4Digits;
                }

                public void setCardLast4Digits(String CardLast4Digits) {
                    this.CardLast4Digits = CardLast4Digits;
                }

                /**
                 * Always null. The entry's month is available from getDebitMonth.
                 */
                public String getDebitDate() {
                    return null;
                }

                public String getDebitMonth() {
                    return DebitMonth;
                }

                public void setDebitMonth(String DebitMonth) {
                    this.DebitMonth = DebitMonth;
                }

                public String getMonthlyEURDebitSum() {
                    return MonthlyEURDebitSum;
                }

                public void setMonthlyEURDebitSum(String MonthlyEURDebitSum) {
                    this.MonthlyEURDebitSum = MonthlyEURDebitSum;
                }

                public String getMonthlyNISDebitSum() {
                    return MonthlyNISDebitSum;
                }

                public void setMonthlyNISDebitSum(String MonthlyNISDebitSum) {
                    this.MonthlyNISDebitSum = MonthlyNISDebitSum;
                }

                /**
                 * The transaction count is kept as text, and no CardItem method exposes it.
                 */
                public String getMonthlyNumberOfTransactions() {
                    return MonthlyNumberOfTransactions;
                }

                public void setMonthlyNumberOfTransactions(String MonthlyNumberOfTransactions) {
                    this.MonthlyNumberOfTransactions = MonthlyNumberOfTransactions;
                }

                public String getMonthlyUSDDebitSum() {
                    return MonthlyUSDDebitSum;
                }

                public void setMonthlyUSDDebitSum(String MonthlyUSDDebitSum) {
                    this.MonthlyUSDDebitSum = MonthlyUSDDebitSum;
                }

                public boolean isError() {
                    return isError;
                }

                public void setError(boolean isError) {
                    this.isError = isError;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.MonthlyUSDDebitSum);
                    dest.writeString(this.MonthlyNumberOfTransactions);
                    dest.writeString(this.MonthlyEURDebitSum);
                    dest.writeString(this.MonthlyNISDebitSum);
                    dest.writeString(this.DebitMonth);
                    dest.writeString(this.CardLast4Digits);

                }

                /**
                 * Leaves every text field null and isError false until the setters are used.
                 */
                public DebitsAndTotalsEntryEntity() {}

                /**
                 * Private, so entries are built from a parcel only through CREATOR.
                 */
                private DebitsAndTotalsEntryEntity(Parcel in) {
                    this.MonthlyUSDDebitSum = in.readString();
                    this.MonthlyNumberOfTransactions = in.readString();
                    this.MonthlyEURDebitSum = in.readString();
                    this.MonthlyNISDebitSum = in.readString();
                    this.DebitMonth = in.readString();
                    this.CardLast4Digits = in.readString();
                }
            }

            /**
             * Plain text holder for the block's sums and transaction count. Unlike the entries it
             * is not Parcelable, so it cannot go into a Bundle or Intent as a Parcelable on its
             * own.
             */
            public static class TotalsBlock {

                /**
                 * Grand totals and totals have separate fields for EUR, NIS and USD. This class
                 * neither relates nor combines them.
                 */
                private String GrandTotalEURDebitSum;
                private String GrandTotalNISDebitSum;
                private String GrandTotalUSDDebitSum;
                private String TotalEURDebitSum;
                private String TotalNISDebitSum;
                private String TotalTransactionsNumber;
                private String TotalUSDDebitSum;

                public String getGrandTotalEURDebitSum() {
                    return GrandTotalEURDebitSum;
                }

                public void setGrandTotalEURDebitSum(String GrandTotalEURDebitSum) {
                    this.GrandTotalEURDebitSum = GrandTotalEURDebitSum;
                }

                public String getGrandTotalNISDebitSum() {
                    return GrandTotalNISDebitSum;
                }

                public void setGrandTotalNISDebitSum(String GrandTotalNISDebitSum) {
                    this.GrandTotalNISDebitSum = GrandTotalNISDebitSum;
                }

                public String getGrandTotalUSDDebitSum() {
                    return GrandTotalUSDDebitSum;
                }

                public void setGrandTotalUSDDebitSum(String GrandTotalUSDDebitSum) {
                    this.GrandTotalUSDDebitSum = GrandTotalUSDDebitSum;
                }

                public String getTotalEURDebitSum() {
                    return TotalEURDebitSum;
                }

                public void setTotalEURDebitSum(String TotalEURDebitSum) {
                    this.TotalEURDebitSum = TotalEURDebitSum;
                }

                public String getTotalNISDebitSum() {
                    return TotalNISDebitSum;
                }

                public void setTotalNISDebitSum(String TotalNISDebitSum) {
                    this.TotalNISDebitSum = TotalNISDebitSum;
                }

                public String getTotalTransactionsNumber() {
                    return TotalTransactionsNumber;
                }

                public void setTotalTransactionsNumber(String TotalTransactionsNumber) {
                    this.TotalTransactionsNumber = TotalTransactionsNumber;
                }

                public String getTotalUSDDebitSum() {
                    return TotalUSDDebitSum;
                }

                public void setTotalUSDDebitSum(String TotalUSDDebitSum) {
                    this.TotalUSDDebitSum = TotalUSDDebitSum;
                }
            }



        }
    }
}
