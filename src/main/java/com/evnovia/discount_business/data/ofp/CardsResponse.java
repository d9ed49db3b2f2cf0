/*
 * Declares no members, so it adds no fields and no post-load step to BaseResponseData.
 */
package com.evnovia.discount_business.data.ofp;

import com.evnovia.discount_business.data.BaseResponseData;

public class CardsResponse extends BaseResponseData {
}
