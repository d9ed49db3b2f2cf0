/*
 * Exposes one Android view id from the generated R class as a constant.
 */
package app.resources2;

public final class ResourceIds {
   // Android resource id
   public static final int resourceValue;

   private ResourceIds() {
   }

   static {
      resourceValue = com.ideomobile.DiscountBusiness.R.id.fixed_resource_view;
   }
}
