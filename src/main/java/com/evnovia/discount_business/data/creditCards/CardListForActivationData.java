/*
 * Holds the list of cards offered for activation and works out per-card values once the response
 * is loaded. The data nests three levels: a wrapper entity, a cards block and a list of card
 * entries, and getCardEntryList reaches through them. onDataLoaded must run before the derived
 * flag, the parsed validity date, isCardValid or the formatted date string are read, because it
 * fills those from the raw strings. Every level is Parcelable, and each writeToParcel keeps the
 * same field order as its Parcel constructor, so the whole tree can be passed between Android
 * components.
 */
package com.evnovia.discount_business.data.creditCards;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unused")
public class CardListForActivationData extends BaseResponseData implements Parcelable {

    /**
     * Validity value that marks a card with no expiry. onDataLoaded skips parsing it, so
     * cardValidityDate stays null and isCardValid reports true.
     */
    static final String DATE_NO_VALIDITY = "999912";

    public static final Parcelable.Creator<CardListForActivationData> CREATOR = new Parcelable.Creator<CardListForActivationData>() {
        @Override
        public CardListForActivationData createFromParcel(Parcel source) {return new CardListForActivationData(source);}

        @Override
        public CardListForActivationData[] newArray(int size) {return new CardListForActivationData[size];}
    };

    private CardListForActivationEntity CardListForActivation;

    /**
     * Reads back the single value that writeToParcel wrote. readValue needs the entity's class
     * loader to rebuild the nested type.
     */
    protected CardListForActivationData(Parcel in) {
        CardListForActivation = (CardListForActivationEntity)in.readValue(CardListForActivationEntity.class.getClassLoader());
    }

    /**
     * Returns an empty list when the wrapper or the block is missing. A null CardEntry inside a
     * present block is passed through as null, so callers still need a null check.
     */
    public List<CardListForActivationEntity.CardsBlockEntity.CardEntryEntity> getCardEntryList(){
        if (CardListForActivation != null && CardListForActivation.CardsBlock != null){
            return CardListForActivation.CardsBlock.CardEntry;
        }
        return new ArrayList<>();
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // This check covers a cards block whose CardEntry is null. That is the one case
        // getCardEntryList does not replace with an empty list.
        if (getCardEntryList() != null){
            for (CardListForActivationEntity.CardsBlockEntity.CardEntryEntity entryEntity : getCardEntryList()){
                // Derives each card's type flag and parsed date. Entries rebuilt from a parcel
                // already carry both values.
                entryEntity.onDataLoaded();
            }
        }
    }

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {dest.writeValue(this.CardListForActivation);}

    public static class CardListForActivationEntity implements Parcelable {
        public static final Creator<CardListForActivationEntity> CREATOR = new Creator<CardListForActivationEntity>() {
            @Override
            public CardListForActivationEntity createFromParcel(Parcel source) {return new CardListForActivationEntity(source);}

            @Override
            public CardListForActivationEntity[] newArray(int size) {return new CardListForActivationEntity[size];}
        };

        private CardsBlockEntity CardsBlock;

        protected CardListForActivationEntity(Parcel in) {
            CardsBlock = (CardsBlockEntity)in.readValue(CardsBlockEntity.class.getClassLoader());
        }

        @Override
        public int describeContents() {return 0;}

        @Override
        public void writeToParcel(Parcel dest, int flags) {dest.writeValue(this.CardsBlock);}

        public static class CardsBlockEntity implements Parcelable {
            public static final Creator<CardsBlockEntity> CREATOR = new Creator<CardsBlockEntity>() {
                @Override
                public CardsBlockEntity createFromParcel(Parcel source) {return new CardsBlockEntity(source);}

                @Override
                public CardsBlockEntity[] newArray(int size) {return new CardsBlockEntity[size];}
            };

            private List<CardEntryEntity> CardEntry;

            protected CardsBlockEntity(Parcel in) {
                // A leading presence byte tells a null list (0x00) apart from an empty one (0x01
                // followed by zero items). The order must match writeToParcel.
                if (in.readByte() == 0x01) {
                    CardEntry = new ArrayList<>();
                    in.readList(CardEntry, CardEntryEntity.class.getClassLoader());
                } else {
                    CardEntry = null;
                }
            }

            @Override
            public int describeContents() {return 0;}

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                if (CardEntry == null) {
                    dest.writeByte((byte)(0x00));
                } else {
                    dest.writeByte((byte)(0x01));
                    dest.writeList(CardEntry);
                }
            }

            public static class CardEntryEntity implements Parcelable {
                public static final Creator<CardEntryEntity> CREATOR = new Creator<CardEntryEntity>() {
                    @Override
                    public CardEntryEntity createFromParcel(Parcel source) {return new CardEntryEntity(source);}

                    @Override
                    public CardEntryEntity[] newArray(int size) {return new CardEntryEntity[size];}
                };

