/*
 * Holds a response of credit cards with their past or upcoming debit totals and turns it into card
 * lists, a lookup by card number and one display date. The response carries one
 * CardsPastOrFutureDebitTotalEntity, which holds a block of cards, a list of external cards, a
 * totals block and issuer framework entries. onDataLoaded gives every card a sequential string id
 * and builds cardHashList, so both stay null until it has run. The list getters split cards by
 * their IsCardCanceled text. The two card classes and TotalsBlock expose their strings through the
 * CreditCardsData.CardItem and SummaryData interfaces, and both card classes can be written to and
 * rebuilt from an Android Parcel.
 */
package com.evnovia.discount_business.data.creditCards;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardsData;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each list getter builds a new ArrayList on every call, but the card objects inside are the ones
 * held by this response, so changing a card through a returned list changes it here too.
 */
public class CreditCardPastOrFutureDebitTotalData extends BaseResponseData {
    /**
     * Root of the response data. getBankCardList, getCancelCardList and getExternalCardList
     * dereference it directly, so it must be set before they are called; getDate and onDataLoaded
     * check it for null first.
     */
    private CardsPastOrFutureDebitTotalEntity CardsPastOrFutureDebitTotal;
    /**
     * Maps a card number to the block card that carries it, and is created only in onDataLoaded.
     * Only block cards go in, never external ones. If two cards share a number, the later one in
     * the list replaces the earlier.
     */
    private HashMap<String, CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity> cardHashList;

    /**
     * Collects the block cards whose getIsCardNotCanceled is true, in response order, so a card
     * whose IsCardCanceled is null or exactly N is listed. External cards are left out;
     * getExternalCardList returns those. A missing block or entry list yields an empty list, not
     * null.
     */
    public ArrayList<CreditCardsData.CardItem> getBankCardList() {
        ArrayList<CreditCardsData.CardItem> cardList = new ArrayList<>();
        if(CardsPastOrFutureDebitTotal.getCardsBlock() != null) {
            if(CardsPastOrFutureDebitTotal.getCardsBlock().getCardsEntry() != null) {
                for (CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity cardsEntry : CardsPastOrFutureDebitTotal.getCardsBlock().getCardsEntry()) {
                    if (cardsEntry.getIsCardNotCanceled()) {
                        cardList.add(cardsEntry);
                    }
                }
            }
        }
        return cardList;
    }

    /**
     * Gathers canceled cards from both sources: block cards first, then external cards, each in
     * response order. A card counts as canceled when IsCardCanceled is anything but null or N, so
     * Y lands here, and so do an empty string and any unknown code. Each missing list is skipped,
     * so the result is empty when neither list exists.
     */
    public ArrayList<CreditCardsData.CardItem> getCancelCardList() {
        ArrayList<CreditCardsData.CardItem> cardList = new ArrayList<>();
        if(CardsPastOrFutureDebitTotal.getCardsBlock() != null) {
            if(CardsPastOrFutureDebitTotal.getCardsBlock().getCardsEntry() != null) {
                for (CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity cardsEntry : CardsPastOrFutureDebitTotal.getCardsBlock().getCardsEntry()) {
                    if (!cardsEntry.getIsCardNotCanceled()) {
                        cardList.add(cardsEntry);
                    }
                }
            }
        }
        // External entries also implement CardItem, so they share one list with block cards; a
        // caller can tell them apart because their getCardTypeCode returns EXTERNAL_CARD.
        List<CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean> externalCardsEntries = CardsPastOrFutureDebitTotal.getExternalCardsEntry();
        if(externalCardsEntries != null) {
            for (CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean extCardEntry : externalCardsEntries) {
                if (!extCardEntry.getIsCardNotCanceled()) {
                    cardList.add(extCardEntry);
                }
            }
        }
        return cardList;
    }

    /**
     * Returns the map field itself rather than a copy, so a caller's changes are seen by every
     * later reader; it is null until onDataLoaded has run.
     */
    public HashMap<String, CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity> getCardHashList() {
        return cardHashList;
    }

    public CardsPastOrFutureDebitTotalEntity getCardsPastOrFutureDebitTotal() {
        return CardsPastOrFutureDebitTotal;
    }

    /**
     * Derives one display date from the first block card only. It takes that card's upcoming debit
     * date, or its past debit date when the upcoming one has no text. Later cards and external
     * cards are never consulted, and neither is whether the first card is canceled. A missing
     * level on the way, including an empty entry list or a null first entry, leaves the date as
     * the empty string.
     */
    public String getDate(){
        String date = "";
        CardsPastOrFutureDebitTotalEntity pastOrFutureDebitTotal = getCardsPastOrFutureDebitTotal();
        if(pastOrFutureDebitTotal != null){
            CardsPastOrFutureDebitTotalEntity.CardsBlockEntity cardsBlock = pastOrFutureDebitTotal.getCardsBlock();
            if(cardsBlock != null){
                List<CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity> entries = cardsBlock.getCardsEntry();
                if(entries != null && entries.size() > 0){
                    CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity entry = entries.get(0);
                    if(entry != null){
                        date = entry.getDateOfUpcomingDebit();
                        // The past date serves only as a fallback, so a card that has both dates
                        // always shows the upcoming one.
                        if(!FormatUtils.hasText(date)){
                                date = entry.getDateOfPastDebit();
                            }

                    }
                }
            }
        }

        // Conversion runs only on text, and a date without text is returned as the empty string.
        // The input is expected as yyyyMMdd, matching getDebitFormat, and the digits are
        // reordered to day, month, year.
        if(FormatUtils.hasText(date)){
            date = DateHelper.convertDate(date, "yyyyMMdd", "dd/MM/yyyy");
        } else {
            date = "";
        }

        return date;
    }

