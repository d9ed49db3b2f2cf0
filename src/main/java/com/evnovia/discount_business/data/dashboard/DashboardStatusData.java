package com.evnovia.discount_business.data.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The dashboard's loading status. The session cache holds it; no screen reads its fields yet.
 */
public class DashboardStatusData extends BaseResponseData {
}
