/*
 * Response model for a list of account-owner entries nested three levels deep: the top object
 * holds a Response, which holds a block, which holds a list of entries with eight string fields
 * each. Every level implements Android's Parcelable, and parcelling walks down the same chain.
 * Each writeToParcel writes its single child with writeParcelable, or with writeTypedList for the
 * list, and each protected Parcel constructor reads that child back with the matching call. All
 * levels have public no-arg constructors and setters, and each child stays null until set.
 */
package com.evnovia.discount_business.data.BusinessOwnerActions;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class BusinessCaseAccountOwnerManagementData extends BaseResponseData implements Parcelable {

    /**
     * Android looks up this exact public static final CREATOR field to rebuild the top object; it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<BusinessCaseAccountOwnerManagementData> CREATOR = new Creator<BusinessCaseAccountOwnerManagementData>() {
        @Override
        public BusinessCaseAccountOwnerManagementData createFromParcel(Parcel in) {
            return new BusinessCaseAccountOwnerManagementData(in);
        }

        @Override
        public BusinessCaseAccountOwnerManagementData[] newArray(int size) {
            return new BusinessCaseAccountOwnerManagementData[size];
        }
    };

    /**
     * Null until setResponse or unparcelling fills it, so a caller chaining
     * getResponse().getBusinessCaseAccountOwnerManagementBlock() has to check each level for null.
     */
    private ResponseBean Response;

    public BusinessCaseAccountOwnerManagementData() {
    }

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the Response child, and the Parcel constructor reads exactly one Parcelable
        // back. A field added here needs a matching read, in the same position, in that
        // constructor.
        dest.writeParcelable(this.Response, flags);
    }

    protected BusinessCaseAccountOwnerManagementData(Parcel in) {
        // The class loader of ResponseBean is passed so readParcelable can resolve the class name
        // stored in the parcel.
        this.Response = in.readParcelable(ResponseBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Middle wrapper with a single block child, parcelled the same way as its parent.
     */
    public static class ResponseBean implements Parcelable {

        public static final Creator<ResponseBean> CREATOR = new Creator<ResponseBean>() {
            @Override
            public ResponseBean createFromParcel(Parcel in) {
                return new ResponseBean(in);
            }

            @Override
            public ResponseBean[] newArray(int size) {
                return new ResponseBean[size];
            }
        };

        private BusinessCaseAccountOwnerManagementBlockBean BusinessCaseAccountOwnerManagementBlock;

        public ResponseBean() {
        }

        public BusinessCaseAccountOwnerManagementBlockBean getBusinessCaseAccountOwnerManagementBlock() {
            return BusinessCaseAccountOwnerManagementBlock;
        }

        public void setBusinessCaseAccountOwnerManagementBlock(BusinessCaseAccountOwnerManagementBlockBean BusinessCaseAccountOwnerManagementBlock) {
            this.BusinessCaseAccountOwnerManagementBlock = BusinessCaseAccountOwnerManagementBlock;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null block is written as a null marker and comes back null from readParcelable.
            dest.writeParcelable(this.BusinessCaseAccountOwnerManagementBlock, flags);
        }

        protected ResponseBean(Parcel in) {
            this.BusinessCaseAccountOwnerManagementBlock = in.readParcelable(BusinessCaseAccountOwnerManagementBlockBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Holds the entry list. writeTypedList and createTypedArrayList work here because the
         * element type is fixed and has its own CREATOR, so no class name is stored per element.
         */
        public static class BusinessCaseAccountOwnerManagementBlockBean implements Parcelable {

            public static final Creator<BusinessCaseAccountOwnerManagementBlockBean> CREATOR = new Creator<BusinessCaseAccountOwnerManagementBlockBean>() {
                @Override
                public BusinessCaseAccountOwnerManagementBlockBean createFromParcel(Parcel in) {
                    return new BusinessCaseAccountOwnerManagementBlockBean(in);
                }

                @Override
                public BusinessCaseAccountOwnerManagementBlockBean[] newArray(int size) {
                    return new BusinessCaseAccountOwnerManagementBlockBean[size];
                }
            };

            /**
             * May be null, empty or hold null elements; each case survives the parcel round trip
             * as described at the write and read calls below.
             */
            private List<BusinessCaseAccountOwnerManagementEntryBean> BusinessCaseAccountOwnerManagementEntry;

            public BusinessCaseAccountOwnerManagementBlockBean() {
            }

            public List<BusinessCaseAccountOwnerManagementEntryBean> getBusinessCaseAccountOwnerManagementEntry() {
                return BusinessCaseAccountOwnerManagementEntry;
            }

            public void setBusinessCaseAccountOwnerManagementEntry(List<BusinessCaseAccountOwnerManagementEntryBean> BusinessCaseAccountOwnerManagementEntry) {
                this.BusinessCaseAccountOwnerManagementEntry = BusinessCaseAccountOwnerManagementEntry;
            }


            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeTypedList writes the element count followed by each element. For a list of
                // two entries it writes 2, then calls each entry's writeToParcel to write its
                // eight strings. A null list is written as -1, and a null element as a 0 marker
                // with no fields.
                dest.writeTypedList(this.BusinessCaseAccountOwnerManagementEntry);
            }

            protected BusinessCaseAccountOwnerManagementBlockBean(Parcel in) {
                // createTypedArrayList reads the count and calls the entry CREATOR that many
                // times: a count of 2 gives an ArrayList of two entries, -1 gives null, and a 0
                // marker yields a null element. The result is a new ArrayList, not the list object
                // that was written.
                this.BusinessCaseAccountOwnerManagementEntry = in.createTypedArrayList(BusinessCaseAccountOwnerManagementEntryBean.CREATOR);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * One account-owner row: owner ID, status, the declarer's first name, last name and
             * phone, and the bank account number, bank and branch, all Strings.
             */
            public static class BusinessCaseAccountOwnerManagementEntryBean implements Parcelable {

                /**
                 * Used both by Android and by createTypedArrayList above, so its name and
                 * signature must stay as they are.
                 */
                public static final Creator<BusinessCaseAccountOwnerManagementEntryBean> CREATOR = new Creator<BusinessCaseAccountOwnerManagementEntryBean>() {
                    @Override
                    public BusinessCaseAccountOwnerManagementEntryBean createFromParcel(Parcel in) {
                        return new BusinessCaseAccountOwnerManagementEntryBean(in);
                    }

                    @Override
                    public BusinessCaseAccountOwnerManagementEntryBean[] newArray(int size) {
                        return new BusinessCaseAccountOwnerManagementEntryBean[size];
                    }
                };

                private String DeclaresLastName;
                private String AccountOwnerID;
                private String Status;
                private String DeclaresFirstName;
                private String AccountBranch;
                private String Bank;
                private String DeclaresPhone;
                private String AccountNum;

                public BusinessCaseAccountOwnerManagementEntryBean() {
                }

                public String getAccountBranch() {
                    return AccountBranch;
                }

                public String getAccountNum() {
                    return AccountNum;
                }

                public String getAccountOwnerID() {
                    return AccountOwnerID;
                }

                public String getBank() {
                    return Bank;
                }

                public String getDeclaresFirstName() {
                    return DeclaresFirstName;
                }

                public String getDeclaresLastName() {
                    return DeclaresLastName;
                }

                public String getDeclaresPhone() {
                    return DeclaresPhone;
                }

                public String getStatus() {
                    return Status;
                }

                public void setAccountBranch(String AccountBranch) {
                    this.AccountBranch = AccountBranch;
                }

                public void setAccountNum(String AccountNum) {
                    this.AccountNum = AccountNum;
                }

                public void setAccountOwnerID(String AccountOwnerID) {
                    this.AccountOwnerID = AccountOwnerID;
                }

                public void setBank(String Bank) {
                    this.Bank = Bank;
                }

                public void setDeclaresFirstName(String DeclaresFirstName) {
                    this.DeclaresFirstName = DeclaresFirstName;
                }

                public void setDeclaresLastName(String DeclaresLastName) {
                    this.DeclaresLastName = DeclaresLastName;
                }

                public void setDeclaresPhone(String DeclaresPhone) {
                    this.DeclaresPhone = DeclaresPhone;
                }

                public void setStatus(String Status) {
                    this.Status = Status;
                }


                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Eight strings are written in a fixed order, last name first, and the Parcel
                    // constructor reads them in the same order. Since all are Strings, a mismatch
                    // goes undetected: reading Status before AccountOwnerID would put the ID into
                    // Status.
                    dest.writeString(this.DeclaresLastName);
                    dest.writeString(this.AccountOwnerID);
                    dest.writeString(this.Status);
                    dest.writeString(this.DeclaresFirstName);
                    dest.writeString(this.AccountBranch);
                    dest.writeString(this.Bank);
                    dest.writeString(this.DeclaresPhone);
                    dest.writeString(this.AccountNum);
                }

                protected BusinessCaseAccountOwnerManagementEntryBean(Parcel in) {
                    // Reads must follow the write order above exactly, one readString per
                    // writeString; a string written as null reads back as null.
                    this.DeclaresLastName = in.readString();
                    this.AccountOwnerID = in.readString();
                    this.Status = in.readString();
                    this.DeclaresFirstName = in.readString();
                    this.AccountBranch = in.readString();
                    this.Bank = in.readString();
                    this.DeclaresPhone = in.readString();
                    this.AccountNum = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }
    }
}
