/*
 * Plain holder for one loan customization: six strings passed to the constructor, plus order.
 */
package com.evnovia.discount_business.data.loans;

public class LoanCustomization {

    public String accountNumber;
    public String subjectName;
    public String fieldToCustom;
    public String valueToCustom;
    public String personalName;
    public String personalComment;
    public String order;

    public LoanCustomization(String accountNumber, String subjectName, String fieldToCustom, String valueToCustom, String personalName, String personalComment)
    {
        this.accountNumber = accountNumber;

        this.subjectName = subjectName;

        this.fieldToCustom = fieldToCustom;

        this.valueToCustom = valueToCustom;

        this.personalName = personalName;

        this.personalComment = personalComment;

        // Every new instance starts with order "0"; all fields are public, so callers can change
        // this one and the others later.
        this.order = "0";

    }
}
