/*
 * Requests subscription details for one campaign and returns the parsed
 * SubscriptionDetailsResponse or the service error through a listener. The campaign id comes in
 * through setParams, which must be called after construction so the id is added to the path
 * parameters. The base request then drives the success or failure callback.
 */
package com.evnovia.discount_business.network.requests.digital;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.digital.SubscriptionDetailsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DigitalPackageSubscriptionInfoRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass>{

    private final static String REQUEST_NAME = "digitalPackage/subscriptionInfo";

    private DigitalPackageSubscriptionInfoRequestListener digitalPackageSubscriptionInfoRequestListener;

    /**
     * The listener must be non-null, since both callbacks call it without checking.
     */
    public DigitalPackageSubscriptionInfoRequest(DigitalPackageSubscriptionInfoRequestListener listener) {
        super("", SubscriptionDetailsResponse.class);
        this.digitalPackageSubscriptionInfoRequestListener = listener;
        super.requestName = REQUEST_NAME;
    }

    /**
     * General request failed
     *
     * @param responseError the service came back with an error
     */
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        digitalPackageSubscriptionInfoRequestListener.onDigitalPackageSubscriptionInfoRequestFailed(responseError);
    }

    /**
     * Service came back with success
     */
    @Override
    protected void onStatusSuccess() {
        // Cast to SubscriptionDetailsResponse, the class passed to super in the constructor.
        digitalPackageSubscriptionInfoRequestListener.onDigitalPackageSubscriptionInfoRequestReceived((SubscriptionDetailsResponse) responseHandler.getResponse());
    }

    /**
     * Runs the base setup before appending campaignId as the one value this request adds to
     * pathParams; a null id is added as it is.
     */
    public void setParams(String campaignId) {
        super.setParams();
        pathParams.add(campaignId);
    }


    //**************************************************/
    //                  Listener
    //*************************************************/

    public interface DigitalPackageSubscriptionInfoRequestListener {

        void onDigitalPackageSubscriptionInfoRequestFailed(BaseResponseData.DiscountResponseError responseError);

        void onDigitalPackageSubscriptionInfoRequestReceived(SubscriptionDetailsResponse subscriptionDetailsResponse);
    }
}
