/*
 * Runs on the UI thread once the back-side images have been copied. In back-side-only mode it
 * marks the scan cancelled, clears the shared scan state and reports both copies straight to the
 * scan listener's callback. Otherwise it stores the image in ChequeScanState and shows a success
 * dialog whose button, through BackSideConfirmClick, finishes the flow.
 */
package fenvotor.control.activities;

import android.graphics.Bitmap;

import cheque.popup.ChequeSuccessDialog;

import fenvotor.ocr.cheque.ChequeScanState;

class BackSideCallbackTask implements Runnable {
    final BackSideProcessTask processTask;
    final Bitmap copy;
    final Bitmap secondCopy;
    final ChequeSuccessDialog d;

    BackSideCallbackTask(BackSideProcessTask processTask, Bitmap copy, Bitmap secondCopy, ChequeSuccessDialog d) {
        this.processTask = processTask;
        this.copy = copy;
        this.secondCopy = secondCopy;
        this.d = d;
    }

    @Override
    public void run() {
        if (processTask.listener.activity.backSideOnly) {
            processTask.listener.activity.scanCancelled = true;
            ChequeScanState.getInstance().reset();
            processTask.listener.activity.scanListener.getCallback().onSuccessBackSide(processTask.listener.activity, copy, secondCopy);
        } else {
            // The raw bitmap stored here is the original captured image held by the process task,
            // not the copy that is later given to the callback.
            ChequeScanState.getInstance().setRawBitmap(processTask.image);
            d.setCustomization(processTask.listener.activity.popupCustomization);
            d.showDialog(processTask.listener.activity.uiCustomization.getCaptureSuccessText(),processTask.listener.activity.uiCustomization.getFinishButtonText());
            d.listener = new BackSideConfirmClick(this);
        }
    }
}
