/*
 * Gathers the fields of a new order request through setters only, storing each as a string. Unlike
 * the cancel and change requests, TradeStep and ForeignFlag have no defaults here and stay null
 * until set. The foreign flag alone takes a primitive boolean and is stored as "True" or "False".
 */
package com.evnovia.discount_business.data.stockMarketActions;

public class PlaceOrderRequest {

    private String AccountNumber;

    private String ActionType;

    private String ExpirationDate;

    private String ForeignFlag;


    private String NumberOfUnits;

    private String PreOderService;
    private String RateLimit;
    private String SecurityNumber;

    private String TradeStep;


    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setActionType(String actionType) {
        ActionType = actionType;
    }

    public void setExpirationDate(String expirationDate) {
        ExpirationDate = expirationDate;
    }

    /**
     * Takes a primitive boolean, so null cannot be passed. true stores "True" and false stores
     * "False", the same text form the other requests use.
     */
    public void setForeignFlag(boolean foreignFlag) {

        if (foreignFlag) {
            ForeignFlag = "True";
        } else {
            ForeignFlag = "False";
        }
    }

    public void setNumberOfUnits(String numberOfUnits) {
        NumberOfUnits = numberOfUnits;
    }

    public void setPreOderService(String preOderService) {
        PreOderService = preOderService;
    }

    public void setRateLimit(String rateLimit) {
        RateLimit = rateLimit;
    }

    public void setSecurityNumber(String securityNumber) {
        SecurityNumber = securityNumber;
    }

    public void setTradeStep(String tradeStep) {
        TradeStep = tradeStep;
    }
}
