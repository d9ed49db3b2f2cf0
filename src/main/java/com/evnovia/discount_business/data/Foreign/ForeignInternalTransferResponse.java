/*
 * Models the reply to a foreign internal transfer as a tree of plain holder classes with getters
 * and setters and no logic of their own. The response wraps one TransferDetails, which holds three
 * nested blocks: SolbelioModeInfo with two line lists, TransferGenericData with execution date,
 * time and performer strings, and RatesAndAmountsBlock with decimal rates and amounts. No member
 * validates, converts or links values. Flags stay strings, counts are not checked against list
 * lengths, and amounts are not recomputed from rates. Any child block or list can be null unless
 * something outside these classes fills it.
 */
package com.evnovia.discount_business.data.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;

import java.math.BigDecimal;
import java.util.List;

public class ForeignInternalTransferResponse extends BaseResponseData {
    /**
     * Null until set; callers must check it before walking down to the nested blocks.
     */
    private TransferDetails ForeignInternalTransfer;
    public TransferDetails getForeignInternalTransfer() {
        return ForeignInternalTransfer;
    }
    public void setForeignInternalTransfer(TransferDetails foreignInternalTransfer) {
        ForeignInternalTransfer = foreignInternalTransfer;
    }
    /**
     * Most fields keep the raw string form; only the maximum amount uses BigDecimal, with its
     * currency held separately in MaxAmountCurrency.
     */
    public static class TransferDetails{
        /**
         * Dates and the timestamp stay unparsed strings; nothing here fixes their format.
         */
        private String BusinessDate;
        private String CreditHandlingBranchID;
        private String CreditHandlingBranchName;
        /**
         * Field and type share a name; Java reads the simple name as this field inside expressions
         * and as the nested type in declarations, so both uses compile side by side.
         */
        private SolbelioModeInfo SolbelioModeInfo;
        private TransferGenericData GenericData;
        /**
         * The Is... fields are strings rather than booleans, so callers compare the text
         * themselves; this class defines no accepted values.
         */
        private String IsLegalTextRequired;
        private String IsMyAccounts;
        private String IsPredefinedBeneficiary;
        private String IsWF;
        /**
         * BigDecimal keeps the decimal value exact; compare amounts with compareTo, because equals
         * also compares scale and treats 100.0 and 100.00 as different.
         */
        private BigDecimal MaxAmountAllowedForThisTransfer;
        private String MaxAmountCurrency;
        private RatesAndAmountsBlock RatesAndAmountsBlock;
        private String TransactionTimeStamp;
        private String TransactionValueDate;

        /**
         * Returned exactly as stored; ForeignTransferParams converts its own business date to
         * yyyyMMdd, but no such conversion happens here.
         */
        public String getBusinessDate() {
            return BusinessDate;
        }

        public String getCreditHandlingBranchID() {
            return CreditHandlingBranchID;
        }

        public String getCreditHandlingBranchName() {
            return CreditHandlingBranchName;
        }


        /**
         * Returns the stored object itself, so changes made through it show up in this response.
         */
        public SolbelioModeInfo getSolbelioModeInfo() {
            return SolbelioModeInfo;
        }

        public TransferGenericData getGenericData() {
            return GenericData;
        }

        public String getIsLegalTextRequired() {
            return IsLegalTextRequired;
        }

        public String getIsMyAccounts() {
            return IsMyAccounts;
        }

        public String getIsPredefinedBeneficiary() {
            return IsPredefinedBeneficiary;
        }

        public String getIsWF() {
            return IsWF;
        }

        public BigDecimal getMaxAmountAllowedForThisTransfer() {
            return MaxAmountAllowedForThisTransfer;
        }

        public String getMaxAmountCurrency() {
            return MaxAmountCurrency;
        }

        public RatesAndAmountsBlock getRatesAndAmountsBlock() {
            return RatesAndAmountsBlock;
        }

        public String getTransactionTimeStamp() {
            return TransactionTimeStamp;
        }

        public String getTransactionValueDate() {
            return TransactionValueDate;
        }

        public void setBusinessDate(String businessDate) {
            BusinessDate = businessDate;
        }

        public void setCreditHandlingBranchID(String creditHandlingBranchID) {
            CreditHandlingBranchID = creditHandlingBranchID;
        }

        public void setCreditHandlingBranchName(String creditHandlingBranchName) {
            CreditHandlingBranchName = creditHandlingBranchName;
        }


        public void setSolbelioModeInfo(SolbelioModeInfo solbelioModeInfo) {
            SolbelioModeInfo = solbelioModeInfo;
        }

        public void setGenericData(TransferGenericData genericData) {
            GenericData = genericData;
        }

        public void setIsLegalTextRequired(String isLegalTextRequired) {
            IsLegalTextRequired = isLegalTextRequired;
        }

        public void setIsMyAccounts(String isMyAccounts) {
            IsMyAccounts = isMyAccounts;
        }

        public void setIsPredefinedBeneficiary(String isPredefinedBeneficiary) {
            IsPredefinedBeneficiary = isPredefinedBeneficiary;
        }

