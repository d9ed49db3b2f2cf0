/*
 * Exposes a response whose data sits under one order-info object, and flattens that nesting into
 * getters on the outer class so callers can read flags, the address and the offered cards without
 * walking the blocks themselves. Each outer getter dereferences CreditCardOrderInfo, and the list
 * getter also dereferences the block beneath it, so both must be present before these getters are
 * called. Each card in turn reaches its debit dates, description entries and text entries through
 * its own blocks.
 */
package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class AvailableCreditCardsResponse extends BaseResponseData
{
	
	/**
	 * Card code values exposed as constants for comparison with AvailableCreditCard.getCardCode();
	 * nothing in this class uses them itself.
	 */
	public static final String CARD_CODE_VISA1 = "V1";
	public static final String CARD_CODE_DINERS1 = "D1";

	/**
	 * Nothing in this class assigns this field; it is only read, by every top-level getter.
	 */
	private CreditCardOrderInfo CreditCardOrderInfo;


	public String getAuthorizedToAtLeastOneOperation()
	{
		return CreditCardOrderInfo.AuthorizedToAtLeastOneOperation;
	}

	public String getAuthorizedToOrderCreditCardsFlag()
	{
		return CreditCardOrderInfo.AuthorizedToOrderCreditCardsFlag;
	}

	public List<AvailableCreditCard> getAvailableCreditCardsList()
	{
		// Reaches two private fields of nested classes directly, which Java allows inside one
		// top-level class; a null block makes this throw NullPointerException rather than return
		// null.
		return CreditCardOrderInfo.AvailableCreditCardsBlock.AvailableCreditCardsEntry;
	}

	public String getCustomerDigitalPackageSubscriptionFlag()
	{
		return CreditCardOrderInfo.CustomerDigitalPackageSubscriptionFlag;
	}

	public String getFullAddress()
	{
		return CreditCardOrderInfo.FullAddress;
	}

	public String getReturnAddressFlag()
	{
		return CreditCardOrderInfo.ReturnAddressFlag;
	}

	/**
	 * Non-static inner class, so instances belong to an enclosing response; it has no getters of
	 * its own because the outer getters read its fields.
	 */
	public class CreditCardOrderInfo
	{
		private String AuthorizedToAtLeastOneOperation;
		private String AuthorizedToOrderCreditCardsFlag;
		private String CustomerDigitalPackageSubscriptionFlag;
		private String FullAddress;
		private String ReturnAddressFlag;
		private AvailableCreditCardsBlock AvailableCreditCardsBlock;
	}

	public class AvailableCreditCardsBlock
	{
		private List<AvailableCreditCard> AvailableCreditCardsEntry;

		public List<AvailableCreditCard> getAvailableCreditCardsEntry()
		{
			return AvailableCreditCardsEntry;
		}
	}

	public class AvailableCreditCard
	{
		private String CardCode;
		private String CardFee;
		private String CardFramework;
		private String CardName;
		private String MarketingSiteLink;
		private String CardType;
		private CardDescriptionBlock CardDescriptionBlock;
		private CardSolbelioTextBlock SolbelioTextBlock;
		private CardDebitDatesBlock CardDebitDatesBlock;

		public String getCardCode()
		{
			return CardCode;
		}

		/**
		 * Like getSolbelioTextList, this dereferences its block, so a card without debit dates
		 * throws here; CreditCardOrderRequest indexes the result by a caller-given date index.
		 */
		public List<CardDebitDate> getCardDebitDatesList()
		{
			return CardDebitDatesBlock.CardDebitDatesEntry;
		}

		/**
		 * Entries are typed Object, so callers must cast or inspect each one.
		 */
		public List<Object> getCardDescriptionList()
		{
			return CardDescriptionBlock.CardDescriptionEntry;
		}

		public String getCardFee()
		{
			return CardFee;
		}

		public String getCardFramework()
		{
			return CardFramework;
		}

		public String getCardName()
		{
			return CardName;
		}

		public String getCardType()
		{
			return CardType;
		}

		/**
		 * Throws a NullPointerException if SolbelioTextBlock is missing.
		 */
		public List<Object> getSolbelioTextList()
		{
			return this.SolbelioTextBlock.SolbelioTextEntry;
		}

		public String getMarketingSiteLink()
		{
			return MarketingSiteLink;
		}
	}

	public class CardDebitDatesBlock
	{
		private List<CardDebitDate> CardDebitDatesEntry;
	}

	public class CardDebitDate
	{
		private String DebitDate;

		public String getDebitDate()
		{
			return DebitDate;
		}
	}

	public class CardDescriptionBlock
	{
		private List<Object> CardDescriptionEntry;
	}

	public class CardSolbelioTextBlock
	{
		private List<Object> SolbelioTextEntry;
	}

}
