/*
 * Holds the header values of a salary payment event together with its block of payment entries.
 * The constructor turns the string inputs for employer type, beneficiary count and total amount
 * into numbers. It also starts three flag fields at "N", while URNFlag starts at "A". The
 * remaining values are plain fields with setters. PaymentID stays null until setPaymentID is
 * called.
 */
package com.evnovia.discount_business.data.transfers;

import app.format.FormatUtils;

import java.util.ArrayList;

public class SalaryPaymentData {
    /**
     * The default "A" stays unless setURNFlag or setUrnFlag replaces it; the constructor does not
     * change it.
     */
    private  String URNFlag = "A";
    private String URN;
    private int EmployerType;
    private int TotalNumOfBeneficiaries;
    private Double TotalEventAmount;
    private String IsEventInLast10Days;
    private String IsSameEventFlag;
    private SalaryPaymentBlock SalaryPaymentBlock;
    private String BusinessDate;
    private String PaymentDescription;
    private String AccountNumber;
    private String SinglePaymentClerkApprovalFlag;

    private String PaymentID;

    public SalaryPaymentData(final String URN, final String employerType, final String totalNumOfBeneficiaries, final String totalEventAmount,
                             final SalaryPaymentBlock salaryPaymentBlock, final String businessDate, final String paymentDescription, final String accountNumber) {
        this.URN = URN;
        this.AccountNumber = accountNumber;
        // Integer.valueOf throws NumberFormatException for a null or non-numeric string such as ""
        // or "1.0". The result is unboxed into the int field.
        EmployerType = Integer.valueOf(employerType);
        TotalNumOfBeneficiaries = Integer.valueOf(totalNumOfBeneficiaries);
        // The total goes through FormatUtils.parseLocalizedDouble rather than Double.parseDouble
        // and is stored as a boxed Double.
        TotalEventAmount = FormatUtils.parseLocalizedDouble(totalEventAmount);
        IsEventInLast10Days = "N";
        IsSameEventFlag = "N";
        SalaryPaymentBlock = salaryPaymentBlock;
        this.BusinessDate = businessDate;
        this.PaymentDescription = paymentDescription;
        SinglePaymentClerkApprovalFlag = "N";
    }

    public int getEmployerType() {
        return EmployerType;
    }

    public String getIsEventInLast10Days() {
        return IsEventInLast10Days;
    }

    public String getIsSameEventFlag() {
        return IsSameEventFlag;
    }

    public String getPaymentID() {
        return PaymentID;
    }

    public SalaryPaymentBlock getSalaryPaymentBlock() {
        return SalaryPaymentBlock;
    }

    /**
     * Returns the boxed value, which setTotalEventAmount may also set to null.
     */
    public Double getTotalEventAmount() {
        return TotalEventAmount;
    }

    public int getTotalNumOfBeneficiaries() {
        return TotalNumOfBeneficiaries;
    }

    public String getUrn() {
        return URN;
    }

    public String getUrnFlag() {
        return URNFlag;
    }

    public void setBusinessDate(String businessDate) {
        this.BusinessDate = businessDate;
    }

    public void setEmployerType(int employerType) {
        EmployerType = employerType;
    }

    public void setIsEventInLast10Days(String isEventInLast10Days) {
        IsEventInLast10Days = isEventInLast10Days;
    }

    public void setIsSameEventFlag(String isSameEventFlag) {
        IsSameEventFlag = isSameEventFlag;
    }

    public void setPaymentID(final String paymentID) {
        PaymentID = paymentID;
    }

    public void setSalaryPaymentBlock(SalaryPaymentBlock salaryPaymentBlock) {
        SalaryPaymentBlock = salaryPaymentBlock;
    }

    public void setSinglePaymentClerkApprovalFlag(final String singlePaymentClerkApprovalFlag) {
        SinglePaymentClerkApprovalFlag = singlePaymentClerkApprovalFlag;
    }

    public void setTotalEventAmount(Double totalEventAmount) {
        TotalEventAmount = totalEventAmount;
    }

    public void setTotalNumOfBeneficiaries(int totalNumOfBeneficiaries) {
        TotalNumOfBeneficiaries = totalNumOfBeneficiaries;
    }

    /**
     * setURN and setUrn write the same field, as do setURNFlag and setUrnFlag, so either spelling
     * has the same effect.
     */
    public void setURN(final String URN) {
        this.URN = URN;
    }

    public void setURNFlag(final String URNFlag) {
        this.URNFlag = URNFlag;
    }

    public void setUrn(final String urn) {
        URN = urn;
    }

    public void setUrnFlag(final String urnFlag) {
        URNFlag = urnFlag;
    }

    /**
     * Keeps the list it is given without copying it, so later changes to that list show through
     * getSalaryPaymentEntry.
     */
    public static class SalaryPaymentBlock {
        private ArrayList<SalaryPaymentEntry> SalaryPaymentEntry;

        public SalaryPaymentBlock(ArrayList<SalaryPaymentEntry> salaryPaymentEntry) {
            this.SalaryPaymentEntry = salaryPaymentEntry;
        }

        public ArrayList<SalaryPaymentEntry> getSalaryPaymentEntry() {
            return SalaryPaymentEntry;
        }

        public void setSalaryPaymentEntry(final ArrayList<SalaryPaymentEntry> salaryPaymentEntry) {
            SalaryPaymentEntry = salaryPaymentEntry;
        }
    }
}
