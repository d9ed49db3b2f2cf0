/*
 * Holds up to two MarketRate values side by side, filled by MarketLineResponse.toPairs.
 */
package com.evnovia.discount_business.data.securities;

public class MarketPair {
    /**
     * Null when toPairs built the pair from an odd last rate; the right rate is always set there.
     */
    private MarketLineResponse.MarketRate leftMarket;
    private MarketLineResponse.MarketRate rightMarket;

    public MarketLineResponse.MarketRate getLeftMarket() {
        return leftMarket;
    }

    public MarketLineResponse.MarketRate getRightMarket() {
        return rightMarket;
    }

    public void setLeftMarket(MarketLineResponse.MarketRate leftMarket) {
        this.leftMarket = leftMarket;
    }

    public void setRightMarket(MarketLineResponse.MarketRate rightMarket) {
        this.rightMarket = rightMarket;
    }
}
