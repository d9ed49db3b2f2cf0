/*
 * Represents a future transaction entry on top of TransactionEntryBase, adding a comment and an
 * estimated balance. After data loads, it uses the estimated balance as the post-operation balance
 * and joins three description parts for display. It parcels its two fields after the base fields.
 */
package com.evnovia.discount_business.data.currentAccount;

import android.os.Parcel;
import android.os.Parcelable;

public class FutureTransactionEntrySingle extends TransactionEntryBase {

    private String Comments;
    private String EstimatedBalance;

    public String getComments() {
        return Comments;
    }

    public String getEstimatedBalance() {
        return EstimatedBalance;
    }

    @Override
    public boolean isFuture() {return true;}

    @Override
    public String getItemDateString() {
        // Dates the item by its value date.
        return valueDateString;
    }

    @Override
    public void onDataLoaded() {
        // The base runs first, so the two assignments below replace any values it set; a null part
        // prints as null, e.g. A, null and C give A null C.
        super.onDataLoaded();
        balanceAfterOperationString = getEstimatedBalance();
        OperationDescriptionToDisplay = getOperationDescription1() + " " + getOperationDescription2()+ " "+ getOperationDescription3();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, matching super(in) in the constructor; Comments and then
        // EstimatedBalance must keep this order on both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Comments);
        dest.writeString(this.EstimatedBalance);
    }

    /**
     * The only constructor is private, so other code obtains instances through CREATOR.
     */
    private FutureTransactionEntrySingle(Parcel in) {
        super(in);
        this.Comments = in.readString();
        this.EstimatedBalance = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FutureTransactionEntrySingle> CREATOR = new Parcelable.Creator<FutureTransactionEntrySingle>() {

        @Override
        public FutureTransactionEntrySingle createFromParcel(Parcel source) {
            return new FutureTransactionEntrySingle(source);
        }

        @Override
        public FutureTransactionEntrySingle[] newArray(int size) {
            return new FutureTransactionEntrySingle[size];
        }
    };
}
