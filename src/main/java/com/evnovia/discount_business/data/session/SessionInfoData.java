package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * Information on the current session. The session cache holds it; no screen reads its fields yet.
 */
public class SessionInfoData extends BaseResponseData {
}
