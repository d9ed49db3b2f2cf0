/*
 * Response model with no fields of its own, extending BaseResponseData. It implements Android's
 * Parcelable with an empty write and an empty read.
 */
package com.evnovia.discount_business.data.BusinessOwnerActions;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

public class DeleteOwnerData extends BaseResponseData implements Parcelable {

    public static final Creator<DeleteOwnerData> CREATOR = new Creator<DeleteOwnerData>() {
        @Override
        public DeleteOwnerData createFromParcel(Parcel in) {
            return new DeleteOwnerData(in);
        }

        @Override
        public DeleteOwnerData[] newArray(int size) {
            return new DeleteOwnerData[size];
        }
    };

    public DeleteOwnerData() {
    }


    /**
     * Writes nothing, which matches the Parcel constructor reading nothing. Any field added must
     * be written here and read there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected DeleteOwnerData(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
