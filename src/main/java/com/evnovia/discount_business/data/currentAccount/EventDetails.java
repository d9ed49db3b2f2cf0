/*
 * Builds the details of one event from a URN, status, status description and employer type. It
 * URL-encodes the description as UTF-8 and takes the account number from the shared cache manager
 * at construction.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.DiscountApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EventDetails {

    public static final String EVENT_DETAILS_URN = "urn";
    public static final String EVENT_DETAILS_EVENT_STATUS = "eventStatus";
    public static final String EVENT_DETAILS_EVENT_STATUS_DESCRIPTION = "eventStatusDesc";

    public String URN;
    public String EventStatus;
    public String EventStatusDescription;
    public String EmployerType;
    public String AccountNumber;
    public EventDetails(String urn, String eventStatus, String eventStatusDesc, String empType){
        URN = urn;
        EventStatus = eventStatus;

        // A null description stays null. Otherwise spaces become plus signs and reserved
        // characters are percent-encoded, so "a b&c" becomes "a+b%26c". UTF-8 support is required
        // on every Java platform.
        if(eventStatusDesc != null)
        try {
            EventStatusDescription = URLEncoder.encode(eventStatusDesc, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        EmployerType = empType;
        AccountNumber = DiscountApplication.cacheManager.getAccountNumber();
    }
}
