/*
 * Holds a loaded list of banks and answers lookups on it by bank ID: a name lookup and a
 * Palestinian flag check. When loading finishes, onDataLoaded orders the list in place in two
 * stable passes. The first pass uses a fixed rank that depends on the user's bank from
 * DiscountApplication.bankDetails. The second pass only moves names with two or more ASCII letters
 * behind the rest. Because sorting happens in place, getBanksList hands out that same ordered
 * list.
 */
package com.evnovia.discount_business.data.transfers;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.transfers.BankListData.BankInfoList.BankInfo;

import app.attrs.BankDetails.Bank;
import app.format.FormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

public class BankListData extends BaseResponseData
{

	/**
	 * Numeric bank IDs, matched against Integer.parseInt of each entry's BankID in the priority
	 * comparator.
	 */
	private static final int					POALIM_ID			= 12;
	private static final int					MIZRAHI_ID			= 20;
	private static final int					LEUMI_ID			= 10;
	private static final int					DISCOUNT_ID			= 11;
	private static final int					MERCANTILE_ID		= 17;
	private static final int					BENLEUMI_ID			= 31;

	private BankInfoList	BanksList;

	/**
	 * Returns the name of the first entry whose BankID equals bankId exactly. It returns "" when
	 * the list is null, is empty or has no match. For example, bankId "012" does not match a
	 * stored "12" here.
	 */
	public String getBankNameOutOfList(final String bankId)
	{
		if ((null != BanksList.BankInfoEntry) && (!BanksList.BankInfoEntry.isEmpty()))
		{
			for (final BankInfo bankInfo : BanksList.BankInfoEntry)
			{
				if (bankInfo.getBankID().equals(bankId))
					return bankInfo.getBankName();
			}
		}
		return "";
	}

	public ArrayList<BankInfo> getBanksList()
	{
		return BanksList.BankInfoEntry;
	}

	/**
	 * Stops at the first entry whose BankID equals bankID as given, or equals it after
	 * FormatUtils.trimLeadingZeros. The answer is true only if that entry's IsPalestinian is
	 * exactly "True", and it is false when no entry matches.
	 */
	public boolean isPalestinianBank(final String bankID)
	{
		boolean ret = false;
		for (final BankInfo bankInfo : BanksList.BankInfoEntry)
		{
			if (bankID.equals(bankInfo.BankID) || FormatUtils.trimLeadingZeros(bankID).equals(bankInfo.BankID))
			{
				if ("True".equals(bankInfo.IsPalestinian))
					ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * Collections.sort is stable, so the second pass keeps the rank order inside each name group.
	 * The result is names with fewer than two ASCII letters first in rank order, then the rest in
	 * rank order.
	 */
	@Override
	public void onDataLoaded()
	{
		final BankPriorityComparator prioritySorter = new BankPriorityComparator();
		Collections.sort(getBanksList(), prioritySorter);
		final BankNameComparator nameSorter = new BankNameComparator();
		Collections.sort(getBanksList(), nameSorter);
	}

	private class BankPriorityComparator implements Comparator<BankInfo>
	{
		/**
		 * A lower value sorts earlier. When the user's bank is the enum value tested in each case,
		 * IDs 11, 10, 12, 20 and 31 get 0 to 4 and 17 gets 999. Otherwise 17 gets 0 and the same
		 * five get 1 to 5. Unlisted IDs always get 999. A non-numeric BankID makes parseInt throw
		 * NumberFormatException, which ends the sort.
		 */
		private int getConstValue(final BankInfo bankInfo)
		{
			int val;
			final int id = Integer.parseInt(bankInfo.getBankID());
			final Bank userBank = DiscountApplication.bankDetails.getBank();
			switch (id)
			{
				case DISCOUNT_ID:
					if (userBank == Bank.Discount)
						val = 0;
					else
						val = 1;
					break;
				case LEUMI_ID:
					if (userBank == Bank.Discount)
						val = 1;
					else
						val = 2;
					break;
				case POALIM_ID:
					if (userBank == Bank.Discount)
						val = 2;
					else
						val = 3;
					break;
				case MIZRAHI_ID:
					if (userBank == Bank.Discount)
						val = 3;
					else
						val = 4;
					break;
				case BENLEUMI_ID:
					if (userBank == Bank.Discount)
						val = 4;
					else
						val = 5;
					break;
				case MERCANTILE_ID:
					if (userBank == Bank.Discount)
						val = 999;
					else
						val = 0;
					break;
				default:
					val = 999;
					break;
			}
			return val;
		}

		/**
		 * Equal ranks, such as two unlisted IDs both at 999, fall back to String.compareTo on
		 * BankName, which is case-sensitive.
		 */
		@Override
		public int compare(final BankInfo leftSide, final BankInfo rightSide)
		{
			final int leftVal = getConstValue(leftSide);
			final int rightVal = getConstValue(rightSide);
			int ret;
			if (leftVal > rightVal)
			{
				ret = 1;
			}
			else if (leftVal < rightVal)
			{
				ret = -1;
			}
			else
			{
				ret = leftSide.BankName.compareTo(rightSide.getBankName());
			}
			return ret;
		}
	}

	private class BankNameComparator implements Comparator<BankInfo>
	{

		/**
		 * Returns 1 when only the left name contains two or more ASCII letters, -1 when only the
		 * right one does, and 0 otherwise. For example, "Ab" against "A1" gives 1, because "A1"
		 * has only one letter.
		 */
		@Override
		public int compare(final BankInfo leftSide, final BankInfo rightSide)
		{
			if (leftSide.BankName.matches(".*[a-zA-Z]+.*[a-zA-Z]+.*") && !rightSide.BankName.matches(".*[a-zA-Z]+.*[a-zA-Z]+.*"))
				return 1;
			else if (!leftSide.BankName.matches(".*[a-zA-Z]+.*[a-zA-Z]+.*") && rightSide.BankName.matches(".*[a-zA-Z]+.*[a-zA-Z]+.*"))
				return -1;
			else
				return 0;
		}
	}

	public static class BankInfoList
	{
		private ArrayList<BankInfo>	BankInfoEntry;

		public static class BankInfo
		{
			private String	BankID;
			private String	BankName;
			private String	BankGroupID;
			private String	BankGroupIDMasav;
			private String	IsPalestinian;

			public String getBankGroupID()
			{
				return BankGroupID;
			}

			public String getBankGroupIDMasav()
			{
				return BankGroupIDMasav;
			}

			public String getBankID()
			{
				return BankID;
			}

			public String getBankName()
			{
				return BankName;
			}

			/**
			 * Objects.equals makes a null flag give false; only the exact string "True" gives
			 * true.
			 */
			public boolean getIsPalestinian()
			{
				return Objects.equals(IsPalestinian, "True");
			}
		}
	}
}
