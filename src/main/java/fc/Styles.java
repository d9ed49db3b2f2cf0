package fc;

import com.ideomobile.DiscountBusiness.R;

/**
 * Styles of the cheque popups.
 */
public final class Styles {
    public static final int dialogAnimation = R.style.dialog_animation_zoom;

    private Styles() {
    }
}
