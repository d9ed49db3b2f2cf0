/*
 * Wraps a list of prepaid cards and, once loaded, builds two views of it: a map from card number
 * to card, and a list of only the cards whose status code is "0" or "4". onDataLoaded creates both
 * views anew, so they are null until it runs, and running it again does not add to earlier
 * results. The top-level getters return the stored collections themselves. The nested classes are
 * static and have setters, so a card list can be built in code and attached with
 * setPrePaidCardList before onDataLoaded runs.
 */
package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrePaidCardsResponse extends BaseResponseData
{

	/**
	 * Built only in onDataLoaded; keys are card numbers, so when a number is duplicated the later
	 * card is kept.
	 */
	private HashMap<String, PrePaidCardList.PrePaidCardListBlock.PrePaidCard> PrePaidCardHashList;
	/**
	 * Keeps the order of the loaded entry list.
	 */
	private List<PrePaidCardList.PrePaidCardListBlock.PrePaidCard> PrePaidCardsStatusAllowList;
	private PrePaidCardList PrePaidCardList;

	public HashMap<String, PrePaidCardList.PrePaidCardListBlock.PrePaidCard> getPrePaidCardHashList()
	{
		return PrePaidCardHashList;
	}

	public PrePaidCardList getPrePaidCardList()
	{
		return PrePaidCardList;
	}

	public List<PrePaidCardList.PrePaidCardListBlock.PrePaidCard> getPrePaidCardsStatusAllowList()
	{
		return PrePaidCardsStatusAllowList;
	}

	/**
	 * Reads a private field of the nested class directly, which Java allows within one top-level
	 * class; that field has no setter, so a list built in code leaves it null.
	 */
	public String getTotalPrePaidCardBalance()
	{
		return PrePaidCardList.TotalPrePaidCardBalance;
	}

	@Override
	public void onDataLoaded()
	{
		super.onDataLoaded();
		PrePaidCardHashList = new HashMap<String, PrePaidCardList.PrePaidCardListBlock.PrePaidCard>();
		PrePaidCardsStatusAllowList = new ArrayList<PrePaidCardList.PrePaidCardListBlock.PrePaidCard>();

		// Requires the card list, its block and the entry list to be non-null; any null level
		// throws NullPointerException here.
		for (PrePaidCardList.PrePaidCardListBlock.PrePaidCard prePaidCard : this
				.getPrePaidCardList().getPrePaidCardListBlock()
				.getPrePaidCardEntry())
		{
			// put replaces the value on a duplicate key: two cards both numbered "12" leave only
			// the second in the map, while both can still reach the allow list.
			PrePaidCardHashList.put(prePaidCard.getPrePaidCardNumber(),
					prePaidCard);

			// equals is called on the status code, so it must be non-null. Matching is on exact
			// strings, so a code of "4" is added while "1" or "04" is not.
			if (prePaidCard.getPrePaidCardStatusCode().equals("0") || prePaidCard.getPrePaidCardStatusCode().equals("4")) {
				PrePaidCardsStatusAllowList.add(prePaidCard);
			}
		}
	}

	public void setPrePaidCardList(
			PrePaidCardList prepaidCardList)
	{
		PrePaidCardList = prepaidCardList;
	}

	public static class PrePaidCardList
	{
		private PrePaidCardListBlock PrePaidCardListBlock;
		private String PrePaidCardMaxBalance;
		private String TotalPrePaidCardBalance;

		public PrePaidCardListBlock getPrePaidCardListBlock()
		{
			return PrePaidCardListBlock;
		}

		public String getPrePaidCardMaxBalance()
		{
			return PrePaidCardMaxBalance;
		}

		public void setPrePaidCardListBlock(
				PrePaidCardListBlock prePaidCardListBlock)
		{
			PrePaidCardListBlock = prePaidCardListBlock;
		}

		public void setPrePaidCardMaxBalance(String prePaidCardMaxBalance)
		{
			PrePaidCardMaxBalance = prePaidCardMaxBalance;
		}

		public static class PrePaidCardListBlock
		{
			private List<PrePaidCard> PrePaidCardEntry;

			public List<PrePaidCard> getPrePaidCardEntry()
			{
				return PrePaidCardEntry;
			}

			public void setPrePaidCardEntry(
					List<PrePaidCard> prePaidCardEntry)
			{
				PrePaidCardEntry = prePaidCardEntry;
			}

			public static class PrePaidCard
			{
				private String AllowedCard;
				private String PrePaidCardBalance;
				private String PrePaidCardExpirationDate;
				private String PrePaidCardNumber;
				private String PrePaidCardStatusCode;
				private String PrePaidCardStatusDescription;
				private String PrePaidOwnerName;

				public String getAllowedCard()
				{
					return AllowedCard;
				}

				public String getPrePaidCardBalance()
				{
					return PrePaidCardBalance;
				}

				public String getPrePaidCardExpirationDate()
				{
					return PrePaidCardExpirationDate;
				}

				public String getPrePaidCardNumber()
				{
					return PrePaidCardNumber;
				}

				public String getPrePaidCardStatusCode()
				{
					return PrePaidCardStatusCode;
				}

				public String getPrePaidCardStatusDescription()
				{
					return PrePaidCardStatusDescription;
				}

				public String getPrePaidOwnerName()
				{
					return PrePaidOwnerName;
				}

				public void setAllowedCard(String allowedCard)
				{
					AllowedCard = allowedCard;
				}

				public void setPrePaidCardBalance(String prePaidCardBalance)
				{
					PrePaidCardBalance = prePaidCardBalance;
				}

				public void setPrePaidCardExpirationDate(
						String prePaidCardExpirationDate)
				{
					PrePaidCardExpirationDate = prePaidCardExpirationDate;
				}

				public void setPrePaidCardNumber(String prePaidCardNumber)
				{
					PrePaidCardNumber = prePaidCardNumber;
				}

				public void setPrePaidCardStatusCode(
						String prePaidCardStatusCode)
				{
					PrePaidCardStatusCode = prePaidCardStatusCode;
				}

				public void setPrePaidCardStatusDescription(
						String prePaidCardStatusDescription)
				{
					PrePaidCardStatusDescription = prePaidCardStatusDescription;
				}

				public void setPrePaidOwnerName(String prePaidOwnerName)
				{
					PrePaidOwnerName = prePaidOwnerName;
				}
			}
		}
	}
}
