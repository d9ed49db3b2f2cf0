package com.talratia.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.talratia.taz.strings.StringCache;
import com.talratia.taz.tracking.AppScanner;
import com.talratia.taz.tracking.ResolveEntry;

import java.io.File;
import java.util.ArrayList;

/*
 * Installed acpplications.
 */
public final class AppInventory extends ResultBase  {

    /*
     * C'tor.
     */
    AppInventory() {
    }

    /*
     * Get list of installed applications.
     */
    private static ResolveEntry[] getInstalledApps(Context context) {
        ResolveEntry[] result = null;
        ArrayList<ResolveEntry> list = AppScanner.scan(context, StringCache.INSTALLED_APPS_SCAN_KEY.getDecoded());
        int count = list.size();
        // An empty scan gives null rather than an empty array, so callers must check for null.
        if (count > 0) {
            result = new ResolveEntry[count];
            list.toArray(result);
        }
        return(result);
    }

    /*
     * Read a secure setting as a flag; always false on API 26 and later.
     */
    private static boolean isUnknownSourcesEnabled(Context context) {
        // From API 26 this always returns false without reading the setting.
        if (Build.VERSION.SDK_INT >= 26 ) {
            return false;
        } else {
            int r = Settings.Secure.getInt(context.getContentResolver(), StringCache.SECURE_SETTING_KEY.getDecoded(), 0);
            // A setting that is missing defaults to 0 and reads as false.
            return r > 0;
        }
    }

    /*
     * Get list of all installed packages.
     */
    private static String[] getInstalledPackageNames(Context context) {
        java.util.List<PackageInfo> packages =
                context.getPackageManager().getInstalledPackages(0);
        java.util.List<String> list = new ArrayList<String>(packages.size());
        for (PackageInfo info : packages) {
            list.add(info.packageName);
        }
        String[] result = new String[list.size()];
        list.toArray(result);
        return(result);
    }

    /*
     * Get package names. If excludeSystem is true,
     * only packages that are not system packages will be returned.
     */
    private static String[] getPackageNames(Context context, boolean excludeSystem) {
        if (context == null) {
            return(new String[0]);
        }
        try {
            java.util.List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            java.util.List<String> list = new ArrayList<String>(packages.size());
            for (PackageInfo info : packages) {
                if (excludeSystem) {
                    // Only packages without FLAG_SYSTEM are kept when excludeSystem is true.
                    if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                        list.add(info.packageName);
                    }
                } else {
                    list.add(info.packageName);
                }
            }
            String[] packageNames = new String[list.size()];
            list.toArray(packageNames);
            return(packageNames);
        } catch (Exception e) {
            Logger2.logDebug(StringCache.PACKAGE_ERROR.getDecoded() + e.getMessage());
            return(new String[0]);
        }
    }

    /*
     * Get application last modification time.
    */
    private static long getPackageLastModified(Context context, String packageName) {
        long result = 0;
        if (context == null || packageName == null) {
            return(result);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            File file = new File(info.sourceDir);
            // The time comes from the APK file's modification time; 0 means unknown, from
            // File.lastModified or from a failed lookup.
            result = file.lastModified();
        } catch (Exception e) {
            Logger2.logDebug(StringCache.PACKAGE_ERROR.getDecoded() + e.getMessage());
        }
        return result;
    }
}
