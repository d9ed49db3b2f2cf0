/*
 * Last step of the back-side flow after the user confirms. It marks the scan cancelled, dismisses
 * the success dialog, gives both bitmap copies to the callback held by ChequeScanManager and sets
 * RESULT_OK. The shared scan state is reset only after the callback has run.
 */
package fenvotor.control.activities;

import android.app.Activity;
import android.content.Intent;

import fenvotor.control.cheque.ChequeScanManager;
import fenvotor.ocr.cheque.ChequeScanState;

class BackSideResultTask implements Runnable {
    final BackSideConfirmClick confirmClick;

    BackSideResultTask(BackSideConfirmClick confirmClick) {
        this.confirmClick = confirmClick;
    }

    @Override
    public void run() {
        confirmClick.callbackTask.processTask.listener.activity.scanCancelled = true;
        confirmClick.callbackTask.d.dismiss();
        ChequeScanManager.getInstance().getCallback().onSuccessBackSide(confirmClick.callbackTask.processTask.listener.activity, confirmClick.callbackTask.copy,confirmClick.callbackTask.secondCopy);
        confirmClick.callbackTask.processTask.listener.activity.setResult(Activity.RESULT_OK, new Intent());
        ChequeScanState.getInstance().reset();
    }
}
