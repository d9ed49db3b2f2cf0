package cheque.scan;

import fenvotor.control.cheque.SNChequeFrontScanResult;
import fenvotor.ocr.common.SNUtils;
import fenvotor.ocr.common.DebugLogger;

/**
 * This manager dispatches the callbacks of a scan operation
 */
public class ChequeScanManager {
    /**
     * Passed to the scanner library's logging call on every forwarded callback.
     */
    private static final String TAG = "zb.b";
    private static ChequeScanManager instance;
    private ChequeScanListener listener;
    private boolean callbackDispatched;

    private ChequeScanManager() {
    }

    /**
     * Gets the singleton instance of this manager
     *
     * @return the instance
     */
    public static ChequeScanManager getInstance() {
        // Lazy creation without synchronization; access is expected from a single thread.
        if (instance == null) {
            instance = new ChequeScanManager();
        }

        return instance;
    }

    /**
     * Gets the listener that will be invoked for the scan process,
     * creating a listener that does nothing if none was set
     *
     * @return the listener
     */
    public ChequeScanListener getListener() {
        if (listener == null) {
            listener = new ChequeScanListener() {
                @Override
                public void onScanStarted() {
                }

                @Override
                public void onScanFailed() {

                }

                @Override
                public void onScanCancelled() {

                }

                @Override
                public void onScanCompleted(SNChequeFrontScanResult result) {

                }
            };
        }

        return listener;
    }

    /**
     * Sets the listener that will receive a callback from the
     * scan process; only the first callback is forwarded
     *
     * @param listener the listener
     */
    public <E extends ChequeScanListener> void setListener(final E listener) {
        // Starts a new scan session: whichever callback fires first is forwarded and every later
        // one is dropped, including onScanStarted counting as that first callback.
        this.callbackDispatched = false;
        this.listener = new ChequeScanListener() {
            @Override
            public void onScanStarted() {
                // Checking and setting the flag before delegating means a callback re-entering
                // this wrapper is ignored.
                if (listener != null && !callbackDispatched) {
                    DebugLogger.getInstance().log(TAG, SNUtils.getCurrentMethodName(), "");
                    callbackDispatched = true;
                    listener.onScanStarted();
                }
            }

            @Override
            public void onScanFailed() {
                if (listener != null && !callbackDispatched) {
                    DebugLogger.getInstance().log(TAG, SNUtils.getCurrentMethodName(), "");
                    callbackDispatched = true;
                    listener.onScanFailed();
                }
            }

            @Override
            public void onScanCancelled() {
                if (listener != null && !callbackDispatched) {
                    DebugLogger.getInstance().log(TAG, SNUtils.getCurrentMethodName(), "");
                    callbackDispatched = true;
                    listener.onScanCancelled();
                }
            }

            @Override
            public void onScanCompleted(SNChequeFrontScanResult result) {
                if (listener != null && !callbackDispatched) {
                    DebugLogger.getInstance().log(TAG, SNUtils.getCurrentMethodName(), "");
                    callbackDispatched = true;
                    listener.onScanCompleted(result);
                }
            }
        };
    }

    /**
     * Resets all data in the manager
     */
    public void reset() {
        // After reset, getListener returns a new no-op listener until setListener is called again.
        callbackDispatched = false;
        listener = null;
    }
}
