package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The user of the current session. The session cache holds it; no screen reads its fields yet.
 */
public class SessionUserData extends BaseResponseData {
}
