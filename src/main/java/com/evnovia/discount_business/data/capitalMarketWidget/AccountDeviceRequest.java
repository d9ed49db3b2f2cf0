/*
 * Plain request holder for an account number, device flag, device ID and service code; each field
 * is set only through its setter, and no method here reads them back.
 */
package com.evnovia.discount_business.data.capitalMarketWidget;

/**
 * request carrying account and device details
 */
public class AccountDeviceRequest {

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setDeviceFlag(String deviceFlag) {
        DeviceFlag = deviceFlag;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setServiceCode(String serviceCode) {
        ServiceCode = serviceCode;
    }

    private String AccountNumber;

    private String DeviceFlag;
    private String DeviceID;
    private String ServiceCode;
}
