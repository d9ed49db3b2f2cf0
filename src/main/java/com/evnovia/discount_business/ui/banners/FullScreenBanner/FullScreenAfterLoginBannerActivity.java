/*
 * Hosts the full-screen banner shown after login and implements the navigation callbacks the
 * banner fragment needs. onCreate asks the banner manager for the after-login banner, limited to
 * an RTM banner when the "isOnlyRtmBanner" extra is set. It stores that banner in the
 * activity-scoped BannerViewModel that the fragments read, and reports a "view" contact for
 * subject banners. Each navigation callback shown here starts its target and then finishes this
 * activity, and leaving with back first reports a "reject" contact.
 */
package com.evnovia.discount_business.ui.banners.FullScreenBanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BannersData;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.WebViewActivity;
import com.evnovia.discount_business.ui.login.BannerManager;

import java.util.ArrayList;

import app.banner.BannerViewModel;
import app.databinding.PlaceholderBinding;
import app.account.RtmParams;

public class FullScreenAfterLoginBannerActivity extends ActionBannerTab implements FullScreenBannerFragmant.BannerHost
{
    private PlaceholderBinding binding;
    private BannerViewModel viewModel;

    @Override
    public void openPage(String pageKey)
    {
        // The page key is turned into a menu action and opened, with no extras, through the
        // inherited openAction.
        openAction(MenuAction.getActionByPageKey(pageKey), null);
        finish();
    }

    @Override
    public void openExternalUrl(String url)
    {
        // The URL is handed to whatever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
        finish();
    }

    @Override
    public void openWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url",url);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed()
    {
        // The reject event is sent before super.onBackPressed, which may finish the activity.
        if (DiscountApplication.bannerManager.isSubjectBanner(viewModel.getBanner()))
        {
            ArrayList<RtmParams.Contact> rtmRejectBatch = new ArrayList<>();
            rtmRejectBatch.add(new RtmParams.Contact("reject", viewModel.getBanner().getOfferCode(), viewModel.getBanner().getTreatmentCode()));
            BannerManager.sendRtmEventBatch(this, rtmRejectBatch);
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = (PlaceholderBinding) DataBindingUtil.setContentView(this, R.layout.full_screen_banner_activity);
        viewModel = ViewModelProviders.of(this).get(BannerViewModel.class);
        // The flag defaults to false when the extra is absent.
        boolean isOnlyRtmBanner = getIntent().getBooleanExtra("isOnlyRtmBanner", false);
        BannersData.BannerEntity banner = DiscountApplication.bannerManager.getBurstAfterLogin(this, isOnlyRtmBanner);
        viewModel.setBanner(banner);
        if (DiscountApplication.bannerManager.isSubjectBanner(banner))
        {
            ArrayList<RtmParams.Contact> rtmViewBatch = new ArrayList<>();
            rtmViewBatch.add(new RtmParams.Contact("view", banner.getOfferCode(), banner.getTreatmentCode()));
            BannerManager.sendRtmEventBatch(this, rtmViewBatch);
        }
    }
}
