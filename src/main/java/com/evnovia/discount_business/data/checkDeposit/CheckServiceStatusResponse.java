/*
 * BaseResponseData subclass holding a single service status string without accessors.
 */
package com.evnovia.discount_business.data.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;

public class CheckServiceStatusResponse extends BaseResponseData {

    private String ServiceStatus;
}
