/*
 * Fetches subscriber data and publishes the outcome into a LiveData instead of calling a listener.
 * Each result is a ResponseHolder that wraps either the parsed SubscriberResponse or the error.
 * Because postValue is used, results can be set from a background thread. Observers see only the
 * latest value if several are posted before the main thread runs.
 */
package com.evnovia.discount_business.network.requests.session;

import androidx.lifecycle.MutableLiveData;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.SubscriberResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class GetSubscriberDataRequest extends DiscountGsonRequest<SubscriberResponse>
{
    private static final String REQUEST_NAME = "getSubscriberData";

    /**
     * Supplied by the caller, who observes it; this request only writes to it.
     */
    private MutableLiveData<ResponseHolder<SubscriberResponse>> liveData;

    public GetSubscriberDataRequest(MutableLiveData<ResponseHolder<SubscriberResponse>> liveData)
    {
        super("", SubscriberResponse.class);
        this.liveData = liveData;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed()
    {
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
        liveData.postValue(new ResponseHolder<>(error));
    }

    @Override
    protected void onStatusSuccess()
    {
        SubscriberResponse response = responseHandler.getResponse();
        liveData.postValue(new ResponseHolder<>(response));
    }

    @Override
    public void setParams()
    {
        super.setParams();

        // The query flags are fixed: the default account and the entry date are requested, while
        // account nicknames and menu items are not.
        addQueryStringParam("fetchDefaultAccount", "true");
        addQueryStringParam("fetchAccountNickName", "false");
        addQueryStringParam("fetchMenuItems", "false");
        addQueryStringParam("entryDate", "true");
    }
}
