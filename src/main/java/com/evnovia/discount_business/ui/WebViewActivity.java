package com.evnovia.discount_business.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.WebLoadingBinding;
import tracing.ClickTracer;

/**
 * In-app web page for a logged-in user (banners, partner guides, info links): loads the "url"
 * extra; the X button closes it.
 */
public class WebViewActivity extends ActionBannerTab {

    private WebLoadingBinding webBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // web_view_activity binds as WebLoadingBindingImpl: containerLayout = webViewHeader,
        // closeIcon = webViewXButton, loadingView = webViewLoadingAnimation.
        webBinding = (WebLoadingBinding) inflateBinding(R.layout.web_view_activity);
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            finish();
            return;
        }
        webBinding.closeIcon.setOnClickListener(new CloseClickListener());
        setUpWebView(webBinding.webView, webBinding.loadingView);
        webBinding.webView.loadUrl(url);
    }

    static void setUpWebView(WebView webView, final View loadingView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webBinding != null && webBinding.webView.canGoBack()) {
            webBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ClickTracer.onClickEnter(v);
            try {
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
