/*
 * Holds shared string constants: keys for intent extras, date and selfie values, paths to font
 * files, and a newline separator.
 */
package fenvotor;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
public class SNConstants {
    public static final String SN_KEY_INTENT_EXTRA            = "SN_KEY_INTENT_EXTRA";

    /**
     * The values of these date keys drop the SN_KEY_ prefix that the other keys' values carry.
     */
    public static final String SN_KEY_DATE_OF_BIRTH           = "DATE_OF_BIRTH";
    public static final String SN_KEY_DAY                     = "DAY";
    public static final String SN_KEY_MONTH                   = "MONTH";
    public static final String SN_KEY_YEAR                    = "YEAR";
    public static final String SN_KEY_DATE_OF_EXPIRY          = "DATE_OF_EXPIRY";
    public static final String SN_KEY_DATE_OF_ISSUE           = "DATE_OF_ISSUE";
    public static final String SN_KEY_API_KEY                 = "SN_KEY_API_KEY";
    public static final String SN_KEY_IS_SELFIE               = "SN_KEY_IS_SELFIE";

    public static final String GLOBAL_FONT_PATH               = "fonts/Assistant-Regular.ttf";
    public static final String SEMI_BOLD_FONT_PATH            = "fonts/Assistant-SemiBold.ttf";
    /**
     * Same file as SEMI_BOLD_FONT_PATH, but a separate constant, so each can change alone.
     */
    public static final String BUTTON_FONT_PATH               = "fonts/Assistant-SemiBold.ttf";
    public static final String TITLE_FONT_PATH                = "fonts/Assistant-Bold.ttf";

    public static final String NEXT_LINE                      = "\n";
}
