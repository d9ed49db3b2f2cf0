/*
 * Holds a single envelope number, set once at construction.
 */
package com.evnovia.discount_business.data.DeclaresActions;

public class EnvelopeRequest {

    private String EnvelopeNum;

    public EnvelopeRequest(String envelopeNum) {
        EnvelopeNum = envelopeNum;
    }
}
