/*
 * Sets up process-wide state when the app starts: it fixes the default locale and time zone, picks
 * a server environment and line type, and creates the shared objects held in public static fields,
 * which stay null until onCreate has run (bannerManager excepted). Build checks test fixed string
 * literals for substrings, so their results never change at runtime; offline mode adds one runtime
 * flag on top. When LOG_SHAKE is allowed and the build is not a production release, it listens to
 * the accelerometer and opens ShakeLogActivity on a shake, then ignores further shakes until a
 * "LogActivityClosed" local broadcast arrives.
 */
package com.evnovia.discount_business;

import com.evnovia.discount_business.ui.ActionBannerTab;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnovia.discount_business.network.DSNetworkManager;
import com.evnovia.discount_business.network.DSServerAddresses;
import com.evnovia.discount_business.ui.BannerManager;
import com.evnovia.discount_business.ui.ShakeLogActivity;
import com.evnovia.discount_business.utils.AppLogger;
import com.evnovia.discount_business.utils.FontLoader;

import app.attrs.AppSessionState;
import app.attrs.BankDetails;
import app.attrs.GlassboxTracker;
import app.attrs.GoogleAnalyticsTracker;
import app.attrs.MarketingAnalytics;
import app.attrs.TransferUtils;
import app.otp.RequestQueue;
import app.transactions.WaitingTransNotifier;
import tracing.ClickTracer;

import base.BaseApplication;

import java.util.Locale;
import java.util.TimeZone;

public class DiscountApplication extends BaseApplication implements SensorEventListener {

    public static DSNetworkManager networkManager;
    public static AppSessionState cacheManager;
    public static RequestQueue requestQueue;
    public static FontLoader fontLoader;
    public static BankDetails bankDetails;
    public static GlassboxTracker glassboxTracker;
    public static MarketingAnalytics marketingAnalytics;
    public static WaitingTransNotifier waitingTransNotifier;
    public static GoogleAnalyticsTracker googleAnalyticsTracker;
    /**
     * Created when the class loads, unlike the other shared objects, so it can be used before
     * onCreate runs.
     */
    public static BannerManager bannerManager = new BannerManager();
    /**
     * Runtime half of isOffline; changed only by enterOfflineMode and exitOfflineMode.
     */
    private static boolean offlineMode = false;
    /**
     * Lowercases the literal and tests for the substring debug; with the literal as written this
     * is false.
     */
    public static final boolean isDebug = "ProductionRelease".toLowerCase().contains("debug");

