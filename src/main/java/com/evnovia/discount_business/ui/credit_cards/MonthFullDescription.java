package com.evnovia.discount_business.ui.credit_cards;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.creditCards.CreditCardsPastOrFutureData;
import com.evnovia.discount_business.ui.credit_cards_nabat.CreditCardsData;

import java.util.ArrayList;

/**
 * A month's debit entries together with its totals entry.
 * Implements {@link Parcelable}.
 */
public class MonthFullDescription implements Parcelable {

    /**
     * A simple CREATOR implementation for Parcelable.
     */
    public static final Parcelable.Creator<MonthFullDescription> CREATOR = new Parcelable.Creator<MonthFullDescription>() {
        public MonthFullDescription createFromParcel(Parcel in) {
            return new MonthFullDescription(in);
        }

        public MonthFullDescription[] newArray(int size) {
            return new MonthFullDescription[size];
        }
    };
    /**
     * A list of {@link CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity} items.
     */
    public ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> entries;
    /**
     * {@link CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity} item of totals.
     */
    public CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity totals;
    /**
     * Selection flag; false for a new instance.
     */
    public boolean selected;

    /**
     * Simple constructor.
     * The new instance is being constructed with an already ready list of entries and totals entry.
     *
     * @param entries A list of {@link CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity}
     * @param totals The totals entry.
     */
    public MonthFullDescription(ArrayList<CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity> entries, CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity totals) {
        this.entries = entries;
        this.totals = totals;
        selected = false;
    }

    /**
     * Returns the entries.
     *
     * @return the entry list, as {@link CreditCardsData.CardItem} entries.
     */
    public ArrayList<CreditCardsData.CardItem> getEntries() {
        ArrayList<CreditCardsData.CardItem> items = new ArrayList<>();
        // The returned list is a fresh copy, so adding or removing items in it leaves this
        // instance's entries untouched; the items themselves are shared.
        items.addAll(entries);
        return items;
    }

    /**
     * Every item in newEntries must be a DebitsAndTotalsEntryEntity, or the cast throws
     * ClassCastException. The old list is replaced, not cleared, so copies handed out earlier keep
     * their contents.
     */
    public void setEntries(ArrayList<CreditCardsData.CardItem> newEntries) {
        entries = new ArrayList<>();
        for (CreditCardsData.CardItem entry : newEntries) {
            entries.add((CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity) entry);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is entries, totals, then selected; the parcel constructor reads in exactly
        // this order, and any change must be made in both places.
        dest.writeTypedList(entries);
        dest.writeParcelable(totals, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Restores an instance from a parcel.
     * It is called by the CREATOR initialization method.
     *
     * @param in A {@link Parcel} instance.
     */
    protected MonthFullDescription(Parcel in) {
        // Reads fields in the same order writeToParcel wrote them; reordering either side
        // misaligns the parcel.
        entries = in.createTypedArrayList(CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity.CREATOR);
        totals = in.readParcelable(CreditCardsPastOrFutureData.PastOrFutureDebitsEntity.DebitsAndTotalsEntryBlockEntity.DebitsAndTotalsEntryEntity.class.getClassLoader());
        // selected travels as one byte: 1 for true, 0 for false.
        selected = in.readByte() != 0;
    }
}
