package com.evnovia.discount_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.login.LoginInputFieldViewWhite;
import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import server.BankServer;

/** The business case (jobs 1.6, 11.x): its own login from the login screen's shortcut, and its declarations. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeclarationsTest {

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

    /** Job 1.6: the shortcut's banner, the business's number and phone, the code the server sent to the phone, then the declarations. */
    @Test
    public void businessCaseLoginOpensTheDeclarations() throws Exception {
        Activity declarations = businessCaseLogin();
        assertEquals("DeclarationsActivity", declarations.getClass().getSimpleName());
        assertTrue("the server was given the code", BankServer.received("/Lobby/gatewayAPI/authentication").stream()
                .anyMatch(body -> body.contains("\"OTP\":\"123456\"")));
        assertTrue("the business's declarations show", AppRun.waitFor(() -> AppRun.texts(declarations).contains("880021")
                && AppRun.texts(declarations).contains("12,500.00"), 20000));
        AppRun.screenshot(declarations, "declarations");
    }

    /** Job 11.1: a declaration of the lobby opens its details, the envelope's notes as the branch counted them. */
    @Test
    public void declarationOpensItsDetails() throws Exception {
        Activity declarations = businessCaseLogin();
        assertTrue("the lobby lists the envelope", AppRun.waitFor(() -> AppRun.shownText(declarations, "880021") != null, 20000));
        AppRun.clickable(AppRun.shownText(declarations, "880021")).performClick();
        Activity details = AppRun.next(declarations, 20000);
        assertNotNull("the declaration opens its details", details);
        assertTrue("the server was asked for the envelope's details", BankServer.received("/Titan/gatewayAPI/businessCase/viewDeclarationDetails")
                .stream().anyMatch(body -> body.contains("880021")));
        assertTrue("the details show the declarant, the envelope's amount and its status", AppRun.waitFor(() -> AppRun.texts(details)
                .containsAll(Arrays.asList("Dana Cohen", "12,500.00", "Deposited")), 10000));
        AppRun.screenshot(details, "declaration-details");
    }

    /** Login screen, its business-case shortcut, the banner, the business's fields and the code sent to its phone. */
    private static Activity businessCaseLogin() throws Exception {
        return businessCaseLogin(AppRun.launch().get());
    }

    private static Activity businessCaseLogin(Activity login) throws Exception {
        String shortcut = login.getString(R.string.tic_new_login);
        RecyclerView shortcuts = login.findViewById(R.id.actionList);
        assertTrue("the login screen shows its shortcuts", AppRun.waitFor(() -> shortcuts != null && shortcuts.isShown()
                && shortcuts.getAdapter() != null && shortcuts.getChildCount() > 0, 20000));
        for (int i = 0; i < shortcuts.getAdapter().getItemCount() && AppRun.shownText(login, shortcut) == null; i++) {
            shortcuts.scrollToPosition(i);
            AppRun.waitFor(() -> AppRun.shownText(login, shortcut) != null, 300);
        }
        AppRun.clickable(AppRun.shownText(login, shortcut)).performClick();
        Activity banner = AppRun.next(login, 10000);
        assertNotNull("the shortcut opens the business-case banner", banner);
        banner.findViewById(R.id.confirm).performClick();
        AppRun.returnResult(banner, login);
        assertTrue("the business's fields show", AppRun.waitFor(() -> login.findViewById(R.id.phoneNumber).isShown(), 10000));
        ((LoginInputFieldViewWhite) login.findViewById(R.id.phoneNumber)).setText("0521234567");
        ((LoginInputFieldViewWhite) login.findViewById(R.id.buissnesCaseId)).setText("512345679");
        login.findViewById(R.id.enterLayout).performClick();
        assertTrue("the code field shows once the server sent the code", AppRun.waitFor(() -> login.findViewById(R.id.otpField).isShown(), 20000));
        ((LoginInputFieldViewWhite) login.findViewById(R.id.otpField)).setText("123456");
        login.findViewById(R.id.enterLayout).performClick();
        Activity declarations = AppRun.next(login, 20000);
        assertNotNull("the code opens the business case", declarations);
        return declarations;
    }

    /**
     * Job 15.5: a request of the business case that can't reach the server gets the screen's no-connection popup; once the
     * server is back without the session, its answer to the next request ends the session, and the session-end receiver
     * closes the business case back to the login screen.
     */
    @Test
    public void noConnectionPopupThenTheEndedSessionLeadsBackToLogin() throws Exception {
        ActivityController<Activity> loginScreen = AppRun.launch();
        Activity declarations = businessCaseLogin(loginScreen.get());
        // The business case covers the login screen, which the system stops.
        loginScreen.pause().stop();
        assertTrue("the lobby lists the envelope", AppRun.waitFor(() -> AppRun.shownText(declarations, "880021") != null, 20000));
        assertTrue(AppRun.idle(20000));
        server.stop();
        AppRun.clickable(AppRun.shownText(declarations, "880021")).performClick();
        String noConnection = declarations.getString(R.string.no_internet_buissnescase);
        assertTrue("the lobby shows its no-connection popup", AppRun.waitFor(() -> LoginTest.popupTexts(declarations).contains(noConnection), 20000));
        AppRun.pressPopup(declarations);
        server = new BankServer();
        server.start();
        AppRun.clickable(AppRun.shownText(declarations, "880021")).performClick();
        assertTrue("the server, which no longer knows the session, ends it: the business case closes", AppRun.waitFor(declarations::isFinishing, 20000));
        assertTrue("the session has ended", DiscountApplication.networkManager.isSessionEnded());
        Activity login = loginScreen.restart().start().resume().get();
        assertTrue("the login screen shows again", !login.isFinishing() && AppRun.waitFor(() -> login.findViewById(R.id.enterLayout).isShown(), 10000));
    }
}
