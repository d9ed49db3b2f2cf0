package com.evnovia.discount_business.data.depsoits;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The information of one deposit. The session cache holds it; no screen reads its fields yet.
 */
public class DepositInfoData extends BaseResponseData {
}
