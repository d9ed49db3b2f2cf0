/*
 * Holds the withdrawal details of one term deposit, keeping every value as a String except the two
 * line counts in SolbelioModeInfo. It also turns the nested Solbelio text and footer entries into
 * one display string. getSolbelioTextAndFooterLines calls two private builders. Each builder walks
 * its list up to the count that SolbelioModeInfo reports and puts a blank line between the lines.
 * The nested types are inner classes, so each instance belongs to an enclosing WithdrawalDetails,
 * which belongs to a WithdrawalDetailsResponse. The fields are assigned only through setIsWF and
 * the setters on the block and entry classes.
 */
package com.evnovia.discount_business.data.depsoits;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

/**
 * Data class for WithdrawalDetailsResponse
 * This class is used to deserialize the JSON response from the server, it contains an inner class WithdrawalDetails
 * which holds the deposit withdrawal details returned from the server.
 */

public class WithdrawalDetailsResponse extends BaseResponseData
{
    /**
     * Holds the single details object. Java allows the field to share its type's name, and
     * getWithdrawalDetails returns the field as is, which is null when nothing assigned it.
     */
    private WithdrawalDetails WithdrawalDetails;

    public WithdrawalDetails getWithdrawalDetails()
    {
        return WithdrawalDetails;
    }

    /**
     * A non-static inner class, so every instance needs an enclosing WithdrawalDetailsResponse.
     * Its own nested classes in turn need an enclosing WithdrawalDetails.
     */
    public class WithdrawalDetails
    {
        /**
         * Every amount, date and time is kept as the raw String it came in as. Nothing here parses
         * or range-checks these values, so callers must convert and validate them.
         */
        private String BusinessDate;
        private String BusinessDateChanged;
        private String CalendarExecutionDay;
        private String CalendarExecutionMonth;
        private String CalendarExecutionYear;
        private String CollateralAmount;
        private String CurrencyCode;
        private String CurrencyDescription;
        private String ExecutionHour;
        private String ExecutionMinute;
        private String ExecutionSecond;
        private String MaturityDate;
        /**
         * The only scalar field that has a setter, so callers can change it after the object is
         * filled.
         */
        private String IsWF;
        private String MaximumWithdrawalAmount;
        private String MinimumWithdrawalAmount;
        private String OperationTimestamp;
        private String PartOfDay;
        private String PassportCountry;
        private String PayableAmount;
        private String PerformerIdentityNumber;
        private String PerformerName;
        private String PlacementAmount;
        private String PlacementBalance;
        private String PlacementDate;
        private String PlacementNumber;
        private String ProductCode;
        private String ProductDescription;
        private String ProductFamily;
        private String ProductLongName;
        private String ProductShortName;
        private String ReferenceNum;
        private String SeizureAmount;
        private String TermDepositAccountNumber;
        private String TransactionDate;
        private String TransactionTime;
        private String WithdrawalAmount;
        private String WithdrawalValueDate;
        /**
         * Read raw by getZakinRegulationSign and as a boolean by isZakinRegulationSign.
         */
        private String ZakinRegulationSign;

        /**
         * This field shares its type's name. Inside method bodies Java reads the simple name
         * SolbelioModeInfo as this field, so a call such as
         * SolbelioModeInfo.getSolbelioNumberOfLines() goes through this instance, and a null field
         * makes it throw NullPointerException.
         */
        private SolbelioModeInfo SolbelioModeInfo;

        public class SolbelioModeInfo
        {
            /**
             * A single block rather than a list. The footer entries sit in its SolbelioFooterList.
             */
            private SolbelioFooterBlock SolbelioFooterBlockList;
            /**
             * These two counts, not the list sizes, bound the loops in getSolbelioFooterTextLines
             * and getSolbelioTextLines. Both default to 0, which gives an empty string without
             * touching the lists.
             */
            private int SolbelioFooterNumberOfLines;
            private int SolbelioNumberOfLines;
            private String SolbelioReturnCode;
            private SolbelioTextBlock SolbelioTextBlockList;
            private String URN;
            private String URNFlag;

            public SolbelioFooterBlock getSolbelioFooterBlockList()
            {
                return SolbelioFooterBlockList;
            }

            public int getSolbelioFooterNumberOfLines()
            {
                return SolbelioFooterNumberOfLines;
            }

