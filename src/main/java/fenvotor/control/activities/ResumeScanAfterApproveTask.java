/*
 * Posted when the approval dialog's negative button is pressed. It clears scanStarted and then
 * calls startScan on the activity to scan again.
 */
package fenvotor.control.activities;

class ResumeScanAfterApproveTask implements Runnable {
    final ApproveDialogListener dialogListener;

    ResumeScanAfterApproveTask(ApproveDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void run() {
        dialogListener.task.listener.activity.scanStarted = false;
        dialogListener.task.listener.activity.startScan();
    }
}
