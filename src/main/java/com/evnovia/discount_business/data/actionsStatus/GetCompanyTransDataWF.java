/*
 * Holds a parsed company-transaction-requests response as three nested wrappers around a list of
 * entries, and lets the whole tree travel through an Android Parcel. The root and the WF bean each
 * hold one child, written with writeValue and read back with readValue. The block bean writes a
 * presence byte before its list so that a null list stays null after the round trip. Each entry
 * writes its fields in a fixed order that its Parcel constructor reads back in the same order.
 * Entries also implement ActionStatusTransDataInterface, turning raw fields into dates, names,
 * yes/no flags and, given a Context for string resources, status and error texts.
 */
package com.evnovia.discount_business.data.actionsStatus;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.actions_status.ActionStatusTransDataInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Root object. Its only parceled state is the WF wrapper: writeToParcel writes nothing that
 * BaseResponseData holds.
 */
public class GetCompanyTransDataWF extends BaseResponseData implements Parcelable {

    private GetCompanyTransRequestsWFBean GetCompanyTransRequestsWF;

    /**
     * Reads back what writeToParcel wrote. readValue returns the next tagged value, cast here to
     * the WF bean. The bean's class loader is passed so the nested Parcelable class can be found,
     * and a child written as null comes back as null.
     */
    protected GetCompanyTransDataWF(Parcel in) {
        GetCompanyTransRequestsWF = (GetCompanyTransRequestsWFBean) in.readValue(GetCompanyTransRequestsWFBean.class.getClassLoader());
    }

    public GetCompanyTransRequestsWFBean getGetCompanyTransRequestsWF() {
        return GetCompanyTransRequestsWF;
    }

    public void setGetCompanyTransRequestsWF(GetCompanyTransRequestsWFBean GetCompanyTransRequestsWF) {
        this.GetCompanyTransRequestsWF = GetCompanyTransRequestsWF;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag and the child's class name ahead of its data, which is what
        // lets readValue rebuild it; the flags argument is not passed on.
        dest.writeValue(GetCompanyTransRequestsWF);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so the contents mask is 0.
        return 0;
    }

    /**
     * The Android runtime recreates instances through this field, which must be public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<GetCompanyTransDataWF> CREATOR = new Parcelable.Creator<GetCompanyTransDataWF>() {
        @Override
        public GetCompanyTransDataWF createFromParcel(Parcel source) {
            return new GetCompanyTransDataWF(source);
        }

        @Override
        public GetCompanyTransDataWF[] newArray(int size) {
            return new GetCompanyTransDataWF[size];
        }
    };

    /**
     * Middle wrapper holding the block of entries. It parcels its single child the same way the
     * root does, through writeValue and readValue.
     */
    public static class GetCompanyTransRequestsWFBean implements Parcelable {
        private GetCompanyTransRequestsBlockBean GetCompanyTransRequestsBlock;

        /**
         * Same readValue pattern as the root constructor, one level down; a null block is restored
         * as null.
         */
        protected GetCompanyTransRequestsWFBean(Parcel in) {
            GetCompanyTransRequestsBlock = (GetCompanyTransRequestsBlockBean) in.readValue(GetCompanyTransRequestsBlockBean.class.getClassLoader());
        }

        public GetCompanyTransRequestsBlockBean getGetCompanyTransRequestsBlock() {
            return GetCompanyTransRequestsBlock;
        }

        public void setGetCompanyTransRequestsBlock(GetCompanyTransRequestsBlockBean GetCompanyTransRequestsBlock) {
            this.GetCompanyTransRequestsBlock = GetCompanyTransRequestsBlock;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(GetCompanyTransRequestsBlock);
        }

        public static final Parcelable.Creator<GetCompanyTransRequestsWFBean> CREATOR = new Parcelable.Creator<GetCompanyTransRequestsWFBean>() {
            @Override
            public GetCompanyTransRequestsWFBean createFromParcel(Parcel source) {
                return new GetCompanyTransRequestsWFBean(source);
            }

            @Override
            public GetCompanyTransRequestsWFBean[] newArray(int size) {
                return new GetCompanyTransRequestsWFBean[size];
            }
        };

        /**
         * Holds the entry list. A leading byte records whether the list exists: 0x01 followed by
         * the list, or 0x00 alone. Because of this byte, a null list stays null after unparceling,
         * and a present list, even an empty one, becomes a new ArrayList.
         */
        public static class GetCompanyTransRequestsBlockBean implements Parcelable {
            private List<GetCompanyTransRequestsEntryBean> GetCompanyTransRequestsEntry;

