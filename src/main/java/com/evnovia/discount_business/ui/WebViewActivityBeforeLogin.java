package com.evnovia.discount_business.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ideomobile.DiscountBusiness.R;

import app.databinding.WebLoadingBinding;
import tracing.ClickTracer;

/**
 * The web page of a banner shown before login: the same page as WebViewActivity without the
 * logged-in screen frame (no session to keep or end). Loads the "url" extra.
 */
public class WebViewActivityBeforeLogin extends AppCompatActivity {

    private WebLoadingBinding webBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webBinding = DataBindingUtil.setContentView(this, R.layout.web_view_activity);
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            finish();
            return;
        }
        webBinding.closeIcon.setOnClickListener(new CloseClickListener());
        WebViewActivity.setUpWebView(webBinding.webView, webBinding.loadingView);
        webBinding.webView.loadUrl(url);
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
