/*
 * Holds a historical portfolio actions response as nested plain holders. The response wraps one
 * portfolio object, which carries a block listing action entries and a separate comment block
 * whose entries are untyped. Each action entry stores its fields exactly as set, mixing strings,
 * doubles, ints and a BigDecimal, plus two small holders for the action description and the
 * currency. Every class has only getters and setters that store or return values as given. Nothing
 * is parsed, checked or derived, so any object or list is null when never set.
 */
package com.evnovia.discount_business.data.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;

import java.math.BigDecimal;
import java.util.List;

public class HistoricalActionsResponse extends BaseResponseData {

    private HistoricalActionsInPortfolio HistoricalActionsInPortfolio;

    public HistoricalActionsInPortfolio getHistoricalActionsInPortfolio() {
        return HistoricalActionsInPortfolio;
    }

    public void setHistoricalActionsInPortfolio(HistoricalActionsInPortfolio HistoricalActionsInPortfolio) {
        this.HistoricalActionsInPortfolio = HistoricalActionsInPortfolio;
    }

    /**
     * Static, so it can be created without a response instance; all the other nested classes here
     * are static too.
     */
    public static class HistoricalActionsInPortfolio {
        private HistoricalActionsBlock HistoricalActionsBlock;
        /**
         * The field name differs from its type name, HistoricalActionsCommentBlock, and the
         * accessors follow the field name.
         */
        private HistoricalActionsCommentBlock HistoricalActionsInPortfolioCommentBlock;

        public HistoricalActionsInPortfolio.HistoricalActionsBlock getHistoricalActionsBlock() {
            return HistoricalActionsBlock;
        }

        public HistoricalActionsInPortfolio.HistoricalActionsCommentBlock getHistoricalActionsInPortfolioCommentBlock() {
            return HistoricalActionsInPortfolioCommentBlock;
        }

        /**
         * Replacing the block drops the link to the previous list. The comment block is set
         * independently.
         */
        public void setHistoricalActionsBlock(HistoricalActionsInPortfolio.HistoricalActionsBlock HistoricalActionsBlock) {
            this.HistoricalActionsBlock = HistoricalActionsBlock;
        }

        public void setHistoricalActionsInPortfolioCommentBlock(HistoricalActionsInPortfolio.HistoricalActionsCommentBlock HistoricalActionsInPortfolioCommentBlock) {
            this.HistoricalActionsInPortfolioCommentBlock = HistoricalActionsInPortfolioCommentBlock;
        }

        public static class HistoricalActionsCommentBlock {
            /**
             * Entries are typed only as Object, so callers must check each element's runtime type
             * before casting.
             */
            private List<Object> HistoricalActionsInPortfolioCommentEntry;

            /**
             * Returns the stored list itself, or null when no comment entries were set.
             */
            public List<Object> getHistoricalActionsInPortfolioCommentEntry() {
                return HistoricalActionsInPortfolioCommentEntry;
            }

            public void setHistoricalActionsInPortfolioCommentEntry(List<Object> HistoricalActionsInPortfolioCommentEntry) {
                this.HistoricalActionsInPortfolioCommentEntry = HistoricalActionsInPortfolioCommentEntry;
            }
        }

        public static class HistoricalActionsBlock {
            /**
             * The field and its accessors use the plural HistoricalActionsEntry, while the element
             * type is HistoricalActionEntry. The getter returns the stored list itself, not a
             * copy.
             */
            private List<HistoricalActionEntry> HistoricalActionsEntry;

            public List<HistoricalActionEntry> getHistoricalActionsEntry() {
                return HistoricalActionsEntry;
            }

            public void setHistoricalActionsEntry(List<HistoricalActionEntry> HistoricalActionsEntry) {
                this.HistoricalActionsEntry = HistoricalActionsEntry;
            }

