/*
 * Carries a portfolio response in which the response wraps one SecuritiesPortfolio. That portfolio
 * holds account figures, a PortfolioTotal summary and a SectorBlock whose entries are typed as
 * plain Object. Every value is stored and returned as given, with no computation. Each nested
 * class is static, so each level can be built on its own through its setters.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class SecuritiesPortfolioResponse extends BaseResponseData {

    /**
     * As elsewhere in this package, the field shares its name with its type. In expressions the
     * name refers to this field.
     */
    private SecuritiesPortfolio SecuritiesPortfolio;

    public SecuritiesPortfolio getSecuritiesPortfolio() {
        return this.SecuritiesPortfolio;
    }

    public void setSecuritiesPortfolio(SecuritiesPortfolio securitiesPortfolio) {
        this.SecuritiesPortfolio = securitiesPortfolio;
    }

    public static class SecuritiesPortfolio {

        /**
         * Unset doubles and ints in this class default to 0, so a missing figure reads the same as
         * a real zero.
         */
        private double AccountBalance;
        private double BeginYearReturn;
        /**
         * This flag is stored apart from BeginYearReturn, and nothing here links the two values.
         */
        private int BeginYearReturnFlag;
        /**
         * Unlike the double balances, this is an int, so it cannot hold a fractional amount.
         */
        private int Collaterals;
        private double OperationsAvailableBalance;
        private PortfolioTotal PortfolioTotal;
        /**
         * Stored independently of PortfolioTotal's TotalValue, and nothing here keeps the two
         * equal.
         */
        private double PortfolioValue;
        /**
         * Null until set, in which case getSectorBlock returns null and callers must check for it
         * before reading entries.
         */
        private SectorBlock SectorBlock;

        public double getAccountBalance() {
            return this.AccountBalance;
        }

        public double getBeginYearReturn() {
            return BeginYearReturn;
        }

        public int getBeginYearReturnFlag() {
            return BeginYearReturnFlag;
        }

        public int getCollaterals() {
            return this.Collaterals;
        }

        public double getOperationsAvailableBalance() {
            return OperationsAvailableBalance;
        }

        public PortfolioTotal getPortfolioTotal() {
            return this.PortfolioTotal;
        }

        public double getPortfolioValue() {
            return PortfolioValue;
        }

        public SectorBlock getSectorBlock() {
            return this.SectorBlock;
        }

        public void setAccountBalance(double accountBalance) {
            AccountBalance = accountBalance;
        }

        public void setBeginYearReturn(double beginYearReturn) {
            BeginYearReturn = beginYearReturn;
        }

        public void setBeginYearReturnFlag(int beginYearReturnFlag) {
            BeginYearReturnFlag = beginYearReturnFlag;
        }

        public void setCollaterals(int collaterals) {
            Collaterals = collaterals;
        }

        public void setOperationsAvailableBalance(double operationsAvailableBalance) {
            OperationsAvailableBalance = operationsAvailableBalance;
        }

        public void setPortfolioTotal(PortfolioTotal portfolioTotal) {
            PortfolioTotal = portfolioTotal;
        }

        public void setPortfolioValue(double portfolioValue) {
            PortfolioValue = portfolioValue;
        }

        public void setSectorBlock(SectorBlock sectorBlock) {
            SectorBlock = sectorBlock;
        }

        public static class PortfolioTotal {

            /**
             * A stored double; nothing here fixes its scale or computes it from TotalValue.
             */
            private double PercentOfPortfolio;
            /**
             * Total is an int while TotalValue is a double, and each is set on its own.
             */
            private int Total;
            private String TotalDescription;
            private double TotalValue;

            public double getPercentOfPortfolio() {
                return this.PercentOfPortfolio;
            }

            public int getTotal() {
                return this.Total;
            }

            public String getTotalDescription() {
                return this.TotalDescription;
            }

            public double getTotalValue() {
                return this.TotalValue;
            }

            public void setPercentOfPortfolio(double percentOfPortfolio) {
                this.PercentOfPortfolio = percentOfPortfolio;
            }

            public void setTotal(int total) {
                this.Total = total;
            }

            public void setTotalDescription(String totalDescription) {
                this.TotalDescription = totalDescription;
            }

            public void setTotalValue(double totalValue) {
                this.TotalValue = totalValue;
            }
        }

        public static class SectorBlock {

            /**
             * Entries are plain Object, so callers must check and cast each element themselves.
             * The setter stores the caller's list itself.
             */
            private List<Object> SectorEntry;

            public List<Object> getSectorEntry() {
                return this.SectorEntry;
            }

            public void setSectorEntry(List<Object> sectorEntry) {
                this.SectorEntry = sectorEntry;
            }
        }
    }
}
