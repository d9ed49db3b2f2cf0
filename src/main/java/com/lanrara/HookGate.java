package com.lanrara;

import com.lanrara.hooks.WebViewHooks;

/**
 * Tells whether the current thread is already inside the web view hooks, so a load the hooks make
 * goes straight to the WebView instead of through the hooks again.
 */
public final class HookGate {
    public static boolean isActive() {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (WebViewHooks.class.getName().equals(element.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
