/*
 * Fetches waiting transaction requests across companies by POSTing a MultiCompanyFilterParam body
 * to signatureManagement/getMyWaitingTransRequestsMultiCompany and parsing the reply as
 * GetMyWaitingTransData. It reuses the GetMyWaitingTransRequests listener interface, so callers
 * get the same two callbacks as the single-company request. Results go to the listener or to a
 * LiveData of ResponseHolder, depending on which public constructor was used. The private
 * constructor nulls both sinks and sets the endpoint first.
 */
package com.evnovia.discount_business.network.requests.actionsStatus;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.GetMyWaitingTransData;
import com.evnovia.discount_business.data.actionsStatus.MultiCompanyFilterParam;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

public class GetMyWaitingTransRequestsMultiCompanyRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<GetMyWaitingTransData> {

    private static final String REQUEST_NAME = "signatureManagement/getMyWaitingTransRequestsMultiCompany";
    private GetMyWaitingTransRequests.GetMyWaitingTransRequestsListener getMyWaitingTransRequestsListener;
    /**
     * postValue allows updates from a background thread. Posts made before the main thread runs
     * collapse to the last value.
     */
    private MutableLiveData<ResponseHolder<GetMyWaitingTransData>> data;

    private GetMyWaitingTransRequestsMultiCompanyRequest() {
        super("", GetMyWaitingTransData.class);
        getMyWaitingTransRequestsListener = null;
        data = null;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Only the base handling runs, so neither sink is notified from here.
        super.onRequestFailed();

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        if (getMyWaitingTransRequestsListener != null) {
            getMyWaitingTransRequestsListener.onGetMyWaitingTransRequestsFailed(error);
        }

        if (data != null) {
            data.postValue(new ResponseHolder<GetMyWaitingTransData>(error));
        }
    }

    @Override
    protected void onStatusSuccess() {
        if (getMyWaitingTransRequestsListener != null) {
            getMyWaitingTransRequestsListener.onGetMyWaitingTransRequestsReceived(responseHandler.getResponse());
        }

        if (data != null) {
            data.postValue(new ResponseHolder<GetMyWaitingTransData>(responseHandler.getResponse()));
        }
    }


    public void setParams(MultiCompanyFilterParam domainParam) {
        super.setParams();
        // Unlike GetMyWaitingTransRequests, which adds a path parameter, this request sends the
        // filter in the body.
        setBody(domainParam);
    }

    public GetMyWaitingTransRequestsMultiCompanyRequest(GetMyWaitingTransRequests.GetMyWaitingTransRequestsListener listener) {
        this();
        this.getMyWaitingTransRequestsListener = listener;
    }

    public GetMyWaitingTransRequestsMultiCompanyRequest(MutableLiveData<ResponseHolder<GetMyWaitingTransData>> liveData) {
        this();
        this.data = liveData;
    }
    @Override
    public String getMethod(){
        return "POST";
    }
}
