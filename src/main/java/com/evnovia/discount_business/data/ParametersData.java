package com.evnovia.discount_business.data;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * Parameters of the session the server sends with the account data. The session cache holds it; no screen reads its fields yet.
 */
public class ParametersData extends BaseResponseData {
}
