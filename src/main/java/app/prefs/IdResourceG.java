/*
 * Holds the app's fixed_pref_string string resource as a single int constant.
 */
package app.prefs;

public final class IdResourceG {
    public static final int value = com.ideomobile.DiscountBusiness.R.string.fixed_pref_string;

    private IdResourceG() {
    }
}
