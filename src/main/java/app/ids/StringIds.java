package app.ids;

import com.ideomobile.DiscountBusiness.R;

/**
 * Constants for string resource IDs, resolved at compile time from the generated resource class.
 */
public final class StringIds {

    /**
     * String resource ID for the `talmelia_close' string resource.
     */
    @SuppressWarnings("WeakerAccess")
    public static final int firstStringRes = R.string.talmelia_close;

    /**
     * String resource ID for the `talmelia_press_here' string resource.
     */
    @SuppressWarnings("WeakerAccess")
    public static final int secondStringRes = R.string.talmelia_press_here;

    private StringIds() {}
}
