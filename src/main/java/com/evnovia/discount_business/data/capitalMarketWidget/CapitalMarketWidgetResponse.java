/*
 * Holds the capital market widget reply: a portfolio summary with account details, a block of
 * numbered service attributes and a block of securities. onDataLoaded post-processes it in one
 * pass. It turns attributes 1 and 2 into the isHaveAmount and isHaveSecuritiesList flags and sorts
 * the securities by TmuraTitan value, largest first. Until onDataLoaded runs, both flags read
 * false and the list keeps its received order. SecurityComparator supplies the ordering and reads
 * numbers through SecurityEntry.getTmuraTitanDouble.
 */
package com.evnovia.discount_business.data.capitalMarketWidget;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * server response for capital market widget
 */
public class CapitalMarketWidgetResponse extends BaseResponseData {

    /**
     * Root of the parsed widget data; onDataLoaded reads it both directly and through its getter.
     */
    private CapitalMarketWidgetResponse.PortfolioSummary CapitalMarketWidgetPortfolioSummarize;
    /**
     * Derived flags that are never parsed directly. Both start false, and onDataLoaded can only
     * switch them to true, never back to false.
     */
    private boolean isHaveAmount;
    private boolean isHaveSecuritiesList;

    public CapitalMarketWidgetResponse.PortfolioSummary getCapitalMarketWidgetPortfolioSummarize() {
        return CapitalMarketWidgetPortfolioSummarize;
    }


    /**
     * False until onDataLoaded has seen attribute 1 with the value true or True.
     */
    public boolean isHaveAmount() {
        return isHaveAmount;
    }

    /**
     * False until onDataLoaded has seen attribute 2 with the value true or True.
     */
    public boolean isHaveSecuritiesList() {
        return isHaveSecuritiesList;
    }

    @Override
    public void onDataLoaded() {
        // Runs the base class's own post-load step before the widget-specific work.
        super.onDataLoaded();

        // Requires the summary, its attribute block and the entry list to be non-null, while the
        // securities block below may be missing.
        List<CapitalMarketWidgetResponse.PortfolioSummary.OutServiceAttributesBlock.ServiceAttribute> attributes = CapitalMarketWidgetPortfolioSummarize.getOutServiceAtributesBlock().getOutServiceAtributesEntry();
        for ( CapitalMarketWidgetResponse.PortfolioSummary.OutServiceAttributesBlock.ServiceAttribute attr : attributes ) {
            // IDs are compared as exact strings, so 01, or 1 with surrounding spaces, matches
            // neither branch. Each attribute's ID must be non-null.
            if ( attr.AtributeID.equals("1") ) {
                // Only the exact texts true and True count, so TRUE or 1 leave the flag as it was.
                // A later attribute 1 with the value false does not clear a flag that is already
                // set.
                if (attr.AtributeValue.equals("true") || attr.AtributeValue.equals("True")) {
                    isHaveAmount = true;
                }
            }else if ( attr.AtributeID.equals("2") ) {
                if (attr.AtributeValue.equals("true") || attr.AtributeValue.equals("True")) {
                    isHaveSecuritiesList = true;
                }
            }
        }
        // Reads the same summary through its getter; a missing securities block or list is
        // tolerated and simply skips the sort.
        CapitalMarketWidgetResponse.PortfolioSummary.SecuritiesBlock securitiesBlock = getCapitalMarketWidgetPortfolioSummarize().getSecuritiesBlock();
        if (securitiesBlock != null && securitiesBlock.getSecuritiesEntry() != null) {
            // Sorts the list in place, so later calls to getSecuritiesEntry see the new order.
            // Collections.sort is stable, so entries with equal values keep their received order.
            // For example, TmuraTitan values 3, 12.5 and abc sort as 12.5, 3, then abc, which
            // counts as 0.
            Collections.sort(securitiesBlock.getSecuritiesEntry(), new SecurityComparator());
        }
    }

    /**
     * Replaces the whole summary without recomputing the flags or the sort; onDataLoaded must run
     * again before they reflect the new data.
     */
    public void setCapitalMarketWidgetPortfolioSummarize(CapitalMarketWidgetResponse.PortfolioSummary capitalMarketWidgetPortfolioSummarizeBean) {
        CapitalMarketWidgetPortfolioSummarize = capitalMarketWidgetPortfolioSummarizeBean;
    }

