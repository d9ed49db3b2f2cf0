/*
 * Holds one term deposit's details behind a single nested object with plain getters and setters.
 * Nothing is derived or validated, and the details object is null until set.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;

import java.math.BigDecimal;

public class TermDepositDetailsResponse extends BaseResponseData {

    private TermDepositDetails TermDepositDetails;

    public TermDepositDetails getTermDepositDetails() {
        return TermDepositDetails;
    }

    public void setTermDepositDetails(TermDepositDetails TermDepositDetails) {
        this.TermDepositDetails = TermDepositDetails;
    }

    /**
     * Static, so it can be built on its own and passed to the outer setter.
     */
    public static class TermDepositDetails {
        /**
         * Kept as text, unlike the placement balance, which is a BigDecimal. The two are never
         * compared or converted here.
         */
        private String DepositAccountBalance;
        private String DepositAccountNumber;
        /**
         * BigDecimal keeps exact decimal values and is null when unset. Compare with compareTo,
         * since equals also checks scale, so 1.0 and 1.00 differ under equals.
         */
        private BigDecimal PlacementBalance;
        /**
         * A primitive int, so an unset value reads as 0 and cannot be told apart from a real zero.
         */
        private int PlacementNumber;
        private String ProductCode;
        private String ProductLongName;

        public String getDepositAccountBalance() {
            return DepositAccountBalance;
        }

        public String getDepositAccountNumber() {
            return DepositAccountNumber;
        }

        public BigDecimal getPlacementBalance() {
            return PlacementBalance;
        }

        public int getPlacementNumber() {
            return PlacementNumber;
        }

        public String getProductCode() {
            return ProductCode;
        }

        public String getProductLongName() {
            return ProductLongName;
        }

        public void setDepositAccountBalance(String DepositAccountBalance) {
            this.DepositAccountBalance = DepositAccountBalance;
        }

        public void setDepositAccountNumber(String DepositAccountNumber) {
            this.DepositAccountNumber = DepositAccountNumber;
        }

        public void setPlacementBalance(BigDecimal PlacementBalance) {
            this.PlacementBalance = PlacementBalance;
        }

        public void setPlacementNumber(int PlacementNumber) {
            this.PlacementNumber = PlacementNumber;
        }

        public void setProductCode(String ProductCode) {
            this.ProductCode = ProductCode;
        }

        public void setProductLongName(String ProductLongName) {
            this.ProductLongName = ProductLongName;
        }
    }
}