    /**
     * Returns only the external cards still counted as active, using the same null-or-N rule as
     * the block cards; canceled external cards go to getCancelCardList instead. An absent external
     * list gives an empty result.
     */
    public ArrayList<CreditCardsData.CardItem> getExternalCardList() {
        ArrayList<CreditCardsData.CardItem> cardList = new ArrayList<>();
        List<CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean> externalCardsEntries = CardsPastOrFutureDebitTotal.getExternalCardsEntry();
        if(externalCardsEntries != null) {
            for (CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean extCardEntry : externalCardsEntries) {
                if (extCardEntry.getIsCardNotCanceled()) {
                    cardList.add(extCardEntry);
                }
            }
        }
        return cardList;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();

        int index = 0;

        // create card hash list
        cardHashList = new HashMap<>();
        // A new map replaces any earlier one, and the counter starts again at 0, so calling
        // onDataLoaded again renumbers all cards and drops keys from the previous data.
        if (CardsPastOrFutureDebitTotal != null && CardsPastOrFutureDebitTotal.getCardsBlock() != null
                && CardsPastOrFutureDebitTotal.getCardsBlock().getCardsEntry() != null) {
            for (CardsPastOrFutureDebitTotalEntity.CardsBlockEntity.CardsEntryEntity card : CardsPastOrFutureDebitTotal.getCardsBlock().getCardsEntry()) {
                // The id is the counter written as a decimal string, so the fourth block card gets
                // 3.
                card.setCardId("" + (index++));
                // Keyed by card number. A repeated number keeps only the last such card in the
                // map, although every card still received its own id on the line above.
                cardHashList.put(card.getCardNumber(), card);
            }

        }

        // External cards receive ids but are never put in cardHashList, so looking one up there by
        // its number finds no entry unless a block card shares that number.
        if (CardsPastOrFutureDebitTotal != null) {
            List<CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean> externalCardsEntry = CardsPastOrFutureDebitTotal.getExternalCardsEntry();
            if(externalCardsEntry != null) {
                for (CardsPastOrFutureDebitTotalEntity.ExternalCardsEntryBean externalCardsEntryBean : externalCardsEntry) {
                    externalCardsEntryBean.setCardId("" + (index++));
                }
            }
        }

    }

    /**
     * Replacing the root doesn't refresh cardHashList or the card ids; they still describe the old
     * data until onDataLoaded runs again.
     */
    public void setCardsPastOrFutureDebitTotal(CardsPastOrFutureDebitTotalEntity cardsPastOrFutureDebitTotal) {
        CardsPastOrFutureDebitTotal = cardsPastOrFutureDebitTotal;
    }

    /**
     * Every reference field here may be null. The outer class checks CardsBlock and
     * ExternalCardsEntry before iterating them; the account figures are boxed Doubles, so their
     * absence can be kept as null.
     */
    public static class CardsPastOrFutureDebitTotalEntity {
        private Double AccountFrameworkUsed;
        private Double AccountFrameworkNotUsed;
        private CardsBlockEntity CardsBlock;

        private List<IssuerFrameworkEntry> IssuerFrameworkEntry;

        private TotalsBlock TotalsBlock;
        private List<ExternalCardsEntryBean> ExternalCardsEntry;

        private Double AccountCreditFramework;

        /**
         * Returns a primitive, so the boxed field is unboxed and must hold a value when this runs.
         * getAccountFrameworkUsed returns the Double instead and can hand back null.
         */
        public double getAccountCreditFramework() {
            return AccountCreditFramework;
        }

        /**
         * Unboxes like getAccountCreditFramework, so AccountFrameworkNotUsed must be set before
         * this is called.
         */
        public double getAccountFrameworkNotUsed() {
            return AccountFrameworkNotUsed;
        }

        public Double getAccountFrameworkUsed() {
            return AccountFrameworkUsed;
        }

        public CardsBlockEntity getCardsBlock() {
            return CardsBlock;
        }

        public List<ExternalCardsEntryBean> getExternalCardsEntry() {
            return ExternalCardsEntry;
        }

        public List<IssuerFrameworkEntry> getIssuerFrameworkEntry() {
            return IssuerFrameworkEntry;
        }

        public TotalsBlock getTotalsBlock() {
            return TotalsBlock;
        }

        /**
         * Takes a primitive that is boxed on assignment, so this setter can't put null back into
         * the field; the same holds for setAccountFrameworkNotUsed.
         */
        public void setAccountCreditFramework(double accountCreditFramework) {
            AccountCreditFramework = accountCreditFramework;
        }

        public void setAccountFrameworkNotUsed(double accountFrameworkNotUsed) {
            AccountFrameworkNotUsed = accountFrameworkNotUsed;
        }

        public void setAccountFrameworkUsed(Double accountFrameworkUsed) {
            AccountFrameworkUsed = accountFrameworkUsed;
        }

        public void setCardsBlock(CardsBlockEntity cardsBlock) {
            CardsBlock = cardsBlock;
        }

        public void setExternalCardsEntry(List<ExternalCardsEntryBean> externalCardsEntry) {
            ExternalCardsEntry = externalCardsEntry;
        }

