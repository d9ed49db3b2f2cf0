/*
 * Wraps an account's card list: getCardList walks CardList, then its CardsBlock, then the entry
 * list, so both outer objects must be non-null when it is called. Each CardDetails exposes raw
 * fields plus two name accessors that treat an absent name differently. The nested classes are
 * non-static, so their instances belong to an enclosing response.
 */
package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class CardListResponse extends BaseResponseData
{

	private AccountCardsInfo CardList;

	/**
	 * Returns the stored list itself, not a copy, so edits made by callers change what later calls
	 * see.
	 */
	public List<AccountCardsInfo.CardsBlock.CardDetails> getCardList()
	{
		return CardList.getCardsBlock().getCardEntry();
	}

	@Override
	public void onDataLoaded()
	{
		super.onDataLoaded();
	}

	public class AccountCardsInfo
	{
		private String AccountCreditFramework;
		private CardsBlock CardsBlock;
		private String ToGoCardExist;

		public String getAccountCreditFramework()
		{
			return AccountCreditFramework;
		}

		public CardsBlock getCardsBlock()
		{
			return CardsBlock;
		}

		public String getToGoCardExist()
		{
			return ToGoCardExist;
		}

		public class CardsBlock
		{
			private List<CardDetails> CardEntry;

			public List<CardDetails> getCardEntry()
			{
				return CardEntry;
			}

			public class CardDetails
			{
				private String CardFamilyCode;
				private String CardFamilyDescription;
				private String CardFramework;
				private String CardName;
				private String CardNumber;
				private String CardTypeCode;
				private String CardTypeDescription;
				private String CardValidityDate;
				private String IssuerCode;
				private String IssuingCompanyHomePage;
				private String IssuingCompanyName;

				public String getCardFamilyCode()
				{
					return CardFamilyCode;
				}

				public String getCardFamilyDescription()
				{
					return CardFamilyDescription;
				}

				public String getCardFramework()
				{
					return CardFramework;
				}

				/**
				 * Falls back to the family description followed directly by the card number, with
				 * no separator: description "Gold" and number "1234" give "Gold1234". An empty
				 * name takes this fallback too.
				 */
				public String getCardName()
				{
					if (CardName == null || CardName.isEmpty())
					{
						return getCardFamilyDescription() + getCardNumber();
					}
					return CardName;
				}

				/**
				 * Unlike getCardName, this never falls back: null gives "" and an empty name stays
				 * empty, so callers can tell whether a name was set.
				 */
				public String getCardNameOrEmptyString()
				{
					return CardName == null ? "" : CardName;
				}

				public String getCardNumber()
				{
					return CardNumber;
				}

				public String getCardTypeCode()
				{
					return CardTypeCode;
				}

				public String getCardTypeDescription()
				{
					return CardTypeDescription;
				}

				public String getCardValidityDate()
				{
					return CardValidityDate;
				}

				public String getIssuerCode()
				{
					return IssuerCode;
				}

				public String getIssuingCompanyHomePage()
				{
					return IssuingCompanyHomePage;
				}

				public String getIssuingCompanyName()
				{
					return IssuingCompanyName;
				}
			}
		}
	}
}
