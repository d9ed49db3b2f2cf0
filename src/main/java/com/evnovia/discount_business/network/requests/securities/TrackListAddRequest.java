/*
 * Adds a security to the track list by POSTing a SecurityDetails object serialized as JSON, and
 * notifies a listener of the result. After constructing the request with a listener, the caller
 * must call setParams to fill the body buffer. A status failure forwards the error. Success casts
 * the parsed response to AddToSecuritiesTrackResponse, the class given to the base constructor.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.AddToSecuritiesTrackResponse;
import com.evnovia.discount_business.data.securities.SecurityDetails;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class TrackListAddRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    /**
     * Used unchecked by both status callbacks, so it must not be null.
     */
    private TrackListAddListener trackListAddListener;
    private static final String REQUEST_NAME = "securities/securitiesTrackList/add";

    public TrackListAddRequest(TrackListAddListener _trackListAddListener) {
        super("", AddToSecuritiesTrackResponse.class);
        trackListAddListener = _trackListAddListener;
        requestName = REQUEST_NAME;
    }
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError _error) {
        trackListAddListener.onTrackListAddRequestFailed(_error);
    }

    @Override
    protected void onStatusSuccess() {
        trackListAddListener.onTrackListAddRequestReceived((AddToSecuritiesTrackResponse) responseHandler.getResponse());
    }

    public void setParams(SecurityDetails parameters)
    {
        super.setParams();

        // Disabling HTML escaping keeps characters such as <, > and & literal in the JSON text.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String parameterizedJsonObject = gson.toJson(parameters);

        DiscountHttpBodyJson body = (DiscountHttpBodyJson) getBodyHandler();
        body.addBodyParam("", "");
        // The serialized JSON becomes the raw body; getBytes without a charset uses the platform
        // default encoding.
        body.setBuffer(parameterizedJsonObject.getBytes());
    }

    /**
     * POST is required because the security details travel in the body.
     */
    @Override
    public String getMethod() {
        return "POST";
    }

    public interface TrackListAddListener {
        void onTrackListAddRequestFailed(BaseResponseData.DiscountResponseError _error);

        void onTrackListAddRequestReceived(AddToSecuritiesTrackResponse _addToSecuritiesTrackResponse);
    }

}
