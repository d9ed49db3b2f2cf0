/*
 * Fetches deposit product details into a LiveData holder. setParams builds a path from two caller
 * segments plus a fixed third one. It also adds a savingAccounts query flag and an optional
 * product code. The DepositProductsDetailsData reply or the server error is posted wrapped in a
 * ResponseHolder.
 */
package com.evnovia.discount_business.network.requests.deposits;

import androidx.lifecycle.MutableLiveData;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.depsoits.DepositProductsDetailsData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DepositProductsDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String OUTGOING_TRANSFER_DETAILS = "deposits/productsDetails";
    private static final String PRODUCT_CODE = "productCode";
    /**
     * Sent as the third path segment on every setParams call.
     */
    private static final String FLAGS_ONLY_MOBILE = "0";

    private MutableLiveData<ResponseHolder<DepositProductsDetailsData>> liveData;


    public DepositProductsDetailsRequest(MutableLiveData<ResponseHolder<DepositProductsDetailsData>> liveData) {
        super("", DepositProductsDetailsData.class);
        this.liveData = liveData;
        requestName = OUTGOING_TRANSFER_DETAILS;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // Posted with postValue, so this may run off the main thread; observers are notified on
        // the main thread.
        liveData.postValue(new ResponseHolder<DepositProductsDetailsData>(error));
    }

    @Override
    protected void onStatusSuccess() {
        DepositProductsDetailsData data = (DepositProductsDetailsData) responseHandler.getResponse();
        liveData.postValue(new ResponseHolder<DepositProductsDetailsData>(data));
    }

    /**
     * Example: ("a", "b", true, null) gives path segments a, b, 0 and the single query value
     * savingAccounts=true; a productCode such as "P1" also adds productCode=P1.
     */
    public void setParams(String firstSegment, String secondSegment, boolean savingAccounts, String productCode) {
        super.setParams();
        pathParams.add(firstSegment);
        pathParams.add(secondSegment);
        pathParams.add(FLAGS_ONLY_MOBILE);
        addQueryStringParam("savingAccounts", savingAccounts ? "true" : "false");
        // A null product code is left out of the query entirely rather than sent as an empty
        // value.
        if ( productCode != null ) {
            addQueryStringParam(PRODUCT_CODE, productCode);
        }
    }

}
