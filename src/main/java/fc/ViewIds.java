package fc;

import com.ideomobile.DiscountBusiness.R;

/**
 * View ids of the cheque popups.
 */
public final class ViewIds {
    public static final int body = R.id.body;
    public static final int button = R.id.button;
    public static final int buttonDivider = R.id.buttonDivider;
    public static final int container = R.id.container;
    public static final int divider = R.id.divider;
    public static final int negativeButton = R.id.negativeButton;
    public static final int positiveButton = R.id.positiveButton;
    public static final int successContainer = R.id.successContainer;
    public static final int successDivider = R.id.successDivider;
    public static final int successTitle = R.id.successTitle;
    public static final int successView = R.id.successView;
    public static final int title = R.id.title;

    private ViewIds() {
    }
}
