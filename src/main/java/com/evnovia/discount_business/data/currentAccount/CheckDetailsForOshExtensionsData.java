/*
 * Models a response that holds check details, and moves it between Android components as a Parcel.
 * The outer object wraps one ChecksDetailsBean. That bean holds a status totals block, two counts
 * as text, a postponed check type, a block of per-check entries and a list of per-date totals.
 * Each check entry also carries a block of returned-check reason comments. Writing descends
 * through the nested writeToParcel methods, and each protected Parcel constructor must read its
 * fields in the same order its writeToParcel wrote them. Check entries also expose their values
 * through checksDataInterface.
 */
package com.evnovia.discount_business.data.currentAccount;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.itemExpand.checksDataInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Any state inherited from BaseResponseData is not written by writeToParcel here, so a parcel
 * round trip restores only ChecksDetails.
 */
public class CheckDetailsForOshExtensionsData extends BaseResponseData implements Parcelable {

    /**
     * May be null: writeValue records null with its own tag and readValue then returns null, so a
     * missing details object survives a round trip.
     */
    private ChecksDetailsBean ChecksDetails;

    protected CheckDetailsForOshExtensionsData(Parcel in) {
        // readValue reads the type tag and class name that writeValue stored, then uses this class
        // loader to find ChecksDetailsBean's CREATOR and rebuild the nested bean.
        ChecksDetails = (ChecksDetailsBean) in.readValue(ChecksDetailsBean.class.getClassLoader());
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling; it must stay public and
     * static or reading this type from a Parcel fails.
     */
    public static final Creator<CheckDetailsForOshExtensionsData> CREATOR = new Creator<CheckDetailsForOshExtensionsData>() {
        @Override
        public CheckDetailsForOshExtensionsData createFromParcel(Parcel in) {
            return new CheckDetailsForOshExtensionsData(in);
        }

        @Override
        public CheckDetailsForOshExtensionsData[] newArray(int size) {
            return new CheckDetailsForOshExtensionsData[size];
        }
    };

    public ChecksDetailsBean getChecksDetails() {
        return ChecksDetails;
    }

    public void setChecksDetails(ChecksDetailsBean ChecksDetails) {
        this.ChecksDetails = ChecksDetails;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes a type tag and the class name, so the reader can rebuild the nested
        // bean without knowing its concrete type in advance.
        dest.writeValue(ChecksDetails);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data holds no file descriptors; the same holds
        // for every describeContents in this file.
        return 0;
    }

    /**
     * Holds the details payload. Its fields are parcelled in a fixed order that differs from
     * declaration order: details block, postponed type, status totals, total, count, then the
     * dated list behind a presence byte.
     */
    public static class ChecksDetailsBean implements Parcelable {

        /**
         * Serializable rather than Parcelable, so writeValue stores it through Java serialization;
         * its list and every element in it must be serializable or writing throws.
         */
        private CheckStatusTotals StatusTotalBlock;
        /**
         * Both counts are kept as text exactly as received; nothing in this bean parses them into
         * numbers.
         */
        private String TotalChecks;
        private String NumberOfChecks;
        private ChecksDetailsBlockBean ChecksDetailsBlock;
        private String PostponedCheckType;
        /**
         * Each element is a Serializable CheckDateTotals, so writeList serializes each one; a
         * presence byte written before the list keeps null distinct from empty.
         */
        private List<CheckDateTotals> CalculteChecksByDateList;

        /**
         * Reads in exactly the order writeToParcel writes; swapping any two reads misaligns every
         * later field, e.g. reading PostponedCheckType first would treat the block's tagged bytes
         * as a string.
         */
        protected ChecksDetailsBean(Parcel in) {
            ChecksDetailsBlock = (ChecksDetailsBlockBean) in.readValue(ChecksDetailsBlockBean.class.getClassLoader());
            PostponedCheckType = in.readString();
            // This value comes back through deserialization, so the restored object is a new
            // instance rather than the one that was written.
            StatusTotalBlock = (CheckStatusTotals) in.readValue(CheckStatusTotals.class.getClassLoader());
            TotalChecks = in.readString();
            NumberOfChecks = in.readString();
            // A byte of 0x01 means a list follows. An empty list also writes 0x01, and readList
            // then leaves the fresh ArrayList empty, so null and empty stay distinct.
            if (in.readByte() == 0x01) {
                CalculteChecksByDateList = new ArrayList<CheckDateTotals>();
                // readList appends into the list it is given, which is why a new ArrayList is
                // created first; the class loader resolves each element's class during
                // deserialization.
                in.readList(CalculteChecksByDateList, CheckDateTotals.class.getClassLoader());
            } else {
                CalculteChecksByDateList = null;
            }
        }

        public List<CheckDateTotals> getCalculteChecksByDateList() {
            return CalculteChecksByDateList;
        }

        public ChecksDetailsBlockBean getChecksDetailsBlock() {
            return ChecksDetailsBlock;
        }

        public String getNumberOfChecks() {
            return NumberOfChecks;
        }

        public String getPostponedCheckType() {
            return PostponedCheckType;
        }

        public CheckStatusTotals getStatusTotalBlock() {
            return StatusTotalBlock;
        }

        public String getTotalChecks() {
            return TotalChecks;
        }

        /**
         * The list is stored as given; if null, writeToParcel writes the absent flag and the
         * reader restores null.
         */
        public void setCalculteChecksByDateList(List<CheckDateTotals> CalculteChecksByDateList) {
            this.CalculteChecksByDateList = CalculteChecksByDateList;
        }

        public void setChecksDetailsBlock(ChecksDetailsBlockBean ChecksDetailsBlock) {
            this.ChecksDetailsBlock = ChecksDetailsBlock;
        }

        public void setNumberOfChecks(String NumberOfChecks) {
            this.NumberOfChecks = NumberOfChecks;
        }

        public void setPostponedCheckType(String PostponedCheckType) {
            this.PostponedCheckType = PostponedCheckType;
        }

        public void setStatusTotalBlock(CheckStatusTotals StatusTotalBlock) {
            this.StatusTotalBlock = StatusTotalBlock;
        }

        public void setTotalChecks(String TotalChecks) {
            this.TotalChecks = TotalChecks;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(ChecksDetailsBlock);
            dest.writeString(PostponedCheckType);
            // Together with the dated list's elements, this is the only part of this bean that is
            // serialized rather than written by a writeToParcel method.
            dest.writeValue(StatusTotalBlock);
            dest.writeString(TotalChecks);
            dest.writeString(NumberOfChecks);
            // The flag byte lets the reader restore null; without it, reading into a new ArrayList
            // would always yield a list, empty or not.
            if (CalculteChecksByDateList == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(CalculteChecksByDateList);
            }
        }

        public static final Creator<ChecksDetailsBean> CREATOR = new Creator<ChecksDetailsBean>() {
            @Override
            public ChecksDetailsBean createFromParcel(Parcel in) {
                return new ChecksDetailsBean(in);
            }

            @Override
            public ChecksDetailsBean[] newArray(int size) {
                return new ChecksDetailsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Has no parcel code of its own; it reaches a Parcel only through Java serialization via
         * writeValue, so its fields define that serialized form.
         */
        public static class CheckStatusTotals implements Serializable {
            /**
             * Elements are typed Object, so any value is accepted here, but serialization succeeds
             * only if each element is itself serializable.
             */
            private List<Object> StatusEntry;

            public List<Object> getStatusEntry() {
                return StatusEntry;
            }

            public void setStatusEntry(List<Object> StatusEntry) {
                this.StatusEntry = StatusEntry;
            }
        }

        /**
         * Wraps the list of per-check entries; its parcel form is a presence byte followed, when
         * the list exists, by writeList of the entries.
         */
        public static class ChecksDetailsBlockBean implements Parcelable {
            private List<CheckEntryBean> CheckEntry;

            protected ChecksDetailsBlockBean(Parcel in) {
                if (in.readByte() == 0x01) {
                    CheckEntry = new ArrayList<CheckEntryBean>();
                    // writeList stored each entry with writeValue, including its class name, so
                    // each CheckEntryBean is rebuilt through its own CREATOR found via this class
                    // loader.
                    in.readList(CheckEntry, CheckEntryBean.class.getClassLoader());
                } else {
                    CheckEntry = null;
                }
            }

            public List<CheckEntryBean> getCheckEntry() {
                return CheckEntry;
            }

            public void setCheckEntry(List<CheckEntryBean> CheckEntry) {
                this.CheckEntry = CheckEntry;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Mirrors the constructor: 0x00 for null, otherwise 0x01 and then the list, so an
                // empty list is written as 0x01 with a count of zero.
                if (CheckEntry == null) {
                    dest.writeByte((byte) (0x00));
                } else {
                    dest.writeByte((byte) (0x01));
                    dest.writeList(CheckEntry);
                }
            }

            public static final Creator<ChecksDetailsBlockBean> CREATOR = new Creator<ChecksDetailsBlockBean>() {
                @Override
                public ChecksDetailsBlockBean createFromParcel(Parcel in) {
                    return new ChecksDetailsBlockBean(in);
                }

                @Override
                public ChecksDetailsBlockBean[] newArray(int size) {
                    return new ChecksDetailsBlockBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * One check record. Every value is held as it was received, and the
             * checksDataInterface methods below forward to this class's own getters.
             */
            public static class CheckEntryBean implements Parcelable, checksDataInterface {

                /**
                 * All of these values, amounts and dates included, are kept as strings; within
                 * this class only getDoubleCheckAmount converts one of them.
                 */
                private String CheckType;
                private String CheckBranchNumber;
                private String DepositDate;
                private String CheckAmount;
                private String IdentifySeqCheck;
                private String DraftCheckAccount;
                private String ReasonForReturnedCheck;
                private String IdentifyCreditBank;
                private String NegotiabilityCode;
                private String NegotiabilityDescription;
                private String CheckBankNumber;
                private String CheckStatusCode;
                private String ReturnedDate;
                private String IdentifyCheckImage;
                private String DepositBank;
                private String DepositBranch;
                private String DepositNumber;
                private String CheckStatus;
                private String CheckID;
                private String CheckValueDate;
                private String CheckAccountNumber;
                private String PictureID;
                private String BackCheckImage;
                private String CheckNumber;
                private String FrontalCheckImage;
                private String IdentifyProcessDate;
                private String PostponedCheckIsActionPermit;
                private String CheckTypeDescription;
                private String Restricted;
                private String SolterixAvailable;
                private String PostponedCheckSequenceNumber;
                /**
                 * The only non-string field in the entry; reasons() hands this same reference to
                 * interface callers.
                 */
                private ReasonForReturnedCheckBlock ReasonForReturnedCheckBlock;

                /**
                 * Field order here must match writeToParcel exactly: 29 strings from ReturnedDate
                 * to SolterixAvailable, then the reasons block. PostponedCheckIsActionPermit and
                 * PostponedCheckSequenceNumber are neither read nor written, so after a parcel
                 * round trip they are null.
                 */
                protected CheckEntryBean(Parcel in) {
                    ReturnedDate = in.readString();
                    BackCheckImage = in.readString();
                    CheckStatus = in.readString();
                    CheckNumber = in.readString();
                    CheckID = in.readString();
                    CheckValueDate = in.readString();
                    CheckAccountNumber = in.readString();
                    CheckTypeDescription = in.readString();
                    IdentifyProcessDate = in.readString();
                    CheckType = in.readString();
                    CheckBranchNumber = in.readString();
                    DepositDate = in.readString();
                    CheckAmount = in.readString();
                    IdentifySeqCheck = in.readString();
                    DraftCheckAccount = in.readString();
                    ReasonForReturnedCheck = in.readString();
                    IdentifyCreditBank = in.readString();
                    NegotiabilityCode = in.readString();
                    NegotiabilityDescription = in.readString();
                    CheckBankNumber = in.readString();
                    CheckStatusCode = in.readString();
                    Restricted = in.readString();
                    FrontalCheckImage = in.readString();
                    IdentifyCheckImage = in.readString();
                    PictureID = in.readString();
                    DepositBank = in.readString();
                    DepositBranch = in.readString();
                    DepositNumber = in.readString();
                    SolterixAvailable = in.readString();
                    // readValue reads back the tag that writeValue stored, so a block that was
                    // null when written comes back as null.
                    ReasonForReturnedCheckBlock = (ReasonForReturnedCheckBlock) in.readValue(ReasonForReturnedCheckBlock.class.getClassLoader());
                }

                public String getBackCheckImage() {
                    return BackCheckImage;
                }

                public String getCheckAccountNumber() {
                    return CheckAccountNumber;
                }

                public String getCheckAmount() {
                    return CheckAmount;
                }

                public String getCheckBankNumber() {
                    return CheckBankNumber;
                }

                public String getCheckBranchNumber() {
                    return CheckBranchNumber;
                }

                public String getCheckID() {
                    return CheckID;
                }

                public String getCheckNumber() {
                    return CheckNumber;
                }

                public String getCheckStatus() {
                    return CheckStatus;
                }

                public String getCheckStatusCode() {
                    return CheckStatusCode;
                }

                public String getCheckType() {
                    return CheckType;
                }

                public String getCheckTypeDescription() {
                    return CheckTypeDescription;
                }

                public String getCheckValueDate() {
                    return CheckValueDate;
                }

                public String getDepositBank() {
                    return DepositBank;
                }

                public String getDepositBranch() {
                    return DepositBranch;
                }

                public String getDepositDate() {
                    return DepositDate;
                }

                public String getDepositNumber() {
                    return DepositNumber;
                }

                /**
                 * Converts the text amount with FormatUtils.parseLocalizedDouble on every call;
                 * nothing is cached, so a later setCheckAmount takes effect at once.
                 */
                public double getDoubleCheckAmount() {
                    return FormatUtils.parseLocalizedDouble(CheckAmount);
                }

                public String getDraftCheckAccount() {
                    return DraftCheckAccount;
                }

                public String getFrontalCheckImage() {
                    return FrontalCheckImage;
                }

                public String getIdentifyCheckImage() {
                    return IdentifyCheckImage;
                }

                public String getIdentifyCreditBank() {
                    return IdentifyCreditBank;
                }

                public String getIdentifyProcessDate() {
                    return IdentifyProcessDate;
                }

                public String getIdentifySeqCheck() {
                    return IdentifySeqCheck;
                }

                public String getNegotiabilityCode() {
                    return NegotiabilityCode;
                }

                public String getNegotiabilityDescription() {
                    return NegotiabilityDescription;
                }

                public String getPictureID() {
                    return PictureID;
                }

                /**
                 * Joins six fields with no separator; this key is also what interfaceGetCheckKey
                 * returns. Java concatenation turns a null field into the text null, so
                 * CheckNumber 123, IdentifyCheckImage null, IdentifySeqCheck 7, IdentifyCreditBank
                 * 10, CheckBankNumber 12 and PictureID 5 give 123null710125.
                 */
                public String getPictureKey() {
                    return CheckNumber + IdentifyCheckImage + IdentifySeqCheck + IdentifyCreditBank + CheckBankNumber + PictureID;
                }

                public String getPostponedCheckIsActionPermit() {
                    return PostponedCheckIsActionPermit;
                }

                public String getPostponedCheckSequenceNumber() {
                    return PostponedCheckSequenceNumber;
                }

                public String getReasonForReturnedCheck() {
                    return ReasonForReturnedCheck;
                }

                public String getSolterixAvailable() {
                    return SolterixAvailable;
                }

                public String getRestricted() {
                    return Restricted;
                }

                public String getReturnedDate() {
                    return ReturnedDate;
                }

                /**
                 * The interfaceGet methods below implement checksDataInterface by forwarding to
                 * the matching getters, so changing a getter also changes what interface callers
                 * see.
                 */
                @Override
                public String interfaceGetCheckAccountNumber() {
                    return getCheckAccountNumber();
                }

                @Override
                public String interfaceGetCheckAmount() {
                    return getCheckAmount();
                }

                @Override
                public String interfaceGetCheckBankNumber() {
                    return getCheckBankNumber();
                }

                @Override
                public String interfaceGetCheckBranchNumber() {
                    return getCheckBranchNumber();
                }

                @Override
                public String interfaceGetCheckId() {
                    return getCheckID();
                }

                /**
                 * Returns the concatenated picture key, not CheckID, so interface callers that
                 * need a key get the joined six-field string.
                 */
                @Override
                public String interfaceGetCheckKey() {
                    return getPictureKey();
                }

                @Override
                public String interfaceGetCheckNumber() {
                    return getCheckNumber();
                }

                @Override
                public String interfaceGetCheckType() {
                    return getCheckType();
                }

                @Override
                public String interfaceGetCheckValueDate() {
                    return getCheckValueDate();
                }

                @Override
                public String interfaceGetDepositBank() {
                    return getDepositBank();
                }

                @Override
                public String interfaceGetDepositBranch() {
                    return getDepositBranch();
                }

                @Override
                public String interfaceGetDepositDate() {
                    return getDepositDate();
                }

                @Override
                public String interfaceGetDepositNumber() {
                    return getDepositNumber();
                }

                @Override
                public String interfaceGetDraftCheckAccount() {
                    return getDraftCheckAccount();
                }

                @Override
                public String interfaceGetIdentifyCheckImage() {
                    return getIdentifyCheckImage();
                }

                @Override
                public String interfaceGetIdentifyCreditBank() {
                    return getIdentifyCreditBank();
                }

                @Override
                public String interfaceGetIdentifyProcessDate() {
                    return getIdentifyProcessDate();
                }

                @Override
                public String interfaceGetIdentifySeqCheck() {
                    return getIdentifySeqCheck();
                }

                @Override
                public String interfaceGetNegotiabilityDescription() {
                    return getNegotiabilityDescription();
                }

                @Override
                public String interfaceGetPictureID() {
                    return getPictureID();
                }

                @Override
                public String interfaceGetPostponedCheckIsActionPermit() {
                    return getPostponedCheckIsActionPermit();
                }

                @Override
                public String interfaceGetPostponedCheckSequenceNumber() {
                    return getPostponedCheckSequenceNumber();
                }

                @Override
                public String interfaceGetReasonForReturnedCheck() {
                    return getReasonForReturnedCheck();
                }

                @Override
                public String interfaceGetSolterixAvailable() {
                    return getSolterixAvailable();
                }

                @Override
                public String interfaceGetRestricted() {
                    return getRestricted();
                }

                /**
                 * Returns the stored reference itself, which is null when no block was present
                 * when the entry was parcelled.
                 */
                @Override
                public ReasonForReturnedCheckBlock reasons() {
                    return ReasonForReturnedCheckBlock;
                }

                public void setBackCheckImage(String BackCheckImage) {
                    this.BackCheckImage = BackCheckImage;
                }

                public void setCheckAccountNumber(String CheckAccountNumber) {
                    this.CheckAccountNumber = CheckAccountNumber;
                }

                public void setCheckAmount(String CheckAmount) {
                    this.CheckAmount = CheckAmount;
                }

                public void setCheckBankNumber(String CheckBankNumber) {
                    this.CheckBankNumber = CheckBankNumber;
                }

                public void setCheckBranchNumber(String CheckBranchNumber) {
                    this.CheckBranchNumber = CheckBranchNumber;
                }

                public void setCheckID(String CheckID) {
                    this.CheckID = CheckID;
                }

                public void setCheckNumber(String CheckNumber) {
                    this.CheckNumber = CheckNumber;
                }

                public void setCheckStatus(String CheckStatus) {
                    this.CheckStatus = CheckStatus;
                }

                public void setCheckStatusCode(String CheckStatusCode) {
                    this.CheckStatusCode = CheckStatusCode;
                }

                public void setCheckType(String CheckType) {
                    this.CheckType = CheckType;
                }

                public void setCheckTypeDescription(String CheckTypeDescription) {
                    this.CheckTypeDescription = CheckTypeDescription;
                }

                public void setCheckValueDate(String CheckValueDate) {
                    this.CheckValueDate = CheckValueDate;
                }

                public void setDepositBank(String DepositBank) {
                    this.DepositBank = DepositBank;
                }

                public void setDepositBranch(String DepositBranch) {
                    this.DepositBranch = DepositBranch;
                }

                public void setDepositDate(String DepositDate) {
                    this.DepositDate = DepositDate;
                }

                public void setDepositNumber(String DepositNumber) {
                    this.DepositNumber = DepositNumber;
                }

                public void setDraftCheckAccount(String DraftCheckAccount) {
                    this.DraftCheckAccount = DraftCheckAccount;
                }

                public void setFrontalCheckImage(String FrontalCheckImage) {
                    this.FrontalCheckImage = FrontalCheckImage;
                }

                public void setIdentifyCheckImage(String IdentifyCheckImage) {
                    this.IdentifyCheckImage = IdentifyCheckImage;
                }

                public void setIdentifyCreditBank(String IdentifyCreditBank) {
                    this.IdentifyCreditBank = IdentifyCreditBank;
                }

                public void setIdentifyProcessDate(String IdentifyProcessDate) {
                    this.IdentifyProcessDate = IdentifyProcessDate;
                }

                public void setIdentifySeqCheck(String IdentifySeqCheck) {
                    this.IdentifySeqCheck = IdentifySeqCheck;
                }

                public void setNegotiabilityCode(String NegotiabilityCode) {
                    this.NegotiabilityCode = NegotiabilityCode;
                }

                public void setNegotiabilityDescription(String NegotiabilityDescription) {
                    this.NegotiabilityDescription = NegotiabilityDescription;
                }

                public void setPictureID(String PictureID) {
                    this.PictureID = PictureID;
                }

                public void setPostponedCheckIsActionPermit(String PostponedCheckIsActionPermit) {
                    this.PostponedCheckIsActionPermit = PostponedCheckIsActionPermit;
                }

                public void setPostponedCheckSequenceNumber(String PostponedCheckSequenceNumber) {
                    this.PostponedCheckSequenceNumber = PostponedCheckSequenceNumber;
                }

                public void setReasonForReturnedCheck(String ReasonForReturnedCheck) {
                    this.ReasonForReturnedCheck = ReasonForReturnedCheck;
                }

                public void setSolterixAvailable(String SolterixAvailable) {
                    this.SolterixAvailable = SolterixAvailable;
                }

                public void setRestricted(String Restricted) {
                    this.Restricted = Restricted;
                }

                public void setReturnedDate(String ReturnedDate) {
                    this.ReturnedDate = ReturnedDate;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // To add a field, insert its write here and its read in the Parcel constructor
                    // at the same position; otherwise every later field is read shifted.
                    dest.writeString(ReturnedDate);
                    dest.writeString(BackCheckImage);
                    dest.writeString(CheckStatus);
                    dest.writeString(CheckNumber);
                    dest.writeString(CheckID);
                    dest.writeString(CheckValueDate);
                    dest.writeString(CheckAccountNumber);
                    dest.writeString(CheckTypeDescription);
                    dest.writeString(IdentifyProcessDate);
                    dest.writeString(CheckType);
                    dest.writeString(CheckBranchNumber);
                    dest.writeString(DepositDate);
                    dest.writeString(CheckAmount);
                    dest.writeString(IdentifySeqCheck);
                    dest.writeString(DraftCheckAccount);
                    dest.writeString(ReasonForReturnedCheck);
                    dest.writeString(IdentifyCreditBank);
                    dest.writeString(NegotiabilityCode);
                    dest.writeString(NegotiabilityDescription);
                    dest.writeString(CheckBankNumber);
                    dest.writeString(CheckStatusCode);
                    dest.writeString(Restricted);
                    dest.writeString(FrontalCheckImage);
                    dest.writeString(IdentifyCheckImage);
                    dest.writeString(PictureID);
                    dest.writeString(DepositBank);
                    dest.writeString(DepositBranch);
                    dest.writeString(DepositNumber);
                    dest.writeString(SolterixAvailable);
                    // writeValue adds a type tag and class name, so a null block is also recorded
                    // and can be restored as null.
                    dest.writeValue(ReasonForReturnedCheckBlock);
                }

                /**
                 * readList finds this creator through the class name that writeList recorded for
                 * each entry in ChecksDetailsBlockBean, so it must stay public, static and named
                 * CREATOR.
                 */
                public static final Creator<CheckEntryBean> CREATOR = new Creator<CheckEntryBean>() {
                    @Override
                    public CheckEntryBean createFromParcel(Parcel in) {
                        return new CheckEntryBean(in);
                    }

                    @Override
                    public CheckEntryBean[] newArray(int size) {
                        return new CheckEntryBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * One reason comment, parcelled as a single string and rebuilt through this
                 * class's CREATOR by the block's createTypedArrayList.
                 */
                public static class ReasonEntry implements Parcelable {
                    private String ReasonComment;

                    protected ReasonEntry(Parcel in) {
                        ReasonComment = in.readString();
                    }

                    public String getReasonComment() {
                        return ReasonComment;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(ReasonComment);
                    }

                    public static final Creator<ReasonEntry> CREATOR = new Creator<ReasonEntry>() {
                        @Override
                        public ReasonEntry createFromParcel(Parcel in) {
                            return new ReasonEntry(in);
                        }

                        @Override
                        public ReasonEntry[] newArray(int size) {
                            return new ReasonEntry[size];
                        }
                    };
                }

                /**
                 * Holds the reason entries for a returned check. It uses typed list calls rather
                 * than writeValue, so no class name is written per entry and every element must be
                 * a ReasonEntry.
                 */
                public static class ReasonForReturnedCheckBlock implements Parcelable {

                    private List<ReasonEntry> reasonEntries;

                    protected ReasonForReturnedCheckBlock(Parcel in) {
                        // createTypedArrayList returns null when writeTypedList was given null,
                        // since a length of -1 is written, and returns an empty list for length 0,
                        // so no flag byte is needed.
                        reasonEntries = in.createTypedArrayList(ReasonEntry.CREATOR);
                    }

                    public List<ReasonEntry> getReasonEntry() {
                        return reasonEntries;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // Writes the count and then each entry's fields; this must stay paired
                        // with createTypedArrayList using ReasonEntry.CREATOR on the reading side.
                        dest.writeTypedList(reasonEntries);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    public static final Creator<ReasonForReturnedCheckBlock> CREATOR = new Creator<ReasonForReturnedCheckBlock>() {
                        @Override
                        public ReasonForReturnedCheckBlock createFromParcel(Parcel in) {
                            return new ReasonForReturnedCheckBlock(in);
                        }

                        @Override
                        public ReasonForReturnedCheckBlock[] newArray(int size) {
                            return new ReasonForReturnedCheckBlock[size];
                        }
                    };
                }
            }
        }

        /**
         * Per-date totals of cashed and deposited checks. It has no parcel code and travels inside
         * the dated list through Java serialization.
         */
        public static class CheckDateTotals implements Serializable {
            private String CalculteCheckStatusDate;
            private int NumberOfCashedchecks;
            /**
             * Amounts are doubles while counts are ints, yet the two amount setters below take an
             * int parameter.
             */
            private double TotalAmountCashedchecks;
            private int NumberOfDepositedChecks;
            private double TotalAmountDepositedChecks;

            public String getCalculteCheckStatusDate() {
                return CalculteCheckStatusDate;
            }

            public int getNumberOfCashedchecks() {
                return NumberOfCashedchecks;
            }

            public int getNumberOfDepositedChecks() {
                return NumberOfDepositedChecks;
            }

            public double getTotalAmountCashedchecks() {
                return TotalAmountCashedchecks;
            }

            public double getTotalAmountDepositedChecks() {
                return TotalAmountDepositedChecks;
            }

            public void setCalculteCheckStatusDate(String CalculteCheckStatusDate) {
                this.CalculteCheckStatusDate = CalculteCheckStatusDate;
            }

            public void setNumberOfCashedchecks(int NumberOfCashedchecks) {
                this.NumberOfCashedchecks = NumberOfCashedchecks;
            }

            public void setNumberOfDepositedChecks(int NumberOfDepositedChecks) {
                this.NumberOfDepositedChecks = NumberOfDepositedChecks;
            }

            /**
             * The int argument widens to the double field, so setTotalAmountCashedchecks(150)
             * stores 150.0 and no fractional amount can be set through this method.
             */
            public void setTotalAmountCashedchecks(int TotalAmountCashedchecks) {
                this.TotalAmountCashedchecks = TotalAmountCashedchecks;
            }

            /**
             * Same widening as the cashed amount: an argument of 75 is stored as 75.0.
             */
            public void setTotalAmountDepositedChecks(int TotalAmountDepositedChecks) {
                this.TotalAmountDepositedChecks = TotalAmountDepositedChecks;
            }
        }
    }
}
