/*
 * Posts one-time-password parameters to a fixed gateway path and publishes the outcome into a
 * LiveData holder instead of a listener. setUrl ignores its argument and rebuilds the address from
 * the network manager's base server URL, the gateway path and getComplexUrl. setParams puts the
 * OtpRequestParams into the body.
 */
package com.evnovia.discount_business.network.requests.discode;

import androidx.lifecycle.MutableLiveData;

import app.livedata.ResponseHolder;
import app.login.LoginResponse;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.OtpRequestParams;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class StepUpRequest extends DiscountGsonRequest<LoginResponse> {
    private static final String REQUEST_NAME = "stepupTo5";
    private static final String REQUEST_URL = "/Lobby/gatewayAPI";

    /**
     * Both outcomes go into this one LiveData, wrapped in a ResponseHolder that carries either the
     * error or the response.
     */
    private final MutableLiveData<ResponseHolder<LoginResponse>> stepUpData;

    public StepUpRequest(MutableLiveData<ResponseHolder<LoginResponse>> liveData) {
        super("", LoginResponse.class);
        this.stepUpData = liveData;
        this.requestName = REQUEST_NAME;
    }

    /**
     * General request failed
     *
     * @param responseError the service came back with an error
     */
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        // postValue can run off the main thread; observers receive the value on the main thread.
        stepUpData.postValue(new ResponseHolder<>(responseError));
    }

    /**
     * Service came back with success
     */
    @Override
    protected void onStatusSuccess() {
        stepUpData.postValue(new ResponseHolder<>(responseHandler.getResponse()));
    }


    public void setParams(OtpRequestParams requestParams) {
        super.setParams();

        setBody(requestParams);
    }

    @Override
    public void setUrl(String url) {
        try {
            // With base B and complex part C, the address is B + "/Lobby/gatewayAPI" + C; the url
            // argument is not used.
            String fullUrl = DiscountApplication.networkManager.getBaseServerUrl() + REQUEST_URL + "" + getComplexUrl();
            super.setUrl(fullUrl);
        } catch (Exception e) {
            // the url is left unset when it cannot be built
        }
    }

    //**************************************************/
    //                  Method
    //*************************************************/

    @Override
    public String getMethod() {
        return "POST";
    }
}
