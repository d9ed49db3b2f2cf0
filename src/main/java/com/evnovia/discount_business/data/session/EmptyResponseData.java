package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * Class with no fields
 * 
 * 
 */
public class EmptyResponseData extends BaseResponseData {
}
