/*
 * Holds one check's identifying values as strings, all set once by the constructor; the class
 * declares no getters or setters, so an instance's state is fixed at construction.
 */
package com.evnovia.discount_business.data.loans;

public class CheckIdentification {
    private String checkType;
    private String identifyImage;
    private String identifySeqCheck;
    private String identifyProcessDate;
    private String identifyCreditBank;
    private String checkBankNumber;
    private String pictureID;
    private String lastTransactionFlag;

    public CheckIdentification(String checkType, String identifyImage, String identifySeqCheck, String identifyProcessDate, String identifyCreditBank, String checkBankNumber , String pictureID) {
        this.checkType = checkType;
        this.identifyImage = identifyImage;
        this.identifySeqCheck = identifySeqCheck;
        this.identifyProcessDate = identifyProcessDate;
        this.identifyCreditBank = identifyCreditBank;
        this.checkBankNumber = checkBankNumber;
        this.pictureID = pictureID;
        // Not a constructor parameter: every instance starts with the literal string "False", not
        // a boolean.
        this.lastTransactionFlag = "False";
    }

}
