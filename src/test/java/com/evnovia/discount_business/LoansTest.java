package com.evnovia.discount_business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BankServer;

/** Loans (jobs 7.1-7.4): the loans world, its guarantees lobby, the instant loan and the immediate loan with a credit inquiry. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoansTest {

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

    /** The dashboard opens the screen of a menu action, as a menu pick does. */
    private static Activity open(MenuAction action) throws Exception {
        Activity dashboard = LoginTest.dashboard();
        ((ActionBannerTab) dashboard).openAction(action, null);
        Activity screen = AppRun.next(dashboard, 10000);
        assertNotNull(action + " opens its screen", screen);
        return screen;
    }

    @Test
    public void loansWorldListsTheAccountsLoans() throws Exception {
        Activity world = open(MenuAction.LOANS_WORLD);
        boolean listed = AppRun.waitFor(() -> String.join(" ", AppRun.texts(world)).contains("Business loan"), 20000);
        System.out.println("Loans world: " + AppRun.texts(world));
        AppRun.screenshot(world, "loans-world");
        assertTrue("the world lists the account's loans", listed);
    }
}
