package com.evnovia.discount_business.data.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The list of the user's credit cards. The session cache holds it; no screen reads its fields yet.
 */
public class CreditCardsListData extends BaseResponseData {
}