        public void setIssuerFrameworkEntry(List<IssuerFrameworkEntry> issuerFrameworkEntry) {
            IssuerFrameworkEntry = issuerFrameworkEntry;
        }

        public void setTotalsBlock(TotalsBlock totalsBlock) {
            TotalsBlock = totalsBlock;
        }

        /**
         * Framework figures for one issuer, next to its code, company name and last-update text.
         * getIssuerFramework and getIssuerFrameworkNotUsed unbox their fields and need them set,
         * while getIssuerFrameworkUsed returns the Double and may return null.
         */
        public static class IssuerFrameworkEntry {
            private String IssuerCode;
            private Double IssuerFrameworkUsed;
            private Double IssuerFrameworkNotUsed;
            private Double IssuerFramework;
            private String IssuingCompanyName;
            private String IssuerLastUpdateDate;

            public String getIssuerCode() {
                return IssuerCode;
            }

            public double getIssuerFramework() {
                return IssuerFramework;
            }

            public double getIssuerFrameworkNotUsed() {
                return IssuerFrameworkNotUsed;
            }

            public Double getIssuerFrameworkUsed() {
                return IssuerFrameworkUsed;
            }

            public String getIssuerLastUpdateDate() {
                return IssuerLastUpdateDate;
            }

            public String getIssuingCompanyName() {
                return IssuingCompanyName;
            }

            public void setIssuerCode(String issuerCode) {
                IssuerCode = issuerCode;
            }

            public void setIssuerFramework(double issuerFramework) {
                IssuerFramework = issuerFramework;
            }

            public void setIssuerFrameworkNotUsed(double issuerFrameworkNotUsed) {
                IssuerFrameworkNotUsed = issuerFrameworkNotUsed;
            }

            public void setIssuerFrameworkUsed(Double issuerFrameworkUsed) {
                IssuerFrameworkUsed = issuerFrameworkUsed;
            }

            public void setIssuerLastUpdateDate(String issuerLastUpdateDate) {
                IssuerLastUpdateDate = issuerLastUpdateDate;
            }

            public void setIssuingCompanyName(String issuingCompanyName) {
                IssuingCompanyName = issuingCompanyName;
            }
        }

        /**
         * Card kept outside the block, exposed through the same CardItem interface as block cards
         * but with fewer fields. Its amounts come only in NIS, a single DebitDate fills the
         * upcoming-debit role, and its type code is fixed. Its cardId is assigned by the outer
         * onDataLoaded after all block cards have been numbered.
         */
        public static class ExternalCardsEntryBean implements CreditCardsData.CardItem, Parcelable {
            private String cardId;
            private String IssuerCode;
            private String IssuerDescription;
            private String IssuerOperatorCode;
            private String IssuerOperatorDescription;
            private String CardNumber;
            private String DebitDate;
            private String OwnerHebFirstName;
            private String OwnerHebLastName;
            private String OwnerEngFirstName;
            private String OwnerEngLastName;
            private String CardOwnerIdentityNumber;
            private String CardUniqueID;
            private String CardOwnerIdentityType;
            private String IsHeldByUser;
            private String CardFamilyCode;
            private String CardFamilyDescription;
            private String DataValidityDate;
            private String NISTotalDebit;
            private String CardName;
            /**
             * Cancel state as text; only null or N count as active, as getIsCardNotCanceled shows.
             */
            private String IsCardCanceled;

            /**
             * Needed as a no-argument constructor because declaring the Parcel constructor removes
             * Java's implicit default one; it leaves every field null.
             */
            public ExternalCardsEntryBean() {
            }

            @Override
            public String getCardFamilyCode() {
                return CardFamilyCode;
            }

            public String getCardFamilyDescription() {
                return CardFamilyDescription;
            }

            @Override
            public String getCardId() {
                return cardId;
            }

            public String getCardName() {
                return CardName;
            }


            /**
             * @return the card name if defined, otherwise 1st-name + last-name.
             */
            @Override
            public String getCardNameOrFamily() {
                // An empty CardName is treated like a missing one, so the owner name is used
                // instead.
                if (CardName != null && !CardName.isEmpty())
                    return CardName;

                // The two parts are joined with one space; a missing part shows as the text null,
                // because string concatenation renders a null reference that way.
                return OwnerHebFirstName + " " + OwnerHebLastName;
            }

            @Override
            public String getCardNumber() {
                return CardNumber;
            }

            public String getCardOwnerIdentityNumber() {
                return CardOwnerIdentityNumber;
            }

            public String getCardOwnerIdentityType() {
                return CardOwnerIdentityType;
            }

            public String getCardUniqueID() {
                return CardUniqueID;
            }

            /**
             * @return the company name, if defined.
             */
            @Override
            public String getCompanyName() {
                // For external cards the company name comes from IssuerDescription;
                // IssuerOperatorDescription plays no part here.
                return IssuerDescription;
            }

            public String getDataValidityDate() {
                return DataValidityDate;
            }

            @Override
            public String getDateOfUpcomingDebit() {
                // DebitDate fills the upcoming-debit slot of CardItem; getDebitDate returns the
                // same field, and there is no separate past debit date.
                return DebitDate;
            }

            public String getDebitDate() {
                return DebitDate;
            }

            public boolean getIsCardNotCanceled() {
                // True for null and for the exact upper-case N only; Y, a lower-case n or an empty
                // string all make this false.
                return IsCardCanceled == null || IsCardCanceled.equals("N");
            }

            public String getIsHeldByUser() {
                return IsHeldByUser;
            }

