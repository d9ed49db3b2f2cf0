package com.evnovia.discount_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.login.LoginInputFieldViewWhite;
import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import server.BankServer;

/** Login: the data file's user reaches the dashboard; a wrong password and an empty field get the app's messages. */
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

    /** The texts of the popups the activity shows. */
    static List<String> popupTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                texts.addAll(AppRun.texts(((DialogFragment) fragment).getDialog().getWindow().getDecorView()));
            }
        }
        return texts;
    }

    static Activity login(String id, String password, String code) throws Exception {
        Activity login = AppRun.launch().get();
        // The enter button shows under the splash, which leaves once the app's configuration has come.
        assertTrue(AppRun.waitFor(() -> login.findViewById(R.id.enterLayout).isShown() && ((androidx.fragment.app.FragmentActivity) login)
                .getSupportFragmentManager().findFragmentByTag(com.evnovia.discount_business.ui.login.LoginFragment.TAG) == null, 20000));
        login.findViewById(R.id.enterLayout).performClick();
        assertTrue(AppRun.waitFor(() -> login.findViewById(R.id.userName).isShown(), 20000));
        ((LoginInputFieldViewWhite) login.findViewById(R.id.userName)).setText(id);
        ((LoginInputFieldViewWhite) login.findViewById(R.id.password)).setText(password);
        ((LoginInputFieldViewWhite) login.findViewById(R.id.discode)).setText(code);
        login.findViewById(R.id.enterLayout).performClick();
        return login;
    }

    /** Logs the data file's user in and goes through the after-login flow (the tutorial closed) to the dashboard. */
    static Activity dashboard() throws Exception {
        return dashboard("123456789", "Test1234", "AB1234");
    }

    /** The same for the data file's user of the id. */
    static Activity dashboard(String id, String password, String code) throws Exception {
        Activity login = login(id, password, code);
        Activity screen = AppRun.next(login, 30000);
        assertNotNull("the login opens the after-login flow", screen);
        Activity splash = screen;
        while (screen != null && !screen.getClass().getSimpleName().equals("DashboardActivity")) {
            if (screen.getClass().getSimpleName().equals("TutorialActivity")) {
                screen.findViewById(R.id.tutorial_close_button).performClick();
                AppRun.returnResult(screen, splash);
            }
            screen = AppRun.next(splash, 30000);
        }
        assertNotNull("the after-login flow opens the dashboard", screen);
        return screen;
    }

    @Test
    public void theUserReachesTheDashboard() throws Exception {
        Activity dashboard = dashboard();
        // The data file's first account and its balance, as the current-account card shows them.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(dashboard).contains("4567890")
                && String.join(" ", AppRun.texts(dashboard)).contains("48,250.75"), 20000));
        AppRun.screenshot(dashboard, "dashboard");
    }

    @Test
    public void wrongPasswordOrEmptyFieldShowsTheAppsMessage() throws Exception {
        Activity wrong = login("123456789", "Wrong999", "AB1234");
        String invalid = wrong.getString(R.string.id_not_valid);
        assertTrue("a wrong password shows the app's popup", AppRun.waitFor(() -> popupTexts(wrong).contains(invalid), 20000));
        assertNull("no next screen opens", AppRun.next(wrong, 1000));

        Activity empty = login("123456789", "", "AB1234");
        assertTrue("an empty password shows the field message", AppRun.waitFor(() -> empty.findViewById(R.id.errorLayout).isShown()
                && ((TextView) empty.findViewById(R.id.errorText)).length() > 0, 5000));
        assertEquals(invalid, ((TextView) empty.findViewById(R.id.errorText)).getText().toString());
    }

    /**
     * The cards' secret-code list needs the step-up code. The server's demand opens the code screen; the code comes
     * by SMS, a wrong one gets the app's message, the right one steps the session up and the list is asked again.
     */
    @Test
    public void theStepUpCodeLetsTheDemandingRequestThrough() throws Exception {
        Activity screen = AppRun.open(ActionBannerTab.MenuAction.CreditCardSecretCode);
        Activity code = AppRun.next(screen, 20000);
        assertNotNull("the server's demand opens the code screen", code);
        assertEquals("DiscodeRequiredActivity", code.getClass().getSimpleName());
        code.findViewById(R.id.extra_message1).performClick();
        assertTrue("the code is sent by SMS", AppRun.waitFor(() -> !BankServer.received("/Lobby/gatewayAPI/SendOTP/BySMS/SME").isEmpty(), 10000));
        ((TextView) code.findViewById(R.id.popup_edit_text)).setText("111111");
        String wrong = code.getString(R.string.wrong_code);
        assertTrue("a wrong code gets the app's message", AppRun.waitFor(() -> AppRun.texts(code).contains(wrong), 10000));
        ((TextView) code.findViewById(R.id.popup_edit_text)).setText("482913");
        assertTrue("the right code closes the screen", AppRun.waitFor(code::isFinishing, 10000));
        assertTrue("the server verified the code", BankServer.received("/Lobby/gatewayAPI/stepupTo5").stream().anyMatch(body -> body.contains("\"OTP\":\"482913\"")));
        AppRun.returnResult(code, screen);
        assertTrue("the list is asked again", AppRun.waitFor(() -> BankServer.receivedRequests("/Titan/gatewayAPI/creditCards/cardListAction/").size() == 2, 10000));
        assertTrue("and the screen lists the cards", AppRun.waitFor(() -> AppRun.texts(screen).contains("Visa Business"), 10000));
    }
}
