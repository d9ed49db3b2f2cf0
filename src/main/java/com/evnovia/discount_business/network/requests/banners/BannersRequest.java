/*
 * Fetches banner data, sending the platform, the OS release and the app version as query
 * parameters. The URL does not come from the setUrl argument: it is rebuilt from the network
 * manager's banner host plus a path read from string resources at construction. Both kinds of
 * failure reach the same listener method, with a null error when the request itself failed rather
 * than its status.
 */
package com.evnovia.discount_business.network.requests.banners;

import android.content.Context;
import android.os.Build;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BannersData;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class BannersRequest<ResponseClass extends BaseResponseData> extends
        DiscountGsonRequest<ResponseClass> {
    static final String KEY_ANDROID_VERSION = "version";
    static final String KEY_APP_VERSION = "applicationversion";
    static final String KEY_PLATFORM = "platform";
    static final String KEY_BANNER_TYPE = "banner_type";
    static final String VALUE_PLATFORM = "ANDROID";
    private BannersRequestListener bannersRequestListener;
    String bannersUrl;

    public BannersRequest(BannersRequestListener _bannersRequestListener, Context context) {
        // The class is generic, but BannersData is the type handed to the base for parsing, which
        // is why the success path casts the response to BannersData.
        super("", BannersData.class);
        bannersRequestListener = _bannersRequestListener;
        bannersUrl = context.getString(R.string.banners_url);
    }

    @Override
    public void onRequestFailed() {
        // Passes null, so listeners must accept a missing error object.
        bannersRequestListener.onBannersRequestFailed(null);
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError discountResponseError) {
        bannersRequestListener.onBannersRequestFailed(discountResponseError);
    }

    @Override
    protected void onStatusSuccess() {
        bannersRequestListener.onBannersRequestListenerRequestReceived((BannersData) responseHandler
                .getResponse());
    }

    @Override
    public void setParams() {
        super.setParams();
        addQueryStringParam(KEY_PLATFORM, VALUE_PLATFORM);
        // Build.VERSION.RELEASE is the user-visible OS version string, for example "13".
        addQueryStringParam(KEY_ANDROID_VERSION, Build.VERSION.RELEASE);
        addQueryStringParam(KEY_APP_VERSION, "15617");
    }

    @Override
    public void setUrl(String url) {
        try {
            // The url argument is ignored. If building the banner URL throws, the exception is
            // dropped and the base keeps whatever URL it already had.
            super.setUrl(DiscountApplication.networkManager.getBannerUrl() + bannersUrl);
        } catch (Exception e) {
        }
    }

    public interface BannersRequestListener {
        void onBannersRequestListenerRequestReceived(BannersData _bannersObject);

        void onBannersRequestFailed(BaseResponseData.DiscountResponseError discountResponseError);
    }
}
