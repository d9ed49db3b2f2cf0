/*
 * Sends a SystemIdentifier as a JSON POST body to "/capitalMarketWidget/addToCellularToken" and
 * passes the parsed AddToCellularResponse to a listener. The caller creates the request with a
 * listener and then calls setParams, which adds the common headers, the path segment and the body.
 * The base class then routes the outcome into onStatusSuccess or onStatusFailed, and each forwards
 * to the listener.
 */
package com.evnovia.discount_business.network.requests;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.servicesRegistration.AddToCellularResponse;
import com.evnovia.discount_business.data.servicesRegistration.SystemIdentifier;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;

public class AddToCellularTokenRequest<ResponseClass extends BaseResponseData>
        extends DiscountGsonRequest<ResponseClass> {

    private static final String REQUEST_NAME = "capitalMarketWidget";
    Context context;
    private AddToCellularTokenRequestListener addToCellularTokenRequestListener;


    public AddToCellularTokenRequest(AddToCellularTokenRequestListener
                                            addToCellularTokenRequestSinglePayListener) {
        // The URL is empty here because getComplexUrl builds the path later from requestName and
        // pathParams. The response is always parsed as AddToCellularResponse, whatever the type
        // parameter is.
        super("", AddToCellularResponse.class);
        this.addToCellularTokenRequestListener = addToCellularTokenRequestSinglePayListener;
        // This name becomes the first path segment, so it must be set before getComplexUrl runs.
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        addToCellularTokenRequestListener.onAddToCellularTokenFailed(error);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast holds because the constructor fixed the response class to
        // AddToCellularResponse.
        addToCellularTokenRequestListener.onAddToCellularTokenReceived((AddToCellularResponse)
                responseHandler.getResponse());
    }

    private static final String PATH_PARAMS_ADD_TO_CELLULAR_TOKEN = "addToCellularToken";

    public void setParams(SystemIdentifier systemIdentifier) {

        // Must come first: the base setParams adds the shared headers and sets the flag that
        // getComplexUrl checks, and getComplexUrl throws without it.
        super.setParams();

        pathParams.add(PATH_PARAMS_ADD_TO_CELLULAR_TOKEN);

        // With HTML escaping disabled, characters such as < and & are written literally in the
        // JSON instead of as unicode escapes.
        String strJson = new GsonBuilder().disableHtmlEscaping().create().toJson(systemIdentifier);

        DiscountHttpBodyJson discountHttpBodyJson = (DiscountHttpBodyJson) getBodyHandler();
        discountHttpBodyJson.addBodyParam("", "");
        // The raw serialized JSON becomes the request body, encoded with the platform default
        // charset.
        discountHttpBodyJson.setBuffer(strJson.getBytes());
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface AddToCellularTokenRequestListener {
        void onAddToCellularTokenReceived(AddToCellularResponse addToCellularResponse);

        void onAddToCellularTokenFailed(BaseResponseData.DiscountResponseError error);
    }
}
