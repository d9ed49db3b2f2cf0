/*
 * Holds a parsed response that lists checks, with a top-level details bean carrying totals and a
 * permit flag, and a block holding the list of check entries. When loading finishes, onDataLoaded
 * numbers each entry by its position in the list and copies the details-level permit flag onto
 * every entry. It then sorts that same list in place: readable value dates run from latest to
 * earliest, unreadable ones go last, and entries with equal dates reverse their positions. Each
 * entry can be written to and rebuilt from an Android Parcel. Each entry also serves its fields
 * through checksDataInterface, which includes a composite key built from six fields.
 */
package com.evnovia.discount_business.data.currentAccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.itemExpand.checksDataInterface;
import com.evnovia.discount_business.utils.DateHelper;

import app.status.StatusMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Both list access and the post-load sort go through ChecksDetails, so that field and its block
 * must be set before getChecksList or onDataLoaded is used.
 */
public class CheckDetailsData extends BaseResponseData {

    /**
     * Root of the nested data; getChecksList reaches the entry list through this bean and then its
     * block.
     */
    private ChecksDetailsBean ChecksDetails;
    /**
     * Status message carried with the response, readable either directly through the public field
     * or through getInfo.
     */
    public StatusMessage Info;

    public ChecksDetailsBean getChecksDetails() {
        return ChecksDetails;
    }

    /**
     * Replaces the whole details tree; until onDataLoaded runs again, the new entries keep
     * whatever sortIndex and permit flag they already carried.
     */
    public void setChecksDetails(ChecksDetailsBean ChecksDetails) {
        this.ChecksDetails = ChecksDetails;
    }

    /**
     * Returns the block's own list object rather than a copy, so sorting or editing the result
     * changes the stored entries. The cast succeeds only when the stored list is an ArrayList or
     * null, and a null ChecksDetails or block throws NullPointerException here.
     */
    public ArrayList<ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean> getChecksList() {
        return (ArrayList<ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean>) ChecksDetails.getChecksDetailsBlock().getCheckEntry();
    }


    public StatusMessage getInfo() {
        return Info;
    }

    @Override
    public void onDataLoaded() {
        // The base class's load handling runs first, before the entries are numbered and sorted
        // below.
        super.onDataLoaded();
        // getChecksList is called again on every pass, but each call yields the same list object.
        // sortIndex records each entry's position as 0, 1, 2 and so on for the comparator's
        // tie-break, so this loop must finish before the sort starts.
        for (int i = 0; i < getChecksList().size(); i++) {
            ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean item = getChecksList().get(i);
            item.sortIndex = i;
            // Every entry receives the details-level permit flag, overwriting any value it already
            // held, so entry-level reads match the top-level value at this point.
            item.setPostponedCheckIsActionPermit(getChecksDetails().getPostponedCheckIsActionPermit());
        }

        // Collections.sort reorders the shared list in place. Each compare call overwrites all
        // four comparator fields before reading them, so no value from an earlier pair leaks into
        // the next comparison.
        Collections.sort(getChecksList(), new Comparator<ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean>() {
            // kept between calls; an unreadable value date is held as null
            Date date1;
            int nSort1;
            Date date2;
            int nSort2;

            @Override
            public int compare(ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean bean, ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean t1) {
                // The pattern expects a compact eight-digit year-month-day string, so a value
                // date in any other shape is unreadable.
                boolean placeAfter;
                // Both value dates are parsed again on every comparison rather than once per
                // entry.
                date1 = DateHelper.parseDate(bean.getCheckValueDate(), "yyyyMMdd");
                date2 = DateHelper.parseDate(t1.getCheckValueDate(), "yyyyMMdd");
                // These indices come from the loop above, so the tie-break reflects list position
                // only when both entries were numbered in the same pass.
                nSort1 = bean.getSortIndex();
                nSort2 = t1.getSortIndex();

                // The condition is true when the two dates differ: exactly one of them is null, or
                // both are readable and unequal. Two nulls or two equal dates fall through to the
                // index tie-break.
                if (date1 == null || date2 == null ? date1 != date2 : !date1.equals(date2)) {
                    // an unreadable date sorts after every readable one
                    placeAfter = date1 == null || (date2 != null && date1.before(date2));
                } else {
                    // same dates - reverse the original order
                    placeAfter = (nSort1 < nSort2);
                }
                // Returning 1 places bean after t1, and -1 places it first; zero is never
                // returned. Trace: if bean's date is earlier than t1's, before is true and the
                // result is 1, so the later-dated t1 comes first. A null date on bean against a
                // readable t1 gives 1, and the reverse pairing gives -1. Equal dates with sort
                // indices 0 and 2 give 0 < 2, so 1, and the entry at position 2 comes first.
                return placeAfter ? 1 : -1;
            }
        });
    }

