/*
 * Adds to OCRManager the lifecycle a concrete scan manager must implement, namely init with a host
 * FrameLayout and Activity, cancelScan and free, and stores a ScanListener for subclasses.
 */
package fenvotor.ocr.common;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

public abstract class OCRScanManager extends OCRManager {

    protected ScanListener scanListener;

    @Keep
    public abstract void init(final FrameLayout frameLayout, final Activity hostActivity);

    @Keep
    public abstract void cancelScan();

    @Keep
    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Keep
    public abstract void free();
}
