/*
 * Holds the app's fixed_dimen dimension resource as a single int constant.
 */
package app.res.ids;

public final class IdResourceC {
    public static final int value = com.ideomobile.DiscountBusiness.R.dimen.fixed_dimen;

    private IdResourceC() {
    }
}
