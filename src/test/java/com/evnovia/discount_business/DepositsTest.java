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

/** Deposits (jobs 6.1-6.4): the deposits world, opening, withdrawing from and renewing a deposit, from the dashboard. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DepositsTest {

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
    public void depositsWorldListsTheAccountsDeposits() throws Exception {
        Activity world = open(MenuAction.DEPOSITS_WORLD);
        boolean listed = AppRun.waitFor(() -> AppRun.texts(world).contains("Fixed shekel deposit 3 months")
                && AppRun.texts(world).contains("Flexible saving"), 20000);
        System.out.println("Deposits world: " + AppRun.texts(world));
        AppRun.screenshot(world, "deposits-world");
        assertTrue("the world lists the account's deposits", listed);
    }
}
