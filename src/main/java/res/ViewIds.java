package res;

import com.ideomobile.DiscountBusiness.R;

/**
 * View ids of the cheque screens' back-button bar.
 */
public final class ViewIds {
    public static final int leftBackButton = R.id.leftBackButton;
    public static final int primaryButton = R.id.primaryButton;
    public static final int rightBackButton = R.id.rightBackButton;
    public static final int secondaryButton = R.id.secondaryButton;

    private ViewIds() {
    }
}
