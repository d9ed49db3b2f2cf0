package com.evnovia.discount_business.data.authorizations;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The authorizations of one account. The session cache holds it; no screen reads its fields yet.
 */
public class AuthorizationData extends BaseResponseData {
}