            protected GetCompanyTransRequestsBlockBean(Parcel in) {
                // Any byte other than 0x01 is treated as an absent list.
                if (in.readByte() == 0x01) {
                    GetCompanyTransRequestsEntry = new ArrayList<>();
                    // readList appends into the list it is given, so the list must be created
                    // first. The entry class loader lets each element be rebuilt through its
                    // CREATOR.
                    in.readList(GetCompanyTransRequestsEntry, GetCompanyTransRequestsEntryBean.class.getClassLoader());
                } else {
                    GetCompanyTransRequestsEntry = null;
                }
            }

            public List<GetCompanyTransRequestsEntryBean> getGetCompanyTransRequestsEntry() {
                return GetCompanyTransRequestsEntry;
            }

            public void setGetCompanyTransRequestsEntry(List<GetCompanyTransRequestsEntryBean> GetCompanyTransRequestsEntry) {
                this.GetCompanyTransRequestsEntry = GetCompanyTransRequestsEntry;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The presence byte must come before the list, in the same order the constructor
                // reads them.
                if (GetCompanyTransRequestsEntry == null) {
                    dest.writeByte((byte) (0x00));
                } else {
                    dest.writeByte((byte) (0x01));
                    dest.writeList(GetCompanyTransRequestsEntry);
                }
            }

            public static final Parcelable.Creator<GetCompanyTransRequestsBlockBean> CREATOR = new Parcelable.Creator<GetCompanyTransRequestsBlockBean>() {
                @Override
                public GetCompanyTransRequestsBlockBean createFromParcel(Parcel source) {
                    return new GetCompanyTransRequestsBlockBean(source);
                }

                @Override
                public GetCompanyTransRequestsBlockBean[] newArray(int size) {
                    return new GetCompanyTransRequestsBlockBean[size];
                }
            };

            /**
             * One transaction request. Raw response fields are exposed under the names
             * ActionStatusTransDataInterface expects, and several interface methods just forward
             * to the plain getters further down.
             */
            public static class GetCompanyTransRequestsEntryBean implements ActionStatusTransDataInterface, Parcelable {
                /**
                 * Type value that marks an entry as sent to a clerk; getStatusText and
                 * isBankApprove both compare Type against it.
                 */
                private static final String BLOCK_APPROVE = "SentToClerk";
                private int TransRequestID;
                private String TransRequestType;
                private String StatusAction;
                private double Amount;
                private String BusinessDay;
                private String TransFutureDate;
                private String TransFutureFlag;
                private String FirstName;
                private String LastName;
                private String CreatorType;
                private int CreatorId;
                private String TransRequestRemarks;
                private String ReferenceNum;
                /**
                 * Within this class, this field, OpenBankPaymentFlag, lastDueForApproval,
                 * CompanyIdentityNumber and CompanyNameHebrew are assigned only by the Parcel
                 * constructor.
                 */
                private int DebitAccountNumber;
                private String Type;
                private String OpenBankPaymentFlag;
                private String lastDueForApproval;
                private String FlgWereSignaturesModifIed;
                private String CompanyIdentityNumber;
                private String CompanyNameHebrew;

                /**
                 * No-argument constructor; every field keeps its Java default (0, 0.0 or null)
                 * until it is set.
                 */
                public GetCompanyTransRequestsEntryBean() {
                }

                public void setTransRequestID(int TransRequestID) {
                    this.TransRequestID = TransRequestID;
                }

                public void setTransRequestType(String TransRequestType) {
                    this.TransRequestType = TransRequestType;
                }

                public void setStatusAction(String StatusAction) {
                    this.StatusAction = StatusAction;
                }

                /**
                 * Widens the int into the double field, so setAmount(150) stores 150.0; fractional
                 * amounts cannot be set through this method.
                 */
                public void setAmount(int Amount) {
                    this.Amount = Amount;
                }

                public void setBusinessDay(String BusinessDay) {
                    this.BusinessDay = BusinessDay;
                }

                public void setTransFutureDate(String TransFutureDate) {
                    this.TransFutureDate = TransFutureDate;
                }

                public void setTransFutureFlag(String TransFutureFlag) {
                    this.TransFutureFlag = TransFutureFlag;
                }

                public void setFirstName(String FirstName) {
                    this.FirstName = FirstName;
                }

                public void setLastName(String LastName) {
                    this.LastName = LastName;
                }

                public void setCreatorType(String CreatorType) {
                    this.CreatorType = CreatorType;
                }

                public void setCreatorId(int CreatorId) {
                    this.CreatorId = CreatorId;
                }

