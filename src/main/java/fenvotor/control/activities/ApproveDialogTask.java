/*
 * Runnable posted to the UI thread that styles the approval dialog with the activity's popup
 * customization, fills in its texts and attaches ApproveDialogListener. The front scan result held
 * here is read later by that listener.
 */
package fenvotor.control.activities;

import cheque.popup.TwoButtonChequeDialog;

import fenvotor.control.cheque.SNChequeFrontScanResult;

class ApproveDialogTask implements Runnable {
    final ChequeScanActivityListener listener;
    final TwoButtonChequeDialog d;
    final SNChequeFrontScanResult r;

    ApproveDialogTask(ChequeScanActivityListener listener, TwoButtonChequeDialog d, SNChequeFrontScanResult r) {
        this.listener = listener;
        this.d = d;
        this.r = r;
    }

    @Override
    public void run() {
        d.setCustomization(listener.activity.popupCustomization);
        d.showDialog(listener.activity.uiCustomization.getCancelTipText(), listener.activity.uiCustomization.getSecondTip(), listener.activity.uiCustomization.getManualEntryText(), listener.activity.uiCustomization.getRetryText());
        d.listener = new ApproveDialogListener(this);
    }
}
