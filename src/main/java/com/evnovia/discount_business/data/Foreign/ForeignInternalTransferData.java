/*
 * Models a foreign internal transfer response as a tree: the outer object holds one
 * ForeignTransferDetails, whose flat strings sit beside nested blocks for text and footer lines
 * with the URN, generic execution data, and rates and amounts. The nested classes only store and
 * return values, with no checks. The outer readers walk the tree and stop at the first null level,
 * yielding null for the two rates, false for isWF and an empty string elsewhere, though several
 * still pass a null leaf through. getCommissions joins the text and footer lines, and
 * getTransactionValueDate reformats its date.
 */
package com.evnovia.discount_business.data.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferData.ForeignTransferDetails.SolbelioModeInfo;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferData.ForeignTransferDetails.SolbelioModeInfo.SolbelioFooterBlockList;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferData.ForeignTransferDetails.SolbelioModeInfo.SolbelioFooterBlockList.SolbelioFooterLine;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferData.ForeignTransferDetails.SolbelioModeInfo.SolbelioTextBlockList;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferData.ForeignTransferDetails.SolbelioModeInfo.SolbelioTextBlockList.SolbelioTextLine;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferData.ForeignTransferDetails.GenericData;
import com.evnovia.discount_business.data.Foreign.ForeignInternalTransferData.ForeignTransferDetails.RatesAndAmounts;
import com.evnovia.discount_business.utils.DateHelper;

import app.format.FormatUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Every reader below starts from getForeignInternalTransfer rather than the field, so a subclass
 * overriding that getter changes what all of them see.
 */
public class ForeignInternalTransferData extends BaseResponseData {
    /**
     * Root of the whole tree; when it is null, every reader returns its fallback without looking
     * any deeper.
     */
    private ForeignTransferDetails ForeignInternalTransfer;

    /**
     * Static nested class, so instances can be built and passed around without an enclosing
     * ForeignInternalTransferData.
     */
    public static class ForeignTransferDetails {
        /**
         * Read as-is by getBusinessDate, which does not reformat it, unlike TransactionValueDate.
         */
        private String BusinessDate;
        private String CreditHandlingBranchID;
        private String CreditHandlingBranchName;
        /**
         * This field has the same name as its nested type, so inside this class the simple name
         * SolbelioModeInfo can mean either one, depending on context.
         */
        private SolbelioModeInfo SolbelioModeInfo;
        /**
         * Like the SolbelioModeInfo field, this field shares its type's simple name; the declared
         * types resolve to the nested classes through the imports at the top of the file.
         */
        private GenericData GenericData;
        /**
         * Yes/no-style flags are kept as strings; of these only IsWF is interpreted, by isWF,
         * while IsMyAccounts and IsPredefinedBeneficiary are handed back raw.
         */
        private String IsLegalTextRequired;
        private String IsMyAccounts;
        private String IsWF;
        /**
         * The numeric limit and its currency code are stored apart and are only joined, as text,
         * by getMaxAmountDisplay.
         */
        private BigDecimal MaxAmountAllowedForThisTransfer;
        private String MaxAmountCurrency;
        /**
         * Source of both rates, the converted amount and the bonus percentage read by the outer
         * class.
         */
        private RatesAndAmounts RatesAndAmountsBlock;
        private String TransactionCurrency;
        /**
         * getTransactionValueDate passes this value to DateHelper together with the patterns
         * yyyy-MM-dd and dd/MM/yyyy.
         */
        private String TransactionValueDate;
        private String TransactionTimeStamp;
        private String IsPredefinedBeneficiary;

        public String getBusinessDate() {
            return BusinessDate;
        }

        public String getCreditHandlingBranchID() {
            return CreditHandlingBranchID;
        }

        public String getCreditHandlingBranchName() {
            return CreditHandlingBranchName;
        }

        public SolbelioModeInfo getSolbelioModeInfo() {
            return SolbelioModeInfo;
        }

