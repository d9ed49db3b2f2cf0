/*
 * Holds a currency lookup result as one nested CurrencyData block and offers two shortcuts that
 * read its description and symbol. Both shortcuts return an empty string only when the whole block
 * is absent; a block that is present but has an unset field yields null. The only constructor
 * fills the block with a symbol alone, so on such an instance getCurrencyDescription returns null,
 * not an empty string.
 */
package com.evnovia.discount_business.data.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;

public class CurrencyDataResponse extends BaseResponseData {
    /**
     * Replaced wholesale by the setter; passing null there makes both shortcuts return empty
     * strings.
     */
    private CurrencyData GetCurrencyData;

    public String getCurrencyDescription() {
        CurrencyData currencyData = getGetCurrencyData();
        return currencyData != null ? currencyData.getCreditAccountCurrencyDescription() : "";
    }

    public String getCurrencySymbol() {
        CurrencyData currencyData = getGetCurrencyData();
        return currencyData != null ? currencyData.getCreditAccountCurrencySymbol() : "";
    }

    public CurrencyData getGetCurrencyData() {
        return GetCurrencyData;
    }

    public void setGetCurrencyData(CurrencyData getCurrencyData) {
        GetCurrencyData = getCurrencyData;
    }

    public CurrencyDataResponse (String currencySymbol) {
        GetCurrencyData = new CurrencyData();
        GetCurrencyData.setCreditAccountCurrencySymbol(currencySymbol);
    }


    public static class CurrencyData {
        public String getCreditAccountCurrencyDescription() {
            return CreditAccountCurrencyDescription;
        }

        public String getCreditAccountCurrencySymbol() {
            return CreditAccountCurrencySymbol;
        }

        public void setCreditAccountCurrencyDescription(String creditAccountCurrencyDescription) {
            CreditAccountCurrencyDescription = creditAccountCurrencyDescription;
        }

        public void setCreditAccountCurrencySymbol(String creditAccountCurrencySymbol) {
            CreditAccountCurrencySymbol = creditAccountCurrencySymbol;
        }

        private String CreditAccountCurrencyDescription;
        private String CreditAccountCurrencySymbol;
    }
}
