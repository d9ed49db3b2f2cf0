/*
 * Shows, on the UI thread, the success dialog with the capture-success text and the back-side
 * label after a front capture. It attaches RescanClickListener, so the dialog's button starts the
 * next scan.
 */
package fenvotor.control.activities;

import cheque.popup.ChequeSuccessDialog;

class RescanDialogTask implements Runnable {
    final ChequeScanActivityListener listener;
    final ChequeSuccessDialog d;

    RescanDialogTask(ChequeScanActivityListener listener, ChequeSuccessDialog d) {
        this.listener = listener;
        this.d = d;
    }

    @Override
    public void run() {
        d.setCustomization(listener.activity.popupCustomization);
        d.showDialog(listener.activity.uiCustomization.getCaptureSuccessText(),listener.activity.uiCustomization.getBackSideLabel());
        d.listener = new RescanClickListener(this);
    }
}
