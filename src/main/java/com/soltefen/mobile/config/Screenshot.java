package com.soltefen.mobile.config;

public interface Screenshot {

    /**
     * Compression quality to apply to the captured screenshot.
     */
    int getQuality();

    /**
     *
     * @return scaling factor value to reduce width and height of screenshot
     */
    int getScaleFactor();
}