        public GenericData getGenericData() {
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

        public RatesAndAmounts getRatesAndAmountsBlock() {
            return RatesAndAmountsBlock;
        }

        public String getTransactionCurrency() {
            return TransactionCurrency;
        }

        public String getTransactionTimeStamp() {
            return TransactionTimeStamp;
        }

        public String getTransactionValueDate() {
            return TransactionValueDate;
        }

        public void setBusinessDate(final String businessDate) {
            BusinessDate = businessDate;
        }

        public void setCreditHandlingBranchID(final String creditHandlingBranchID) {
            CreditHandlingBranchID = creditHandlingBranchID;
        }

        public void setCreditHandlingBranchName(final String creditHandlingBranchName) {
            CreditHandlingBranchName = creditHandlingBranchName;
        }

        public void setSolbelioModeInfo(final SolbelioModeInfo solbelioModeInfo) {
            SolbelioModeInfo = solbelioModeInfo;
        }

        public void setGenericData(final GenericData genericData) {
            GenericData = genericData;
        }

        public void setIsLegalTextRequired(final String isLegalTextRequired) {
            IsLegalTextRequired = isLegalTextRequired;
        }

        public void setIsMyAccounts(final String isMyAccounts) {
            IsMyAccounts = isMyAccounts;
        }

        public void setIsPredefinedBeneficiary(final String isPredefinedBeneficiary) {
            IsPredefinedBeneficiary = isPredefinedBeneficiary;
        }

        public void setIsWF(final String isWF) {
            IsWF = isWF;
        }

        public void setMaxAmountCurrency(final String maxAmountCurrency) {
            MaxAmountCurrency = maxAmountCurrency;
        }

        public void setRatesAndAmountsBlock(final RatesAndAmounts ratesAndAmountsBlock) {
            RatesAndAmountsBlock = ratesAndAmountsBlock;
        }

        public void setTransactionCurrency(final String transactionCurrency) {
            TransactionCurrency = transactionCurrency;
        }

        public void setTransactionTimeStamp(final String transactionTimeStamp) {
            TransactionTimeStamp = transactionTimeStamp;
        }

        public void setTransactionValueDate(final String transactionValueDate) {
            TransactionValueDate = transactionValueDate;
        }

        /**
         * Groups the text and footer line blocks with the URN and its flag; getCommissions reads
         * both blocks, and getURN and getURNflag read the last two fields.
         */
        public static class SolbelioModeInfo {
            private SolbelioFooterBlockList SolbelioFooterBlockList;
            /**
             * The two line counts are strings and getCommissions never consults them; it walks the
             * lists themselves, so a count that disagrees with its list changes nothing there.
             */
            private String SolbelioFooterNumberOfLines;
            private String SolbelioNumberOfLines;
            private String SolbelioReturnCode;
            private SolbelioTextBlockList SolbelioTextBlockList;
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

            public void setSolbelioFooterBlockList(final SolbelioFooterBlockList
                                                         solbelioFooterBlockList) {
                SolbelioFooterBlockList = solbelioFooterBlockList;
            }

            public void setSolbelioFooterNumberOfLines(final String solbelioFooterNumberOfLines) {
                SolbelioFooterNumberOfLines = solbelioFooterNumberOfLines;
            }

            public void setSolbelioNumberOfLines(final String solbelioNumberOfLines) {
                SolbelioNumberOfLines = solbelioNumberOfLines;
            }

            public void setSolbelioReturnCode(final String solbelioReturnCode) {
                SolbelioReturnCode = solbelioReturnCode;
            }

            public void setSolbelioTextBlockList(final SolbelioTextBlockList solbelioTextBlockList)
            {
                SolbelioTextBlockList = solbelioTextBlockList;
            }

            public void setURN(final String URN) {
                this.URN = URN;
            }

            public void setURNFlag(final String URNFlag) {
                this.URNFlag = URNFlag;
            }

            /**
             * Wrapper for the main text lines, which getCommissions emits before any footer line.
             */
            public static class SolbelioTextBlockList {
                /**
                 * May be null or hold null entries; getCommissions guards against both.
                 */
                private List<SolbelioTextLine> SolbelioTextList;

                public List<SolbelioTextLine> getSolbelioTextList() {
                    return SolbelioTextList;
                }

                public void setSolbelioTextList(final List<SolbelioTextLine> solbelioTextList)
                {
                    SolbelioTextList = solbelioTextList;
                }

                /**
                 * Each entry wraps a single string, and a null entry in the list is skipped by
                 * getCommissions.
                 */
                public static class SolbelioTextLine {
                    private String SolbelioTextLine;

                    public String getSolbelioTextLine() {
                        return SolbelioTextLine;
                    }

                    public void setSolbelioTextLine(final String solbelioTextLine)
                    {
                        SolbelioTextLine = solbelioTextLine;
                    }
                }
            }

            /**
             * Footer counterpart of SolbelioTextBlockList, with the same one-string-per-line
             * shape; getCommissions appends its lines after all text lines.
             */
            public static class SolbelioFooterBlockList {
                private List<SolbelioFooterLine> SolbelioFooterList;

                public List<SolbelioFooterLine> getSolbelioFooterList() {
                    return SolbelioFooterList;
                }

                public void setSolbelioFooterList(final List<SolbelioFooterLine> solbelioFooterList)
                {
                    SolbelioFooterList = solbelioFooterList;
                }

                public static class SolbelioFooterLine {
                    private String SolbelioFooterLine;

                    public String getSolbelioFooterLine() {
                        return SolbelioFooterLine;
                    }

                    public void setSolbelioFooterLine(final String solbelioFooterLine)
                    {
                        SolbelioFooterLine = solbelioFooterLine;
                    }
                }
            }
        }

        /**
         * Execution date and time arrive split into separate string parts, kept here exactly as
         * received.
         */
        public static class GenericData {
            private String CalendarExecutionDay;
            private String CalendarExecutionMonth;
            private String CalendarExecutionYear;
            private String ExecutionHour;
            private String ExecutionMinute;
            private String ExecutionSecond;
            private String PartOfDay;
            private String PassportCountry;
            private String PerformerIdentityNumber;
            private String PerformerName;
            /**
             * The only GenericData field read by the outer class, through getReferenceNum.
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

            public void setCalendarExecutionDay(final String calendarExecutionDay) {
                CalendarExecutionDay = calendarExecutionDay;
            }

            public void setCalendarExecutionMonth(final String calendarExecutionMonth) {
                CalendarExecutionMonth = calendarExecutionMonth;
            }

            public void setCalendarExecutionYear(final String calendarExecutionYear) {
                CalendarExecutionYear = calendarExecutionYear;
            }

            public void setExecutionHour(final String executionHour) {
                ExecutionHour = executionHour;
            }

            public void setExecutionMinute(final String executionMinute) {
                ExecutionMinute = executionMinute;
            }

            public void setExecutionSecond(final String executionSecond) {
                ExecutionSecond = executionSecond;
            }

            public void setPartOfDay(final String partOfDay) {
                PartOfDay = partOfDay;
            }

            public void setPassportCountry(final String passportCountry) {
                PassportCountry = passportCountry;
            }

            public void setPerformerIdentityNumber(final String performerIdentityNumber) {
                PerformerIdentityNumber = performerIdentityNumber;
            }

            public void setPerformerName(final String performerName) {
                PerformerName = performerName;
            }

            public void setReferenceNum(final String referenceNum) {
                ReferenceNum = referenceNum;
            }
        }

        /**
         * BigDecimal keeps each value's exact digits and scale, which getConvertedAmount and
         * getPerk reproduce through toString.
         */
        public static class RatesAndAmounts {
            /**
             * Returned as text by getPerk; stored as a plain number, with no percent sign or
             * formatting.
             */
            private BigDecimal BonusPercentage;
            private BigDecimal ConvertedAmount;
            private BigDecimal FinalRate;
            private BigDecimal InitialAmount;
            private BigDecimal InitialRate;

            public BigDecimal getBonusPercentage() {
                return BonusPercentage;
            }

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

            public void setBonusPercentage(final BigDecimal bonusPercentage) {
                BonusPercentage = bonusPercentage;
            }

            public void setConvertedAmount(final BigDecimal convertedAmount) {
                ConvertedAmount = convertedAmount;
            }

            public void setFinalRate(final BigDecimal finalRate) {
                FinalRate = finalRate;
            }

            public void setInitialAmount(final BigDecimal initialAmount) {
                InitialAmount = initialAmount;
            }

            public void setInitialRate(final BigDecimal initialRate) {
                InitialRate = initialRate;
            }
        }
    }

    public ForeignTransferDetails getForeignInternalTransfer() {
        return ForeignInternalTransfer;
    }

    /**
     * Returns null, not zero, when the details, the rates block or the rate itself is missing, so
     * callers must null-check before doing arithmetic.
     */
    public BigDecimal getInitialRate() {
        BigDecimal result = null;
        // Holding the details in a local lets the null check and the later read use the same
        // reference.
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            RatesAndAmounts ratesAndAmounts = transferDetails.getRatesAndAmountsBlock();
            if (ratesAndAmounts != null) {
                result = ratesAndAmounts.getInitialRate();
            }
        }

        return result;
    }

