package fc;

/**
 * Default colours and sizes of the cheque scan and manual entry screens (colours as ARGB values;
 * SNUtils.getColorSafe takes them as they are).
 */
public final class ChequeUiDefaults {
    public static final int defaultPrimaryColor = 0xFF2E7D32;
    public static final int defaultSecondaryColor = 0xFF1B5E20;
    public static final int defaultTextColor = 0xFFFFFFFF;

    public static final int primaryColor = 0xFF2E7D32;
    public static final int secondaryColor = 0xFF1B5E20;
    public static final int accentColor = 0xFF66BB6A;
    public static final int primaryTextColor = 0xFFFFFFFF;
    public static final int hintColor = 0xFF9E9E9E;
    public static final int borderColor = 0xFFBDBDBD;
    public static final int titleColor = 0xFF212121;
    public static final int textSize = 18;
    public static final int cornerRadius = 8;

    private ChequeUiDefaults() {
    }
}
