package com.talratia.otrf.deviceinfo;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.fingerprint.FingerprintManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.Size;
import android.view.WindowManager;

import com.talratia.otrf.encoding.ByteEncoder;
import com.talratia.otrf.strings.StringConstants;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Collects device, network, battery, media, identifier and signing data through static helpers.
 * Most helpers catch their own failures and return a sentinel such as -1, "", 0 or null instead of
 * throwing.
 */
public final class ActionsStatusLobbyPresenter
extends MultiSignatureActionState {
    private static long bytesPerGigabyte = 1073741824L;
    private static long bytesPerMegabyte = 1048576L;
    private static long bytesPerKibibyte = 1024L;
    private static int maxAttempts = 3;
    private static float unsetFloat = -1.0f;
    private static int imeiTag = 2;
    private static int noIdTag;
    private static int clearKeyTag = 2;
    private static int pixelsPerMegapixel = 1000000;
    private static int defaultNetworkType = 18;
    private static int widevineTag = 1;
    private static int mediaDrmTag = 6;
    private static int serialTag = 4;
    private static int meidTag = 3;
    private static int deviceIdTag = 5;
    private static int playReadyTag = 4;
    private static String[] invalidImeis = {"", "000000000000000"};
    private static String[] invalidSerials = {"", "unknown", "0123456789ABCDEF"};

    private static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    private static int getBatteryCurrent(Context context) {
        if (Build.VERSION.SDK_INT >= 21) {
            BatteryManager batteryManager = (BatteryManager)context.getSystemService(StringConstants.batteryServiceName.value());
            if (batteryManager != null) {
                // Property 2 is the instantaneous battery current, which BatteryManager reports in
                // microamperes, so dividing by 1000 gives milliamperes. Below API 21, or without
                // the service, the result is 0.
                return batteryManager.getIntProperty(2) / 1000;
            }
            return 0;
        }
        return 0;
    }

    private static int getPlugType(Context context) {
        int value = -1;
        try {
            // Registering a null receiver for the sticky battery broadcast only reads the last
            // battery intent; no receiver stays registered.
            Intent intent = context.registerReceiver(null, new IntentFilter(StringConstants.batteryChangedAction.value()));
            if (intent != null) {
                value = intent.getIntExtra(StringConstants.plugTypeExtra.value(), -1);
            }
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.batteryErrorPrefix.value() + exception.getMessage());
        }
        return value;
    }

    private static int getBatteryTemperature(Context context) {
        int value = -1;
        try {
            Intent intent = context.registerReceiver(null, new IntentFilter(StringConstants.batteryChangedAction.value()));
            if (intent != null) {
                value = intent.getIntExtra(StringConstants.temperatureExtra.value(), -1);
            }
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.batteryErrorPrefix.value() + exception.getMessage());
        }
        return value;
    }

    private static int getBatteryHealth(Context context) {
        int value = -1;
        try {
            Intent intent = context.registerReceiver(null, new IntentFilter(StringConstants.batteryChangedAction.value()));
            if (intent != null) {
                value = intent.getIntExtra(StringConstants.healthExtra.value(), -1);
            }
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.batteryErrorPrefix.value() + exception.getMessage());
        }
        return value;
    }

    private static long getUsedMemory(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Divides by 1000, not 1024. For example, 3000000000 used bytes gives 3000000.
        return (memoryInfo.totalMem - memoryInfo.availMem) / 1000L;
    }

    private static boolean isPowerSaveEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= 21) {
            PowerManager powerManager = (PowerManager)context.getSystemService("power");
            if (powerManager != null) {
                return powerManager.isPowerSaveMode();
            }
            return false;
        }
        return false;
    }

    private static boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
        if (wifiManager != null) {
            return wifiManager.isWifiEnabled();
        }
        return false;
    }

    private static boolean isWifiSsidHidden(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
        if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
            return wifiManager.getConnectionInfo().getHiddenSSID();
        }
        return false;
    }

    private static int getWifiRssi(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
        if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
            return wifiManager.getConnectionInfo().getRssi();
        }
        // 999 marks "no wifi information", because real RSSI values are negative dBm.
        return 999;
    }

    private static boolean isNfcEnabled(Context context) {
        NfcAdapter nfcAdapter;
        NfcManager nfcManager = (NfcManager)context.getSystemService("nfc");
        if (nfcManager != null && (nfcAdapter = nfcManager.getDefaultAdapter()) != null) {
            return nfcAdapter.isEnabled();
        }
        return false;
    }

    private static int getAccessibilityServiceCount(Context context) {
        try {
            String services = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
            // The setting holds component names joined by ':', so the count is the number of
            // parts. A null or empty setting gives 0, and an exception gives -1.
            return services != null && !services.isEmpty() ? services.split(":").length : 0;
        }
        catch (Exception exception) {
            return -1;
        }
    }

    private static String getOaid(Context context) {
        String result = "";
        try {
            Class<?> providerClass = Class.forName(StringConstants.idProviderClassName.value());
            Method factoryMethod = providerClass.getDeclaredMethod(StringConstants.idProviderFactoryMethodName.value(), Context.class);
            Object info = factoryMethod.invoke(providerClass, context);
            Method getterMethod = info.getClass().getMethod(StringConstants.idGetterMethodName.value());
            result = (String)getterMethod.invoke(info);
            Logger2.log(StringConstants.idLogPrefix.value() + result);
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.idErrorPrefix.value() + exception.getLocalizedMessage());
        }
        return result;
    }

    private static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            Logger2.log(StringConstants.versionCodeLogPrefix.value() + versionCode);
        }
        catch (Exception exception) {
            Logger2.log(exception.getMessage());
        }
        return versionCode;
    }

    private static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            Logger2.log(StringConstants.versionNameLogPrefix.value() + versionName);
        }
        catch (Exception exception) {
            Logger2.log(exception.getMessage());
        }
        return versionName;
    }

    private static String getProfileOwnerUpdateState(Context context) {
        String result = "";
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // Below API 26 no check is made and "" is returned.
            if (sdkInt < 26) {
                Logger2.log(StringConstants.sdkLevelLogPrefix.value() + sdkInt + StringConstants.sdkLevelLogSuffix.value());
            } else {
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager)context.getSystemService("device_policy");
                boolean profileOwner = devicePolicyManager.isProfileOwnerApp(context.getApplicationContext().getPackageName());
                if (profileOwner) {
                    // The first active admin is used. If the list is empty or null, the exception
                    // is caught and the result stays "".
                    ComponentName admin = devicePolicyManager.getActiveAdmins().get(0);
                    result = Boolean.toString(devicePolicyManager.getPendingSystemUpdate(admin) != null);
                }
                StringBuilder stringBuilder = new StringBuilder().append(context.getApplicationContext().getPackageName()).append(" is ");
                Logger2.log(stringBuilder.append(profileOwner ? "" : "not ").append(StringConstants.profileOwnerLogSuffix.value()).toString());
            }
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.pendingUpdateErrorPrefix.value() + exception.getMessage());
        }
        Logger2.log(StringConstants.pendingUpdateLogPrefix.value() + result + "'");
        return result;
    }

    private static String getTotalMemory(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return ActionsStatusLobbyPresenter.formatBytes(memoryInfo.totalMem);
    }

    private static String getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return ActionsStatusLobbyPresenter.formatBytes(memoryInfo.availMem);
    }

    private static String getBondedDeviceCount(Context context) {
        String result = "";
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            BluetoothAdapter bluetoothAdapter = null;
            // From API 31, Bluetooth access requires BLUETOOTH_CONNECT and the adapter comes from
            // BluetoothManager. Earlier levels check BLUETOOTH and use the default adapter.
            if (sdkInt >= 31) {
                if (PermissionChecker.checkPermission(context, "android.permission.BLUETOOTH_CONNECT")) {
                    BluetoothManager bluetoothManager = (BluetoothManager)context.getSystemService("bluetooth");
                    if (bluetoothManager != null) {
                        bluetoothAdapter = bluetoothManager.getAdapter();
                    }
                }
            } else if (PermissionChecker.checkPermission(context, "android.permission.BLUETOOTH")) {
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            // State 12 is BluetoothAdapter.STATE_ON. Bonded devices are only counted while the
            // radio is on; otherwise the result stays "".
            if (bluetoothAdapter != null && bluetoothAdapter.getState() == 12) {
                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                if (bondedDevices != null) {
                    result = Integer.toString(bondedDevices.size());
                }
            }
        }
        catch (Exception exception) {
        }
        return result;
    }

    /**
     * Volume names are joined with ',' and no trailing separator, for example
     * "external_primary,1234-ABCD". Below API 29 the result is "".
     */
    private static String getExternalVolumeNames(Context context) {
        String result = "";
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                Iterator<String> iterator = MediaStore.getExternalVolumeNames(context).iterator();
                while (iterator.hasNext()) {
                    result = result + iterator.next();
                    if (iterator.hasNext()) {
                        result = result + ",";
                    }
                }
            }
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.volumeNamesErrorPrefix.value() + exception.getMessage());
        }
        return result;
    }

    private static int getRingVolume(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.getStreamVolume(2);
        }
        return -1;
    }

    private static float getMegapixels(Context context) {
        float megapixels;
        // Devices above API 21 use the camera2 sensor size; API 21 and lower use the legacy Camera
        // picture sizes.
        if (Build.VERSION.SDK_INT > 21) {
            megapixels = ActionsStatusLobbyPresenter.getCamera2Megapixels(context);
        } else {
            megapixels = ActionsStatusLobbyPresenter.getLegacyCameraMegapixels(context);
        }
        Logger2.log(StringConstants.megapixelsLogPrefix.value() + megapixels);
        return megapixels;
    }

    private static int getRingerMode(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.getRingerMode();
        }
        return -1;
    }

    private static boolean isHeadsetConnected(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService("audio");
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT < 23) {
                return audioManager.isWiredHeadsetOn();
            }
            // Flag 2 asks for output devices only.
            AudioDeviceInfo[] devices = audioManager.getDevices(2);
            if (devices != null) {
                for (AudioDeviceInfo audioDeviceInfo : devices) {
                    // Types 3, 4 and 22 are a wired headset, wired headphones and a USB headset.
                    // Bluetooth outputs are not counted.
                    if (audioDeviceInfo.getType() == 3 || audioDeviceInfo.getType() == 4 || audioDeviceInfo.getType() == 22) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static int getTimezoneOffset() {
        // Converts the zone's current offset from milliseconds to minutes, including daylight
        // saving in effect now. For example, 19800000 ms gives 330, and a zone behind UTC gives a
        // negative number.
        return TimeZone.getDefault().getOffset(new Date().getTime()) / 1000 / 60;
    }

    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    private static float getCamera2Megapixels(Context context) {
        new Size(0, 0);
        CameraManager cameraManager = (CameraManager)context.getSystemService("camera");
        float megapixels = -1.0f;
        if (cameraManager != null) {
            try {
                String[] cameraIds = cameraManager.getCameraIdList();
                if (cameraIds.length > 0) {
                    Size size = cameraManager.getCameraCharacteristics(cameraIds[0])
                            .get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
                    // Rounds the sensor's pixel-array area to the nearest whole megapixel. For
                    // example, 4032 x 3024 = 12192768 gives 12.19 + 0.5, which floors to 12. Only
                    // the first camera id is measured, and -1 means no camera or an error.
                    megapixels = (float)Math.floor((float)size.getHeight() * size.getWidth() / 1.0E6f + 0.5);
                }
            }
            catch (CameraAccessException cameraAccessException) {
                Logger2.log(StringConstants.cameraAccessErrorPrefix.value() + cameraAccessException.getMessage());
            }
            catch (IllegalArgumentException illegalArgumentException) {
                Logger2.log(StringConstants.cameraArgumentErrorPrefix.value() + illegalArgumentException.getMessage());
            }
        }
        Logger2.log(StringConstants.camera2MegapixelsLogPrefix.value() + megapixels);
        return megapixels;
    }

    private static int getScreenBrightness(Context context) {
        int brightness;
        try {
            brightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
        }
        catch (Settings.SettingNotFoundException settingNotFoundException) {
            Logger2.log(StringConstants.brightnessNotFoundMessage.value());
            brightness = -1;
        }
        return brightness;
    }

    @SuppressLint(value={"InlinedApi"})
    private static String getCpuAbi() {
        // The first supported ABI is the preferred one.
        if (Build.VERSION.SDK_INT >= 21) {
            return Build.SUPPORTED_ABIS[0];
        }
        return Build.CPU_ABI;
    }

    private static boolean isPathPresent(String path) {
        boolean present = false;
        try {
            present = ByteEncoder.isPathPresent(path);
        }
        catch (Exception exception) {
        }
        return present;
    }

    private static String getChargingStatus(Context context) {
        String result = "";
        try {
            Intent intent = context.registerReceiver(null, new IntentFilter(StringConstants.batteryChangedAction.value()));
            if (intent != null) {
                int status = intent.getIntExtra(StringConstants.statusExtra.value(), -1);
                if (status != -1) {
                    // Status 2 (charging) and 5 (full) both count as positive. Any other known
                    // status is negative, and a missing status leaves "".
                    boolean charging = status == 2 || status == 5;
                    result = charging ? StringConstants.positiveValue.value() : StringConstants.negativeValue.value();
                }
            }
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.batteryErrorPrefix.value() + exception.getMessage());
        }
        return result;
    }

    private static int getBatteryLevelPercent(Context context) {
        int percent = -1;
        try {
            Intent intent = context.registerReceiver(null, new IntentFilter(StringConstants.batteryChangedAction.value()));
            if (intent != null) {
                int level = intent.getIntExtra(StringConstants.levelExtra.value(), -1);
                int scale = intent.getIntExtra(StringConstants.scaleExtra.value(), -1);
                if (level < 0 || scale <= 0) {
                    return -1;
                }
                // Percentage is truncated. For example, level 45 with scale 50 gives 90, and level
                // 1 with scale 3 gives 33. A missing or non-positive scale returns -1 instead of
                // dividing by zero.
                percent = (int)((float)level / scale * 100.0f);
            }
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.batteryErrorPrefix.value() + exception.getMessage());
        }
        return percent;
    }

    /**
     * Each pair links a DRM scheme UUID to the numeric tag written before its id. The list order
     * sets the order in which the schemes are tried.
     */
    private static ArrayList<Pair<UUID, Integer>> getDrmSchemes() {
        ArrayList<Pair<UUID, Integer>> schemes = new ArrayList<Pair<UUID, Integer>>();
        schemes.add(new Pair<UUID, Integer>(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"), 1));
        schemes.add(new Pair<UUID, Integer>(UUID.fromString("9a04f079-9840-4286-ab92-e65be0885f95"), 4));
        schemes.add(new Pair<UUID, Integer>(UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e"), 2));
        schemes.add(new Pair<UUID, Integer>(UUID.fromString("1077efec-c0b2-4d02-ace3-3c1e52e2fb4b"), 3));
        return schemes;
    }

    /**
     * Walks the schemes in list order and keeps only the first one that is supported and returns
     * an id. The output is that scheme's tag byte followed by the id as hex text. If no scheme
     * succeeds the array is empty; below API 18 the result is null.
     */
    private static byte[] getMediaDrmIdBytes() {
        if (Build.VERSION.SDK_INT < 18) {
            return null;
        }
        ArrayList<Pair<UUID, Integer>> schemes = ActionsStatusLobbyPresenter.getDrmSchemes();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        for (Pair<UUID, Integer> pair : schemes) {
            MediaDrm mediaDrm = null;
            try {
                if (!MediaDrm.isCryptoSchemeSupported(pair.first)) continue;
                mediaDrm = new MediaDrm(pair.first);
                byte[] uniqueId = mediaDrm.getPropertyByteArray("deviceUniqueId");
                byteArrayOutputStream.write(pair.second.byteValue());
                byte[] hexBytes = ByteEncoder.toHex(uniqueId).getBytes(StringConstants.charsetName.value());
                byteArrayOutputStream.write(hexBytes, 0, hexBytes.length);
                // the first scheme that yields an id is used
                break;
            }
            catch (Exception exception) {
                Logger2.log(StringConstants.mediaDrmErrorPrefix.value() + exception.getLocalizedMessage());
                // Clears any partial tag byte so that a failed scheme leaves no bytes behind
                // before the next one is tried.
                byteArrayOutputStream.reset();
            }
            finally {
                // close() exists only from API 28; older levels free the MediaDrm through
                // release(). This runs on success, failure and the supported-scheme skip alike.
                if (mediaDrm != null) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        mediaDrm.close();
                    } else {
                        mediaDrm.release();
                    }
                }
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    private static String hasStatusCode() {
        return Build.VERSION.INCREMENTAL;
    }

    private static boolean isSuspiciousPath(String path) {
        boolean suspicious = false;
        try {
            suspicious = ByteEncoder.isSuspiciousPath(path);
        }
        catch (Exception exception) {
        }
        return suspicious;
    }

    private static int getMusicVolume(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.getStreamVolume(3);
        }
        return -1;
    }

    private static boolean isMusicActive(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService("audio");
        if (audioManager != null) {
            return audioManager.isMusicActive();
        }
        return false;
    }

    /**
     * On any reflection failure the load is reported as "0.0".
     */
    private static String getCpuLoadReflected() {
        float load;
        try {
            Class<?> statsClass = Class.forName(StringConstants.cpuStatsClassName.value());
            Object stats = statsClass.getConstructor(boolean.class).newInstance(Boolean.TRUE);
            statsClass.getMethod(StringConstants.cpuStatsUpdateMethodName.value()).invoke(stats);
            load = ((Number)statsClass.getMethod(StringConstants.cpuStatsLoadMethodName.value()).invoke(stats)).floatValue();
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.cpuStatsErrorMessage.value());
            load = 0.0f;
        }
        return Float.toString(load);
    }

    private static String getKeyguardRestrictedState(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService("keyguard");
        if (keyguardManager == null) {
            Logger2.log(StringConstants.keyguardUnavailableMessage.value());
            return "";
        }
        if (keyguardManager.inKeyguardRestrictedInputMode()) {
            return StringConstants.positiveValue.value();
        }
        return StringConstants.negativeValue.value();
    }

    private static String getBluetoothName(Context context) {
        String result = "";
        boolean permitted = false;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            BluetoothAdapter bluetoothAdapter = null;
            if (sdkInt >= 31) {
                if (PermissionChecker.checkPermission(context, StringConstants.bluetoothConnectPermission.value())) {
                    permitted = true;
                    BluetoothManager bluetoothManager = (BluetoothManager)context.getSystemService("bluetooth");
                    if (bluetoothManager != null) {
                        bluetoothAdapter = bluetoothManager.getAdapter();
                    }
                }
            } else if (ManifestPermissionChecker.isPermissionRequested(context, StringConstants.bluetoothPermission.value())) {
                permitted = true;
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            String name = permitted && bluetoothAdapter != null ? bluetoothAdapter.getName() : "";
            // If no adapter name is available, because of missing permission, a null adapter or an
            // empty name, the value stored in secure settings is returned, or "" if that is also
            // absent.
            if (name == null || name.isEmpty()) {
                // fall back to the name stored in the secure settings
                String settingName = Settings.Secure.getString(context.getContentResolver(),
                        StringConstants.bluetoothNameSettingKey.value());
                if (settingName != null) {
                    result = settingName;
                }
                Logger2.log(StringConstants.bluetoothSettingNameLogPrefix.value() + result);
                return result;
            }
            result = name;
            Logger2.log(StringConstants.bluetoothAdapterNameLogPrefix.value() + name);
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.bluetoothNameErrorPrefix.value() + exception.getMessage());
        }
        return result;
    }

    private static float getLegacyCameraMegapixels(Context context) {
        boolean permitted = PermissionChecker.checkPermission(context, "android.permission.CAMERA");
        float megapixels = -1.0f;
        if (!permitted) {
            // Without CAMERA permission the camera is never opened, and -1 is returned.
            Logger2.log("android.permission.CAMERA" + StringConstants.cameraPermissionMissingMessage.value() + -1.0f);
            return -1.0f;
        }
        Camera camera = null;
        try {
            camera = Camera.open(0);
            if (camera != null) {
                List<Camera.Size> pictureSizes = camera.getParameters().getSupportedPictureSizes();
                ArrayList<Integer> widths = new ArrayList<Integer>();
                ArrayList<Integer> heights = new ArrayList<Integer>();
                for (int index = 0; index < pictureSizes.size(); ++index) {
                    Camera.Size size = pictureSizes.get(index);
                    widths.add(size.width);
                    heights.add(size.height);
                }
                // Multiplies the largest supported width by the largest supported height, which
                // may come from different picture sizes. It is rounded like the camera2 path, for
                // example 4000 x 3000 gives 12. An empty size list gives -1.
                float result = widths.size() != 0 && heights.size() != 0
                        ? (float)Math.floor((float)Collections.max(widths).intValue()
                        * Collections.max(heights).intValue() / 1.0E6f + 0.5) : -1.0f;
                camera.release();
                megapixels = result;
            }
        }
        catch (RuntimeException runtimeException) {
            if (camera != null) {
                camera.release();
            }
            Logger2.log(StringConstants.legacyCameraErrorPrefix.value() + runtimeException.getMessage());
        }
        Logger2.log(StringConstants.legacyMegapixelsLogPrefix.value() + megapixels);
        return megapixels;
    }

    private static String getJvmProperty() {
        try {
            return System.getProperty(StringConstants.jvmPropertyKey.value());
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.jvmPropertyErrorPrefix.value() + exception.getMessage());
            // Returns "" on a security or argument failure. The property itself may also be null.
            return "";
        }
    }

    private static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The manufacturer is prefixed only when the model does not already start with it, so the
        // name is not repeated.
        if (model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    private static String getJavaProperty() {
        String property = System.getProperty(StringConstants.javaPropertyKey.value());
        return property == null ? "" : property;
    }

    /**
     * Unlike getMediaDrmIdBytes, this collects every supported scheme instead of stopping at the
     * first. Each entry is "tag:UPPERHEX;", for example "1:0A1B;4:FF00;". A failed scheme is only
     * logged and skipped. Below API 18 the result is null.
     */
    private static String getMediaDrmIdString() {
        if (Build.VERSION.SDK_INT < 18) {
            return null;
        }
        ArrayList<Pair<UUID, Integer>> schemes = ActionsStatusLobbyPresenter.getDrmSchemes();
        StringBuilder stringBuilder = new StringBuilder();
        for (Pair<UUID, Integer> pair : schemes) {
            MediaDrm mediaDrm = null;
            try {
                if (!MediaDrm.isCryptoSchemeSupported(pair.first)) continue;
                mediaDrm = new MediaDrm(pair.first);
                byte[] uniqueId = mediaDrm.getPropertyByteArray("deviceUniqueId");
                stringBuilder.append(new StringBuilder().append(pair.second.intValue()).append(":")
                        .append(ByteEncoder.toHex(uniqueId).toUpperCase()).append(";"));
            }
            catch (Exception exception) {
                Logger2.log(StringConstants.mediaDrmErrorPrefix.value() + exception.getLocalizedMessage());
            }
            finally {
                if (mediaDrm != null) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        mediaDrm.close();
                    } else {
                        mediaDrm.release();
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    private static SensorManager getSensorManager(Context context) {
        return (SensorManager)context.getSystemService("sensor");
    }

    private static int getMessage() {
        return Build.VERSION.SDK_INT;
    }

    private static double getScreenDiagonal(Context context) {
        float height;
        float width;
        if (Build.VERSION.SDK_INT >= 30) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float xdpi = displayMetrics.xdpi;
            height = 0.0f;
            // A zero dpi on either axis zeroes both dimensions, so the diagonal becomes 0 instead
            // of dividing by zero.
            if (xdpi != 0.0f) {
                float ydpi = displayMetrics.ydpi;
                if (ydpi != 0.0f) {
                    width = displayMetrics.widthPixels / xdpi;
                    height = displayMetrics.heightPixels / ydpi;
                } else {
                    width = 0.0f;
                }
            } else {
                width = 0.0f;
            }
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager)context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.widthPixels / displayMetrics.xdpi;
            height = displayMetrics.heightPixels / displayMetrics.ydpi;
        }
        // The diagonal is in inches. For example, 3 in wide and 4 in tall gives 5.0.
        return Math.sqrt(width * width + height * height);
    }

    private static String getStatusCode() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Only used below API 23. The reflected quality value is grouped: 65536 is pattern, 131072
     * numeric, 262144/327680/393216 alphabetic, 32768 biometric. Any other value falls back to the
     * enabled flag. Reflection failures give "".
     */
    private static String getLockScreenType(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            try {
                Class<?> lockSettingsClass = Class.forName(StringConstants.lockSettingsClassName.value());
                boolean enabled = true;
                Object lockSettings = lockSettingsClass.getConstructor(Context.class).newInstance(context);
                int quality = (Integer)lockSettingsClass.getMethod(StringConstants.lockQualityMethodName.value()).invoke(lockSettings);
                if (quality == 65536) {
                    return StringConstants.patternLockType.value();
                }
                if (quality == 131072) {
                    return StringConstants.numericLockType.value();
                }
                if (quality != 262144 && quality != 327680 && quality != 393216) {
                    if (quality == 32768) {
                        return StringConstants.biometricLockType.value();
                    }
                    Method method = lockSettingsClass.getMethod(StringConstants.lockEnabledMethodName.value());
                    try {
                        // If the enabled query itself throws, the lock is treated as enabled.
                        enabled = Boolean.valueOf(String.valueOf(method.invoke(lockSettings)));
                    }
                    catch (InvocationTargetException invocationTargetException) {
                    }
                    if (enabled) {
                        return StringConstants.enabledLockType.value();
                    }
                    return StringConstants.disabledLockType.value();
                }
                return StringConstants.alphabeticLockType.value();
            }
            catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException | InstantiationException | NullPointerException exception) {
                return "";
            }
        }
        return "";
    }

    private static String getSocManufacturer() {
        return Build.VERSION.SDK_INT >= 31 ? Build.SOC_MANUFACTURER : "";
    }

    /**
     * From API 29 the serial is never read and null is returned.
     */
    private static String getSerialNumber(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        String serial = null;
        if (sdkInt >= 29) {
            return null;
        }
        if (sdkInt >= 26 && AppInfoUtils.getTargetSdkVersion(context) >= 26 && "unknown".equals(Build.SERIAL)) {
            Logger2.log(StringConstants.serialRestrictedMessage.value());
            if (PermissionChecker.checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                serial = Build.getSerial();
            }
        } else {
            serial = Build.SERIAL;
        }
        return serial;
    }

    /**
     * Returns null from API 29, and also without READ_PHONE_STATE being both granted and
     * requested. From API 26 only GSM (1, IMEI) and CDMA (2, MEID) phones yield a value; older
     * levels use the generic device id with tag 5.
     */
    private static Pair<String, Integer> getPhoneIdPair(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        Pair<String, Integer> pair = null;
        if (sdkInt >= 29) {
            return null;
        }
        if (PermissionChecker.isPermissionGranted(context, "android.permission.READ_PHONE_STATE")
                && ManifestPermissionChecker.isPermissionRequested(context, "android.permission.READ_PHONE_STATE")) {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
            if (telephonyManager != null) {
                if (sdkInt >= 26) {
                    int phoneType = telephonyManager.getPhoneType();
                    if (phoneType != 1) {
                        if (phoneType == 2) {
                            pair = new Pair<String, Integer>(telephonyManager.getMeid(), 3);
                        }
                    } else {
                        pair = new Pair<String, Integer>(telephonyManager.getImei(), 2);
                    }
                } else {
                    pair = new Pair<String, Integer>(telephonyManager.getDeviceId(), 5);
                }
            }
        }
        return pair;
    }

    private static String getSocModel() {
        return Build.VERSION.SDK_INT >= 31 ? Build.SOC_MODEL : "";
    }

    private static String getFingerprintState(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return "";
        }
        // The result is "" when the value cannot be determined, positive only with detected
        // hardware and at least one enrolled fingerprint, and negative otherwise.
        if (!PermissionChecker.checkPermission(context, StringConstants.fingerprintPermission.value())) {
            return "";
        }
        FingerprintManager fingerprintManager = (FingerprintManager)context.getSystemService("fingerprint");
        if (fingerprintManager == null) {
            Logger2.log(StringConstants.fingerprintUnavailableMessage.value());
            return "";
        }
        if (!fingerprintManager.isHardwareDetected()) {
            return StringConstants.negativeValue.value();
        }
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            return StringConstants.negativeValue.value();
        }
        return StringConstants.positiveValue.value();
    }

    private static String getKeyguardSecureState(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService("keyguard");
            if (keyguardManager == null) {
                Logger2.log(StringConstants.keyguardUnavailableMessage.value());
                return "";
            }
            if (keyguardManager.isDeviceSecure()) {
                return StringConstants.positiveValue.value();
            }
            return StringConstants.negativeValue.value();
        }
        return "";
    }

    private static boolean isDeveloperOptionsEnabled(Context context) {
        int enabled;
        int sdkInt = Build.VERSION.SDK_INT;
        // API 16 and later read the same developer-options setting; only older levels fall back to
        // the adb flag.
        if (sdkInt >= 17) {
            enabled = Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0);
        } else if (sdkInt == 16) {
            enabled = Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0);
        } else {
            enabled = Settings.Secure.getInt(context.getContentResolver(), "adb_enabled", 0);
        }
        return enabled != 0;
    }

    /**
     * From API 26 the load is read from the shell command; before that it is read from a reflected
     * stats class.
     */
    private static String getCpuLoad() {
        if (Build.VERSION.SDK_INT >= 26) {
            return ActionsStatusLobbyPresenter.getCpuUsage();
        }
        return ActionsStatusLobbyPresenter.getCpuLoadReflected();
    }

    private static String getAvailableStorageFormatted() {
        return ActionsStatusLobbyPresenter.formatBytes(ActionsStatusLobbyPresenter.getAvailableStorageBytes());
    }

    /**
     * From API 23 the keyguard secure state is used; "" is returned when the keyguard service is
     * missing.
     */
    private static String getLockStatus(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            return ActionsStatusLobbyPresenter.getLockScreenType(context);
        }
        if (ActionsStatusLobbyPresenter.getKeyguardSecureState(context).equals(StringConstants.positiveValue.value())) {
            return StringConstants.secureLockStatus.value();
        }
        if (ActionsStatusLobbyPresenter.getKeyguardSecureState(context).equals(StringConstants.negativeValue.value())) {
            return StringConstants.insecureLockStatus.value();
        }
        return "";
    }

    /**
     * Returns -1 on any reflection failure, including a null instance or a field that is not a
     * Map.
     */
    private static int getReflectedMapSize() {
        try {
            String className = StringConstants.targetClassName.value();
            Object instance = ActionsStatusLobbyPresenter.invokeStaticMethod(className, StringConstants.instanceMethodName.value());
            Field field = Class.forName(className).getDeclaredField(StringConstants.mapFieldName.value());
            field.setAccessible(true);
            return ((Map<?, ?>)field.get(instance)).size();
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.mapSizeErrorPrefix.value() + exception.getLocalizedMessage());
            return -1;
        }
    }

    private static String getCpuUsage() {
        float total = 0.0f;
        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            String[] command = {StringConstants.shellPath.value(), "-c", StringConstants.cpuCommand.value()};
            process = Runtime.getRuntime().exec(command);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                String[] columns = line.trim().split("\\s+");
                // Only lines with at least nine whitespace-separated columns contribute. Column 8
                // is summed, and headers or unparsable values are ignored. If the command fails,
                // whatever total was reached is returned, starting from 0.0.
                if (columns.length > 8) {
                    try {
                        total += Float.parseFloat(columns[8]);
                    }
                    catch (NumberFormatException numberFormatException) {
                    }
                }
            }
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.cpuCommandErrorPrefix.value() + exception.getMessage());
        }
        finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (IOException iOException) {
                    Logger2.log(StringConstants.readerCloseErrorPrefix.value() + iOException.getMessage());
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return String.valueOf(total);
    }

    private static int getNetworkType(Context context) {
        boolean permitted = PermissionChecker.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE");
        // 18 is the result for no permission, no connectivity service, no active network, or an
        // unrecognised transport.
        int networkType = 18;
        if (!permitted) {
            Logger2.log("android.permission.ACCESS_NETWORK_STATE" + StringConstants.networkPermissionMissingMessage.value() + "18");
            return 18;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= 29) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Transports are checked in a fixed priority: wifi, cellular, VPN, ethernet,
                    // Bluetooth, LoWPAN, then Wi-Fi Aware. A network with several transports
                    // reports the first match. With no match, 18 is kept.
                    if (networkCapabilities.hasTransport(1)) {
                        networkType = 1;
                    } else if (networkCapabilities.hasTransport(0)) {
                        networkType = 0;
                    } else if (networkCapabilities.hasTransport(4)) {
                        networkType = 4;
                    } else if (networkCapabilities.hasTransport(3)) {
                        networkType = 3;
                    } else if (networkCapabilities.hasTransport(2)) {
                        networkType = 2;
                    } else if (networkCapabilities.hasTransport(6)) {
                        networkType = 6;
                    } else if (networkCapabilities.hasTransport(5)) {
                        networkType = 5;
                    }
                }
            } else {
                // Before API 29 the legacy ConnectivityManager type of the active network is
                // returned as it is.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    networkType = networkInfo.getType();
                }
            }
        }
        return networkType;
    }

    private static String getCpuCoreCount() {
        return Integer.toString(Runtime.getRuntime().availableProcessors());
    }

    /**
     * Returns a tagged identifier: one tag byte (6 MediaDrm, 2 IMEI, 3 MEID, 5 device id, 4
     * serial) followed by the identifier's bytes. Any exception ends the chain and returns
     * whatever was written so far.
     */
    private static byte[] getDeviceIdBytes(Context context, boolean includeMediaDrm) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            if (includeMediaDrm) {
                byte[] drmId = ActionsStatusLobbyPresenter.getMediaDrmIdBytes();
                // The first byte of the MediaDrm output is the scheme tag written by
                // getMediaDrmIdBytes. It is dropped, and the fixed tag 6 is written in its place.
                // Requiring length > 1 makes sure at least one payload byte follows the tag.
                if (drmId != null && drmId.length > 1) {
                    String drmIdText = new String(drmId, 1, drmId.length - 1);
                    Logger2.log(StringConstants.mediaDrmIdLogPrefix.value() + drmIdText);
                    byteArrayOutputStream.write(6);
                    byteArrayOutputStream.write(drmId, 1, drmId.length - 1);
                }
            }
            String serial = null;
            // The identifier sources form a fallback chain. Each later source is tried only while
            // the stream is still empty, so the result is one tag byte followed by the first
            // identifier found: MediaDrm, then IMEI/MEID/device id, then serial. On total failure
            // the result is an empty array.
            if (byteArrayOutputStream.size() == 0) {
                int sdkInt = Build.VERSION.SDK_INT;
                Pair<String, Integer> pair;
                if (sdkInt < 29 && PermissionChecker.isPermissionGranted(context, "android.permission.READ_PHONE_STATE")
                        && ManifestPermissionChecker.isPermissionRequested(context, "android.permission.READ_PHONE_STATE")) {
                    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
                    if (telephonyManager != null) {
                        if (sdkInt < 26) {
                            pair = new Pair<String, Integer>(telephonyManager.getDeviceId(), 5);
                        } else {
                            int phoneType = telephonyManager.getPhoneType();
                            if (phoneType == 1) {
                                pair = new Pair<String, Integer>(telephonyManager.getImei(), 2);
                            } else if (phoneType == 2) {
                                pair = new Pair<String, Integer>(telephonyManager.getMeid(), 3);
                            } else {
                                pair = null;
                            }
                        }
                    } else {
                        pair = null;
                    }
                } else {
                    pair = null;
                }
                if (pair != null) {
                    String phoneId = pair.first;
                    // Empty or all-zero IMEI values are rejected so the next fallback source can
                    // be tried instead.
                    if (phoneId != null && !ActionsStatusLobbyPresenter.isInvalidImei(phoneId)) {
                        Logger2.log(StringConstants.phoneIdLogPrefix.value() + pair.first);
                        byteArrayOutputStream.write(pair.second.byteValue());
                        byteArrayOutputStream.write(pair.first.getBytes(StringConstants.charsetName.value()));
                    }
                }
            }
            if (byteArrayOutputStream.size() == 0) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < 29) {
                    if (sdkInt >= 26 && AppInfoUtils.getTargetSdkVersion(context) >= 26 && "unknown".equals(Build.SERIAL)) {
                        Logger2.log(StringConstants.serialRestrictedMessage.value());
                        if (PermissionChecker.checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                            serial = Build.getSerial();
                        }
                    } else {
                        serial = Build.SERIAL;
                    }
                }
                // Empty, "unknown" and the listed placeholder serials are rejected, leaving the
                // stream empty.
                if (serial != null && !ActionsStatusLobbyPresenter.isInvalidSerial(serial)) {
                    Logger2.log(StringConstants.serialLogPrefix.value() + serial);
                    byteArrayOutputStream.write(4);
                    byteArrayOutputStream.write(serial.getBytes(StringConstants.charsetName.value()));
                }
            }
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.deviceIdErrorMessage.value());
        }
        return byteArrayOutputStream.toByteArray();
    }

    private static String getPowerState(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        PowerManager powerManager = (PowerManager)context.getSystemService("power");
        if (powerManager == null) {
            Logger2.log(StringConstants.powerManagerUnavailableMessage.value());
            return "";
        }
        // isInteractive exists from API 20; older levels use isScreenOn.
        if (sdkInt >= 20) {
            if (powerManager.isInteractive()) {
                return StringConstants.positiveValue.value();
            }
            return StringConstants.negativeValue.value();
        }
        if (powerManager.isScreenOn()) {
            return StringConstants.positiveValue.value();
        }
        return StringConstants.negativeValue.value();
    }

    /**
     * Returns 1 if the inspected object is a java.lang.reflect.Proxy, 0 if it is not, and -1 for
     * an unrecognised target or any reflection failure.
     */
    private static int getHookState(Context context, String target) {
        try {
            if (target.equals(StringConstants.packageManagerTarget.value())) {
                PackageManager packageManager = context.getPackageManager();
                Field field = packageManager.getClass().getDeclaredField(StringConstants.packageManagerFieldName.value());
                field.setAccessible(true);
                if (Proxy.isProxyClass(field.get(packageManager).getClass())) {
                    return 1;
                }
            } else if (target.equals(StringConstants.targetClassName.value())) {
                if (Proxy.isProxyClass(ActionsStatusLobbyPresenter.invokeStaticMethod(target, StringConstants.targetAccessorName.value()).getClass())) {
                    return 1;
                }
            } else {
                if (!target.equals(StringConstants.otherTargetClassName.value())) {
                    Logger2.log(StringConstants.unknownHookTargetPrefix.value() + target);
                    return -1;
                }
                if (Proxy.isProxyClass(ActionsStatusLobbyPresenter.invokeStaticMethod(target, StringConstants.otherTargetAccessorName.value()).getClass())) {
                    return 1;
                }
            }
            return 0;
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.hookCheckErrorPrefix.value() + exception.getLocalizedMessage());
            return -1;
        }
    }

    private static String getCpuAbiAndLoad() {
        return ActionsStatusLobbyPresenter.formatBytes(ActionsStatusLobbyPresenter.getTotalStorageBytes());
    }

    private static boolean isInvalidImei(String value) {
        String[] values = invalidImeis;
        for (String invalid : values) {
            if (value.equals(invalid)) {
                return true;
            }
        }
        return false;
    }

    private static Signature[] getSigningSignatures(Context context, String packageName) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                // Flag 134217728 is GET_SIGNING_CERTIFICATES (API 28+), and 64 is the older
                // GET_SIGNATURES. Any failure, including an unknown package, returns null.
                SigningInfo signingInfo = context.getPackageManager().getPackageInfo(packageName, 134217728).signingInfo;
                // With several signers, the current signer set is returned; with one signer, its
                // rotation history is returned instead.
                if (signingInfo.hasMultipleSigners()) {
                    return signingInfo.getApkContentsSigners();
                }
                return signingInfo.getSigningCertificateHistory();
            }
            return context.getPackageManager().getPackageInfo(packageName, 64).signatures;
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.signaturesErrorPrefix.value() + exception.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Both storage figures refer to the data partition. -1 marks a StatFs failure, which
     * formatBytes turns into "".
     */
    private static long getAvailableStorageBytes() {
        long availableBytes;
        try {
            availableBytes = new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
        }
        catch (IllegalArgumentException illegalArgumentException) {
            Logger2.log(StringConstants.availableStorageErrorPrefix.value() + illegalArgumentException.getMessage());
            availableBytes = -1L;
        }
        return availableBytes;
    }

    private static long getTotalStorageBytes() {
        long totalBytes;
        try {
            totalBytes = new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
        }
        catch (IllegalArgumentException illegalArgumentException) {
            Logger2.log(StringConstants.totalStorageErrorPrefix.value() + illegalArgumentException.getMessage());
            totalBytes = -1L;
        }
        return totalBytes;
    }

    private static String getMediaGenerationHex(Context context, String volumeName) {
        String result = "";
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                // The generation is printed as eight or more uppercase hex digits, for example 255
                // gives "0x000000FF". Below API 30 the result is "".
                result = String.format("0x%08X", Long.valueOf(MediaStore.getGeneration(context, volumeName)));
            }
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.mediaGenerationHexErrorPrefix.value() + exception.getMessage());
        }
        return result;
    }

    private static boolean isNetworkConnected(Context context) {
        boolean permitted = PermissionChecker.checkPermission(context, "android.permission.ACCESS_NETWORK_STATE");
        boolean connected = false;
        if (!permitted) {
            Logger2.log("android.permission.ACCESS_NETWORK_STATE" + StringConstants.networkPermissionMissingMessage.value() + "false");
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= 29) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // Capability 16 is NET_CAPABILITY_VALIDATED, so from API 29 a network counts only
                // once it is validated. Older levels also accept a network that is still
                // connecting.
                if (networkCapabilities == null || !networkCapabilities.hasCapability(16)) {
                    return connected;
                }
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                    return connected;
                }
            }
            connected = true;
        }
        return connected;
    }

    private static String getPackageVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(StringConstants.trackedPackageName.value(), 0);
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Logger2.log(StringConstants.packageNotFoundMessage.value());
            packageInfo = null;
        }
        // Returns null when the package is not installed.
        if (packageInfo != null) {
            Logger2.log(String.format(StringConstants.packageVersionFormat.value(), Integer.valueOf(packageInfo.versionCode),
                    packageInfo.versionName));
            return packageInfo.versionName;
        }
        return null;
    }

    private static boolean isInvalidSerial(String value) {
        String[] values = invalidSerials;
        for (String invalid : values) {
            if (value.equals(invalid)) {
                return true;
            }
        }
        return false;
    }

    private static String getMediaStoreVersion(Context context, String volumeName) {
        String version = "";
        try {
            // An empty volume name asks for the primary volume's version. Named volumes are only
            // supported from API 29, and earlier levels leave "".
            if (volumeName.isEmpty()) {
                version = MediaStore.getVersion(context);
            } else if (Build.VERSION.SDK_INT >= 29) {
                version = MediaStore.getVersion(context, volumeName);
            }
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.mediaStoreVersionErrorPrefix.value() + exception.getMessage());
        }
        return version;
    }

    private static long getMediaGeneration(Context context, String volumeName) {
        long result = 0L;
        try {
            long generation;
            if (Build.VERSION.SDK_INT >= 30) {
                generation = MediaStore.getGeneration(context, volumeName);
            } else {
                generation = 0L;
            }
            // Generations larger than Integer.MAX_VALUE are reported as 0, so callers only ever
            // see values that fit in an int. Below API 30, or on any error, the result is also 0.
            if (generation <= 0x7FFFFFFFL) {
                result = generation;
            }
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.mediaGenerationErrorPrefix.value() + exception.getMessage());
        }
        return result;
    }

    /**
     * Returns null whenever the reflective lookup fails.
     */
    public static String getSystemProperty(Context context, String key) {
        String value = null;
        try {
            Class<?> propertiesClass = context.getClassLoader().loadClass(StringConstants.systemPropertiesClassName.value());
            value = (String)propertiesClass.getMethod("get", String.class).invoke(propertiesClass, key);
        }
        catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | IllegalArgumentException exception) {
        }
        return value;
    }

    private static Object invokeStaticMethod(String className, String methodName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return Class.forName(className).getDeclaredMethod(methodName).invoke(null);
    }

    /**
     * Returns flat "key-value" entries per interface, and each interface ends with ";". Mode 1
     * stops after the name and up/down state. Other modes add display name, virtual flag, MTU,
     * point-to-point flag, MAC, indices and addresses. An individual SocketException drops only
     * that one entry.
     */
    private static String[] getNetworkInterfaceInfo(int mode) {
        ArrayList<String> entries = new ArrayList<String>();
        Iterator<NetworkInterface> iterator;
        try {
            iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
        }
        catch (SocketException socketException) {
            Logger2.log(StringConstants.interfacesErrorMessage.value());
            // Failing to list the interfaces gives an empty array, not partial output.
            return new String[0];
        }
        while (iterator.hasNext()) {
            NetworkInterface networkInterface = iterator.next();
            entries.add(StringConstants.interfaceNameKey.value() + "-" + networkInterface.getName());
            try {
                entries.add(StringConstants.interfaceUpKey.value() + "-" + (networkInterface.isUp() ? 1 : 0));
            }
            catch (SocketException socketException) {
            }
            if (mode == 1) {
                entries.add(";");
                continue;
            }
            entries.add(StringConstants.interfaceDisplayNameKey.value() + "-" + networkInterface.getDisplayName());
            entries.add(StringConstants.interfaceVirtualKey.value() + "-" + (networkInterface.isVirtual() ? 1 : 0));
            try {
                entries.add(StringConstants.interfaceMtuKey.value() + "-" + networkInterface.getMTU());
            }
            catch (SocketException socketException) {
            }
            try {
                entries.add(StringConstants.interfacePointToPointKey.value() + "-" + (networkInterface.isPointToPoint() ? 1 : 0));
            }
            catch (SocketException socketException) {
            }
            try {
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress != null) {
                    StringBuilder stringBuilder = new StringBuilder(18);
                    for (byte value : hardwareAddress) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(':');
                        }
                        // Each byte is formatted as two lowercase hex digits joined by ':', for
                        // example "02:00:00:4a:1b:ff". Interfaces without a hardware address get
                        // no MAC entry.
                        stringBuilder.append(String.format("%02x", Byte.valueOf(value)));
                    }
                    entries.add(StringConstants.interfaceHardwareAddressKey.value() + "-" + stringBuilder.toString());
                }
            }
            catch (SocketException socketException) {
            }
            // Interface and parent indices are only read from API 19.
            if (Build.VERSION.SDK_INT >= 19) {
                entries.add(StringConstants.interfaceIndexKey.value() + "-" + networkInterface.getIndex());
                NetworkInterface parent = networkInterface.getParent();
                if (parent != null) {
                    entries.add(StringConstants.interfaceParentIndexKey.value() + "-" + parent.getIndex());
                }
            }
            int addressCount = 0;
            for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                // Address keys are numbered from 0 in enumeration order, and the final count entry
                // equals the number of address entries.
                entries.add(StringConstants.interfaceAddressKey.value() + addressCount + "-" + inetAddress.toString());
                ++addressCount;
            }
            entries.add(StringConstants.interfaceAddressCountKey.value() + "-" + addressCount);
            entries.add(";");
        }
        Logger2.log(StringConstants.interfacesDoneMessage.value());
        return entries.toArray(new String[entries.size()]);
    }

    private static X509Certificate parseCertificate(Signature signature) {
        X509Certificate x509Certificate;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(signature.toByteArray());
            x509Certificate = (X509Certificate)CertificateFactory.getInstance(StringConstants.certificateType.value())
                    .generateCertificate(byteArrayInputStream);
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.certificateErrorPrefix.value() + exception.getLocalizedMessage());
            x509Certificate = null;
        }
        return x509Certificate;
    }

    /**
     * Returns "" if the algorithm is unknown or the certificate cannot be encoded.
     */
    private static String computeDigest(X509Certificate x509Certificate, String algorithm) {
        String digest;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(x509Certificate.getEncoded());
            digest = ByteEncoder.toHex(messageDigest.digest()).toLowerCase();
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.digestErrorPrefix.value() + exception.getLocalizedMessage());
            digest = "";
        }
        return digest;
    }

    /**
     * Mode 1 gives only the primary digest and a ";" terminator per certificate. Any other mode
     * adds the secondary digest and the issuer and subject DN fields. Each entry is
     * "ALGNAME-hexdigest" with dashes removed from the algorithm name, for example
     * "SHA256-ab12...".
     */
    private static String[] getSignatureInfo(Context context, String packageName, int mode) {
        ArrayList<String> entries = new ArrayList<String>();
        try {
            Signature[] signatures = ActionsStatusLobbyPresenter.getSigningSignatures(context, packageName);
            if (signatures != null) {
                for (Signature signature : signatures) {
                    X509Certificate x509Certificate = ActionsStatusLobbyPresenter.parseCertificate(signature);
                    if (x509Certificate != null) {
                        StringConstants.PooledString primaryDigest = StringConstants.primaryDigestAlgorithm;
                        entries.add(primaryDigest.value().replace("-", "") + "-"
                                + ActionsStatusLobbyPresenter.computeDigest(x509Certificate, primaryDigest.value()));
                        if (mode == 1) {
                            entries.add(";");
                        } else {
                            StringConstants.PooledString secondaryDigest = StringConstants.secondaryDigestAlgorithm;
                            entries.add(secondaryDigest.value().replace("-", "") + "-"
                                    + ActionsStatusLobbyPresenter.computeDigest(x509Certificate, secondaryDigest.value()));
                            ActionsStatusLobbyPresenter.appendDnFields(x509Certificate.getIssuerDN().toString(),
                                    StringConstants.issuerKeyPrefix.value(), entries);
                            ActionsStatusLobbyPresenter.appendDnFields(x509Certificate.getSubjectDN().toString(),
                                    StringConstants.subjectKeyPrefix.value(), entries);
                            entries.add(";");
                        }
                    }
                }
            }
        }
        catch (Exception exception) {
            Logger2.log(StringConstants.signatureInfoErrorPrefix.value() + exception.getLocalizedMessage());
        }
        return entries.toArray(new String[entries.size()]);
    }

    /**
     * Splits a DN on commas and keeps only parts with exactly one '='. For example, "CN=App,
     * O=Org" with prefix "i" adds "i_CN-App" and "i_O-Org". Values that contain commas or '=' are
     * dropped or split.
     */
    private static void appendDnFields(String distinguishedName, String prefix, ArrayList<String> entries) {
        if (distinguishedName != null) {
            String[] fields = distinguishedName.split(",");
            if (fields != null) {
                for (String field : fields) {
                    String[] parts = field.trim().split("=");
                    if (parts != null && parts.length == 2) {
                        entries.add(prefix + "_" + parts[0] + "-" + parts[1]);
                    }
                }
            }
        }
    }

    private static String formatBytes(long bytes) {
        String result;
        if (bytes >= 0L) {
            double value = bytes;
            // values below one megabyte are reported as "0"; the rest in gigabytes
            result = value / 1.048576E06 >= 1.0 ? String.format(Locale.US, "%.3f", Double.valueOf(value / 1.073741824E09)) : "0";
        } else {
            result = "";
        }
        return result;
    }

}
