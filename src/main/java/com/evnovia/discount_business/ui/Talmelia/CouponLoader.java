/*
 * Fetches the coupon through the view model and reduces the response to one of two listener calls.
 * load observes the LiveData from fetchCoupon for as long as the given lifecycle owner lives, then
 * records a marketing event right after subscribing.
 */
package com.evnovia.discount_business.ui.Talmelia;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.talmelia.TalmeliaCouponData;

import app.livedata.ResponseObserver;
import app.marketing.MarketingEvent;

public class CouponLoader {

    private Context context;
    private TalmeliaCouponViewModel viewModel;
    private CouponLoadListener listener;
    private LifecycleOwner lifecycleOwner;

    public CouponLoader(Context context, TalmeliaCouponViewModel viewModel, LifecycleOwner lifecycleOwner, CouponLoadListener listener) {
        this.context = context;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
    }

    public void load() {
        viewModel.fetchCoupon().observe(lifecycleOwner, new ResponseObserver<>(new ResponseObserver.ResultListener<TalmeliaCouponData>() {
            @Override
            public void onFail(BaseResponseData.DiscountResponseError error, TalmeliaCouponData payload) {
                listener.onCouponInvalid();
            }

            @Override
            public void onSuccess(TalmeliaCouponData payload) {
                // Only the statuses "01" and "02" count as valid. Any other status, for example
                // "03", goes to onCouponInvalid, and so does a failed response.
                if (payload.getCouponStatus().equals("01") || payload.getCouponStatus().equals("02")) {
                    listener.onCouponValid();
                } else {
                    listener.onCouponInvalid();
                }
            }
        }));
        // Sent on each load call, after the observer is registered and before any result arrives.
        DiscountApplication.marketingAnalytics.trackEvent(new MarketingEvent("EV_100", "_S"));
    }

    public interface CouponLoadListener {
        void onCouponInvalid();

        void onCouponValid();
    }
}