    /**
     * Summary for one account: identifiers and portfolio values as raw strings, plus the attribute
     * and securities blocks that onDataLoaded reads.
     */
    public static class PortfolioSummary {
        /**
         * ServiceStatus : Sample string 1
         * BankID : Sample string 2
         * BranchID : Sample string 3
         * AccountID : Sample string 4
         * PortfolioValue : Sample string 5
         * PortfolioValueTitan : Sample string 6
         * OutServiceAtributesBlock : {"OutServiceAtributesEntry":[{"AtributeID":"Sample string 1","AtributeValue":"Sample string 2"},{"AtributeID":"Sample string 1","AtributeValue":"Sample string 2"}]}
         * SecuritiesBlock : {"SecuritiesEntry":[{"PaperNameTitan":"Sample string 1","SecurityNumber":"Sample string 2","Symbol":"Sample string 3","CurrencyRate":"Sample string 4","Status":"Sample string 5","CurrentUnits":"Sample string 6","LastOperationRate":"Sample string 7","DailyChangePercent":"Sample string 8","Sector":"Sample string 9","Tmura":"Sample string 10","TmuraTitan":"Sample string 11","PaperSubTypeTitan":"Sample string 12","PaperSubTypeDescTitan":"Sample string 13","PaperTypeTitan":"Sample string 14","PaperTypeDescTitan":"Sample string 15","PaperNameEngTitan":"Sample string 16","PaperNameLongTitan":"Sample string 17","LongAnafCode":"Sample string 18","Ric":"Sample string 19","SecurityName":"Sample string 20"},{"PaperNameTitan":"Sample string 1","SecurityNumber":"Sample string 2","Symbol":"Sample string 3","CurrencyRate":"Sample string 4","Status":"Sample string 5","CurrentUnits":"Sample string 6","LastOperationRate":"Sample string 7","DailyChangePercent":"Sample string 8","Sector":"Sample string 9","Tmura":"Sample string 10","TmuraTitan":"Sample string 11","PaperSubTypeTitan":"Sample string 12","PaperSubTypeDescTitan":"Sample string 13","PaperTypeTitan":"Sample string 14","PaperTypeDescTitan":"Sample string 15","PaperNameEngTitan":"Sample string 16","PaperNameLongTitan":"Sample string 17","LongAnafCode":"Sample string 18","Ric":"Sample string 19","SecurityName":"Sample string 20"}]}
         */

        private String ServiceStatus;
        /**
         * These account identifiers are kept as raw strings, and nothing here validates them.
         */
        private String BankID;
        private String BranchID;
        private String AccountID;
        /**
         * Both portfolio values stay as text and are never parsed here, so any formatting is left
         * to the reader.
         */
        private String PortfolioValue;
        private String PortfolioValueTitan;
        private CapitalMarketWidgetResponse.PortfolioSummary.OutServiceAttributesBlock OutServiceAtributesBlock;
        private CapitalMarketWidgetResponse.PortfolioSummary.SecuritiesBlock SecuritiesBlock;

        public String getServiceStatus() {
            return ServiceStatus;
        }

        public String getBankID() {
            return BankID;
        }

        public String getBranchID() {
            return BranchID;
        }

        public String getAccountID() {
            return AccountID;
        }

        public String getPortfolioValue() {
            return PortfolioValue;
        }

        public String getPortfolioValueTitan() {
            return PortfolioValueTitan;
        }

        public CapitalMarketWidgetResponse.PortfolioSummary.OutServiceAttributesBlock getOutServiceAtributesBlock() {
            return OutServiceAtributesBlock;
        }

        public CapitalMarketWidgetResponse.PortfolioSummary.SecuritiesBlock getSecuritiesBlock() {
            return SecuritiesBlock;
        }

        public void setServiceStatus(String serviceStatus) {
            ServiceStatus = serviceStatus;
        }

        public void setBankID(String bankID) {
            BankID = bankID;
        }

        public void setBranchID(String branchID) {
            BranchID = branchID;
        }

        public void setAccountID(String accountID) {
            AccountID = accountID;
        }

        public void setPortfolioValue(String portfolioValue) {
            PortfolioValue = portfolioValue;
        }

        public void setPortfolioValueTitan(String portfolioValueTitan) {
            PortfolioValueTitan = portfolioValueTitan;
        }

        public void setOutServiceAtributesBlock(CapitalMarketWidgetResponse.PortfolioSummary.OutServiceAttributesBlock outServiceAtributesBlock) {
            OutServiceAtributesBlock = outServiceAtributesBlock;
        }

        public void setSecuritiesBlock(CapitalMarketWidgetResponse.PortfolioSummary.SecuritiesBlock securitiesBlock) {
            SecuritiesBlock = securitiesBlock;
        }

