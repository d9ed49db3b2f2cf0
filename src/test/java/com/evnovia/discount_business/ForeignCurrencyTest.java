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

/** Foreign currency (jobs 5.7-5.9, 10.1-10.5): the foreign-currency world, conversion, foreign transfers, foreign-trade receipts. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForeignCurrencyTest {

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

    /** Job 10.1: the foreign-currency world shows the USD account's balance in shekels at the representative rate. */
    @Test
    public void foreignWorldShowsTheForeignAccountsInShekels() throws Exception {
        Activity world = open(MenuAction.FOREIGN_EXCHANGE_WORLD);
        // 12,400.00 USD at 3.652.
        assertTrue("the world shows the foreign accounts' total", AppRun.waitFor(() ->
                String.join(" ", AppRun.texts(world)).contains("45,284.80"), 20000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/foreign/CALinkedAccountsDetails").get(0).contains("4567890"));
        AppRun.screenshot(world, "foreign-world");
    }

    /** Logs in and opens the menu action from the dashboard, as a menu pick does; returns the screen it opens. */
    private static Activity open(MenuAction action) throws Exception {
        Activity dashboard = LoginTest.dashboard();
        BankServer.clearReceived();
        ((ActionBannerTab) dashboard).openAction(action, null);
        Activity screen = AppRun.next(dashboard, 10000);
        assertNotNull(action + " opens its screen", screen);
        return screen;
    }

}
