/*
 * Requests marketing preference details for a customer, named checks/marketingMessages/getDetails,
 * and sends every argument as a path segment instead of a body. setParams appends three segments
 * after the base parameters: the customer suffix, the address-info flag and a fixed value. The
 * response is cast to MarketingPreferencesData for the listener. Both a status error and a failed
 * request reach the same failure callback, and the failed request passes a null error.
 */
package com.evnovia.discount_business.network.requests.checkDeposit;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.MarketingPreferencesData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CheckDepositGetDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    //region------ CONSTRUCTOR ------
    public CheckDepositGetDetailsRequest(CheckDepositGetDetailsRequestListener CheckDepositsGetDetailsListener){
        super("", MarketingPreferencesData.class);
        this.checkDepositGetDetailsRequestListener = CheckDepositsGetDetailsListener;
        this.requestName = REQUEST_NAME;
    }
    //endregion

    //region------ RESPONSE FAILED ------
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        checkDepositGetDetailsRequestListener.onCheckDepositGetDetailsRequestFailed(error);
    }

    /**
     * This override does not call super, so it replaces the base failure handling. A listener must
     * accept a null error here, which separates this path from a status error.
     */
    @Override
    public void onRequestFailed() {
        checkDepositGetDetailsRequestListener.onCheckDepositGetDetailsRequestFailed(null);
    }

    //endregion

    //region------ RESPONSE SUCCESS ------
    @Override
    protected void onStatusSuccess() {
        checkDepositGetDetailsRequestListener.onCheckDepositGetDetailsRequestReceived((MarketingPreferencesData)this.responseHandler.getResponse());
    }
    //endregion

    //region------ SET PARAMETERS ------
    public void setParams(String customerNumberSuffix,  boolean fetchAddressInfoFlag) {
        super.setParams();
        // For example, setParams("123", true) appends "123", "True", "P" in that order, while
        // false makes the middle segment "False".
        pathParams.add(customerNumberSuffix);
        pathParams.add(fetchAddressInfoFlag ? FETCH_ADDRESS_INFO_FLAG_TRUE : FETCH_ADDRESS_INFO_FLAG_FALSE);
        pathParams.add(PRIVATE_BUSINESS_FLAG_VALUE);
    }
    //endregion

    //region------ LISTENER INTERFACE ------
    public interface CheckDepositGetDetailsRequestListener {
        public void onCheckDepositGetDetailsRequestReceived(MarketingPreferencesData response);
        public void onCheckDepositGetDetailsRequestFailed(BaseResponseData.DiscountResponseError error);
    }
    //endregion

    //region------ PRIVATE--PROPERTIES ------
    private static final String REQUEST_NAME = "checks/marketingMessages/getDetails";
    /**
     * The flag values are the capitalized strings True and False, not Java's lowercase boolean
     * text.
     */
    private static final String FETCH_ADDRESS_INFO_FLAG_TRUE = "True";
    private static final String FETCH_ADDRESS_INFO_FLAG_FALSE = "False";
    private static final String PRIVATE_BUSINESS_FLAG_VALUE = "P";
    private CheckDepositGetDetailsRequestListener checkDepositGetDetailsRequestListener;
    //endregion
}
