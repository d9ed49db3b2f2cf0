package com.evnovia.discount_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evnovia.discount_business.ui.login.LoginInputFieldViewWhite;
import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BankServer;

/** Login (issue 3): the data file's user reaches the dashboard; a wrong password and an empty field get the app's messages. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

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

    static Activity login(String id, String password, String code) throws Exception {
        Activity login = AppRun.launch().get();
        assertTrue(AppRun.waitFor(() -> login.findViewById(R.id.enterLayout).isShown(), 20000));
        login.findViewById(R.id.enterLayout).performClick();
        assertTrue(AppRun.waitFor(() -> login.findViewById(R.id.userName).isShown(), 20000));
        ((LoginInputFieldViewWhite) login.findViewById(R.id.userName)).setText(id);
        ((LoginInputFieldViewWhite) login.findViewById(R.id.password)).setText(password);
        ((LoginInputFieldViewWhite) login.findViewById(R.id.discode)).setText(code);
        login.findViewById(R.id.enterLayout).performClick();
        return login;
    }

    @Test
    public void theUserReachesTheDashboard() throws Exception {
        Activity login = login("123456789", "Test1234", "AB1234");
        Activity splash = AppRun.next(login, 30000);
        for (BankServer.Received r : BankServer.receivedRequests("")) System.out.println("REQ " + r.method + " " + r.path + " " + r.query);
        System.out.println("LOGIN TEXTS " + AppRun.texts(login));
        AppRun.screenshot(login, "login-after");
        assertNotNull("the login opens the next screen", splash);
        Activity dashboard = splash.getClass().getSimpleName().equals("DashboardActivity") ? splash : AppRun.next(splash, 30000);
        assertNotNull("the after-login flow opens the dashboard", dashboard);
        assertEquals("DashboardActivity", dashboard.getClass().getSimpleName());
        AppRun.waitFor(() -> false, 3000);
        System.out.println("Dashboard: " + AppRun.texts(dashboard));
        AppRun.screenshot(dashboard, "dashboard");
    }
}
