package com.evnovia.discount_business.data.loans;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The details of the account's loans. The session cache holds it; no screen reads its fields yet.
 */
public class LoansDetailsData extends BaseResponseData {
}
