package cheque.scan;

import fenvotor.control.cheque.SNChequeFrontScanResult;

/**
 * A listener for the outcome of a cheque scan process
 */
public interface ChequeScanListener {

    /**
     * Called when the scan is started.
     */
    void onScanStarted();

    /**
     * Called when the scan completed.
     *
     * @param result the scan result
     */
    void onScanCompleted(SNChequeFrontScanResult result);

    /**
     * Called when the scan was cancelled.
     */
    void onScanCancelled();

    /**
     * Called when the scan failed.
     */
    void onScanFailed();



}
