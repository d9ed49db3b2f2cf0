/*
 * Posts a check-details search and reports the outcome to a listener given at construction.
 * setParams attaches a CheckSearchRequest as the POST body. The success hook casts the stored
 * response to CheckDetailsData, and the failure hook passes on the error object. Validity checking
 * is left to the inherited behaviour.
 */
package com.evnovia.discount_business.network.requests.currentAccount;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.currentAccount.CheckDetailsData;
import com.evnovia.discount_business.data.currentAccount.CheckSearchRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class CheckDetailsRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    private static final String REQUEST_NAME = "checks/details";
    private ChecksDetailsListener checksDetailsListener;

    public CheckDetailsRequest(ChecksDetailsListener checksDetailsListener) {
        super("", CheckDetailsData.class);
        this.checksDetailsListener = checksDetailsListener;
        requestName = REQUEST_NAME;

    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        checksDetailsListener.onChecksDetailsFailed(e);
    }

    @Override
    protected void onStatusSuccess() {
        // The cast relies on CheckDetailsData being the class handed to super in the constructor.
        checksDetailsListener.onChecksDetailsReceived((CheckDetailsData) responseHandler.getResponse());
    }

    public void setParams(CheckSearchRequest checkSearchRequest) {
        super.setParams();
        // The whole search object becomes the body; no path or query parameters are added here.
        setBody(checkSearchRequest);
    }

    @Override
    protected void parseResponse(ResponseClass response) {
        // This override only delegates to the inherited parsing and adds nothing.
        super.parseResponse(response);
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    public interface ChecksDetailsListener {
        void onChecksDetailsReceived(CheckDetailsData mResponse);

        void onChecksDetailsFailed(BaseResponseData.DiscountResponseError e);
    }


}
