/*
 * Adds no members to BaseResponseData; an about response uses only inherited state.
 */
package com.evnovia.discount_business.data.about;

import com.evnovia.discount_business.data.BaseResponseData;

public class AboutData extends BaseResponseData {
}
