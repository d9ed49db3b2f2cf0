/*
 * Mutable holder for the identifying fields of one security, each stored as a string. Every setter
 * assigns its argument directly, except the symbol flag setter, which turns a boolean into text.
 */
package com.evnovia.discount_business.data.securities;

/**
 * Identifying details of a security
 */
public class SecurityDetails {
    private String BursaNumber;
    private String ForeignFlag;
    private String IdbNumber;
    private String SecurityName;
    private String Symbol;
    private String SymbolFlag;

    public String getBursaNumber() {
        return BursaNumber;
    }

    public String getForeignFlag() {
        return ForeignFlag;
    }

    public String getIdbNumber() {
        return IdbNumber;
    }

    public String getSecurityName() {
        return SecurityName;
    }

    public String getSymbol() {
        return Symbol;
    }

    public String getSymbolFlag() {
        return SymbolFlag;
    }

    public void setBursaNumber(String bursaNumber) {
        BursaNumber = bursaNumber;
    }
    /**
     * Stores the flag text exactly as given, unlike setSymbolFlag, which accepts only a boolean.
     */
    public void setForeignFlag(String foreignFlag) {
        ForeignFlag = foreignFlag;
    }

    public void setIdbNumber(String idbNumber) {
        IdbNumber = idbNumber;
    }

    public void setSecurityName(String securityName) {
        SecurityName = securityName;
    }

    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    /**
     * Maps true to "True" and false to "False", so getSymbolFlag only returns one of those two
     * strings, or null if never set.
     */
    public void setSymbolFlag(boolean symbol_flag) {
        if(symbol_flag)
            SymbolFlag = "True";
        else
            SymbolFlag = "False";

    }
}
