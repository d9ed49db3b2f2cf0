/*
 * Sends a POST to the securities/cancelOrderTransmission endpoint with an OrderConfirmRequest
 * serialized as JSON and reports the result to an OrderTransmissionListener. Besides the usual
 * success and failure overrides, it supplies its own validity test: a response counts as valid
 * only when its orderTransmission says the next operation is "REMARKS". Callers construct it with
 * the listener, then call setParams before sending.
 */
package com.evnovia.discount_business.network.requests.securities.securitiesCancel;

import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import com.evnovia.discount_business.data.stockMarketActions.OrderConfirmRequest;
import com.evnovia.discount_business.data.stockMarketActions.OrderTransmissionResponse;

public class CancelOrderTransmissionRequest<ResponseClass extends BaseResponseData>
        extends DiscountGsonRequest<ResponseClass>
{
    private static final String REQUEST_NAME = "securities/cancelOrderTransmission";

    private OrderTransmissionListener orderTransmissionListener;

    public interface OrderTransmissionListener
    {
        void onOrderTransmissionRequestFailed(BaseResponseData.DiscountResponseError error);

        void onOrderTransmissionRequestReceived(OrderTransmissionResponse orderTransmissionResponse);
    }

    public CancelOrderTransmissionRequest(OrderTransmissionListener orderTransmissionListener)
    {
        super("", OrderTransmissionResponse.class);
        this.orderTransmissionListener = orderTransmissionListener;
        requestName = REQUEST_NAME;
    }


    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error)
    {
        orderTransmissionListener.onOrderTransmissionRequestFailed(error);
    }

    @Override
    protected void onStatusSuccess()
    {
        orderTransmissionListener.onOrderTransmissionRequestReceived(((OrderTransmissionResponse) responseHandler.getResponse()));
    }

    @Override
    protected boolean isValidResponse()
    {
        // Starts false, so a response with no orderTransmission is invalid. Example: nextOperation
        // "REMARKS" gives true, while "CONFIRM" or "remarks" gives false, since equals is
        // case-sensitive.
        boolean isValid = false;
        // The cast relies on the response class given to super being OrderTransmissionResponse.
        OrderTransmissionResponse orderTransmissionResponse = (OrderTransmissionResponse)getResponse();
        if (orderTransmissionResponse.getOrderTransmission()!= null){
            // A missing next operation counts as invalid.
            isValid = orderTransmissionResponse.getOrderTransmission().getNextOperation() != null
                    && orderTransmissionResponse.getOrderTransmission().getNextOperation().equals("REMARKS");
        }
        return isValid ;
    }

    /**
     * The body for this cancel step is an OrderConfirmRequest, not the OrderCancelRequest used by
     * the commission step.
     */
    public void setParams(OrderConfirmRequest orderTransmissionParams)
    {
        super.setParams();
        // As in the commission request, HTML escaping is disabled so special characters stay
        // literal in the body.
        String json = new GsonBuilder()
                .disableHtmlEscaping()
                .create()
                .toJson(orderTransmissionParams);

        DiscountHttpBodyJson bodyJson = (DiscountHttpBodyJson)getBodyHandler();
        bodyJson.addBodyParam("","");
        bodyJson.setBuffer(json.getBytes());
    }

    @Override
    public String getMethod()
    {
        return "POST";
    }
}
