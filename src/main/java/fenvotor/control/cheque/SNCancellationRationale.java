/*
 * Reasons passed to onCancel when a cheque scan ends without a result; the manager logs the chosen
 * value.
 */
package fenvotor.control.cheque;

import androidx.annotation.Keep;

/**
 * Describes rationales for scan cancellation.
 */
@Keep
public enum SNCancellationRationale {
    USER_CANCELED_DURING_SCAN,
    USER_CANCELED_AFTER_FAILURE,
    BANK_NOT_SUPPORTED,
    CANNOT_OPEN_CAMERA,
    APP_GOES_TO_BACKGROUND,
    INVALID_LICENSE,
    SCAN_EXCEPTION
}
