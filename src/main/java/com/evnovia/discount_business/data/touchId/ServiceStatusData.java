/*
 * Response type that adds a single service-status string, exposed read-only through its getter, to
 * BaseResponseData.
 */
package com.evnovia.discount_business.data.touchId;

import com.evnovia.discount_business.data.BaseResponseData;

public class ServiceStatusData extends BaseResponseData {

    private String ServiceStatus;

    public String getServiceStatus() {
        return ServiceStatus;
    }
}
