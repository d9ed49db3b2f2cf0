/*
 * Exposes two view ids from the app's generated R class as named constants; the class has no
 * instances.
 */
package app.res;

public final class ViewIds {
    public static final int firstViewId = com.ideomobile.DiscountBusiness.R.id.fixed_first_view;
    public static final int secondViewId = com.ideomobile.DiscountBusiness.R.id.fixed_second_view;

    private ViewIds() {
    }
}
