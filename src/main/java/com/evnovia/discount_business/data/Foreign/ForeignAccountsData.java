package com.evnovia.discount_business.data.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The user's foreign-currency accounts. The session cache holds it; no screen reads its fields yet.
 */
public class ForeignAccountsData extends BaseResponseData {
}
