package com.soltefen.mobile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's network state, read from ConnectivityManager and TelephonyManager.
 */
public final class ConnectivityUtils {
    public enum ConnectionState {
        Connected,
        NotConnected,
        Unknown
    }

    private ConnectivityUtils() {
    }

    public static ConnectionState getConnectionState(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return ConnectionState.Unknown;
            }
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected() ? ConnectionState.Connected : ConnectionState.NotConnected;
        } catch (SecurityException e) {
            return ConnectionState.Unknown;
        }
    }

    public static boolean isConnected(Context context) {
        return getConnectionState(context) == ConnectionState.Connected;
    }

    /**
     * "wifi", "mobile", another network type name, or "none".
     */
    public static String getConnectionType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return "wifi";
                case ConnectivityManager.TYPE_MOBILE:
                    return "mobile";
                default:
                    return info.getTypeName().toLowerCase();
            }
        } catch (SecurityException e) {
            return "none";
        }
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }
}