    /**
     * Top-level details, with counts and totals kept as strings. It also holds a permit flag that
     * onDataLoaded copies down to each entry, a status totals block, and the block holding the
     * entries.
     */
    public static class ChecksDetailsBean {

        private String NumberOfChecks;
        private String TotalChecks;
        private String PostponedCheckType;
        /**
         * Source of the value that onDataLoaded copies onto every entry.
         */
        private String PostponedCheckIsActionPermit;
        private StatusTotalBlock StatusTotalBlock;
        private ChecksDetailsBlockBean ChecksDetailsBlock;

        public String getNumberOfChecks() {
            return NumberOfChecks;
        }

        public String getTotalChecks() {
            return TotalChecks;
        }

        public String getPostponedCheckType() {
            return PostponedCheckType;
        }

        public String getPostponedCheckIsActionPermit() {
            return PostponedCheckIsActionPermit;
        }

        /**
         * Changing this after onDataLoaded does not update the entries, which hold their own
         * copied value.
         */
        public void setPostponedCheckIsActionPermit(String PostponedCheckIsActionPermit) {
            this.PostponedCheckIsActionPermit = PostponedCheckIsActionPermit;
        }

        public StatusTotalBlock getStatusTotalBlock() {
            return StatusTotalBlock;
        }

        public ChecksDetailsBlockBean getChecksDetailsBlock() {
            return ChecksDetailsBlock;
        }

        public void setChecksDetailsBlock(ChecksDetailsBlockBean ChecksDetailsBlock) {
            this.ChecksDetailsBlock = ChecksDetailsBlock;
        }

        /**
         * Array of per-status totals; each entry keeps a status code, a total amount and a count,
         * all as strings.
         */
        public static class StatusTotalBlock {
            private StatusEntry[] StatusEntry;

            public static class StatusEntry {

                private String CheckStatusCode;
                private String TotalCheckAmount;
                private String NumberOfChecks;

            }
        }

        /**
         * Wraps the list of check entries that getChecksList exposes and onDataLoaded sorts.
         */
        public static class ChecksDetailsBlockBean {
            /**
             * This CREATOR builds and returns instances of CheckDetailsForOshExtensionsData's
             * nested block bean through that class's Parcel constructor, not instances of this
             * class.
             */
            public static final Parcelable.Creator<CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean> CREATOR = new Parcelable.Creator<CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean>() {
                @Override
                public CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean createFromParcel(Parcel in) {
                    return new CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean(in);
                }

                @Override
                public CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean[] newArray(int size) {
                    return new CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean[size];
                }
            };
            private List<CheckEntryBean> CheckEntry;

            /**
             * The parcel format is one presence byte, followed by the list only when that byte is
             * 0x01. Any other byte leaves CheckEntry null; getChecksList then returns null, and
             * onDataLoaded would throw NullPointerException on size().
             */
            protected ChecksDetailsBlockBean(Parcel in) {
                if (in.readByte() == 0x01) {
                    CheckEntry = new ArrayList<CheckEntryBean>();
                    // readList fills the list created just above and resolves element classes with
                    // the class loader of CheckDetailsForOshExtensionsData's CheckEntryBean.
                    in.readList(CheckEntry, CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.class.getClassLoader());
                } else {
                    CheckEntry = null;
                }
            }

            public List<CheckEntryBean> getCheckEntry() {
                return CheckEntry;
            }

            public void setCheckEntry(List<CheckEntryBean> CheckEntry) {
                // The list passed in is stored as is. getChecksList later casts it to ArrayList,
                // so any other List type stored here makes that cast fail.
                this.CheckEntry = CheckEntry;
            }

            /**
             * One check. It implements Parcelable so it can be passed between Android components,
             * and checksDataInterface, whose methods here forward to the matching getters or
             * fields.
             */
            public static class CheckEntryBean implements Parcelable, checksDataInterface {


