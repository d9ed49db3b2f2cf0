package com.evnovia.discount_business.data.Foreign;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The foreign transfers of the selected account. The session cache holds it; no screen reads its fields yet.
 */
public class ForeignTransfersData extends BaseResponseData {
}