    /**
     * Same null-returning walk as getInitialRate, reading FinalRate instead.
     */
    public BigDecimal getFinalRate() {
        BigDecimal result = null;
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            RatesAndAmounts ratesAndAmounts = transferDetails.getRatesAndAmountsBlock();
            if (ratesAndAmounts != null) {
                result = ratesAndAmounts.getFinalRate();
            }
        }

        return result;
    }

    /**
     * Defaults to false, so callers cannot tell a missing details object from a missing or
     * unrecognised flag.
     */
    public boolean isWF() {
        boolean result = false;
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            String value = transferDetails.getIsWF();
            // Matches only the single letter Y in either case, so "y" gives true while "Yes" or
            // "1" give false; equalsIgnoreCase is reached only for values FormatUtils.hasText
            // accepts.
            if (FormatUtils.hasText(value) && value.equalsIgnoreCase("Y")) {
                result = true;
            }
        }

        return result;

    }

    /**
     * Returns an empty string only when the details object is missing; otherwise the two parts are
     * always joined.
     */
    public String getMaxAmountDisplay() {
        String result = "";
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            // Concatenation uses BigDecimal.toString and appends the currency with no space, so an
            // amount of 5000 with currency USD yields 5000USD, and a value held as 5E+3 prints in
            // that exponent form.
            String value = transferDetails.getMaxAmountAllowedForThisTransfer() + transferDetails.getMaxAmountCurrency();
            result = value;
        }

        return result;
    }

    /**
     * Gives an empty string when the details are missing, but passes the stored flag through
     * unchanged, so it still returns null when the flag itself is unset.
     */
    public String IsMyAccounts() {
        String result = "";
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            String value = transferDetails.getIsMyAccounts();
            result = value;
        }
        return result;
    }

    /**
     * Same as IsMyAccounts, for the predefined-beneficiary flag: an empty string for missing
     * details, the raw value otherwise.
     */
    public String IsPredefinedBeneficiary() {
        String result = "";
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            String value = transferDetails.getIsPredefinedBeneficiary();
            result = value;
        }
        return result;
    }

    /**
     * Falls back to an empty string at every missing level, including a null amount, so unlike
     * getInitialRate it never returns null.
     */
    public String getConvertedAmount() {
        String result = "";
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            RatesAndAmounts block = transferDetails.getRatesAndAmountsBlock();
            BigDecimal amount = null;
            if (block != null) {
                amount = block.getConvertedAmount();
                // toString keeps the BigDecimal scale, so 12.50 comes back as 12.50 rather than
                // 12.5.
                result = (amount != null) ? amount.toString() : "";
            }
        }

        return result;
    }

    /**
     * Reads BonusPercentage from the rates block and formats it exactly like getConvertedAmount,
     * with the same empty-string fallbacks.
     */
    public String getPerk() {
        String result = "";
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            RatesAndAmounts block = transferDetails.getRatesAndAmountsBlock();
            BigDecimal amount = null;
            if (block != null) {
                amount = block.getBonusPercentage();
                result = (amount != null) ? amount.toString() : "";
            }
        }

        return result;
    }

    /**
     * The empty string covers missing details or GenericData, but a GenericData with no reference
     * number yields null.
     */
    public String getReferenceNum() {
        String result = "";
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            GenericData data = transferDetails.getGenericData();
            if (data != null) {
                result = data.getReferenceNum();
            }
        }
        return result;
    }

    /**
     * Returns the stored currency code, or an empty string only when the details object is
     * missing.
     */
    public String getTransactionCurrency() {
        String result = "";
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            result = transferDetails.getTransactionCurrency();
        }
        return result;
    }

    /**
     * The date is reformatted only when FormatUtils.hasText accepts it; otherwise the raw value,
     * which may be null or empty, is returned unchanged.
     */
    public String getTransactionValueDate() {
        String result = "";
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            String value = transferDetails.getTransactionValueDate();
            if (FormatUtils.hasText(value)) {
                // The value goes in with the patterns yyyy-MM-dd and dd/MM/yyyy, turning a
                // dash-separated year-month-day string into slash-separated day/month/year; what
                // comes back for a value in any other form depends on DateHelper.
                value = DateHelper.convertDate
                        (value, "yyyy-MM-dd", "dd/MM/yyyy");
            }
            result = value;
        }
        return result;
    }

    /**
     * Walks the details, then SolbelioModeInfo; an empty string means one of them is missing,
     * while a present block with no URN yields null.
     */
    public String getURN() {
        String result = "";
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            SolbelioModeInfo info = transferDetails.getSolbelioModeInfo();
            if (info != null) {
                result = info.getURN();
            }
        }

        return result;
    }

    /**
     * Same walk as getURN, returning URNFlag; this outer name spells flag in lowercase while the
     * nested getter does not, so searches need both spellings.
     */
    public String getURNflag() {
        String result = "";
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            SolbelioModeInfo info = transferDetails.getSolbelioModeInfo();
            if (info != null) {
                result = info.getURNFlag();
            }
        }

        return result;
    }

    /**
     * Returns BusinessDate exactly as stored, without the reformatting applied to the value date,
     * or an empty string when the details are missing.
     */
    public String getBusinessDate() {
        String result = "";
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            result = transferDetails.getBusinessDate();
        }
        return result;
    }

    /**
     * Builds one newline-terminated block: every usable text line first, in list order, then every
     * usable footer line, so text lines A and B with footer line C give A\nB\nC\n, with a newline
     * after the last line too.
     */
    public String getCommissions() {
        String result = "";
        ForeignTransferDetails transferDetails = getForeignInternalTransfer();
        if (transferDetails != null) {
            SolbelioModeInfo info = transferDetails.getSolbelioModeInfo();
            if (info != null) {
                // A null text block or list only skips ahead to the footer part below; it does not
                // end the method.
                SolbelioTextBlockList list1 = info.getSolbelioTextBlockList();
                if (list1 != null) {
                    List<SolbelioTextLine> lines = list1.getSolbelioTextList();
                    if (lines != null) {
                        for (SolbelioTextLine line : lines) {
                            if (line != null) {
                                String temp = line.getSolbelioTextLine();
                                if (FormatUtils.hasText(temp)) {
                                    // Entries that are null or rejected by hasText add nothing,
                                    // not even a blank line; each += builds a new String, so the
                                    // work grows with the number of lines.
                                    result += temp + "\n";
                                }
                            }
                        }
                    }
                }
                // Reached whether or not the text block was present, since it sits directly under
                // the SolbelioModeInfo null check.
                SolbelioFooterBlockList list2 = info.getSolbelioFooterBlockList();
                if (list2 != null) {
                    List<SolbelioFooterLine> lines = list2.getSolbelioFooterList();
                    if (lines != null) {
                        for (SolbelioFooterLine line : lines) {
                            if (line != null) {
                                String temp = line.getSolbelioFooterLine();
                                if (FormatUtils.hasText(temp)) {
                                    result += temp + "\n";
                                }
                            }
                        }
                    }
                }
            }
        }

        // Empty when there is no details object, no SolbelioModeInfo, or no usable line in either
        // block.
        return result;
    }
}
