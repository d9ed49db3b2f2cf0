/*
 * Holds the four values that identify one card: account number, card number, type code and
 * validity date. They are set together through the constructor and can be changed one by one
 * through setters.
 */
package com.evnovia.discount_business.data.creditCards;

/**
 * Class containing the required data to identify a credit card.
 */
public class CardIdentityData
{
	private String CardNumber;
	private String AccountNumber;
	private String CardTypeCode;
	private String CardValidityDate;

	/**
	 * Argument order is account, card number, type code, date, which differs from the field order
	 * above; swapping the first two strings still compiles, since all four are String.
	 */
	public CardIdentityData(String accountNumber, String cardNumber,
			String cardTypeCode, String validityDate)
	{
		this.AccountNumber = accountNumber;
		this.CardNumber = cardNumber;
		this.CardTypeCode = cardTypeCode;
		this.CardValidityDate = validityDate;
	}

	public String getAccountNumber()
	{
		return AccountNumber;
	}

	public String getCardNumber()
	{
		return CardNumber;
	}

	public String getCardTypeCode()
	{
		return CardTypeCode;
	}

	public String getCardValidityDate()
	{
		return CardValidityDate;
	}

	public void setAccountNumber(String accountNumber)
	{
		AccountNumber = accountNumber;
	}

	public void setCardNumber(String cardNumber)
	{
		CardNumber = cardNumber;
	}

	public void setCardTypeCode(String cardTypeCode)
	{
		CardTypeCode = cardTypeCode;
	}

	public void setCardValidityDate(String validityDate)
	{
		CardValidityDate = validityDate;
	}

}
