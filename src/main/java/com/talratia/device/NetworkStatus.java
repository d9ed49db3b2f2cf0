package com.talratia.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.talratia.taz.strings.StringCache;

public final class NetworkStatus extends ResultBase {

    /**
     * Any failure, missing service or denied permission reports false, so false cannot tell "not
     * roaming" apart from "unknown".
     */
    private static boolean isRoaming(Context context) {
        ConnectivityManager connManager =
                (ConnectivityManager) context.getSystemService(StringCache.CONNECTIVITY_SERVICE_NAME.getDecoded());
        if (connManager == null) {
            return false;
        }
        try {
            if (!PermissionChecker.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                return false;
            }
            // Below API 29 the mobile network is read directly; from 29 the active network's
            // capabilities are used, which may be Wi-Fi.
            if (Build.VERSION.SDK_INT < 29) {
                @SuppressWarnings("deprecation")
                NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo == null) {
                    return false;
                }
                return networkInfo.isRoaming();
            }

            Network activeNetwork = connManager.getActiveNetwork();
            NetworkCapabilities capabilities = connManager.getNetworkCapabilities(activeNetwork);
            if (capabilities == null) {
                return false;
            }
            // Roaming means the network lacks the NOT_ROAMING capability.
            return !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);

        } catch (Exception e) {
            Logger2.logDebug(StringCache.ROAMING_CHECK_FAILED.getDecoded() + e.getMessage());
            return false;
        }
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager connManager =
                (ConnectivityManager) context.getSystemService(StringCache.CONNECTIVITY_SERVICE_NAME.getDecoded());
        if (connManager == null) {
            return false;
        }
        try {
            if (!PermissionChecker.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                return false;
            }
            if (Build.VERSION.SDK_INT < 29) {
                @SuppressWarnings("deprecation")
                NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo == null) {
                    return false;
                }
                return networkInfo.isConnected();
            }

            Network activeNetwork = connManager.getActiveNetwork();
            NetworkCapabilities capabilities = connManager.getNetworkCapabilities(activeNetwork);
            if (capabilities == null) {
                return false;
            }
            // On API 29 and later this only reports whether the active network uses cellular
            // transport; below 29 it uses the mobile network's connected state.
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);

        } catch (Exception e) {
            Logger2.logDebug(StringCache.CONNECTION_CHECK_FAILED.getDecoded() + e.getMessage());
            return false;
        }
    }
}
