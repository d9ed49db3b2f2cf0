/*
 * Singleton that holds the one cheque scan callback and wraps a caller's callback with session
 * gating. setCallback opens a session and installs a wrapper around the caller's callback. The
 * wrapper logs each event and forwards it only while the shared sessionActive flag is set, or when
 * the event says the session is finished. getCallback returns that wrapper, or a do-nothing
 * callback if setCallback was never called, so events sent before then are dropped.
 */
package fenvotor.control.cheque;

import android.graphics.Bitmap;

import fenvotor.control.activities.SNChequeScanActivity;
import fenvotor.ocr.common.DebugLogger;
import fenvotor.ocr.common.SNUtils;

public class ChequeScanManager {

    private static final String TAG = "fenvotor.control.cheque.a";

    /**
     * Created on the first getInstance call and never reset here, so every caller shares one
     * callback and one session flag.
     */
    private static ChequeScanManager instance = null;

    /**
     * Holds either the do-nothing callback from getCallback or the wrapper from setCallback, never
     * the caller's object directly.
     */
    private SNChequeScanCallback callback;
    /**
     * Set by setCallback and cleared by a cancel, a back-side success, or a finished failure or
     * front-side event.
     */
    private boolean sessionActive;

    private ChequeScanManager() {

    }

    public static ChequeScanManager getInstance() {
        if ( instance == null) {
            instance = new ChequeScanManager();
        }
        return  instance;
    }

    public SNChequeScanCallback getCallback() {
        // The do-nothing callback stays in place until setCallback replaces it.
        if (callback == null) {
            callback = new SNChequeScanCallback() {
                @Override
                public void onCancel(SNChequeScanActivity activity, SNCancellationRationale rationale) {

                }

                @Override
                public void onFailure(SNChequeScanActivity activity, SNChequeFrontScanResult result, boolean isSessionFinished) {

                }

                @Override
                public void onSuccessBackSide(SNChequeScanActivity activity, Bitmap chequeImage, Bitmap chequeImageBack) {

                }

                @Override
                public void onSuccessFrontSide(SNChequeScanActivity activity, SNChequeFrontScanResult scanResult, boolean isSessionFinished) {

                }
            };
        }
        return callback;
    }

    /**
     * Each call starts a new session and drops any earlier wrapper; with a null argument
     * sessionActive still becomes true, but every event is discarded.
     */
    public <E extends SNChequeScanCallback> void setCallback(final E callback) {
        sessionActive = true;

        this.callback = new SNChequeScanCallback() {
            @Override
            public void onCancel(SNChequeScanActivity activity, SNCancellationRationale rationale) {
                // Only the first cancel in a session reaches the caller; later cancels find the
                // flag cleared.
                if (callback != null && sessionActive) {
                    sessionActive = false;
                    DebugLogger.getInstance().log(TAG, SNUtils.getCurrentMethodName(), "Cheque scan canceled: " + rationale.toString());
                    callback.onCancel(activity, rationale);
                }
            }

            @Override
            public void onFailure(SNChequeScanActivity activity, SNChequeFrontScanResult result, boolean isSessionFinished) {
                // A finished failure is forwarded even after the session has closed, because this
                // branch does not check sessionActive.
                if (callback != null && isSessionFinished) {
                    sessionActive = false;
                    DebugLogger.getInstance().log(TAG, SNUtils.getCurrentMethodName(),"Cheque scan failure, session finished");
                    callback.onFailure(activity, result, isSessionFinished);
                } else if (callback != null && sessionActive) {
                    DebugLogger.getInstance().log(TAG, SNUtils.getCurrentMethodName(),"Cheque scan failure, options popup is displayed");
                    callback.onFailure(activity, result, isSessionFinished);
                }
            }

            @Override
            public void onSuccessBackSide(SNChequeScanActivity activity, Bitmap chequeImage, Bitmap chequeImageBack) {
                // Back-side success ends the session, so later unfinished events are dropped.
                if (callback != null && sessionActive) {
                    sessionActive = false;
                    DebugLogger.getInstance().log(TAG, SNUtils.getCurrentMethodName(),"Cheque scan succeeded back side");
                    callback.onSuccessBackSide(activity, chequeImage, chequeImageBack);
                }
            }

            @Override
            public void onSuccessFrontSide(SNChequeScanActivity activity, SNChequeFrontScanResult scanResult, boolean isSessionFinished) {
                if (callback != null && isSessionFinished) {
                    sessionActive = false;
                    DebugLogger.getInstance().log(TAG, SNUtils.getCurrentMethodName(), "Cheque scan succeeded front side, session finished");
                    callback.onSuccessFrontSide(activity, scanResult, isSessionFinished);
                } else if (callback != null && sessionActive) {
                    DebugLogger.getInstance().log(TAG, SNUtils.getCurrentMethodName(),"Cheque scan succeeded front side, session not finished");
                    callback.onSuccessFrontSide(activity, scanResult, isSessionFinished);
                }
            }
        };
    }
}
