/*
 * Holds draft-check totals from a response: a count and an amount, both stored as strings with
 * plain getters and setters and no parsing. Callers must convert them and handle null when either
 * value was never set.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;

public class DraftChecksTotalsResponse extends BaseResponseData {
    private DraftChecksTotals DraftChecksTotals;

    public DraftChecksTotals getDraftChecksTotals() {
        return DraftChecksTotals;
    }

    public void setDraftChecksTotals(DraftChecksTotals DraftChecksTotals) {
        this.DraftChecksTotals = DraftChecksTotals;
    }

    /**
     * Static, so it can be built on its own and passed to the outer setter.
     */
    public static class DraftChecksTotals {
        private String TotalChecksNumber;
        private String TotalChesksAmount;

        public String getTotalChecksNumber() {
            return TotalChecksNumber;
        }

        public String getTotalChesksAmount() {
            return TotalChesksAmount;
        }

        public void setTotalChecksNumber(String TotalChecksNumber) {
            this.TotalChecksNumber = TotalChecksNumber;
        }

        public void setTotalChesksAmount(String TotalChesksAmount) {
            this.TotalChesksAmount = TotalChesksAmount;
        }
    }
}
