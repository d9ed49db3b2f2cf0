package com.evnovia.discount_business.data.checkBookOrder;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * A checkbook order in progress. The session cache holds it; no screen reads its fields yet.
 */
public class CheckBookOrderData extends BaseResponseData {
}
