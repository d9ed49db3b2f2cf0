/*
 * Builds a default marketing-preferences update. The constructor sets the flag "P" and attaches
 * one phone section and one email section whose choices start as UPDATE, NO_ACTION or empty text.
 * Callers then set the account number, phone number and any choices they want to change.
 */
package com.evnovia.discount_business.data.checkDeposit;

public class MarketingPreferencesUpdate {

    /**
     * Fixed string values that callers can put into the fields below; the constructor itself uses
     * only P, UPDATE, NO_ACTION and EMPTY.
     */
    public static final String NO_ACTION = "NoAction";
    public static final String UPDATE = "Update";
    public static final String REMOVE = "Remove";
    public static final String YES = "Y";
    public static final String NO = "N";
    public static final String P = "P"; //privateBusinessFlag
    public static final String EMPTY = "";

    private String AccountNumber;
    private String PrivateBusinessFlag;
    private MarketingEmailInfo EmailInfo;
    private MarketingMobileInfo MobilePhoneInfo;

    /**
     * Defaults: InternetMobilePhone is UPDATE; MarketingMessageSMS, DiscountSMS and
     * MarketingMessageEmail are NO_ACTION; the email address and the SendMe fields are empty
     * strings. The account number, mobile number, StrongIdentificationApproved,
     * PreRemoveMarketingSMS and CreditCardDigits stay null until set.
     */
    public MarketingPreferencesUpdate() {
        this.setPrivateBusinessFlag(P);

        // Created with this object as their enclosing instance, which is why inner-class
        // construction works here without an explicit outer reference.
        MarketingMobileInfo mobileInfo = new MarketingMobileInfo();
        mobileInfo.setInternetMobilePhone(UPDATE);
        mobileInfo.setMarketingMessageSMS(NO_ACTION);
        mobileInfo.setDiscountSMS(NO_ACTION);
        mobileInfo.setSendMeBanksProductsSales(EMPTY);
        mobileInfo.setSendMeExternalBanksBenefits(EMPTY);
        this.setMobilePhoneInfo(mobileInfo);

        MarketingEmailInfo emailInfo = new MarketingEmailInfo();
        emailInfo.setEmail(EMPTY);
        emailInfo.setMarketingMessageEmail(NO_ACTION);
        emailInfo.setSendMeGeneralSurvey(EMPTY);
        emailInfo.setSendMeBanksProductsSales(EMPTY);
        emailInfo.setSendMeExternalBanksBenefits(EMPTY);
        this.setEmailInfo(emailInfo);
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public MarketingEmailInfo getEmailInfo() {
        return EmailInfo;
    }

    /**
     * The getter name differs from the field; it returns MobilePhoneInfo.
     */
    public MarketingMobileInfo getMobileInfo() {
        return MobilePhoneInfo;
    }

    public String getPrivateBusinessFlag() {
        return PrivateBusinessFlag;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setEmailInfo(MarketingEmailInfo emailInfo) {
        EmailInfo = emailInfo;
    }

    /**
     * Replacing the phone section drops the constructor's defaults unless the new section sets
     * them again; passing null makes setMobilePhoneNumber throw NullPointerException.
     */
    public void setMobilePhoneInfo(MarketingMobileInfo mobilePhoneInfo) {
        MobilePhoneInfo = mobilePhoneInfo;
    }

    /**
     * The only way to set the mobile number, since MarketingMobileInfo has no setter for it; it
     * writes the private field directly, which Java permits inside one top-level class.
     */
    public void setMobilePhoneNumber(String phoneNum){
        MobilePhoneInfo.MobilePhoneNumber = phoneNum;
    }

    public void setPrivateBusinessFlag(String privateBusinessFlag) {
        PrivateBusinessFlag = privateBusinessFlag;
    }

    /**
     * Inner class, so code outside needs an outer instance, as in update.new MarketingEmailInfo(),
     * to create one.
     */
    public class MarketingEmailInfo {
        private String Email;
        private String SendMeBanksProductsSales;
        private String SendMeExternalBanksBenefits;
        private String SendMeGeneralSurvey;
        private String MarketingMessageEmail;

        public String getEmail() {
            return Email;
        }

        public String getMarketingMessageEmail() {
            return MarketingMessageEmail;
        }

        public String getSendMeBanksProductsSales() {
            return SendMeBanksProductsSales;
        }

        public String getSendMeExternalBanksBenefits() {
            return SendMeExternalBanksBenefits;
        }

        public String getSendMeGeneralSurvey() {
            return SendMeGeneralSurvey;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public void setMarketingMessageEmail(String marketingMessageEmail) {
            MarketingMessageEmail = marketingMessageEmail;
        }

        public void setSendMeBanksProductsSales(String sendMeBanksProductsSales) {
            SendMeBanksProductsSales = sendMeBanksProductsSales;
        }

        public void setSendMeExternalBanksBenefits(String sendMeExternalBanksBenefits) {
            SendMeExternalBanksBenefits = sendMeExternalBanksBenefits;
        }

        public void setSendMeGeneralSurvey(String sendMeGeneralSurvey) {
            SendMeGeneralSurvey = sendMeGeneralSurvey;
        }
    }

    /**
     * Also an inner class. StrongIdentificationApproved, PreRemoveMarketingSMS and
     * CreditCardDigits have setters but no getters, so their values cannot be read back through
     * this class.
     */
    public class MarketingMobileInfo {
        private String MobilePhoneNumber;
        private String DiscountSMS;
        private String InternetMobilePhone;
        private String SendMeBanksProductsSales;
        private String SendMeExternalBanksBenefits;
        private String MarketingMessageSMS;
        private String StrongIdentificationApproved;
        private String PreRemoveMarketingSMS;
        private String CreditCardDigits;

        public String getDiscountSMS() {
            return DiscountSMS;
        }

        public String getInternetMobilePhone() {
            return InternetMobilePhone;
        }

        public String getMarketingMessageSMS() {
            return MarketingMessageSMS;
        }

        public String getMobilePhoneNumber() {
            return MobilePhoneNumber;
        }

        public String getSendMeBanksProductsSales() {
            return SendMeBanksProductsSales;
        }

        public String getSendMeExternalBanksBenefits() {
            return SendMeExternalBanksBenefits;
        }

        public void setCreditCardDigits(String creditCardDigits) {
            CreditCardDigits = creditCardDigits;
        }

        public void setDiscountSMS(String discountSMS) {
            DiscountSMS = discountSMS;
        }

        public void setInternetMobilePhone(String internetMobilePhone) {
            InternetMobilePhone = internetMobilePhone;
        }

        public void setMarketingMessageSMS(String marketingMessageSMS) {
            MarketingMessageSMS = marketingMessageSMS;
        }

        public void setPreRemoveMarketingSMS(String preRemoveMarketingSMS) {
            PreRemoveMarketingSMS = preRemoveMarketingSMS;
        }

        public void setSendMeBanksProductsSales(String sendMeBanksProductsSales) {
            SendMeBanksProductsSales = sendMeBanksProductsSales;
        }

        public void setSendMeExternalBanksBenefits(String sendMeExternalBanksBenefits) {
            SendMeExternalBanksBenefits = sendMeExternalBanksBenefits;
        }

        public void setStrongIdentificationApproved(String strongIdentificationApproved) {
            StrongIdentificationApproved = strongIdentificationApproved;
        }
    }
}
