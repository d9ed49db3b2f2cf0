/*
 * Response wrapper whose payload is a nested entity holding a status string and an optional error.
 * The error type meets BaseResponseData's DiscountResponseError contract: its message becomes the
 * message text, and its single code answers the generated, returned and severity codes alike. It
 * can also move between Android components as a Parcelable.
 */
package com.evnovia.discount_business.data.touchId;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

public class PasswordValidateData extends BaseResponseData {

    private PasswordValidateEntity passwordValidate;

    public PasswordValidateEntity getPasswordValidate() {
        return passwordValidate;
    }

    public static class PasswordValidateEntity {

        private ErrorEntity error;
        private String status;

        public ErrorEntity getError() {
            return error;
        }

        public String getStatus() {
            return status;
        }

        public static class ErrorEntity implements BaseResponseData.DiscountResponseError {
            private String type;
            private String message;
            private String code;

            @Override
            public void setMsgText(String msgText) {

            }

            @Override
            public String getMsgText() {
                return message;
            }

            /**
             * The same code value answers all three code getters, so callers can't tell them apart
             * by where they came from.
             */
            @Override
            public String getGeneratedCode() {
                return code;
            }

            @Override
            public String getReturnedCode() {
                return code;
            }

            @Override
            public String getSeverityCode() {
                return code;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order of type, message and code must match the read order in the
                // Parcel constructor below, or values land in the wrong fields.
                dest.writeString(this.type);
                dest.writeString(this.message);
                dest.writeString(this.code);
            }

            public ErrorEntity() {
            }

            protected ErrorEntity(Parcel in) {
                this.type = in.readString();
                this.message = in.readString();
                this.code = in.readString();
            }

            /**
             * Android uses this to rebuild instances from a Parcel; newArray only allocates an
             * empty array of the requested size.
             */
            public static final Parcelable.Creator<ErrorEntity> CREATOR = new Parcelable.Creator<ErrorEntity>() {
                @Override
                public ErrorEntity createFromParcel(Parcel source) {
                    return new ErrorEntity(source);
                }

                @Override
                public ErrorEntity[] newArray(int size) {
                    return new ErrorEntity[size];
                }
            };
        }
    }
}
