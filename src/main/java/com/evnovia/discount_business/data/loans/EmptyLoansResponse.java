package com.evnovia.discount_business.data.loans;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * An empty loans response.
 */
public class EmptyLoansResponse extends BaseResponseData
{
}
