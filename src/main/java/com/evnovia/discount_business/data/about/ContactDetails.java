/*
 * Value holder for a phone, email, country code and account number, which supplies a default
 * country when none is given.
 */
package com.evnovia.discount_business.data.about;

import app.format.FormatUtils;

public class ContactDetails {
    private String Phone;

    private String Email;

    private String CountryCode;

    /**
     * Set only by the constructor; no getter or setter exposes it.
     */
    private String AccountNumber;

    public ContactDetails(String phone, String email, String countryCode, String accountNumber) {
        Phone = phone;
        Email = email;
        // A countryCode that FormatUtils.hasText rejects becomes "IL". setCountryCode has no such
        // fallback and stores whatever it receives.
        if (FormatUtils.hasText(countryCode)) {
            CountryCode = countryCode;
        } else {
            CountryCode = "IL";
        }
        AccountNumber = accountNumber;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getEmail() {
        return Email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setCountryCode(String CountryCode) {
        this.CountryCode = CountryCode;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }
}
