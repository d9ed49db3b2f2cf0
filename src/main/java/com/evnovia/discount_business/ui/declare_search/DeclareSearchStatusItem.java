/*
 * Carries one status filter option, a code with its display label, and lets it pass through a
 * Parcel, for example in intent extras or saved state.
 */
package com.evnovia.discount_business.ui.declare_search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class which holds the label and code of the status in the status filter of the declarations activity
 */
public class DeclareSearchStatusItem implements Parcelable {

    private String code;
    private String label;

    public DeclareSearchStatusItem(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Reads code then label, the order writeToParcel writes them; changing one order without the
     * other swaps the two fields. CREATOR rebuilds items through this constructor.
     */
    protected DeclareSearchStatusItem(Parcel in) {
        code = in.readString();
        label = in.readString();
    }

    public static final Creator<DeclareSearchStatusItem> CREATOR = new Creator<DeclareSearchStatusItem>() {
        @Override
        public DeclareSearchStatusItem createFromParcel(Parcel in) {
            return new DeclareSearchStatusItem(in);
        }

        @Override
        public DeclareSearchStatusItem[] newArray(int size) {
            return new DeclareSearchStatusItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
    }
}
