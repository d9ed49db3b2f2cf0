/*
 * Button handler of the back-side success dialog. It clears the scan-started flag and posts
 * BackSideResultTask to the UI thread, which dismisses the dialog and delivers the result.
 */
package fenvotor.control.activities;

import android.view.View;

import cheque.popup.ChequeSuccessDialog;

class BackSideConfirmClick extends ChequeSuccessDialog.ClickHandler {
    final BackSideCallbackTask callbackTask;

    BackSideConfirmClick(BackSideCallbackTask callbackTask) {
        super();
        this.callbackTask = callbackTask;
    }

    @Override
    public void onButtonClick(View v) {
        callbackTask.processTask.listener.activity.scanStarted = false;
        callbackTask.processTask.listener.activity.runOnUiThread(new BackSideResultTask(this));
    }
}