                /**
                 * Rebuilds entries through the Parcel constructor below; newArray gives a sized
                 * array whose slots start as null.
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
                /**
                 * Returned both by getCheckID and directly by interfaceGetCheckId.
                 */
                private String CheckID;
                /**
                 * Position assigned by onDataLoaded. It is neither written to nor read from the
                 * parcel, so an entry rebuilt from a parcel starts at 0.
                 */
                private int sortIndex;
                private String CheckAccountNumber;
                /**
                 * First of the six fields joined by interfaceGetCheckKey.
                 */
                private String CheckNumber;
                private String CheckAmount;
                /**
                 * Kept as the raw string; only the sort in onDataLoaded parses it, using the
                 * yyyyMMdd pattern.
                 */
                private String CheckValueDate;
                private String CheckTypeDescription;
                private String CheckStatusCode;
                private String CheckStatus;
                private String DepositDate;
                private String CheckBankNumber;
                private String CheckBranchNumber;
                private String ReasonForReturnedCheck;
                private String IdentifyProcessDate;
                private String IdentifySeqCheck;
                private String DraftCheckAccount;
                private String DepositNumber;
                private String IdentifyCreditBank;
                private String BackCheckImage;
                private String FrontalCheckImage;
                private String IdentifyCheckImage;
                private String PictureID;
                private String NegotiabilityCode;
                private String NegotiabilityDescription;
                private String Restricted;
                private String SolterixAvailable;
                private String PostponedCheckSequenceNumber;
                private String CheckType;
                private String DepositBank;
                private String DepositBranch;
                private String ReturnedDate;
                /**
                 * Set from ChecksDetailsBean during onDataLoaded, and carried through the parcel
                 * like the other strings.
                 */
                private String PostponedCheckIsActionPermit;

                /**
                 * Reads the fields in exactly the order writeToParcel writes them: 31 strings,
                 * then the reason block. Adding, removing or reordering a field on one side
                 * without the other shifts every later value into the wrong field.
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
                    SolterixAvailable = in.readString();
                    DepositBank = in.readString();
                    DepositBranch = in.readString();
                    DepositNumber = in.readString();
                    PostponedCheckSequenceNumber = in.readString();
                    PostponedCheckIsActionPermit = in.readString();
                    // readValue returns an Object, so this cast needs the stored value to be of
                    // the reason-block type or null; that type's class loader is used to resolve
                    // it.
                    ReasonForReturnedCheckBlock = (CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.ReasonForReturnedCheckBlock) in.readValue(CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.ReasonForReturnedCheckBlock.class.getClassLoader());
                }

                /**
                 * Declared after the constructor, but it has no initializer, so the value the
                 * constructor assigns stays in place.
                 */
                private CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.ReasonForReturnedCheckBlock ReasonForReturnedCheckBlock;

                @Override
                public int describeContents() {
                    // Zero means the parcelled content carries no file descriptors.
                    return 0;
                }


                @Override
                public void writeToParcel(Parcel parcel, int flags) {

                    // This order is the contract the Parcel constructor reads back. writeString
                    // accepts null, which reads back as null.
                    parcel.writeString(ReturnedDate);
                    parcel.writeString(BackCheckImage);
                    parcel.writeString(CheckStatus);
                    parcel.writeString(CheckNumber);
                    parcel.writeString(CheckID);
                    parcel.writeString(CheckValueDate);
                    parcel.writeString(CheckAccountNumber);
                    parcel.writeString(CheckTypeDescription);
                    parcel.writeString(IdentifyProcessDate);
                    parcel.writeString(CheckType);
                    parcel.writeString(CheckBranchNumber);
                    parcel.writeString(DepositDate);
                    parcel.writeString(CheckAmount);
                    parcel.writeString(IdentifySeqCheck);
                    parcel.writeString(DraftCheckAccount);
                    parcel.writeString(ReasonForReturnedCheck);
                    parcel.writeString(IdentifyCreditBank);
                    parcel.writeString(NegotiabilityCode);
                    parcel.writeString(NegotiabilityDescription);
                    parcel.writeString(CheckBankNumber);
                    parcel.writeString(CheckStatusCode);
                    parcel.writeString(Restricted);
                    parcel.writeString(FrontalCheckImage);
                    parcel.writeString(IdentifyCheckImage);
                    parcel.writeString(PictureID);
                    parcel.writeString(SolterixAvailable);
                    parcel.writeString(DepositBank);
                    parcel.writeString(DepositBranch);
                    parcel.writeString(DepositNumber);
                    parcel.writeString(PostponedCheckSequenceNumber);
                    parcel.writeString(PostponedCheckIsActionPermit);
                    // writeValue tags the value's type so readValue can rebuild it. The block must
                    // be null or a type Parcel can marshal, such as Parcelable or Serializable, or
                    // the write throws.
                    parcel.writeValue(ReasonForReturnedCheckBlock);
                }


                public String getBackCheckImage() {
                    return BackCheckImage;
                }

                public void setBackCheckImage(String BackCheckImage) {
                    this.BackCheckImage = BackCheckImage;
                }

                /**
                 * Meaningful for ordering only after onDataLoaded has numbered the list.
                 */
                public int getSortIndex() {
                    return sortIndex;
                }

