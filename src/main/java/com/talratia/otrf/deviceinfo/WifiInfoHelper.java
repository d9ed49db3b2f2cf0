package com.talratia.otrf.deviceinfo;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.talratia.otrf.strings.StringConstants;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * Static helpers that read the current Wi-Fi connection. Each lookup ends with false, "" or null
 * instead of throwing when permission, the manager or the connection is missing.
 */
public final class WifiInfoHelper extends StatusHolder {
    /**
     * Checks whether the connected Wi-Fi network can be inspected.
     *
     * @param context   Application context
     * @return true if the permissions are in place and a real BSSID is reported
     */
    private static boolean isWifiAccessible(final Context context) {
        boolean granted = false;

        // Check ACCESS_WIFI_STATE permission
        if (!ManifestPermissionChecker.isPermissionRequested(context, android.Manifest.permission.ACCESS_WIFI_STATE)) {
            // do not go and monitor wifi since we don't have the permission to perform this
            return false;
        }

        final int androidVersionCode = Build.VERSION.SDK_INT;

        // Android 10 (API 29+): fine location required
        if (androidVersionCode >= Build.VERSION_CODES.Q) {
            granted = PermissionChecker.checkPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (androidVersionCode >= Build.VERSION_CODES.O) {
            granted = (PermissionChecker.checkPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                    PermissionChecker.checkPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION));
        } else {
            // pre-Android 8.0
            granted = true;
        }

        if (!granted) {
            Logger2.log("Wifi:" + StringConstants.LOCATION_NOT_PERMITTED.get());
            String NO_LOCATION_PERMISSION = StringConstants.NO_LOCATION_PERMISSION.get();
            Logger2.log(NO_LOCATION_PERMISSION);
            return false;
        }

        // Check CONNECTED state and if got non-mock bssid
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (wifiManager == null) {
            Logger2.log(StringConstants.NO_WIFI_MANAGER.get());
            return false;
        }

        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo == null) {
            String NO_WIFI_CONNECTION = StringConstants.NO_WIFI_CONNECTION.get();
            Logger2.log(NO_WIFI_CONNECTION);
            return false;
        }

        // a BSSID of 02:00:00:00:00:00 is a placeholder, not a real access point
        final String bssid = wifiInfo.getBSSID();

        // A null BSSID passes this check. Only the placeholder value is rejected.
        if (bssid != null && bssid.equals("02:00:00:00:00:00")) {
            // focus on original Wifi only
            String BSS_MOCKED = StringConstants.BSS_MOCKED.get();
            Logger2.log(BSS_MOCKED);
            return false;
        }

