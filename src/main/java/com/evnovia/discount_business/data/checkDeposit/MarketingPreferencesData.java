/*
 * Receives nested marketing details in GetDetailsForMarketingMessages and, in onDataLoaded, copies
 * selected phone, email and address values into flat fields, turning "True" strings into booleans.
 * The flat getters return those copies, so they give null or false until onDataLoaded has run.
 * getMobilePhoneNumberDiscountSMS and setPhoneNumber work on the nested object directly, so later
 * changes there are not seen by the flat getters until onDataLoaded runs again.
 */
package com.evnovia.discount_business.data.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;

public class MarketingPreferencesData extends BaseResponseData {
    /**
     * Written into the nested details' PrivateBusinessFlag during onDataLoaded, replacing whatever
     * value was loaded.
     */
    private static final String PRIVATE_FLAG_VALUE = "P";
    private MarketingDetails GetDetailsForMarketingMessages;
    private String mobilePhoneNumber;
    private boolean sendMeBanksProductsSales;
    private boolean sendMeExternalBanksBenefits;
    private String email;
    private String emailSource;
    private String marketingMessageEmail;
    private String sendMeGeneralSurvey;
    private String fullAddress;
    private String mobilePhoneSource;
    private boolean marketingMessageSMS;
    private boolean discountSMS;
    private boolean marketingMessagesByEmail;
    private String mobilePhoneNumberDiscountSMS;


    public boolean getDiscountSMS() {
        return discountSMS;
    }

    public String getEmail() {
        return email;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public MarketingDetails getGetDetailsForMarketingMessages() {
        return GetDetailsForMarketingMessages;
    }

    /**
     * Returns the boolean parsed from EmailInfo.MarketingMessageEmail in onDataLoaded.
     */
    public boolean getMarketingMessageEmail() {
        return marketingMessagesByEmail;
    }

    public boolean getMarketingMessageSMS() {
        return marketingMessageSMS;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    /**
     * Reads straight from the nested phone details, so it throws NullPointerException if the
     * details or their phone section are absent.
     */
    public String getMobilePhoneNumberDiscountSMS() {
        return GetDetailsForMarketingMessages.getMobilePhoneInfo().MobilePhoneNumberDiscountSMS;
    }

    /**
     * Each boolean is true only for the exact text "True", so "true" or "TRUE" become false; a
     * null nested section or a null flag string throws NullPointerException. SendMeGeneralSurvey
     * is copied as raw text rather than parsed.
     */
    @Override
    public void onDataLoaded() {
        mobilePhoneNumber = GetDetailsForMarketingMessages.MobilePhoneInfo.MobilePhoneNumber;
        sendMeBanksProductsSales = GetDetailsForMarketingMessages.MobilePhoneInfo.SendMeBanksProductsSales.equals("True");
        sendMeExternalBanksBenefits = GetDetailsForMarketingMessages.MobilePhoneInfo.SendMeExternalBanksBenefits.equals("True");
        email = GetDetailsForMarketingMessages.EmailInfo.Email;
        sendMeGeneralSurvey = GetDetailsForMarketingMessages.EmailInfo.SendMeGeneralSurvey;
        fullAddress = GetDetailsForMarketingMessages.AddressInfo.FullAddress;
        // Changes the nested details in place, overwriting the loaded flag with "P".
        getGetDetailsForMarketingMessages().setPrivateBusinessFlag(PRIVATE_FLAG_VALUE);
        marketingMessagesByEmail = GetDetailsForMarketingMessages.EmailInfo.MarketingMessageEmail.equals("True");
        marketingMessageSMS = GetDetailsForMarketingMessages.getMobilePhoneInfo().MarketingMessageSMS.equals("True");
        discountSMS = GetDetailsForMarketingMessages.getMobilePhoneInfo().DiscountSMS.equals("True");
    }

    /**
     * Updates only the nested phone number; getMobilePhoneNumber keeps returning the copy taken in
     * onDataLoaded.
     */
    public void setPhoneNumber(String phoneNum) {
        GetDetailsForMarketingMessages.MobilePhoneInfo.MobilePhoneNumber = phoneNum;
    }

    /**
     * Non-static inner classes; code in MarketingPreferencesData can read their private fields
     * because Java grants that access within one top-level class.
     */
    public class MarketingDetails {

        public String AccountNumber;
        public String PrivateBusinessFlag;
        public EmailDetails EmailInfo;
        public AddressDetails AddressInfo;
        public MobilePhoneDetails MobilePhoneInfo;

        public MobilePhoneDetails getMobilePhoneInfo() {
            return MobilePhoneInfo;
        }

        public void setAccountNumber(String accountNumber) {
            AccountNumber = accountNumber;
        }

        public void setPrivateBusinessFlag(String privateBusinessFlag) {
            PrivateBusinessFlag = privateBusinessFlag;
        }

        public class AddressDetails {
            private String FullAddress;
            private String AddressType;
            private String City;
            private String Street;
            private String HouseNumber;
            private String Block;
            private String Apartment;
            private String PostBox;
            private String ZipCode5;
            private String ZipCode7;
            private String CountryCode;
            private String SeparatedAddressFlag;

        }

        public class EmailDetails {
            private String Email;
            private String EmailSource;
            private String SendMeBanksProductsSales;
            private String SendMeExternalBanksBenefits;
            private String SendMeGeneralSurvey;
            private String MarketingMessageEmail;
            private String MarketingMessageSMS;
        }

        public class MobilePhoneDetails {
            public void setMobilePhoneNumber(String mobilePhoneNumber) {
                MobilePhoneNumber = mobilePhoneNumber;
            }
            private String MobilePhoneNumber;
            private String MobilePhoneSource;
            private String SendMeBanksProductsSales;
            private String SendMeExternalBanksBenefits;
            private String MarketingMessageSMS;
            private String DiscountSMS;
            private String MobilePhoneNumberDiscountSMS;
        }
    }

}
