/*
 * Data holder for a term deposit withdrawal result: the top object wraps a WithdrawalData, which
 * pairs execution information with the withdrawal's details. Amounts are held as BigDecimal and
 * dates, times and codes as text, so nothing here parses or checks values and callers must convert
 * them. The three nested classes are non-static inner classes, so creating one in code needs an
 * enclosing instance, for example response.new WithdrawalData(). Every field starts null, and each
 * accessor only stores or returns its field.
 */
package com.evnovia.discount_business.data.depsoits;

import java.math.BigDecimal;

public class TermDepositWithdrawalResponse {

    /**
     * Null until set, so check it before calling getGenericData or getWithdrawalDetails on it.
     */
    private WithdrawalData TermDepositPlacementWithdrawal;

    public WithdrawalData getTermDepositPlacementWithdrawal() {
        return TermDepositPlacementWithdrawal;
    }

    /**
     * Stores the reference as given and makes no copy, so later changes to the passed object show
     * through this response.
     */
    public void setTermDepositPlacementWithdrawal(WithdrawalData termDepositPlacementWithdrawal) {
        this.TermDepositPlacementWithdrawal = termDepositPlacementWithdrawal;
    }

    /**********************************Inner Data Structure starts here ***************************************/

    /**
     * Inner data structure
     */
    public class WithdrawalData{

        /**
         * Holds the ExecutionInfo part, kept apart from the amounts in WithdrawalDetails; it is
         * null until set.
         */
        private ExecutionInfo GenericData;
        /**
         * The field has the same name as its type; in expressions Java reads the bare name as this
         * field, so a static member of the type would need its qualified name.
         */
        private WithdrawalDetails WithdrawalDetails;

        public ExecutionInfo getGenericData() {
            return GenericData;
        }

        /**
         * The return type still resolves to the nested class despite the field of the same name,
         * because a return type is always read as a type.
         */
        public WithdrawalDetails getWithdrawalDetails() {
            return WithdrawalDetails;
        }

        public void setGenericData(ExecutionInfo genericData) {
            this.GenericData = genericData;
        }

        public void setWithdrawalDetails(WithdrawalDetails withdrawalDetails) {
            this.WithdrawalDetails = withdrawalDetails;
        }

        /**
         * Inner data structure
         */
        public class WithdrawalDetails{

            /**
             * Dates and times in this class are kept as plain text exactly as set, so no format is
             * enforced and callers must parse them.
             */
            private String BusinessDate;
            /**
             * Amounts use BigDecimal, so decimal fractions stay exact and this class does no
             * rounding; an amount that is never set is null, not zero.
             */
            private BigDecimal CollateralAmount;
            private String CurrencyCode;
            private String CurrencyDescription;
            private String MaturityDate;
            private BigDecimal PayableAmount;
            private BigDecimal PlacementAmount;
            private BigDecimal PlacementBalance;
            private String PlacementDate;
            /**
             * Kept as text, as the withdrawal details response keeps it, so a large identifier
             * stays exact.
             */
            private String PlacementNumber;
            private String ProductCode;
            private String ProductDescription;
            private String ProductFamily;
            private String ProductLongName;
            private String ProductShortName;
            private BigDecimal SeizureAmount;
            private String TermDepositAccountNumber;
            private String TransactionDate;
            private String TransactionTime;
            private BigDecimal WithdrawalAmount;
            private String WithdrawalValueDate;
            private String ZakinRegulationSign;

            public String getBusinessDate() {
                return BusinessDate;
            }

            /**
             * BigDecimal is immutable, so returning the stored reference lets no caller change
             * this amount; a null result means the amount was never set.
             */
            public BigDecimal getCollateralAmount() {
                return CollateralAmount;
            }

            public String getCurrencyCode() {
                return CurrencyCode;
            }

            public String getCurrencyDescription() {
                return CurrencyDescription;
            }

            public String getMaturityDate() {
                return MaturityDate;
            }

            public BigDecimal getPayableAmount() {
                return PayableAmount;
            }

            public BigDecimal getPlacementAmount() {
                return PlacementAmount;
            }

            public BigDecimal getPlacementBalance() {
                return PlacementBalance;
            }

            public String getPlacementDate() {
                return PlacementDate;
            }

            public String getPlacementNumber() {
                return PlacementNumber;
            }

            public String getProductCode() {
                return ProductCode;
            }

            public String getProductDescription() {
                return ProductDescription;
            }

            public String getProductFamily() {
                return ProductFamily;
            }

            public String getProductLongName() {
                return ProductLongName;
            }

            public String getProductShortName() {
                return ProductShortName;
            }

            public BigDecimal getSeizureAmount() {
                return SeizureAmount;
            }

            public String getTermDepositAccountNumber() {
                return TermDepositAccountNumber;
            }

