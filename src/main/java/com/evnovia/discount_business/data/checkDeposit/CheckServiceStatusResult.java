/*
 * Adds one private service status string to BaseResponseData, with no accessors.
 */
package com.evnovia.discount_business.data.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;

public class CheckServiceStatusResult extends BaseResponseData {

    private String ServiceStatus;
}
