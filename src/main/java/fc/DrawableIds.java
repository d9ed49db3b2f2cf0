package fc;

import com.ideomobile.DiscountBusiness.R;

/**
 * Drawables of the cheque popups.
 */
public final class DrawableIds {
    public static final int splitButtonBackground = R.drawable.cheque_split_button_background;

    private DrawableIds() {
    }
}
