package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * Data kept per account during the session. The session cache holds it; no screen reads its fields yet.
 */
public class SessionAccountData extends BaseResponseData {
}
