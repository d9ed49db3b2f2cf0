/*
 * Holds the fields of a request to cancel an existing order, all as strings and set one by one
 * through setters. TradeStep starts as "9" and ForeignFlag as "False" unless a caller overrides
 * them. There are no getters, so the values can only be read straight from the private fields, and
 * renaming a field changes what such a reader sees.
 */
package com.evnovia.discount_business.data.stockMarketActions;

public class OrderCancelRequest {

    private String AccountNumber;

    private String ActionType;

    /**
     * Default step value, replaced only if setTradeStep is called.
     */
    private String TradeStep = "9";

    /**
     * Booleans travel as text here: the caller passes "True" or "False" as a string, not a
     * boolean.
     */
    private String ForeignFlag = "False";


    private String OriginalOrderExpirationDate;
    private String OriginalOrderLeftRequestedUnits;
    private String OriginalOrderTradeStage;
    private String SecurityNumber;



    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setActionType(String actionType) {
        ActionType = actionType;
    }

    public void setForeignFlag(String foreignFlag) {
        ForeignFlag = foreignFlag;
    }

    public void setOriginalOrderExpirationDate(String originalOrderExpirationDate) {
        OriginalOrderExpirationDate = originalOrderExpirationDate;
    }

    public void setOriginalOrderLeftRequestedUnits(String originalOrderLeftRequestedUnits) {
        OriginalOrderLeftRequestedUnits = originalOrderLeftRequestedUnits;
    }

    public void setOriginalOrderTradeStage(String originalOrderTradeStage) {
        OriginalOrderTradeStage = originalOrderTradeStage;
    }

    public void setSecurityNumber(String securityNumber) {
        SecurityNumber = securityNumber;
    }

    public void setTradeStep(String tradeStep) {
        TradeStep = tradeStep;
    }
}