            public String getIssuerCode() {
                return IssuerCode;
            }

            public String getIssuerDescription() {
                return IssuerDescription;
            }

            @Override
            public String getCardTypeCode() {
                // Fixed marker that separates external cards from block cards, whose type code
                // comes from their own CardTypeCode field.
                return "EXTERNAL_CARD";
            }

            public String getIssuerOperatorCode() {
                return IssuerOperatorCode;
            }

            @Override
            public String getDebitFormat() {
                // Pattern for this card's date strings; the block card class returns the same one,
                // so both kinds of CardItem share one date layout.
                return "yyyyMMdd";
            }

            public String getIssuerOperatorDescription() {
                return IssuerOperatorDescription;
            }

            public String getNISTotalDebit() {
                return NISTotalDebit;
            }

            @Override
            public String getNisAmount() {
                // Same value as getNISTotalDebit, offered under the CardItem name.
                return NISTotalDebit;
            }

            @Override
            public String getDolarAmount() {
                // External cards carry no dollar total, so this returns null every time; callers
                // that read CardItem amounts must also expect null from getEuroAmount here.
                return null;
            }

            @Override
            public String getEuroAmount(){
                return null;
            }

            public String getOwnerEngFirstName() {
                return OwnerEngFirstName;
            }

            public String getOwnerEngLastName() {
                return OwnerEngLastName;
            }

            public String getOwnerHebFirstName() {
                return OwnerHebFirstName;
            }

            public String getOwnerHebLastName() {
                return OwnerHebLastName;
            }

            public void setCardFamilyCode(String cardFamilyCode) {
                CardFamilyCode = cardFamilyCode;
            }

            public void setCardFamilyDescription(String cardFamilyDescription) {
                CardFamilyDescription = cardFamilyDescription;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public void setCardNumber(String cardNumber) {
                CardNumber = cardNumber;
            }

            public void setCardOwnerIdentityNumber(String cardOwnerIdentityNumber) {
                CardOwnerIdentityNumber = cardOwnerIdentityNumber;
            }

            public void setCardOwnerIdentityType(String cardOwnerIdentityType) {
                CardOwnerIdentityType = cardOwnerIdentityType;
            }

            public void setCardUniqueID(String cardUniqueID) {
                CardUniqueID = cardUniqueID;
            }

            public void setDataValidityDate(String dataValidityDate) {
                DataValidityDate = dataValidityDate;
            }

            public void setDebitDate(String debitDate) {
                DebitDate = debitDate;
            }

            public void setIsHeldByUser(String isHeldByUser) {
                IsHeldByUser = isHeldByUser;
            }

            public void setIssuerCode(String issuerCode) {
                IssuerCode = issuerCode;
            }

            public void setIssuerDescription(String issuerDescription) {
                IssuerDescription = issuerDescription;
            }

            public void setIssuerOperatorCode(String issuerOperatorCode) {
                IssuerOperatorCode = issuerOperatorCode;
            }

            public void setIssuerOperatorDescription(String issuerOperatorDescription) {
                IssuerOperatorDescription = issuerOperatorDescription;
            }

            public void setOwnerEngFirstName(String ownerEngFirstName) {
                OwnerEngFirstName = ownerEngFirstName;
            }

            public void setOwnerEngLastName(String ownerEngLastName) {
                OwnerEngLastName = ownerEngLastName;
            }

            public void setOwnerHebFirstName(String ownerHebFirstName) {
                OwnerHebFirstName = ownerHebFirstName;
            }

            public void setOwnerHebLastName(String ownerHebLastName) {
                OwnerHebLastName = ownerHebLastName;
            }

            @Override
            public boolean isHaveSavingPlan(){
                // External cards never report a saving plan, whatever their data holds.
                return false;
            }

            @Override
            public int describeContents() {
                // Nothing written holds a file descriptor, so the Parcelable contents mask is 0.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the strings in a fixed order that the Parcel constructor reads back one
                // by one. Adding, removing or moving a field must be done in both places, or every
                // field after the change is read into the wrong member.
                dest.writeString(this.IssuerCode);
                dest.writeString(this.IssuerDescription);
                dest.writeString(this.IssuerOperatorCode);
                dest.writeString(this.IssuerOperatorDescription);
                dest.writeString(this.CardNumber);
                dest.writeString(this.DebitDate);
                dest.writeString(this.OwnerHebFirstName);
                dest.writeString(this.OwnerHebLastName);
                dest.writeString(this.OwnerEngFirstName);
                dest.writeString(this.OwnerEngLastName);
                dest.writeString(this.CardOwnerIdentityNumber);
                dest.writeString(this.CardUniqueID);
                dest.writeString(this.CardOwnerIdentityType);
                dest.writeString(this.IsHeldByUser);
                dest.writeString(this.CardFamilyCode);
                dest.writeString(this.CardFamilyDescription);
                dest.writeString(this.DataValidityDate);
                dest.writeString(this.NISTotalDebit);
                dest.writeString(this.CardName);
                dest.writeString(this.IsCardCanceled);
            }

            protected ExternalCardsEntryBean(Parcel in) {
                // Reads the fields in exactly the order writeToParcel wrote them.
                this.IssuerCode = in.readString();
                this.IssuerDescription = in.readString();
                this.IssuerOperatorCode = in.readString();
                this.IssuerOperatorDescription = in.readString();
                this.CardNumber = in.readString();
                this.DebitDate = in.readString();
                this.OwnerHebFirstName = in.readString();
                this.OwnerHebLastName = in.readString();
                this.OwnerEngFirstName = in.readString();
                this.OwnerEngLastName = in.readString();
                this.CardOwnerIdentityNumber = in.readString();
                this.CardUniqueID = in.readString();
                this.CardOwnerIdentityType = in.readString();
                this.IsHeldByUser = in.readString();
                this.CardFamilyCode = in.readString();
                this.CardFamilyDescription = in.readString();
                this.DataValidityDate = in.readString();
                this.NISTotalDebit = in.readString();
                this.CardName = in.readString();
                this.IsCardCanceled = in.readString();
            }

            /**
             * Android looks up this public static CREATOR field to rebuild instances from a Parcel
             * and to create typed arrays of them.
             */
            public static final Creator<ExternalCardsEntryBean> CREATOR = new Creator<ExternalCardsEntryBean>() {
                @Override
                public ExternalCardsEntryBean createFromParcel(Parcel source) {
                    return new ExternalCardsEntryBean(source);
                }

                @Override
                public ExternalCardsEntryBean[] newArray(int size) {
                    return new ExternalCardsEntryBean[size];
                }
            };
        }

