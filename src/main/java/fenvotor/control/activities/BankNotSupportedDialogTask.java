/*
 * Shows, on the UI thread, the single-button dialog used when the OCR reports an unsupported bank
 * outside front-side-only mode. The dialog is filled with the activity's unsupported-cheque,
 * disclaimer and exit texts, and BankNotSupportedClickListener is attached to its button.
 */
package fenvotor.control.activities;

import cheque.popup.SingleButtonChequeDialog;

class BankNotSupportedDialogTask implements Runnable {
    final ChequeScanActivityListener listener;
    final SingleButtonChequeDialog d;

    BankNotSupportedDialogTask(ChequeScanActivityListener listener, SingleButtonChequeDialog d) {
        this.listener = listener;
        this.d = d;
    }

    @Override
    public void run() {
        d.setCustomization(listener.activity.popupCustomization);
        d.showDialog(listener.activity.uiCustomization.getUnsupportedChequeText(), listener.activity.uiCustomization.getDisclaimerText(), listener.activity.uiCustomization.getExitButtonText());
        d.setButtonListener(new BankNotSupportedClickListener(this));
    }
}
