/*
 * Holds a parsed history-of-transaction-requests response as three nested wrappers around a list
 * of entries, and lets the tree pass through an Android Parcel. Each wrapper writes its single
 * child with writeParcelable and reads it back with readParcelable, using the child's class
 * loader. The block bean writes its list with writeList and always reads into a fresh ArrayList.
 * Each entry writes twenty fields in a fixed order that its Parcel constructor reads back in the
 * same order. Unlike the company-transactions model, these entries carry only getters and setters,
 * with no display logic.
 */
package com.evnovia.discount_business.data.actionsStatus;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Root object. Its only parceled state is the WF wrapper, which the public no-argument constructor
 * leaves null until setGetHistoryTransReqestWF is called.
 */
public class GetHistoryTransData extends BaseResponseData implements Parcelable {

    private GetHistoryTransReqestWFBean GetHistoryTransReqestWF;

    public GetHistoryTransReqestWFBean getGetHistoryTransReqestWF() {
        return GetHistoryTransReqestWF;
    }

    public void setGetHistoryTransReqestWF(GetHistoryTransReqestWFBean GetHistoryTransReqestWF) {
        this.GetHistoryTransReqestWF = GetHistoryTransReqestWF;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the child's class name before its data, or a null marker when the
        // child is null. The constructor's readParcelable relies on that to restore the child or
        // return null. The flags are passed down to the child.
        dest.writeParcelable(this.GetHistoryTransReqestWF, flags);
    }

    public GetHistoryTransData() {
    }

    protected GetHistoryTransData(Parcel in) {
        // The class loader is needed so that readParcelable can find the WF bean's CREATOR from
        // the class name that was written.
        this.GetHistoryTransReqestWF = in.readParcelable(GetHistoryTransReqestWFBean.class.getClassLoader());
    }