        /**
         * Estimated total debits kept as strings: one per currency for block cards, an all-cards
         * NIS total and an external-cards NIS total, plus an error flag for external debits. The
         * Double getters parse the text on each call, while the SummaryData getters return the raw
         * strings, and external totals exist only in NIS.
         */
        public static class TotalsBlock implements CreditCardsData.SummaryData{
            private String NISCardEstimatedTotalDebit;
            private String USDCardEstimatedTotalDebit;
            private String EURCardEstimatedTotalDebit;
            private String NISAllCardsEstimatedTotalDebit;
            private String NISExternalCardsEstimatedTotalDebit;
            private String ExternalCardsDebitsErrorFlag;

            /**
             * Parses on every call and returns null instead of throwing when the text is null or
             * not a number. For example, 12.50 gives 12.5 and an empty string gives null, so null
             * means absent or unreadable, never zero.
             */
            public Double getEURCardEstimatedTotalDebitDouble() {
                Double foo = null;
                try {
                    foo = Double.parseDouble(EURCardEstimatedTotalDebit);
                } catch (Throwable e){}

                return foo;
            }

            public boolean getExternalCardsDebitsErrorFlag() {
                boolean foo = false;
                if(ExternalCardsDebitsErrorFlag != null){
                    // Only the exact text True sets the flag; true, TRUE, Y or a null field all
                    // give false.
                    foo = ExternalCardsDebitsErrorFlag.equals("True");
                }

                return foo;
            }

            /**
             * Same parse-or-null rule as the euro getter, applied to the NIS total of all cards
             * together.
             */
            public Double getNISAllCardsEstimatedTotalDebitDouble() {
                Double foo = null;
                try {
                    foo = Double.parseDouble(NISAllCardsEstimatedTotalDebit);
                } catch (Throwable e){}
                return foo;
            }

            /**
             * Parse-or-null for the NIS total of the block cards; getNisAmountBank returns the
             * same value unparsed.
             */
            public Double getNISCardEstimatedTotalDebitDouble() {
                Double foo = null;
                try {
                    foo = Double.parseDouble(NISCardEstimatedTotalDebit);
                } catch (Throwable e){}
                return foo;
            }

            /**
             * Parse-or-null for the dollar total of the block cards, matching the other Double
             * getters.
             */
            public Double getUSDCardEstimatedTotalDebitDouble() {
                Double foo = null;
                try {
                    foo = Double.parseDouble(USDCardEstimatedTotalDebit);
                } catch (Throwable e){}
                return foo;
            }


            @Override
            public String getNisAmountBank() {
                return NISCardEstimatedTotalDebit;
            }

            @Override
            public String getDolarAmountBank() {
                return USDCardEstimatedTotalDebit;
            }

            @Override
            public String getEuroAmountBank() {
                return EURCardEstimatedTotalDebit;
            }

            /**
             * There are no dollar or euro totals for external cards, so this and
             * getEuroAmountExternal return null.
             */
            @Override
            public String getDolarAmountExternal() {
                return null;
            }

            @Override
            public String getNisAmountExternal() {
                return NISExternalCardsEstimatedTotalDebit;
            }

            @Override
            public String getEuroAmountExternal() {
                return null;
            }
        }

        /**
         * Wrapper around the list of block cards; the list may be null, and every reader in the
         * outer class checks for that.
         */
        public static class CardsBlockEntity {
            private List<CardsEntryEntity> CardsEntry;

            public List<CardsEntryEntity> getCardsEntry() {
                return CardsEntry;
            }

            public void setCardsEntry(List<CardsEntryEntity> cardsEntry) {
                CardsEntry = cardsEntry;
            }

