/*
 * Fetches a customer's banner offers with a GET identified by a swiftID path parameter and a fixed
 * CategoryType query value. It reports the parsed CustomerBannersResponse or the status error to
 * its listener.
 */
package com.evnovia.discount_business.network.requests.banners;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.customerBanners.CustomerBannersResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Used for getting customer banner offers.
 */
public class CustomerBannerOffersRequest extends DiscountGsonRequest<CustomerBannersResponse> {

    private static final String REQUEST_NAME = "banner/customerBannerOffers";
    private CustomerBannerOffersListener customerBannerOffersListener;

    public CustomerBannerOffersRequest(CustomerBannerOffersListener listener) {
        super("", CustomerBannersResponse.class);
        this.customerBannerOffersListener = listener;
        requestName = REQUEST_NAME;
    }

    @Override
    public void onRequestFailed() {
        // Only defers to the base; unlike the status callbacks, this path does not call the
        // listener.
        super.onRequestFailed();
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        customerBannerOffersListener.onCustomerBannerOffersFailed(discountResponseError);
    }

    @Override
    protected void onStatusSuccess() {
        customerBannerOffersListener.onCustomerBannerOffersListenerRequestReceived(responseHandler
                .getResponse());
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    public void setParams(String swiftID) {
        // Calls the inherited no-argument overload first, so the base setup runs before this
        // request's own path and query values are added.
        setParams();
        pathParams.add(swiftID);
        addQueryStringParam("CategoryType","M");
    }

    public interface CustomerBannerOffersListener {
        void onCustomerBannerOffersListenerRequestReceived(CustomerBannersResponse _bannersObject);

        void onCustomerBannerOffersFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }
}
