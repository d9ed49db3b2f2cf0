package fenvotor.control.activities;

import android.graphics.Bitmap;
import android.os.Handler;

import cheque.popup.ChequeSuccessDialog;
import cheque.popup.SingleButtonChequeDialog;
import cheque.popup.TwoButtonChequeDialog;

import fenvotor.control.cheque.SNCancellationRationale;
import fenvotor.control.cheque.SNChequeFrontScanResult;
import fenvotor.ocr.cheque.ChequeScanListener;
import fenvotor.ocr.cheque.ChequeScanState;
import fenvotor.ocr.cheque.SNChequeOCRManager;

/**
 * Receives scanner callbacks for the cheque scan activity and turns them into UI work; anything
 * touching views or dialogs is posted with runOnUiThread, since callbacks may arrive off the UI
 * thread.
 */
class ChequeScanActivityListener implements ChequeScanListener {
    final SNChequeScanActivity activity;

    ChequeScanActivityListener(SNChequeScanActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Callback for when something changes in the whether the cheque is in focus
     * @param inFocus Boolean indicating if the camera is in focus
     */
    @Override
    public void onFocusChanged(final boolean inFocus) {
        // The frame colour changes view state, so it must run on the UI thread rather than in the
        // scanner callback.
        activity.runOnUiThread(new ScanFrameColorTask(this, inFocus));
    }

    /**
     * Callback method, called when scan has detected we are at a good or bad angle
     *
     * @param good   Whether it is a good angle or not.
     * @param angles The angles of each of the corners.
     */
    @Override
    public void onAngleDetected(final boolean good, final float[] angles) {
        // The angles array is handed over as is, not copied, so the scanner should not reuse it
        // before the task runs.
        activity.runOnUiThread(new CornersDetectedTask(this, angles, good));
    }

    /**
     * Called when the cheque images of the back side have been captured.
     *
     * @param chequeImage      The full cheque image.
     * @param chequeNumberLine The cheque number line image.
     */
    @Override
    public void onImagesCaptured(Bitmap chequeImage, Bitmap chequeNumberLine) {
        activity.scanFrame.setScanFrameColorRes(activity.secondaryColor);
        activity.scanFrame.invalidate();
        // The frame shows the secondary colour for one second before processing starts; new
        // Handler() binds to the calling thread's Looper, so this callback must come from a thread
        // that has one.
        new Handler().postDelayed(new BackSideProcessTask(this, chequeImage, chequeNumberLine), 1000);
    }

    /**
     * Callback method, called when the user hits cancel during scanning.
     */
    @Override
    public void onScanStarted() {
        // Both flags are set before cancelling, so later scanner callbacks find the scan already
        // stopped and cancelled.
        activity.scanStarted = false;
        activity.scanCancelled = true;
        try {
            activity.cancelWithRationale(SNCancellationRationale.USER_CANCELED_DURING_SCAN);
        } catch (Exception e) {
            activity.handleScanException(e);
        }
    }

    /**
     * Callback method - called when the scan reports an error.
     */
    @Override
    public void onScanProgress(SNChequeOCRManager.ChequeScanError e) {
        // Errors not listed here are ignored, and the on-screen message stays unchanged.
        if (e == SNChequeOCRManager.ChequeScanError.CHEQUE_SCAN_ERROR_NO_FOCUS) {
            activity.showMessage(activity.uiCustomization.getAlignHint());
        } else if (e == SNChequeOCRManager.ChequeScanError.CHEQUE_SCAN_ERROR_NO_CONTRAST) {
            activity.showMessage(activity.uiCustomization.getImageNote());
        } else if (e == SNChequeOCRManager.ChequeScanError.CHEQUE_SCAN_ERROR_CHEQUE_NOT_FOUND) {
            activity.showMessage(activity.uiCustomization.getBottomHint());
        } else if (e == SNChequeOCRManager.ChequeScanError.CHEQUE_SCAN_ERROR_CHEQUE_SIZE_TOO_SMALL) {
            activity.showMessage(activity.uiCustomization.getGlareHint());
        } else if (e == SNChequeOCRManager.ChequeScanError.CHEQUE_SCAN_ERROR_CHEQUE_ROTATION_TOO_LARGE) {
            activity.showMessage(activity.uiCustomization.getFocusHint());
        } else if (e == SNChequeOCRManager.ChequeScanError.CHEQUE_SCAN_ERROR_BRIGHT_FRAME_BORDER_FAIL) {
            activity.showMessage(activity.uiCustomization.getSteadyHint());
        } else if (e == SNChequeOCRManager.ChequeScanError.CHEQUE_SCAN_ERROR_OCR_BANK_NOT_SUPPORTED) {
            // In a two-sided flow the user gets a dialog and cancels from it; in front-only mode
            // the scan is cancelled at once with no dialog.
            if (!activity.frontSideOnly) {
                // The dialog is built here but shown from the UI thread task.
                final SingleButtonChequeDialog d = new SingleButtonChequeDialog(activity);
                try {
                    activity.runOnUiThread(new BankNotSupportedDialogTask(this, d));
                } catch (Exception exception) {
                    activity.handleScanException(exception);
                }
            } else {
                activity.cancelWithRationale(SNCancellationRationale.BANK_NOT_SUPPORTED);
            }
        }
    }

    /**
     * Callback for successfully identifying the front side of the cheque.
     */
    @Override
    public void onFrontScanResult(final SNChequeFrontScanResult chequeFrontScanResult) {
        activity.scanFrame.setScanFrameColorRes(activity.secondaryColor);
        activity.scanFrame.invalidate();
        activity.onAngleGood();
        // Same one-second pause as the back side, so the user sees the frame colour change before
        // the result is handled.
        new Handler().postDelayed(new FrontSideSuccessTask(this, chequeFrontScanResult), 1000);
    }

    /**
     * Callback for identifying the front side of the cheque, but one of the internal validation measures failed.
     */
    @Override
    public void onFrontScanFailed(final SNChequeFrontScanResult chequeFrontScanResult) {
        try {
            if (!activity.frontSideOnly) {
                // When scan state is stopped, failures use up the retry budget. Each failed
                // attempt reports a non-final failure and offers a retry until maxRetryScan
                // reaches 0. For example, a budget of 2 gives two retry dialogs, then the third
                // failure is taken as a front-side success.
                if (ChequeScanState.getInstance().isStopped()) {
                    if (activity.maxRetryScan > 0) {
                        activity.scanListener.getCallback().onFailure(activity, chequeFrontScanResult, false);
                        // Decrementing only on this branch means the budget is never pushed below
                        // 0.
                        activity.maxRetryScan--;
                        showFailureDialog();
                    } else {
                        activity.scanFrame.setScanFrameColorRes(activity.secondaryColor);
                        activity.scanFrame.invalidate();
                        activity.onAngleGood();
                        new Handler().postDelayed(new FrontRetryTask(this, chequeFrontScanResult), 1000);
                    }
                } else {
                    // When scan state is not stopped, the user may approve the result as read or
                    // rescan, with no retry limit.
                    activity.scanListener.getCallback().onFailure(activity, chequeFrontScanResult, false);
                    showFrontApprovalDialog(chequeFrontScanResult);
                }
            } else {
                // In front-only mode a failure is final, shown by the true flag, and ends the
                // scan.
                activity.scanCancelled = true;
                activity.scanListener.getCallback().onFailure(activity, chequeFrontScanResult, true);
            }
        } catch (Exception e) {
            activity.handleScanException(e);
        }
    }

    private void showFailureDialog() {
        final TwoButtonChequeDialog d = new TwoButtonChequeDialog(activity);
        activity.runOnUiThread(new FailureDialogTask(this, d));
    }

    private void showFrontApprovalDialog(final SNChequeFrontScanResult r) {
        final TwoButtonChequeDialog d = new TwoButtonChequeDialog(activity);
        activity.runOnUiThread(new ApproveDialogTask(this, d, r));
    }

    /**
     * Package-private because FrontSideSuccessTask and FrontRetryTask also offer a rescan through
     * it.
     */
    final void showRescanDialog() {
        final ChequeSuccessDialog d = new ChequeSuccessDialog(activity);
        activity.runOnUiThread(new RescanDialogTask(this, d));
    }
}
