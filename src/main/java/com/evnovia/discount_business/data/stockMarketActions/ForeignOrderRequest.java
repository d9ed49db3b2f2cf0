/*
 * Builds an order request for a foreign security. The constructor presets TradeStep to "9" and
 * ForeignFlag to "True", and every other field stays null until its setter is called. Only setters
 * exist, and each one replaces its field, so the presets can be overridden.
 */
package com.evnovia.discount_business.data.stockMarketActions;

public class ForeignOrderRequest {

    private String AccountNumber;
    private String ActionType;
    private String TradeStep;
    private String ForeignFlag;
    private String OriginalOrderExpirationDate;
    private String OriginalOrderLeftRequestedUnits;
    private String OriginalOrderTradeStage;
    private String SecurityNumber;

    /**
     * ForeignFlag is the only default that differs from DomesticOrderRequest. setForeignFlag can
     * still change it, so the class alone does not fix the flag.
     */
    public ForeignOrderRequest() {
        TradeStep = "9";
        ForeignFlag = "True";
    }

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
