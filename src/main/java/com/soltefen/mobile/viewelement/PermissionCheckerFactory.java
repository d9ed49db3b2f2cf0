/*
 * Builds a PermissionChecker suited to the Android version the app runs on. From API 23 the
 * checker asks the activity held by ActivityHolder for the permission and checks the result with
 * Context.checkSelfPermission. Below that, permissions are granted at install time, so the legacy
 * checker only queries the PackageManager. Both checkers log the result of each check.
 */
package com.soltefen.mobile.viewelement;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public class PermissionCheckerFactory {

    public static final Logger logger = LogFactory.getLogger(PermissionCheckerFactory.class);

    public static Logger getLogger() {return logger;}

    /**
     * The choice is made again on every call from Build.VERSION.SDK_INT, because the runtime
     * request API only exists from Marshmallow (API 23).
     */
    public static PermissionChecker createPermissionChecker(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new MarshmallowPermissionChecker(context, ActivityHolder.getInstance());
        } else {
            return new LegacyPermissionChecker(context);
        }
    }

    public static class MarshmallowPermissionChecker implements PermissionChecker {

        public Context context;
        public ActivityHolder activityHolder;

        public MarshmallowPermissionChecker(Context context, ActivityHolder activityHolder) {
            this.context = context;
            this.activityHolder = activityHolder;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public boolean requestPermission(String permissionToRequest) {
            // A request needs an activity, so with none held nothing is asked and false is
            // returned. True only means the request was sent, not that it was granted; the answer
            // comes to that activity's permission result callback with request code 0.
            Activity currentActivity = activityHolder.getActivity();
            if (currentActivity != null) {
                currentActivity.requestPermissions(new String[]{permissionToRequest}, 0);
                return true;
            }
            return false;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public boolean hasPermission(String permissionToVerify) {
            boolean hasPermission = context.checkSelfPermission(permissionToVerify) == PackageManager.PERMISSION_GRANTED;
            getLogger().log('i', "Permission %s supported %b", permissionToVerify, hasPermission);
            return hasPermission;
        }
    }

    public static class LegacyPermissionChecker implements PermissionChecker {

        public Context context;

        public LegacyPermissionChecker(Context context) {
            this.context = context;
        }

        @Override
        public boolean requestPermission(String permissionToRequest) {
            // Nothing is requested here, only the granted state is checked
            return hasPermission(permissionToRequest);
        }

        @Override
        public boolean hasPermission(String permissionToVerify) {
            // Starts as not granted, so a missing PackageManager or a caught NullPointerException
            // both give false; the check is synchronous and never asks the user.
            boolean hasPermission = false;
            try {
                PackageManager packageManager = context.getPackageManager();
                if(packageManager != null) {
                    hasPermission = packageManager.checkPermission(permissionToVerify, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                }
            } catch (NullPointerException e) {
                getLogger().log('e', "exception %s when trying to check for permission %s access", e.getMessage(), permissionToVerify);

            }
            getLogger().log('i', "Permission %s supported %b", permissionToVerify, hasPermission);
            return hasPermission;
        }
    }
}
