/*
 * Login response holding one LoginBean with four string fields: Status, SMEMode, RetailMode and
 * MI6. Both the outer object and the bean implement Parcelable, so a parsed login result can be
 * passed between Android components. The outer object writes only its LoginBean, nested through
 * writeParcelable. The bean writes its four strings in a fixed order that its Parcel constructor
 * reads back.
 */
package com.evnovia.discount_business.data.session;

import android.os.Parcel;

import com.evnovia.discount_business.data.BaseResponseData;

public class LoginRequestData extends BaseResponseData implements android.os.Parcelable
{
    /**
     * Plain holder for the login fields. Every getter returns the raw string without any
     * conversion.
     */
    public static class LoginBean implements android.os.Parcelable
    {
        private String Status;
        private String SMEMode;
        private String RetailMode;
        private String MI6;

        public String getMI6() {
            return MI6;
        }

        public String getRetailMode() {
            return RetailMode;
        }

        public String getSMEMode() {
            return SMEMode;
        }

        public String getStatus() {
            return Status;
        }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here (Status, SMEMode, RetailMode, MI6) must stay identical to the
            // read order in the Parcel constructor below. Strings are read back by position, not
            // by name.
            dest.writeString(this.Status);
            dest.writeString(this.SMEMode);
            dest.writeString(this.RetailMode);
            dest.writeString(this.MI6);
        }

        protected LoginBean(Parcel in) {
            this.Status = in.readString();
            this.SMEMode = in.readString();
            this.RetailMode = in.readString();
            this.MI6 = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild a LoginBean from a Parcel. It must
         * be public, static and named CREATOR.
         */
        public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
            @Override
            public LoginBean createFromParcel(Parcel source) {
                return new LoginBean(source);
            }

            @Override
            public LoginBean[] newArray(int size) {
                return new LoginBean[size];
            }
        };
    }

    private LoginBean Login;

    public LoginBean getLogin() {
        return Login;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the Login bean is written, so nothing else held by this object goes into the
        // parcel. writeParcelable also records the bean's class, so the reader can recreate it.
        dest.writeParcelable(this.Login, flags);
    }

    protected LoginRequestData(Parcel in) {
        // The LoginBean class loader is passed so that readParcelable can resolve the nested
        // bean's class and its CREATOR.
        this.Login = in.readParcelable(LoginBean.class.getClassLoader());
    }

    public static final Creator<LoginRequestData> CREATOR = new Creator<LoginRequestData>() {
        @Override
        public LoginRequestData createFromParcel(Parcel source) {
            return new LoginRequestData(source);
        }

        @Override
        public LoginRequestData[] newArray(int size) {
            return new LoginRequestData[size];
        }
    };
}