            /**
             * A card from the block, with amounts in up to three currencies, its upcoming and past
             * debit dates, issuer details and status flags. Several flags are stored as text and
             * read by boolean getters that compare for an exact value. Amounts are kept as
             * strings, with parsing getters beside them.
             */
            public static class CardsEntryEntity implements Parcelable, CreditCardsData.CardItem{
                private String CardTypeCode;
                private String CardTypeDescription;
                private String CardFamilyCode;
                private String CardFamilyDescription;
                /**
                 * Set by the outer onDataLoaded to this card's position in the block list, written
                 * as text.
                 */
                private String cardId;
                private String CardNumber;
                private String CardFramework;
                private String DebitDate;
                private String CardName;
                private String IsCardCanceled;
                private String DigitalCard;
                private String DalkanInCard;
                private String MafteahSavingPlan;
                private CardClubsBlockEntity CardClubsBlock;
                private String NISTotalDebit;
                private String USDTotalDebit;
                private String EURTotalDebit;
                private String DateOfUpcomingDebit;
                private String DateOfPastDebit;
                private String IssuingCompanyName;
                private String IssuerCode;
                private String ForeignAccountDebitCurrencySymbol;
                private String CardHolderFirstName;
                private String CardHolderLastName;
                private String CardFrameworkExpirationDate;
                private String IssuingCompanyHomePage;
                private String IssuingCompanyRestoreCode;
                private String IsHeldByUser;
                private IssuerURLsBlockBean IssuerURLsBlock;
                private String CardValidityDate;
                private String BankIssueFlag;
                private String IsIssuedByCal;
                private String CardFrameworkUsed;
                private String CardFrameworkNotUsed;
                private String CardStatusCode;
                private String LimitedDebitCardFrame;
                private String LimitedDebitCardUse;


                public String getCardStatusCode() {
                    return CardStatusCode;
                }

                public String getCardTypeDescription() {
                    return CardTypeDescription;
                }

                public void setCardTypeDescription(String cardTypeDescription) {
                    CardTypeDescription = cardTypeDescription;
                }

                public void setCardStatusCode(String cardStatusCode) {
                    CardStatusCode = cardStatusCode;
                }

                public CardClubsBlockEntity getCardClubsBlock() {
                    return CardClubsBlock;
                }

                @Override
                public String getCardFamilyCode() {
                    return CardFamilyCode;
                }

                public String getCardFamilyDescription() {
                    return CardFamilyDescription;
                }

                public String getCardFramework() {
                    return CardFramework;
                }

                public String getCardFrameworkUsed() {
                    return CardFrameworkUsed;
                }

                @Override
                public String getCardId() {
                    return cardId;
                }

                public String getCardName() {
                    // An empty CardName counts as missing, as it does in the other name getters.
                    if(CardName != null && !CardName.isEmpty())
                        return CardName;

                    // The fallback puts the family description directly before the card number
                    // with no separator; a null description shows as the text null in front of the
                    // number.
                    return getCardFamilyDescription() + getCardNumber();
                }

                public String getCardNameForSummery() {
                    // Works like getCardName, except the fallback leaves out the card number and
                    // gives only the family description, which may be null.
                    if(CardName != null && !CardName.isEmpty())
                        return CardName;

                    return getCardFamilyDescription();
                }

                /**
                 * @return the card name if defined, otherwise the family name.
                 */
                @Override
                public String getCardNameOrFamily() {
                    // Gives the same result as getCardNameForSummery for every input, because that
                    // method's fallback also reads CardFamilyDescription.
                    if(CardName != null && !CardName.isEmpty())
                        return CardName;

                    return CardFamilyDescription;
                }

                @Override
                public String getCardNumber() {
                    return CardNumber;
                }

                public String getCardRealName() {
                    // Returns CardName as stored, possibly null or empty, without the fallbacks
                    // the other name getters apply.
                    return CardName;
                }

                @Override
                public String getCardTypeCode() {
                    return CardTypeCode;
                }

                public String getCardValidityDate() {
                    return CardValidityDate;
                }

                /**
                 * @return the company name, if defined.
                 */
                @Override
                public String getCompanyName() {
                    // The company name comes from IssuingCompanyName, the same field that
                    // getIssuingCompanyName returns.
                    return IssuingCompanyName;
                }

                public String getDalkanInCard() {
                    return DalkanInCard;
                }

                public String getDateOfPastDebit() {
                    return DateOfPastDebit;
                }

                @Override
                public String getDateOfUpcomingDebit() {
                    // Only the upcoming date is exposed through CardItem; the outer getDate reads
                    // getDateOfPastDebit itself when this one has no text.
                    return DateOfUpcomingDebit;
                }

                public String getDebitDate() {
                    return DebitDate;
                }

                public boolean getDigitalCard() {
                    // True only for the exact text Y; equals is called on the field, so
                    // DigitalCard must be set.
                    return DigitalCard.equals("Y");
                }

                @Override
                public String getDolarAmount(){
                    return USDTotalDebit;
                }

                public String getEURTotalDebit() {
                    return EURTotalDebit;
                }

                public double getEURTotalDebitDouble() {
                    // Returns 0 rather than null when EURTotalDebit is missing or not numeric, so
                    // 0 stands for both a zero total and an absent one; getNISTotalDebitDouble
                    // returns null in that case.
                    double foo = 0;
                    try {
                        foo = Double.parseDouble(EURTotalDebit);
                    } catch (Throwable e){}
                    return foo;
                }

                @Override
                public String getEuroAmount(){
                    return EURTotalDebit;
                }

                @Override
                public String getDebitFormat(){
                    return "yyyyMMdd";
                }

                public String getForeignAccountDebitCurrencySymbol() {
                    return ForeignAccountDebitCurrencySymbol;
                }

                public boolean getIsCardCanceled() {
                    // True only for the exact text Y, and the field must be set. This isn't the
                    // exact negation of getIsCardNotCanceled: a value such as X makes both false,
                    // and only getIsCardNotCanceled accepts a null field.
                    return IsCardCanceled.equals("Y");
                }

                public boolean getIsCardNotCanceled() {
                    // Null or exactly N counts as active; this is the test that all three list
                    // getters of the outer class use for block cards.
                    return IsCardCanceled == null || IsCardCanceled.equals("N");
                }

