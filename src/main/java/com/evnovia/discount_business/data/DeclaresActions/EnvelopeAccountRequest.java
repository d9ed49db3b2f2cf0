/*
 * Holds an envelope number and an account number, both set at construction, with no accessors.
 */
package com.evnovia.discount_business.data.DeclaresActions;

public class EnvelopeAccountRequest {

    private String EnvelopeNum;
    private String AccountNum;

    public EnvelopeAccountRequest(String EnvelopeNum, String AccountNum) {
        this.EnvelopeNum = EnvelopeNum;
        this.AccountNum = AccountNum;
    }
}
