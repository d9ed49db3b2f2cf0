package res;

import com.ideomobile.DiscountBusiness.R;

/**
 * Default colours of the cheque screens and popups.
 */
public final class ColorIds {
    public static final int background = R.color.sn_cheque_background;
    public static final int buttonBackground = R.color.sn_cheque_button_background;
    public static final int buttonBorder = R.color.sn_cheque_button_border;
    public static final int buttonText = R.color.sn_cheque_button_text;
    public static final int textPrimary = R.color.sn_cheque_text_primary;

    private ColorIds() {
    }
}
