/*
 * Builds a request for the digital package registration info endpoint and hands the parsed
 * PackageCommentsResponse, or the service error, to a single listener. The constructor fixes the
 * response class and the request name. Callers then call setParams before sending, and the base
 * request later calls onStatusSuccess or onStatusFailed, which forward to the listener.
 */
package com.evnovia.discount_business.network.requests.digital;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.digital.PackageCommentsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class DigitalPackageRegistrationInfoRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {

    private final static String REQUEST_NAME = "digitalPackage/comments/registrationInfo";

    private DigitalPackageRegistrationInfoRequestListener digitalPackageRegistrationInfoRequestListener;

    /**
     * The listener is stored without a check and is called from both result callbacks, so it must
     * not be null.
     */
    public DigitalPackageRegistrationInfoRequest(DigitalPackageRegistrationInfoRequestListener listener) {
        super("", PackageCommentsResponse.class);
        this.digitalPackageRegistrationInfoRequestListener = listener;
        super.requestName = REQUEST_NAME;
    }

    /**
     * General request failed
     *
     * @param responseError the service came back with an error
     */
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError responseError) {
        digitalPackageRegistrationInfoRequestListener.onDigitalPackageRegistrationInfoRequestFailed(responseError);
    }

    /**
     * Service came back with success
     */
    @Override
    protected void onStatusSuccess() {
        // The cast matches the PackageCommentsResponse class passed to super in the constructor;
        // any other response type would throw ClassCastException here.
        digitalPackageRegistrationInfoRequestListener.onDigitalPackageRegistrationInfoRequestReceived((PackageCommentsResponse) responseHandler.getResponse());
    }

    /**
     * Adds no path or body values beyond the base call.
     */
    @Override
    public void setParams() {
        super.setParams();
    }

    //**************************************************/
    //                  Listener
    //*************************************************/

    public interface DigitalPackageRegistrationInfoRequestListener {

        void onDigitalPackageRegistrationInfoRequestFailed(BaseResponseData.DiscountResponseError responseError);

        void onDigitalPackageRegistrationInfoRequestReceived(PackageCommentsResponse response);
    }
}
