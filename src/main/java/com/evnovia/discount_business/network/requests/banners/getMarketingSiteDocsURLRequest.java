/*
 * Fetches a marketing site document URL with a GET that carries a fixed LinkTabCode query value.
 * The outcome is published to a MutableLiveData as a ResponseHolder that holds either the parsed
 * MarketingSiteResponse or the status error, so observers see one type for both results.
 */
package com.evnovia.discount_business.network.requests.banners;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.MarketingSiteResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

/**
 * Request used for fetching a marketing site document URL.
 */
public class getMarketingSiteDocsURLRequest extends DiscountGsonRequest<BaseResponseData> {

    private static final String REQUEST_NAME = "generalData/getMarketingSiteDocsURL";
    private static final String LINK_TAB_CODE = "LinkTabCode";
    private MutableLiveData<ResponseHolder<MarketingSiteResponse>> liveData;


    public getMarketingSiteDocsURLRequest(MutableLiveData<ResponseHolder<MarketingSiteResponse>> liveData) {
        // MarketingSiteResponse is the type given to the base for parsing, which is what makes the
        // cast in onStatusSuccess hold.
        super("", MarketingSiteResponse.class);
        this.liveData = liveData;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        ResponseHolder<MarketingSiteResponse> result = new ResponseHolder<>(discountResponseError);
        liveData.postValue(result);
    }

    @Override
    protected void onStatusSuccess() {
        MarketingSiteResponse result = (MarketingSiteResponse) responseHandler.getResponse();
        ResponseHolder<MarketingSiteResponse> responseHolder = new ResponseHolder<>(result);
        liveData.postValue(responseHolder);
    }

    @Override
    public void setParams() {
        // Each call adds LinkTabCode=450 after the base setup; the value is fixed and is not taken
        // from the caller.
        super.setParams();
        addQueryStringParam(LINK_TAB_CODE, "450");
    }

    @Override
    public String getMethod() {
        return "GET";
    }

}