        /**
         * Wraps the list of ID/value attribute pairs; onDataLoaded acts only on IDs 1 and 2.
         */
        public static class OutServiceAttributesBlock {
            /**
             * OutServiceAtributesEntry : [{"AtributeID":"Sample string 1","AtributeValue":"Sample string 2"},{"AtributeID":"Sample string 1","AtributeValue":"Sample string 2"}]
             */

            private List<CapitalMarketWidgetResponse.PortfolioSummary.OutServiceAttributesBlock.ServiceAttribute> OutServiceAtributesEntry;

            public List<CapitalMarketWidgetResponse.PortfolioSummary.OutServiceAttributesBlock.ServiceAttribute> getOutServiceAtributesEntry() {
                return OutServiceAtributesEntry;
            }

            /**
             * Setting a new list does not update the outer flags until onDataLoaded runs again.
             */
            public void setOutServiceAtributesEntry(List<CapitalMarketWidgetResponse.PortfolioSummary.OutServiceAttributesBlock.ServiceAttribute> outServiceAtributesEntry) {
                OutServiceAtributesEntry = outServiceAtributesEntry;
            }

            /**
             * One ID/value pair of plain strings; onDataLoaded reads the fields directly rather
             * than through these getters.
             */
            public static class ServiceAttribute {
                /**
                 * AtributeID : Sample string 1
                 * AtributeValue : Sample string 2
                 */

                private String AtributeID;
                private String AtributeValue;

                public String getAtributeID() {
                    return AtributeID;
                }

                public String getAtributeValue() {
                    return AtributeValue;
                }

                public void setAtributeID(String atributeID) {
                    AtributeID = atributeID;
                }

                public void setAtributeValue(String atributeValue) {
                    AtributeValue = atributeValue;
                }
            }
        }

        /**
         * Wraps the securities list, which onDataLoaded sorts in place, so the same list object is
         * reordered rather than replaced.
         */
        public static class SecuritiesBlock {
            private List<CapitalMarketWidgetResponse.PortfolioSummary.SecuritiesBlock.SecurityEntry> SecuritiesEntry;

            public List<CapitalMarketWidgetResponse.PortfolioSummary.SecuritiesBlock.SecurityEntry> getSecuritiesEntry() {
                return SecuritiesEntry;
            }

            /**
             * A list set here keeps the order it was given until onDataLoaded sorts it.
             */
            public void setSecuritiesEntry(List<SecurityEntry> securitiesEntry) {
                SecuritiesEntry = securitiesEntry;
            }

            /**
             * One holding, with every value kept as a string; only TmuraTitan is ever converted to
             * a number, and only for sorting.
             */
            public static class SecurityEntry {
                private String PaperNameTitan;
                private String SecurityNumber;
                private String Symbol;
                private String CurrencyRate;
                private String Status;
                private String CurrentUnits;
                private String LastOperationRate;
                private String DailyChangePercent;
                private String Sector;
                private String Tmura;
                /**
                 * The sort key for the securities list, read as a number through
                 * getTmuraTitanDouble.
                 */
                private String TmuraTitan;
                private String PaperSubTypeTitan;
                private String PaperSubTypeDescTitan;
                private String PaperTypeTitan;
                private String PaperTypeDescTitan;
                private String PaperNameEngTitan;
                private String PaperNameLongTitan;
                private String LongAnafCode;
                private String Ric;
                private String SecurityName;

                public String getPaperNameTitan() {
                    return PaperNameTitan;
                }

                public String getSecurityNumber() {
                    return SecurityNumber;
                }

                public String getSymbol() {
                    return Symbol;
                }

                public String getCurrencyRate() {
                    return CurrencyRate;
                }

                public String getStatus() {
                    return Status;
                }

                public String getCurrentUnits() {
                    return CurrentUnits;
                }

                public String getLastOperationRate() {
                    return LastOperationRate;
                }

                public String getDailyChangePercent() {
                    return DailyChangePercent;
                }

                public String getSector() {
                    return Sector;
                }

                /**
                 * The numeric sort uses TmuraTitan, not this field.
                 */
                public String getTmura() {
                    return Tmura;
                }

                public String getTmuraTitan() {
                    return TmuraTitan;
                }

