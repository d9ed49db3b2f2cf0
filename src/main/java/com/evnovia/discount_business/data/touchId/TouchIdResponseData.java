/*
 * Declares no members of its own beyond those inherited from BaseResponseData.
 */
package com.evnovia.discount_business.data.touchId;

import com.evnovia.discount_business.data.BaseResponseData;

public class TouchIdResponseData extends BaseResponseData {
}
