package com.evnovia.discount_business.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.network.requests.sso.GetSSORequest;

import java.util.HashMap;

/**
 * Opens a page of the bank's web site signed on: asks the server for the sign-on address of a page
 * key (or of a full URL), then shows the address it redirects to in the app's web view.
 */
public class SsoLauncher implements GetSSORequest.GetSSORequestListener {
    private final Context context;
    private final String pageKey;
    private final String url;
    private final String title;
    private final boolean greenTitle;
    private final boolean forResult;
    private HashMap<String, String> params;

    public SsoLauncher(Context context, String pageKey, String title) {
        this(context, pageKey, null, title, true, false);
    }

    public SsoLauncher(Context context, String pageKey, String title, String url, boolean forResult) {
        this(context, pageKey, url, title, true, forResult);
    }

    public SsoLauncher(Context context, String pageKey, String url, String title, boolean greenTitle, boolean forResult) {
        this.context = context;
        this.pageKey = pageKey;
        this.url = url;
        this.title = title;
        this.greenTitle = greenTitle;
        this.forResult = forResult;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void launch() {
        GetSSORequest request = pageKey != null ? new GetSSORequest(pageKey, this) : new GetSSORequest(this, url);
        if (params != null) {
            // The address is built from the parameters, so it is built again once they are set.
            request.setParameters(params);
            request.setUrl("");
        }
        DiscountApplication.networkManager.sendAsync(request);
    }

    @Override
    public void onGetSSORequestReceived(String redirectedUrl) {
        if (redirectedUrl == null) {
            return;
        }
        if (forResult && context instanceof FragmentActivity) {
            WebViewUtil.openUrlInWebViewForResult((FragmentActivity) context, redirectedUrl, title);
        } else {
            WebViewUtil.openUrlInWebView(context, redirectedUrl, title);
        }
    }
}
