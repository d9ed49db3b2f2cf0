/*
 * Holds the fields of a request to change an existing order, all as strings and set through
 * setters only. It has the same fields as the cancel request, with TradeStep defaulting to "9" and
 * ForeignFlag to "False". With no getters, the values are read only from the private fields
 * themselves, so their names, capital letters included, are what such a reader sees.
 */
package com.evnovia.discount_business.data.stockMarketActions;

public class OrderChangeRequest {

    private String AccountNumber;

    private String ActionType;

    /**
     * Stays "9" unless setTradeStep is called.
     */
    private String TradeStep = "9";

    /**
     * Text flag rather than a boolean, so callers must pass the exact string form, such as
     * "False".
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
