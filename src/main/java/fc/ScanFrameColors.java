package fc;

/**
 * Default colours of the cheque scan frame (ARGB values).
 */
public final class ScanFrameColors {
    public static final int defaultBorderColor = 0xFFFFFFFF;
    public static final int defaultGuideColor = 0xFF66BB6A;
    public static final int defaultOverlayColor = 0x99000000;
    public static final int defaultButtonColor = 0xFF2E7D32;

    private ScanFrameColors() {
    }
}
