/*
 * Empty marker interface giving scan result types a common type.
 */
package fenvotor.ocr.common;

import androidx.annotation.Keep;

@Keep
public interface SNAbstractScanResult {
}
