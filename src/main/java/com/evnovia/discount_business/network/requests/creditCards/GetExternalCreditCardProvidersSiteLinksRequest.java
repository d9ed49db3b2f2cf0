/*
 * Fetches external credit card provider site links from
 * creditCards/getExternalCreditCardProvidersSiteLinks, passing a session token as a path
 * parameter. The ExternalCreditCardProvidersResponse or the server error is forwarded to a
 * listener. Both status hooks skip the callback when the listener is null, so the request can be
 * sent with no listener at all.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.ExternalCreditCardProvidersResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class GetExternalCreditCardProvidersSiteLinksRequest extends DiscountGsonRequest<ExternalCreditCardProvidersResponse> {

    private static final String REQUEST_NAME = "creditCards/getExternalCreditCardProvidersSiteLinks";

    public GetExternalCreditCardProvidersSiteLinksRequest(GetExternalCreditCardProvidersSiteLinksListener getExternalCreditCardProvidersSiteLinksListener) {
        // The class literal matches the declared generic type ExternalCreditCardProvidersResponse.
        // Keeping the two in step is what lets the success hook skip a cast.
        super("", ExternalCreditCardProvidersResponse.class);
        this.getExternalCreditCardProvidersSiteLinksListener = getExternalCreditCardProvidersSiteLinksListener;
        requestName = REQUEST_NAME;
    }

    private GetExternalCreditCardProvidersSiteLinksListener getExternalCreditCardProvidersSiteLinksListener;

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        if (getExternalCreditCardProvidersSiteLinksListener != null) {
            getExternalCreditCardProvidersSiteLinksListener.onGetExternalCreditCardProvidersSiteLinksFailed(error);
        }
    }

    @Override
    protected void onStatusSuccess() {
        if (getExternalCreditCardProvidersSiteLinksListener != null) {
            // getResponse() is already typed as ExternalCreditCardProvidersResponse through the
            // class's type argument, so it goes straight to the listener.
            getExternalCreditCardProvidersSiteLinksListener.onGetExternalCreditCardProvidersSiteLinksReceived(responseHandler.getResponse());
        }
    }

    public void setParams(String sessionToken) {

        // Superclass setup must happen before the token is appended, so the session token ends up
        // in pathParams after it.
        super.setParams();

        pathParams.add(sessionToken);
    }

    //Listener Interface
    public interface GetExternalCreditCardProvidersSiteLinksListener {
        void onGetExternalCreditCardProvidersSiteLinksFailed(BaseResponseData.DiscountResponseError error);

        void onGetExternalCreditCardProvidersSiteLinksReceived(ExternalCreditCardProvidersResponse response);
    }
}
