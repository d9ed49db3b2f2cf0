/*
 * Holds a securities balance block with a currency code, a status and a total. The total is a
 * BigDecimal, so it keeps the exact decimal value instead of a binary approximation.
 */
package com.evnovia.discount_business.data.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;

import java.math.BigDecimal;

public class SecuritiesBalanceResponse extends BaseResponseData
{
	private SecuritiesBalanceBlock SecuritiesBalance;

	public SecuritiesBalanceBlock getSecuritiesBalance(){return SecuritiesBalance;}

	/**
	 * A non-static inner class with getters only. Its fields can be assigned only inside this file
	 * or by reflection.
	 */
	public class SecuritiesBalanceBlock
	{
		private String AccountCurrencyCode;
		private String SecuritiesStatus;
		private BigDecimal TotalSecuritiesBalance;
		

		public String getAccountCurrencyCode(){return AccountCurrencyCode;}
		public String getSecuritiesStatus(){return SecuritiesStatus;}
		public BigDecimal getTotalSecuritiesBalance(){return TotalSecuritiesBalance;}		

	}

}
