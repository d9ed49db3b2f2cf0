package com.evnovia.discount_business.data.depsoits;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The validation answer for a deposit placement. The session cache holds it; no screen reads its fields yet.
 */
public class DepositsValidationData extends BaseResponseData {
}
