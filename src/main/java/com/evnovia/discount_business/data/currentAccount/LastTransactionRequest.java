/*
 * Builds a request for one transaction's details. The operation branch, code, bank, URN, dates and
 * deposit number come from the caller, and the account number comes from the application's cache
 * manager.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.DiscountApplication;

public class LastTransactionRequest {
/**
 * Always "True" here, the opposite of the value CheckSearchRequest sends.
 */
private static final String LAST_TRANSACTION_FLAG_VALUE = "True";

    private String AccountNumber;
    private String OperationBranch;
    private String OperationCode;
    private String Urn;
    private String OperationBank;
    private String ValueDate;
    private String BusinessDayDate;
    private String DepositNumber;
    private String LastTransactionFlag;

    public LastTransactionRequest(String operationBranch, String operationCode, String urn, String operationBank, String valueDate, String businessDayDate, String depositNumber) {
        // Read once at construction, so the request keeps the account that was cached at that
        // moment.
        AccountNumber = DiscountApplication.cacheManager.getAccountNumber();
        OperationBranch = operationBranch;
        OperationCode = operationCode;
        Urn = urn;
        OperationBank = operationBank;
        ValueDate = valueDate;
        BusinessDayDate = businessDayDate;
        DepositNumber = depositNumber;
        LastTransactionFlag = LAST_TRANSACTION_FLAG_VALUE;
    }
}
