/*
 * Holds a list of comment beans and carries it between Android components as a Parcelable.
 * writeToParcel writes a presence byte and then the list, and the Parcel constructor reads them
 * back in that same order, so the two must change together. Each bean writes and reads its single
 * comment string the same way.
 */
package com.evnovia.discount_business.data.checkDeposit;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class CheksInfoData extends BaseResponseData implements Parcelable {


    private List<ChecksCommentsBean> ChecksComments;

    /**
     * A first byte of 0x01 means a list follows; any other value leaves the list null. readList
     * needs the bean's class loader to find its CREATOR when it rebuilds each element.
     */
    protected CheksInfoData(Parcel in) {
        if (in.readByte() == 0x01) {
            ChecksComments = new ArrayList<ChecksCommentsBean>();
            in.readList(ChecksComments, ChecksCommentsBean.class.getClassLoader());
        } else {
            ChecksComments = null;
        }
    }


    public List<ChecksCommentsBean> getChecksComments() {
        return ChecksComments;
    }

    public void setChecksComments(List<ChecksCommentsBean> ChecksComments) {
        this.ChecksComments = ChecksComments;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The marker byte lets a null list come back as null, while a present list, even an empty
        // one, comes back as a list.
        if (ChecksComments == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(ChecksComments);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, which goes through the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<CheksInfoData> CREATOR = new Parcelable.Creator<CheksInfoData>() {
        @Override
        public CheksInfoData createFromParcel(Parcel in) {
            return new CheksInfoData(in);
        }

        @Override
        public CheksInfoData[] newArray(int size) {
            return new CheksInfoData[size];
        }
    };

    public static class ChecksCommentsBean implements Parcelable {
        private String Comment;

        /**
         * The only declared constructor; it reads the one string that writeToParcel writes.
         */
        protected ChecksCommentsBean(Parcel in) {
            this.Comment = in.readString();
        }


        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Comment);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ChecksCommentsBean> CREATOR = new Parcelable.Creator<ChecksCommentsBean>() {
            @Override
            public ChecksCommentsBean createFromParcel(Parcel in) {
                return new ChecksCommentsBean(in);
            }

            @Override
            public ChecksCommentsBean[] newArray(int size) {
                return new ChecksCommentsBean[size];
            }
        };
    }
}
