/*
 * Holds the loaded beneficiary list and, once loading ends, splits it into three cached lists by
 * each entry's numeric type. onDataLoaded first deletes expired entries from the response list
 * itself. It then files each remaining entry into its matching list once and stamps it with its
 * expiration status. The three typed getters return null until onDataLoaded has run, while
 * getBeneficiariesList returns the pruned list. Two entries count as the same beneficiary when
 * their bank, branch and account IDs match, and the duplicate checks rely on this.
 */
package com.evnovia.discount_business.data.transfers;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.Iterator;

public class BeneficiaryListData extends BaseResponseData {


    private BeneficiaryInfoList	BeneficiariesList;
    /**
     * These three lists are replaced with new empty lists on every onDataLoaded call, so repeated
     * calls do not pile up entries.
     */
    private ArrayList<BeneficiaryInfoList.BeneficiaryInfo> myAccountsBeneficiaryList;
    private ArrayList<BeneficiaryInfoList.BeneficiaryInfo> occasionalBeneficiaryList;
    private ArrayList<BeneficiaryInfoList.BeneficiaryInfo> constantBeneficiaryList;

    public ArrayList<BeneficiaryInfoList.BeneficiaryInfo> getBeneficiariesList()
    {
        return BeneficiariesList.BeneficiaryInfoEntry;
    }

    public ArrayList<BeneficiaryInfoList.BeneficiaryInfo> getConstantBeneficiaryList() {
        return constantBeneficiaryList;
    }

    public enum ExpirationStatus {
        EXPIRED,
        WILL_EXPIRE,
        WILL_NOT_EXPIRE
    }

    /**
     * Checks substrings in order, so any "Y" means EXPIRED even if a "1" is also present. For
     * example, "Y1" gives EXPIRED and "01" gives WILL_EXPIRE. Any other string, including "",
     * gives WILL_NOT_EXPIRE. A null flag throws NullPointerException.
     */
    public ExpirationStatus getExpirationStatus(String flag)
    {
        if(flag.contains("Y"))
        {
            return ExpirationStatus.EXPIRED;
        }
        else if(flag.contains("1"))
        {
            return ExpirationStatus.WILL_EXPIRE;
        }
        else{
            return ExpirationStatus.WILL_NOT_EXPIRE;
        }
    }

    public ArrayList<BeneficiaryInfoList.BeneficiaryInfo> getMyAccountsBeneficiaryList()
    {
        return myAccountsBeneficiaryList;
    }

    public ArrayList<BeneficiaryInfoList.BeneficiaryInfo> getOccasionalBeneficiaryList()
    {
        return occasionalBeneficiaryList;
    }

    @Override
    public void onDataLoaded()
    {
        super.onDataLoaded();
        occasionalBeneficiaryList = new ArrayList<BeneficiaryInfoList.BeneficiaryInfo>();
        constantBeneficiaryList = new ArrayList<BeneficiaryInfoList.BeneficiaryInfo>();
        myAccountsBeneficiaryList = new ArrayList<BeneficiaryInfoList.BeneficiaryInfo>();
        // Removal goes through the Iterator, because removing from an ArrayList inside a for-each
        // loop throws ConcurrentModificationException. This changes the response list, so expired
        // entries are also gone from getBeneficiariesList.
        Iterator<BeneficiaryInfoList.BeneficiaryInfo> iterator = BeneficiariesList.BeneficiaryInfoEntry.iterator();
        while (iterator.hasNext()) {
            BeneficiaryInfoList.BeneficiaryInfo cur = iterator.next();
            if(getExpirationStatus(cur.ExpirationFlag) == ExpirationStatus.EXPIRED)
            {
                iterator.remove();
            }
        }
        for(BeneficiaryInfoList.BeneficiaryInfo cur: BeneficiariesList.BeneficiaryInfoEntry)
        {
            // The numeric type is used as an ordinal: 0 is my accounts, 1 is constant and 2 is
            // occasional. A value of 3 maps to ALL_BENEFICIARY, which no case handles, so that
            // entry joins no list. A value below 0 or above 3 throws
            // ArrayIndexOutOfBoundsException.
            BeneficiaryType type = BeneficiaryType.values()[cur.getBeneficiaryType()];
            switch(type)
            {
                case MY_ACCOUNTS_BENEFICIARY:
                    // contains relies on BeneficiaryInfo.equals, so a later entry with the same
                    // bank, branch and account IDs is skipped. Each check scans the whole list, so
                    // filing n entries takes time proportional to n squared.
                    if(!myAccountsBeneficiaryList.contains(cur))
                        myAccountsBeneficiaryList.add(cur);
                    break;
                case CONSTANT_BENEFICIARY:
                    if(!constantBeneficiaryList.contains(cur))
                        constantBeneficiaryList.add(cur);
                    break;
                case OCCASIONAL_BENEFICIARY:
                    if(!occasionalBeneficiaryList.contains(cur))
                        occasionalBeneficiaryList.add(cur);
                    break;
            }
            // Expired entries were removed above, so the stored status is only WILL_EXPIRE or
            // WILL_NOT_EXPIRE. The status is set even on entries skipped as duplicates or left out
            // because of an unhandled type.
            final ExpirationStatus expirationStatus = getExpirationStatus(cur.ExpirationFlag);
            cur.setExpirationStatus(expirationStatus);
        }
    }

