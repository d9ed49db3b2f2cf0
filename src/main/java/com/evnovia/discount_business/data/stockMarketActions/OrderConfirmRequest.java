/*
 * Collects the values of an order confirmation as strings through setters, with no getters. The
 * two approval setters take a Boolean and store it as the text "True" or "False". Any field not
 * set stays null.
 */
package com.evnovia.discount_business.data.stockMarketActions;

public class OrderConfirmRequest {

    private String AcceptanceNumber;
    private String AccountNumber;

    private String ActionType;

    private String ExpirationDate;
    private String MarketFlag;

    private String MortgageApprovalFlag;

    private String NumberOfUnits;
    private String OrderTerm;
    private String RateLimit;

    private String RemarksApprovalFlag;


    private String SecurityNumber;
    private String TradeStage;




    public void setAcceptanceNumber(String acceptanceNumber) {
        AcceptanceNumber = acceptanceNumber;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setActionType(String actionType) {
        ActionType = actionType;
    }

    public void setExpirationDate(String expirationDate) {
        ExpirationDate = expirationDate;
    }

    public void setMarketFlag(String marketFlag) {
        MarketFlag = marketFlag;
    }

    /**
     * Turns the flag into "True" or "False", so true stores "True". The argument must not be null,
     * because unboxing null throws a NullPointerException before any value is stored.
     */
    public void setMortgageApprovalFlag(Boolean mortgageApprovalFlag) {

        if (mortgageApprovalFlag)
        {
            MortgageApprovalFlag ="True";
        }
        else
        {
            MortgageApprovalFlag ="False";
        }
    }

    public void setNumberOfUnits(String numberOfUnits) {
        NumberOfUnits = numberOfUnits;
    }

    public void setOrderTerm(String orderTerm) {
        OrderTerm = orderTerm;
    }

    public void setRateLimit(String rateLimit) {
        RateLimit = rateLimit;
    }

    /**
     * Same conversion as the mortgage flag: false stores "False". A null argument throws on
     * unboxing.
     */
    public void setRemarksApprovalFlag(Boolean remarksApprovalFlag) {

        if (remarksApprovalFlag)
        {
            RemarksApprovalFlag ="True";
        }
        else
        {
            RemarksApprovalFlag ="False";
        }
    }

    public void setSecurityNumber(String securityNumber) {
        SecurityNumber = securityNumber;
    }

    public void setTradeStage(String tradeStage) {
        TradeStage = tradeStage;
    }
}
