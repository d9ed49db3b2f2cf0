/*
 * Collects hardware, display, app, network, root and first-launch facts about the running device
 * into a single shared DeviceInfo held in a static field. The first create call builds and fully
 * populates it through populateDeviceInfo; later create calls only refresh the values that change
 * at runtime, and resetDevice repopulates everything once an instance exists. The populate steps
 * pull from Build constants, system services, resources, a getprop subprocess and su probes, and
 * SharedPreferences-style flags from PreferenceStore. storeFirstAppLaunch is the write side of the
 * first-launch flags that populateDeviceInfo reads, so it only has an effect after an instance has
 * been created or set.
 */
package com.soltefen.mobile.model.factory;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.WindowManager;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.device.DeviceInfo;
import com.soltefen.mobile.util.ConnectivityUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.Orientation;
import com.soltefen.mobile.util.PreferenceStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A Factory for creating a new instance of DeviceInfo.
 */
public class DeviceFactory {
    public static final Logger logger = LogFactory.getLogger(DeviceFactory.class);
    /**
     * Shared formatter used by roundTwoDecimals; the US locale guarantees a '.' decimal separator,
     * which Double.parseDouble needs when reading the formatted text back.
     */
    public static DecimalFormat decimalFormat;
    /**
     * Preference keys for launch tracking; the version key is suffixed with the app version so
     * each version gets its own flag.
     */
    public static final String APP_LAUNCHED_KEY = "appLaunched";
    public static final String APP_LAUNCHED_VERSION_KEY = "appLaunchedVersion";
    public static final String APP_REPORT_LAUNCHED_KEY = "appReportLaunched";

    static{
        decimalFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
        decimalFormat.applyPattern("##.##");
    }

    /**
     * Single shared instance; null until create or set runs, and populateDeviceInfo,
     * refreshDeviceInfo and storeFirstAppLaunch all read or write it.
     */
    public static DeviceInfo deviceInfo;

    @Keep
    public static void set(DeviceInfo deviceInfo){
        DeviceFactory.deviceInfo = deviceInfo;
    }

    /**
     * Returns null when no default display is available, which populateScreenInfo treats as a
     * logged failure.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        Display display = getDefaultDisplay(context);
        DisplayMetrics displayMetrics = null;
        if (display != null) {
            displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
        }

        return displayMetrics;
    }

    /**
     * Any missing link in context, resources or metrics falls back to the
     * DisplayMetrics.DENSITY_DEFAULT constant rather than failing.
     */
    public static float getLogicalDeviceDensity(Context context) {

        if (context != null) {
            Resources resources = context.getResources();

            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();

                if (displayMetrics != null) {
                    return displayMetrics.density;
                }
            }
        }
        return DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * Falls back to DENSITY_XHIGH when resources or their metrics are missing; the context itself
     * must be non-null.
     */
    public static int getDensityDpi(Context context) {
        int densityDpi = DisplayMetrics.DENSITY_XHIGH;
        Resources resources = context.getResources();

        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();

            if (displayMetrics != null) {
                densityDpi = displayMetrics.densityDpi;
            }
        }