                public boolean getIsHeldByUser() {
                    // Returns a boolean for the exact text Y, whereas the external card's getter
                    // returns the raw string; it calls equals on IsHeldByUser, so the field must
                    // be set.
                    return IsHeldByUser.equals("Y");
                }

                public String getIssuerCode() {
                    return IssuerCode;
                }

                public IssuerURLsBlockBean getIssuerURLsBlock() {
                    return IssuerURLsBlock;
                }

                public String getIssuingCompanyHomePage() {
                    return IssuingCompanyHomePage;
                }

                public String getIssuingCompanyName() {
                    return IssuingCompanyName;
                }

                public String getLimitedDebitCardFrame() {
                    return LimitedDebitCardFrame;
                }

                public String getLimitedDebitCardUse() {
                    return LimitedDebitCardUse;
                }

                public String getMafteahSavingPlan() {
                    return MafteahSavingPlan;
                }

                public String getNISTotalDebit() {
                    return NISTotalDebit;
                }

                public Double getNISTotalDebitDouble() {
                    // Follows the parse-or-null rule of the TotalsBlock getters, so null marks a
                    // missing or unreadable NIS total, while the USD and EUR getters in this class
                    // yield 0.
                    Double foo = null;
                    try {
                        foo = Double.parseDouble(NISTotalDebit);
                    } catch (Throwable e){}
                    return foo;
                }

                @Override
                public String getNisAmount(){
                    return NISTotalDebit;
                }

                public String getUSDTotalDebit() {
                    return USDTotalDebit;
                }

                public double getUSDTotalDebitDouble() {
                    // Falls back to 0 on missing or unreadable text, like the euro getter.
                    double foo = 0;
                    try {
                        foo = Double.parseDouble(USDTotalDebit);
                    } catch (Throwable e){}
                    return foo;
                }

                @Override
                public boolean isHaveSavingPlan() {
                    // Only the exact text Y counts as a saving plan; MafteahSavingPlan must be
                    // set, since equals is called on it.
                    return MafteahSavingPlan.equals("Y");
                }

                public void setCardClubsBlock(CardClubsBlockEntity cardClubsBlock) {
                    CardClubsBlock = cardClubsBlock;
                }

                public void setCardFamilyCode(String cardFamilyCode) {
                    CardFamilyCode = cardFamilyCode;
                }

                public void setCardFamilyDescription(String cardFamilyDescription) {
                    CardFamilyDescription = cardFamilyDescription;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }

                public void setCardName(String cardName) {
                    CardName = cardName;
                }

                public void setCardNumber(String cardNumber) {
                    CardNumber = cardNumber;
                }

                public void setCardTypeCode(String cardTypeCode) {
                    CardTypeCode = cardTypeCode;
                }

                public void setDalkanInCard(String dalkanInCard) {
                    DalkanInCard = dalkanInCard;
                }

                public void setDebitDate(String debitDate) {
                    DebitDate = debitDate;
                }

                public void setLimitedDebitCardFrame(String limitedDebitCardFrame) {
                    LimitedDebitCardFrame = limitedDebitCardFrame;
                }

                public void setLimitedDebitCardUse(String limitedDebitCardUse) {
                    LimitedDebitCardUse = limitedDebitCardUse;
                }

                public void setMafteahSavingPlan(String mafteahSavingPlan) {
                    MafteahSavingPlan = mafteahSavingPlan;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes every field in a fixed order, with the two nested blocks placed
                    // inside the sequence as parcelables; the Parcel constructor must read the
                    // same sequence.
                    dest.writeString(this.CardTypeCode);
                    dest.writeString(this.CardTypeDescription);
                    dest.writeString(this.CardFamilyCode);
                    dest.writeString(this.CardFamilyDescription);
                    dest.writeString(this.CardNumber);
                    dest.writeString(this.CardFramework);
                    dest.writeString(this.DebitDate);
                    dest.writeString(this.CardName);
                    dest.writeString(this.IsCardCanceled);
                    dest.writeString(this.DigitalCard);
                    dest.writeString(this.DalkanInCard);
                    dest.writeString(this.MafteahSavingPlan);
                    // The nested block writes itself through its own writeToParcel; a null block
                    // is written as a null marker and comes back as null.
                    dest.writeParcelable(this.CardClubsBlock, flags);
                    dest.writeString(this.NISTotalDebit);
                    dest.writeString(this.USDTotalDebit);
                    dest.writeString(this.EURTotalDebit);
                    dest.writeString(this.DateOfUpcomingDebit);
                    dest.writeString(this.DateOfPastDebit);
                    dest.writeString(this.IssuingCompanyName);
                    dest.writeString(this.IssuerCode);
                    dest.writeString(this.ForeignAccountDebitCurrencySymbol);
                    dest.writeString(this.CardHolderFirstName);
                    dest.writeString(this.CardHolderLastName);
                    dest.writeString(this.CardFrameworkExpirationDate);
                    dest.writeString(this.IssuingCompanyHomePage);
                    dest.writeString(this.IssuingCompanyRestoreCode);
                    dest.writeString(this.IsHeldByUser);
                    dest.writeParcelable(this.IssuerURLsBlock, flags);
                    dest.writeString(this.CardValidityDate);
                    dest.writeString(this.BankIssueFlag);
                    dest.writeString(this.IsIssuedByCal);
                    dest.writeString(this.CardFrameworkUsed);
                    dest.writeString(this.CardStatusCode);
                    dest.writeString(this.LimitedDebitCardFrame);
                    dest.writeString(this.LimitedDebitCardUse);
                }

