/*
 * Builds a card order from user input plus a chosen entry of an AvailableCreditCardsResponse. The
 * constructor copies the card code, the chosen debit date and the bank address out of that
 * response, normalizes a few inputs and wraps the optional card numbers in a block. No field has a
 * getter or setter, so all values are fixed once the constructor returns.
 */
package com.evnovia.discount_business.data.creditCards;

import java.util.ArrayList;
import java.util.List;

public class CreditCardOrderRequest
{
	@SuppressWarnings("unused")
	private String AccountNumber;

	@SuppressWarnings("unused")
	private String CardCode;

	@SuppressWarnings("unused")
	private String City;

	@SuppressWarnings("unused")
	private String CustomerName;

	@SuppressWarnings("unused")
	private String DebitDate;

	@SuppressWarnings("unused")
	private String EmailAdrress;

	@SuppressWarnings("unused")
	private String FrequentFlyerNumber;

	@SuppressWarnings("unused")
	private String FullAddressFromBankSystem;

	@SuppressWarnings("unused")
	private String HouseNumber;

	@SuppressWarnings("unused")
	private String MobilePhoneNumber;

	@SuppressWarnings("unused")
	private String SendToDifferentAddressFlag;

	@SuppressWarnings("unused")
	private String Street;

	@SuppressWarnings("unused")
	private CardNumbersBlock CardsBlock;

	/**
	 * @param cardIndex
	 *            index in the available credit cards list
	 * @param dateIndex
	 *            debit date index
	 * @param cardNumberList
	 *            may be {@code null}
	 */
	public CreditCardOrderRequest(String accountNumber,
			AvailableCreditCardsResponse avaiableCCList, int cardIndex,
			String city, String customerMiddleName, int dateIndex,
			String email, String frequentFlyerNum, String houseNumber,
			String mobile, String street, List<String> cardNumberList)
	{

		this.AccountNumber = accountNumber;
		// cardIndex must be in range for the available cards list, or get throws
		// IndexOutOfBoundsException; the same index is used again below to pick the debit date.
		this.CardCode = avaiableCCList.getAvailableCreditCardsList()
				.get(cardIndex).getCardCode();
		this.City = city;
		// customerMiddleName must be non-null, since toUpperCase is called on it directly.
		this.CustomerName = customerMiddleName.toUpperCase();
		// dateIndex selects from the chosen card's own debit dates, so it must be in range for
		// that card's list.
		this.DebitDate = avaiableCCList.getAvailableCreditCardsList()
				.get(cardIndex).getCardDebitDatesList().get(dateIndex)
				.getDebitDate();
		this.EmailAdrress = email;
		this.FrequentFlyerNumber = frequentFlyerNum;
		this.FullAddressFromBankSystem = avaiableCCList.getFullAddress();
		this.HouseNumber = houseNumber;
		// A null or empty mobile becomes "0"; any other value, such as "123", is kept as given.
		this.MobilePhoneNumber = (mobile == null || mobile.isEmpty()) ? "0"
				: mobile;
		// Only null counts as no city: an empty string still gives "True".
		this.SendToDifferentAddressFlag = city == null ? "False" : "True";
		this.Street = street;
		this.CardsBlock = new CardNumbersBlock(cardNumberList);
	}

	public static class CardNumbersBlock
	{
		@SuppressWarnings("unused")
		private List<CardNumberEntry> CardsEntry;

		/**
		 * A null list gives an empty CardsEntry rather than a null one; each number becomes its
		 * own entry, in the given order.
		 */
		public CardNumbersBlock(List<String> cardNumberList)
		{
			CardsEntry = new ArrayList<CardNumberEntry>();
			if (cardNumberList != null)
				for (String num : cardNumberList)
					CardsEntry.add(new CardNumberEntry(num));

		}

		public static class CardNumberEntry
		{
			@SuppressWarnings("unused")
			private String CardNumber;

			public CardNumberEntry(String num)
			{
				this.CardNumber = num;
			}
		}
	}

}
