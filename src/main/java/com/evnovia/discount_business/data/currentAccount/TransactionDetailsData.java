/*
 * Holds the detail reply for one account transaction: the base response data inherited from
 * BaseResponseData plus one nested TransactionDetails object with balance, currency,
 * exchange-rate, beneficiary, branch and payment fields. Every field has a plain getter and setter
 * with no checks or conversion, so values come back exactly as stored. A null TransactionDetails
 * means no details were set.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;

public class TransactionDetailsData extends BaseResponseData {

    /**
     * Shares its name with its type; getTransactionDetails returns it as is, null until
     * setTransactionDetails is called.
     */
    private TransactionDetails TransactionDetails;

    public TransactionDetails getTransactionDetails() {
        return TransactionDetails;
    }

    public void setTransactionDetails(TransactionDetails transactionDetails) {
        TransactionDetails = transactionDetails;
    }

    /**
     * Mutable value holder whose setters replace a field outright without validating it, so
     * amounts, rates and identifiers can hold any value, including null strings.
     */
    public static class TransactionDetails {
        /**
         * Numeric fields are primitive doubles, so an unset amount or rate reads as 0.0 and cannot
         * be told from a real zero; text fields read as null instead.
         */
        private double AccountAfterBalance;
        private String AccountCurrencyDescription;
        private String AccountCurrencySymbol;
        /**
         * The beginning and final exchange rates are two separately stored values; nothing here
         * derives one from the other or uses them to convert an amount.
         */
        private double BeginningExchangeRate;
        /**
         * Beneficiary bank, branch and account numbers are strings, so leading zeros are kept
         * exactly as stored.
         */
        private String BeneficiaryAccountName;
        private String BeneficiaryAccountNumber;
        private String BeneficiaryBankNumber;
        private String BeneficiaryBranchNumber;
        private String Comments;
        private double FinalExchangeRate;
        private String OperationBranchCode;
        private String OperationBranchName;
        /**
         * No conversion between OriginalAmount and AccountAfterBalance happens in this class; each
         * is only stored and returned.
         */
        private double OriginalAmount;
        private String OriginalCurrencyDescription;
        private String OriginalCurrencySymbol;
        private String PaymentID;

        public double getAccountAfterBalance() {
            return AccountAfterBalance;
        }

        public String getAccountCurrencyDescription() {
            return AccountCurrencyDescription;
        }

        public String getAccountCurrencySymbol() {
            return AccountCurrencySymbol;
        }

        public double getBeginningExchangeRate() {
            return BeginningExchangeRate;
        }

        public String getBeneficiaryAccountName() {
            return BeneficiaryAccountName;
        }

        public String getBeneficiaryAccountNumber() {
            return BeneficiaryAccountNumber;
        }

        public String getBeneficiaryBankNumber() {
            return BeneficiaryBankNumber;
        }

        public String getBeneficiaryBranchNumber() {
            return BeneficiaryBranchNumber;
        }

        public String getComments() {
            return Comments;
        }

        public double getFinalExchangeRate() {
            return FinalExchangeRate;
        }

        public String getOperationBranchCode() {
            return OperationBranchCode;
        }

        public String getOperationBranchName() {
            return OperationBranchName;
        }

        public double getOriginalAmount() {
            return OriginalAmount;
        }

        public String getOriginalCurrencyDescription() {
            return OriginalCurrencyDescription;
        }

        public String getOriginalCurrencySymbol() {
            return OriginalCurrencySymbol;
        }

        public String getPaymentID() {
            return PaymentID;
        }

        /**
         * Setters follow the same field order as the getters and write the argument straight into
         * the field, with no range or format check.
         */
        public void setAccountAfterBalance(double accountAfterBalance) {
            AccountAfterBalance = accountAfterBalance;
        }

        public void setAccountCurrencyDescription(String accountCurrencyDescription) {
            AccountCurrencyDescription = accountCurrencyDescription;
        }

        public void setAccountCurrencySymbol(String accountCurrencySymbol) {
            AccountCurrencySymbol = accountCurrencySymbol;
        }

        public void setBeginningExchangeRate(double beginningExchangeRate) {
            BeginningExchangeRate = beginningExchangeRate;
        }

        public void setBeneficiaryAccountName(String beneficiaryAccountName) {
            BeneficiaryAccountName = beneficiaryAccountName;
        }

        public void setBeneficiaryAccountNumber(String beneficiaryAccountNumber) {
            BeneficiaryAccountNumber = beneficiaryAccountNumber;
        }

        public void setBeneficiaryBankNumber(String beneficiaryBankNumber) {
            BeneficiaryBankNumber = beneficiaryBankNumber;
        }

        public void setBeneficiaryBranchNumber(String beneficiaryBranchNumber) {
            BeneficiaryBranchNumber = beneficiaryBranchNumber;
        }

        public void setComments(String comments) {
            Comments = comments;
        }

        public void setFinalExchangeRate(double finalExchangeRate) {
            FinalExchangeRate = finalExchangeRate;
        }

        public void setOperationBranchCode(String operationBranchCode) {
            OperationBranchCode = operationBranchCode;
        }

        public void setOperationBranchName(String operationBranchName) {
            OperationBranchName = operationBranchName;
        }

        public void setOriginalAmount(double originalAmount) {
            OriginalAmount = originalAmount;
        }

        public void setOriginalCurrencyDescription(String originalCurrencyDescription) {
            OriginalCurrencyDescription = originalCurrencyDescription;
        }

        public void setOriginalCurrencySymbol(String originalCurrencySymbol) {
            OriginalCurrencySymbol = originalCurrencySymbol;
        }

        /**
         * PaymentID is kept as text, and no format is checked.
         */
        public void setPaymentID(String paymentID) {
            PaymentID = paymentID;
        }
    }
}
