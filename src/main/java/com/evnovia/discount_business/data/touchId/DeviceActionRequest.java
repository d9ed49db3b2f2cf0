/*
 * Request that carries an account number, a device ID and an action type, all set once by the
 * constructor, on top of the inherited AuthParams state.
 */
package com.evnovia.discount_business.data.touchId;

import com.evnovia.discount_business.data.AuthParams;

public class DeviceActionRequest extends AuthParams {

    String AccountNumber;
    String DeviceID;
    String ActionType;

    public DeviceActionRequest(String accountNumber, String deviceID, String actionType) {
        AccountNumber = accountNumber;
        DeviceID = deviceID;
        ActionType = actionType;
    }
}
