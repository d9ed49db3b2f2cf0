/*
 * Reports a UI thread when the calling thread's Looper is the main Looper; threads without a
 * Looper get false.
 */
package com.soltefen.mobile.threading;

import android.os.Looper;

public class MainThreadChecker implements UiExecutor.ThreadChecker {

    @Override
    public boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();

    }
}
