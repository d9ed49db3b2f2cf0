/*
 * Carries the values for adding a new card to an account, all set once in the constructor;
 * ForNewCard is final and always "N".
 */
package com.evnovia.discount_business.data.creditCards;

public class NewCardRequest
{
	@SuppressWarnings("unused")
	private final String ForNewCard;
	@SuppressWarnings("unused")
	private String CardTypeCode;
	@SuppressWarnings("unused")
	private String CardNumber;
	@SuppressWarnings("unused")
	private String CardValidityDate;
	@SuppressWarnings("unused")
	private String CardName;
	@SuppressWarnings("unused")
	private String AccountNumber;

	public NewCardRequest(String accountNumber, String cardName,
			String cardNumber, String CardValidityDate, String cardType)
	{
		this.ForNewCard = "N";
		this.AccountNumber = accountNumber;
		this.CardName = cardName;
		this.CardNumber = cardNumber;
		this.CardTypeCode = cardType;
		// The parameter shares the field's name, so this. is needed; without it the parameter
		// would be assigned to itself and the field left null.
		this.CardValidityDate = CardValidityDate;
	}

}
