/*
 * Hosts the full-screen banner shown before login. It stores the banner from getBurstBeforeLogin
 * in the activity-scoped BannerViewModel for the fragments to read. Page requests, whether made by
 * key or by menu action, are not opened here; they go back to the caller as RESULT_OK with the
 * page key under "pageKey_key". External URLs and web views are started directly, and every
 * callback ends by finishing the activity.
 */
package com.evnovia.discount_business.ui.banners.FullScreenBanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.WebViewActivityBeforeLogin;

import app.banner.BannerViewModel;
import app.databinding.PlaceholderBinding;

public class FullScreenBeforeLoginBannerActivity extends AppCompatActivity implements FullScreenBannerFragmant.BannerHost
{
    private PlaceholderBinding binding;

    @Override
    public void openPage(String pageKey)
    {
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        bundle.putString("pageKey_key",pageKey);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void openExternalUrl(String url)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
        finish();
    }

    @Override
    public void openAction(ActionBannerTab.MenuAction action, Bundle extras)
    {
        // Only the action's page key is passed back to the caller; the extras are not passed on.
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        String pagekey = action.getActionPageKey();
        bundle.putString("pageKey_key", pagekey);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void openWebView(String url) {
        // Opens the before-login web view with the URL in the "url" extra.
        Intent intent = new Intent(this, WebViewActivityBeforeLogin.class);
        intent.putExtra("url",url);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = (PlaceholderBinding) DataBindingUtil.setContentView(this, R.layout.full_screen_banner_activity);
        BannerViewModel viewModel = ViewModelProviders.of(this).get(BannerViewModel.class);
        viewModel.setBanner(DiscountApplication.bannerManager.getBurstBeforeLogin(this));
    }
}
