/*
 * Plain holder for a deposit notice: seven strings that are set either all at once through the
 * full constructor or one by one through setters after the empty constructor.
 */
package com.evnovia.discount_business.data.checkDeposit;

public class DepositNoticeData {
    private String AccountNumber;
    private String CallType;
    private String DepositLocalID;
    private String NoticeStatus;
    private String CheckAmount;
    private String ResetAccountNotificationFlag;
    /**
     * All seven fields are strings, so flags, statuses and stages keep whatever text the caller
     * supplies, with no range check.
     */
    private String DepositStage;

    /**
     * Every argument is stored unchanged, including the amount, which gets no formatting here.
     */
    public DepositNoticeData(String accountNumber, String callType, String depositLocalID, String noticeStatus, String checkAmount, String resetAccountNotificationFlag, String depositStage) {
        AccountNumber = accountNumber;
        CallType = callType;
        DepositLocalID = depositLocalID;
        NoticeStatus = noticeStatus;
        CheckAmount = checkAmount;
        ResetAccountNotificationFlag = resetAccountNotificationFlag;
        DepositStage = depositStage;
    }

    /**
     * Leaves every field null, so each getter returns null until its setter has been called.
     */
    public DepositNoticeData(){}

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getCallType() {
        return CallType;
    }

    public String getCheckAmount() {
        return CheckAmount;
    }

    public String getDepositLocalID() {
        return DepositLocalID;
    }

    public String getDepositStage() {
        return DepositStage;
    }

    public String getNoticeStatus() {
        return NoticeStatus;
    }

    public String getResetAccountNotificationFlag() {
        return ResetAccountNotificationFlag;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setCallType(String callType) {
        CallType = callType;
    }

    public void setCheckAmount(String checkAmount) {
        CheckAmount = checkAmount;
    }

    public void setDepositLocalID(String depositLocalID) {
        DepositLocalID = depositLocalID;
    }

    public void setDepositStage(String depositStage) {
        DepositStage = depositStage;
    }

    public void setNoticeStatus(String noticeStatus) {
        NoticeStatus = noticeStatus;
    }

    public void setResetAccountNotificationFlag(String resetAccountNotificationFlag) {
        ResetAccountNotificationFlag = resetAccountNotificationFlag;
    }
}