        // permission access succeed
        return true;
    }

    /**
     * Get bssid
     *
     */
    private static String getBssid(Context context) {
        // Unlike isWifiAccessible, this accepts fine or coarse location on every API level and
        // does not reject the placeholder BSSID.
        String bssid = "";

        if (!ManifestPermissionChecker.isPermissionRequested(context, android.Manifest.permission.ACCESS_WIFI_STATE)) {
            return bssid;
        }

        if (!(PermissionChecker.checkPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                PermissionChecker.checkPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION))) {
            return bssid;
        }

        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (wifiManager == null) {
            Logger2.log(StringConstants.NO_WIFI_MANAGER.get());
            return bssid;
        }

        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo == null) {
            String NO_WIFI_CONNECTION = StringConstants.NO_WIFI_CONNECTION.get();
            Logger2.log(NO_WIFI_CONNECTION);
            return bssid;
        }

        bssid = wifiInfo.getBSSID();

        Logger2.log(StringConstants.BSSID_LOG_PREFIX.get() + bssid);

        // The log line above may show null, but callers always get a non-null string.
        return bssid == null ? "" : bssid;
    }

    /**
     * Get ssid
     *
     */
    private static String getSsid(Context context) {
        // The SSID comes from the scan result whose BSSID matches the connected one, not from
        // WifiInfo. It is "" when nothing matches or any step fails.
        String ssid = "";


        if (!ManifestPermissionChecker.isPermissionRequested(context, android.Manifest.permission.ACCESS_WIFI_STATE)) {
            return ssid;
        }

        if (!(PermissionChecker.checkPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                PermissionChecker.checkPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION))) {
            return ssid;
        }

        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);


        if (wifiManager == null) {
            Logger2.log(StringConstants.NO_WIFI_MANAGER.get());
            return ssid;
        }

        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();


        if (wifiInfo == null) {
            String NO_WIFI_CONNECTION = StringConstants.NO_WIFI_CONNECTION.get();
            Logger2.log(NO_WIFI_CONNECTION);
            return ssid;
        }

        final String bssid = wifiInfo.getBSSID();


        if (bssid == null) {
            String NO_BSSID = StringConstants.NO_BSSID.get();
            Logger2.log(NO_BSSID);
            return ssid;
        }

        if (wifiManager.getScanResults() == null) {
            String NO_BSSID = StringConstants.NO_BSSID.get();
            Logger2.log(NO_BSSID);
            return ssid;
        }

        for (android.net.wifi.ScanResult scanResult : wifiManager.getScanResults()) {

            // The comparison is called on the connection's BSSID, so a scan entry with a null
            // BSSID simply fails to match. The first match wins.
            if (bssid.equals(scanResult.BSSID)) {
                Logger2.log(StringConstants.SSID_LOG_PREFIX.get() + scanResult.SSID);


                return scanResult.SSID;
            }
        }

        String CANT_MATCH = StringConstants.CANT_MATCH.get();
        Logger2.log(CANT_MATCH);

        return ssid;
    }

    /**
     * Uses the same matching as getSsid but returns the whole scan entry, or null on any failure.
     * This method makes no permission checks of its own.
     */
    private static ScanResult findConnectedScanResult(Context context) {
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (wifiManager == null) {
            Logger2.log(StringConstants.NO_WIFI_MANAGER.get());
            return null;
        }

        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo == null) {
            String NO_WIFI_CONNECTION = StringConstants.NO_WIFI_CONNECTION.get();
            Logger2.log(NO_WIFI_CONNECTION);
            return null;
        }

        final String bssid = wifiInfo.getBSSID();

        if (bssid == null) {
            String NO_BSSID = StringConstants.NO_BSSID.get();
            Logger2.log(NO_BSSID);
            return null;
        }

        if (wifiManager.getScanResults() == null) {
            String NO_BSSID = StringConstants.NO_BSSID.get();
            Logger2.log(NO_BSSID);
            return null;
        }

        for (android.net.wifi.ScanResult scanResult : wifiManager.getScanResults()) {

            if (bssid.equals(scanResult.BSSID)) {
                return scanResult;
            }
        }
        String CANT_MATCH = StringConstants.CANT_MATCH.get();
        Logger2.log(CANT_MATCH);
        return null;
    }

    /**
     * From API 23 the address is read from the interface named by WIFI_INTERFACE_NAME. Earlier
     * releases go through WifiInfo after the same permission checks as getBssid. The result stays
     * "" when no interface name matches.
     */
    private static String getMacAddress(Context context) {
        String macAddress = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                if (networkInterfaces == null)
                    return "";
                for (NetworkInterface networkInterface : Collections.list(networkInterfaces)) {
                    // The name comparison ignores case, and the loop stops at the first matching
                    // interface.
                    if (networkInterface.getName().equalsIgnoreCase(StringConstants.WIFI_INTERFACE_NAME.get())) {
                        byte[] address = networkInterface.getHardwareAddress();
                        if (address == null) {
                            return "";
                        }
                        StringBuilder builder = new StringBuilder();
                        for (byte byteElement : address) {
                            // %02X on a Byte prints negative values as two unsigned hex digits.
                            // For example, {0x00, 0x1A, (byte) 0xF3} builds "00:1A:F3:", which
                            // becomes "00:1a:f3" after the trim and lowercasing below.
                            builder.append(String.format("%02X:", byteElement));
                        }
                        // An empty address leaves the builder empty, and this guard keeps
                        // deleteCharAt from getting -1.
                        if (builder.length() > 0) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        String macDevice = builder.toString();
                        macAddress = macDevice.toLowerCase();
                        break;
                    }
                }
            } catch (SocketException e) {
                Logger2.log(StringConstants.MAC_ADDRESS_ERROR_PREFIX.get() + e.getMessage());
                return "";
            }
        } else {
            if (!ManifestPermissionChecker.isPermissionRequested(context, android.Manifest.permission.ACCESS_WIFI_STATE)) {
                return "";
            }
            if (!(PermissionChecker.checkPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                    PermissionChecker.checkPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION))) {
                return "";
            }
            final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                Logger2.log(StringConstants.NO_WIFI_MANAGER.get());
                return "";
            }

            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                String NO_WIFI_CONNECTION = StringConstants.NO_WIFI_CONNECTION.get();
                Logger2.log(NO_WIFI_CONNECTION);
                return "";
            }
            macAddress = wifiInfo.getMacAddress();
        }

        Logger2.log(StringConstants.MAC_ADDRESS_LOG_PREFIX.get() + macAddress);

        return macAddress;
    }


    private static String getCapabilities(ScanResult scanResult) {
        return scanResult.capabilities;
    }



    /**
     * Gives the first non-loopback IPv4 address, in interface enumeration order, as text. It
     * returns "" if there is none or on SocketException.
     */
    private static String getMessage() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // IPv6 addresses are skipped even when they are the only ones present.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Logger2.log(StringConstants.IP_ADDRESS_ERROR_PREFIX.get() + ex.getMessage());
        }
        return "";
    }
}
