/*
 * Request object for deposit details: eight constructor arguments are stored as given and two more
 * fields get fixed values. Every field except DepositValueDateFuture has a getter and a setter;
 * that one is set only by the constructor and cannot be read back through this class.
 */
package com.evnovia.discount_business.data.checkDeposit;

public class DepositDetailsRequest {


    private String AccountNumber;
    private String DepositPackageID;
    private String DepositValueDate;
    private String DepositLocalID;
    private String HandlingBranchID;
    /**
     * The flag and Urn are independent strings; nothing here checks that they agree.
     */
    private String UrnFlag;
    private String Urn;
    /**
     * No accessor exists for this field, so its value can only change by building a new request.
     */
    private String DepositValueDateFuture;
    private String DepositTypeFlag;
    private String SolbelioWordingType;



    /**
     * Values are stored without validation, so null or empty strings pass through unchanged.
     */
    public DepositDetailsRequest(String accountNumber, String depositPackageID, String depositValueDate, String depositLocalID, String handlingBranchID, String urnFlag, String urn,
                                 String depositValueDateFuture) {
        AccountNumber = accountNumber;
        DepositPackageID = depositPackageID;
        DepositValueDate = depositValueDate;
        DepositLocalID = depositLocalID;
        HandlingBranchID = handlingBranchID;
        UrnFlag = urnFlag;
        Urn = urn;
        DepositValueDateFuture = depositValueDateFuture;
        // Fixed at "0" and "WordingForExecution" whatever the arguments; the setters are the only
        // way to change them afterwards.
        DepositTypeFlag = "0";
        SolbelioWordingType = "WordingForExecution";
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getDepositLocalID() {
        return DepositLocalID;
    }

    public String getDepositPackageID() {
        return DepositPackageID;
    }

    public String getDepositTypeFlag() {
        return DepositTypeFlag;
    }

    public String getDepositValueDate() {
        return DepositValueDate;
    }

    public String getSolbelioWordingType() {
        return SolbelioWordingType;
    }

    public String getHandlingBranchID() {
        return HandlingBranchID;
    }

    public String getUrn() {
        return Urn;
    }

    public String getUrnFlag() {
        return UrnFlag;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setDepositLocalID(String depositLocalID) {
        DepositLocalID = depositLocalID;
    }

    public void setDepositPackageID(String depositPackageID) {
        DepositPackageID = depositPackageID;
    }

    public void setDepositTypeFlag(String depositTypeFlag) {
        DepositTypeFlag = depositTypeFlag;
    }

    public void setDepositValueDate(String depositValueDate) {
        DepositValueDate = depositValueDate;
    }

    public void setSolbelioWordingType(String solbelioWordingType) {
        SolbelioWordingType = solbelioWordingType;
    }

    public void setHandlingBranchID(String handlingBranchID) {
        HandlingBranchID = handlingBranchID;
    }

    public void setUrn(String urn) {
        Urn = urn;
    }

    public void setUrnFlag(String urnFlag) {
        UrnFlag = urnFlag;
    }
}
