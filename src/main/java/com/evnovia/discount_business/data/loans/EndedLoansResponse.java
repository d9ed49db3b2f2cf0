/*
 * Holds the ended-loans response as a tree of plain data holders. The response holds one
 * EndedLoansQueryBlock, which holds a timestamp and a LoanDetailsBlock, which in turn holds the
 * list of LoanEntry records. Any level may be null if it was never set, so code walking down from
 * getEndedLoansQuery must check each step. Every setter stores its argument as given with no
 * checks. Only getEarningsRateDouble turns a stored value into another form; dates and payment
 * counts stay strings, and amounts and most rates are doubles.
 */
package com.evnovia.discount_business.data.loans;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

/**
 * Response data for ended loans.
 */
public class EndedLoansResponse extends BaseResponseData {
    /**
     * Root of the tree; it stays null until setEndedLoansQuery is called, and getEndedLoansQuery
     * returns it with no null check or copy.
     */
    private EndedLoansQueryBlock EndedLoansQuery;

    public EndedLoansQueryBlock getEndedLoansQuery()
    {
        return EndedLoansQuery;
    }

    /**
     * Replaces the whole block; passing null drops all the loan data below it.
     */
    public void setEndedLoansQuery(EndedLoansQueryBlock endedLoansQuery)
    {
        EndedLoansQuery = endedLoansQuery;
    }

    /**
     * A static nested class, so it can be created on its own without an outer instance;
     * LoanDetailsBlock and LoanEntry are nested the same way.
     */
    public static class EndedLoansQueryBlock {
        /**
         * Defaults to 0 when never set; the stored value is not checked or converted.
         */
        private long CurrentTimestamp;
        /**
         * The field has the same name as its type; Java tells them apart by context, so the
         * getter's return type still means the class, but renaming one does not rename the other.
         */
        private LoanDetailsBlock LoanDetailsBlock;

        public long getCurrentTimestamp()
        {
            return CurrentTimestamp;
        }

        public LoanDetailsBlock getLoanDetailsBlock()
        {
            return LoanDetailsBlock;
        }

        /**
         * Any long is accepted, including zero and negative values.
         */
        public void setCurrentTimestamp(long timestamp)
        {
            CurrentTimestamp = timestamp;
        }

        public void setLoanDetailsBlock(LoanDetailsBlock loanDetailsBlock)
        {
            LoanDetailsBlock = loanDetailsBlock;
        }

        public static class LoanDetailsBlock {
            /**
             * The list is stored and returned by reference, so changes made through the returned
             * list show up in this block; it is null until setLoanEntry is called and may also be
             * empty.
             */
            private List<LoanEntry> LoanEntry;

            public List<LoanEntry> getLoanEntry()
            {
                return LoanEntry;
            }

            /**
             * Replaces the list reference; passing null clears it.
             */
            public void setLoanEntry(List<LoanEntry> list)
            {
                LoanEntry = list;
            }

            /**
             * One ended loan. Double fields default to 0.0 and String fields to null until set, so
             * an amount of 0.0 cannot be told apart from one that was never set.
             */
            public static class LoanEntry {

