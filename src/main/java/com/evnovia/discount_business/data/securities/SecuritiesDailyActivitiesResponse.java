/*
 * Models a daily securities activity response as a tree of nested holders. The response owns one
 * SecuritiesDailyActivities, which owns a block with a list of DailyActivity rows and a block with
 * a list of comments. After the tree is filled, onDataLoaded must run before either split list is
 * read. It walks the activity rows once and puts each into a list of rows with zero executed units
 * or a list of all other rows, keeping their order. getComment joins every comment into one
 * string; the tree and the two lists derived from it are the only shared state.
 */
package com.evnovia.discount_business.data.securities;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class SecuritiesDailyActivitiesResponse extends BaseResponseData {

    /**
     * The field has the same name as the nested type it holds. In expressions such as those in
     * getComment and onDataLoaded, the name resolves to this field and not the type, because Java
     * prefers a variable over a type with the same simple name. Renaming either one changes how
     * those expressions read.
     */
    private SecuritiesDailyActivities SecuritiesDailyActivities;
    /**
     * Null until onDataLoaded runs. Each run replaces it with a fresh list of the rows whose
     * executed unit count is exactly zero.
     */
    private ArrayList<SecuritiesDailyActivitiesResponse.SecuritiesDailyActivities.DailyActivitiesBlock.DailyActivity> dailyActivitiesListWithExcutedUnitsEqualsThanZero;
    /**
     * Also null until onDataLoaded runs. Each run fills it with every row whose executed unit
     * count is anything other than zero.
     */
    private ArrayList<SecuritiesDailyActivitiesResponse.SecuritiesDailyActivities.DailyActivitiesBlock.DailyActivity> dailyActivitiesListWithExcutedUnitsGreaterThanZero;

    /**
     * Concatenates every comment in entry order and appends two newlines after each one, the last
     * included. For comments "A" and "B" the result is "A\n\nB\n\n", and an empty list gives an
     * empty string. The activities object, its comments block and that block's list must all be
     * non-null, or the loop throws NullPointerException.
     */
    public String getComment() {
        String comment = "";
        // Reads the private comments block and its private list directly, since neither has a
        // getter. This works because nested classes share private access with their top-level
        // class.
        for (SecuritiesDailyActivitiesResponse.SecuritiesDailyActivities.SecuritiesDailyActivityComment c : SecuritiesDailyActivities.SecuritiesDailyActivitiesCommentsBlock.SecuritiesDailyActivitiesCommentEntry) {
            comment += c.getComment() + "\n\n";
        }
        return comment;
    }

    /**
     * Returns the list built by the latest onDataLoaded call, or null if that method has not run.
     * The list object itself is returned, so a caller's changes to it show up in later reads.
     */
    public ArrayList<SecuritiesDailyActivitiesResponse.SecuritiesDailyActivities.DailyActivitiesBlock.DailyActivity> getDailyActivitiesListWithExcutedUnitsEqualsThanZero() {
        return dailyActivitiesListWithExcutedUnitsEqualsThanZero;
    }

    /**
     * Same contract as the zero-units getter, applied to the rows with a nonzero count.
     */
    public ArrayList<SecuritiesDailyActivitiesResponse.SecuritiesDailyActivities.DailyActivitiesBlock.DailyActivity> getDailyActivitiesListWithExcutedUnitsGreaterThanZero() {
        return dailyActivitiesListWithExcutedUnitsGreaterThanZero;
    }

    /**
     * Returns the stored tree itself, so changes made through it by a caller affect what
     * getComment and onDataLoaded see.
     */
    public SecuritiesDailyActivities getSecuritiesDailyActivities() {
        return SecuritiesDailyActivities;
    }

    /**
     * Runs the base class hook first, then rebuilds both split lists from scratch. Calling it
     * again after the rows change therefore gives fresh lists instead of doubling the entries.
     */
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        dailyActivitiesListWithExcutedUnitsGreaterThanZero = new ArrayList<>();
        dailyActivitiesListWithExcutedUnitsEqualsThanZero = new ArrayList<>();
        // Requires the activities object, its activity block and the entry list to be non-null.
        // Example: rows with executed units 0, 5 and 0 give a zero list holding the first and
        // third rows, and a nonzero list holding the second row.
        for (SecuritiesDailyActivitiesResponse.SecuritiesDailyActivities.DailyActivitiesBlock.DailyActivity dailyActivity : SecuritiesDailyActivities.getDailyActivitiesBlock().getDailyActivitiesEntry()) {
            // This is an exact int comparison. A row whose ExecutedUnits was never set keeps the
            // default 0 and lands in the zero list. Any other value, a negative one too, goes to
            // the other list.
            if (dailyActivity.getExecutedUnits() == 0) {
                dailyActivitiesListWithExcutedUnitsEqualsThanZero.add(dailyActivity);
            } else {
                dailyActivitiesListWithExcutedUnitsGreaterThanZero.add(dailyActivity);
            }
        }
    }

    /**
     * Replaces the tree but leaves the two split lists as they were. Call onDataLoaded afterwards
     * to rebuild them from the new rows.
     */
    public void setSecuritiesDailyActivities(SecuritiesDailyActivities securitiesDailyActivities) {
        this.SecuritiesDailyActivities = securitiesDailyActivities;
    }

    /**
     * Middle layer of the tree. It is static, so it can be created without a response instance.
     * Only its activity block has a getter and a setter.
     */
    public static class SecuritiesDailyActivities {

        /**
         * Holds the activity rows, which onDataLoaded reaches through getDailyActivitiesBlock.
         */
        private DailyActivitiesBlock DailyActivitiesBlock;
        /**
         * This block has no getter or setter; getComment reads it straight through the private
         * field.
         */
        private SecuritiesDailyActivitiesCommentsBlock SecuritiesDailyActivitiesCommentsBlock;

        public DailyActivitiesBlock getDailyActivitiesBlock() {
            return this.DailyActivitiesBlock;
        }

        public void setDailyActivitiesBlock(DailyActivitiesBlock dailyActivitiesBlock) {
            this.DailyActivitiesBlock = dailyActivitiesBlock;
        }

        /**
         * Wraps the list of activity rows. The setter stores the given list itself, so later
         * changes the caller makes to that list affect this block and the next onDataLoaded split.
         */
        public static class DailyActivitiesBlock {

            private List<DailyActivity> DailyActivitiesEntry;

            public List<DailyActivity> getDailyActivitiesEntry() {
                return this.DailyActivitiesEntry;
            }

            public void setDailyActivitiesEntry(List<DailyActivity> dailyActivitiesEntry) {
                this.DailyActivitiesEntry = dailyActivitiesEntry;
            }

            /**
             * One activity row, stored as a flat set of values. Counts, codes and flags are ints,
             * while PriceLimit and the two estimated values are doubles. Rates, changes, volume,
             * executed price and value, dates and times are strings, and no shown code parses
             * them. The enclosing response uses only ExecutedUnits, to split rows in onDataLoaded;
             * every other field is passed through untouched.
             */
            public static class DailyActivity {

                private int AcceptanceNumber;
                private int BrokerNumber;
                /**
                 * The broker status is kept both as text and as a numeric code in the next field,
                 * and nothing here keeps the two consistent.
                 */
                private String BrokerStatus;
                private int BrokerStatusCode;
                private int CancelCommissionFlag;
                private int CancelFlag;
                /**
                 * The currency likewise appears as text and as a numeric code, stored
                 * independently of each other.
                 */
                private String Currency;
                private int CurrencyCode;
                private String CurrentRate;
                private String DaillyNetChange;
                private String DailyPercentageChange;
                private String DailyTotalVolume;
                private int DevFlag;
                private int ErrorCode;
                private String ErrorDescription;
                /**
                 * The estimated values are doubles, while ExecutedOrderValue below is a string.
                 * Comparing an estimate with an executed value therefore needs a parse first.
                 */
                private double EstimatedOrderValueInCurrency;
                private double EstimatedOrderValueInILS;
                private String ExecutedOrderValue;
                private String ExecutedPrice;
                /**
                 * Defaults to 0 when no value is assigned, and onDataLoaded treats that the same
                 * as a real count of zero.
                 */
                private int ExecutedUnits;
                private String ForeignOptionSymbol;
                private String LastTradeDate;
                private String LastTradeTime;
                private int LongAnafCode;
                private String OrderAcceptanceDate;
                private String OrderAcceptanceHour;
                private int OrderBrokerNumber;
                private String OrderExecutedDate;
                private String OrderExpirationDate;
                /**
                 * Order status and order type each appear as a text and a code pair. They are set
                 * separately, so one can change without the other.
                 */
                private String OrderStatus;
                private int OrderStatusCode;
                private String OrderType;
                private int OrderTypeCode;
                private String OrderTypeIcon;
                private String OrderValueDate;
                private String PaperNameEngTitan;
                private String PaperNameLongTitan;
                private String PaperNameTitan;
                private String PaperSubTypeDescTitan;
                private String PaperSubTypeTitan;
                private String PaperTypeDescTitan;
                /**
                 * Kept as a raw string, even though its getter returns a PaperType.
                 */
                private String PaperTypeTitan;
                /**
                 * Defaults to 0.0 when absent, so nothing in this class tells an absent limit
                 * apart from a zero one.
                 */
                private double PriceLimit;
                private int QTAcceptanceNumber;
                private int ReferenceNumber;
                /**
                 * Stored separately from ExecutedUnits; this class does not relate or check the
                 * two counts.
                 */
                private int RequestedUnits;
                private int RezefNumber;
                private String Ric;
                private String RowType;
                private int SecAccountID;
                private int SecBranchID;
                private String SecurityID;
                private String SecurityName;
                private String SecurityType;
                private int StopLossFlag;
                private String Symbol;
                private int TradeStageCode;
                private int UpdateFlag;

                public int getAcceptanceNumber() {
                    return this.AcceptanceNumber;
                }

                public int getBrokerNumber() {
                    return this.BrokerNumber;
                }

                public String getBrokerStatus() {
                    return this.BrokerStatus;
                }

                public int getBrokerStatusCode() {
                    return this.BrokerStatusCode;
                }

                public int getCancelCommissionFlag() {
                    return this.CancelCommissionFlag;
                }

                public int getCancelFlag() {
                    return this.CancelFlag;
                }

                public String getCurrency() {
                    return this.Currency;
                }

                public int getCurrencyCode() {
                    return this.CurrencyCode;
                }

                public String getCurrentRate() {
                    return this.CurrentRate;
                }

                public String getDaillyNetChange() {
                    return this.DaillyNetChange;
                }

                public String getDailyPercentageChange() {
                    return this.DailyPercentageChange;
                }

                public String getDailyTotalVolume() {
                    return this.DailyTotalVolume;
                }

                public int getDevFlag() {
                    return this.DevFlag;
                }

                public int getErrorCode() {
                    return this.ErrorCode;
                }

                public String getErrorDescription() {
                    return this.ErrorDescription;
                }

                public double getEstimatedOrderValueInCurrency() {
                    return this.EstimatedOrderValueInCurrency;
                }

                public double getEstimatedOrderValueInILS() {
                    return this.EstimatedOrderValueInILS;
                }

                public String getExecutedOrderValue() {
                    return this.ExecutedOrderValue;
                }

                public String getExecutedPrice() {
                    return this.ExecutedPrice;
                }

                /**
                 * Returns the value that onDataLoaded compares with zero to choose a row's list.
                 */
                public int getExecutedUnits() {
                    return this.ExecutedUnits;
                }

                public String getForeignOptionSymbol() {
                    return this.ForeignOptionSymbol;
                }

                public String getLastTradeDate() {
                    return this.LastTradeDate;
                }

                public String getLastTradeTime() {
                    return this.LastTradeTime;
                }

                public int getLongAnafCode() {
                    return this.LongAnafCode;
                }

                public String getOrderAcceptanceDate() {
                    return this.OrderAcceptanceDate;
                }

                public String getOrderAcceptanceHour() {
                    return this.OrderAcceptanceHour;
                }

                public int getOrderBrokerNumber() {
                    return this.OrderBrokerNumber;
                }

                public String getOrderExecutedDate() {
                    return this.OrderExecutedDate;
                }

                public String getOrderExpirationDate() {
                    return this.OrderExpirationDate;
                }

                public String getOrderStatus() {
                    return this.OrderStatus;
                }

                public int getOrderStatusCode() {
                    return this.OrderStatusCode;
                }

                public String getOrderType() {
                    return this.OrderType;
                }

                public int getOrderTypeCode() {
                    return this.OrderTypeCode;
                }

                public String getOrderTypeIcon() {
                    return this.OrderTypeIcon;
                }

                public String getOrderValueDate() {
                    return this.OrderValueDate;
                }

                public String getPaperNameEngTitan() {
                    return this.PaperNameEngTitan;
                }

                public String getPaperNameLongTitan() {
                    return this.PaperNameLongTitan;
                }

                public String getPaperNameTitan() {
                    return this.PaperNameTitan;
                }

                public String getPaperSubTypeDescTitan() {
                    return this.PaperSubTypeDescTitan;
                }

                public String getPaperSubTypeTitan() {
                    return this.PaperSubTypeTitan;
                }

                public String getPaperTypeDescTitan() {
                    return this.PaperTypeDescTitan;
                }

                /**
                 * Unlike the other getters, this one converts the stored string on every call by
                 * passing it to PaperType.getPaperType. As a result, the getter returns a
                 * PaperType while the matching setter takes a string.
                 */
                public PaperType getPaperTypeTitan() {
                    return PaperType.getPaperType(this.PaperTypeTitan);
                }

                public double getPriceLimit() {
                    return this.PriceLimit;
                }

                public int getQTAcceptanceNumber() {
                    return this.QTAcceptanceNumber;
                }

                public int getReferenceNumber() {
                    return this.ReferenceNumber;
                }

                public int getRequestedUnits() {
                    return this.RequestedUnits;
                }

                public int getRezefNumber() {
                    return this.RezefNumber;
                }

                public String getRic() {
                    return this.Ric;
                }

                public String getRowType() {
                    return this.RowType;
                }

                public int getSecAccountID() {
                    return this.SecAccountID;
                }

                public int getSecBranchID() {
                    return this.SecBranchID;
                }

                public String getSecurityID() {
                    return this.SecurityID;
                }

                public String getSecurityName() {
                    return this.SecurityName;
                }

                public String getSecurityType() {
                    return this.SecurityType;
                }

                public int getStopLossFlag() {
                    return this.StopLossFlag;
                }

                public String getSymbol() {
                    return this.Symbol;
                }

                public int getTradeStageCode() {
                    return this.TradeStageCode;
                }

                public int getUpdateFlag() {
                    return this.UpdateFlag;
                }

                public void setAcceptanceNumber(int acceptanceNumber) {
                    this.AcceptanceNumber = acceptanceNumber;
                }

                public void setBrokerNumber(int brokerNumber) {
                    this.BrokerNumber = brokerNumber;
                }

                public void setBrokerStatus(String brokerStatus) {
                    this.BrokerStatus = brokerStatus;
                }

                public void setBrokerStatusCode(int brokerStatusCode) {
                    this.BrokerStatusCode = brokerStatusCode;
                }

                public void setCancelCommissionFlag(int cancelCommissionFlag) {
                    this.CancelCommissionFlag = cancelCommissionFlag;
                }

                public void setCancelFlag(int cancelFlag) {
                    this.CancelFlag = cancelFlag;
                }

                public void setCurrency(String currency) {
                    this.Currency = currency;
                }

                public void setCurrencyCode(int currencyCode) {
                    this.CurrencyCode = currencyCode;
                }

                public void setCurrentRate(String currentRate) {
                    this.CurrentRate = currentRate;
                }

                public void setDaillyNetChange(String daillyNetChange) {
                    this.DaillyNetChange = daillyNetChange;
                }

                public void setDailyPercentageChange(String dailyPercentageChange) {
                    this.DailyPercentageChange = dailyPercentageChange;
                }

                public void setDailyTotalVolume(String dailyTotalVolume) {
                    this.DailyTotalVolume = dailyTotalVolume;
                }

                public void setDevFlag(int devFlag) {
                    this.DevFlag = devFlag;
                }

                public void setErrorCode(int errorCode) {
                    this.ErrorCode = errorCode;
                }

                public void setErrorDescription(String errorDescription) {
                    this.ErrorDescription = errorDescription;
                }

                public void setEstimatedOrderValueInCurrency(double estimatedOrderValueInCurrency) {
                    this.EstimatedOrderValueInCurrency = estimatedOrderValueInCurrency;
                }

                public void setEstimatedOrderValueInILS(double estimatedOrderValueInILS) {
                    this.EstimatedOrderValueInILS = estimatedOrderValueInILS;
                }

                public void setExecutedOrderValue(String executedOrderValue) {
                    this.ExecutedOrderValue = executedOrderValue;
                }

                public void setExecutedPrice(String executedPrice) {
                    this.ExecutedPrice = executedPrice;
                }

                /**
                 * Changing this after onDataLoaded does not move the row to the other list. The
                 * split is only recomputed by another onDataLoaded call.
                 */
                public void setExecutedUnits(int executedUnits) {
                    this.ExecutedUnits = executedUnits;
                }

                public void setForeignOptionSymbol(String foreignOptionSymbol) {
                    this.ForeignOptionSymbol = foreignOptionSymbol;
                }

                public void setLastTradeDate(String lastTradeDate) {
                    this.LastTradeDate = lastTradeDate;
                }

                public void setLastTradeTime(String lastTradeTime) {
                    this.LastTradeTime = lastTradeTime;
                }

                public void setLongAnafCode(int longAnafCode) {
                    this.LongAnafCode = longAnafCode;
                }

                public void setOrderAcceptanceDate(String orderAcceptanceDate) {
                    this.OrderAcceptanceDate = orderAcceptanceDate;
                }

                public void setOrderAcceptanceHour(String orderAcceptanceHour) {
                    this.OrderAcceptanceHour = orderAcceptanceHour;
                }

                public void setOrderBrokerNumber(int orderBrokerNumber) {
                    this.OrderBrokerNumber = orderBrokerNumber;
                }

                public void setOrderExecutedDate(String orderExecutedDate) {
                    this.OrderExecutedDate = orderExecutedDate;
                }

                public void setOrderExpirationDate(String orderExpirationDate) {
                    this.OrderExpirationDate = orderExpirationDate;
                }

                public void setOrderStatus(String orderStatus) {
                    this.OrderStatus = orderStatus;
                }

                public void setOrderStatusCode(int orderStatusCode) {
                    this.OrderStatusCode = orderStatusCode;
                }

                public void setOrderType(String orderType) {
                    this.OrderType = orderType;
                }

                public void setOrderTypeCode(int orderTypeCode) {
                    this.OrderTypeCode = orderTypeCode;
                }

                public void setOrderTypeIcon(String orderTypeIcon) {
                    this.OrderTypeIcon = orderTypeIcon;
                }

                public void setOrderValueDate(String orderValueDate) {
                    this.OrderValueDate = orderValueDate;
                }

                public void setPaperNameEngTitan(String paperNameEngTitan) {
                    this.PaperNameEngTitan = paperNameEngTitan;
                }

                public void setPaperNameLongTitan(String paperNameLongTitan) {
                    this.PaperNameLongTitan = paperNameLongTitan;
                }

                public void setPaperNameTitan(String paperNameTitan) {
                    this.PaperNameTitan = paperNameTitan;
                }

                public void setPaperSubTypeDescTitan(String paperSubTypeDescTitan) {
                    this.PaperSubTypeDescTitan = paperSubTypeDescTitan;
                }

                public void setPaperSubTypeTitan(String paperSubTypeTitan) {
                    this.PaperSubTypeTitan = paperSubTypeTitan;
                }

                public void setPaperTypeDescTitan(String paperTypeDescTitan) {
                    this.PaperTypeDescTitan = paperTypeDescTitan;
                }

                /**
                 * Stores the raw string unchanged; conversion happens only when getPaperTypeTitan
                 * is called.
                 */
                public void setPaperTypeTitan(String paperTypeTitan) {
                    this.PaperTypeTitan = paperTypeTitan;
                }

                public void setPriceLimit(double priceLimit) {
                    this.PriceLimit = priceLimit;
                }

                public void setQTAcceptanceNumber(int QTAcceptanceNumber) {
                    this.QTAcceptanceNumber = QTAcceptanceNumber;
                }

                public void setReferenceNumber(int referenceNumber) {
                    this.ReferenceNumber = referenceNumber;
                }

                public void setRequestedUnits(int requestedUnits) {
                    this.RequestedUnits = requestedUnits;
                }

                public void setRezefNumber(int rezefNumber) {
                    this.RezefNumber = rezefNumber;
                }

                public void setRic(String ric) {
                    this.Ric = ric;
                }

                public void setRowType(String rowType) {
                    this.RowType = rowType;
                }

                public void setSecAccountID(int secAccountID) {
                    this.SecAccountID = secAccountID;
                }

                public void setSecBranchID(int secBranchID) {
                    this.SecBranchID = secBranchID;
                }

                public void setSecurityID(String securityID) {
                    this.SecurityID = securityID;
                }

                public void setSecurityName(String securityName) {
                    this.SecurityName = securityName;
                }

                public void setSecurityType(String securityType) {
                    this.SecurityType = securityType;
                }

                public void setStopLossFlag(int stopLossFlag) {
                    this.StopLossFlag = stopLossFlag;
                }

                public void setSymbol(String symbol) {
                    this.Symbol = symbol;
                }

                public void setTradeStageCode(int tradeStageCode) {
                    this.TradeStageCode = tradeStageCode;
                }

                public void setUpdateFlag(int updateFlag) {
                    this.UpdateFlag = updateFlag;
                }
            }
        }

        /**
         * This is an inner, non-static class, so every instance is tied to an enclosing
         * SecuritiesDailyActivities and cannot be created with a plain new outside one. Comment
         * has a getter but no setter here.
         */
        public class SecuritiesDailyActivityComment {

            private String Comment;

            public String getComment() {
                return this.Comment;
            }
        }

        /**
         * Also an inner class with no accessors. Its list is read only through the private field
         * in getComment.
         */
        public class SecuritiesDailyActivitiesCommentsBlock {

            private List<SecuritiesDailyActivityComment> SecuritiesDailyActivitiesCommentEntry;
        }
    }
}
