/*
 * Carries a transfer's title and date as a Parcelable, so a list of them can be put into a Bundle
 * and rebuilt from it.
 */
package com.evnovia.discount_business.ui.wizards.multiple_transfer.load_last_transfers;

import android.os.Parcel;
import android.os.Parcelable;

public class LoadLastTransfersItemInfo implements Parcelable {

    private String title;
    private String date;

    public LoadLastTransfersItemInfo(String title, String date) {
        this.title = title;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title is written before the date, and the Parcel constructor reads them in the same
        // order. Both have to change together.
        dest.writeString(this.title);
        dest.writeString(this.date);
    }
    
    protected LoadLastTransfersItemInfo(Parcel in) {
        this.title = in.readString();
        this.date = in.readString();
    }

    /**
     * The framework uses this to rebuild items, for example when getParcelableArrayList reads the
     * list from the arguments.
     */
    public static final Creator<LoadLastTransfersItemInfo> CREATOR = new Creator<LoadLastTransfersItemInfo>() {
        @Override
        public LoadLastTransfersItemInfo createFromParcel(Parcel source) {
            return new LoadLastTransfersItemInfo(source);
        }

        @Override
        public LoadLastTransfersItemInfo[] newArray(int size) {
            return new LoadLastTransfersItemInfo[size];
        }
    };
}