                private double ArrearsInterest;
                private double BaseInterestRate;
                private String BaseInterestType;
                /**
                 * Kept as text, unlike BaseInterestRate and TotalInterestRate;
                 * getEarningsRateDouble gives its numeric form.
                 */
                private String EarningsRate;
                private String EstablishmentChannel;
                private String EstablishmentChannelCode;
                /**
                 * Dates in this entry are plain strings; no format is enforced here, so comparing
                 * or sorting them depends on the text that was stored.
                 */
                private String EstablishmentDate;
                private String EstablishmentValueDate;
                private String FinishDate;
                private String FirstPaymentDate;
                private String InterestByCurrencyCalcCode;
                private String InterestChangeFrequency;
                private String InterestChangeFrequencyType;
                private String InterestTypeCode;
                /**
                 * A string rather than a boolean; its accepted values are not checked here.
                 */
                private String IsABalloonLoan;
                private String LastPaymentDate;
                private String LinkageCurrency;
                private String LinkageType;
                private String LoanAccount;
                /**
                 * Both amounts are stored independently; nothing here converts LoanAmount into
                 * LoanAmountInNIS or checks that the two agree.
                 */
                private double LoanAmount;
                private double LoanAmountInNIS;
                private String LoanCurrencyCode;
                private String LoanName;
                private String LoanPersonalName;
                private String LoanRefundStatus;
                private String LoanSourceType;
                /**
                 * Payment counts are strings too; nothing checks that they are numeric or that
                 * made plus remaining equals the total.
                 */
                private String NumOfPayments;
                private String NumOfPaymentsMade;
                private String NumOfPaymentsRemained;
                private String PreviousPaymentDate;
                /**
                 * Kept as a string, so no day-of-month range is enforced.
                 */
                private String PrincipalPaymentDayOfMonth;
                private String RefundType;
                /**
                 * Stored separately from BaseInterestRate; nothing here derives one from the
                 * other.
                 */
                private double TotalInterestRate;

                public double getArrearsInterest()
                {
                    return ArrearsInterest;
                }

                public double getBaseInterestRate()
                {
                    return BaseInterestRate;
                }

                public String getBaseInterestType()
                {
                    return BaseInterestType;
                }

                public String getEarningsRate()
                {
                    return EarningsRate;
                }

                /**
                 * Parses EarningsRate with Double.parseDouble and falls back to 0 on any failure.
                 * For example, "3.5" gives 3.5, and " 2 " gives 2.0 because surrounding whitespace
                 * is ignored. "abc" throws NumberFormatException and a null field throws
                 * NullPointerException; both are caught, so the result stays 0. A result of 0 can
                 * therefore mean a real zero rate or a missing or unreadable one, while "NaN" and
                 * "Infinity" parse and are returned as they are.
                 */
                public double getEarningsRateDouble()
                {
                    // This default is returned whenever parsing fails.
                    double rate = 0;
                    try
                    {
                        // Catching Throwable swallows every failure, errors included, so this
                        // method never throws.
                        rate = Double.parseDouble(EarningsRate);
                    }
                    catch (Throwable e)
                    {
                    }
                    // Reached both after a successful parse and after a swallowed failure.
                    return rate;
                }

                public String getEstablishmentChannel()
                {
                    return EstablishmentChannel;
                }

                public String getEstablishmentChannelCode()
                {
                    return EstablishmentChannelCode;
                }

                public String getEstablishmentDate()
                {
                    return EstablishmentDate;
                }

                public String getEstablishmentValueDate()
                {
                    return EstablishmentValueDate;
                }

                public String getFinishDate()
                {
                    return FinishDate;
                }

                public String getFirstPaymentDate()
                {
                    return FirstPaymentDate;
                }

                public String getInterestByCurrencyCalcCode()
                {
                    return InterestByCurrencyCalcCode;
                }

                public String getInterestChangeFrequency()
                {
                    return InterestChangeFrequency;
                }

                public String getInterestChangeFrequencyType()
                {
                    return InterestChangeFrequencyType;
                }

                public String getInterestTypeCode()
                {
                    return InterestTypeCode;
                }

                public String getIsABalloonLoan()
                {
                    return IsABalloonLoan;
                }

                public String getLastPaymentDate()
                {
                    return LastPaymentDate;
                }

                public String getLinkageCurrency()
                {
                    return LinkageCurrency;
                }

                public String getLinkageType()
                {
                    return LinkageType;
                }

                public String getLoanAccount()
                {
                    return LoanAccount;
                }

                public double getLoanAmount()
                {
                    return LoanAmount;
                }

                public double getLoanAmountInNIS()
                {
                    return LoanAmountInNIS;
                }

                public String getLoanCurrencyCode()
                {
                    return LoanCurrencyCode;
                }

                public String getLoanName()
                {
                    return LoanName;
                }

                public String getLoanPersonalName()
                {
                    return LoanPersonalName;
                }

                public String getLoanRefundStatus()
                {
                    return LoanRefundStatus;
                }

