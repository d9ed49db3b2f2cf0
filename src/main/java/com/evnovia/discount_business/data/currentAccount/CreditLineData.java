/*
 * Models a credit line reply as a read-only tree. One CreditLineDetails carries the coefficient,
 * dates, currency sign, renewal code and a CreditLineBlock whose entries each pair an InterestType
 * with a CreditLineDetailsBlock of rate rows. Each rate row holds bonus, effective, fixed, nominal
 * and spread values plus a FromBalance and ToBalance pair. A caller walks down getCreditLine,
 * getCreditLineBlock, getCreditLineEntry and getCreditLineDetailsEntry, and any level can be null
 * when it was never filled in.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class CreditLineData extends BaseResponseData {

    /**
     * No setter exists for this field or any field below; every class in the tree declares only
     * getters.
     */
    private CreditLineDetails CreditLine;

    public CreditLineDetails getCreditLine() {
        return CreditLine;
    }

    public static class CreditLineDetails {
        /**
         * Primitive double, so an absent coefficient reads as 0.0, while the String fields beside
         * it read as null.
         */
        private double Coefficient;
        private String CoefficientDescription;
        private CreditLineBlock CreditLineBlock;
        /**
         * Start, end and value dates are kept as strings and are not parsed or compared here.
         */
        private String CreditLineEndDate;
        private String CreditLineStartDate;
        private String CurrencySign;
        private String RenewalCode;
        private String ValueDate;

        public double getCoefficient() {
            return Coefficient;
        }

        public String getCoefficientDescription() {
            return CoefficientDescription;
        }

        public CreditLineBlock getCreditLineBlock() {
            return CreditLineBlock;
        }

        public String getCreditLineEndDate() {
            return CreditLineEndDate;
        }

        public String getCreditLineStartDate() {
            return CreditLineStartDate;
        }

        public String getCurrencySign() {
            return CurrencySign;
        }

        public String getRenewalCode() {
            return RenewalCode;
        }

        public String getValueDate() {
            return ValueDate;
        }

        public static class CreditLineBlock {
            /**
             * Returned directly rather than copied, so changes a caller makes to the list alter
             * this object's data.
             */
            private List<CreditLineEntry> CreditLineEntry;

            public List<CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry> getCreditLineEntry() {
                return CreditLineEntry;
            }

            public static class CreditLineEntry {
                private CreditLineDetailsBlock CreditLineDetailsBlock;
                private String InterestType;

                public CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry.CreditLineDetailsBlock getCreditLineDetailsBlock() {
                    return CreditLineDetailsBlock;
                }

                public String getInterestType() {
                    return InterestType;
                }

                public static class CreditLineDetailsBlock {
                    /**
                     * The fully qualified type names here resolve to the nested classes, not to
                     * the fields that share their names.
                     */
                    private List<CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry.CreditLineDetailsBlock.CreditLineDetailsEntry> CreditLineDetailsEntry;

                    public List<CreditLineData.CreditLineDetails.CreditLineBlock.CreditLineEntry.CreditLineDetailsBlock.CreditLineDetailsEntry> getCreditLineDetailsEntry() {
                        return CreditLineDetailsEntry;
                    }

                    public static class CreditLineDetailsEntry {
                        /**
                         * Rate values are primitive doubles that default to 0.0, while Interest
                         * and Sign are text that defaults to null.
                         */
                        private double Bonus;
                        private double EffectiveInterest;
                        private double FixedRate;
                        /**
                         * FromBalance and ToBalance are stored as given; nothing here checks their
                         * order, that rows are sorted or that the ranges do not overlap.
                         */
                        private double FromBalance;
                        private String Interest;
                        private double NominalInterest;
                        private String Sign;
                        private double Spread;
                        private double ToBalance;

                        public double getBonus() {
                            return Bonus;
                        }

                        public double getEffectiveInterest() {
                            return EffectiveInterest;
                        }

                        public double getFixedRate() {
                            return FixedRate;
                        }

                        public double getFromBalance() {
                            return FromBalance;
                        }

                        public String getInterest() {
                            return Interest;
                        }

                        public double getNominalInterest() {
                            return NominalInterest;
                        }

                        public String getSign() {
                            return Sign;
                        }

                        public double getSpread() {
                            return Spread;
                        }

                        public double getToBalance() {
                            return ToBalance;
                        }
                    }
                }
            }
        }
    }
}
