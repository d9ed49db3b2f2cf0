/*
 * Carries the reply to a beneficiary update on top of BaseResponseData, with all returned details
 * in a single nested BeneficiaryUpdateData. Every field in it is a plain string with a matching
 * getter and setter. Nothing here parses, converts or validates the values, so dates, account
 * numbers and type codes reach callers exactly as they were set.
 */
package com.evnovia.discount_business.data.transfers;

import com.evnovia.discount_business.data.BaseResponseData;

public class UpdateBeneficiaryResponse extends BaseResponseData {
    /**
     * Null until set; callers reading beneficiary details must check it before calling getters on
     * it.
     */
    private BeneficiaryUpdateData UpdateBeneficiary;

    public BeneficiaryUpdateData getUpdateBeneficiary() {
        return UpdateBeneficiary;
    }

    public void setUpdateBeneficiary(BeneficiaryUpdateData UpdateBeneficiary) {
        this.UpdateBeneficiary = UpdateBeneficiary;
    }

    /**
     * Flat holder of beneficiary details. Bank, branch, account and IBAN are separate strings with
     * no link between them, so nothing here checks that they agree with each other.
     */
    public static class BeneficiaryUpdateData {

        private String ActivityType;
        private String BeneficiaryAccount;
        private String BeneficiaryAccountType;
        private String BeneficiaryBank;
        private String BeneficiaryBranch;
        private String BeneficiaryIBAN;
        /**
         * Creation and update dates and users are kept as raw strings, not date types, so any
         * formatting or comparison of them is left to the caller.
         */
        private String BeneficiaryICreateDate;
        private String BeneficiaryICreateUser;
        private String BeneficiaryIUpdateDate;
        private String BeneficiaryIUpdateUser;
        private String BeneficiaryName;
        private String BeneficiaryNameEnglish;
        /**
         * Kept as a string like the rest, so leading zeros or non-digit characters survive exactly
         * as given.
         */
        private String BeneficiaryNumber;
        private String BeneficiaryPayPalMail;
        private String BeneficiaryType;

        public String getActivityType() {
            return ActivityType;
        }

        public String getBeneficiaryAccount() {
            return BeneficiaryAccount;
        }

        public String getBeneficiaryAccountType() {
            return BeneficiaryAccountType;
        }

        public String getBeneficiaryBank() {
            return BeneficiaryBank;
        }

        public String getBeneficiaryBranch() {
            return BeneficiaryBranch;
        }

        public String getBeneficiaryIBAN() {
            return BeneficiaryIBAN;
        }

        public String getBeneficiaryICreateDate() {
            return BeneficiaryICreateDate;
        }

        public String getBeneficiaryICreateUser() {
            return BeneficiaryICreateUser;
        }

        public String getBeneficiaryIUpdateDate() {
            return BeneficiaryIUpdateDate;
        }

        public String getBeneficiaryIUpdateUser() {
            return BeneficiaryIUpdateUser;
        }

        public String getBeneficiaryName() {
            return BeneficiaryName;
        }

        public String getBeneficiaryNameEnglish() {
            return BeneficiaryNameEnglish;
        }

        public String getBeneficiaryNumber() {
            return BeneficiaryNumber;
        }

        public String getBeneficiaryPayPalMail() {
            return BeneficiaryPayPalMail;
        }

        public String getBeneficiaryType() {
            return BeneficiaryType;
        }


        public void setActivityType(String ActivityType) {
            this.ActivityType = ActivityType;
        }

        public void setBeneficiaryAccount(String BeneficiaryAccount) {
            this.BeneficiaryAccount = BeneficiaryAccount;
        }

        public void setBeneficiaryAccountType(String BeneficiaryAccountType) {
            this.BeneficiaryAccountType = BeneficiaryAccountType;
        }

        public void setBeneficiaryBank(String BeneficiaryBank) {
            this.BeneficiaryBank = BeneficiaryBank;
        }

        public void setBeneficiaryBranch(String BeneficiaryBranch) {
            this.BeneficiaryBranch = BeneficiaryBranch;
        }

        public void setBeneficiaryIBAN(String BeneficiaryIBAN) {
            this.BeneficiaryIBAN = BeneficiaryIBAN;
        }

        public void setBeneficiaryICreateDate(String BeneficiaryICreateDate) {
            this.BeneficiaryICreateDate = BeneficiaryICreateDate;
        }

        public void setBeneficiaryICreateUser(String BeneficiaryICreateUser) {
            this.BeneficiaryICreateUser = BeneficiaryICreateUser;
        }

        public void setBeneficiaryIUpdateDate(String BeneficiaryIUpdateDate) {
            this.BeneficiaryIUpdateDate = BeneficiaryIUpdateDate;
        }

        public void setBeneficiaryIUpdateUser(String BeneficiaryIUpdateUser) {
            this.BeneficiaryIUpdateUser = BeneficiaryIUpdateUser;
        }

        public void setBeneficiaryName(String BeneficiaryName) {
            this.BeneficiaryName = BeneficiaryName;
        }

        public void setBeneficiaryNameEnglish(String BeneficiaryNameEnglish) {
            this.BeneficiaryNameEnglish = BeneficiaryNameEnglish;
        }

        public void setBeneficiaryNumber(String BeneficiaryNumber) {
            this.BeneficiaryNumber = BeneficiaryNumber;
        }

        public void setBeneficiaryPayPalMail(String BeneficiaryPayPalMail) {
            this.BeneficiaryPayPalMail = BeneficiaryPayPalMail;
        }

        public void setBeneficiaryType(String BeneficiaryType) {
            this.BeneficiaryType = BeneficiaryType;
        }
    }
}
