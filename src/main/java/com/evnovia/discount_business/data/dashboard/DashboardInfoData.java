package com.evnovia.discount_business.data.dashboard;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The dashboard's information block. The session cache holds it; no screen reads its fields yet.
 */
public class DashboardInfoData extends BaseResponseData {
}