                public void setTransRequestRemarks(String TransRequestRemarks) {
                    this.TransRequestRemarks = TransRequestRemarks;
                }

                public void setReferenceNum(String ReferenceNum) {
                    this.ReferenceNum = ReferenceNum;
                }

                public void setType(String Type) {
                    this.Type = Type;
                }

                public void setFlgWereSignaturesModifIed(String FlgWereSignaturesModifIed) {
                    this.FlgWereSignaturesModifIed = FlgWereSignaturesModifIed;
                }

                @Override
                public String getBusinessDayString() {
                    return getBusinessDay();
                }

                @Override
                public String getStatusText(Context context) {
                    // The constant is on the left, so a null Type gives null instead of throwing.
                    // Only the clerk state has a status text: Type "SentToClerk" gives the
                    // sent_to_clerk string, while "FAILED" gives null.
                    if (BLOCK_APPROVE.equals(Type))
                        return context.getString(R.string.sent_to_clerk);
                    else
                        return null;
                }

                @Override
                public String getErrorText(Context context) {
                    // Two Type values map to error texts: "FAILED" to trans_fail and
                    // "RejectedByClerk" to trans_rejected. Any other value, including null and
                    // "SentToClerk", gives null, so an entry has at most one of a status text and
                    // an error text.
                    if ("FAILED".equals(Type))
                        return context.getString(R.string.trans_fail);
                    else if ("RejectedByClerk".equals(Type))
                        return context.getString(R.string.trans_rejected);
                    else
                        return null;

                }

                /**
                 * Returns the numeric ID; getID returns the same number as text.
                 */
                public int getRequestID() {
                    return getTransRequestID();
                }

                @Override
                public String getCompanyIdentityNumber() {
                    return CompanyIdentityNumber;
                }

                @Override
                public String getCompanyNameHebrew() {
                    return CompanyNameHebrew;
                }

                @Override
                public String getDate() {
                    // Shows the business day, the same value getBusinessDayString returns;
                    // TransFutureDate is not used here.
                    return getBusinessDay();
                }

                @Override
                public String getName() {
                    // Joins the two names with one space and no null check. String concatenation
                    // turns a missing part into the text "null", so FirstName "A" with LastName
                    // unset gives "A null".
                    return getFirstName() + " " + getLastName();
                }

                @Override
                public boolean isBankApprove() {
                    // True exactly when getStatusText returns a non-null text.
                    return BLOCK_APPROVE.equals(Type);
                }

                @Override
                public boolean isCashWithdraw() {
                    // Calls equals on the field itself, so TransRequestType must be set before
                    // this is used. A null value throws NullPointerException rather than returning
                    // false.
                    return getTransRequestType().equals("PERSONAL_MONEY_ORDER");
                }

                @Override
                public boolean isOpenBank() {
                    // Only an exact "Y" counts; "y", "N" and null all give false.
                    return "Y".equals(OpenBankPaymentFlag);
                }

                @Override
                public String getTransFutureFlag() {
                    // The interface name maps to getFutureFlag; both return TransFutureFlag.
                    return getFutureFlag();
                }

                @Override
                public String getTransFutureDate() {
                    // The interface name maps to getFutureDate; both return TransFutureDate.
                    return getFutureDate();
                }

                public int getTransRequestID() {
                    return TransRequestID;
                }

                public String getTransRequestType() {
                    return TransRequestType;
                }

                public String getStatusAction() {
                    return StatusAction;
                }

                public double getAmount() {
                    return Amount;
                }

                public String getBusinessDay() {
                    return BusinessDay;
                }

                public String getFutureDate() {
                    return TransFutureDate;
                }

                public String getFutureFlag() {
                    return TransFutureFlag;
                }

                public String getFirstName() {
                    return FirstName;
                }

                public String getLastName() {
                    return LastName;
                }

                public String getCreatorType() {
                    return CreatorType;
                }

                public int getCreatorId() {
                    return CreatorId;
                }

                public String getTransRequestRemarks() {
                    return TransRequestRemarks;
                }

                public String getReferenceNum() {
                    return ReferenceNum;
                }

                /**
                 * Returns the Type field. getIDApprover and getIDTypeApprover therefore also
                 * return the Type value.
                 */
                public String getType() {
                    return Type;
                }

                public String getFlgWereSignaturesModifIed() {
                    return FlgWereSignaturesModifIed;
                }

                public int getDebitAccountNumber() {
                    return DebitAccountNumber;
                }

