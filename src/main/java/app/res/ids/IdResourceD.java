/*
 * Holds the app's FixedStyleD style resource as a single int constant.
 */
package app.res.ids;

public final class IdResourceD {
    public static final int value = com.ideomobile.DiscountBusiness.R.style.FixedStyleD;

    private IdResourceD() {
    }
}
