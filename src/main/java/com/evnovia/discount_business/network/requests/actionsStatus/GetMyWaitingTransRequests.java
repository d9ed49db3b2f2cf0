/*
 * Fetches waiting transaction requests from signatureManagement/getMyWaitingTransRequests using
 * one path parameter. It does not override getMethod, so it uses the base class's HTTP method. The
 * reply is parsed as GetMyWaitingTransData, and each outcome goes to whichever of the listener and
 * the LiveData holder is non-null. Both public constructors chain to the private one, which nulls
 * both sinks and sets the endpoint name before the chosen sink is stored.
 */
package com.evnovia.discount_business.network.requests.actionsStatus;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.GetMyWaitingTransData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

/**
 * Like GetCompanyTransRequestsWF, results go to a listener or a MutableLiveData holder, set by one of two
 * public constructors.
 */
public class GetMyWaitingTransRequests<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<GetMyWaitingTransData> {

    public interface GetMyWaitingTransRequestsListener {

         void onGetMyWaitingTransRequestsFailed(BaseResponseData.DiscountResponseError error);

        /**
         * GetMyWaitingTransRequestsMultiCompanyRequest also uses this interface, so changing these
         * signatures affects both requests.
         */
        void onGetMyWaitingTransRequestsReceived(GetMyWaitingTransData data);
    }

    private static final String REQUEST_NAME = "signatureManagement/getMyWaitingTransRequests";
    private GetMyWaitingTransRequestsListener getMyWaitingTransRequestsListener;
    /**
     * postValue allows updates from a background thread. Posts made before the main thread runs
     * collapse to the last value.
     */
    private MutableLiveData<ResponseHolder<GetMyWaitingTransData>> data;

    private GetMyWaitingTransRequests() {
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


    public void setParams(String domainParam) {
        super.setParams();
        // Appended after the base setParams() call, and it is the only path parameter this class
        // adds.
        pathParams.add(domainParam);
    }

    public GetMyWaitingTransRequests(GetMyWaitingTransRequestsListener listener) {
        this();
        this.getMyWaitingTransRequestsListener = listener;
    }

    public GetMyWaitingTransRequests(MutableLiveData<ResponseHolder<GetMyWaitingTransData>> liveData) {
        this();
        this.data = liveData;
    }
}
