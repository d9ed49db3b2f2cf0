/*
 * Read-only holder for the data shown before an order is placed, mainly the PreOrderInfo reached
 * through getMaofPreOrderInfo. PreOrderInfo keeps almost every value as a string. Two getters
 * parse rates into doubles, falling back to 0 on any failure, and one turns a text flag into a
 * boolean. Three blocks wrap untyped List<Object> entries. Separately, the outer class holds
 * paperTypeDesc and securityName, which callers set through setters rather than reading them from
 * PreOrderInfo.
 */
package com.evnovia.discount_business.data.stockMarketActions;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class PreOrderInfoResponse extends BaseResponseData {


    /**
     * A non-static inner class, as are the three block classes inside it. Each instance is
     * therefore tied to an enclosing object, and code outside must create one as outer.new
     * PreOrderInfo().
     */
    public class PreOrderInfo
    {
        public class BankEmployeeMessages
        {
            public List<Object> getBankEmployeeMessageEntry() {
                return BankEmployeeMessageEntry;
            }

            private List<Object> BankEmployeeMessageEntry ;
        }
        public class BottomMessages
        {
            public List<Object> getBottomMessageEntry() {
                return BottomMessageEntry;
            }

            private List<Object> BottomMessageEntry;
        }
        public class Remarks
        {
            public List<Object> getRemarkEntry() {
                return RemarkEntry;
            }

            private List<Object> RemarkEntry;
        }
        private String AccountBalance;
        private String BankEmployeeFlag;
        private BankEmployeeMessages BankEmployeeMessagesBlock;
        private BottomMessages BottomMessagesBlock;
        private String CallOneFlag;
        private String CurrentRate;
        private String DefultRequestedUnits;
        private String EnableRequestedUnitsFlag;
        private String EquityRate;
        private String MarketFlag;
        private String MaxAmount;
        private String MaxRateLimit;
        private String MinAmount;
        private String MinRateLimit;
        private String OperationBalance;
        private String Multiplier;
        private String NumOfUnitsInProtfolio;
        private String OptionBaseRate;
        private String OptionDailyPercentageChange;
        private String OptionLastRate;
        private String OrderMaxValue;
        private Remarks RemarksBlock;
        private String SecurityName;
        private String SecurityNumber;
        private String TradeStage;
        private String TradeStageCode;
        private String UnitsMultiple;

        public String getAccountBalance() {
            return AccountBalance;
        }

        public String getBankEmployeeFlag() {
            return BankEmployeeFlag;
        }

        public BankEmployeeMessages getBankEmployeeMessagesBlock() {
            return BankEmployeeMessagesBlock;
        }

        public BottomMessages getBottomMessagesBlock() {
            return BottomMessagesBlock;
        }

        public String getCallOneFlag() {
            return CallOneFlag;
        }

        public String getCurrentRate() {
            return CurrentRate;
        }

        /**
         * Parses CurrentRate as a double: "12.5" gives 12.5. Any failure, such as null
         * (NullPointerException) or "abc" (NumberFormatException), is caught and gives 0.0, so 0.0
         * means either a real zero or a missing or bad value.
         */
        public double getCurrentRateDouble() {


            double rate = 0;
            try {
                rate = Double.parseDouble(CurrentRate);
            } catch (Throwable t) {
            }
            return rate;
        }

        public String getDefultRequestedUnits() {
            return DefultRequestedUnits;
        }

        /**
         * Exact, case-sensitive match on "True": "True" gives true and "TRUE" gives false. A null
         * field throws a NullPointerException rather than returning false.
         */
        public boolean getEnableRequestedUnitsFlag() {
            return EnableRequestedUnitsFlag.equals("True") ? true : false;
        }

        public String getEquityRate() {
            return EquityRate;
        }

        public String getMarketFlag() {
            return MarketFlag;
        }

        public String getMaxAmount() {
            return MaxAmount;
        }

        public String getMaxRateLimit() {
            return MaxRateLimit;
        }

        public String getMinAmount() {
            return MinAmount;
        }

        public String getMinRateLimit() {
            return MinRateLimit;
        }

        public String getMultiplier() {
            return Multiplier;
        }

        public String getNumOfUnitsInProtfolio() {
            return NumOfUnitsInProtfolio;
        }

        public String getOperationBalance() {
            return OperationBalance;
        }

        public String getOptionBaseRate() {
            return OptionBaseRate;
        }

        /**
         * Same parse-or-zero rule as getCurrentRateDouble: "3.75" gives 3.75, while null or
         * unparsable text gives 0.0.
         */
        public double getOptionBaseRateDouble() {


            double rate = 0;
            try {
                rate = Double.parseDouble(OptionBaseRate);
            } catch (Throwable t) {
            }
            return rate;
        }

        public String getOptionDailyPercentageChange() {
            return OptionDailyPercentageChange;
        }

        public String getOptionLastRate() {
            return OptionLastRate;
        }

        public String getOrderMaxValue() {
            return OrderMaxValue;
        }

        public Remarks getRemarksBlock() {
            return RemarksBlock;
        }

        public String getSecurityName() {
            return SecurityName;
        }

        public String getSecurityNumber() {
            return SecurityNumber;
        }

        public String getTradeStage() {
            return TradeStage;
        }

        public String getTradeStageCode() {
            return TradeStageCode;
        }

        public String getUnitsMultiple() {
            return UnitsMultiple;
        }
    }

    /**
     * The only PreOrderInfo this response carries, and null until filled.
     */
    private PreOrderInfo MaofPreOrderInfo ;

    public PreOrderInfo getMaofPreOrderInfo() {
        return MaofPreOrderInfo;
    }
    /**
     * Kept on the outer object, apart from PreOrderInfo, and written only through
     * setPaperTypeDesc.
     */
    private String paperTypeDesc ;
    /**
     * Separate from PreOrderInfo's SecurityName: the two can differ, and this one changes only
     * through setSecurityName.
     */
    private String securityName ;

    public String getPaperTypeDesc() {
        return paperTypeDesc;
    }

    public String getSecurityName() {
        return securityName;
    }

    /**
     * Defers to the base class only.
     */
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
    }


    public void setPaperTypeDesc(String paperTypeDesc) {
        this.paperTypeDesc = paperTypeDesc;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }
}
