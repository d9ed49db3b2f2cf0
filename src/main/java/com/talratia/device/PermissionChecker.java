package com.talratia.device;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.talratia.taz.strings.StringCache;

import java.lang.reflect.InvocationTargetException;

public final class PermissionChecker extends ResultBase {
    private static boolean checkPermissionViaReflection(Context context, String permission) {
        // Below API 23 the method is never looked up and the permission counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        try {
            return ((Integer) Context.class.getMethod(StringCache.stringKey130.getDecoded(), String.class).invoke(context, permission)).intValue() == 0;
        } catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
            return true;
        }
    }

    public static boolean checkPermission(Context context, String permission) {
        // Runtime check applies only when both the device and the app target API 23 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getTargetSdkVersion(context) >= Build.VERSION_CODES.M) {
            return checkPermissionViaReflection(context, permission);
        }
        boolean granted = context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        // Legacy-targeting apps on API 23+ fall through, so a static grant must also pass the
        // app-op check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getTargetSdkVersion(context) >= Build.VERSION_CODES.M) {
            return granted;
        }
        if (!granted) {
            return false;
        }
        return checkAppOpPermission(context, permission);
    }

    private static boolean checkAppOpPermission(Context context, String permission) {
        int mode;
        try {
            String op = (String) AppOpsManager.class.getMethod(StringCache.stringKey57.getDecoded(), String.class).invoke(null, permission);
            String serviceName = (String) Context.class.getField(StringCache.stringKey127.getDecoded()).get(null);
            AppOpsManager appOpsManager = (AppOpsManager) Context.class.getMethod(StringCache.stringKey128.getDecoded(), String.class).invoke(context, serviceName);
            mode = ((Integer) AppOpsManager.class.getMethod(StringCache.stringKey129.getDecoded(), String.class, String.class).invoke(appOpsManager, op, context.getPackageName())).intValue();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | NoSuchFieldException unused) {
            mode = 0;
        }
        // Only a mode of exactly 0 counts as allowed.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    private static int getTargetSdkVersion(Context context) {
        int targetSdk;
        try {
            targetSdk = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException unused) {
            // An unknown package yields 0, which sends checkPermission down the pre-23 path.
            targetSdk = 0;
        }
        return targetSdk;
    }
}
