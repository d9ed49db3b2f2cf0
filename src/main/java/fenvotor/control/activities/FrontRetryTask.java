/*
 * Runs one second after a stopped front scan fails with no retries left, that is, when
 * maxRetryScan is zero or below. It stores mutable copies of the cheque image and the number-line
 * image in ChequeScanState. It then reports the result to the callback as a front-side success
 * with the flag false, and offers the rescan dialog.
 */
package fenvotor.control.activities;

import fenvotor.control.cheque.SNChequeFrontScanResult;
import fenvotor.ocr.cheque.ChequeScanState;

class FrontRetryTask implements Runnable {
    final ChequeScanActivityListener listener;
    final SNChequeFrontScanResult chequeFrontScanResult;

    FrontRetryTask(ChequeScanActivityListener listener, SNChequeFrontScanResult chequeFrontScanResult) {
        this.listener = listener;
        this.chequeFrontScanResult = chequeFrontScanResult;
    }

    @Override
    public void run() {
        try {
            ChequeScanState s = ChequeScanState.getInstance();
            s.setRawBitmap(chequeFrontScanResult.getChequeImage().copy(chequeFrontScanResult.getChequeImage().getConfig(), true));
            s.setProcessedBitmap(chequeFrontScanResult.getChequeNumberLineImage().copy(chequeFrontScanResult.getChequeNumberLineImage().getConfig(), true));
            listener.activity.scanListener.getCallback().onSuccessFrontSide(listener.activity, chequeFrontScanResult, false);
            listener.showRescanDialog();
        } catch (Exception e) {
            listener.activity.handleScanException(e);
        }
    }
}
