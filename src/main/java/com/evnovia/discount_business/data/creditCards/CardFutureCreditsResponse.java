/*
 * Models future credits for cards as a tree. The response holds one summary with a voucher total
 * and an array of per-card entries, and each entry splits its amounts into a daily block of dated
 * day amounts and a monthly block of month entries. Every nested class is a non-static inner class
 * exposing only getters, so this code reads values and never sets them. Totals are kept at each
 * level: per card and per months as strings, per days and for vouchers as doubles.
 */
package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

public class CardFutureCreditsResponse extends BaseResponseData
{

	private CardFutureCredits CardFutureCredits;

	public CardFutureCredits getCardFutureCredits()
	{
		return CardFutureCredits;
	}

	public class CardFutureCredits
	{
		/**
		 * The getter returns this array itself, so changes a caller makes to its elements are seen
		 * by every other reader.
		 */
		private CardFutureCreditEntry[] CardCreditEntry;
		/**
		 * A primitive, so it reads 0.0 when never assigned, not null.
		 */
		private double TotalVoucherAmount;

		public CardFutureCreditEntry[] getCardCreditEntry()
		{
			return CardCreditEntry;
		}

		public double getTotalVoucherAmount()
		{
			return TotalVoucherAmount;
		}

		public class CardFutureCreditEntry
		{
			private String CardFamilyID;
			private CardDailyInfo DailyInfoBlock;
			private CardMonthlyInfo MonthlyInfoBlock;
			private String TotalCardAmount;

			public String getCardFamilyID()
			{
				return CardFamilyID;
			}

			public CardDailyInfo getDailyInfoBlock()
			{
				return DailyInfoBlock;
			}

			public CardMonthlyInfo getMonthlyInfoBlock()
			{
				return MonthlyInfoBlock;
			}
			
			public String getTotalCardAmount()
			{
				return TotalCardAmount;
			}
			
			public class CardMonthlyInfo
			{
				private CardMonthBlock MonthBlock;
				private String TotalMonthsAmount;

				public CardMonthBlock getMonthBlock()
				{
					return MonthBlock;
				}

				public String getTotalMonthsAmount()
				{
					return TotalMonthsAmount;
				}

				public class CardMonthBlock
				{
					private CardMonthEntry[] MonthEntry;

					public CardMonthEntry[] getMonthEntry()
					{
						return MonthEntry;
					}

					public class CardMonthEntry
					{
						
					}
				}
			}

			public class CardDayBlock
			{
				private CardDayEntry[] DayEntry;

				public CardDayEntry[] getDayEntry()
				{
					return DayEntry;
				}

				public class CardDayEntry
				{
					private String CreditDayDate;
					/**
					 * Primitive double; an absent amount reads as 0.0, unlike the string totals,
					 * which read null.
					 */
					private double DayAmount;

					public String getCreditDayDate()
					{
						return CreditDayDate;
					}

					public double getDayAmount()
					{
						return DayAmount;
					}

				}
			}

			public class CardDailyInfo
			{
				private CardDayBlock DayBlock;
				private double TotalDaysAmount;

				public CardDayBlock getDayBlock()
				{
					return DayBlock;
				}

				public double getTotalDaysAmount()
				{
					return TotalDaysAmount;
				}
			}

		}

	}
}
