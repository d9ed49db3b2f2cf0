package com.evnovia.discount_business.ui.login;

import android.content.Context;
import android.content.Intent;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BannersData;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.session.ServiceAvailabilityData;
import com.evnovia.discount_business.network.requests.banners.BannersRequest;
import com.evnovia.discount_business.network.requests.banners.RTMRequest;
import com.evnovia.discount_business.ui.ActionBannerTab;

import app.account.RtmParams;
import app.account.RtmDataResponse;
import app.attrs.TransferUtils;

import java.util.ArrayList;

/**
 * Manages banners
 */
public class BannerManager {

    // If this is the first launch
    private static boolean firstLaunch = true;
    private static long lastBannerTime;

    /**
     * If this is the first launch and the feature is enabled -
     * perform a banners request
     */
    public static void startBanners(Context context) {
        ServiceAvailabilityData data = DiscountApplication.cacheManager.getServiceAvailability();

        // The banner enable feature flag is on
        if (data != null && data.isBannerEnable()) {
            // This is the first run
            if (firstLaunch) {
                // The flag is static, so banners start at most once for each process, not once for
                // each login.
                firstLaunch = false;

                // Session banners request is performed
                lastBannerTime = System.currentTimeMillis();
                loadBanners(context);
            }
        }
    }

    /**
     * If more than 10 minutes passed, and the feature is enabled -
     * perform a banners request
     */
    public static void refreshBanners(Context context) {

        ServiceAvailabilityData data = DiscountApplication.cacheManager.getServiceAvailability();

        BannersData banners = DiscountApplication.cacheManager.getBanners();
        long currentTime = System.currentTimeMillis();

        // The banner enable feature flag is on
        if (data != null && data.isBannerEnable()) {

            // Cache is empty or more than 10 minutes passed
            if (banners == null || lastBannerTime + 10 * 60 * 1000 <= currentTime) {
                // The time is stamped when the request is sent, so a failed request still waits
                // the full 10 minutes before the next attempt.
                lastBannerTime = System.currentTimeMillis();
                loadBanners(context);
            }
        }
    }

    /**
     * Builds a request to send rtm events
     */
    public static void sendRtmEvents (OnCompleteCallback callback, Context context, ArrayList<RtmParams.Event> events) {

        RTMRequest request = new RTMRequest(new RtmCallbackListener(callback));

        request.setParams (new RtmParams(
                DiscountApplication.cacheManager.getAccountNumber(),
                context.getResources().getString(R.string.interactiveChannel),
                "True",
                "CUST_HESHBON",
                "0",
                null,
                events,
                events.size() + "",
                "-1"
        ));

        DiscountApplication.networkManager.sendAsync(request);
    }

    /**
     *
     * @param newSession whether a new RTM session should be started
     */
    public static void sendRtmEvent(Context context,  String eventName, String eventValue, RtmParams.AbandonmentInfoClass abandonmentInfoClass, boolean newSession) {
        //Send RTM event
        if (TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.RTM_EVENT)) {
            if (newSession) {
                // Clearing the stored response starts a new RTM session. Only a new session has a
                // listener that stores the next response.
                DiscountApplication.bannerManager.refresh(null);
            }
            ArrayList<RtmParams.Event> events = new ArrayList<>();
            events.add(new RtmParams.Event(eventName, eventValue, abandonmentInfoClass));

            RTMRequest rtmRequest;

            if (newSession)
                rtmRequest = new RTMRequest(new RtmUpdateListener());
            else
                rtmRequest = new RTMRequest(null);

            rtmRequest.setParams(new RtmParams(
                    DiscountApplication.cacheManager.getAccountNumber(),
                    context.getResources().getString(R.string.interactiveChannel),
                    "False",
                    "CUST_HESHBON",
                    "0",
                    null,
                    events,
                    events.size() + "",
                    newSession ? "-1" : "0"
            ));

            DiscountApplication.networkManager.sendAsync(rtmRequest);
        }
    }

    public static void sendRtmEventBatch(Context context, ArrayList<RtmParams.Contact> contacts) {
        if (TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.RTM_EVENT)) {
            RTMRequest rtmRequest = new RTMRequest(null);
            rtmRequest.setParams(new RtmParams(
                DiscountApplication.cacheManager.getAccountNumber(),
                context.getResources().getString(R.string.interactiveChannel),
                "False",
                "CUST_HESHBON",
                contacts.size() + "",
                contacts,
                null,
                "0",
                "0"
            ));

            DiscountApplication.networkManager.sendAsync(rtmRequest);
        }
    }

    /**
     * Build banner request of all banners
     */
    private static void loadBanners (Context context) {
        BannersRequest request = new BannersRequest<> (
                new BannersListener(context), context
        );

        request.setParams();

        DiscountApplication.networkManager.sendAsync(request);
    }

    private static class BannersListener implements BannersRequest.BannersRequestListener {

        private Context context;

        public BannersListener(Context context) {
            this.context = context;
        }

        @Override
        public void onBannersRequestListenerRequestReceived(BannersData data) {

            // Place banners in the singleton cache
            ArrayList<BannersData.BannerEntity> alBanner = new ArrayList<>();

            // The raw response is copied into a list so filterBanners can work on it without
            // touching the raw data, which is cached separately.
            for (BannersData.BannerEntity banner : data) {
                alBanner.add(banner);
            }

            // Filter banners by rules
            ArrayList<BannersData.BannerEntity> banners =
                    DiscountApplication.bannerManager.filterBanners(alBanner, context);

            // Keep the banners
            DiscountApplication.cacheManager.setBannerEntities(banners);

            // Set raw data
            DiscountApplication.cacheManager.setBanners(data);

            // Set the filtered banners
            DiscountApplication.bannerManager.setBanners(banners);

            // Send broadcast for banner refresh
            Intent intent = new Intent();
            intent.setAction("bannerEvent");
            // Setting the package keeps the refresh broadcast inside this app.
            intent.setPackage(context.getPackageName());

            context.sendBroadcast(intent);
        }

        @Override
        public void onBannersRequestFailed(BaseResponseData.DiscountResponseError discountResponseError) {

        }
    }

    /**
     * Implement result of the RTM call which updates current session
     */
    private static class RtmUpdateListener implements RTMRequest.Listener {

        @Override
        public void onSuccess(RtmDataResponse result) {
            DiscountApplication.bannerManager.refresh(result);
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            // In case of failure, RTM event will be ignored
        }
    }

    /**
     * Implement result of the RTM call which executes a callback
     */
    private static class RtmCallbackListener implements RTMRequest.Listener {

        private final OnCompleteCallback callback;

        public RtmCallbackListener(OnCompleteCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFail(BaseResponseData.DiscountResponseError error) {
            // The stored response is cleared on failure, and the callback runs either way, so
            // callers always continue.
            DiscountApplication.bannerManager.refresh(null);

            callback.onComplete();
        }

        @Override
        public void onSuccess(RtmDataResponse result) {
            DiscountApplication.bannerManager.refresh(result);

            callback.onComplete();
        }
    }

    public interface OnCompleteCallback {
        void onComplete();
    }

}
