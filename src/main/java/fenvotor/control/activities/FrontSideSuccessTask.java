/*
 * Runs one second after the front side is recognised. In front-side-only mode it marks the scan
 * cancelled, reports the result with the flag true, and stops there. Otherwise it stores copies of
 * the images in ChequeScanState and reports the result with the flag false. It then either hands
 * over to SNManuallyEntryActivity in approve mode, when the UI customization is enabled, or shows
 * the rescan dialog. The intent carries only the two customizations and the approve flag, while
 * the cheque data itself is placed in the ChequeScanState singleton.
 */
package fenvotor.control.activities;

import android.content.Intent;

import fenvotor.control.cheque.SNChequeFrontScanResult;
import fenvotor.control.models.uicustomization.SNManualEntryUICustomization;
import fenvotor.ocr.cheque.ChequeScanState;

import cheque.scan.ChequeScanManager;

class FrontSideSuccessTask implements Runnable {
    final ChequeScanActivityListener listener;
    final SNChequeFrontScanResult chequeFrontScanResult;

    FrontSideSuccessTask(ChequeScanActivityListener listener, SNChequeFrontScanResult chequeFrontScanResult) {
        this.listener = listener;
        this.chequeFrontScanResult = chequeFrontScanResult;
    }

    @Override
    public void run() {
        try {
            if (listener.activity.frontSideOnly) {
                listener.activity.scanCancelled = true;
                listener.activity.scanListener.getCallback().onSuccessFrontSide(listener.activity, chequeFrontScanResult, true);
            } else {
                ChequeScanState s = ChequeScanState.getInstance();
                // The copies are taken before the callback runs, so the state holds new mutable
                // bitmaps of its own.
                s.setRawBitmap(chequeFrontScanResult.getChequeImage().copy(chequeFrontScanResult.getChequeImage().getConfig(), true));
                s.setProcessedBitmap(chequeFrontScanResult.getChequeNumberLineImage().copy(chequeFrontScanResult.getChequeNumberLineImage().getConfig(), true));
                listener.activity.scanListener.getCallback().onSuccessFrontSide(listener.activity, chequeFrontScanResult, false);
                if (listener.activity.uiCustomization.isEnabled()) {
                    // Records that the OCR result is in use, frees the OCR manager and flags the
                    // scan as stopped and cancelled before leaving for manual entry. This is the
                    // same sequence that the approval dialog's positive button follows.
                    listener.activity.usingOcrResult = true;
                    listener.activity.ocrManager.free();
                    listener.activity.scanStarted = false;
                    listener.activity.scanCancelled = true;
                    ChequeScanState.getInstance().setProcessing(true);
                    s.setCharacterLists(chequeFrontScanResult.getChequeNumberLineCharactersArray());
                    s.setDebugBitmap(chequeFrontScanResult.getInputImage());
                    s.setProgress(chequeFrontScanResult.getMinimumCorrelation());
                    s.setConfidence(chequeFrontScanResult.getAverageCorrelation());
                    s.setAngle(chequeFrontScanResult.getRequiredMinimumCorrelation());
                    ChequeScanManager.getInstance().setListener(listener.activity.ocrCallback);
                    final Intent i = new Intent(listener.activity, SNManuallyEntryActivity.class);
                    // Re-use the standard manual entry customization here...
                    i.putExtra("KEY_MANUAL_ENTRY_UI_CUSTOMIZATION", (SNManualEntryUICustomization) listener.activity.getIntent().getParcelableExtra("KEY_MANUAL_ENTRY_UI_CUSTOMIZATION"));
                    i.putExtra("KEY_MANUAL_ENTRY_FAILURE_DIALOG_UI_CUSTOMIZATION", listener.activity.popupCustomization);
                    // KEY_IS_APPROVE_VIEW is set only on this path; the approval dialog route
                    // starts the same activity without it.
                    i.putExtra("KEY_IS_APPROVE_VIEW", true);
                    i.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

                    listener.activity.unregisterScreenOffReceiver();
                    listener.activity.startActivity(i);
                } else {
                    // Ask the user if they want to rescan from the front...
                    listener.showRescanDialog();
                }
            }
        } catch (Exception e) {
            listener.activity.handleScanException(e);
        }
    }
}
