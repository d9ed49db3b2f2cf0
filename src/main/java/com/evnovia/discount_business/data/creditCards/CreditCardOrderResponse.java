/*
 * Exposes the reference number and subscription date of an order result; both getters read the
 * nested CreditCardOrder, which must be non-null when they are called.
 */
package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

public class CreditCardOrderResponse extends BaseResponseData
{
	private CreditCardOrderData CreditCardOrder;

	public String getReferenceNumber()
	{
		return CreditCardOrder.ReferenceNumber;
	}

	public String getSubscriptionDate()
	{
		return CreditCardOrder.SubscriptionDate;
	}

	public static class CreditCardOrderData
	{
		private String ReferenceNumber;
		private String SubscriptionDate;
	}
}
