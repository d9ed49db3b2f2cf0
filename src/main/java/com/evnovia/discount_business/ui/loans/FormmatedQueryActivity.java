/*
 * Displays an HTML fragment passed in the intent inside a WebView, with an optional title and a
 * close icon. The HTML is inserted into a string-resource template and rendered right to left.
 * Pinch zoom is enabled, but the on-screen zoom buttons are hidden. One second after the page
 * finishes loading, the WebView's drawing cache is built.
 */
package com.evnovia.discount_business.ui.loans;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.WebViewBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.ActionBannerTab;

import tracing.ClickTracer;

public class FormmatedQueryActivity extends ActionBannerTab {

    private WebViewBinding binding;
    private String title;
    private String html;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation happens once here. onStart reads the extras again and reloads the page each
        // time the activity starts.
        binding = (WebViewBinding) inflateBinding(R.layout.formatted_query_pop_up_layout);
    }

    @Override
    public void onStart() {
        super.onStart();

        title = getIntent().getStringExtra("title");
        html = getIntent().getStringExtra("html");
        if (title != null) {
            binding.titleText.setText(title);
        }

        binding.iconImage.setOnClickListener(new CloseClickListener());


        // Without an html extra, the WebView is left unconfigured and shows nothing.
        if (html != null) {
            WebSettings settings = binding.webView.getSettings();

            settings.setDefaultTextEncodingName("utf-8");
            settings.setDisplayZoomControls(false);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(true);

            binding.webView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.webView.setWebViewClient(new DrawingWebViewClient());

            // getString substitutes html into the wrapper's format argument. With a null base URL,
            // the WebView uses about:blank as the document's base.
            String docData = getString(R.string.formatted_query_html_wrapper, html);
            binding.webView.loadDataWithBaseURL(null, docData, "text/html", "UTF-8", null);
        }
    }

    private class DrawingWebViewClient extends WebViewClient{

        @Override
        public void onPageFinished(WebView view, String url) {

            // The drawing cache is built 1000 ms after loading finishes, through a runnable posted
            // on the WebView's own queue. The runnable uses binding.webView, which is the same
            // WebView that was passed in here.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.webView.setDrawingCacheEnabled(true);

                    binding.webView.buildDrawingCache(true);
                }
            },1000);
            super.onPageFinished(view, url);
        }
    }
    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ClickTracer.onClickEnter(view);
            try {
                finish();
            } finally {
                ClickTracer.onClickExit();
            }
        }
    }
}
