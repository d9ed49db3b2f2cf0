package com.evnovia.discount_business.data.authorizations;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * A summary of the user's authorizations over all accounts. The session cache holds it; no screen reads its fields yet.
 */
public class AuthorizationsSummaryData extends BaseResponseData {
}
