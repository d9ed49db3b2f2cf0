/*
 * Response model that extends BaseResponseData and holds one nested object carrying an update date
 * string, in the shape given in the JSON comment below. Both levels implement Android's
 * Parcelable. The outer writeToParcel writes the nested bean with writeParcelable, and that bean
 * writes its string. The protected Parcel constructors read them back in the same order.
 */
package com.evnovia.discount_business.data.BusinessOwnerActions;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * {
 * "BusinessCaseAccountOwnerNewDeclare": {
 * "UpdateDate": "..."
 * },
 * }
 */

public class AddAccountOwnerData extends BaseResponseData implements Parcelable {

    /**
     * Android finds this field by its exact name CREATOR when unparcelling, so it must stay
     * public, static and final.
     */
    public static final Creator<AddAccountOwnerData> CREATOR = new Creator<AddAccountOwnerData>() {
        @Override
        public AddAccountOwnerData createFromParcel(Parcel in) {
            return new AddAccountOwnerData(in);
        }

        @Override
        public AddAccountOwnerData[] newArray(int size) {
            return new AddAccountOwnerData[size];
        }
    };

    private BusinessCaseAccountOwnerNewDeclareBean BusinessCaseAccountOwnerNewDeclare;

    /**
     * Leaves the nested object null. The class has no setter, so within this code only the Parcel
     * constructor assigns it.
     */
    public AddAccountOwnerData() {
    }

    public BusinessCaseAccountOwnerNewDeclareBean getBusinessCaseAccountOwnerNewDeclare() {
        return BusinessCaseAccountOwnerNewDeclare;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null nested object is written as a null marker, and readParcelable then returns null,
        // so a null survives the round trip.
        dest.writeParcelable(this.BusinessCaseAccountOwnerNewDeclare, flags);
    }

    protected AddAccountOwnerData(Parcel in) {
        // The nested class's own class loader is passed so readParcelable can resolve the class
        // name stored in the parcel.
        this.BusinessCaseAccountOwnerNewDeclare = in.readParcelable(BusinessCaseAccountOwnerNewDeclareBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class BusinessCaseAccountOwnerNewDeclareBean implements Parcelable {

        public static final Creator<BusinessCaseAccountOwnerNewDeclareBean> CREATOR = new Creator<BusinessCaseAccountOwnerNewDeclareBean>() {
            @Override
            public BusinessCaseAccountOwnerNewDeclareBean createFromParcel(Parcel in) {
                return new BusinessCaseAccountOwnerNewDeclareBean(in);
            }

            @Override
            public BusinessCaseAccountOwnerNewDeclareBean[] newArray(int size) {
                return new BusinessCaseAccountOwnerNewDeclareBean[size];
            }
        };

        private String UpdateDate;

        public BusinessCaseAccountOwnerNewDeclareBean() {
        }

        public String getUpdateDate() {
            return UpdateDate;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the date string is parcelled; writeString and readString carry null through
            // unchanged.
            dest.writeString(this.UpdateDate);
        }

        protected BusinessCaseAccountOwnerNewDeclareBean(Parcel in) {
            this.UpdateDate = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
