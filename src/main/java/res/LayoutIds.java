package res;

import com.ideomobile.DiscountBusiness.R;

/**
 * Layout of the cheque screens' back-button bar.
 */
public final class LayoutIds {
    public static final int backButtonViewFragment = R.layout.sn_cheque_back_button_view_fragment;

    private LayoutIds() {
    }
}
