/*
 * Posts marketing preference changes named checks/marketingMessages/updateDetails and tells the
 * listener only whether the call worked. setParams does not use setBody. It serializes the
 * MarketingPreferencesUpdate itself with Gson and loads the bytes into the JSON body handler. The
 * response is parsed only as BaseResponseData, and the success callback carries no data. A failed
 * request and a status error both reach the failure callback, and the failed request passes a null
 * error.
 */
package com.evnovia.discount_business.network.requests.checkDeposit;

import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkDeposit.MarketingPreferencesUpdate;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CheckDepositUpdateDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    //region------ CONSTRUCTOR ------
    public CheckDepositUpdateDetailsRequest(CheckDepositUpdateDetailsRequestListener checkDepositUpdateDetailsRequestListener){
        // Plain BaseResponseData is enough here, because onStatusSuccess forwards nothing from the
        // response.
        super("", BaseResponseData.class);
        this.checkDepositUpdateDetailsRequestListener = checkDepositUpdateDetailsRequestListener;
        this.requestName = REQUEST_NAME;
    }
    //endregion

    //region------ RESPONSE FAILED ------
    @Override
    public void onRequestFailed() {
        // This override replaces the base failure handling without calling super. The null error
        // separates this path from onStatusFailed, which passes a real error object.
        checkDepositUpdateDetailsRequestListener.onCheckDepositUpdateDetailsRequestFailed(null);
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        checkDepositUpdateDetailsRequestListener.onCheckDepositUpdateDetailsRequestFailed(error);
    }
    //endregion

    //region------ RESPONSE SUCCESS ------
    @Override
    protected void onStatusSuccess() {
        checkDepositUpdateDetailsRequestListener.onCheckDepositUpdateDetailsRequestReceived();
    }
    //endregion

    //region------ SET PARAMETERS ------
    public void setParams(MarketingPreferencesUpdate marketingPreferencesUpdate) {
        super.setParams();
        // The serialized object is written directly as the raw request body.
        String serializedMarketingPreferencesUpdate = new GsonBuilder().disableHtmlEscaping().create().toJson(marketingPreferencesUpdate);
        // The cast requires the body handler to be a DiscountHttpBodyJson; any other type throws
        // ClassCastException here.
        DiscountHttpBodyJson discountHttpBodyJson =  (DiscountHttpBodyJson)getBodyHandler();
        discountHttpBodyJson.addBodyParam("", "");
        // getBytes() with no argument encodes using the platform default charset.
        discountHttpBodyJson.setBuffer(serializedMarketingPreferencesUpdate.getBytes());
    }
    //endregion

    //region------ REQUEST METHOD ------
    @Override
    public String getMethod() {
        return "POST";
    }
    //endregion

    //region------ LISTENER INTERFACE ------
    public interface CheckDepositUpdateDetailsRequestListener {
        public void onCheckDepositUpdateDetailsRequestReceived();
        public void onCheckDepositUpdateDetailsRequestFailed(BaseResponseData.DiscountResponseError error);
    }
    //endregion

    //region------ PRIVATE--PROPERTIES ------
    private static final String REQUEST_NAME = "checks/marketingMessages/updateDetails";
    private CheckDepositUpdateDetailsRequestListener checkDepositUpdateDetailsRequestListener;
    //endregion
}