            /**
             * One executed action. Dates such as ClearingDate and ExecutedDate stay strings with
             * no format imposed here. Primitive fields read 0 or 0.0 when never set, so a missing
             * value looks the same as a real zero. Only reference-typed fields, such as TmuraInILS
             * or the strings, can be null.
             */
            public static class HistoricalActionEntry {
                private ActionDescriptionValue ActionDescription;
                private String ActionType;
                private String ClearingDate;
                /**
                 * Held as a double, so amounts that look exact in decimal may not be: 0.1 + 0.2
                 * gives 0.30000000000000004. Round or format before showing or summing.
                 */
                private double CommisionAmount;
                /**
                 * Both this holder and the plain CurrencyCode string are kept, and nothing here
                 * keeps them in step.
                 */
                private CurrencyValue Currency;
                private String CurrencyCode;
                /**
                 * An int, so a fractional custody amount cannot be stored. The same holds for
                 * DealerCommisionAmount and TaxAmount.
                 */
                private int CustodyAmount;
                private String CustodyCurrency;
                private int DealerCommisionAmount;
                private String ExchangeFlag;
                private String ExecutedDate;
                /**
                 * ExecutedRate and ExecutedUnits are doubles and can carry fractions, unlike the
                 * int amount fields.
                 */
                private double ExecutedRate;
                private double ExecutedUnits;
                private String ForeignOptionSymbol;
                private String Identifier;
                private String KavManLinkFlag;
                private String LongAnafCode;
                private String NameLanguage;
                private String PaperTypeTZCode;
                /**
                 * SecurityID, Identifier and the name fields are plain strings, passed through
                 * exactly as set with no trimming or validation.
                 */
                private String SecurityID;
                private String SecurityLongName;
                private String SecurityShortName;
                private int TaxAmount;
                private double TmuraInCurrency;
                /**
                 * The only BigDecimal field: it keeps exact decimal digits, unlike
                 * TmuraInCurrency, which is a double.
                 */
                private BigDecimal TmuraInILS;

                public HistoricalActionEntry.ActionDescriptionValue getActionDescription() {
                    return ActionDescription;
                }

                public String getActionType() {
                    return ActionType;
                }

                public String getClearingDate() {
                    return ClearingDate;
                }

                public double getCommisionAmount() {
                    return CommisionAmount;
                }

                public HistoricalActionEntry.CurrencyValue getCurrency() {
                    return Currency;
                }

                public String getCurrencyCode() {
                    return CurrencyCode;
                }

                public int getCustodyAmount() {
                    return CustodyAmount;
                }

                public String getCustodyCurrency() {
                    return CustodyCurrency;
                }

                public int getDealerCommisionAmount() {
                    return DealerCommisionAmount;
                }

                public String getExchangeFlag() {
                    return ExchangeFlag;
                }

                /**
                 * Returns the date text as stored. Parsing, and handling of null or an unexpected
                 * format, is left to callers.
                 */
                public String getExecutedDate() {
                    return ExecutedDate;
                }

                public double getExecutedRate() {
                    return ExecutedRate;
                }

                public double getExecutedUnits() {
                    return ExecutedUnits;
                }

                public String getForeignOptionSymbol() {
                    return ForeignOptionSymbol;
                }

                public String getIdentifier() {
                    return Identifier;
                }

                public String getKavManLinkFlag() {
                    return KavManLinkFlag;
                }

                public String getLongAnafCode() {
                    return LongAnafCode;
                }

                public String getNameLanguage() {
                    return NameLanguage;
                }

                public String getPaperTypeTZCode() {
                    return PaperTypeTZCode;
                }

                public String getSecurityID() {
                    return SecurityID;
                }

                public String getSecurityLongName() {
                    return SecurityLongName;
                }

                public String getSecurityShortName() {
                    return SecurityShortName;
                }

                public int getTaxAmount() {
                    return TaxAmount;
                }

                public double getTmuraInCurrency() {
                    return TmuraInCurrency;
                }

                /**
                 * Returns null when never set. Compare values with compareTo rather than equals,
                 * because equals also checks scale: 2.5 and 2.50 are not equal under equals.
                 */
                public BigDecimal getTmuraInILS() {
                    return TmuraInILS;
                }

                /**
                 * Setters store the given value or reference unchanged; no setter of this entry
                 * applies a null or range check.
                 */
                public void setActionDescription(HistoricalActionEntry.ActionDescriptionValue ActionDescription) {
                    this.ActionDescription = ActionDescription;
                }

