package app.ids;

import com.ideomobile.DiscountBusiness.R;

/**
 * Holds a drawable resource ID as a constant so it can be referenced without importing the
 * generated resource class directly.
 */
public final class ImageIds {

    /**
     * Image resource ID for the `smiley_slight_s`.
     */
    public static final int imageResId = R.drawable.smiley_slight_s;

    private ImageIds() {}
}
