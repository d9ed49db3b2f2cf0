package com.evnovia.discount_business;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import server.BankServer;

/** The start: the app opens from its manifest's launcher on its welcome; enter shows the login fields. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreenTest {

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

    @Test
    public void launcherShowsTheLoginFields() throws Exception {
        Activity activity = AppRun.launch().get();
        assertTrue("the welcome shows its enter button", AppRun.waitFor(() -> shown(activity, R.id.enterLayout), 20000));
        activity.findViewById(R.id.enterLayout).performClick();
        boolean shown = AppRun.waitFor(() -> shown(activity, R.id.userName) && shown(activity, R.id.password)
                && shown(activity, R.id.discode), 20000);
        File png = AppRun.screenshot(activity, "start");
        System.out.println("Screen saved to " + png + "\nTexts on it: " + AppRun.texts(activity));
        assertTrue("the login fields are shown", shown);
    }

    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }
}
