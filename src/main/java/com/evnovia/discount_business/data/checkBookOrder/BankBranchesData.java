/*
 * Holds a bank's branch list and serves it in three forms: the raw list, a lookup of one branch by
 * id, and a flat list mixing branches with their extensions. BranchInfo and BranchExtension both
 * implement BranchItem, so one list can hold both kinds; a getter that does not apply to a kind
 * returns null. onDataLoaded sorts the branch list in place, so later calls see branches in
 * numeric id order.
 */
package com.evnovia.discount_business.data.checkBookOrder;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkBookOrder.BankBranchesData.BankBranchesList.BranchInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class BankBranchesData extends BaseResponseData
{

	private BankBranchesList BankBranchesList;

	/**
	 * Linear scan that returns the first branch whose id equals branchId as a string, so "07" does
	 * not match "7"; it returns null when nothing matches.
	 */
	public BranchInfo getBranchInfoById(String branchId)
	{
		Iterator<BranchInfo> iterator = BankBranchesList.BranchInfoEntry.iterator();
		BranchInfo branchInfo = null;
		while (iterator.hasNext())
		{
			branchInfo = iterator.next();
			if (branchInfo.BranchIDResponse.equals(branchId))
			{
				return branchInfo;
			}
		}
		return null;

	}

	/**
	 * Returns the internal list itself, so sorting or edits made through it change this object's
	 * data.
	 */
	public ArrayList<BranchInfo> getBranchInfoEntry()
	{
		return BankBranchesList.BranchInfoEntry;
	}

	/**
	 * Builds a new list in which each branch is followed right away by its extensions: branch "12"
	 * with extensions A and B gives [12, A, B]. Each extension is stamped with its parent's id
	 * along the way, so getBranchIDResponse on A and B returns "12" afterwards. With no branch
	 * entries the result is an empty list.
	 */
	public ArrayList<BranchItem> getBranchesInterface()
	{
		ArrayList<BranchItem> items = new ArrayList<BranchItem>();

		if (BankBranchesList.BranchInfoEntry != null)
		{
			for (BranchInfo bi : BankBranchesList.BranchInfoEntry)
			{
				items.add(bi);

				if (bi.BranchExtensionsList != null && bi.BranchExtensionsList.getBranchExtensionInfoEntry() != null)
				{
					for (BranchExtension be : bi.BranchExtensionsList.getBranchExtensionInfoEntry())
					{

						be.setBranchIDResponse(bi.BranchIDResponse);
						items.add(be);

					}
				}
			}
		}

		return items;
	}

	/**
	 * Common view of branches and extensions. BranchInfo returns null for the extension id and
	 * type, and BranchExtension returns null for the bank name.
	 */
	public interface BranchItem
	{
		String getBankName();

		String getBranchIDResponse();

		String getBranchName();

		String getBranchAddress();
		
		String getBranchExtensionID();
		
		String getBranchExtensionType();

	}

	public class BankBranchesList
	{

		private ArrayList<BranchInfo> BranchInfoEntry;

		private ArrayList<BranchInfo> branchSortedInfoEntry;

		private BranchInfo BranchInfoEntrySingle;

		public class BranchInfo implements BranchItem
		{

			private String BankName;
			private String BranchIDResponse;
			private String BranchName;
			private String BranchAddress;
			private BranchExtensionsList BranchExtensionsList;

			@Override
			public String getBankName()
			{
				return BankName;
			}

			@Override
			public String getBranchIDResponse()
			{
				return BranchIDResponse;
			}

			@Override
			public String getBranchName()
			{
				return BranchName;
			}

			@Override
			public String getBranchAddress()
			{
				return BranchAddress;
			}
			
			@Override
			public String getBranchExtensionID()
			{
				return null;
			}
			
			@Override
			public String getBranchExtensionType()
			{
				return null;
			}
		}
	}

	public class BranchExtensionsList
	{
		private ArrayList<BranchExtension> BranchExtensionInfoEntry;

		public ArrayList<BranchExtension> getBranchExtensionInfoEntry()
		{
			return BranchExtensionInfoEntry;
		}
	}

	public class BranchExtension implements BranchItem
	{
		private String BranchExtensionID;
		private String BranchExtensionName;
		private String BranchExtensionType;
		private String BranchExtensionAddress;
		private String branchIDResponse;

		@Override
		public String getBankName()
		{
			return null;
		}

		public String getBranchExtensionAddress()
		{
			return BranchExtensionAddress;
		}

		@Override
		public String getBranchExtensionID()
		{
			return BranchExtensionID;
		}

		public String getBranchExtensionName()
		{
			return BranchExtensionName;
		}

		@Override
		public String getBranchExtensionType()
		{
			return BranchExtensionType;
		}

		@Override
		public String getBranchIDResponse()
		{
			return branchIDResponse;
		}

		/**
		 * An extension reports its own name and address as the branch name and address, so a
		 * BranchItem list shows it like a branch.
		 */
		@Override
		public String getBranchName()
		{
			return BranchExtensionName;
		}

		@Override
		public String getBranchAddress()
		{
			return BranchExtensionAddress;
		}

		public void setBranchIDResponse(String branchIDResponse)
		{
			this.branchIDResponse = branchIDResponse;

		}

	}

	/**
	 * Sorts the branches in place by numeric id, so "9" comes before "10". A missing branch list
	 * is left as it is.
	 */
	@Override
	public void onDataLoaded()
	{
		if (BankBranchesList == null || BankBranchesList.BranchInfoEntry == null)
		{
			return;
		}
		BranchIdComparator bp = new BranchIdComparator();
		Collections.sort(getBranchInfoEntry(), bp);
	}

	private class BranchIdComparator implements Comparator<BranchInfo>
	{

		/**
		 * Parses both ids as int and compares them without subtraction, so large ids cannot
		 * overflow the result; a non-numeric id throws NumberFormatException, which ends the sort.
		 */
		private int compare(String o1, String o2)
		{
			int first = Integer.parseInt(o1);
			int second = Integer.parseInt(o2);
			return first < second ? -1 : first > second ? 1 : 0;
		}

		@Override
		public int compare(BranchInfo first, BranchInfo second)
		{
			int result = compare(first.BranchIDResponse, second.BranchIDResponse);
			if (result == 0)
			{
				return compare(first.BranchIDResponse, second.BranchIDResponse);
			}

			return result;
		}
	}

}
