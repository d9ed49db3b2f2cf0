/*
 * Response holding two status strings, logout status and service status, with plain getters and
 * setters. No value is checked or converted here, so callers compare the raw text themselves.
 */
package com.evnovia.discount_business.data.session;

import com.evnovia.discount_business.data.BaseResponseData;

public class SessionStatusData extends BaseResponseData {

    private String LogoutStatus;

    private String ServiceStatus;

    public SessionStatusData() {
    }

    public String getLogoutStatus() {
        return LogoutStatus;
    }

    public String getServiceStatus() {
        return ServiceStatus;
    }

    public void setLogoutStatus(String logoutStatus) {
        LogoutStatus = logoutStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        ServiceStatus = serviceStatus;
    }
}