            public int getSolbelioNumberOfLines()
            {
                return SolbelioNumberOfLines;
            }

            public String getSolbelioReturnCode()
            {
                return SolbelioReturnCode;
            }

            public SolbelioTextBlock getSolbelioTextBlockList()
            {
                return SolbelioTextBlockList;
            }

            public String getURN()
            {
                return URN;
            }

            public String getURNFlag()
            {
                return URNFlag;
            }
        }

        /**
         * Wraps the footer entries. The setter stores the passed list reference itself, so later
         * changes to that list show up here.
         */
        public class SolbelioFooterBlock
        {
            private List<SolbelioFooterEntry> SolbelioFooterList;

            public List<SolbelioFooterEntry> getSolbelioFooterList()
            {
                return SolbelioFooterList;
            }

            public void setSolbelioFooterList(List<SolbelioFooterEntry> solbelioFooterList)
            {
                SolbelioFooterList = solbelioFooterList;
            }

            public class SolbelioFooterEntry
            {
                private String SolbelioFooterLine;

                public String getSolbelioFooterLine()
                {
                    return SolbelioFooterLine;
                }

                public void setSolbelioFooterLine(String solbelioFooterLine)
                {
                    SolbelioFooterLine = solbelioFooterLine;
                }
            }
        }

        /**
         * Same shape as SolbelioFooterBlock, but its entries feed the body text, where empty lines
         * are dropped.
         */
        public class SolbelioTextBlock
        {
            private List<SolbelioTextEntry> SolbelioTextList;

            public List<SolbelioTextEntry> getSolbelioTextList()
            {
                return SolbelioTextList;
            }

            public void setSolbelioTextList(List<SolbelioTextEntry> solbelioTextList)
            {
                SolbelioTextList = solbelioTextList;
            }

            public class SolbelioTextEntry
            {
                private String SolbelioTextLine;

                public String getSolbelioTextLine()
                {
                    return SolbelioTextLine;
                }

                public void setSolbelioTextLine(String solbelioTextLine)
                {
                    SolbelioTextLine = solbelioTextLine;
                }
            }
        }

        /**
         * Builds the footer text from the first SolbelioFooterNumberOfLines entries, joined by a
         * blank line. Unlike the body text, empty footer lines are not skipped, so an empty entry
         * after a non-empty one still adds a separator.
         */
        private String getSolbelioFooterTextLines()
        {
            String footerText = "";

            // The loop trusts the count, not the list size. The footer list must hold at least
            // that many entries or get(i) throws. A null SolbelioModeInfo or footer block throws
            // NullPointerException.
            for (int i = 0; i < SolbelioModeInfo.getSolbelioFooterNumberOfLines(); i++)
            {
                // The separator goes before each entry once some text exists, so the result never
                // starts with a separator. A null entry line is appended as the text "null" by
                // string concatenation.
                if (!footerText.isEmpty())
                {
                    footerText += "\n\n";
                }

                footerText += SolbelioModeInfo.getSolbelioFooterBlockList().getSolbelioFooterList().get(i).getSolbelioFooterLine();
            }

            return footerText;
        }

        /**
         * Builds the body text from the first SolbelioNumberOfLines entries, joined by a blank line.
         * For example, the lines "A", "", "B" give "A\n\nB".
         */
        private String getSolbelioTextLines()
        {
            String solbelioText = "";

            // Uses the same count-driven loop as the footer, so the text list must hold at least
            // SolbelioNumberOfLines entries or get(i) throws IndexOutOfBoundsException.
            for (int i = 0; i < SolbelioModeInfo.getSolbelioNumberOfLines(); i++)
            {
                // Empty lines are skipped, so they add no separator. A null line throws
                // NullPointerException here because equals is called on it.
                if (!SolbelioModeInfo.getSolbelioTextBlockList().getSolbelioTextList().get(i).getSolbelioTextLine().equals(""))
                {
                    if (!solbelioText.isEmpty())
                    {
                        solbelioText += "\n\n" + SolbelioModeInfo.getSolbelioTextBlockList().getSolbelioTextList().get(i).getSolbelioTextLine();
                    } else
                    {
                        solbelioText += SolbelioModeInfo.getSolbelioTextBlockList().getSolbelioTextList().get(i).getSolbelioTextLine();
                    }

                }
            }

            return solbelioText;
        }

