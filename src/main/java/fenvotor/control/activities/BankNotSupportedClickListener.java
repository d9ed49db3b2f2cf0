/*
 * Click listener on the unsupported-bank dialog's button. It posts BankNotSupportedDismissTask to
 * the UI thread, with the click wrapped in ClickTracer enter and exit calls.
 */
package fenvotor.control.activities;

import android.view.View;

import tracing.ClickTracer;

class BankNotSupportedClickListener implements View.OnClickListener {
    final BankNotSupportedDialogTask task;

    BankNotSupportedClickListener(BankNotSupportedDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        ClickTracer.onClickEnter(v);
        try {
            task.listener.activity.runOnUiThread(new BankNotSupportedDismissTask(this));
        } finally {
            ClickTracer.onClickExit();
        }
    }
}
