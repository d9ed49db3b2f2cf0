/*
 * Holds one transaction request's workflow details from a response and lets the whole tree travel
 * in an Android Parcel. The top object wraps a GetTransReqestDetailsWFBean, which holds the
 * request's scalar fields and two blocks. One block is a flat list of key/value/index entries; the
 * other is a list of arrays that each hold such entries and offer lookup by key. Every level
 * implements Parcelable through a writeToParcel, a protected Parcel constructor that reads fields
 * back in the same order, and a CREATOR that rebuilds it. Lists travel via writeTypedList and
 * createTypedArrayList, and single nested objects via writeParcelable and readParcelable.
 */
package com.evnovia.discount_business.data.actionsStatus;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class GetTransReqestDetailsWFData extends BaseResponseData implements Parcelable {

    private GetTransReqestDetailsWFBean GetTransReqestDetailsWF;

    /**
     * This no-arg constructor builds an empty object to be filled through the setter; the
     * protected Parcel constructor is the other way in.
     */
    public GetTransReqestDetailsWFData() {
    }

    public GetTransReqestDetailsWFBean getGetTransReqestDetailsWF() {
        return GetTransReqestDetailsWF;
    }

    public void setGetTransReqestDetailsWF(GetTransReqestDetailsWFBean GetTransReqestDetailsWF) {
        this.GetTransReqestDetailsWF = GetTransReqestDetailsWF;
    }

    /**
     * Returns 0 because no level of this tree holds file descriptors; every describeContents below
     * does the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds the request's scalar fields and both detail blocks. Either block may be null, since
     * nothing here creates them.
     */
    public static class GetTransReqestDetailsWFBean implements Parcelable {

        private int TransRequestID;
        /**
         * PaymentRequestID and TransRequestFixedID are strings while TransRequestID is an int, and
         * each is parcelled with the matching writeString or writeInt.
         */
        private String PaymentRequestID;
        private String FuturePayFlag;
        private String TransFutureDate;
        private String TransRequestType;
        /**
         * Amount is a double and travels with writeDouble and readDouble, so it keeps its exact
         * binary value through a parcel.
         */
        private double Amount;
        private String CurrencyCode;
        /**
         * The flag fields are kept as the strings received; nothing here interprets them.
         */
        private String FlgIsWFHierarchy;
        private String CreationBusinessDate;
        private String FlgWereSignaturesModified;
        private String FlgFixCreated;
        private String TransRequestFixedID;
        private String Description;
        private String Remarks;
        /**
         * This flat block's entries expose only raw getters. TransReqestDetailsArrayBlock nests
         * its entries one level deeper and adds a key lookup.
         */
        private GetTransReqestDetailsBlockBean GetTransReqestDetailsBlock;
        private TransReqestDetailsArrayBlockBean TransReqestDetailsArrayBlock;

        public int getTransRequestID() {
            return TransRequestID;
        }

        public void setTransRequestID(int TransRequestID) {
            this.TransRequestID = TransRequestID;
        }

        public String getPaymentRequestID() {
            return PaymentRequestID;
        }

        public void setPaymentRequestID(String PaymentRequestID) {
            this.PaymentRequestID = PaymentRequestID;
        }

        public String getFuturePayFlag() {
            return FuturePayFlag;
        }

        public void setFuturePayFlag(String FuturePayFlag) {
            this.FuturePayFlag = FuturePayFlag;
        }

        public String getTransFutureDate() {
            return TransFutureDate;
        }

        public void setTransFutureDate(String TransFutureDate) {
            this.TransFutureDate = TransFutureDate;
        }

        public String getTransRequestType() {
            return TransRequestType;
        }

        public void setTransRequestType(String TransRequestType) {
            this.TransRequestType = TransRequestType;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getCurrencyCode() {
            return CurrencyCode;
        }

        public void setCurrencyCode(String CurrencyCode) {
            this.CurrencyCode = CurrencyCode;
        }

        public String getFlgIsWFHierarchy() {
            return FlgIsWFHierarchy;
        }

        public void setFlgIsWFHierarchy(String FlgIsWFHierarchy) {
            this.FlgIsWFHierarchy = FlgIsWFHierarchy;
        }

        public String getCreationBusinessDate() {
            return CreationBusinessDate;
        }

        public void setCreationBusinessDate(String CreationBusinessDate) {
            this.CreationBusinessDate = CreationBusinessDate;
        }

        public String getFlgWereSignaturesModified() {
            return FlgWereSignaturesModified;
        }

        public void setFlgWereSignaturesModified(String FlgWereSignaturesModified) {
            this.FlgWereSignaturesModified = FlgWereSignaturesModified;
        }

        public String getFlgFixCreated() {
            return FlgFixCreated;
        }

        public void setFlgFixCreated(String FlgFixCreated) {
            this.FlgFixCreated = FlgFixCreated;
        }

        public String getTransRequestFixedID() {
            return TransRequestFixedID;
        }

        public void setTransRequestFixedID(String TransRequestFixedID) {
            this.TransRequestFixedID = TransRequestFixedID;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public GetTransReqestDetailsBlockBean getGetTransReqestDetailsBlock() {
            return GetTransReqestDetailsBlock;
        }

        public void setGetTransReqestDetailsBlock(GetTransReqestDetailsBlockBean GetTransReqestDetailsBlock) {
            this.GetTransReqestDetailsBlock = GetTransReqestDetailsBlock;
        }

        public TransReqestDetailsArrayBlockBean getTransReqestDetailsArrayBlock() {
            return TransReqestDetailsArrayBlock;
        }

        public void setTransReqestDetailsArrayBlock(TransReqestDetailsArrayBlockBean TransReqestDetailsArrayBlock) {
            this.TransReqestDetailsArrayBlock = TransReqestDetailsArrayBlock;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public GetTransReqestDetailsWFBean() {
        }

        /**
         * Wraps a list of TransReqestDetailsArrayBean, each holding its own entry list, so a value
         * sits two lists deep below this block.
         */
        public static class TransReqestDetailsArrayBlockBean implements Parcelable{
            private List<TransReqestDetailsArrayBean> TransReqestDetailsArray;

            public List<TransReqestDetailsArrayBean> getTransReqestDetailsArray() {
                return TransReqestDetailsArray;
            }

            public void setTransReqestDetailsArray(List<TransReqestDetailsArrayBean> TransReqestDetailsArray) {
                this.TransReqestDetailsArray = TransReqestDetailsArray;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The no-arg constructor leaves the array list null until setTransReqestDetailsArray
             * is called.
             */
            public TransReqestDetailsArrayBlockBean() {
            }

            public static class TransReqestDetailsArrayBean implements Parcelable {

                private List<TransReqestDetailsEntryBean> TransReqestDetailsEntry;

                public List<TransReqestDetailsEntryBean> getTransReqestDetailsEntry() {
                    return TransReqestDetailsEntry;
                }

                public void setTransReqestDetailsEntry(List<TransReqestDetailsEntryBean> TransReqestDetailsEntry) {
                    this.TransReqestDetailsEntry = TransReqestDetailsEntry;
                }

                /**
                 * Scans the entries in list order and returns the value of the first one whose key
                 * equals paramKey, or "--" if none does. With duplicate keys, only the first
                 * counts. The value goes through getParamValuesArray, so BeneficiaryName values
                 * come back trimmed. For entries ("Amount","100") and ("BeneficiaryName"," ABC "),
                 * key "BeneficiaryName" gives "ABC" and key "Date" gives "--". A null entry list
                 * or an entry with a null key throws NullPointerException.
                 */
                public String getParamValuesByParamKey(String paramKey){
                    // The loop needs TransReqestDetailsEntry to be set. A parcel round trip
                    // rebuilds it, but an object made with the no-arg constructor has it null
                    // until the setter runs.
                    for(TransReqestDetailsEntryBean entry : TransReqestDetailsEntry){
                        if(entry.ParamKeyArray.equals(paramKey))
                            return entry.getParamValuesArray();
                    }
                    return "--";
                }

                @Override
                public int describeContents() {
                    return 0;
                }


                public TransReqestDetailsArrayBean() {
                }

                public static class TransReqestDetailsEntryBean implements Parcelable {

                    private String ParamKeyArray;
                    private String ParamValuesArray;
                    /**
                     * IndexArray is carried and parcelled but not used by the lookup above; list
                     * order alone decides which duplicate key wins.
                     */
                    private int IndexArray;

                    public String getParamKeyArray() {
                        return ParamKeyArray;
                    }

                    public void setParamKeyArray(String ParamKeyArray) {
                        this.ParamKeyArray = ParamKeyArray;
                    }

                    /**
                     * Trims surrounding whitespace only when the key is exactly "BeneficiaryName";
                     * every other value is returned as stored. A null key, or a null value under
                     * that key, throws NullPointerException.
                     */
                    public String getParamValuesArray() {
                        if(ParamKeyArray.equals("BeneficiaryName"))
                            return ParamValuesArray.trim();
                        return ParamValuesArray;
                    }

                    public void setParamValuesArray(String ParamValuesArray) {
                        this.ParamValuesArray = ParamValuesArray;
                    }

                    public int getIndexArray() {
                        return IndexArray;
                    }

                    public void setIndexArray(int IndexArray) {
                        this.IndexArray = IndexArray;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    public TransReqestDetailsEntryBean() {
                    }

                    /**
                     * Writes key, value, then index. The Parcel constructor below must read them
                     * in this same order, or the fields come back shifted into the wrong places.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.ParamKeyArray);
                        dest.writeString(this.ParamValuesArray);
                        dest.writeInt(this.IndexArray);
                    }

                    protected TransReqestDetailsEntryBean(Parcel in) {
                        this.ParamKeyArray = in.readString();
                        this.ParamValuesArray = in.readString();
                        this.IndexArray = in.readInt();
                    }

                    /**
                     * Used by createTypedArrayList in TransReqestDetailsArrayBean to rebuild each
                     * entry.
                     */
                    public static final Creator<TransReqestDetailsEntryBean> CREATOR = new Creator<TransReqestDetailsEntryBean>() {
                        @Override
                        public TransReqestDetailsEntryBean createFromParcel(Parcel source) {
                            return new TransReqestDetailsEntryBean(source);
                        }

                        @Override
                        public TransReqestDetailsEntryBean[] newArray(int size) {
                            return new TransReqestDetailsEntryBean[size];
                        }
                    };
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // writeTypedList writes the list length and then each entry through its own
                    // writeToParcel. A null list is written as a marker that reads back as null.
                    dest.writeTypedList(this.TransReqestDetailsEntry);
                }

                protected TransReqestDetailsArrayBean(Parcel in) {
                    // Reads the list back with the entry CREATOR, which matches the write above.
                    this.TransReqestDetailsEntry = in.createTypedArrayList(TransReqestDetailsEntryBean.CREATOR);
                }

                /**
                 * Used by createTypedArrayList in the array block to rebuild each array.
                 */
                public static final Creator<TransReqestDetailsArrayBean> CREATOR = new Creator<TransReqestDetailsArrayBean>() {
                    @Override
                    public TransReqestDetailsArrayBean createFromParcel(Parcel source) {
                        return new TransReqestDetailsArrayBean(source);
                    }

                    @Override
                    public TransReqestDetailsArrayBean[] newArray(int size) {
                        return new TransReqestDetailsArrayBean[size];
                    }
                };
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The same list scheme one level up: each array writes its own entry list.
                dest.writeTypedList(this.TransReqestDetailsArray);
            }

            /**
             * Rebuilds the array list with the array CREATOR, which in turn rebuilds each entry
             * list, so reading nests exactly as writing did.
             */
            protected TransReqestDetailsArrayBlockBean(Parcel in) {
                this.TransReqestDetailsArray = in.createTypedArrayList(TransReqestDetailsArrayBean.CREATOR);
            }

            /**
             * Found by readParcelable in GetTransReqestDetailsWFBean to rebuild the array block.
             */
            public static final Creator<TransReqestDetailsArrayBlockBean> CREATOR = new Creator<TransReqestDetailsArrayBlockBean>() {
                @Override
                public TransReqestDetailsArrayBlockBean createFromParcel(Parcel source) {
                    return new TransReqestDetailsArrayBlockBean(source);
                }

                @Override
                public TransReqestDetailsArrayBlockBean[] newArray(int size) {
                    return new TransReqestDetailsArrayBlockBean[size];
                }
            };
        }

        /**
         * A flat entry list block. Its field is package-private, unlike the other fields, so code
         * in this package can read it without the getter.
         */
        public static class GetTransReqestDetailsBlockBean implements Parcelable {

            List<GetTransReqestDetailsEntryBean> GetTransReqestDetailsEntry;

            public List<GetTransReqestDetailsEntryBean> getGetTransReqestDetailsEntry() {
                return GetTransReqestDetailsEntry;
            }

            public void setGetTransReqestDetailsEntry(List<GetTransReqestDetailsEntryBean> GetTransReqestDetailsEntry) {
                this.GetTransReqestDetailsEntry = GetTransReqestDetailsEntry;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public GetTransReqestDetailsBlockBean() {
            }

            /**
             * Has the same three fields and parcel layout as TransReqestDetailsEntryBean, but its
             * value getter never trims. DeleteTransRequest uses this type for its empty detail
             * list.
             */
            public static class GetTransReqestDetailsEntryBean implements Parcelable {
                private String ParamKeyArray;
                private String ParamValuesArray;
                private int IndexArray;

                public String getParamKeyArray() {
                    return ParamKeyArray;
                }

                public void setParamKeyArray(String ParamKeyArray) {
                    this.ParamKeyArray = ParamKeyArray;
                }

                public String getParamValuesArray() {
                    return ParamValuesArray;
                }

                public void setParamValuesArray(String ParamValuesArray) {
                    this.ParamValuesArray = ParamValuesArray;
                }

                public int getIndexArray() {
                    return IndexArray;
                }

                public void setIndexArray(int IndexArray) {
                    this.IndexArray = IndexArray;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public GetTransReqestDetailsEntryBean() {
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes key, value, index; the Parcel constructor below reads them back in
                    // this order.
                    dest.writeString(this.ParamKeyArray);
                    dest.writeString(this.ParamValuesArray);
                    dest.writeInt(this.IndexArray);
                }

                protected GetTransReqestDetailsEntryBean(Parcel in) {
                    this.ParamKeyArray = in.readString();
                    this.ParamValuesArray = in.readString();
                    this.IndexArray = in.readInt();
                }

                /**
                 * Passed to createTypedArrayList in GetTransReqestDetailsBlockBean to rebuild each
                 * entry.
                 */
                public static final Creator<GetTransReqestDetailsEntryBean> CREATOR = new Creator<GetTransReqestDetailsEntryBean>() {
                    @Override
                    public GetTransReqestDetailsEntryBean createFromParcel(Parcel source) {
                        return new GetTransReqestDetailsEntryBean(source);
                    }

                    @Override
                    public GetTransReqestDetailsEntryBean[] newArray(int size) {
                        return new GetTransReqestDetailsEntryBean[size];
                    }
                };
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the entry list with writeTypedList; the constructor below reads it back
                // with createTypedArrayList and the entry CREATOR.
                dest.writeTypedList(this.GetTransReqestDetailsEntry);
            }

            protected GetTransReqestDetailsBlockBean(Parcel in) {
                this.GetTransReqestDetailsEntry = in.createTypedArrayList(GetTransReqestDetailsEntryBean.CREATOR);
            }

            /**
             * Found by readParcelable in GetTransReqestDetailsWFBean through the class loader
             * passed there.
             */
            public static final Creator<GetTransReqestDetailsBlockBean> CREATOR = new Creator<GetTransReqestDetailsBlockBean>() {
                @Override
                public GetTransReqestDetailsBlockBean createFromParcel(Parcel source) {
                    return new GetTransReqestDetailsBlockBean(source);
                }

                @Override
                public GetTransReqestDetailsBlockBean[] newArray(int size) {
                    return new GetTransReqestDetailsBlockBean[size];
                }
            };
        }

        /**
         * Writes fourteen scalar fields and then the two blocks. The Parcel constructor must read
         * them in exactly this order, so a new field has to be added at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.TransRequestID);
            dest.writeString(this.PaymentRequestID);
            dest.writeString(this.FuturePayFlag);
            dest.writeString(this.TransFutureDate);
            dest.writeString(this.TransRequestType);
            dest.writeDouble(this.Amount);
            dest.writeString(this.CurrencyCode);
            dest.writeString(this.FlgIsWFHierarchy);
            dest.writeString(this.CreationBusinessDate);
            dest.writeString(this.FlgWereSignaturesModified);
            dest.writeString(this.FlgFixCreated);
            dest.writeString(this.TransRequestFixedID);
            dest.writeString(this.Description);
            dest.writeString(this.Remarks);
            // writeParcelable records each block's class name before its data and writes a null
            // block as null, so a missing block comes back as null.
            dest.writeParcelable(this.GetTransReqestDetailsBlock, flags);
            dest.writeParcelable(this.TransReqestDetailsArrayBlock, flags);
        }

        /**
         * Mirrors writeToParcel field by field. A mismatched read type, such as readString where
         * writeInt was used, would misread every field after it.
         */
        protected GetTransReqestDetailsWFBean(Parcel in) {
            this.TransRequestID = in.readInt();
            this.PaymentRequestID = in.readString();
            this.FuturePayFlag = in.readString();
            this.TransFutureDate = in.readString();
            this.TransRequestType = in.readString();
            this.Amount = in.readDouble();
            this.CurrencyCode = in.readString();
            this.FlgIsWFHierarchy = in.readString();
            this.CreationBusinessDate = in.readString();
            this.FlgWereSignaturesModified = in.readString();
            this.FlgFixCreated = in.readString();
            this.TransRequestFixedID = in.readString();
            this.Description = in.readString();
            this.Remarks = in.readString();
            // The class loader lets readParcelable find the nested block's class from the name
            // written by writeParcelable.
            this.GetTransReqestDetailsBlock = in.readParcelable(GetTransReqestDetailsBlockBean.class.getClassLoader());
            this.TransReqestDetailsArrayBlock = in.readParcelable(TransReqestDetailsArrayBlockBean.class.getClassLoader());
        }

        /**
         * Found by readParcelable in the outer class to rebuild this bean.
         */
        public static final Creator<GetTransReqestDetailsWFBean> CREATOR = new Creator<GetTransReqestDetailsWFBean>() {
            @Override
            public GetTransReqestDetailsWFBean createFromParcel(Parcel source) {
                return new GetTransReqestDetailsWFBean(source);
            }

            @Override
            public GetTransReqestDetailsWFBean[] newArray(int size) {
                return new GetTransReqestDetailsWFBean[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the wrapped bean is written. Nothing inherited from BaseResponseData goes into the
        // parcel, so any such state is not carried across.
        dest.writeParcelable(this.GetTransReqestDetailsWF, flags);
    }


    /**
     * Reads the bean with its class loader; the result is null if a null bean was written.
     */
    protected GetTransReqestDetailsWFData(Parcel in) {
        this.GetTransReqestDetailsWF = in.readParcelable(GetTransReqestDetailsWFBean.class.getClassLoader());
    }

    /**
     * The entry point the framework uses to rebuild the whole tree from a parcel.
     */
    public static final Creator<GetTransReqestDetailsWFData> CREATOR = new Creator<GetTransReqestDetailsWFData>() {
        @Override
        public GetTransReqestDetailsWFData createFromParcel(Parcel source) {
            return new GetTransReqestDetailsWFData(source);
        }

        @Override
        public GetTransReqestDetailsWFData[] newArray(int size) {
            return new GetTransReqestDetailsWFData[size];
        }
    };
}
