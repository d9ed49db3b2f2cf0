/*
 * Shows the retry dialog on the UI thread with the cancel tip, sharpness tip, retry text and
 * cancel text. The texts are given in the button order that FailureDialogListener uses: the
 * positive button retries and the negative button cancels.
 */
package fenvotor.control.activities;

import cheque.popup.TwoButtonChequeDialog;

class FailureDialogTask implements Runnable {
    final ChequeScanActivityListener listener;
    final TwoButtonChequeDialog d;

    FailureDialogTask(ChequeScanActivityListener listener, TwoButtonChequeDialog d) {
        this.listener = listener;
        this.d = d;
    }

    @Override
    public void run() {
        d.setCustomization(listener.activity.popupCustomization);
        d.showDialog(listener.activity.uiCustomization.getCancelTipText(), listener.activity.uiCustomization.getSharpnessTip(), listener.activity.uiCustomization.getRetryText(), listener.activity.uiCustomization.getCancelButtonText());
        d.listener = new FailureDialogListener(this);
    }
}
