/*
 * Extends BaseResponseData with one private service status string and no accessors.
 */
package com.evnovia.discount_business.data.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;

public class CheckServiceStatusData extends BaseResponseData {

    private String ServiceStatus;
}
