/*
 * Read-only security details used before an order, reached through getLocalSecurityInfo, plus
 * paperTypeDesc and securityName set by callers. SecurityInfo stores every value as a string, and
 * several getters convert on read. Rates parse to double and counts or codes to int, each
 * returning 0 on any parse failure, while the Enable flags compare the text with "True". Message
 * and remark blocks wrap untyped List<Object> entries, and the bottom-message and remark lists can
 * be replaced through setters.
 */
package com.evnovia.discount_business.data.stockMarketActions;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class SecurityInfoResponse extends BaseResponseData {

	/**
	 * Declared on the outer class and not static, yet SecurityInfo uses it as a field type, so an
	 * instance needs a SecurityInfoResponse to exist first.
	 */
	public class BankEmployeeMessages
	{
		private List<Object> BankEmployeeMessageEntry ;

		public List<Object> getBankEmployeeMessageEntry() {
			return BankEmployeeMessageEntry;
		}
	}

	/**
	 * Static, so it can be built without an outer response and handed in through
	 * setLocalSecurityInfo. Its private fields appear both before and after the getters, but field
	 * order does not change which field a getter reads.
	 */
	public static class SecurityInfo
	{
		public static class BottomMessages
		{
			private List<Object> BottomMessageEntry;

			public List<Object> getBottomMessageEntry() {
				return BottomMessageEntry;
			}

			public void setBottomMessageEntry(List<Object> bottomMessageEntry) {
				BottomMessageEntry = bottomMessageEntry;
			}
		}

		public static class Remarks
		{

			public List<Object> getRemarkEntry() {
				return RemarkEntry;
			}

			public void setRemarkEntry(List<Object> remarkEntry) {
				RemarkEntry = remarkEntry;
			}

			private List<Object> RemarkEntry ;

		}

		private String AccountBalance;
		private String BankEmployeeFlag;

		private BankEmployeeMessages BankEmployeeMessagesBlock ;

		private String BankEmployeeSuspendFlag;
		private BottomMessages BottomMessagesBlock;
		private String BursaNumber;
		private String CurrencyName;
		private String CurrentRate;
		private String DailyHighRate;
		private String DailyLowRate;
		private String DailyTradeAmount;
		private String DailyVolume;
		private String DaysToExpiration;
		private String DefultExpirationDate;
		private String DefultRequestedUnits;
		private String DefultTradeStageToDisplay;
		public String getAccountBalance() {
			return AccountBalance;
		}
		public String getBankEmployeeFlag() {
			return BankEmployeeFlag;
		}

		public BankEmployeeMessages getBankEmployeeMessagesBlock() {
			return BankEmployeeMessagesBlock;
		}

		public String getBankEmployeeSuspendFlag() {
			return BankEmployeeSuspendFlag;
		}

		public BottomMessages getBottomMessagesBlock() {
			return BottomMessagesBlock;
		}

		public String getBursaNumber() {
			return BursaNumber;
		}

		public String getCurrencyName() {
			return CurrencyName;
		}

		/**
		 * Unlike PreOrderInfo, this getter returns a parsed double, not the raw text. "101.2"
		 * gives 101.2, while null or bad text is caught and gives 0.0.
		 */
		public double getCurrentRate() {


			double rate = 0;
			try {
				rate = Double.parseDouble(CurrentRate);
			} catch (Throwable t) {
			}
			return rate;
		}

		public String getDailyHighRate() {
			return DailyHighRate;
		}

		public String getDailyLowRate() {
			return DailyLowRate;
		}

		public String getDailyTradeAmount() {
			return DailyTradeAmount;
		}

		public String getDailyVolume() {
			return DailyVolume;
		}

		public String getDaysToExpiration() {
			return DaysToExpiration;
		}

		/**
		 * Parses with Integer.parseInt, so only whole numbers pass: "30" gives 30, while "30.5",
		 * "" or null give 0.
		 */
		public int getDaysToExpirationInt() {
			int rate = 0;
			try {
				rate = Integer.parseInt(DaysToExpiration);
			} catch (Throwable t) {
			}
			return rate;
		}

		public String getDefultExpirationDate() {
			return DefultExpirationDate;
		}

		public String getDefultRequestedUnits() {
			return DefultRequestedUnits;
		}

		public String getDefultTradeStageToDisplay() {
			return DefultTradeStageToDisplay;
		}

		/**
		 * Each Enable flag matches the exact text "True", so "true" reads as false, and a null
		 * field throws a NullPointerException.
		 */
		public boolean getEnableExpirationDateFlag() {
			return EnableExpirationDateFlag.equals("True")?true:false;
		}

		public boolean getEnableRequestedUnitsFlag() {
			return EnableRequestedUnitsFlag.equals("True")?true:false;
		}

		public boolean getEnableTradeStageFlag() {
			return EnableTradeStageFlag.equals("True")?true:false;
		}

		/**
		 * Parsed as an int although its name ends in Flag: "1" gives 1, while "True" or null give
		 * 0, since parseInt accepts only digits with an optional sign.
		 */
		public int getLimitOrderFlag() {
			int rate = 0;
			try {
				rate = Integer.parseInt(LimitOrderFlag);
			} catch (Throwable t) {
			}
			return rate;
		}

		public String getLongAnafCode() {
			return LongAnafCode;
		}

		public String getMarketFlag() {
			return MarketFlag;
		}

		public String getMaxAmount() {
			return MaxAmount;
		}

		public String getMaxExpirationDate() {
			return MaxExpirationDate;
		}

		public String getMaxRateLimit() {
			return MaxRateLimit;
		}

		public String getMinAmount() {
			return MinAmount;
		}

		public String getMinOrderDate() {
			return MinOrderDate;
		}

		public String getMinRateLimit() {
			return MinRateLimit;
		}

		public String getNumOfUnitsInProtfolio() {
			return NumOfUnitsInProtfolio;
		}

		public String getOperationBalance() {
			return OperationBalance;
		}

		public String getOrderMaxValue() {
			return OrderMaxValue;
		}

		/**
		 * Parse-or-zero double: "100" gives 100.0 and unparsable text gives 0.0. A caller dividing
		 * by this value must handle 0.
		 */
		public double getRateDivValue() {


			double rate = 0;
			try {
				rate = Double.parseDouble(RateDivValue);
			} catch (Throwable t) {
			}
			return rate;
		}

		public String getRateMultiple() {
			return RateMultiple;
		}

		public Remarks getRemarksBlock() {
			return RemarksBlock;
		}

		/**
		 * Same parse-or-zero rule: "250.5" gives 250.5, and null gives 0.0.
		 */
		public double getSecurityBaseRate() {


			double rate = 0;
			try {
				rate = Double.parseDouble(SecurityBaseRate);
			} catch (Throwable t) {
			}
			return rate;
		}

		public String getSecurityDailyPercentageChange() {
			return SecurityDailyPercentageChange;
		}

		public String getSecurityLastRate() {
			return SecurityLastRate;
		}

		public String getSecurityLastTradeTime() {
			return SecurityLastTradeTime;
		}

		public String getSecurityName() {
			return SecurityName;
		}

		public String getSecurityOpenRate() {
			return SecurityOpenRate;
		}

		public String getSecurityShortName() {
			return SecurityShortName;
		}

		public String getTradeStage() {
			return TradeStage;
		}

		public String getTradeStatus() {
			return TradeStatus;
		}

		public String getTradeType() {
			return TradeType;
		}

		public String getUnitsMultiple() {
			return UnitsMultiple;
		}

		private String EnableExpirationDateFlag;
		private String EnableRequestedUnitsFlag;
		private String EnableTradeStageFlag;
		/**
		 * Kept as text and converted only when getLimitOrderFlag is called.
		 */
		private String LimitOrderFlag;
		private String LongAnafCode;
		private String MarketFlag;
		private String MaxAmount;
		private String MaxExpirationDate;
		private String MaxRateLimit;
		private String MinAmount;
		private String MinOrderDate;
		private String MinRateLimit;
		private String NumOfUnitsInProtfolio;
		private String OperationBalance;
		private String OrderMaxValue;
		private String RateDivValue;
		private String RateMultiple;
		private Remarks RemarksBlock;
		private String SecurityBaseRate;
		private String SecurityDailyPercentageChange;
		private String SecurityLastRate;
		private String SecurityLastTradeTime;
		private String SecurityName;
		private String SecurityOpenRate;
		private String SecurityShortName;
		private String TradeStage;
		private String TradeStatus;
		private String TradeType;
		private String UnitsMultiple;



	}

    /**
     * Null until filled or set through setLocalSecurityInfo; setting it replaces the whole
     * SecurityInfo.
     */
    private SecurityInfo LocalSecurityInfo ;
    /**
     * Held on the outer object apart from SecurityInfo and written only through its setter.
     */
    private String paperTypeDesc ;
    /**
     * Separate from SecurityInfo.SecurityName, so the two may hold different values.
     */
    private String securityName ;

	public SecurityInfo getLocalSecurityInfo() {
		return LocalSecurityInfo;
	}

    public String getPaperTypeDesc() {
        return paperTypeDesc;
    }

    public String getSecurityName() {
        return securityName;
    }

    /**
     * Defers to the base class and adds nothing.
     */
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
    }


    public void setLocalSecurityInfo(SecurityInfo localSecurityInfo) {
        LocalSecurityInfo = localSecurityInfo;
    }

    public void setPaperTypeDesc(String paperTypeDesc) {
        this.paperTypeDesc = paperTypeDesc;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }
}
