/*
 * Holds four of the app's color resources, fixed_group_color_first through
 * fixed_group_color_fourth, as separate int constants. The private constructor keeps the class
 * from being instantiated.
 */
package app.res.ids;

public final class IdResourceGroupB {
    public static final int first = com.ideomobile.DiscountBusiness.R.color.fixed_group_color_first;
    public static final int second = com.ideomobile.DiscountBusiness.R.color.fixed_group_color_second;
    public static final int third = com.ideomobile.DiscountBusiness.R.color.fixed_group_color_third;
    public static final int fourth = com.ideomobile.DiscountBusiness.R.color.fixed_group_color_fourth;

    private IdResourceGroupB() {
    }
}