    /**
     * Passes -1, which registerReceiverWithFlags turns into RECEIVER_EXPORTED on Android 13 and
     * later.
     */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiverWithFlags(context, receiver, filter, -1);
    }

    /**
     * From Android 13 (TIRAMISU) a registration must state whether the receiver is exported, so -1
     * selects RECEIVER_EXPORTED and any other value is passed through; older versions use the
     * two-argument call and ignore flags.
     */
    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (flags == -1) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter, flags);
            }
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private DiscountApplication.ShakeResetReceiver shakeResetReceiver;

    public final static boolean isTestBuild = false;
    private boolean shakeTriggered = false;
    private float filteredAccel = 0f;
    private float currentAccel = SensorManager.GRAVITY_EARTH;
    private float lastAccel = SensorManager.GRAVITY_EARTH;
    private BroadcastReceiver clearAllCacheReceiver = null;

    /**
     * Non-production builds read the choice stored through DSServerAddresses, so it can change on
     * the device; production decides from the fixed literal.
     */
    private boolean isMyBankEnabled() {
        if (!isProduction()) {
            return DSServerAddresses.getIsMyBank(this);
        }
        return "ProductionRelease".toLowerCase().contains("mybank");
    }

    /**
     * Only non-production builds read a stored line type; production always gets BANK_CONTROL.
     */
    private DSServerAddresses.DSLineType getLineType() {
        if (!isProduction()) {
            return DSServerAddresses.getLineTypeFromSP(this);
        }
        return DSServerAddresses.DSLineType.BANK_CONTROL;
    }

    /**
     * True only when the lowercased literal contains both production and release.
     */
    public static boolean isProductionRelease() {
        boolean isProduction = "ProductionRelease".toLowerCase().contains("production");
        boolean isRelease = "ProductionRelease".toLowerCase().contains("release");
        return isProduction && isRelease;
    }

    /** Test builds leave out the device-identification SDK and its login step. */
    public static boolean shouldSkipTalratia() {
        return isTestBuild;
    }

    /**
     * Substring test between two fixed literals, so the result is the same on every run.
     */
    public static boolean isPartnerFlavor() {
        return "Northbank".toLowerCase().contains("southbank");
    }

    @Override
    protected void configure() {
        super.configure();
    }

    /**
     * True if the literal marks an offline build, or if enterOfflineMode has run without a later
     * exitOfflineMode.
     */
    public static boolean isOffline() {
        return "ProductionRelease".toLowerCase().contains("offline") || offlineMode;
    }

    public static boolean isProduction() {
        return "ProductionRelease".toLowerCase().contains("production");
    }

    /**
     * Notifies the network manager only when the flag was set, so a second call does nothing;
     * networkManager must already exist, which onCreate ensures.
     */
    public static void exitOfflineMode(){
        if (offlineMode){
            offlineMode = false;
            networkManager.moveToNotOffline();
        }
    }

    /**
     * Unlike exitOfflineMode, this notifies the network manager on every call, even when already
     * offline.
     */
    public static void enterOfflineMode(){
        offlineMode = true;
        networkManager.moveToOffline();
    }

    /**
     * Each reading adds its change in acceleration magnitude to 90% of the previous filtered
     * value, so a phone held still decays toward 0. Example: at rest the magnitude is about 9.81;
     * a jolt to 22 gives a delta of 12.19, which from a filtered value of 0 exceeds 12 and opens
     * the log screen.
     */
    private void onShake(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        lastAccel = currentAccel;
        currentAccel = (float)Math.sqrt(x * x + y * y + z * z);
        final float delta = currentAccel - lastAccel;
        filteredAccel = filteredAccel * 0.9f + delta;
        if (filteredAccel > 12) {
            // Set before the screen opens, so onSensorChanged skips readings until
            // ShakeResetReceiver clears it and only one log screen is started per shake.
            shakeTriggered = true;
            // Open the shake log screen.
            Intent dialogIntent = new Intent(getApplicationContext(), ShakeLogActivity.class);
            // Needed because the activity is started from the application context, not from an
            // activity.
            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(dialogIntent);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            if (!shakeTriggered) {
                onShake(event);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onCreate() {
        // Called before super.onCreate, so the tracer is initialised before the base class's own
        // setup runs.
        ClickTracer.init(this);
        super.onCreate();
        initDefaults();

        // Forces Hebrew as the default locale and Asia/Jerusalem as the default time zone for the
        // whole process, then pushes the locale into the base context's resources so resource
        // lookups follow it whatever the device setting is.
        Locale newLocale = new Locale("he");
        Locale.setDefault(newLocale);
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Jerusalem");
        TimeZone.setDefault(timeZone);
        Configuration config = new android.content.res.Configuration();
        config.locale = newLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        DSServerAddresses.DSLineType lineType = getLineType();
        DSServerAddresses.DSApplicationEnvironmentType env = DSServerAddresses.DSApplicationEnvironmentType.Production;
        boolean isMyBank = isMyBankEnabled();
        boolean isProduction = isProduction();
        // MyBank takes precedence over Stage, and Production stays only for a production build
        // without MyBank. Example: a non-production build with MyBank stored as enabled gets
        // MyBank, not Stage.
        if (isMyBank) {
            env = DSServerAddresses.DSApplicationEnvironmentType.MyBank;
        } else if (!isProduction) {
            env = DSServerAddresses.DSApplicationEnvironmentType.Stage;
        }
        // Crash collection is switched on only when the literal contains release, tagged with the
        // chosen environment.
        if ("ProductionRelease".toLowerCase().contains("release")) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            FirebaseCrashlytics.getInstance().setCustomKey("environment", String.valueOf(env));
        }
        AppLogger.Companion.initLogFiles(getApplicationContext());
        // Cleared right after opening, so each launch starts with an empty log file.
        AppLogger.Companion.clearLogFile();
        cacheManager = new AppSessionState();
        networkManager = new DSNetworkManager(env, lineType);
        // The network manager gets its reference back to this application before initLanrara is
        // called.
        networkManager.setDiscountApplication(this);
        networkManager.initLanrara();

        fontLoader = new FontLoader(this);
        bankDetails = new BankDetails(this);
        marketingAnalytics = new MarketingAnalytics(this);
        glassboxTracker = new GlassboxTracker();
        initialized = true;

        requestQueue = new RequestQueue();
        waitingTransNotifier = new WaitingTransNotifier(getApplicationContext());
        googleAnalyticsTracker = new GoogleAnalyticsTracker(this.getApplicationContext());
        glassboxTracker.start(this);

        //	Default session timeout (30 minutes).
        getSessionManager().setSessionTimeout(1800000L);
        // Clears the session state held by cacheManager whenever a ClearAllCacheAction broadcast
        // arrives.
        clearAllCacheReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                cacheManager.clearSession();
            }
        };
        setupShakeLog();
        IntentFilter filter = new IntentFilter("ClearAllCacheAction");
        // Registered as not exported, so only broadcasts sent from this app reach it.
        ContextCompat.registerReceiver(this, clearAllCacheReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterReceiver(clearAllCacheReceiver);
    }

    public void setupShakeLog() {
        // Set up only when LOG_SHAKE is allowed and the build is not a production release;
        // otherwise no sensor listener, shake receiver or WebView debugging is enabled.
        if (!TransferUtils.isTransferAllowed(ActionBannerTab.MenuAction.LOG_SHAKE) || isProductionRelease()) {
            return;
        }
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // This application is the listener, so readings arrive in onSensorChanged.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        shakeResetReceiver = new DiscountApplication.ShakeResetReceiver();
        // A LogActivityClosed local broadcast re-arms shake detection.
        LocalBroadcastManager.getInstance(this).registerReceiver(shakeResetReceiver, new IntentFilter("LogActivityClosed"));
        // Enable attaching a debugger of webview
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets a desktop debugger inspect WebView content; reached only on this non-production
            // path.
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private void initDefaults() {
    }

    /**
     * Inner rather than static, so it can clear the enclosing application's shakeTriggered flag; a
     * null intent leaves the flag set.
     */
    public class ShakeResetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                shakeTriggered = false;
            }
        }
    }
}
