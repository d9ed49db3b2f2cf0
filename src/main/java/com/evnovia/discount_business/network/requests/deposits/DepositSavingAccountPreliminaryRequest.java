/*
 * Fetches preliminary saving-account amounts and posts a DepositAmountsResponse or the server
 * error to a LiveData holder. There are two constructors; the one that takes the holder sets the
 * endpoint name and the holder that both callbacks write to. The two setParams overloads build the
 * same two-segment path.
 */
package com.evnovia.discount_business.network.requests.deposits;

import androidx.lifecycle.MutableLiveData;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositAmountsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DepositSavingAccountPreliminaryRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private MutableLiveData<ResponseHolder<DepositAmountsResponse>> liveData;

    private static String REQUEST_NAME = "savingAccount/savingAccountPreliminaryData";


    public DepositSavingAccountPreliminaryRequest(String method, Class responseClass) {
        // Passes the method and the response class straight to the base constructor.
        super(method, responseClass);
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // Failure and success are wrapped in the same ResponseHolder type, so one observer of
        // liveData handles both.
        liveData.postValue(new ResponseHolder<DepositAmountsResponse>(error));
    }

    @Override
    protected void onStatusSuccess() {
        DepositAmountsResponse data = (DepositAmountsResponse) responseHandler.getResponse();
        liveData.postValue(new ResponseHolder<DepositAmountsResponse>(data));
    }

    /**
     * Appends firstSegment then secondSegment after the base setParams; ("x", "y") yields the path
     * segments x then y.
     */
    public void setParams(String firstSegment, String secondSegment) {
        super.setParams();
        pathParams.add(firstSegment);
        pathParams.add(secondSegment);
    }

    /**
     * Uses DepositAmountsResponse as the response class, matching the cast in onStatusSuccess.
     */
    public DepositSavingAccountPreliminaryRequest(MutableLiveData<ResponseHolder<DepositAmountsResponse>> liveData) {
        super("", DepositAmountsResponse.class);
        this.liveData = liveData;
        requestName = REQUEST_NAME;
    }

    // Only the first two values are sent, as path segments.
    public void setParams(String firstSegment, String secondSegment, String thirdValue, String fourthValue,
            String fifthValue, String sixthValue, String seventhValue, String eighthValue, String[] extraValues) {
        // For the same first two values the result matches the two-argument overload above.
        super.setParams();
        pathParams.add(firstSegment);
        pathParams.add(secondSegment);
    }
}