                public String getLoanSourceType()
                {
                    return LoanSourceType;
                }

                public String getNumOfPayments()
                {
                    return NumOfPayments;
                }

                public String getNumOfPaymentsMade()
                {
                    return NumOfPaymentsMade;
                }

                public String getNumOfPaymentsRemained()
                {
                    return NumOfPaymentsRemained;
                }

                public String getPreviousPaymentDate()
                {
                    return PreviousPaymentDate;
                }

                public String getPrincipalPaymentDayOfMonth()
                {
                    return PrincipalPaymentDayOfMonth;
                }

                public String getRefundType()
                {
                    return RefundType;
                }

                public double getTotalInterestRate()
                {
                    return TotalInterestRate;
                }

                /**
                 * The setters below store each argument unchanged; none of them trims, parses or
                 * rejects null.
                 */
                public void setArrearsInterest(double value)
                {
                    ArrearsInterest = value;
                }

                public void setBaseInterestRate(double value)
                {
                    BaseInterestRate = value;
                }

                public void setBaseInterestType(String value)
                {
                    BaseInterestType = value;
                }

                public void setEarningsRate(String value)
                {
                    EarningsRate = value;
                }

                public void setEstablishmentChannel(String value)
                {
                    EstablishmentChannel = value;
                }

                public void setEstablishmentChannelCode(String value)
                {
                    EstablishmentChannelCode = value;
                }

                public void setEstablishmentDate(String value)
                {
                    EstablishmentDate = value;
                }

                public void setEstablishmentValueDate(String value)
                {
                    EstablishmentValueDate = value;
                }

                public void setFinishDate(String value)
                {
                    FinishDate = value;
                }

                public void setFirstPaymentDate(String value)
                {
                    FirstPaymentDate = value;
                }

                public void setInterestByCurrencyCalcCode(String value)
                {
                    InterestByCurrencyCalcCode = value;
                }

                public void setInterestChangeFrequency(String value)
                {
                    InterestChangeFrequency = value;
                }

                public void setInterestChangeFrequencyType(String value)
                {
                    InterestChangeFrequencyType = value;
                }

                public void setInterestTypeCode(String value)
                {
                    InterestTypeCode = value;
                }

                public void setIsABalloonLoan(String value)
                {
                    IsABalloonLoan = value;
                }

                public void setLastPaymentDate(String value)
                {
                    LastPaymentDate = value;
                }

                public void setLinkageCurrency(String value)
                {
                    LinkageCurrency = value;
                }

                public void setLinkageType(String value)
                {
                    LinkageType = value;
                }

                public void setLoanAccount(String value)
                {
                    LoanAccount = value;
                }

                public void setLoanAmount(double value)
                {
                    LoanAmount = value;
                }

                public void setLoanAmountInNIS(double value)
                {
                    LoanAmountInNIS = value;
                }

                public void setLoanCurrencyCode(String value)
                {
                    LoanCurrencyCode = value;
                }

                public void setLoanName(String value)
                {
                    LoanName = value;
                }

                public void setLoanPersonalName(String value)
                {
                    LoanPersonalName = value;
                }

                public void setLoanRefundStatus(String value)
                {
                    LoanRefundStatus = value;
                }

                public void setLoanSourceType(String value)
                {
                    LoanSourceType = value;
                }

                public void setNumOfPayments(String value)
                {
                    NumOfPayments = value;
                }

                public void setNumOfPaymentsMade(String value)
                {
                    NumOfPaymentsMade = value;
                }

                public void setNumOfPaymentsRemained(String value)
                {
                    NumOfPaymentsRemained = value;
                }

                public void setPreviousPaymentDate(String value)
                {
                    PreviousPaymentDate = value;
                }

                public void setPrincipalPaymentDayOfMonth(String value)
                {
                    PrincipalPaymentDayOfMonth = value;
                }

                public void setRefundType(String value)
                {
                    RefundType = value;
                }

                public void setTotalInterestRate(double value)
                {
                    TotalInterestRate = value;
                }
            }
        }
    }
}
