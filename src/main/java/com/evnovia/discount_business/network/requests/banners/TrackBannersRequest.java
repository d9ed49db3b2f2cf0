/*
 * Reports a banner user action to the server with a POST and ignores the reply. Both status
 * callbacks are empty, so nothing is notified whether the call succeeds or fails. The body is
 * written as raw JSON bytes into the base's body handler.
 */
package com.evnovia.discount_business.network.requests.banners;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.customerBanners.BannerActivityRequest;
import com.evnovia.discount_business.network.DiscountHttpBodyJson;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Used for tracking banners.
 */
public class TrackBannersRequest extends DiscountGsonRequest<BaseResponseData> {

    private static final String REQUEST_NAME = "banner/trackBanners";

    public TrackBannersRequest() {
        super("", BaseResponseData.class);
        requestName = REQUEST_NAME;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {


    }

    @Override
    protected void onStatusSuccess() {

    }

    public void setParams(BannerActivityRequest request, String userAction) {
        setParams();
        pathParams.add(userAction);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String rfResponse = gson.toJson(request);
        // The cast requires the base body handler to be a DiscountHttpBodyJson; any other type
        // throws ClassCastException here.
        DiscountHttpBodyJson bodyHandler = (DiscountHttpBodyJson) getBodyHandler();
        bodyHandler.addBodyParam("","");
        // getBytes uses the platform default charset, which on Android is UTF-8.
        bodyHandler.setBuffer(rfResponse.getBytes());

    }
}
