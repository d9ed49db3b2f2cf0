package fenvotor.ocr.common;

/**
 * Listener a scan manager reports to (OCRScanManager.setScanListener); each kind of scan extends it
 * with its own callbacks.
 */
public interface ScanListener {
}
