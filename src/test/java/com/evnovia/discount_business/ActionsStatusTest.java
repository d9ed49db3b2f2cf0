package com.evnovia.discount_business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BankServer;

/** Actions status (jobs 4.x): the lobby of actions waiting for the user's signature, reached from the dashboard. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActionsStatusTest {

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

    /** Job 4.1: the toolbar bell opens the actions-status lobby, which lists the action waiting for the user's signature. */
    @Test
    public void bellOpensTheLobbyWithTheActionWaitingForMySignature() throws Exception {
        Activity status = openStatus();
        boolean listed = AppRun.waitFor(() -> AppRun.texts(status).contains("Green Properties Ltd"), 20000);
        AppRun.screenshot(status, "actions-status");
        assertTrue("the lobby lists the waiting action's beneficiary", listed);
        assertTrue("with its amount and its creator's remark", AppRun.texts(status).contains("\u20aa3,200.50")
                && AppRun.texts(status).contains("Office rent December"));
        assertTrue("the server was asked for the action's signers", !BankServer.receivedRequests("/Titan/gatewayAPI/signatureManagement/getAllSigners").isEmpty());
    }

    private static Activity openStatus() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        dashboard.findViewById(R.id.toolbarNotificationsImage).performClick();
        Activity status = AppRun.next(dashboard, 10000);
        assertNotNull("the bell opens the actions status", status);
        return status;
    }
}
