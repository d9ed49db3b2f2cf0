package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The accounts that hold credit cards. The session cache holds it; no screen reads its fields yet.
 */
public class CreditCardAccountsData extends BaseResponseData {
}
