/*
 * Turns the coupon held in the view model into display strings and pushes them to a CouponView in
 * one pass. bindCoupon picks the free or the discount texts and analytics events from the coupon
 * code. It then sets the number, a date line with the date in bold and a price line; the view only
 * ever receives finished strings.
 */
package com.evnovia.discount_business.ui.Talmelia;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.Currency;
import com.evnovia.discount_business.data.talmelia.TalmeliaCouponData;
import com.evnovia.discount_business.ui.login.BannerManager;
import com.evnovia.discount_business.utils.DateHelper;

import app.marketing.MarketingEvent;

public class CouponPresenter {

    private TalmeliaCouponViewModel viewModel;
    private CouponView view;
    private Context context;

    public CouponPresenter(TalmeliaCouponViewModel viewModel, CouponView view, Context context) {
        this.viewModel = viewModel;
        this.view = view;
        this.context = context;
    }

    public void bindCoupon() {
        TalmeliaCouponData coupon = viewModel.getCoupon();
        // Code "01" takes the free-coupon texts, and every other code takes the discount branch.
        // That branch appends the currency symbol, the amount and an asterisk, so an amount of 10
        // ends the subtitle with the symbol followed by "10*".
        if (coupon.getCouponCode().equals("01")) {
            view.setTitle(context.getString(R.string.talmelia_coupon_title_01));
            view.setSubsubtitle(context.getString(R.string.talmelia_coupon_subtitle_01));
            view.setSubtitle(context.getString(R.string.talmelia_coupon_subsubtitle_01));
            DiscountApplication.marketingAnalytics.trackEvent(new MarketingEvent("EV_102", "_F"));
            BannerManager.sendRtmEvent(context, "Finish", "Talmelia_FreeCoupon", null, false);
        } else {
            view.setTitle(context.getString(R.string.talmelia_coupon_title_02));
            view.setSubsubtitle(context.getString(R.string.talmelia_coupon_subtitle_02));
            view.setSubtitle(context.getString(R.string.talmelia_coupon_subsubtitle_02) + " " + Currency.getCurrencySymbol(coupon.getDiscountCurrency()) + coupon.getDiscountAmount() + "*");
            DiscountApplication.marketingAnalytics.trackEvent(new MarketingEvent("EV_103", "_F"));
            BannerManager.sendRtmEvent(context, "Finish", "Talmelia_DiscountCoupon", null, false);
        }
        view.setCouponNumber(coupon.getCouponNumber());
        // The stored yyyyMMdd date is rewritten as dd/MM/yy before it is placed between the two
        // date strings.
        String date = DateHelper.convertDate(coupon.getCouponDate(), "yyyyMMdd", "dd/MM/yy");
        String text = context.getString(R.string.talmelia_coupon_date1) + " " + date + " " + context.getString(R.string.talmelia_coupon_date2);
        SpannableString spannable = new SpannableString(text);
        // The bold span starts at the first occurrence of the formatted date in the full text and
        // covers date.length() characters.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(date), text.indexOf(date) + date.length(), 0);
        view.setDateText(spannable);

        String priceText = context.getString(R.string.talmelia_coupon_price) + " " + coupon.getPriceAmount() + " " + Currency.getCurrencyHebrew(coupon.getPriceCurrency());
        view.setPrice(priceText);
    }

    public interface CouponView {

        void setTitle(String text);

        void setPrice(String text);

        void setSubtitle(String text);

        void setSubsubtitle(String text);

        void setDateText(SpannableString text);

        void setCouponNumber(String text);
    }
}
