/*
 * Holds one placement's terms: an int period, a principal amount and interest as BigDecimal, and a
 * double rate. All values are set in the constructor and are only read back through getters.
 */
package app.camera.ui;

import java.math.BigDecimal;

public class PlacementTerms {
    private int period;
    private BigDecimal amount;
    private BigDecimal interest;
    private final double rate;

    public PlacementTerms(int period, BigDecimal amount, BigDecimal interest, double rate) {
        this.period = period;
        this.amount = amount;
        this.interest = interest;
        this.rate = rate;
    }

    public int getPeriod() {
        return period;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getInterest() {
        return interest;
    }

    public double getRate() {
        return rate;
    }
}