        public void setIsWF(String isWF) {
            IsWF = isWF;
        }

        public void setMaxAmountCurrency(String maxAmountCurrency) {
            MaxAmountCurrency = maxAmountCurrency;
        }

        public void setRatesAndAmountsBlock(RatesAndAmountsBlock ratesAndAmountsBlock) {
            RatesAndAmountsBlock = ratesAndAmountsBlock;
        }

        public void setTransactionTimeStamp(String transactionTimeStamp) {
            TransactionTimeStamp = transactionTimeStamp;
        }

        public void setTransactionValueDate(String transactionValueDate) {
            TransactionValueDate = transactionValueDate;
        }

        /**
         * Groups two line lists, a body and a footer, with their line counts and a return code,
         * plus the URN and its flag.
         */
        public static class SolbelioModeInfo{
            private SolbelioFooterBlockList SolbelioFooterBlockList;
            /**
             * The line counts are strings and are never compared with the sizes of the lists they
             * describe; read the list itself to know how many lines exist.
             */
            private String SolbelioFooterNumberOfLines;
            private String SolbelioNumberOfLines;
            private String SolbelioReturnCode;
            private SolbelioTextBlockList SolbelioTextBlockList;
            /**
             * Kept apart from the text blocks; ForeignTransferParams has fields with the same two
             * names, but no code here copies values between them.
             */
            private String URN;
            private String URNFlag;

            public SolbelioFooterBlockList getSolbelioFooterBlockList() {
                return SolbelioFooterBlockList;
            }

            public String getSolbelioFooterNumberOfLines() {
                return SolbelioFooterNumberOfLines;
            }

            public String getSolbelioNumberOfLines() {
                return SolbelioNumberOfLines;
            }

            public String getSolbelioReturnCode() {
                return SolbelioReturnCode;
            }

            public SolbelioTextBlockList getSolbelioTextBlockList() {
                return SolbelioTextBlockList;
            }

            public String getURN() {
                return URN;
            }

            public String getURNFlag() {
                return URNFlag;
            }

            /**
             * Keeps the given wrapper object itself; passing null removes the footer block
             * entirely rather than emptying it.
             */
            public void setSolbelioFooterBlockList(
                    SolbelioFooterBlockList solbelioFooterBlockList) {
                SolbelioFooterBlockList = solbelioFooterBlockList;
            }

            public void setSolbelioFooterNumberOfLines(String solbelioFooterNumberOfLines) {
                SolbelioFooterNumberOfLines = solbelioFooterNumberOfLines;
            }

            public void setSolbelioNumberOfLines(String solbelioNumberOfLines) {
                SolbelioNumberOfLines = solbelioNumberOfLines;
            }

            public void setSolbelioReturnCode(String solbelioReturnCode) {
                SolbelioReturnCode = solbelioReturnCode;
            }

            public void setSolbelioTextBlockList(SolbelioTextBlockList solbelioTextBlockList) {
                SolbelioTextBlockList = solbelioTextBlockList;
            }

            public void setURN(String URN) {
                this.URN = URN;
            }

            public void setURNFlag(String URNFlag) {
                this.URNFlag = URNFlag;
            }

            /**
             * Wrapper that mirrors the nesting of the payload: the list sits one level below this
             * object instead of directly on SolbelioModeInfo.
             */
            public static class SolbelioFooterBlockList{
                private List<SolbelioFooterLine> SolbelioFooterList;

                /**
                 * Returns the list object itself, not a copy, so adding or removing lines through
                 * it changes this block; it is null when never set.
                 */
                public List<SolbelioFooterLine> getSolbelioFooterList() {
                    return SolbelioFooterList;
                }

                /**
                 * Keeps the caller's list reference, so later edits the caller makes to that list
                 * also appear here.
                 */
                public void setSolbelioFooterList(List<SolbelioFooterLine> solbelioFooterList) {
                    SolbelioFooterList = solbelioFooterList;
                }

                /**
                 * Each footer line is wrapped in its own object holding a single string, one
                 * object per list entry.
                 */
                public static class SolbelioFooterLine
                {
                    public String getSolbelioFooterLine() {
                        return SolbelioFooterLine;
                    }

                    public void setSolbelioFooterLine(String solbelioFooterLine) {
                        SolbelioFooterLine = solbelioFooterLine;
                    }

                    private String SolbelioFooterLine;
                }
            }


            public static class SolbelioTextBlockList
            {
                /**
                 * Built the same way as the footer block: an extra object layer around a list of
                 * one-string line objects.
                 */
                private List<SolbelioTextLine> SolbelioTextList;

                /**
                 * May be null; iterate only after a null check, and expect elements whose own text
                 * can also be null.
                 */
                public List<SolbelioTextLine> getSolbelioTextList() {
                    return SolbelioTextList;
                }

                public void setSolbelioTextList(List<SolbelioTextLine> solbelioTextList) {
                    SolbelioTextList = solbelioTextList;
                }