                /**
                 * Numeric form of TmuraTitan, used by SecurityComparator. Any parse failure,
                 * including a null field, yields 0: 12.5 gives 12.5, while an empty string or abc
                 * gives 0, so values that cannot be parsed sort as if they were zero.
                 */
                public double getTmuraTitanDouble() {
                    double value = 0;
                    try {
                        // Double.parseDouble accepts forms such as 1e3 and trims surrounding
                        // whitespace, but it rejects a comma separator, so 1,000 falls back to 0.
                        value = Double.parseDouble(TmuraTitan);
                    } catch ( Throwable ignored ) {
                    }
                    return value;
                }


                public String getPaperSubTypeTitan() {
                    return PaperSubTypeTitan;
                }

                public String getPaperSubTypeDescTitan() {
                    return PaperSubTypeDescTitan;
                }

                public String getPaperTypeDescTitan() {
                    return PaperTypeDescTitan;
                }

                public String getPaperNameEngTitan() {
                    return PaperNameEngTitan;
                }

                public String getPaperNameLongTitan() {
                    return PaperNameLongTitan;
                }

                public String getLongAnafCode() {
                    return LongAnafCode;
                }

                public String getRic() {
                    return Ric;
                }

                public String getSecurityName() {
                    return SecurityName;
                }

                /**
                 * These setters change single fields and do not re-sort the enclosing list.
                 */
                public void setPaperNameTitan(String paperNameTitan) {
                    PaperNameTitan = paperNameTitan;
                }

                public void setSecurityNumber(String securityNumber) {
                    SecurityNumber = securityNumber;
                }

                public void setSymbol(String symbol) {
                    Symbol = symbol;
                }

                public void setCurrencyRate(String currencyRate) {
                    CurrencyRate = currencyRate;
                }

                public void setStatus(String status) {
                    Status = status;
                }

                public void setCurrentUnits(String currentUnits) {
                    CurrentUnits = currentUnits;
                }

                public void setLastOperationRate(String lastOperationRate) {
                    LastOperationRate = lastOperationRate;
                }

                public void setDailyChangePercent(String dailyChangePercent) {
                    DailyChangePercent = dailyChangePercent;
                }

                public void setSector(String sector) {
                    Sector = sector;
                }

                public void setTmura(String tmura) {
                    Tmura = tmura;
                }

                public void setTmuraTitan(String tmuraTitan) {
                    TmuraTitan = tmuraTitan;
                }

                public void setPaperSubTypeTitan(String paperSubTypeTitan) {
                    PaperSubTypeTitan = paperSubTypeTitan;
                }

                public void setPaperSubTypeDescTitan(String paperSubTypeDescTitan) {
                    PaperSubTypeDescTitan = paperSubTypeDescTitan;
                }

                public void setPaperTypeTitan(String paperTypeTitan) {
                    PaperTypeTitan = paperTypeTitan;
                }

                public void setPaperTypeDescTitan(String paperTypeDescTitan) {
                    PaperTypeDescTitan = paperTypeDescTitan;
                }

                public void setPaperNameEngTitan(String paperNameEngTitan) {
                    PaperNameEngTitan = paperNameEngTitan;
                }

                public void setPaperNameLongTitan(String paperNameLongTitan) {
                    PaperNameLongTitan = paperNameLongTitan;
                }

                public void setLongAnafCode(String longAnafCode) {
                    LongAnafCode = longAnafCode;
                }

                public void setRic(String ric) {
                    Ric = ric;
                }

                public void setSecurityName(String securityName) {
                    SecurityName = securityName;
                }
            }
        }
    }
    /**
     * Orders securities by TmuraTitan, descending: the larger value returns -1 so that it sorts
     * earlier.
     */
    private class SecurityComparator implements Comparator<CapitalMarketWidgetResponse.PortfolioSummary.SecuritiesBlock.SecurityEntry> {
        @Override
        public int compare(CapitalMarketWidgetResponse.PortfolioSummary.SecuritiesBlock.SecurityEntry l, CapitalMarketWidgetResponse.PortfolioSummary.SecuritiesBlock.SecurityEntry r) {
            // Each side is parsed again on every comparison, because getTmuraTitanDouble does not
            // cache. For example, l=12.5 and r=3 return -1, placing l first.
            if (l.getTmuraTitanDouble() > r.getTmuraTitanDouble()) {
                return -1;
            } else if (l.getTmuraTitanDouble() < r.getTmuraTitanDouble()) {
                // For example, l=3 and r=12.5 return 1, placing r first.
                return 1;
            } else {
                // Equal values, including two unparsable ones that both read as 0, compare as 0
                // and keep their relative order under the stable sort.
                return 0;
            }
        }
    }
}
