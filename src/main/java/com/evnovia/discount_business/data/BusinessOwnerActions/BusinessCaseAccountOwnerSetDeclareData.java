/*
 * Response model holding one nested object with an update date string, as in the JSON comment
 * below, with setters at both levels so it can also be filled by hand. Both levels implement
 * Android's Parcelable. The outer object writes the nested bean with writeParcelable, and the bean
 * writes its one string. The protected Parcel constructors read them back in the same order.
 */
package com.evnovia.discount_business.data.BusinessOwnerActions;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * "BusinessCaseAccountOwnerNewDeclare": {
 * "UpdateDate": "..."
 * }
 */

public class BusinessCaseAccountOwnerSetDeclareData extends BaseResponseData implements Parcelable {

    /**
     * Must keep the exact name CREATOR and stay public static final for Android to rebuild
     * instances from a parcel.
     */
    public static final Creator<BusinessCaseAccountOwnerSetDeclareData> CREATOR = new Creator<BusinessCaseAccountOwnerSetDeclareData>() {
        @Override
        public BusinessCaseAccountOwnerSetDeclareData createFromParcel(Parcel in) {
            return new BusinessCaseAccountOwnerSetDeclareData(in);
        }

        @Override
        public BusinessCaseAccountOwnerSetDeclareData[] newArray(int size) {
            return new BusinessCaseAccountOwnerSetDeclareData[size];
        }
    };

    /**
     * Null until the setter or the Parcel constructor assigns it; a null value is parcelled as a
     * null marker and read back as null.
     */
    private BusinessCaseAccountOwnerNewDeclareBean BusinessCaseAccountOwnerNewDeclare;

    public BusinessCaseAccountOwnerSetDeclareData() {
    }

    public BusinessCaseAccountOwnerNewDeclareBean getBusinessCaseAccountOwnerNewDeclare() {
        return BusinessCaseAccountOwnerNewDeclare;
    }

    public void setBusinessCaseAccountOwnerNewDeclare(BusinessCaseAccountOwnerNewDeclareBean BusinessCaseAccountOwnerNewDeclare) {
        this.BusinessCaseAccountOwnerNewDeclare = BusinessCaseAccountOwnerNewDeclare;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.BusinessCaseAccountOwnerNewDeclare, flags);
    }

    protected BusinessCaseAccountOwnerSetDeclareData(Parcel in) {
        this.BusinessCaseAccountOwnerNewDeclare = in.readParcelable(BusinessCaseAccountOwnerNewDeclareBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Has the same name and field as the nested class in AddAccountOwnerData but is a separate
     * type, so an instance of one cannot be assigned to a field of the other.
     */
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

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The single string is the whole parcelled state; writeString and readString pass null
            // through unchanged.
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
