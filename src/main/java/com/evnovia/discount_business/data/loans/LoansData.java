package com.evnovia.discount_business.data.loans;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The loans of the selected account. The session cache holds it; no screen reads its fields yet.
 */
public class LoansData extends BaseResponseData {
}
