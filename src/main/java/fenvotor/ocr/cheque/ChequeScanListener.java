/*
 * Callback interface through which a cheque scan reports its start, per-frame progress errors,
 * detected angles, front-side success or failure, focus changes and the captured image pair.
 */
package fenvotor.ocr.cheque;

import android.graphics.Bitmap;

import fenvotor.control.cheque.SNChequeFrontScanResult;

public interface ChequeScanListener {

    void onScanStarted();

    void onScanProgress(SNChequeOCRManager.ChequeScanError scanError);
	void onAngleDetected(boolean did, float[] angles);
	void onFrontScanResult(SNChequeFrontScanResult frontResults);

	void onFrontScanFailed(SNChequeFrontScanResult results);

    void onFocusChanged(boolean hasFocus);

    void onImagesCaptured(Bitmap org, Bitmap out);
}
