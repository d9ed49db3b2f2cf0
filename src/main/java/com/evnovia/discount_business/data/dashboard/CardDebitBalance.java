/*
 * Holds a card's estimated debit totals per currency, each as a string. onDataLoaded chooses one
 * of two alternative fields per currency and copies it into the three balance fields the getters
 * return, so those getters return null until it has run.
 */
package com.evnovia.discount_business.data.dashboard;

public class CardDebitBalance {

    private String StatusCardCurrentDebitBalance;

    private CardEstimatedTotals TotalsBlock;

    private TotalsCurrencySymbols TotalsCurrencySymbolBlock;

    private String balanceTotalNis;
    private String balanceTotalUsd;
    private String balanceTotalEur;

    public String getBalanceTotalEur() {
        return balanceTotalEur;
    }

    public String getBalanceTotalNis() {
        return balanceTotalNis;
    }

    public String getBalanceTotalUsd() {
        return balanceTotalUsd;
    }

    public void onDataLoaded() {
        // For each currency the field with the all-caps prefix wins when it is non-null, otherwise
        // the mixed-case one is used. For example, a null NISCardEstimatedTotalDebit with
        // NiscardEstimatedTotalDebit "120.50" gives balanceTotalNis "120.50", and both null gives
        // null.
        balanceTotalNis = (TotalsBlock.NISCardEstimatedTotalDebit != null ? TotalsBlock.NISCardEstimatedTotalDebit : TotalsBlock.NiscardEstimatedTotalDebit);
        balanceTotalUsd = (TotalsBlock.USDCardEstimatedTotalDebit != null ? TotalsBlock.USDCardEstimatedTotalDebit : TotalsBlock.UsdcardEstimatedTotalDebit);
        balanceTotalEur = (TotalsBlock.EURCardEstimatedTotalDebit != null ? TotalsBlock.EURCardEstimatedTotalDebit : TotalsBlock.EurcardEstimatedTotalDebit);

    }

    private class CardEstimatedTotals {
        String NISCardEstimatedTotalDebit;
        String USDCardEstimatedTotalDebit;
        String EURCardEstimatedTotalDebit;

        /**
         * Alternative spellings of the three totals above, used only when the matching all-caps
         * field is null.
         */
        String NiscardEstimatedTotalDebit;
        String UsdcardEstimatedTotalDebit;
        String EurcardEstimatedTotalDebit;
    }

    private class TotalsCurrencySymbols {
        String NISTotalsCurrencySymbol;
        String USDTotalsCurrencySymbol;
        String EURTotalsCurrencySymbol;

        String NistotalsCurrencySymbol;
        String UsdtotalsCurrencySymbol;
        String EurtotalsCurrencySymbol;
    }
}
