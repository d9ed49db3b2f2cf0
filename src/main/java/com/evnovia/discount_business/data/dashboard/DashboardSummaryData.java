package com.evnovia.discount_business.data.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The dashboard's summary block. The session cache holds it; no screen reads its fields yet.
 */
public class DashboardSummaryData extends BaseResponseData {
}
