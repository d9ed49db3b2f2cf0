package com.evnovia.discount_business.data.loans;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The list of the account's loans. The session cache holds it; no screen reads its fields yet.
 */
public class LoansListData extends BaseResponseData {
}
