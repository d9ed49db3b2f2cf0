package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The details of one credit card. The session cache holds it; no screen reads its fields yet.
 */
public class CreditCardDetailsData extends BaseResponseData {
}