                private String CardFamilyCode;
                private String CardFamilyDescription;
                private String CardNumber;
                private String CardTypeCode;
                private String CardTypeDescription;
                /**
                 * Raw six-digit year-and-month text in yyyyMM form. onDataLoaded parses it into
                 * cardValidityDate, and getCardValidityDateAsIsString returns it unchanged.
                 */
                private String CardValidityDate;
                private String IsDalkanInCard;
                private String MafteahSavingPlan;

                /**
                 * Derived fields, set by onDataLoaded or restored from a parcel. They stay false
                 * and null until one of those runs.
                 */
                private boolean isCardTypeCode2Go;
                private Date cardValidityDate;

                private String CardName;
                private boolean isChosen;

                public String getCardFamilyCode() {return CardFamilyCode;}

                public String getCardFamilyDescription() {return CardFamilyDescription;}

                public String getCardName() {return CardName;}

                public String getCardNumber() {return CardNumber;}

                public String getCardTypeCode() {return CardTypeCode;}

                public String getCardTypeDescription() {return CardTypeDescription;}

                public Date getCardValidityDate() {return cardValidityDate;}

                public String getCardValidityDateAsIsString() {return CardValidityDate;}

                /**
                 * The source pattern has no day, so the parsed date is always the first of its
                 * month and the result always ends in "01". Returns null when no date was parsed.
                 */
                public String getCardValidityDateString() {
                    return cardValidityDate != null ?
                                   new SimpleDateFormat("yyyyMMdd").format(cardValidityDate) : null;
                }

                public String getIsDalkanInCard() {return IsDalkanInCard;}

                public String getMafteahSavingPlan() {return MafteahSavingPlan;}

                public boolean isCardTypeCode2Go() {return isCardTypeCode2Go;}

                /**
                 * A yyyyMM value parses to midnight on the first of that month, and adding one
                 * month moves it to the first of the next month. A May value therefore keeps the
                 * card valid until 1 June 00:00, which covers the whole of May. A card with no
                 * parsed date (missing, "999912" or unparseable) counts as valid.
                 */
                public boolean isCardValid() {
                    boolean isValid = true;
                    if (cardValidityDate != null) {
                        Calendar validityDate = Calendar.getInstance(Locale.forLanguageTag("he"));

                        validityDate.setTime(getCardValidityDate());
                        validityDate.add(Calendar.MONTH, 1);

                        long currentTime = System.currentTimeMillis();
                        isValid = currentTime < validityDate.getTimeInMillis(); // Not passed.
                    }
                    return isValid;
                }

                public boolean isChosen() {return isChosen;}

                public void setChosen(boolean chosen) {isChosen = chosen;}

                void onDataLoaded (){
                    // "PC" is the only type code that sets the flag. A null CardTypeCode gives
                    // false, because equals is called on the literal.
                    isCardTypeCode2Go = "PC".equals(CardTypeCode);

                    // & binds tighter than &&, so a null string ends the check before isEmpty or
                    // equals runs. Empty text and the no-validity marker both leave
                    // cardValidityDate null.
                    if (CardValidityDate != null && !CardValidityDate.isEmpty()
                            & !DATE_NO_VALIDITY.equals(CardValidityDate)){
                        try {
                            // A string that does not parse is ignored and leaves cardValidityDate
                            // unchanged, which is null after a fresh load.
                            SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
                            cardValidityDate = format.parse(CardValidityDate);
                        } catch (ParseException ignored) {}
                    }
                }

                /**
                 * Reads the fields in exactly the order writeToParcel writes them. Reordering
                 * either method shifts every later value.
                 */
                protected CardEntryEntity(Parcel in) {
                    isChosen = in.readByte() != 0;
                    CardTypeCode = in.readString();
                    CardTypeDescription = in.readString();
                    CardFamilyCode = in.readString();
                    CardFamilyDescription = in.readString();
                    CardNumber = in.readString();
                    CardValidityDate = in.readString();
                    IsDalkanInCard = in.readString();
                    MafteahSavingPlan = in.readString();
                    isCardTypeCode2Go = in.readByte() != 0;
                    long tmpCardValidityDate = in.readLong();
                    // -1 is the marker that writeToParcel uses for a null date.
                    cardValidityDate = tmpCardValidityDate != -1 ? new Date(tmpCardValidityDate) : null;
                    CardName = in.readString();
                }

                @Override
                public int describeContents() {return 0;}

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // isChosen is part of the parcel, so a selection set through setChosen
                    // survives the round trip.
                    dest.writeByte((byte)(isChosen ? 0x01 : 0x00));
                    dest.writeString(this.CardTypeCode);
                    dest.writeString(this.CardTypeDescription);
                    dest.writeString(this.CardFamilyCode);
                    dest.writeString(this.CardFamilyDescription);
                    dest.writeString(this.CardNumber);
                    dest.writeString(this.CardValidityDate);
                    dest.writeString(this.IsDalkanInCard);
                    dest.writeString(this.MafteahSavingPlan);
                    dest.writeByte((byte)(isCardTypeCode2Go ? 0x01 : 0x00));
                    dest.writeLong(cardValidityDate != null ? cardValidityDate.getTime() : -1);
                    dest.writeString(CardName);
                }
            }
        }
    }
}
