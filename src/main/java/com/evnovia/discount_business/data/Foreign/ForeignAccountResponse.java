/*
 * Response model carrying one foreign-currency account's details as a single nested
 * ForeignAccountDetails object. Neither class computes or validates anything: each getter returns
 * the stored field and each setter overwrites it, so the outer getter returns null until the
 * details are set or filled in.
 */
package com.evnovia.discount_business.data.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;

public class ForeignAccountResponse extends BaseResponseData {
   private ForeignAccountDetails ForeignAccountInfo;

    public ForeignAccountDetails getForeignAccountInfo() {
        return ForeignAccountInfo;
    }

    public void setForeignAccountInfo(ForeignAccountDetails foreignAccountInfo) {
        ForeignAccountInfo = foreignAccountInfo;
    }

    /**
     * Static nested, so it can be created without an outer ForeignAccountResponse instance; unset
     * numeric fields read as 0 and unset strings as null, and such a 0 cannot be told apart from a
     * real zero.
     */
    public static class ForeignAccountDetails{
        /**
         * Overdraft, limits and withheld balance are int, so they hold whole numbers only, while
         * the two balances are double.
         */
        private int AccountAutomaticAuthorizedOverdraft;
        /**
         * Being double, sums of balances pick up binary rounding, for example 0.1 plus 0.2 gives
         * 0.30000000000000004.
         */
        private double AccountAvailableBalance;
        private double AccountBalance;
        private String AccountCurrencyCode;
        private int AccountLimit;
        private String AccountName;
        private String AccountStatusCode;
        private int AccountWithheldBalance;
        private String HandlingBranchID;
        private String HandlingBranchName;
        /**
         * Stored as given, with no format check.
         */
        private String IBAN;
        private String PrivateBusinessFlag;
        /**
         * Stored independently of AccountLimit; nothing here derives one from the other.
         */
        private int TotalAccountLimit;

        public int getAccountAutomaticAuthorizedOverdraft() {
            return AccountAutomaticAuthorizedOverdraft;
        }

        /**
         * Returns the stored value as is; available balance and plain balance are separate fields
         * with no relation enforced between them.
         */
        public double getAccountAvailableBalance() {
            return AccountAvailableBalance;
        }

        public double getAccountBalance() {
            return AccountBalance;
        }

        public String getAccountCurrencyCode() {
            return AccountCurrencyCode;
        }

        public int getAccountLimit() {
            return AccountLimit;
        }

        public String getAccountName() {
            return AccountName;
        }

        public String getAccountStatusCode() {
            return AccountStatusCode;
        }

        public int getAccountWithheldBalance() {
            return AccountWithheldBalance;
        }

        public String getHandlingBranchID() {
            return HandlingBranchID;
        }

        public String getHandlingBranchName() {
            return HandlingBranchName;
        }

        public String getIBAN() {
            return IBAN;
        }

        public String getPrivateBusinessFlag() {
            return PrivateBusinessFlag;
        }

        public int getTotalAccountLimit() {
            return TotalAccountLimit;
        }

        /**
         * Setters assign without range checks, so negative or zero values are kept as passed.
         */
        public void setAccountAutomaticAuthorizedOverdraft(int accountAutomaticAuthorizedOverdraft) {
            AccountAutomaticAuthorizedOverdraft = accountAutomaticAuthorizedOverdraft;
        }

        public void setAccountAvailableBalance(double accountAvailableBalance) {
            AccountAvailableBalance = accountAvailableBalance;
        }

        public void setAccountBalance(double accountBalance) {
            AccountBalance = accountBalance;
        }

        public void setAccountCurrencyCode(String accountCurrencyCode) {
            AccountCurrencyCode = accountCurrencyCode;
        }

        public void setAccountLimit(int accountLimit) {
            AccountLimit = accountLimit;
        }

        public void setAccountName(String accountName) {
            AccountName = accountName;
        }

        public void setAccountStatusCode(String accountStatusCode) {
            AccountStatusCode = accountStatusCode;
        }

        public void setAccountWithheldBalance(int accountWithheldBalance) {
            AccountWithheldBalance = accountWithheldBalance;
        }

        public void setHandlingBranchID(String handlingBranchID) {
            HandlingBranchID = handlingBranchID;
        }

        public void setHandlingBranchName(String handlingBranchName) {
            HandlingBranchName = handlingBranchName;
        }

        /**
         * The parameter shadows the field here, hence the this qualifier; the other setters need
         * none because their parameters are lowercase.
         */
        public void setIBAN(String IBAN) {
            this.IBAN = IBAN;
        }

        public void setPrivateBusinessFlag(String privateBusinessFlag) {
            PrivateBusinessFlag = privateBusinessFlag;
        }

        public void setTotalAccountLimit(int totalAccountLimit) {
            TotalAccountLimit = totalAccountLimit;
        }
    }
}
