/*
 * Asks for the subscription status of one campaign and forwards the parsed
 * DigitalPackageStatusResponse or the service error to a listener. Callers construct it, then call
 * setParams with the campaign id so it joins the path parameters. The base request later invokes
 * the success or failure callback.
 */
package com.evnovia.discount_business.network.requests.digital;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.digital.DigitalPackageStatusResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class SubscriptionStatusRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private final static String REQUEST_NAME = "digitalPackage/subscriptionStatus";

    private SubscriptionStatusRequestListener subscriptionStatusRequestListener;

    /**
     * The listener is called from both callbacks unchecked, so it must not be null.
     */
    public SubscriptionStatusRequest(SubscriptionStatusRequestListener listener) {
        super("", DigitalPackageStatusResponse.class);
        this.subscriptionStatusRequestListener = listener;
        super.requestName = REQUEST_NAME;
    }

    /**
     * General request failed
     *
     * @param responseError the service came back with an error
     */
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        subscriptionStatusRequestListener.onSubscriptionStatusRequestFailed(responseError);
    }

    /**
     * Service came back with success
     */
    @Override
    protected void onStatusSuccess() {
        // The cast relies on DigitalPackageStatusResponse being the class given to super.
        subscriptionStatusRequestListener.onSubscriptionStatusRequestReceived((DigitalPackageStatusResponse) responseHandler.getResponse());
    }

    /**
     * Base setup runs first, then the campaign id is appended as this request's only path value.
     */
    public void setParams(String campaignId) {
        super.setParams();
        pathParams.add(campaignId);
    }

    //**************************************************/
    //                  Listener
    //*************************************************/

    public interface SubscriptionStatusRequestListener {

        void onSubscriptionStatusRequestFailed(BaseResponseData.DiscountResponseError responseError);

        void onSubscriptionStatusRequestReceived(DigitalPackageStatusResponse response);
    }
}
