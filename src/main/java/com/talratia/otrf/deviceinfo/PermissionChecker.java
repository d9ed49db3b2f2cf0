/*
 * Decides whether the running app holds a permission. checkPermission picks the path from the
 * device and target API levels: for both at 23 or above, it uses a reflective runtime check.
 * Otherwise it uses Context.checkPermission for its own pid and uid. A target below 23 on a 23+
 * device also needs the matching app-op to be allowed. Reflective failures count as granted or
 * allowed rather than denied.
 */
package com.talratia.otrf.deviceinfo;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;

import com.talratia.otrf.strings.StringConstants;

public final class PermissionChecker extends StatusHolder {
   // Runtime check through reflection; counts as granted below API 23 or when the reflective call fails.
   static boolean isPermissionGranted(Context context, String permission) {
      int sdkVersion = Build.VERSION.SDK_INT;
      if (sdkVersion >= 23) {
         try {
            int result = ((Integer)Context.class.getMethod(StringConstants.contextPermissionCheckMethod.get(), String.class).invoke(context, permission)).intValue();
            // 0 is PackageManager.PERMISSION_GRANTED; any other result counts as denied.
            return result == 0;
         } catch (IllegalArgumentException e) {
         } catch (NoSuchMethodException e) {
         } catch (IllegalAccessException e) {
         } catch (InvocationTargetException e) {
         }

         return true;
      } else {
         return true;
      }
   }

   /**
    * Maps the permission to an app-op name and checks that op for this package through reflection.
    * The service name is read from a static Context field and passed to the system-service lookup.
    */
   private static boolean isAppOpAllowed(Context ctx, String permission) {
      Integer result = 0;
      String opStr = null;

      try {
         opStr = (String)AppOpsManager.class.getMethod(StringConstants.permissionToOpMethod.get(), String.class).invoke((Object)null, permission);
         Class<?> contextClass = Context.class;
         String serviceField = (String)contextClass.getField(StringConstants.appOpsServiceField.get()).get((Object)null);
         Class<?> contextClass2 = Context.class;
         AppOpsManager manager = (AppOpsManager)contextClass2.getMethod(StringConstants.systemServiceMethod.get(), String.class).invoke(ctx, serviceField);
         result = (Integer)AppOpsManager.class.getMethod(StringConstants.opCheckMethod.get(), String.class, String.class).invoke(manager, opStr, ctx.getPackageName());
      } catch (NoSuchMethodException e) {
      } catch (IllegalAccessException e) {
      } catch (InvocationTargetException e) {
      } catch (NoSuchFieldException e) {
      }

      // 0 is AppOpsManager.MODE_ALLOWED. Because result starts at 0, a reflection failure also
      // counts as allowed.
      return result == 0;
   }

   static boolean checkPermission(Context ctx, String permission) {
      // A failed target lookup returns 0, which sends the call down the legacy branch.
      if (Build.VERSION.SDK_INT >= 23 && AppInfoUtils.getTargetSdkVersion(ctx) >= 23) {
         return isPermissionGranted(ctx, permission);
      } else {
         // The check uses this process's own pid and uid, so it covers only the running app.
         boolean result = ctx.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0;
         // Apps targeting below API 23 on newer devices also need the matching app-op to be allowed.
         if (Build.VERSION.SDK_INT >= 23 && AppInfoUtils.getTargetSdkVersion(ctx) < 23) {
            // A denied permission returns false at once, without consulting app-ops.
            if (!result) {
               return false;
            }

            result = isAppOpAllowed(ctx, permission);
         }

         return result;
      }
   }
}
