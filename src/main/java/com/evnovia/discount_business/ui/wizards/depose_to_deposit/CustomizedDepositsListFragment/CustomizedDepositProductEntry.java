/*
 * Pairs a deposit product with one of its pricing entries, so the chosen combination can be passed
 * between Android components as a Parcelable. Both objects go into the parcel and come out again
 * in the same order. findPricingInfoIndex finds where the held pricing entry sits in the product's
 * own pricing list, matching on period number.
 */
package com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;

import java.util.List;

public class CustomizedDepositProductEntry implements Parcelable {
    private DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity depositProduct;
    private DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfo;

    public CustomizedDepositProductEntry(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity depositProductEntry,
                                         DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity pricingInfoEntry) {
        this.depositProduct = depositProductEntry;
        this.pricingInfo = pricingInfoEntry;
    }

    public DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity getDepositProduct() {
        return depositProduct;
    }

    public DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity getPricingInfo() {
        return pricingInfo;
    }

    /**
     * Returns the position in the product's pricing list of the first entry whose period number
     * equals the held entry's. Periods are compared as parsed integers, not strings: for periods
     * "3", "6", "12" and a held "06", the result is 1. If no entry matches, the result falls back
     * to 0. Both fields must be non-null, and every period number must parse as an integer, or
     * Integer.valueOf throws NumberFormatException.
     */
    public int findPricingInfoIndex() {
        int index = 0;
        List<DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity> pricingInfoEntries = depositProduct.getPricingInfoEntry();
        for (int i = 0; i < pricingInfoEntries.size(); i++) {
            int periodNum = Integer.valueOf(pricingInfoEntries.get(i).getPeriodNum());
            if (Integer.valueOf(pricingInfo.getPeriodNum()) == periodNum) {
                index = i;
                break;
            }
        }
        return index;
    }

    // Parcelable things - begin

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must stay in the same order as the reads in the Parcel constructor;
        // reordering either side would unmarshal each object into the wrong field.
        dest.writeParcelable(this.depositProduct, flags);
        dest.writeParcelable(this.pricingInfo, flags);
    }

    protected CustomizedDepositProductEntry(Parcel in) {
        // Each nested type's class loader is passed so the parcel can instantiate the stored
        // object of that type.
        this.depositProduct = in.readParcelable(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.class.getClassLoader());
        this.pricingInfo = in.readParcelable(DepositProductsDetailsData.ProductsDetailsEntity.DepositProductBlockEntity.DepositProductEntryEntity.PricingInfoBlockEntity.PricingInfoEntryEntity.class.getClassLoader());
    }

    /**
     * The framework uses this to rebuild instances from a parcel; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<CustomizedDepositProductEntry> CREATOR = new Creator<CustomizedDepositProductEntry>() {
        @Override
        public CustomizedDepositProductEntry createFromParcel(Parcel source) {
            return new CustomizedDepositProductEntry(source);
        }

        @Override
        public CustomizedDepositProductEntry[] newArray(int size) {
            return new CustomizedDepositProductEntry[size];
        }
    };
}
