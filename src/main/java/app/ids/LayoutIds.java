package app.ids;

import com.ideomobile.DiscountBusiness.R;

/**
 * Constants for layout resource IDs; each field mirrors one generated layout reference.
 */
public final class LayoutIds {

    /**
     * Layout resource ID for the `talmelia_coupon_first_guid''.
     */
    @SuppressWarnings("unused")
    public static final int layoutFirstRes = R.layout.talmelia_coupon_first_guid;

    /**
     * Layout resource ID for the `talmelia_error_fragment''.
     */
    @SuppressWarnings("unused")
    public static final int layoutSecondRes = R.layout.talmelia_error_fragment;

    /**
     * Layout resource ID for the `talmelia_coupon_terms''.
     */
    @SuppressWarnings("unused")
    public static final int layoutThirdRes = R.layout.talmelia_coupon_terms;

    /**
     * Layout resource ID for the `talmelia_second_guid`.
     */
    @SuppressWarnings("unused")
    public static final int layoutFourthRes = R.layout.talmelia_second_guid;

    private LayoutIds() {}
}
