/*
 * Sends a POST to the securities/cancelOrderCommission endpoint and reports the outcome to one
 * CancelOrderCommissionListener. The caller constructs it with the listener, then calls setParams
 * with an OrderCancelRequest, which is serialized with Gson into the raw JSON body. A successful
 * status hands the listener the parsed OrderCommissionResponse; a failed status hands it the error
 * object unchanged.
 */
package com.evnovia.discount_business.network.requests.securities.securitiesCancel;

import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import com.evnovia.discount_business.data.stockMarketActions.OrderCancelRequest;
import com.evnovia.discount_business.data.stockMarketActions.OrderCommissionResponse;

public class CancelOrderCommissionRequest<ResponseClass extends BaseResponseData>
        extends DiscountGsonRequest<ResponseClass>
{
    private static final String REQUEST_NAME = "securities/cancelOrderCommission";

    /**
     * Must be non-null, because both status overrides call it without a check.
     */
    private CancelOrderCommissionListener cancelOrderCommissionListener;


    public interface CancelOrderCommissionListener
    {
        void onCancelOrderCommissionRequestFailed(BaseResponseData.DiscountResponseError error);

        void onCancelOrderCommissionRequestReceived(OrderCommissionResponse cancelOrderCommissionResponse);
    }

    public CancelOrderCommissionRequest(CancelOrderCommissionListener cancelOrderCommissionListener)
    {
        super("", OrderCommissionResponse.class);
        this.cancelOrderCommissionListener = cancelOrderCommissionListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
        cancelOrderCommissionListener.onCancelOrderCommissionRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess()
    {
        // Cast is to OrderCommissionResponse, the class given to super, not to
        // ResponseClass.
        cancelOrderCommissionListener.onCancelOrderCommissionRequestReceived(((OrderCommissionResponse)responseHandler.getResponse()));
    }

    public void setParams(OrderCancelRequest cancelOrderCommissionParams)
    {
        super.setParams();

        String json = new GsonBuilder()
                .disableHtmlEscaping()
                .create()
                .toJson(cancelOrderCommissionParams);

        // The cast assumes the body handler for this request is a DiscountHttpBodyJson; a
        // different handler type would throw ClassCastException here.
        DiscountHttpBodyJson bodyJson = (DiscountHttpBodyJson)getBodyHandler();
        bodyJson.addBodyParam("","");
        // The serialized JSON is set as the body buffer, so the order's fields travel as the raw
        // request body.
        bodyJson.setBuffer(json.getBytes());
    }

    @Override
    public String getMethod()
    {
        return "POST";
    }
}
