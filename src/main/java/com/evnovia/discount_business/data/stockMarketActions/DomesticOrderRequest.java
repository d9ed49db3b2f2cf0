/*
 * Builds an order request for a domestic security. The constructor presets TradeStep to "9" and
 * ForeignFlag to "False", and every other field stays null until its setter is called. Only
 * setters exist, and each one replaces its field, so the presets can be overridden.
 */
package com.evnovia.discount_business.data.stockMarketActions;

public class DomesticOrderRequest {

    private String AccountNumber;
    private String ActionType;
    private String TradeStep;
    private String ForeignFlag;
    private String OriginalOrderExpirationDate;
    private String OriginalOrderLeftRequestedUnits;
    private String OriginalOrderTradeStage;
    private String SecurityNumber;

    /**
     * ForeignFlag uses the capitalised text "False", matching the "True"/"False" spelling the
     * response classes compare against.
     */
    public DomesticOrderRequest() {
        TradeStep = "9";
        ForeignFlag = "False";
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
