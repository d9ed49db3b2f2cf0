package com.talratia.otrf.deviceinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ManifestPermissionChecker extends StatusHolder {

    /**
     * Check if the app requested a specific permission in the manifest
     * or not.
     *
     * @param context    Context reference.
     * @param permission Mobile device permission to check.
     * @return true if the app requested the permission in its manifest,
     * otherwise false.
     */
    public static boolean isPermissionRequested(Context context, String permission) {
        // Stays false when the package lookup fails or the manifest requests no permissions.
        boolean isRequested = false;
        try {
            PackageInfo info =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requested = info.requestedPermissions;
            // requestedPermissions is null rather than an empty array when the manifest declares
            // no permissions.
            if (requested != null) {
                for (String requestedPermission : requested) {
                    // Exact, case-sensitive match. A null permission argument never matches, so
                    // the result is false.
                    if (requestedPermission.equals(permission)) {
                        isRequested = true;
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            //cannot be
        }
        return isRequested;
    }
}