                public String getCheckAccountNumber() {
                    return CheckAccountNumber;
                }

                public void setCheckAccountNumber(String CheckAccountNumber) {
                    this.CheckAccountNumber = CheckAccountNumber;
                }

                public String getCheckNumber() {
                    return CheckNumber;
                }

                public void setCheckNumber(String CheckNumber) {
                    this.CheckNumber = CheckNumber;
                }

                public String getCheckID() {
                    return CheckID;
                }

                public void setCheckID(String checkID) {
                    CheckID = checkID;
                }

                public String getCheckAmount() {
                    return CheckAmount;
                }

                public void setCheckAmount(String CheckAmount) {
                    this.CheckAmount = CheckAmount;
                }

                public String getCheckValueDate() {
                    return CheckValueDate;
                }

                public void setCheckValueDate(String CheckValueDate) {
                    this.CheckValueDate = CheckValueDate;
                }

                public String getCheckTypeDescription() {
                    return CheckTypeDescription;
                }

                public void setCheckTypeDescription(String CheckTypeDescription) {
                    this.CheckTypeDescription = CheckTypeDescription;
                }

                public String getCheckStatusCode() {
                    return CheckStatusCode;
                }

                public void setCheckStatusCode(String CheckStatusCode) {
                    this.CheckStatusCode = CheckStatusCode;
                }

                public String getCheckStatus() {
                    return CheckStatus;
                }

                public void setCheckStatus(String CheckStatus) {
                    this.CheckStatus = CheckStatus;
                }

                public String getDepositDate() {
                    return DepositDate;
                }

                public void setDepositDate(String DepositDate) {
                    this.DepositDate = DepositDate;
                }

                public String getCheckBankNumber() {
                    return CheckBankNumber;
                }

                public void setCheckBankNumber(String CheckBankNumber) {
                    this.CheckBankNumber = CheckBankNumber;
                }

                public String getCheckBranchNumber() {
                    return CheckBranchNumber;
                }

                public void setCheckBranchNumber(String CheckBranchNumber) {
                    this.CheckBranchNumber = CheckBranchNumber;
                }

                public String getReasonForReturnedCheck() {
                    return ReasonForReturnedCheck;
                }

                public void setReasonForReturnedCheck(String ReasonForReturnedCheck) {
                    this.ReasonForReturnedCheck = ReasonForReturnedCheck;
                }

                public String getIdentifyProcessDate() {
                    return IdentifyProcessDate;
                }

                public void setIdentifyProcessDate(String IdentifyProcessDate) {
                    this.IdentifyProcessDate = IdentifyProcessDate;
                }

                public String getIdentifySeqCheck() {
                    return IdentifySeqCheck;
                }

                public void setIdentifySeqCheck(String IdentifySeqCheck) {
                    this.IdentifySeqCheck = IdentifySeqCheck;
                }

                public String getDraftCheckAccount() {
                    return DraftCheckAccount;
                }

                public void setDraftCheckAccount(String DraftCheckAccount) {
                    this.DraftCheckAccount = DraftCheckAccount;
                }

                public String getDepositNumber() {
                    return DepositNumber;
                }

                public void setDepositNumber(String DepositNumber) {
                    this.DepositNumber = DepositNumber;
                }

                public String getIdentifyCreditBank() {
                    return IdentifyCreditBank;
                }

                public void setIdentifyCreditBank(String IdentifyCreditBank) {
                    this.IdentifyCreditBank = IdentifyCreditBank;
                }

                public String getFrontalCheckImage() {
                    return FrontalCheckImage;
                }

                public void setFrontalCheckImage(String FrontalCheckImage) {
                    this.FrontalCheckImage = FrontalCheckImage;
                }

                public String getIdentifyCheckImage() {
                    return IdentifyCheckImage;
                }

                public void setIdentifyCheckImage(String IdentifyCheckImage) {
                    this.IdentifyCheckImage = IdentifyCheckImage;
                }

                public String getPictureID() {
                    return PictureID;
                }

                public void setPictureID(String PictureID) {
                    this.PictureID = PictureID;
                }

                public String getNegotiabilityCode() {
                    return NegotiabilityCode;
                }

                public void setNegotiabilityCode(String NegotiabilityCode) {
                    this.NegotiabilityCode = NegotiabilityCode;
                }

                public String getNegotiabilityDescription() {
                    return NegotiabilityDescription;
                }

                public void setNegotiabilityDescription(String NegotiabilityDescription) {
                    this.NegotiabilityDescription = NegotiabilityDescription;
                }

                public String getRestricted() {
                    return Restricted;
                }

                public void setRestricted(String Restricted) {
                    this.Restricted = Restricted;
                }

