/*
 * Carries an event query for one account: employer type, a from/to date range and a single-payment
 * clerk approval flag, all as strings. Code constants are provided for callers to pass in.
 */
package com.evnovia.discount_business.data.currentAccount;

public class EventRequest {

    public static final String EMPLOYER_TYPE = "1";
    public static final String BANKER_APPROVAL = "Y";
    public static final String MULTIPLE_OR_SALARIES = "N";
    public static final String ALL = "A";
    public static final String SALARY_EMPLOYER_TYPE = "2";
    public static final String SALARY_OPERATION_CODE = "250";
    /**
     * Holds the same value as EMPLOYER_TYPE, while the salary employer type is "2".
     */
    public static final String MULTI_BENEFICIARIES_EMPLOYER_TYPE = "1";
    public static final String MULTI_BENEFICIARIES_OPERATION_CODE = "251";



    public String AccountNumber;
    public String EmployerType;

    public String EventFromDate;
    public String EventToDate;
    public String SinglePaymentClerkApprovalFlag;

    /**
     * Arguments come in a fixed order: account, from date, to date, employer type, then approval
     * flag.
     */
    public EventRequest(String AccNum, String eventFromDate, String EventToDate, String employerType, String singlePaymentClerkApprovalFlag)
    {
        AccountNumber = AccNum;
        EmployerType = employerType;
        EventFromDate = eventFromDate;
        // The parameter EventToDate hides the field, so the field must be qualified with this.
        // Without it the parameter would be assigned to itself and the field would stay null.
        this.EventToDate = EventToDate;
        SinglePaymentClerkApprovalFlag = singlePaymentClerkApprovalFlag;
    }

}