    public class BeneficiaryInfoList
    {
        private ArrayList<BeneficiaryInfo>	BeneficiaryInfoEntry;

        public class BeneficiaryInfo implements Comparable<BeneficiaryInfo>
        {
            private String CreditBankID;
            private String CreditBranchID;
            private String CreditAccountID;
            private String CreditAccountName;
            private String CreditBranchName;
            private String MaxSingleTransferAmount;
            private String MaxMonthlyTransferAmount;
            private String InstituteID;
            private String ExpirationDate;
            private String ExpirationFlag;
            private int BeneficiaryType;
            private String CreditBankName;
            private String CreditHandlingBranchID;
            private String CreditHandlingBranchName;
            private String NewAccName;
            private String TransferComment;
            /**
             * Null until onDataLoaded sets it.
             */
            private ExpirationStatus expirationStatus;

            public void setExpirationStatus(ExpirationStatus expirationStatus) {
                this.expirationStatus = expirationStatus;
            }



            @Override
            public boolean equals(Object o) {
                // If the object is compared with itself then return true
                if (o == this) {
                    return true;
                }

                if (!(o instanceof BeneficiaryInfo)) {
                    return false;
                }

                BeneficiaryInfo c = (BeneficiaryInfo) o;

                // The IDs are compared as raw strings, so "012" and "12" differ here even though
                // getCreditAccountID strips leading zeros. A null ID on this object throws
                // NullPointerException.
                return CreditBankID.equals(c.CreditBankID)
                        && CreditBranchID.equals(c.CreditBranchID)
                        && CreditAccountID.equals(c.CreditAccountID);
            }

            public ExpirationStatus getExpirationStatus() {
                return expirationStatus;
            }

            public int getBeneficiaryType() {
                return BeneficiaryType;
            }

            public String getCreditAccountID() {
                // The lookahead keeps the last character, so "000123" becomes "123" and "000"
                // becomes "0" rather than "".
                return CreditAccountID.replaceFirst("^0+(?!$)", "");
            }

            public String getCreditAccountName() {
                return CreditAccountName;
            }

            public String getCreditBankID() {
                return CreditBankID;
            }

            public String getCreditBankName() {
                return CreditBankName;
            }

            public String getCreditBranchID() {
                return CreditBranchID;
            }

            public String getCreditBranchName() {
                return CreditBranchName;
            }

            public String getCreditHandlingBranchID() {
                return CreditHandlingBranchID;
            }

            public String getCreditHandlingBranchName() {
                return CreditHandlingBranchName;
            }

            public String getExpirationDate() {
                return ExpirationDate;
            }

            public String getExpirationFlag() {
                return ExpirationFlag;
            }

            public String getInstituteID() {
                return InstituteID;
            }

            public String getMaxMonthlyTransferAmount() {
                return MaxMonthlyTransferAmount;
            }

            public String getMaxSingleTransferAmount() {
                return MaxSingleTransferAmount;
            }

            public String getNewAccName() {
                return NewAccName;
            }

            public String getTransferComment() {
                return TransferComment;
            }

            @Override
            public int hashCode() {
                // Built from the same three IDs that equals compares, so equal entries share a
                // hash. Splits such as "1"+"23" and "12"+"3" produce the same hash, but equals
                // still tells them apart.
                return (this.CreditBankID + this.CreditBranchID + this.CreditAccountID).hashCode();
            }

            @Override
            public int compareTo(final BeneficiaryInfo another)
            {
                // Orders by account name ignoring case and ignores the IDs. Two entries with the
                // same name therefore compare as 0 even when equals is false, and a null name
                // throws.
                return this.getCreditAccountName().compareToIgnoreCase(another.getCreditAccountName());
            }
        }
    }

    /**
     * The ordinals serve as the numeric type codes in onDataLoaded, so reordering these constants
     * changes which list each entry joins.
     */
    public enum BeneficiaryType
    {
        MY_ACCOUNTS_BENEFICIARY, CONSTANT_BENEFICIARY, OCCASIONAL_BENEFICIARY, ALL_BENEFICIARY
    }
}
