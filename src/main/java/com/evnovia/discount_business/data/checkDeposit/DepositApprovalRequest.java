/*
 * Request object for deposit approval: the constructor takes the account, phone and handling
 * branch and fixes two further fields to constant values; all five can later be read or replaced
 * through the getters and setters.
 */
package com.evnovia.discount_business.data.checkDeposit;

public class DepositApprovalRequest {

    private String DepositTypeFlag;
    private String SolbelioWordingType;
    private String AccountNumber;
    private String PhoneNumber;
    private String HandlingBranchID;

    /**
     * The type flag starts as "0" and the wording type as "WordingForApproval"; both are set
     * through their setters, so a later setter call replaces them. The other three arguments are
     * stored without validation.
     */
    public DepositApprovalRequest(String accountNumber, String phoneNumber, String handlingBranchID) {
        setDepositTypeFlag("0");
        setSolbelioWordingType("WordingForApproval");
        AccountNumber = accountNumber;
        PhoneNumber = phoneNumber;
        HandlingBranchID = handlingBranchID;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getDepositTypeFlag() {
        return DepositTypeFlag;
    }

    public String getSolbelioWordingType() {
        return SolbelioWordingType;
    }

    public String getHandlingBranchID() {
        return HandlingBranchID;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setDepositTypeFlag(String depositTypeFlag) {
        DepositTypeFlag = depositTypeFlag;
    }

    public void setSolbelioWordingType(String solbelioWordingType) {
        SolbelioWordingType = solbelioWordingType;
    }

    public void setHandlingBranchID(String handlingBranchID) {
        HandlingBranchID = handlingBranchID;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }
}
