/*
 * Carries the fields for one deposited check as strings, all filled once by the constructor. Two
 * values are changed on the way in and the rest are stored unchanged. The class declares no
 * getters or setters, so the fields can be read back only through reflection.
 */
package com.evnovia.discount_business.data.checkDeposit;

import app.format.FormatUtils;

public class CheckDepositRequest {

    private String DepositPackageID;
    private String DepositValueDate;
    private String DepositCheckSequenceNum;
    private String CheckAmount;
    private String LineCheckNum;
    private String LineBankCode;
    private String LineBranchCode;
    private String LineAccountNum;
    private String IsCheckDefective;
    private String IsCheckFictive;
    private String CheckID;
    private String DepositTypeFlag;
    private String HandlingBranchID;
    private String DepositValueDateFuture;
    private String DepositType;
    private String AccountNumber;

    /**
     * All sixteen parameters are Strings, so swapped arguments still compile; note that
     * accountNumber comes last in the list although it is assigned first.
     */
    public CheckDepositRequest(String depositPackageID
            , String depositValueDate
            , String depositCheckSequenceNum
            , String checkAmount
            , String lineCheckNum
            , String lineBankCode
            , String lineBranchCode
            , String lineAccountNum
            , String isCheckDefective
            , String isCheckFictive
            , String checkID
            , String depositTypeFlag
            , String handlingBranchID
            , String depositValueDateFuture
            , String depositType, String accountNumber) {

        AccountNumber = accountNumber;
        DepositPackageID = depositPackageID;
        DepositValueDate = depositValueDate;
        DepositCheckSequenceNum = depositCheckSequenceNum;
        // Only the result of FormatUtils.removeCommas is kept; the raw amount text is not stored.
        CheckAmount = FormatUtils.removeCommas(checkAmount);
        LineCheckNum = lineCheckNum;
        // The bank code gets two leading zeros, so "12" becomes "0012"; a null argument becomes
        // the text "00null" through string concatenation.
        LineBankCode = "00" + lineBankCode;
        LineBranchCode = lineBranchCode;
        LineAccountNum = lineAccountNum;
        IsCheckDefective = isCheckDefective;
        IsCheckFictive = isCheckFictive;
        CheckID = checkID;
        DepositTypeFlag = depositTypeFlag;
        HandlingBranchID = handlingBranchID;
        DepositValueDateFuture = depositValueDateFuture;
        DepositType = depositType;

    }
}
