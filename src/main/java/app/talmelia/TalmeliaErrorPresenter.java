/*
 * Maps the current coupon's status code to the texts of the error screen and reports which case
 * was shown. showErrorState picks one branch by status, pushes title, subtitle and link text
 * through the ErrorViewCallback, then sends a marketing event and an RTM event for that branch;
 * getWebUrl uses the same coupon to choose the link target. Both read the coupon from the view
 * model at call time.
 */
package app.talmelia;

import android.content.Context;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.talmelia.TalmeliaCouponData;
import com.evnovia.discount_business.ui.Talmelia.TalmeliaCouponViewModel;
import com.evnovia.discount_business.ui.login.BannerManager;

import app.marketing.MarketingEvent;

public class TalmeliaErrorPresenter {

    /**
     * Implemented by the screen so the presenter sets texts without touching views; the visibility
     * argument is a View visibility constant such as View.INVISIBLE.
     */
    public interface ErrorViewCallback{

        void setTitle(String title);
        void setSubtitle(String title);
        void setButtonText(String title);
        void setButtonVisibility(int visibility);

    }

    private TalmeliaCouponViewModel viewModel;
    private ErrorViewCallback callback;
    private Context context;

    public TalmeliaErrorPresenter(TalmeliaCouponViewModel viewModel, ErrorViewCallback callback, Context context) {
        this.viewModel = viewModel;
        this.callback = callback;
        this.context = context;
    }

    public String getWebUrl(){
        String url = context.getString(R.string.talmelia_uer_web);

        TalmeliaCouponData coupon = viewModel.getCoupon();

        // Status "05" switches to its own address; every other status, and a missing coupon, keeps
        // the default one.
        if (coupon != null && coupon.getCouponStatus().equals("05")){
           url = context.getString(R.string.talmelia_uer_web_05);
        }
        return url;
    }

    public void showErrorState() {

        TalmeliaCouponData coupon = viewModel.getCoupon();

        // Statuses "09", "08" and "05" differ only in their strings and share the EV_105 event and
        // the "Exit" / "Talmelia_NotEligible" RTM event; "10" sends EV_104 and a "Finish" event
        // instead.
        if (coupon != null && coupon.getCouponStatus().equals("09")) {
            callback.setTitle(context.getString(R.string.talmelia_error_title_09));
            callback.setSubtitle(context.getString(R.string.talmelia_error_subtitle_09));
            callback.setButtonText(context.getString(R.string.talmelia_error_link_09));
            sendMarketingEvent();
            BannerManager.sendRtmEvent(context,"Exit","Talmelia_NotEligible",null,false);
        }else if (coupon != null && coupon.getCouponStatus().equals("10")) {
            callback.setTitle(context.getString(R.string.talmelia_error_title_10));
            callback.setSubtitle(context.getString(R.string.talmelia_error_subtitle_10));
            callback.setButtonText(context.getString(R.string.talmelia_error_link_10));
            MarketingEvent marketingEvent = new MarketingEvent("EV_104", "_F");
            DiscountApplication.marketingAnalytics.trackEvent(marketingEvent);
            BannerManager.sendRtmEvent(context,"Finish","Talmelia_ReachedQuota",null,false);
        }else if (coupon != null && coupon.getCouponStatus().equals("08")) {
            callback.setTitle(context.getString(R.string.talmelia_error_title_08));
            callback.setSubtitle(context.getString(R.string.talmelia_error_subtitle_08));
            callback.setButtonText(context.getString(R.string.talmelia_error_link_08));
            sendMarketingEvent();
            BannerManager.sendRtmEvent(context,"Exit","Talmelia_NotEligible",null,false);

        }else if (coupon != null && coupon.getCouponStatus().equals("05")) {
            callback.setTitle(context.getString(R.string.talmelia_error_title_05));
            callback.setSubtitle(context.getString(R.string.talmelia_error_subtitle_05));
            callback.setButtonText(context.getString(R.string.talmelia_error_link_05));
            sendMarketingEvent();
            BannerManager.sendRtmEvent(context,"Exit","Talmelia_NotEligible",null,false);
        }
        else{
            callback.setTitle(context.getString(R.string.talmelia_error_title_else));
            callback.setSubtitle(context.getString(R.string.talmelia_error_subtitle_else));
            callback.setButtonVisibility(View.INVISIBLE);
        }
    }


    /**
     * Shared by the "09", "08" and "05" branches; tags the event as marketing step 1.
     */
    private void sendMarketingEvent() {
        MarketingEvent marketingEvent = new MarketingEvent("EV_105", "_E");
        marketingEvent.setMarketing_step(1);
        DiscountApplication.marketingAnalytics.trackEvent(marketingEvent);
    }
}
