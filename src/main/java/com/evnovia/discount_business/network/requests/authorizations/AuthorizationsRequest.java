/*
 * Fetches account authorizations for one channel and hands the parsed
 * AccountAuthorizationsResponse, or the status error, to the listener given at construction. The
 * caller builds the request and calls setParams with a channel ID, and then the base request's
 * status handling picks which of the two listener methods runs.
 */
package com.evnovia.discount_business.network.requests.authorizations;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.authorizations.AccountAuthorizationsResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Request used for fetching authorizations.
 */

public class AuthorizationsRequest extends DiscountGsonRequest<AccountAuthorizationsResponse> {

    private static final String REQUEST_NAME = "accountDetails/authorizations";

    private AuthorizationsRequestListener authorizationsRequestListener;

    /**
     * Passes an empty URL to the base and names the endpoint through requestName instead. The
     * listener is stored without a null check, so it must not be null by the time a status
     * callback runs.
     */
    public AuthorizationsRequest(AuthorizationsRequestListener authorizationsRequestListener) {
        super("", AccountAuthorizationsResponse.class);
        this.authorizationsRequestListener = authorizationsRequestListener;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        authorizationsRequestListener.onAuthorizationsRequestFailed(discountResponseError);
    }

    @Override
    protected void onStatusSuccess() {
        authorizationsRequestListener.onAuthorizationsRequestReceived(responseHandler.getResponse());
    }

    public void setParams(String channelID) {
        super.setParams();
        pathParams.add(channelID);
    }

    public interface AuthorizationsRequestListener {
        void onAuthorizationsRequestReceived(AccountAuthorizationsResponse _authorizationsObj);

        void onAuthorizationsRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }
}
