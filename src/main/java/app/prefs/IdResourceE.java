/*
 * Holds the app's fixed_pref_view id resource as a single int constant.
 */
package app.prefs;

public final class IdResourceE {
    public static final int value = com.ideomobile.DiscountBusiness.R.id.fixed_pref_view;

    private IdResourceE() {
    }
}
