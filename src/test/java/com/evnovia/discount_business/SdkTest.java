package com.evnovia.discount_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.lanrara.SdkConfig;
import com.lanrara.hooks.URLHooks;
import com.soltefen.mobile.Glassbox;
import com.talratia.taz.overlay.OverlayChecker;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import server.BankServer;

/** The SDKs the app starts: what they record reaches the stand-in server, masked as their rules say. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SdkTest {

    private static BankServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BankServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The privacy SDK's provider starts with the app and loads the bank's policy from the stand-in server; a connection
     * to an outside host (opened through the SDK's connection hook) has the field its policy names pseudonymized and a
     * field it doesn't name blocked; the SDK's reporter then uploads the unnamed field's event to its log server, the
     * named field's value left out.
     */
    @Test
    public void privacyPolicyMasksAFieldOfAConnection() throws Exception {
        AppRun.launch();
        assertTrue("the policy is loaded at start",
                AppRun.waitFor(() -> SdkConfig.getInstance().getMode() == SdkConfig.SdkMode.CONF_SDK_MODE_ENFORCE, 20000));

        HttpURLConnection connection = (HttpURLConnection) URLHooks.h_openConnection(
                new URL("https://www.service-c.example/rates?id=123456789&branch=12"));
        assertEquals(200, connection.getResponseCode());
        List<BankServer.Received> sent = BankServer.receivedRequests("/rates");
        assertEquals(1, sent.size());
        assertFalse(sent.get(0).query, sent.get(0).query.contains("123456789"));
        assertTrue(sent.get(0).query, sent.get(0).query.startsWith("id=$p2$"));
        assertTrue("a field the policy doesn't name is blocked: " + sent.get(0).query, sent.get(0).query.endsWith("&branch=0"));

        assertTrue("the SDK's reporter uploads the connection's events",
                AppRun.waitFor(() -> !BankServer.received("/bid/logs/write").isEmpty(), 60000));
        String log = BankServer.received("/bid/logs/write").get(0);
        assertTrue("the field the policy doesn't name is reported as an unknown parameter: " + log,
                log.contains("\"43\":[") && log.contains("branch"));
        assertFalse("the pseudonymized field's value is not uploaded: " + log, log.contains("123456789"));
    }

    /** The fraud-detection SDK starts with the login screen; its device check finds an installed app that can draw over others. */
    @Test
    public void deviceCheckFindsAnOverlayAppAtLogin() throws Exception {
        PackageInfo overlay = new PackageInfo();
        overlay.packageName = "com.example.overlay";
        overlay.applicationInfo = new ApplicationInfo();
        overlay.applicationInfo.packageName = overlay.packageName;
        overlay.requestedPermissions = new String[]{"android.permission.SYSTEM_ALERT_WINDOW"};
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(overlay);

        AppRun.launch();
        assertTrue("the device check ran and found the overlay app",
                AppRun.waitFor(() -> OverlayChecker.overlayApps.contains("com.example.overlay"), 20000));
    }

    /** The session-recording SDK starts with the application; this production build records under the bank's production app id. */
    @Test
    public void sessionRecordingUsesTheProductionAppId() {
        assertEquals("YOUR_GLASSBOX_APP_ID_DISCOUNT", Glassbox.getSettings().appId);
    }
}