        public String getBusinessDate()
        {
            return BusinessDate;
        }

        public String getBusinessDateChanged()
        {
            return BusinessDateChanged;
        }

        public String getCalendarExecutionDay()
        {
            return CalendarExecutionDay;
        }

        public String getCalendarExecutionMonth()
        {
            return CalendarExecutionMonth;
        }

        public String getCalendarExecutionYear()
        {
            return CalendarExecutionYear;
        }

        public String getCollateralAmount()
        {
            return CollateralAmount;
        }

        public String getCurrencyCode()
        {
            return CurrencyCode;
        }

        public String getCurrencyDescription()
        {
            return CurrencyDescription;
        }

        public String getExecutionHour()
        {
            return ExecutionHour;
        }

        public String getExecutionMinute()
        {
            return ExecutionMinute;
        }

        public String getExecutionSecond()
        {
            return ExecutionSecond;
        }

        public SolbelioModeInfo getSolbelioModeInfo()
        {
            return SolbelioModeInfo;
        }

        /**
         * Joins the body and then the footer, with one blank line between them only when both are
         * non-empty. For example, body "A\n\nB" and footer "F" give "A\n\nB\n\nF", and an empty
         * body gives just the footer. Both builders run first, so an exception from either one
         * passes out of this method.
         */
        public String getSolbelioTextAndFooterLines()
        {
            String text = getSolbelioTextLines();
            String footerText = getSolbelioFooterTextLines();

            if (!text.isEmpty() && !footerText.isEmpty())
            {
                text += "\n\n";
            }

            text += footerText;
            return text;
        }

        public String getIsWF()
        {
            return IsWF;
        }

        public String getMaturityDate()
        {
            return MaturityDate;
        }

        public String getMaximumWithdrawalAmount()
        {
            return MaximumWithdrawalAmount;
        }

        public String getMinimumWithdrawalAmount()
        {
            return MinimumWithdrawalAmount;
        }

        public String getOperationTimestamp()
        {
            return OperationTimestamp;
        }

        public String getPartOfDay()
        {
            return PartOfDay;
        }

        public String getPassportCountry()
        {
            return PassportCountry;
        }

        public String getPayableAmount()
        {
            return PayableAmount;
        }

        public String getPerformerIdentityNumber()
        {
            return PerformerIdentityNumber;
        }

        public String getPerformerName()
        {
            return PerformerName;
        }

        public String getPlacementAmount()
        {
            return PlacementAmount;
        }

        public String getPlacementBalance()
        {
            return PlacementBalance;
        }

        public String getPlacementDate()
        {
            return PlacementDate;
        }

        public String getPlacementNumber()
        {
            return PlacementNumber;
        }

        public String getProductCode()
        {
            return ProductCode;
        }

        public String getProductDescription()
        {
            return ProductDescription;
        }

        public String getProductFamily()
        {
            return ProductFamily;
        }

        public String getProductLongName()
        {
            return ProductLongName;
        }

        public String getProductShortName()
        {
            return ProductShortName;
        }

        public String getReferenceNum()
        {
            return ReferenceNum;
        }

        public String getSeizureAmount()
        {
            return SeizureAmount;
        }

        public String getTermDepositAccountNumber()
        {
            return TermDepositAccountNumber;
        }

        public String getTransactionDate()
        {
            return TransactionDate;
        }

        public String getTransactionTime()
        {
            return TransactionTime;
        }

        public String getWithdrawalAmount()
        {
            return WithdrawalAmount;
        }

        public String getWithdrawalValueDate()
        {
            return WithdrawalValueDate;
        }

        public String getZakinRegulationSign()
        {
            return ZakinRegulationSign;
        }

        /**
         * The match against "True" is exact and case-sensitive, so "true" gives false. A null
         * ZakinRegulationSign throws NullPointerException because equals is called on the field.
         */
        public boolean isZakinRegulationSign()
        {
            return ZakinRegulationSign.equals("True");
        }

        /**
         * Replaces the IsWF value the object was filled with, and getIsWF returns the new string
         * from then on.
         */
        public void setIsWF(String IsWF)
        {
            this.IsWF = IsWF;
        }
    }
}