                public void setActionType(String ActionType) {
                    this.ActionType = ActionType;
                }

                public void setClearingDate(String ClearingDate) {
                    this.ClearingDate = ClearingDate;
                }

                /**
                 * Accepts any double, including negatives, NaN and infinities, since nothing
                 * restricts the value.
                 */
                public void setCommisionAmount(double CommisionAmount) {
                    this.CommisionAmount = CommisionAmount;
                }

                public void setCurrency(HistoricalActionEntry.CurrencyValue Currency) {
                    this.Currency = Currency;
                }

                public void setCurrencyCode(String CurrencyCode) {
                    this.CurrencyCode = CurrencyCode;
                }

                /**
                 * Only whole numbers fit, so the caller must drop or round any fraction before the
                 * call.
                 */
                public void setCustodyAmount(int CustodyAmount) {
                    this.CustodyAmount = CustodyAmount;
                }

                public void setCustodyCurrency(String CustodyCurrency) {
                    this.CustodyCurrency = CustodyCurrency;
                }

                public void setDealerCommisionAmount(int DealerCommisionAmount) {
                    this.DealerCommisionAmount = DealerCommisionAmount;
                }

                public void setExchangeFlag(String ExchangeFlag) {
                    this.ExchangeFlag = ExchangeFlag;
                }

                public void setExecutedDate(String ExecutedDate) {
                    this.ExecutedDate = ExecutedDate;
                }

                public void setExecutedRate(double ExecutedRate) {
                    this.ExecutedRate = ExecutedRate;
                }

                public void setExecutedUnits(double ExecutedUnits) {
                    this.ExecutedUnits = ExecutedUnits;
                }

                public void setForeignOptionSymbol(String ForeignOptionSymbol) {
                    this.ForeignOptionSymbol = ForeignOptionSymbol;
                }

                public void setIdentifier(String Identifier) {
                    this.Identifier = Identifier;
                }

                public void setKavManLinkFlag(String KavManLinkFlag) {
                    this.KavManLinkFlag = KavManLinkFlag;
                }

                public void setLongAnafCode(String LongAnafCode) {
                    this.LongAnafCode = LongAnafCode;
                }

                public void setNameLanguage(String NameLanguage) {
                    this.NameLanguage = NameLanguage;
                }

                public void setPaperTypeTZCode(String PaperTypeTZCode) {
                    this.PaperTypeTZCode = PaperTypeTZCode;
                }

                public void setSecurityID(String SecurityID) {
                    this.SecurityID = SecurityID;
                }

                public void setSecurityLongName(String SecurityLongName) {
                    this.SecurityLongName = SecurityLongName;
                }

                public void setSecurityShortName(String SecurityShortName) {
                    this.SecurityShortName = SecurityShortName;
                }

                public void setTaxAmount(int TaxAmount) {
                    this.TaxAmount = TaxAmount;
                }

                public void setTmuraInCurrency(double TmuraInCurrency) {
                    this.TmuraInCurrency = TmuraInCurrency;
                }

                /**
                 * Stores the reference itself. BigDecimal is immutable, so sharing it with the
                 * caller cannot change this value later.
                 */
                public void setTmuraInILS(BigDecimal TmuraInILS) {
                    this.TmuraInILS = TmuraInILS;
                }

                /**
                 * Holds a C string and a Value string as two independent fields; nothing links or
                 * checks them.
                 */
                public static class ActionDescriptionValue {
                    private String C;
                    private String Value;

                    public String getC() {
                        return C;
                    }

                    public String getValue() {
                        return Value;
                    }

                    public void setC(String C) {
                        this.C = C;
                    }

                    public void setValue(String Value) {
                        this.Value = Value;
                    }
                }

                /**
                 * Same shape as ActionDescriptionValue but a separate type, so the two cannot be
                 * swapped in setters.
                 */
                public static class CurrencyValue {
                    private String C;
                    private String Value;

                    public String getC() {
                        return C;
                    }

                    public String getValue() {
                        return Value;
                    }

                    public void setC(String C) {
                        this.C = C;
                    }

                    public void setValue(String Value) {
                        this.Value = Value;
                    }
                }
            }
        }
    }
}