        return densityDpi;
    }

    /**
     * Reports total RAM rounded to the nearest power of two in MB, or -1 when the lookup throws.
     * Example: about 3790 MB gives log2 of roughly 11.89, which rounds to 12 and yields 4096; 1900
     * MB gives about 10.89, rounding to 11 and yielding 2048.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static int getRamSizeMb(ActivityManager activityManager) {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // round the total memory in MB to the nearest power of two
            double round = Math.round(Math.log(memoryInfo.totalMem / (1024L * 1024)) / Math.log(2));
            double ramSize = Math.pow(2, round);
            return (int) ramSize;
        } catch (Exception e) {
            logger.log('e', "failed to get device RAM", e);
            return -1;
        }
    }

    /**
     * Returns the full physical screen size in pixels including system bars, or null when no
     * display is found.
     */
    public static Point getRealScreenSize(Context context) {
        Display display = getDefaultDisplay(context);
        if (display == null) {
            logger.log('e', "failed to retrieve Display");
            return null;
        }

        Point screenSize = new Point();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // this accurately gets the real screen size, difference from screenSize through DisplayMetrics, is that it
            // includes the window bar. Though, this only works for Jellybean 4.2/API 17 and above.
            display.getRealSize(screenSize);
        } else {
            // read the navigation bar height and add it to the size reported by the display when the device
            // has no hardware home key
            int realHeight;
            boolean hasHardwareHomeButton;

            Resources resources = context.getResources();
            int idActionBarSize = resources.getIdentifier("navigation_bar_height", "dimen", "android");

            if (idActionBarSize > 0) {
                realHeight = resources.getDimensionPixelSize(idActionBarSize);
            } else {
                // since we couldn't get the action bar size, assume it's zero
                realHeight = 0;
            }

            // A NullPointerException from the key map lookup is treated as having no hardware home
            // key, so the navigation bar height gets added.
            try {
                hasHardwareHomeButton = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
            } catch (NullPointerException e) {
                hasHardwareHomeButton = false;
            }

            // get screen info through DisplayMetrics
            display.getSize(screenSize);

            // The navigation bar height is added only when the device has no hardware home key.
            if (!hasHardwareHomeButton) {
                screenSize.y += realHeight;
            }
        }

        return screenSize;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Uses ROTATION_0 when no display is available, so the orientation passed to
     * Orientation.fromRotation always has a value.
     */
    public static String getRotation(Context context) {
        int rotation = Surface.ROTATION_0;
        Display display = getDefaultDisplay(context);

        if (display != null) {
            rotation = display.getRotation();
        }

        return Orientation.fromRotation(rotation);
    }

    /**
     * Does nothing before the first create or set call; otherwise every field is recomputed in
     * place on the existing instance.
     */
    public synchronized static void resetDevice(Context context) {
        if (deviceInfo != null) {
            populateDeviceInfo(context);
        }
    }

    /**
     * Synchronized with resetDevice so that creation and full population of the shared instance
     * are not interleaved. Later calls return the same instance after refreshing only screen size,
     * connectivity and screen inches; RAM, model, rotation, root and launch flags keep their
     * earlier values.
     */
    public synchronized static DeviceInfo create(Context context) {

        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();
        } else {
            refreshDeviceInfo(context);
            return deviceInfo;
        }

        return populateDeviceInfo(context);
    }

    /**
     * Writes into the static instance, so deviceInfo must already be non-null; create and
     * resetDevice ensure this before calling.
     */
    public static DeviceInfo populateDeviceInfo(Context context) {
        Objects.requireNonNull(context, "Context can't be null");

        deviceInfo.setScreenSize(getRealScreenSize(context));
        populateScreenInfo(deviceInfo, context);
        // App info has to be filled before the launch flags below, because the per-version key is
        // built from getAppVersion.
        populateAppInfo(context, deviceInfo);
        deviceInfo.setOsVersion(getOsVersion());
        deviceInfo.setManufacturer(getManufacturer());
        deviceInfo.setModel(getModel());
        deviceInfo.setRamSize(getRamSizeMb((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)));
        deviceInfo.setCpuAbi(getCpuAbi());
        deviceInfo.setDensityDpi(getDensityDpi(context));
        // Networking
        deviceInfo.setConnectionType(ConnectivityUtils.getConnectionType(context));
        deviceInfo.setNetworkOperator(ConnectivityUtils.getNetworkOperator(context));
        deviceInfo.setOrientation(getRotation(context));
        deviceInfo.setRooted(isRooted());

        // Theme
        deviceInfo.setDarkMode(isDarkMode(context));

        // do preferences management
        PreferenceStore store = new PreferenceStore(context);
        String clientConfigurationString = store.getString("soltefen_configuration", null);
        // With no stored client configuration this may be a first launch. First launch is reported
        // only while APP_LAUNCHED_KEY is absent and either no configuration exists or the report
        // flag was written earlier. Example: a fresh install has no configuration and no keys, so
        // it is reported as a first launch. Once the report flag exists, later starts stay first
        // launches until storeFirstAppLaunch writes APP_LAUNCHED_KEY. A stored configuration with
        // no report flag gives false.
        boolean maybeFirstLaunch = clientConfigurationString == null;
        boolean wasLaunchedBefore = store.getString(APP_REPORT_LAUNCHED_KEY, null) != null;
        boolean isAppLaunched = (store.getString(APP_LAUNCHED_KEY, null) == null) && (maybeFirstLaunch || wasLaunchedBefore);
        deviceInfo.setFirstLaunch(isAppLaunched);
        String appLaunchedVersionKey = APP_LAUNCHED_VERSION_KEY + deviceInfo.getAppVersion();
        deviceInfo.setFirstLaunchOfVersion(store.getString(appLaunchedVersionKey, null) == null);

        if (maybeFirstLaunch) {
            store.putString(APP_REPORT_LAUNCHED_KEY, Boolean.TRUE.toString());
        }

        return deviceInfo;
    }

    /**
     * Any exception while reading the Build fields is logged and the device is treated as not an
     * emulator.
     */
    public static boolean isEmulator(){
        boolean result = false;
        try {
           result =   Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                    "google_sdk".equals(Build.PRODUCT);
        }catch (Exception ex){
            logger.log('e', "Failed checking if device is emulator", ex);
        }
        return result;
    }
    /**
     * Emulators are always reported as not rooted. Otherwise the device counts as rooted when any
     * known su path exists, or when any of the three which su commands prints output.
     */
    public static boolean isRooted() {
        if(isEmulator()){
            return false;
        }
        String[] paths = {
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
        };

        for (String path : paths) {
            try{
                File f = new File(path);
                boolean fileExists = f.exists();

                if (fileExists) {
                    return true;
                }
            } catch (Exception e) {
                logger.log('e',"exception while trying to check existence of file %s", e, path);
            }
        }
        return canRunCommand("/system/xbin/which su")
                || canRunCommand("/system/bin/which su") || canRunCommand("which su");
    }

    /**
     * True only when the command starts and prints at least one line on stdout; a failure to start
     * or read, including any Throwable, yields false.
     */
    public static boolean canRunCommand(String command) {
        boolean retval = false;
        Process process = null;
        BufferedReader in = null;
        try {
            process = Runtime.getRuntime().exec(command);
            in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            line = in.readLine();
            retval = line != null;
        } catch (Throwable e) {
            // a command that can't be run counts as not available
        } finally {
            if (process != null) {
                process.destroy();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.log('e', "Failed closing stream", e);
                }
            }
        }
        return retval;
    }


    /**
     * No-op until deviceInfo exists. Each flag is written only when absent, so the global and
     * per-version flags are set once and then stop populateDeviceInfo from reporting further first
     * launches.
     */
    public static void storeFirstAppLaunch(PreferenceStore preferenceStore) {
        if (deviceInfo == null) {
            return;
        }
        if (preferenceStore.getString(APP_LAUNCHED_KEY, null) == null) {
            preferenceStore.putString(APP_LAUNCHED_KEY, Boolean.TRUE.toString());
        }

        String appLaunchedVersionKey = APP_LAUNCHED_VERSION_KEY + deviceInfo.getAppVersion();

        if (preferenceStore.getString(appLaunchedVersionKey, null) == null) {
            preferenceStore.putString(appLaunchedVersionKey, Boolean.TRUE.toString());
        }
    }

    /**
     * Rounds through the "##.##" pattern, for example 6.0374 formats to "6.04" and parses back to
     * 6.04.
     */
    public static double roundTwoDecimals(double value) {
        return Double.parseDouble(decimalFormat.format(value));
    }

    /**
     * Runs getprop and keeps lines shaped like "[key]: [value]"; for "[a.b]: [x]" the key is a.b
     * and the value is x. A value of "[]" does not match, because the group needs at least one
     * character, so empty properties are left out. On failure the properties parsed so far are
     * returned.
     */
    public static Properties getSystemProperties() {
        Properties properties = new Properties();

        Matcher matcher;
        String line;
        BufferedReader in = null;
        Process process = null;
        Pattern pattern = Pattern.compile("^\\[(.+)\\]:.*\\[(.+?)\\]$");

        try {
            process = Runtime.getRuntime().exec("getprop");

            in = new BufferedReader(new InputStreamReader(process.getInputStream()));

            while ((line = in.readLine()) != null) {
                matcher = pattern.matcher(line);
                if (matcher.matches()) {
                    final String key = matcher.group(1);
                    final String value = matcher.group(2);

                    properties.put(key, value);
                }
            }
        } catch (Exception e) {
            logger.log('e', "getDeviceProperties", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.log('e', "Failed closing stream", e);
                }
            }

            if (process != null) {
                process.destroy();
            }
        }

        return properties;
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Updates only the values that change while the app runs; deviceInfo must be non-null.
     */
    public static void refreshDeviceInfo(Context context) {
        deviceInfo.setScreenSize(getRealScreenSize(context));
        deviceInfo.setConnectionType(ConnectivityUtils.getConnectionType(context));
        deviceInfo.setNetworkOperator(ConnectivityUtils.getNetworkOperator(context));
        populateScreenInfo(deviceInfo, context);
    }

    /**
     * Prefers the getprop value ro.product.cpu.abi2. If it is missing, falls back to the first
     * entry of Build.SUPPORTED_ABIS on Lollipop and later, and returns null on older releases or
     * when that list is empty.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static String getCpuAbi() {
        Properties properties = getSystemProperties();
        String abi = properties.getProperty("ro.product.cpu.abi2");
        if (abi == null) {
            String[] supportedABIS = new String[0];

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                supportedABIS = Build.SUPPORTED_ABIS;
            }

            if (supportedABIS.length > 0) {
                return supportedABIS[0];
            } else {
                return null;
            }
        }
        return abi;
    }

    /**
     * Each lookup runs a full getprop subprocess, so repeated calls repeat that cost.
     */
    public static String getSystemProperty(String propertyName) {
        Properties properties = getSystemProperties();
        return properties.getProperty(propertyName);
    }

    /**
     * Physical size is pixels divided by dots per inch on each axis. Example: 1080 by 2160 pixels
     * at 400 dpi gives 2.7 by 5.4 inches and a diagonal of sqrt(7.29 + 29.16) = 6.037, stored as
     * 6.04. The width and height are rounded only when stored, so the diagonal is computed from
     * the unrounded values.
     */
    public static void populateScreenInfo(DeviceInfo deviceInfo, Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);

        if (displayMetrics != null) {
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            float widthDpi = displayMetrics.xdpi;
            float heightDpi = displayMetrics.ydpi;
            double widthInches = widthPixels / widthDpi;
            double heightInches = heightPixels / heightDpi;

            deviceInfo.setScreenHeightInches(roundTwoDecimals(heightInches));
            deviceInfo.setScreenWidthInches(roundTwoDecimals(widthInches));

            // calculate the diagonal from width and height
            double x = Math.pow(widthInches, 2);
            double y = Math.pow(heightInches, 2);
            double diagonalInches = Math.sqrt(x + y);

            deviceInfo.setScreenDiagonalInches(roundTwoDecimals(diagonalInches));
        } else {
            logger.log('e', "failed to retrieve Display metrics");
        }
    }

    /**
     * From API 17 the display comes from DisplayManager; older releases go through WindowManager
     * and return null when that service is unavailable.
     */
    public static Display getDefaultDisplay(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            return displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        } else {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            if (wm == null) {
                return null;
            }

            return wm.getDefaultDisplay();
        }
    }

    /**
     * A missing package or label resource is logged and leaves the app fields as they were. The
     * name defaults to "unknown" when the package has no ApplicationInfo, and it is not set at all
     * when the label lookup returns null.
     */
    public static void populateAppInfo(Context context, DeviceInfo deviceInfo) {
        PackageManager packageManager;
        try {
            packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            deviceInfo.setAppVersion(packageInfo.versionName, packageInfo.versionCode);
            deviceInfo.setAppVersionName(packageInfo.versionName);
            deviceInfo.setAppVersionCode(packageInfo.versionCode);

            CharSequence appName = "unknown";

            ApplicationInfo applicationInfo = packageInfo.applicationInfo;

            if (applicationInfo != null) {
                appName = packageManager.getApplicationLabel(applicationInfo);
            }

            if (appName != null) {
                deviceInfo.setAppName(appName.toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            logger.log('e', "could not retrieve PackageInfo for package %s", context.getPackageName());
        } catch (Resources.NotFoundException e) {
            logger.log('e', "could not found resource string for app label");
        }
    }

    /**
     * Masks uiMode down to its night bits so the other mode bits do not affect the comparison with
     * 32.
     */
    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK) == 32;
    }

    public static class Placeholder {}
}
