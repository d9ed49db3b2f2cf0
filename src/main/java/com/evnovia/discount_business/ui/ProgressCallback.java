/*
 * Lets a producer check whether the receiver is ready and report integer progress to it.
 */
package com.evnovia.discount_business.ui;

public interface ProgressCallback {
    boolean isReady();

    void onProgress(int progress);
}