                public static class SolbelioTextLine
                {
                    public String getSolbelioTextLine() {
                        return SolbelioTextLine;
                    }

                    public void setSolbelioTextLine(String solbelioTextLine) {
                        SolbelioTextLine = solbelioTextLine;
                    }

                    private String SolbelioTextLine;
                }
            }
        }

        /**
         * Execution time is split across separate string fields for day, month, year, hour, minute
         * and second, with PartOfDay kept apart; building a timestamp means joining these fields
         * yourself, since no method here does it.
         */
        public static class TransferGenericData{
            private String CalendarExecutionDay;
            private String CalendarExecutionMonth;
            private String CalendarExecutionYear;
            private String ExecutionHour;
            private String ExecutionMinute;
            private String ExecutionSecond;
            /**
             * Stored as received; nothing here relates it to ExecutionHour, so this class does not
             * fix which clock style the hour uses.
             */
            private String PartOfDay;
            private String PassportCountry;
            /**
             * Performer identity and name are kept together with PassportCountry; this class
             * neither checks nor masks any of them.
             */
            private String PerformerIdentityNumber;
            private String PerformerName;
            /**
             * A string, so leading zeros or letters in the reference are kept as they arrive.
             */
            private String ReferenceNum;

            public String getCalendarExecutionDay() {
                return CalendarExecutionDay;
            }

            public String getCalendarExecutionMonth() {
                return CalendarExecutionMonth;
            }

            public String getCalendarExecutionYear() {
                return CalendarExecutionYear;
            }

            public String getExecutionHour() {
                return ExecutionHour;
            }

            public String getExecutionMinute() {
                return ExecutionMinute;
            }

            public String getExecutionSecond() {
                return ExecutionSecond;
            }

            public String getPartOfDay() {
                return PartOfDay;
            }

            public String getPassportCountry() {
                return PassportCountry;
            }

            public String getPerformerIdentityNumber() {
                return PerformerIdentityNumber;
            }

            public String getPerformerName() {
                return PerformerName;
            }

            public String getReferenceNum() {
                return ReferenceNum;
            }

            public void setCalendarExecutionDay(String calendarExecutionDay) {
                CalendarExecutionDay = calendarExecutionDay;
            }

            public void setCalendarExecutionMonth(String calendarExecutionMonth) {
                CalendarExecutionMonth = calendarExecutionMonth;
            }

            public void setCalendarExecutionYear(String calendarExecutionYear) {
                CalendarExecutionYear = calendarExecutionYear;
            }

            public void setExecutionHour(String executionHour) {
                ExecutionHour = executionHour;
            }

            public void setExecutionMinute(String executionMinute) {
                ExecutionMinute = executionMinute;
            }

            public void setExecutionSecond(String executionSecond) {
                ExecutionSecond = executionSecond;
            }

            public void setPartOfDay(String partOfDay) {
                PartOfDay = partOfDay;
            }

            public void setPassportCountry(String passportCountry) {
                PassportCountry = passportCountry;
            }

            public void setPerformerIdentityNumber(String performerIdentityNumber) {
                PerformerIdentityNumber = performerIdentityNumber;
            }

            public void setPerformerName(String performerName) {
                PerformerName = performerName;
            }

            public void setReferenceNum(String referenceNum) {
                ReferenceNum = referenceNum;
            }
        }
        /**
         * Holds the conversion figures as BigDecimal values; no method derives ConvertedAmount
         * from InitialAmount and a rate, so the stored numbers are the only source and can
         * disagree if set by hand.
         */
        public static class RatesAndAmountsBlock
        {

            /**
             * Kept as its own value; nothing here applies it to InitialRate to reach FinalRate.
             */
            private BigDecimal BonusPercentage;
            private BigDecimal ConvertedAmount;
            private BigDecimal FinalRate;
            private BigDecimal InitialAmount;
            private BigDecimal InitialRate;


            public BigDecimal getBonusPercentage() {
                return BonusPercentage;
            }

            /**
             * Null when absent; arithmetic on it without a check throws NullPointerException.
             */
            public BigDecimal getConvertedAmount() {
                return ConvertedAmount;
            }

            public BigDecimal getFinalRate() {
                return FinalRate;
            }

            public BigDecimal getInitialAmount() {
                return InitialAmount;
            }

            public BigDecimal getInitialRate() {
                return InitialRate;
            }

            /**
             * BigDecimal is immutable, so the caller cannot change the stored value after passing
             * it in.
             */
            public void setBonusPercentage(BigDecimal bonusPercentage) {
                BonusPercentage = bonusPercentage;
            }

            public void setConvertedAmount(BigDecimal convertedAmount) {
                ConvertedAmount = convertedAmount;
            }

            public void setFinalRate(BigDecimal finalRate) {
                FinalRate = finalRate;
            }

            public void setInitialAmount(BigDecimal initialAmount) {
                InitialAmount = initialAmount;
            }

            public void setInitialRate(BigDecimal initialRate) {
                InitialRate = initialRate;
            }
        }
    }
}
