package fenvotor.control.models;

/**
 * Defines the mode of SNChequeScanActivity
 * FRONT_AND_BACK which is used when we want to take both sides of cheque(default behaviour)
 * FRONT which is used when we want to take only front side of cheque
 * BACK which is used when we want to take only back side of cheque
 * FRONT_AND_BACK_WITHOUT_MANUAL_ENTRY same as FRONT_AND_BACK, but MANUAL_ENTRY screen won't
 * show up.
 */
public enum ScanMode {
  FRONT_AND_BACK,
  FRONT_AND_BACK_WITHOUT_MANUAL_ENTRY,
  FRONT,
  BACK,
}
