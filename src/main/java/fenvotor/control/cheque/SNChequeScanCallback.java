/*
 * Receives a cheque scan's outcome: a cancel, a failure, a front-side result, or both side images.
 * ChequeScanManager wraps an implementation and forwards each event only while its session allows.
 */
package fenvotor.control.cheque;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import fenvotor.control.activities.SNChequeScanActivity;

@Keep
public interface SNChequeScanCallback {
    void onCancel(SNChequeScanActivity activity, SNCancellationRationale rationale);

    void onFailure(SNChequeScanActivity activity, SNChequeFrontScanResult result, boolean isSessionFinished);

    void onSuccessBackSide(SNChequeScanActivity activity, Bitmap chequeImage, Bitmap chequeImageBack);

    void onSuccessFrontSide(SNChequeScanActivity activity, SNChequeFrontScanResult scanResult, boolean isSessionFinished);
}