                public String getPostponedCheckSequenceNumber() {
                    return PostponedCheckSequenceNumber;
                }

                public void setPostponedCheckSequenceNumber(String PostponedCheckSequenceNumber) {
                    this.PostponedCheckSequenceNumber = PostponedCheckSequenceNumber;
                }

                public String getDepositBank() {
                    return DepositBank;
                }

                public void setDepositBank(String DepositBank) {
                    this.DepositBank = DepositBank;
                }

                public String getDepositBranch() {
                    return DepositBranch;
                }

                public void setDepositBranch(String DepositBranch) {
                    this.DepositBranch = DepositBranch;
                }

                public String getReturnedDate() {
                    return ReturnedDate;
                }

                public void setReturnedDate(String ReturnedDate) {
                    this.ReturnedDate = ReturnedDate;
                }

                public String getPostponedCheckIsActionPermit() {
                    return PostponedCheckIsActionPermit;
                }

                public void setPostponedCheckIsActionPermit(String PostponedCheckIsActionPermit) {
                    this.PostponedCheckIsActionPermit = PostponedCheckIsActionPermit;
                }

                public String getSolterixAvailable() {
                    return SolterixAvailable;
                }

                public String getCheckType() {
                    return CheckType;
                }

                public void setCheckType(String CheckType) {
                    this.CheckType = CheckType;
                }

                /**
                 * Each interfaceGet method below forwards to its getter, so the interface view
                 * reflects current field values, including changes made through setters.
                 */
                @Override
                public String interfaceGetCheckAccountNumber() {
                    return getCheckAccountNumber();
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
                public String interfaceGetCheckBranchNumber() {
                    return getCheckBranchNumber();
                }

                @Override
                public String interfaceGetCheckBankNumber() {
                    return getCheckBankNumber();
                }

                @Override
                public String interfaceGetDraftCheckAccount() {
                    return getDraftCheckAccount();
                }

                @Override
                public String interfaceGetCheckAmount() {
                    return getCheckAmount();
                }

                @Override
                public String interfaceGetCheckValueDate() {
                    return getCheckValueDate();
                }

                @Override
                public String interfaceGetIdentifyCreditBank() {
                    return getIdentifyCreditBank();
                }

                @Override
                public String interfaceGetIdentifySeqCheck() {
                    return getIdentifySeqCheck();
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
                public String interfaceGetIdentifyProcessDate() {
                    return getIdentifyProcessDate();
                }

                @Override
                public String interfaceGetIdentifyCheckImage() {
                    return getIdentifyCheckImage();
                }

                @Override
                public String interfaceGetReasonForReturnedCheck() {
                    return getReasonForReturnedCheck();
                }

                @Override
                public String interfaceGetDepositNumber() {
                    return getDepositNumber();
                }

                @Override
                public String interfaceGetPictureID() {
                    return getPictureID();
                }

                /**
                 * Returns the stored reason block directly; it may be null.
                 */
                @Override
                public CheckDetailsForOshExtensionsData.ChecksDetailsBean.ChecksDetailsBlockBean.CheckEntryBean.ReasonForReturnedCheckBlock reasons() {
                    return ReasonForReturnedCheckBlock;
                }

                @Override
                public String interfaceGetNegotiabilityDescription() {
                    return getNegotiabilityDescription();
                }

                @Override
                public String interfaceGetRestricted() {
                    return getRestricted();
                }

                @Override
                public String interfaceGetSolterixAvailable() {
                    return getSolterixAvailable();
                }

                @Override
                public String interfaceGetPostponedCheckSequenceNumber() {
                    return getPostponedCheckSequenceNumber();
                }

                /**
                 * Returns the value onDataLoaded copied down from ChecksDetailsBean, unless a
                 * setter changed it afterwards.
                 */
                @Override
                public String interfaceGetPostponedCheckIsActionPermit() {
                    return getPostponedCheckIsActionPermit();
                }

                @Override
                public String interfaceGetCheckId() {
                    return CheckID;
                }

                @Override
                public String interfaceGetCheckKey() {
                    // Joins six fields with no separator. String concatenation turns a null field
                    // into the text null, so a missing part still yields a key. Example:
                    // CheckNumber 100, IdentifyCheckImage 7, IdentifySeqCheck 2,
                    // IdentifyCreditBank 31, CheckBankNumber 12 and PictureID 5 give 1007231125;
                    // with PictureID null the key is 100723112null.
                    return CheckNumber + IdentifyCheckImage + IdentifySeqCheck + IdentifyCreditBank + CheckBankNumber + PictureID;
                }
            }
        }
    }
}
