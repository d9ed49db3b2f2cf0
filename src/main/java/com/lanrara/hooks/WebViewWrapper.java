package com.lanrara.hooks;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.lanrara.HookGate;

import java.util.Map;

/**
 * WebView whose load methods route through WebViewHooks unless HookGate reports active; while
 * active, calls go straight to WebView.
 */
public class WebViewWrapper extends WebView {

    public WebViewWrapper(Context context) {
        super(context);
    }

    public WebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewWrapper(Context context, AttributeSet attrs, int  defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void loadUrl(String url) {
        // With the gate active, the hooks are bypassed, which also keeps a hook that calls back
        // into this view from looping.
        if(HookGate.isActive()) {
            super.loadUrl(url);
        }
        else {
            WebViewHooks.h_loadUrl(WebViewWrapper.this, url);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        if(HookGate.isActive()) {
            super.loadUrl(url, headers);
        } else {

            WebViewHooks.h_loadUrl(WebViewWrapper.this, url, headers);
        }
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        if(HookGate.isActive()){
            super.postUrl(url, postData);
        }else{
            WebViewHooks.h_postUrl(WebViewWrapper.this, url, postData);
        }
    }
}
