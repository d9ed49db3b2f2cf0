/*
 * Parcelable holder for one key field name and value pair, so the pair can be written to a Parcel
 * and rebuilt from it. The Parcel constructor and writeToParcel must read and write the two
 * strings in the same order.
 */
package com.evnovia.discount_business.network.requests.workflow;

import android.os.Parcel;
import android.os.Parcelable;

public class WizardSimulation implements Parcelable {

    private String KeyFieldName;
    private String KeyFieldValue;


    /**
     * Android reads this static CREATOR to rebuild instances from a Parcel; newArray creates typed
     * arrays of the requested size.
     */
    public static final Creator<WizardSimulation> CREATOR = new Creator<WizardSimulation>() {
        @Override
        public WizardSimulation createFromParcel(Parcel in) {
            return new WizardSimulation(in);
        }

        @Override
        public WizardSimulation[] newArray(int size) {
            return new WizardSimulation[size];
        }
    };

    public WizardSimulation(String keyFieldName, String keyFieldValue) {
        this.KeyFieldName = keyFieldName;
        KeyFieldValue = keyFieldValue;
    }

    public String getKeyFieldName() {
        return KeyFieldName;
    }

    public String getKeyFieldValue() {
        return KeyFieldValue;
    }

    public void setKeyFieldName(String keyFieldName) {
        KeyFieldName = keyFieldName;
    }

    public void setKeyFieldValue(String keyFieldValue) {
        KeyFieldValue = keyFieldValue;
    }

    /**
     * Reads in the order writeToParcel wrote, so swapping these lines would exchange name and
     * value. A null written with writeString reads back as null.
     */
    protected WizardSimulation(Parcel in) {
        KeyFieldName = in.readString();
        KeyFieldValue = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(KeyFieldName);
        dest.writeString(KeyFieldValue);
    }
}
