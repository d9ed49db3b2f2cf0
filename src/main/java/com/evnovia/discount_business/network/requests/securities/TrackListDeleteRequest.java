/*
 * Removes entries from the securities track list by POSTing a DeleteTrackListRequest serialized
 * with Gson, and reports back through a listener. The caller constructs the request, then calls
 * setParams so the JSON buffer is set before sending. A failed status passes the error to the
 * listener. A successful status casts the parsed response to DeleteTrackListResponse, the type
 * given to the base constructor, and passes it on.
 */
package com.evnovia.discount_business.network.requests.securities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.securities.DeleteTrackListRequest;
import com.evnovia.discount_business.data.securities.DeleteTrackListResponse;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class TrackListDeleteRequest<ResponseClass extends BaseResponseData>
        extends DiscountGsonRequest<ResponseClass> {

    /**
     * A null listener causes a NullPointerException when either status callback fires.
     */
    private TrackListDeleteListener trackListDeleteListener;
    private static final String REQUEST_NAME = "securities/securitiesTrackList/delete";

    public TrackListDeleteRequest(TrackListDeleteListener _trackListDeleteListener) {
        super("", DeleteTrackListResponse.class);
        trackListDeleteListener = _trackListDeleteListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError _error) {
        trackListDeleteListener.onTrackListDeleteRequestFailed(_error);
    }

    @Override
    protected void onStatusSuccess() {
        trackListDeleteListener.onTrackListDeleteRequestReceived((DeleteTrackListResponse) responseHandler.getResponse());
    }

    public void setParams(DeleteTrackListRequest parameters) {
        super.setParams();

        // HTML escaping is disabled, so characters such as <, > and & are not turned into unicode
        // escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String parameterizedJsonObject = gson.toJson(parameters);

        DiscountHttpBodyJson body = (DiscountHttpBodyJson) getBodyHandler();
        body.addBodyParam("", "");
        // The JSON string is encoded with the platform default charset, since getBytes gets no
        // argument.
        body.setBuffer(parameterizedJsonObject.getBytes());
    }

    /**
     * Always POST, carrying the delete parameters in the body.
     */
    @Override
    public String getMethod() {
        return "POST";
    }

    public interface TrackListDeleteListener {
        void onTrackListDeleteRequestFailed(BaseResponseData.DiscountResponseError _error);

        void onTrackListDeleteRequestReceived(DeleteTrackListResponse _deleteTrackListResponse);
    }
}