                protected CardsEntryEntity(Parcel in) {
                    // Reads in the order writeToParcel uses. Each nested parcelable is given its
                    // own class's loader so Android can find that class and its CREATOR.
                    this.CardTypeCode = in.readString();
                    this.CardTypeDescription = in.readString();
                    this.CardFamilyCode = in.readString();
                    this.CardFamilyDescription = in.readString();
                    this.CardNumber = in.readString();
                    this.CardFramework = in.readString();
                    this.DebitDate = in.readString();
                    this.CardName = in.readString();
                    this.IsCardCanceled = in.readString();
                    this.DigitalCard = in.readString();
                    this.DalkanInCard = in.readString();
                    this.MafteahSavingPlan = in.readString();
                    this.CardClubsBlock = in.readParcelable(CardClubsBlockEntity.class.getClassLoader());
                    this.NISTotalDebit = in.readString();
                    this.USDTotalDebit = in.readString();
                    this.EURTotalDebit = in.readString();
                    this.DateOfUpcomingDebit = in.readString();
                    this.DateOfPastDebit = in.readString();
                    this.IssuingCompanyName = in.readString();
                    this.IssuerCode = in.readString();
                    this.ForeignAccountDebitCurrencySymbol = in.readString();
                    this.CardHolderFirstName = in.readString();
                    this.CardHolderLastName = in.readString();
                    this.CardFrameworkExpirationDate = in.readString();
                    this.IssuingCompanyHomePage = in.readString();
                    this.IssuingCompanyRestoreCode = in.readString();
                    this.IsHeldByUser = in.readString();
                    this.IssuerURLsBlock = in.readParcelable(IssuerURLsBlockBean.class.getClassLoader());
                    this.CardValidityDate = in.readString();
                    this.BankIssueFlag = in.readString();
                    this.IsIssuedByCal = in.readString();
                    this.CardFrameworkUsed = in.readString();
                    this.CardStatusCode = in.readString();
                    this.LimitedDebitCardFrame = in.readString();
                    this.LimitedDebitCardUse = in.readString();
                }

                /**
                 * Android looks up this CREATOR field to rebuild a card from a Parcel and to
                 * create typed arrays of cards.
                 */
                public static final Creator<CardsEntryEntity> CREATOR = new Creator<CardsEntryEntity>() {
                    @Override
                    public CardsEntryEntity createFromParcel(Parcel source) {
                        return new CardsEntryEntity(source);
                    }

                    @Override
                    public CardsEntryEntity[] newArray(int size) {
                        return new CardsEntryEntity[size];
                    }
                };

                public static class CardClubsBlockEntity implements Parcelable {
                    /**
                     * Club entries are held as a list of plain Objects, so any element type the
                     * data provides is kept without conversion.
                     */
                    private List<Object> ClubEntry;

                    public List<Object> getClubEntry() {
                        return ClubEntry;
                    }

                    public void setClubEntry(List<Object> clubEntry) {
                        ClubEntry = clubEntry;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                    }

                    protected CardClubsBlockEntity(Parcel in) {
                    }

                    /**
                     * Used by readParcelable in the card's Parcel constructor to rebuild this
                     * block.
                     */
                    public static final Creator<CardClubsBlockEntity> CREATOR = new Creator<CardClubsBlockEntity>() {
                        @Override
                        public CardClubsBlockEntity createFromParcel(Parcel source) {
                            return new CardClubsBlockEntity(source);
                        }

                        @Override
                        public CardClubsBlockEntity[] newArray(int size) {
                            return new CardClubsBlockEntity[size];
                        }
                    };
                }

                /**
                 * Lists the issuer's page links for a card; each entry pairs a page code with a
                 * URL.
                 */
                public static class IssuerURLsBlockBean implements Parcelable {
                    private List<IssuerURLEntry> IssuerURLsEntry;

                    public List<IssuerURLEntry> getIssuerURLsEntry() {
                        return IssuerURLsEntry;
                    }

                    public void setIssuerURLsEntry(List<IssuerURLEntry> issuerURLsEntry) {
                        IssuerURLsEntry = issuerURLsEntry;
                    }

                    /**
                     * Pairs a PageCode with its PageURL; nothing here indexes the list, so finding
                     * a page means scanning the entries for a matching code.
                     */
                    public static class IssuerURLEntry {
                        private String PageCode;
                        private String PageURL;

                        public String getPageCode() {
                            return PageCode;
                        }

                        public String getPageURL() {
                            return PageURL;
                        }

                        public void setPageCode(String pageCode) {
                            PageCode = pageCode;
                        }

                        public void setPageURL(String pageURL) {
                            PageURL = pageURL;
                        }
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                    }

                    protected IssuerURLsBlockBean(Parcel in) {
                    }

                    /**
                     * Used by readParcelable in the card's Parcel constructor, with this class's
                     * loader, to rebuild the link block.
                     */
                    public static final Creator<IssuerURLsBlockBean> CREATOR = new Creator<IssuerURLsBlockBean>() {
                        @Override
                        public IssuerURLsBlockBean createFromParcel(Parcel source) {
                            return new IssuerURLsBlockBean(source);
                        }

                        @Override
                        public IssuerURLsBlockBean[] newArray(int size) {
                            return new IssuerURLsBlockBean[size];
                        }
                    };
                }
            }
        }
    }

}
