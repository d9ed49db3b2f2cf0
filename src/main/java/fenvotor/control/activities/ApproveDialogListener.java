/*
 * Handles the two buttons of the dialog shown when a front scan fails validation but is offered
 * for approval. The positive button frees the OCR, moves the failed result's images, characters
 * and correlation values into the ChequeScanState singleton, and opens SNManuallyEntryActivity.
 * The negative button posts ResumeScanAfterApproveTask to the UI thread, which starts scanning
 * again. Both paths reach the activity through the task's listener and change the activity's
 * flags.
 */
package fenvotor.control.activities;

import android.content.Intent;
import android.view.View;

import cheque.popup.TwoButtonChequeDialog;
import cheque.scan.ChequeScanManager;

import fenvotor.control.models.uicustomization.SNManualEntryUICustomization;
import fenvotor.ocr.cheque.ChequeScanState;

class ApproveDialogListener implements TwoButtonChequeDialog.ButtonListener {
    final ApproveDialogTask task;

    ApproveDialogListener(ApproveDialogTask task) {
        this.task = task;
    }

    @Override
    public void onPositiveClick(View v) {
        // Frees the OCR manager and marks the scan as both stopped and cancelled before the result
        // is handed over to manual entry.
        task.listener.activity.ocrManager.free();
        task.listener.activity.scanStarted = false;
        task.listener.activity.scanCancelled = true;
        ChequeScanState.getInstance().setProcessing(true);
        ChequeScanState.getInstance().setCharacterLists(task.r.getChequeNumberLineCharactersArray());
        // The image is copied as a mutable bitmap with its own config, so the state holds a new
        // bitmap rather than the result's own object.
        ChequeScanState.getInstance().setRawBitmap(task.r.getChequeImage().copy(task.r.getChequeImage().getConfig(), true));
        ChequeScanState.getInstance().setProcessedBitmap(task.r.getChequeNumberLineImage().copy(task.r.getChequeNumberLineImage().getConfig(), true));
        ChequeScanState.getInstance().setDebugBitmap(task.r.getInputImage());
        ChequeScanState.getInstance().setProgress(task.r.getMinimumCorrelation());
        ChequeScanState.getInstance().setConfidence(task.r.getAverageCorrelation());
        ChequeScanState.getInstance().setAngle(task.r.getRequiredMinimumCorrelation());
        ChequeScanManager.getInstance().setListener(task.listener.activity.ocrCallback);
        final Intent i = new Intent(task.listener.activity, SNManuallyEntryActivity.class);
        // Re-use the standard manual entry customization here...
        i.putExtra("KEY_MANUAL_ENTRY_UI_CUSTOMIZATION", (SNManualEntryUICustomization) task.listener.activity.getIntent().getParcelableExtra("KEY_MANUAL_ENTRY_UI_CUSTOMIZATION"));
        i.putExtra("KEY_MANUAL_ENTRY_FAILURE_DIALOG_UI_CUSTOMIZATION", task.listener.activity.popupCustomization);
        // FLAG_ACTIVITY_FORWARD_RESULT passes any result that the manual entry screen sets back to
        // the caller of this activity.
        i.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        task.listener.activity.unregisterScreenOffReceiver();
        task.listener.activity.startActivity(i);
    }

    @Override
    public void onNegativeClick(View v) {
        task.listener.activity.runOnUiThread(new ResumeScanAfterApproveTask(this));
    }
}
