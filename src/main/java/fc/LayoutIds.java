package fc;

import com.ideomobile.DiscountBusiness.R;

/**
 * Layouts of the cheque popups.
 */
public final class LayoutIds {
    public static final int chequeSuccessPopup = R.layout.cheque_success_popup;
    public static final int singleButtonPopup = R.layout.cheque_single_button_popup;
    public static final int twoButtonPopup = R.layout.cheque_two_button_popup;

    private LayoutIds() {
    }
}
