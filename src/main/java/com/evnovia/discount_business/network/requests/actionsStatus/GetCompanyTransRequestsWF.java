/*
 * Loads a company's workflow transaction requests by POSTing a TransStatusRequest to
 * signatureManagement/getCompanyTransRequestsWF and parsing the reply as GetCompanyTransDataWF.
 * Each status outcome goes to whichever sink is non-null. The listener receives the raw data or
 * error, and the LiveData receives it wrapped in a ResponseHolder. Both public constructors chain
 * to the private one, so both sinks start null and the endpoint name is set before one sink is
 * assigned.
 */
package com.evnovia.discount_business.network.requests.actionsStatus;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.GetCompanyTransDataWF;
import com.evnovia.discount_business.data.actionsStatus.TransStatusRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import app.livedata.ResponseHolder;

/**
 * Delivers results either to a listener or to a MutableLiveData holder, whichever the chosen public
 * constructor supplies; the other stays null.
 */
public class GetCompanyTransRequestsWF<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<GetCompanyTransDataWF> {

    public interface GetCompanyTransRequestsWFListener {

         void onGetCompanyTransRequestsWFFailed(BaseResponseData.DiscountResponseError error);

        void onGetCompanyTransRequestsWFReceived(GetCompanyTransDataWF data);
    }

    private static final String REQUEST_NAME = "signatureManagement/getCompanyTransRequestsWF";
    private GetCompanyTransRequestsWFListener getCompanyTransRequestsWFListener;
    /**
     * Updated with postValue, so it can be fed from a background thread. If several values are
     * posted before the main thread runs, observers see only the last one.
     */
    private MutableLiveData<ResponseHolder<GetCompanyTransDataWF>> data;

    private GetCompanyTransRequestsWF() {
        super("", GetCompanyTransDataWF.class);
        getCompanyTransRequestsWFListener= null;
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
        if (getCompanyTransRequestsWFListener != null) {
            getCompanyTransRequestsWFListener.onGetCompanyTransRequestsWFFailed(error);
        }

        if (data != null) {
            data.postValue(new ResponseHolder<GetCompanyTransDataWF>(error));
        }

    }

    @Override
    protected void onStatusSuccess() {
        if (getCompanyTransRequestsWFListener != null) {
            getCompanyTransRequestsWFListener.onGetCompanyTransRequestsWFReceived(responseHandler.getResponse());
        }

        if (data != null) {
            data.postValue(new ResponseHolder<GetCompanyTransDataWF>(responseHandler.getResponse()));
        }

    }


    public void setParams(TransStatusRequest data) {
        super.setParams();
        // Here data is the parameter, which shadows the LiveData field, so the TransStatusRequest
        // becomes the body and the LiveData is untouched.
        setBody(data);
    }

    public GetCompanyTransRequestsWF(GetCompanyTransRequestsWFListener listener) {
        // The call to this() must come first so the endpoint name is set and the other sink stays
        // null.
        this();
        this.getCompanyTransRequestsWFListener = listener;
    }

    public GetCompanyTransRequestsWF(MutableLiveData<ResponseHolder<GetCompanyTransDataWF>> liveData) {
        this();
        this.data = liveData;
    }
    @Override
    public String getMethod(){
        return "POST";
    }
}
