/*
 * Builds a transaction status query. Each of its three constructors fills a different subset of
 * fields and leaves the rest null.
 */
package com.evnovia.discount_business.data.actionsStatus;

public class TransStatusRequest {

    private String AccountNumber;
    private String Status;
    private String DaysBack;
    private String FromDate;
    private String ToDate;
    private String TransReqeustType;

    public TransStatusRequest(String AccountNumber, String Status, String DaysBack) {
        this.AccountNumber = AccountNumber;
        this.Status = Status;
        this.DaysBack = DaysBack;
    }

    public TransStatusRequest(String AccountNumber, String Status) {
        this.AccountNumber = AccountNumber;
        this.Status = Status;
    }

    /**
     * This form sets no AccountNumber and no DaysBack; the first two forms set no dates and no
     * type.
     */
    public TransStatusRequest(String Status, String FromDate, String ToDate, String TransReqeustType) {
        this.Status = Status;
        this.FromDate = FromDate;
        this.ToDate = ToDate;
        this.TransReqeustType = TransReqeustType;
    }



}
