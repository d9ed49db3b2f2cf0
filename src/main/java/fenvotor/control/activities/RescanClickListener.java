/*
 * Button handler of the front capture-success dialog. It clears the scan flags, deactivates the
 * shared scan state, rebuilds the scan UI and starts a new scan, and only then dismisses the
 * dialog.
 */
package fenvotor.control.activities;

import android.view.View;

import cheque.popup.ChequeSuccessDialog;

import fenvotor.ocr.cheque.ChequeScanState;

class RescanClickListener extends ChequeSuccessDialog.ClickHandler {
    final RescanDialogTask task;

    RescanClickListener(RescanDialogTask task) {
        super();
        this.task = task;
    }

    @Override
    public void onButtonClick(View v) {
        task.listener.activity.scanStarted = false;
        task.listener.activity.scanCancelled = true;
        ChequeScanState.getInstance().setActive(false);
        task.listener.activity.prepareScanUi();
        task.listener.activity.startScan();
        task.d.dismiss();
    }
}