                @Override
                public boolean isPaymentRequestFlag() {
                    // Objects.equals handles a null flag by returning false; only "Y" gives true.
                    return Objects.equals(PaymentRequestFlag, "Y");
                }

                /**
                 * Declared after the methods, but written last and read last in the parcel, after
                 * CompanyNameHebrew.
                 */
                private String PaymentRequestFlag;
                public String getPaymentRequestFlag() {
                    return PaymentRequestFlag;
                }

                public void setPaymentRequestFlag(String PaymentRequestFlag) {
                    this.PaymentRequestFlag = PaymentRequestFlag;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public String getID() {
                    // String form of TransRequestID: 4021 gives "4021", and an unset ID gives "0".
                    return String.valueOf(getTransRequestID());
                }

                @Override
                public String getStatus() {
                    // The interface status is the raw StatusAction string, not the localized text
                    // from getStatusText.
                    return getStatusAction();
                }

                @Override
                public String getIDApprover() {
                    return getType();
                }

                @Override
                public String getIDTypeApprover() {
                    return getType();
                }

                @Override
                public String getRequestRemarks() {
                    // Forwards to the raw remarks field under the interface's name.
                    return getTransRequestRemarks();
                }

                @Override
                public String getReference() {
                    return getReferenceNum();
                }

                @Override
                public String getDebitAccountString() {
                    // Converts the int to text, so an unset account number gives "0".
                    return String.valueOf(getDebitAccountNumber());
                }

                public String getLastDueForApproval() {
                    return lastDueForApproval;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // This write order is the wire format. The Parcel constructor must read the
                    // same 21 fields with the same types in the same order, or every later field
                    // is read from the wrong bytes. A new field has to go in at the same position
                    // in both places.
                    dest.writeInt(this.TransRequestID);
                    dest.writeString(this.TransRequestType);
                    dest.writeString(this.StatusAction);
                    dest.writeDouble(this.Amount);
                    dest.writeString(this.BusinessDay);
                    dest.writeString(this.TransFutureDate);
                    dest.writeString(this.TransFutureFlag);
                    dest.writeString(this.FirstName);
                    dest.writeString(this.LastName);
                    dest.writeString(this.CreatorType);
                    dest.writeInt(this.CreatorId);
                    dest.writeString(this.TransRequestRemarks);
                    dest.writeString(this.ReferenceNum);
                    dest.writeInt(this.DebitAccountNumber);
                    dest.writeString(this.Type);
                    dest.writeString(this.OpenBankPaymentFlag);
                    dest.writeString(this.lastDueForApproval);
                    dest.writeString(this.FlgWereSignaturesModifIed);
                    dest.writeString(this.CompanyIdentityNumber);
                    dest.writeString(this.CompanyNameHebrew);
                    dest.writeString(this.PaymentRequestFlag);
                }

                /**
                 * Mirror of writeToParcel: each readInt, readDouble and readString lines up one
                 * for one with a write there.
                 */
                protected GetCompanyTransRequestsEntryBean(Parcel in) {
                    this.TransRequestID = in.readInt();
                    this.TransRequestType = in.readString();
                    this.StatusAction = in.readString();
                    this.Amount = in.readDouble();
                    this.BusinessDay = in.readString();
                    this.TransFutureDate = in.readString();
                    this.TransFutureFlag = in.readString();
                    this.FirstName = in.readString();
                    this.LastName = in.readString();
                    this.CreatorType = in.readString();
                    this.CreatorId = in.readInt();
                    this.TransRequestRemarks = in.readString();
                    this.ReferenceNum = in.readString();
                    this.DebitAccountNumber = in.readInt();
                    this.Type = in.readString();
                    this.OpenBankPaymentFlag = in.readString();
                    this.lastDueForApproval = in.readString();
                    this.FlgWereSignaturesModifIed = in.readString();
                    this.CompanyIdentityNumber = in.readString();
                    this.CompanyNameHebrew = in.readString();
                    this.PaymentRequestFlag = in.readString();
                }

                /**
                 * The block bean's readList uses this, through the entry class loader, to rebuild
                 * each element.
                 */
                public static final Parcelable.Creator<GetCompanyTransRequestsEntryBean> CREATOR = new Parcelable.Creator<GetCompanyTransRequestsEntryBean>() {
                    @Override
                    public GetCompanyTransRequestsEntryBean createFromParcel(Parcel source) {
                        return new GetCompanyTransRequestsEntryBean(source);
                    }

                    @Override
                    public GetCompanyTransRequestsEntryBean[] newArray(int size) {
                        return new GetCompanyTransRequestsEntryBean[size];
                    }
                };
            }
        }
    }
}
