/*
 * Holds the app's fixed_pref_layout layout resource as a single int constant.
 */
package app.prefs;

public final class IdResourceF {
    public static final int value = com.ideomobile.DiscountBusiness.R.layout.fixed_pref_layout;

    private IdResourceF() {
    }
}
