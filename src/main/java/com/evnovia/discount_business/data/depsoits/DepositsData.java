package com.evnovia.discount_business.data.depsoits;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The deposits of the selected account. The session cache holds it; no screen reads its fields yet.
 */
public class DepositsData extends BaseResponseData {
}