    /**
     * The Android runtime recreates instances through this field, which it looks up by the name
     * CREATOR.
     */
    public static final Creator<GetHistoryTransData> CREATOR = new Creator<GetHistoryTransData>() {
        @Override
        public GetHistoryTransData createFromParcel(Parcel source) {
            return new GetHistoryTransData(source);
        }

        @Override
        public GetHistoryTransData[] newArray(int size) {
            return new GetHistoryTransData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Middle wrapper. It holds the block of entries and parcels it the same way the root parcels
     * this bean.
     */
    public static class GetHistoryTransReqestWFBean implements Parcelable {
        private GetHistoryTransReqestBlockEntryBean GetHistoryTransReqestBlockEntry;

        public GetHistoryTransReqestBlockEntryBean getGetHistoryTransReqestBlockEntry() {
            return GetHistoryTransReqestBlockEntry;
        }

        public void setGetHistoryTransReqestBlockEntry(GetHistoryTransReqestBlockEntryBean GetHistoryTransReqestBlockEntry) {
            this.GetHistoryTransReqestBlockEntry = GetHistoryTransReqestBlockEntry;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.GetHistoryTransReqestBlockEntry, flags);
        }

        public GetHistoryTransReqestWFBean() {
        }

        /**
         * Counterpart of writeToParcel above; the block comes back null if it was written as null.
         */
        protected GetHistoryTransReqestWFBean(Parcel in) {
            this.GetHistoryTransReqestBlockEntry = in.readParcelable(GetHistoryTransReqestBlockEntryBean.class.getClassLoader());
        }

        public static final Creator<GetHistoryTransReqestWFBean> CREATOR = new Creator<GetHistoryTransReqestWFBean>() {
            @Override
            public GetHistoryTransReqestWFBean createFromParcel(Parcel source) {
                return new GetHistoryTransReqestWFBean(source);
            }

            @Override
            public GetHistoryTransReqestWFBean[] newArray(int size) {
                return new GetHistoryTransReqestWFBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Holds the list of history entries.
         */
        public static class GetHistoryTransReqestBlockEntryBean implements Parcelable {
            private List<GetHistoryTransReqestEntryBean> GetHistoryTransReqestEntry;

            public List<GetHistoryTransReqestEntryBean> getGetHistoryTransReqestEntry() {
                return GetHistoryTransReqestEntry;
            }

            public void setGetHistoryTransReqestEntry(List<GetHistoryTransReqestEntryBean> GetHistoryTransReqestEntry) {
                this.GetHistoryTransReqestEntry = GetHistoryTransReqestEntry;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // No presence byte is written before the list, so the reading side cannot tell a
                // null list from an empty one.
                dest.writeList(this.GetHistoryTransReqestEntry);
            }

            public GetHistoryTransReqestBlockEntryBean() {
            }

            protected GetHistoryTransReqestBlockEntryBean(Parcel in) {
                // A list is always created before readList fills it, so the field is non-null once
                // this constructor returns.
                this.GetHistoryTransReqestEntry = new ArrayList<>();
                // readList appends into the given list and uses the entry class loader to rebuild
                // each element through its CREATOR.
                in.readList(this.GetHistoryTransReqestEntry, GetHistoryTransReqestEntryBean.class.getClassLoader());
            }

            public static final Creator<GetHistoryTransReqestBlockEntryBean> CREATOR = new Creator<GetHistoryTransReqestBlockEntryBean>() {
                @Override
                public GetHistoryTransReqestBlockEntryBean createFromParcel(Parcel source) {
                    return new GetHistoryTransReqestBlockEntryBean(source);
                }

                @Override
                public GetHistoryTransReqestBlockEntryBean[] newArray(int size) {
                    return new GetHistoryTransReqestBlockEntryBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * One history record of a transaction request. Each field maps one to one to a getter
             * and a setter, and nothing is derived.
             */
            public static class GetHistoryTransReqestEntryBean implements Parcelable {
                private int TransRequestID;
                private String TransRequestType;
                private String StatusAction;
                private double Amount;
                /**
                 * The old and new amounts are strings, while Amount is a double; they are stored
                 * and parceled as given, without parsing.
                 */
                private String OldAmount;
                private String NewAmount;
                private String BusinessDay;
                private String CreationDate;
                private String FirstName;
                private String LastName;
                private String CreatorType;
                private int CreatorId;
                /**
                 * IsSLA and the four InformBy fields are flag strings stored and parceled as
                 * received; nothing in this class interprets them.
                 */
                private String IsSLA;
                private String TransRequestRemarks;
                private String InformBySMS;
                private String InformByMail;
                private String InformByWHATSUP;
                private String InformByPUSH;
                private String SlainDays;
                /**
                 * Written last and read last in the parcel.
                 */
                private String Reference;

                public double getAmount() {
                    return Amount;
                }

                /**
                 * Widens the int into the double field, so setAmount(150) stores 150.0, which
                 * getAmount returns as a double.
                 */
                public void setAmount(int Amount) {
                    this.Amount = Amount;
                }

                public String getTransRequestRemarks() {
                    return TransRequestRemarks;
                }

                public void setTransRequestRemarks(String TransRequestRemarks) {
                    this.TransRequestRemarks = TransRequestRemarks;
                }

                public String getFirstName() {
                    return FirstName;
                }

                public void setFirstName(String FirstName) {
                    this.FirstName = FirstName;
                }

                public String getReference() {
                    return Reference;
                }

                public void setReference(String Reference) {
                    this.Reference = Reference;
                }

                public String getOldAmount() {
                    return OldAmount;
                }

                public void setOldAmount(String OldAmount) {
                    this.OldAmount = OldAmount;
                }

                public String getNewAmount() {
                    return NewAmount;
                }

                public void setNewAmount(String NewAmount) {
                    this.NewAmount = NewAmount;
                }

                public String getLastName() {
                    return LastName;
                }

                public void setLastName(String LastName) {
                    this.LastName = LastName;
                }

                public String getBusinessDay() {
                    return BusinessDay;
                }

                public void setBusinessDay(String BusinessDay) {
                    this.BusinessDay = BusinessDay;
                }

                public String getCreationDate() {
                    return CreationDate;
                }

                public void setCreationDate(String CreationDate) {
                    this.CreationDate = CreationDate;
                }

                public int getCreatorId() {
                    return CreatorId;
                }

                public void setCreatorId(int CreatorId) {
                    this.CreatorId = CreatorId;
                }

                public String getCreatorType() {
                    return CreatorType;
                }

                public void setCreatorType(String CreatorType) {
                    this.CreatorType = CreatorType;
                }

                public String getTransRequestType() {
                    return TransRequestType;
                }

                public void setTransRequestType(String TransRequestType) {
                    this.TransRequestType = TransRequestType;
                }

                public String getStatusAction() {
                    return StatusAction;
                }

                public void setStatusAction(String StatusAction) {
                    this.StatusAction = StatusAction;
                }

                public int getTransRequestID() {
                    return TransRequestID;
                }

                public void setTransRequestID(int TransRequestID) {
                    this.TransRequestID = TransRequestID;
                }

                public String getIsSLA() {
                    return IsSLA;
                }

                public void setIsSLA(String IsSLA) {
                    this.IsSLA = IsSLA;
                }

                public String getInformBySMS() {
                    return InformBySMS;
                }

                public void setInformBySMS(String InformBySMS) {
                    this.InformBySMS = InformBySMS;
                }

                public String getInformByMail() {
                    return InformByMail;
                }

                public void setInformByMail(String InformByMail) {
                    this.InformByMail = InformByMail;
                }

                public String getInformByWHATSUP() {
                    return InformByWHATSUP;
                }

                public void setInformByWHATSUP(String InformByWHATSUP) {
                    this.InformByWHATSUP = InformByWHATSUP;
                }

                public String getInformByPUSH() {
                    return InformByPUSH;
                }

                public void setInformByPUSH(String InformByPUSH) {
                    this.InformByPUSH = InformByPUSH;
                }

                public String getSlainDays() {
                    return SlainDays;
                }

                public void setSlainDays(String SlainDays) {
                    this.SlainDays = SlainDays;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // This is the wire order. The Parcel constructor must read these 20 fields
                    // with matching types in exactly this order, so a new field has to go in at
                    // the same place in both.
                    dest.writeInt(this.TransRequestID);
                    dest.writeString(this.TransRequestType);
                    dest.writeString(this.StatusAction);
                    dest.writeDouble(this.Amount);
                    dest.writeString(this.OldAmount);
                    dest.writeString(this.NewAmount);
                    dest.writeString(this.BusinessDay);
                    dest.writeString(this.CreationDate);
                    dest.writeString(this.FirstName);
                    dest.writeString(this.LastName);
                    dest.writeString(this.CreatorType);
                    dest.writeInt(this.CreatorId);
                    dest.writeString(this.IsSLA);
                    dest.writeString(this.TransRequestRemarks);
                    dest.writeString(this.InformBySMS);
                    dest.writeString(this.InformByMail);
                    dest.writeString(this.InformByWHATSUP);
                    dest.writeString(this.InformByPUSH);
                    dest.writeString(this.SlainDays);
                    dest.writeString(this.Reference);
                }

                /**
                 * No-argument constructor; fields stay at 0, 0.0 or null until set.
                 */
                public GetHistoryTransReqestEntryBean() {
                }

                /**
                 * Reads the fields back in the order writeToParcel wrote them. The readInt and
                 * readDouble calls must line up with writeInt and writeDouble, or the following
                 * strings are misread.
                 */
                protected GetHistoryTransReqestEntryBean(Parcel in) {
                    this.TransRequestID = in.readInt();
                    this.TransRequestType = in.readString();
                    this.StatusAction = in.readString();
                    this.Amount = in.readDouble();
                    this.OldAmount = in.readString();
                    this.NewAmount = in.readString();
                    this.BusinessDay = in.readString();
                    this.CreationDate = in.readString();
                    this.FirstName = in.readString();
                    this.LastName = in.readString();
                    this.CreatorType = in.readString();
                    this.CreatorId = in.readInt();
                    this.IsSLA = in.readString();
                    this.TransRequestRemarks = in.readString();
                    this.InformBySMS = in.readString();
                    this.InformByMail = in.readString();
                    this.InformByWHATSUP = in.readString();
                    this.InformByPUSH = in.readString();
                    this.SlainDays = in.readString();
                    this.Reference = in.readString();
                }

                /**
                 * The block bean's readList uses this, through the entry class loader, to rebuild
                 * each element.
                 */
                public static final Creator<GetHistoryTransReqestEntryBean> CREATOR = new Creator<GetHistoryTransReqestEntryBean>() {
                    @Override
                    public GetHistoryTransReqestEntryBean createFromParcel(Parcel source) {
                        return new GetHistoryTransReqestEntryBean(source);
                    }

                    @Override
                    public GetHistoryTransReqestEntryBean[] newArray(int size) {
                        return new GetHistoryTransReqestEntryBean[size];
                    }
                };
            }
        }
    }
}
