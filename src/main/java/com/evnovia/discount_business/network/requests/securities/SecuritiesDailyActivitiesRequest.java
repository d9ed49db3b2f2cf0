/*
 * Requests daily securities activities by POSTing a SecuritiesRequest serialized as JSON to
 * securities/securitiesDailyActivities. setParams converts the request object with Gson and writes
 * the bytes into the base class's JSON body handler. When the call ends, the base request runs
 * onStatusSuccess, which passes the SecuritiesDailyActivitiesResponse to the listener, or
 * onStatusFailed, which passes the error.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.SecuritiesDailyActivitiesResponse;
import com.evnovia.discount_business.data.securities.SecuritiesRequest;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SecuritiesDailyActivitiesRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "securities/securitiesDailyActivities";
    private SecuritiesDailyActivitiesListener securitiesDailyActivitiesListener;

    public interface SecuritiesDailyActivitiesListener {
        void onSecuritiesDailyActivitiesRequestFailed(BaseResponseData.DiscountResponseError error);
        void onSecuritiesDailyActivitiesRequestReceived(SecuritiesDailyActivitiesResponse response);
    }

    public SecuritiesDailyActivitiesRequest(SecuritiesDailyActivitiesRequest.SecuritiesDailyActivitiesListener securitiesDailyActivitiesListener) {
        super("", SecuritiesDailyActivitiesResponse.class);
        this.securitiesDailyActivitiesListener = securitiesDailyActivitiesListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusSuccess() {
        // The cast matches the SecuritiesDailyActivitiesResponse class given to super; any other
        // runtime type throws ClassCastException.
        securitiesDailyActivitiesListener.onSecuritiesDailyActivitiesRequestReceived((SecuritiesDailyActivitiesResponse) responseHandler.getResponse());
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        securitiesDailyActivitiesListener.onSecuritiesDailyActivitiesRequestFailed(error);
    }

    public void setParams(SecuritiesRequest params) {
        super.setParams();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String accountsRequestString = gson.toJson(params);
        // Requires the base body handler to be a DiscountHttpBodyJson; any other handler type
        // throws ClassCastException before the body is written.
        DiscountHttpBodyJson httpBodyJson = (DiscountHttpBodyJson) getBodyHandler();
        httpBodyJson.addBodyParam("", "");
        // getBytes() without a charset argument uses the platform default charset.
        httpBodyJson.setBuffer(accountsRequestString.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
