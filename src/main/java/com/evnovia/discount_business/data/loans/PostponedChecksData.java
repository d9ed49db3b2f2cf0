/*
 * Holds the postponed checks of a response and, once loading finishes, sorts the check entries in
 * place so the latest value date comes first and entries without a usable date come last. The data
 * nests as ChecksDetails, which holds counts and totals as text, a StatusTotalBlock with untyped
 * status items, and a ChecksDetailsBlock with the list of CheckEntry records. setChecksDetails
 * must run before onDataLoaded, which sorts the very list that getCheckEntry later returns.
 * CheckEntry is a flat record of text fields, plus getPictureKey, which joins six of them into one
 * key.
 */
package com.evnovia.discount_business.data.loans;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.utils.DateHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class PostponedChecksData extends BaseResponseData
{
   /**
    * Must be set, with its block and entry list, before onDataLoaded, which dereferences all three
    * without checks.
    */
   private ChecksDetails ChecksDetails;

    public PostponedChecksData()
    {
    }

    /**
     * Returns the same object that setChecksDetails stored, so its entries appear sorted once
     * onDataLoaded has run.
     */
    public ChecksDetails getChecksDetails()
    {
        return this.ChecksDetails;
    }

    public void onDataLoaded()
    {
        // Runs the base class's loading step before the entries are sorted.
        super.onDataLoaded();
        // This is the block's own list, not a copy, so it must be modifiable, and the order left
        // by the sort is what later callers of getCheckEntry see.
        List<ChecksDetails.ChecksDetailsBlock.CheckEntry> checkEntries = getChecksDetails().getChecksDetailsBlock().getCheckEntry();
        // Sort checks by value date, newest first
        if (!checkEntries.isEmpty())
        { Collections.sort(checkEntries, new Comparator<ChecksDetails.ChecksDetailsBlock.CheckEntry>()
        {
            // These fields live on the comparator, not inside compare. Both are set again on every
            // call, and a date that is missing or fails to parse is held as null.
            Date firstDate;
            Date secondDate;

            // Returns 1 when the first entry's date is earlier, which puts it after the second and
            // gives newest first. For value dates on the fifth and the first of one month,
            // comparing the fifth with the first gives -1, so the fifth comes first.
            public int compare(ChecksDetails.ChecksDetailsBlock.CheckEntry oldestCheckEntry, ChecksDetails.ChecksDetailsBlock.CheckEntry oldestCheckEntry1)
            {
                // Value dates are expected as eight digits, year then month then day.
                firstDate = DateHelper.parseDate(oldestCheckEntry.getCheckValueDate(), "yyyyMMdd");
                // Each comparison parses both dates afresh; nothing is cached between calls.
                secondDate = DateHelper.parseDate(oldestCheckEntry1.getCheckValueDate(), "yyyyMMdd");
                // Entries whose value date is missing or does not parse sort after all others.
                if (firstDate == null || secondDate == null)
                    return firstDate == null ? (secondDate == null ? 0 : 1) : -1;
                // Equal dates compare as 0, which keeps their arrival order under the stable sort.
                if (firstDate.equals(secondDate))
                    return 0;
                else if (firstDate.before(secondDate))
                    return 1;
                else
                    return -1;
            }
        }); }
    }

    /**
     * Stores the given object by reference; its entry list is sorted in place later, so the
     * caller's list changes too.
     */
    public void setChecksDetails(ChecksDetails checksDetails)
    {
        this.ChecksDetails = checksDetails;
    }

    /**
     * Counts and totals arrive as text and are neither parsed nor checked against the entry list
     * anywhere in this class.
     */
    public static class ChecksDetails
    {
        /**
         * Untyped list, kept as received; onDataLoaded does not read it.
         */
        private List<Object> CalculteChecksByDateList;
        private ChecksDetailsBlock ChecksDetailsBlock;
        private String NumberOfChecks;
        private String PostponedCheckType;
        private StatusTotalBlock StatusTotalBlock;
        private String TotalChecks;

        public ChecksDetails()
        {
        }

        public List<Object> getCalculteChecksByDateList()
        {
            return this.CalculteChecksByDateList;
        }

        /**
         * Returns the block whose list onDataLoaded sorts; after loading, its entries are newest
         * first.
         */
        public ChecksDetailsBlock getChecksDetailsBlock()
        {
            return this.ChecksDetailsBlock;
        }

        public String getNumberOfChecks()
        {
            return this.NumberOfChecks;
        }

        public String getPostponedCheckType()
        {
            return this.PostponedCheckType;
        }

        public StatusTotalBlock getStatusTotalBlock()
        {
            return this.StatusTotalBlock;
        }

        public String getTotalChecks()
        {
            return this.TotalChecks;
        }

        public void setCalculteChecksByDateList(List<Object> calculteChecksByDateList)
        {
            this.CalculteChecksByDateList = calculteChecksByDateList;
        }

        public void setChecksDetailsBlock(ChecksDetailsBlock checksDetailsBlock)
        {
            this.ChecksDetailsBlock = checksDetailsBlock;
        }

        public void setNumberOfChecks(String numberOfChecks)
        {
            this.NumberOfChecks = numberOfChecks;
        }

        public void setPostponedCheckType(String postponedCheckType)
        {
            this.PostponedCheckType = postponedCheckType;
        }

        public void setStatusTotalBlock(StatusTotalBlock statusTotalBlock)
        {
            this.StatusTotalBlock = statusTotalBlock;
        }

        public void setTotalChecks(String totalChecks)
        {
            this.TotalChecks = totalChecks;
        }

        public static class ChecksDetailsBlock
        {
            /**
             * The list that onDataLoaded sorts; it holds all check entries and may be empty.
             */
            private List<CheckEntry> CheckEntry;

            public ChecksDetailsBlock()
            {
            }

            /**
             * Returns the list itself, so callers see, and can change, the order set by
             * onDataLoaded.
             */
            public List<CheckEntry> getCheckEntry()
            {
                return this.CheckEntry;
            }

            /**
             * Keeps the given list itself, so the later sort reorders the caller's list.
             */
            public void setCheckEntry(List<CheckEntry> entryList)
            {
                this.CheckEntry = entryList;
            }

            /**
             * One check as received; every field, amounts and dates included, is stored as text,
             * and the sort reads only CheckValueDate.
             */
            public static class CheckEntry
            {
                private String BackCheckImage;
                private String CheckAccountNumber;
                private String CheckAmount;
                private String CheckBankNumber;
                private String CheckBranchNumber;
                private String CheckNumber;
                private String CheckStatus;
                private String CheckStatusCode;
                private String CheckType;
                private String CheckTypeDescription;
                /**
                 * The only field the sort in onDataLoaded reads; the other dates are left
                 * unparsed.
                 */
                private String CheckValueDate;
                private String DepositDate;
                private String DraftCheckAccount;
                private String FrontalCheckImage;
                private String IdentifyCheckImage;
                private String IdentifyCreditBank;
                private String IdentifyProcessDate;
                private String IdentifySeqCheck;
                private String NegotiabilityCode;
                private String NegotiabilityDescription;
                private String PictureID;
                private String ReasonForReturnedCheck;
                private String Restricted;
                private String ReturnedDate;

                public CheckEntry()
                {
                }

                public String getBackCheckImage()
                {
                    return this.BackCheckImage;
                }

                public String getCheckAccountNumber()
                {
                    return this.CheckAccountNumber;
                }

                public String getCheckAmount()
                {
                    return this.CheckAmount;
                }

                public String getCheckBankNumber()
                {
                    return this.CheckBankNumber;
                }

                public String getCheckBranchNumber()
                {
                    return this.CheckBranchNumber;
                }

                public String getCheckNumber()
                {
                    return this.CheckNumber;
                }

                public String getCheckStatus()
                {
                    return this.CheckStatus;
                }

                public String getCheckStatusCode()
                {
                    return this.CheckStatusCode;
                }

                public String getCheckType()
                {
                    return this.CheckType;
                }

                public String getCheckTypeDescription()
                {
                    return this.CheckTypeDescription;
                }

                public String getCheckValueDate()
                {
                    return this.CheckValueDate;
                }

                public String getDepositDate()
                {
                    return this.DepositDate;
                }

                public String getDraftCheckAccount()
                {
                    return this.DraftCheckAccount;
                }

                public String getFrontalCheckImage()
                {
                    return this.FrontalCheckImage;
                }

                public String getIdentifyCheckImage()
                {
                    return this.IdentifyCheckImage;
                }

                public String getIdentifyCreditBank()
                {
                    return this.IdentifyCreditBank;
                }

                public String getIdentifyProcessDate()
                {
                    return this.IdentifyProcessDate;
                }

                public String getIdentifySeqCheck()
                {
                    return this.IdentifySeqCheck;
                }

                public String getNegotiabilityCode()
                {
                    return this.NegotiabilityCode;
                }

                public String getNegotiabilityDescription()
                {
                    return this.NegotiabilityDescription;
                }

                public String getPictureID()
                {
                    return this.PictureID;
                }

                /**
                 * Concatenates six fields in a fixed order with no separator, and a null field
                 * appears as the text null. For CheckNumber 12, IdentifyCheckImage A,
                 * IdentifySeqCheck 3, IdentifyCreditBank B, CheckBankNumber 10 and PictureID 7,
                 * the key is 12A3B107. Because no separator is added, the field boundaries cannot
                 * be recovered from the key.
                 */
                public String getPictureKey()
                {
                    return this.CheckNumber +
                            this.IdentifyCheckImage +
                            this.IdentifySeqCheck +
                            this.IdentifyCreditBank +
                            this.CheckBankNumber +
                            this.PictureID;
                }

                public String getReasonForReturnedCheck()
                {
                    return this.ReasonForReturnedCheck;
                }

                public String getRestricted()
                {
                    return this.Restricted;
                }

                public String getReturnedDate()
                {
                    return this.ReturnedDate;
                }

                public void setBackCheckImage(String backCheckImage)
                {
                    this.BackCheckImage = backCheckImage;
                }

                public void setCheckAccountNumber(String checkAccountNumber)
                {
                    this.CheckAccountNumber = checkAccountNumber;
                }

                public void setCheckAmount(String checkAmount)
                {
                    this.CheckAmount = checkAmount;
                }

                public void setCheckBankNumber(String checkBankNumber)
                {
                    this.CheckBankNumber = checkBankNumber;
                }

                public void setCheckBranchNumber(String checkBranchNumber)
                {
                    this.CheckBranchNumber = checkBranchNumber;
                }

                public void setCheckNumber(String checkNumber)
                {
                    this.CheckNumber = checkNumber;
                }

                public void setCheckStatus(String checkStatus)
                {
                    this.CheckStatus = checkStatus;
                }

                public void setCheckStatusCode(String checkStatusCode)
                {
                    this.CheckStatusCode = checkStatusCode;
                }

                public void setCheckType(String checkType)
                {
                    this.CheckType = checkType;
                }

                public void setCheckTypeDescription(String checkTypeDescription)
                {
                    this.CheckTypeDescription = checkTypeDescription;
                }

                public void setCheckValueDate(String checkValueDate)
                {
                    this.CheckValueDate = checkValueDate;
                }

                public void setDepositDate(String depositDate)
                {
                    this.DepositDate = depositDate;
                }

                public void setDraftCheckAccount(String draftCheckAccount)
                {
                    this.DraftCheckAccount = draftCheckAccount;
                }

                public void setFrontalCheckImage(String frontalCheckImage)
                {
                    this.FrontalCheckImage = frontalCheckImage;
                }

                public void setIdentifyCheckImage(String identifyCheckImage)
                {
                    this.IdentifyCheckImage = identifyCheckImage;
                }

                public void setIdentifyCreditBank(String identifyCreditBank)
                {
                    this.IdentifyCreditBank = identifyCreditBank;
                }

                public void setIdentifyProcessDate(String identifyProcessDate)
                {
                    this.IdentifyProcessDate = identifyProcessDate;
                }

                public void setIdentifySeqCheck(String identifySeqCheck)
                {
                    this.IdentifySeqCheck = identifySeqCheck;
                }

                public void setNegotiabilityCode(String negotiabilityCode)
                {
                    this.NegotiabilityCode = negotiabilityCode;
                }

                public void setNegotiabilityDescription(String negotiabilityDescription)
                {
                    this.NegotiabilityDescription = negotiabilityDescription;
                }

                public void setPictureID(String pictureID)
                {
                    this.PictureID = pictureID;
                }

                public void setReasonForReturnedCheck(String reasonForReturnedCheck)
                {
                    this.ReasonForReturnedCheck = reasonForReturnedCheck;
                }

                public void setRestricted(String restricted)
                {
                    this.Restricted = restricted;
                }

                public void setReturnedDate(String returnedDate)
                {
                    this.ReturnedDate = returnedDate;
                }
            }
        }

        /**
         * Wraps a list of unknown element type; elements can only be read as Object, and
         * onDataLoaded does not read them.
         */
        public static class StatusTotalBlock
        {
            private List<?> StatusEntry;

            public StatusTotalBlock()
            {
            }

            public List<?> getStatusEntry()
            {
                return this.StatusEntry;
            }

            /**
             * Accepts a list of any element type and keeps it as given.
             */
            public void setStatusEntry(List<?> list)
            {
                this.StatusEntry = list;
            }
        }
    }


}
