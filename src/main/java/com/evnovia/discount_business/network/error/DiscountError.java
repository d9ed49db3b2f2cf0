package com.evnovia.discount_business.network.error;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * The error body of a failed request (a non-2xx answer). It has the same shape as any response:
 * the error itself sits in one of BaseResponseData's error slots.
 */
public class DiscountError extends BaseResponseData {
}