            /**
             * The date and time come as two separate strings, and nothing here joins or checks
             * them.
             */
            public String getTransactionDate() {
                return TransactionDate;
            }

            public String getTransactionTime() {
                return TransactionTime;
            }

            public BigDecimal getWithdrawalAmount() {
                return WithdrawalAmount;
            }

            public String getWithdrawalValueDate() {
                return WithdrawalValueDate;
            }

            public String getZakinRegulationSign() {
                return ZakinRegulationSign;
            }

            /**
             * The parameter is lower camel case and the field is capitalised, so the bare name on
             * the left means the field; if the parameter had the field's exact spelling, this line
             * would assign the parameter to itself and change nothing.
             */
            public void setBusinessDate(String businessDate) {
                BusinessDate = businessDate;
            }

            /**
             * Stores the BigDecimal unchanged, null included, with no rounding or change of scale,
             * so the scale passed in is the scale returned.
             */
            public void setCollateralAmount(BigDecimal collateralAmount) {
                CollateralAmount = collateralAmount;
            }

            public void setCurrencyCode(String currencyCode) {
                CurrencyCode = currencyCode;
            }

            public void setCurrencyDescription(String currencyDescription) {
                CurrencyDescription = currencyDescription;
            }

            public void setMaturityDate(String maturityDate) {
                MaturityDate = maturityDate;
            }

            public void setPayableAmount(BigDecimal payableAmount) {
                PayableAmount = payableAmount;
            }

            public void setPlacementAmount(BigDecimal placementAmount) {
                PlacementAmount = placementAmount;
            }

            public void setPlacementBalance(BigDecimal placementBalance) {
                PlacementBalance = placementBalance;
            }

            public void setPlacementDate(String placementDate) {
                PlacementDate = placementDate;
            }

            /**
             * Keeps the placement number as text exactly as given, which preserves any leading
             * zeros.
             */
            public void setPlacementNumber(String placementNumber) {
                PlacementNumber = placementNumber;
            }

            public void setProductCode(String productCode) {
                ProductCode = productCode;
            }

            public void setProductDescription(String productDescription) {
                ProductDescription = productDescription;
            }

            public void setProductFamily(String productFamily) {
                ProductFamily = productFamily;
            }

            public void setProductLongName(String productLongName) {
                ProductLongName = productLongName;
            }

            public void setProductShortName(String productShortName) {
                ProductShortName = productShortName;
            }

            public void setSeizureAmount(BigDecimal seizureAmount) {
                SeizureAmount = seizureAmount;
            }

            public void setTermDepositAccountNumber(String termDepositAccountNumber) {
                TermDepositAccountNumber = termDepositAccountNumber;
            }

            public void setTransactionDate(String transactionDate) {
                TransactionDate = transactionDate;
            }

            public void setTransactionTime(String transactionTime) {
                TransactionTime = transactionTime;
            }

            /**
             * The withdrawal amount is stored on its own; nothing here checks it against
             * PlacementBalance or PayableAmount.
             */
            public void setWithdrawalAmount(BigDecimal withdrawalAmount) {
                WithdrawalAmount = withdrawalAmount;
            }

            public void setWithdrawalValueDate(String withdrawalValueDate) {
                WithdrawalValueDate = withdrawalValueDate;
            }

            public void setZakinRegulationSign(String zakinRegulationSign) {
                ZakinRegulationSign = zakinRegulationSign;
            }
        }

        /**
         * Inner data structure
         */
        public class ExecutionInfo {

            /**
             * The execution moment arrives split into six separate text parts plus PartOfDay;
             * nothing here combines them or checks their ranges, so a caller building a date must
             * parse each part.
             */
            private String CalendarExecutionDay;
            private String CalendarExecutionMonth;
            private String CalendarExecutionYear;
            private String ExecutionHour;
            private String ExecutionMinute;
            private String ExecutionSecond;
            /**
             * PartOfDay is kept as its own text beside the hour, and nothing here reconciles it
             * with ExecutionHour.
             */
            private String PartOfDay;
            private String PassportCountry;
            private String PerformerIdentityNumber;
            private String PerformerName;
            /**
             * Kept as text, so any leading zeros in the reference survive.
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

            /**
             * Returns the reference text unchanged, or null if it was never set.
             */
            public String getReferenceNum() {
                return ReferenceNum;
            }

            /**
             * Parameter and field differ only in case, as in WithdrawalDetails, so the bare name
             * on the left assigns the field.
             */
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

            /**
             * Like every setter in this file, this stores the value unchanged and allows null, so
             * any checks belong to the caller.
             */
            public void setReferenceNum(String referenceNum) {
                ReferenceNum = referenceNum;
            }
        }
    }

}
