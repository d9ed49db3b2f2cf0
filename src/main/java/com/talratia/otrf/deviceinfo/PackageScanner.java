package com.talratia.otrf.deviceinfo;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import com.talratia.otrf.encoding.ByteEncoder;
import com.talratia.otrf.strings.StringConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class PackageScanner extends StatusHolder {
    private static String serviceName = "com.talratia.taz.service.TasService";
    private static String intentReceiverName = "com.talratia.taz.service.TasIntentReceiver";

    PackageScanner() {}

    private static String getPackageName(Context context) {
        return context.getPackageName();
    }

    // Bit 1: the service is declared in the manifest, bit 2: the intent receiver is declared.
    private static int getManifestComponentFlags(Context context) {
        int flags = 0;
        try {
            // Both flags are taken from one lookup that requests services and receivers together.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS);
            for (ServiceInfo serviceInfo : packageInfo.services) {
                if (serviceInfo.name.equals(serviceName)) {
                    Logger2.log("Acme service is defined in the android manifest");
                    flags |= 1;
                    break;
                }
            }

            // Returning here keeps bit 1 if the service loop already set it, e.g. both present
            // gives 3.
            for (ActivityInfo receiver : packageInfo.receivers) {
                if (receiver.name.equals(intentReceiverName)) {
                    Logger2.log("Acme receiver is defined in the android manifest");
                    return flags | 2;
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            Logger2.log("An exception occurred while trying to read android receiver or service data");
        }
        return flags;
    }

    private static String[] getRequestedPermissions(Context context) {
        try {
            // May return null when the package requests no permissions; an empty array is returned
            // only when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.log("An exception occurred while trying to read android permissions");
            return new String[]{};
        }
    }

    private static String getSdkVersionInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            StringBuilder info = new StringBuilder();
            // minSdkVersion is read only from API 24 up, so older devices get just the target
            // part, e.g. "targetSdkVersion 30" versus "minSdkVersion 21 targetSdkVersion 30".
            if (Build.VERSION.SDK_INT >= 24) {
                info.append("minSdkVersion ").append(packageInfo.applicationInfo.minSdkVersion).append(' ');
            }
            info.append("targetSdkVersion ").append(packageInfo.applicationInfo.targetSdkVersion);
            return info.toString();
        } catch (Exception e) {
            Logger2.log("An exception occurred while trying to read android meta data");
            return "";
        }
    }

    private static String readZipEntry(Context context, String apkName, String entryName, String offsetStr) {
        String ret = "";
        try {
            InputStream is = null;
            ZipFile zf = null;
            try {
                String sourceDir = AppInfoUtils.getSourceDir(context, apkName);
                zf = new ZipFile(sourceDir);
                Enumeration<? extends ZipEntry> entries = zf.entries();
                boolean found = false;
                // Stops at the first entry with the exact name; any later duplicate is ignored.
                while (!found && entries.hasMoreElements()) {
                    ZipEntry ze = entries.nextElement();
                    if (ze.getName().equals(entryName)) {
                        is = zf.getInputStream(ze);
                        ret = ByteEncoder.encode(is, offsetStr);
                        found = true;
                    }
                }
            } catch (IOException e) {
            }

            // The stream is closed before the zip file, and both closes run even when an
            // IOException was swallowed above; a failure there still yields the last value of ret.
            if (is != null)
                is.close();
            if (zf != null)
                zf.close();
        } catch (IOException e) {
        }
        // Empty string when the APK or entry cannot be read or the entry is absent.
        return ret;
    }

    private static String getApplicationLabel(Context context, String packageName) {
        String ret = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            // The cast assumes the label is a String; any failed lookup leaves "".
            ret = (String) packageManager.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return ret;
    }

    // andOr true: any of the permissions is requested; false: all of them are requested.
    private static boolean hasRequestedPermissions(PackageInfo packageInfo, String[] permissions, boolean andOr) {
        if (packageInfo.requestedPermissions != null) {
            // Both modes compare exact permission strings; a null requested list always fails,
            // even for an empty permission set.
            return andOr ? !Collections.disjoint(Arrays.asList(packageInfo.requestedPermissions), Arrays.asList(permissions)) : Arrays.asList(packageInfo.requestedPermissions).containsAll(Arrays.asList(permissions));
        }
        return false;

    }

    /**
     * andOr must be exactly "and" or "or" (case-sensitive); anything else gives an empty array.
     * Package names are matched with wildcardMatch, not a regular expression.
     */
    private static String[] getPackagesWithPermissions(Context context, String packageRegex, String permissionsToLookFor, String andOr) {
        // GET_UNINSTALLED_PACKAGES includes packages kept with data after uninstall.
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_UNINSTALLED_PACKAGES);
        ArrayList<String> resultsList = new ArrayList<>(packageInfoList.size());
        int andOror;
        if (andOr.equals("and"))
            andOror = 0;
        else if (andOr.equals("or"))
            andOror = 1;
        else
            return resultsList.toArray(new String[resultsList.size()]);

        // "a;b" splits into two names; an empty string splits into one empty name, which is why
        // the empty case is checked separately.
        String[] permissions = permissionsToLookFor.split(";");
        // An empty permission list matches every package.
        boolean noPermissionsWereRequested = (permissionsToLookFor.length() == 0);

        for (PackageInfo packageInfo : packageInfoList) {
            boolean permissionResult = false;
            boolean regexResult = wildcardMatch(packageInfo.packageName, packageRegex);
            // Matches even packages that request no permissions at all.
            if (noPermissionsWereRequested) {
                permissionResult = true;
            } else if (packageInfo.requestedPermissions != null) {
                if (andOror == 0)
                    permissionResult = Arrays.asList(packageInfo.requestedPermissions).containsAll(Arrays.asList(permissions));
                else
                    permissionResult = !Collections.disjoint(Arrays.asList(packageInfo.requestedPermissions), Arrays.asList(permissions));
            }

            if (regexResult && permissionResult) {
                resultsList.add(packageInfo.packageName);
            }
        }
        return resultsList.toArray(new String[resultsList.size()]);
    }

    private static String getInstallerPackage(Context context, String packageName) {
        String ret = null;
        // From API 30 (R) the install source API is used; older releases use
        // getInstallerPackageName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                InstallSourceInfo installSourceInfo = context.getPackageManager().getInstallSourceInfo(packageName);
                ret = installSourceInfo.getInstallingPackageName();
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.log(StringConstants.INSTALLER_NOT_FOUND_LOG_PREFIX.get() + e.getMessage());
                ret = "";
            } catch (Exception e) {
                Logger2.log(StringConstants.INSTALLER_ERROR_LOG_PREFIX.get() + e.getMessage());
                ret = "";
            }
        } else {

            try {
                ret = context.getPackageManager().getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                Logger2.log(StringConstants.INSTALLER_NOT_FOUND_LOG_PREFIX.get() + e.getMessage());
                ret = "";
            } catch (Exception e) {
                Logger2.log(StringConstants.INSTALLER_ERROR_LOG_PREFIX.get() + e.getMessage());
                ret = "";
            }
        }


        // A null installer, e.g. for preinstalled or sideloaded packages, becomes "", so callers
        // never get null.
        if (ret != null)
            return ret;

        return "";
    }

    // Compares a string against a string pattern so that a '*' in the
    // pattern acts as wildcard and a '?' matches any single char. Returns true if str
    // conforms to the pattern (case-insensitive).
    private static boolean wildcardMatch(String packageName, String regex) {

        // Null or empty input on either side never matches, so "*" does not match an empty name.
        if (packageName == null || packageName.length() == 0 || regex == null || regex.length() == 0)
            return false;
        int strIdx = 0, ptrIdx = 0;
        int tmpStrIdx, tmpPtrIdx;
        tmpStrIdx = strIdx;
        tmpPtrIdx = ptrIdx;
        String lcStr = packageName.toLowerCase();
        String lcPtr = regex.toLowerCase();

        // First try to check if the string matches up to the first '*', so we
        // don't have to backtrack in the first part.
        while (strIdx < lcStr.length() && ptrIdx < lcPtr.length() && lcPtr.charAt(ptrIdx) != '*') {
            if (lcStr.charAt(strIdx) != lcPtr.charAt(ptrIdx) && lcPtr.charAt(ptrIdx) != '?')
                return false;
            ptrIdx++;
            strIdx++;
        }
        tmpStrIdx = strIdx;
        tmpPtrIdx = ptrIdx;

        while (strIdx < lcStr.length()) {
            // A '*' sets the point to return to when a later char does not match.
            if (ptrIdx < lcPtr.length() && lcPtr.charAt(ptrIdx) == '*') {
                ptrIdx++;
                if (ptrIdx == lcPtr.length())
                    return true;
                tmpPtrIdx = ptrIdx;
                // Remembers the char after the current one as the next retry start, so a mismatch
                // retries the '*' absorbing one more char.
                tmpStrIdx = strIdx + 1;
            }
            // If the current char of ptr is '?' then it matches any char.
            else if (ptrIdx < lcPtr.length() && (lcPtr.charAt(ptrIdx) == '?')) {
                ptrIdx++;
                strIdx++;
            }
            // If current chars match then go on to check the next chars.
            else if (ptrIdx < lcPtr.length() && lcStr.charAt(strIdx) == lcPtr.charAt(ptrIdx)) {
                strIdx++;
                ptrIdx++;
            }
            // If there is no match, then go back to last starting point where a '*'
            // matched and try again one char further.
            else {
                ptrIdx = tmpPtrIdx;
                strIdx = tmpStrIdx;
                // Each retry moves the restart one char further, so the scan ends once strIdx
                // reaches the end.
                tmpStrIdx++;
            }
        }
        // Go past all the '*'s in ptr.
        while (ptrIdx < lcPtr.length() && lcPtr.charAt(ptrIdx) == '*')
            ptrIdx++;
        // Example: "com.app" against "com.a?p" is true; against "com.ap" it is false because chars
        // remain.
        return strIdx == lcStr.length() && ptrIdx >= lcPtr.length();
    }



}
