/*
 * Runs on the UI thread after the unsupported-bank dialog's button is pressed, and cancels the
 * scan through the activity with the BANK_NOT_SUPPORTED rationale.
 */
package fenvotor.control.activities;

import fenvotor.control.cheque.SNCancellationRationale;

class BankNotSupportedDismissTask implements Runnable {
    final BankNotSupportedClickListener clickListener;

    BankNotSupportedDismissTask(BankNotSupportedClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.task.listener.activity.cancelWithRationale(SNCancellationRationale.BANK_NOT_SUPPORTED);
    }
}
