/*
 * Takes the loan authorization entries of a response and, once loading finishes, picks one of them
 * and copies its maximum amount, comments, payment bounds and interest type code into top-level
 * fields. AuthorizationInfo holds one entry with its interest list, and InterestList wraps a list
 * of untyped interest items. Callers must pass the entries through setOnlineLoansAuthorizationInfo
 * before onDataLoaded runs. Until an entry is chosen, the top-level getters return null for the
 * objects and 0 for the payment counts, since they only return what onDataLoaded stored.
 */
package com.evnovia.discount_business.data.loans;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class OnlineLoansData extends BaseResponseData
{
    /**
     * Copied from the chosen entry's IntrestTypeCode, not from its ActiveIntrestTypeCode; with
     * several entries the two match because of how the entry is chosen, but a single entry is
     * copied whatever its codes.
     */
    private String activeIntrestTypeCode;
    private List<Object> loanComments;
    private Double loanMaxAmount;
    /**
     * Both payment bounds are unboxed from the chosen entry, so they stay 0 only while no entry
     * has been chosen.
     */
    private int maxPaymentNumber;
    private int minPaymentsNumber;
    /**
     * Holds every authorization entry as received. onDataLoaded reads it without a null check, so
     * it must be set before loading completes, or size() throws.
     */
    private List<AuthorizationInfo> OnlineLoansAuthorizationInfo;

    /**
     * The chosen entry, or null when the list is empty or when none of several entries has
     * matching codes.
     */
    private AuthorizationInfo onlineLoansAuthorizationInfoRelevant;

    public OnlineLoansData()
    {
    }

    public String getActiveIntrestTypeCode()
    {
        return this.activeIntrestTypeCode;
    }

    public List<Object> getLoanComments()
    {
        return this.loanComments;
    }

    public Double getLoanMaxAmount()
    {
        return this.loanMaxAmount;
    }

    public int getMaxPaymentNumber()
    {
        return this.maxPaymentNumber;
    }

    public int getMinPaymentsNumber()
    {
        return this.minPaymentsNumber;
    }

    public List<AuthorizationInfo> getOnlineLoansAuthorizationInfo()
    {
        // Returns the list as received; onDataLoaded neither reorders nor filters it.
        return OnlineLoansAuthorizationInfo;
    }

    public AuthorizationInfo getOnlineLoansAuthorizationInfoRelevant()
    {
        // Null until onDataLoaded chooses an entry.
        return onlineLoansAuthorizationInfoRelevant;
    }

    @Override
    public void onDataLoaded()
    {
        // Runs the base class's loading step before the choice below.
        super.onDataLoaded();

        // With several entries, pick the one whose interest type is the active one
        if (OnlineLoansAuthorizationInfo.size() > 1)
        {
            // The first match in list order wins. For two entries with active code 2 and type
            // codes 1 and 2, the second entry is chosen. An entry whose ActiveIntrestTypeCode is
            // null makes equals throw NullPointerException.
            for (AuthorizationInfo authorizationInfo : OnlineLoansAuthorizationInfo)
            {
                if (authorizationInfo.getActiveIntrestTypeCode().equals(authorizationInfo.getIntrestTypeCode()))
                {
                    onlineLoansAuthorizationInfoRelevant=authorizationInfo;
                    break;
                }
            }
        } else if (!OnlineLoansAuthorizationInfo.isEmpty())
            { onlineLoansAuthorizationInfoRelevant = OnlineLoansAuthorizationInfo.get(0);}


       // Nothing is copied when no entry was chosen, so the top-level fields keep the values they
       // already had.
       if (onlineLoansAuthorizationInfoRelevant!=null){
           loanMaxAmount = onlineLoansAuthorizationInfoRelevant.getLoanMaxAmount();
           loanComments = onlineLoansAuthorizationInfoRelevant.getLoansComments();
           // Both payment getters unbox Integer fields and throw NullPointerException if the
           // chosen entry never had them set.
           minPaymentsNumber = onlineLoansAuthorizationInfoRelevant.getMinNumberOfPayments();
           maxPaymentNumber = onlineLoansAuthorizationInfoRelevant.getMaxNumberOfPayments();
           activeIntrestTypeCode = onlineLoansAuthorizationInfoRelevant.getIntrestTypeCode();
       }
    }

    public void setOnlineLoansAuthorizationInfo(List<AuthorizationInfo> onlineLoansAuthorizationInfo)
    {
        this.OnlineLoansAuthorizationInfo = onlineLoansAuthorizationInfo;
    }

    /**
     * One authorization entry as received, with a plain getter and setter for each field; only the
     * payment counts differ, being stored boxed but exposed as int.
     */
    public static class AuthorizationInfo
    {
        /**
         * Compared with IntrestTypeCode when several entries arrive; an entry whose two codes are
         * equal is the one chosen.
         */
        private String ActiveIntrestTypeCode;
        private String BorrowerAccountID;
        private String CurrentAccountID;
        private String EstablishmentValueDate;
        private InterestList IntrestList;
        private String IntrestTypeCode;
        private String IntrestTypeName;
        private String LoanAccountId;
        private String LoanMainNumber;
        /**
         * Copied into the top-level loanMaxAmount when this entry is chosen; LoanMinAmount is not
         * copied anywhere.
         */
        private Double LoanMaxAmount;
        private Double LoanMinAmount;
        private String LoanName;
        private String LoanSecondaryNumber;
        /**
         * Copied as is into the top-level loanComments when this entry is chosen.
         */
        private List<Object> LoansComments;
        /**
         * Stored boxed, so both counts are null until their setters run; the setters take int and
         * box it, so once set they are never null again.
         */
        private Integer MaxNumberOfPayments;
        private Integer MinNumberOfPayments;
        private String NumOfIntrests;
        private Double PrimeIntrest;
        private String TmuraAccountId;

        public AuthorizationInfo()
        {
        }

        public String getActiveIntrestTypeCode()
        {
            return this.ActiveIntrestTypeCode;
        }

        public String getBorrowerAccountID()
        {
            return this.BorrowerAccountID;
        }

        public String getCurrentAccountID()
        {
            return this.CurrentAccountID;
        }

        public String getEstablishmentValueDate()
        {
            return this.EstablishmentValueDate;
        }

        public InterestList getIntrestList()
        {
            return this.IntrestList;
        }

        public String getIntrestTypeCode()
        {
            return this.IntrestTypeCode;
        }

        public String getIntrestTypeName()
        {
            return this.IntrestTypeName;
        }

        public String getLoanAccountId()
        {
            return this.LoanAccountId;
        }

        public String getLoanMainNumber()
        {
            return this.LoanMainNumber;
        }

        public Double getLoanMaxAmount()
        {
            return this.LoanMaxAmount;
        }

        public Double getLoanMinAmount()
        {
            return this.LoanMinAmount;
        }

        public String getLoanName()
        {
            return this.LoanName;
        }

        public String getLoanSecondaryNumber()
        {
            return this.LoanSecondaryNumber;
        }

        public List<Object> getLoansComments()
        {
            return this.LoansComments;
        }

        /**
         * Unboxes the stored count, so it throws NullPointerException while the count is unset.
         */
        public int getMaxNumberOfPayments()
        {
            return MaxNumberOfPayments.intValue();
        }

        public int getMinNumberOfPayments()
        {
            return MinNumberOfPayments.intValue();
        }

        public String getNumOfIntrests()
        {
            return this.NumOfIntrests;
        }

        public Double getPrimeIntrest()
        {
            return this.PrimeIntrest;
        }

        public String getTmuraAccountId()
        {
            return this.TmuraAccountId;
        }

        public void setActiveIntrestTypeCode(String activeIntrestTypeCode)
        {
            this.ActiveIntrestTypeCode = activeIntrestTypeCode;
        }

        public void setBorrowerAccountID(String borrowerAccountID)
        {
            this.BorrowerAccountID = borrowerAccountID;
        }

        public void setCurrentAccountID(String currentAccountID)
        {
            this.CurrentAccountID = currentAccountID;
        }

        public void setEstablishmentValueDate(String establishmentValueDate)
        {
            this.EstablishmentValueDate = establishmentValueDate;
        }

        public void setIntrestList(InterestList intrestList)
        {
            this.IntrestList = intrestList;
        }

        public void setIntrestTypeCode(String intrestTypeCode)
        {
            this.IntrestTypeCode = intrestTypeCode;
        }

        public void setIntrestTypeName(String intrestTypeName)
        {
            this.IntrestTypeName = intrestTypeName;
        }

        public void setLoanAccountId(String loanAccountId)
        {
            this.LoanAccountId = loanAccountId;
        }

        public void setLoanMainNumber(String loanMainNumber)
        {
            this.LoanMainNumber = loanMainNumber;
        }

        public void setLoanMaxAmount(Double loanMaxAmount)
        {
            this.LoanMaxAmount = loanMaxAmount;
        }

        public void setLoanMinAmount(Double loanMinAmount)
        {
            this.LoanMinAmount = loanMinAmount;
        }

        public void setLoanName(String loanName)
        {
            this.LoanName = loanName;
        }

        public void setLoanSecondaryNumber(String loanSecondaryNumber)
        {
            this.LoanSecondaryNumber = loanSecondaryNumber;
        }

        public void setLoansComments(List<Object> loansComments)
        {
            this.LoansComments = loansComments;
        }

        public void setMaxNumberOfPayments(int maxNumberOfPayments)
        {
            this.MaxNumberOfPayments = Integer.valueOf(maxNumberOfPayments);
        }

        public void setMinNumberOfPayments(int minNumberOfPayments)
        {
            this.MinNumberOfPayments = Integer.valueOf(minNumberOfPayments);
        }

        public void setNumOfIntrests(String numOfIntrests)
        {
            this.NumOfIntrests = numOfIntrests;
        }

        public void setPrimeIntrest(Double primeIntrest)
        {
            this.PrimeIntrest = primeIntrest;
        }

        public void setTmuraAccountId(String tmuraAccountId)
        {
            this.TmuraAccountId = tmuraAccountId;
        }

        /**
         * Wraps the entry's interest items as an untyped list; onDataLoaded does not read them.
         */
        public static class InterestList
        {
            private List<Object> Intrest;

            public InterestList()
            {
            }

            public List<Object> getIntrest()
            {
                return this.Intrest;
            }

            public void setIntrest(List<Object> intrest)
            {
                this.Intrest = intrest;
            }
        }
    }


}
