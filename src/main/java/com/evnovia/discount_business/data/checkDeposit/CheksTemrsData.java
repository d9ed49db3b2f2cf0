/*
 * Wraps a list of comment beans as a Parcelable so it can be passed between Android components.
 * The write side emits a byte flag followed by the list, and the read side consumes the flag and
 * then the list in the same order; changing one side without the other breaks unparcelling. Each
 * nested bean carries just one comment string.
 */
package com.evnovia.discount_business.data.checkDeposit;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class CheksTemrsData extends BaseResponseData implements Parcelable {


    private List<ChecksCommentsBean> ChecksComments;

    /**
     * Only the exact value 0x01 creates and fills a new ArrayList; any other first byte yields a
     * null list. The bean's class loader is what lets readList resolve each element's CREATOR.
     */
    protected CheksTemrsData(Parcel in) {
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

        // Writing 0x00 for a null list and 0x01 plus the list otherwise keeps null and empty lists
        // distinct after the round trip.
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
     * Static CREATOR through which Android rebuilds instances; it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CheksTemrsData> CREATOR = new Parcelable.Creator<CheksTemrsData>() {
        @Override
        public CheksTemrsData createFromParcel(Parcel in) {
            return new CheksTemrsData(in);
        }

        @Override
        public CheksTemrsData[] newArray(int size) {
            return new CheksTemrsData[size];
        }
    };

    public static class ChecksCommentsBean implements Parcelable {
        private String Comment;

        /**
         * This is the bean's only declared constructor and it mirrors writeToParcel by reading a
         * single string.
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
