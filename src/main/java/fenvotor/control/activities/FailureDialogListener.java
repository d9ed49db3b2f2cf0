/*
 * Button handler for the retry dialog, which appears when a stopped front scan fails while retries
 * remain. The positive button restarts the scan through ResumeScanAfterCancelTask. The negative
 * button marks the scan cancelled and cancels it with USER_CANCELED_AFTER_FAILURE.
 */
package fenvotor.control.activities;

import android.view.View;

import cheque.popup.TwoButtonChequeDialog;

import fenvotor.control.cheque.SNCancellationRationale;

class FailureDialogListener implements TwoButtonChequeDialog.ButtonListener {
    final FailureDialogTask task;

    FailureDialogListener(FailureDialogTask task) {
        this.task = task;
    }

    @Override
    public void onPositiveClick(View v) {
        task.listener.activity.runOnUiThread(new ResumeScanAfterCancelTask(this));
    }

    @Override
    public void onNegativeClick(View v) {
        task.listener.activity.scanCancelled = true;
        task.listener.activity.cancelWithRationale(SNCancellationRationale.USER_CANCELED_AFTER_FAILURE);
    }
}
