/*
 * Sends a subscription request as a JSON POST body and reports the parsed
 * DigitalPackageSubscriptionResponse or the service error to a listener. setParams serializes the
 * SubscriptionRequest with Gson and writes the bytes into the request's JSON body handler, so it
 * must be called before the request is sent. getMethod makes the call a POST.
 */
package com.evnovia.discount_business.network.requests.digital;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.digital.DigitalPackageSubscriptionResponse;
import com.evnovia.discount_business.data.digital.SubscriptionRequest;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DigitalPackageSubscriptionRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>{

    private final static String REQUEST_NAME = "digitalPackage/subscription";

    private DigitalPackageSubscriptionRequestListener digitalPackageSubscriptionRequestListener;

    /**
     * Both callbacks call this listener without a null check, so it must be set.
     */
    public DigitalPackageSubscriptionRequest(DigitalPackageSubscriptionRequestListener listener) {
        super("", DigitalPackageSubscriptionResponse.class);
        this.digitalPackageSubscriptionRequestListener = listener;
        super.requestName = REQUEST_NAME;
    }

    /**
     * General request failed
     *
     * @param responseError the service came back with an error
     */
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        digitalPackageSubscriptionRequestListener.onDigitalPackageSubscriptionRequestFailed(responseError);
    }

    /**
     * Service came back with success
     */
    @Override
    protected void onStatusSuccess() {
        digitalPackageSubscriptionRequestListener.onDigitalPackageSubscriptionRequestReceived((DigitalPackageSubscriptionResponse) responseHandler.getResponse());
    }

    public void setParams(SubscriptionRequest subscriptionRequest) {
        super.setParams();

        // The cast assumes the base request's body handler is a DiscountHttpBodyJson; another type
        // would throw ClassCastException.
        DiscountHttpBodyJson discountHttpBodyJson = (DiscountHttpBodyJson) getBodyHandler();
        GsonBuilder gsonBuilder = new GsonBuilder().disableHtmlEscaping();
        Gson gson = gsonBuilder.create();

        // Gson leaves out null fields by default, so unset SubscriptionRequest fields are absent
        // from the body.
        String paramsString = gson.toJson(subscriptionRequest);
        discountHttpBodyJson.addBodyParam("", "");
        // The serialized JSON becomes the raw body buffer; getBytes() encodes it with the platform
        // default charset.
        discountHttpBodyJson.setBuffer(paramsString.getBytes());
    }

    //**************************************************/
    //                  Method
    //*************************************************/

    @Override
    public String getMethod() {
        return "POST";
    }

    //**************************************************/
    //                  Listener
    //*************************************************/

    public interface DigitalPackageSubscriptionRequestListener {

        void onDigitalPackageSubscriptionRequestFailed(BaseResponseData.DiscountResponseError responseError);

        void onDigitalPackageSubscriptionRequestReceived(DigitalPackageSubscriptionResponse response);
    }
}
