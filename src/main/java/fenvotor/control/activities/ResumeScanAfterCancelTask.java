/*
 * Posted when the retry dialog's positive button is pressed. Like the approve-side task, it clears
 * scanStarted first and then restarts scanning through startScan.
 */
package fenvotor.control.activities;

class ResumeScanAfterCancelTask implements Runnable {
    final FailureDialogListener dialogListener;

    ResumeScanAfterCancelTask(FailureDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void run() {
        dialogListener.task.listener.activity.scanStarted = false;
        dialogListener.task.listener.activity.startScan();
    }
}
