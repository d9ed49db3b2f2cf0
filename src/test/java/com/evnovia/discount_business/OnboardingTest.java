package com.evnovia.discount_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.login.LoginActionsHelper;
import com.evnovia.discount_business.ui.login.LoginInputFieldViewWhite;
import com.evnovia.discount_business.utils.TutorialPrefs;
import com.google.gson.JsonObject;
import com.ideomobile.DiscountBusiness.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.BankServer;

/** The after-login onboarding (privacy-policy consent, tutorial, full-screen banner) and the login shortcut tiles. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OnboardingTest {

    private static BankServer server;
    private static JsonObject onboarding;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BankServer();
        onboarding = server.data().root().getAsJsonObject("onboarding");
        server.start();
    }

    /** The data file's user enrolled in the privacy-policy pilot, with the after-login banner on offer (its "onboarding" entries). */
    private static void offerOnboarding() {
        server.data().users().get(0).getAsJsonArray("pilots").addAll(onboarding.getAsJsonArray("pilots"));
        server.data().root().getAsJsonArray("banners").addAll(onboarding.getAsJsonArray("banners"));
    }

    /** Each test ends once its app's requests have all answered (a late answer would reach the next test's app), then withdraws the offer. */
    @After
    public void withdrawOnboarding() {
        boolean idle = AppRun.idle(30000);
        server.data().users().get(0).getAsJsonArray("pilots").remove(onboarding.getAsJsonArray("pilots").get(0));
        server.data().root().getAsJsonArray("banners").remove(onboarding.getAsJsonArray("banners").get(0));
        server.data().users().get(0).remove("privacyPolicyConfirmed");
        assertTrue("the app's requests have all answered", idle);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void consentAndTutorialLeadToTheDashboard() throws Exception {
        offerOnboarding();
        Activity splash = AppRun.next(LoginTest.login("123456789", "Test1234", "AB1234"), 30000);
        assertNotNull("the login opens the after-login flow", splash);

        assertTrue("the server's NotValid status asks for the privacy-policy consent", AppRun.waitFor(() -> dialog(splash) != null, 20000));
        Dialog consent = dialog(splash);
        assertTrue(AppRun.texts(consent.getWindow().getDecorView()).contains(splash.getString(R.string.technology_and_privacy)));
        consent.findViewById(R.id.approve_button).performClick();
        assertTrue("the consent is sent with the policy document's version", AppRun.waitFor(() ->
                !BankServer.receivedRequests("/Titan/gatewayAPI/privacyPolicy/updateUserPrivacyPolicyConfirmation").isEmpty(), 20000));
        List<BankServer.Received> sent = BankServer.receivedRequests("/Titan/gatewayAPI/privacyPolicy/updateUserPrivacyPolicyConfirmation");
        assertTrue(sent.get(0).body, sent.get(0).body.contains("\"VersionNumber\":\"3\""));

        Activity tutorial = AppRun.next(splash, 20000);
        assertEquals("TutorialActivity", tutorial.getClass().getSimpleName());
        ViewPager pager = tutorial.findViewById(R.id.tutorial_view_pager);
        TextView button = tutorial.findViewById(R.id.tutorial_button);
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            button.performClick();
            assertEquals("continue turns the page", page, pager.getCurrentItem());
        }
        assertEquals(tutorial.getString(R.string.button_text_finish), button.getText().toString());
        button.performClick();
        assertTrue("finish on the last page closes the tutorial", tutorial.isFinishing());
        AppRun.returnResult(tutorial, splash);

        Activity dashboard = AppRun.next(splash, 20000);
        assertEquals("on a first login the tutorial holds the banner back", "DashboardActivity", dashboard.getClass().getSimpleName());
    }

    /** A user who has seen the tutorial and consented gets the full-screen banner after login, then the dashboard. */
    @Test
    public void afterLoginBannerLeadsToTheDashboard() throws Exception {
        offerOnboarding();
        server.data().users().get(0).addProperty("privacyPolicyConfirmed", true);
        TutorialPrefs.Companion.setNeedsTutorial(RuntimeEnvironment.getApplication(), false);
        Activity splash = AppRun.next(LoginTest.login("123456789", "Test1234", "AB1234"), 30000);
        assertNotNull("the login opens the after-login flow", splash);

        Activity banner = AppRun.next(splash, 30000);
        assertEquals("FullScreenAfterLoginBannerActivity", banner.getClass().getSimpleName());
        assertTrue("the banner shows its close button", AppRun.waitFor(() -> banner.findViewById(R.id.closeButton) != null
                && banner.findViewById(R.id.closeButton).isShown(), 10000));
        AppRun.screenshot(banner, "after-login-banner");
        banner.findViewById(R.id.closeButton).performClick();
        assertTrue("close ends the banner", banner.isFinishing());
        AppRun.returnResult(banner, splash);

        Activity dashboard = AppRun.next(splash, 20000);
        assertEquals("DashboardActivity", dashboard.getClass().getSimpleName());
    }

    /** A shortcut tile taken before login (Status) carries its action through the login; the dashboard then opens that job. */
    @Test
    public void shortcutTileOpensItsJobAfterLogin() throws Exception {
        Activity login = AppRun.launch().get();
        String status = login.getString(R.string.status_new_login);
        RecyclerView shortcuts = login.findViewById(R.id.actionList);
        assertTrue("the login screen shows its shortcuts", AppRun.waitFor(() -> shortcuts != null && shortcuts.isShown()
                && shortcuts.getAdapter() != null && shortcuts.getChildCount() > 0, 20000));
        for (int i = 0; i < shortcuts.getAdapter().getItemCount() && AppRun.shownText(login, status) == null; i++) {
            shortcuts.scrollToPosition(i);
            AppRun.waitFor(() -> AppRun.shownText(login, status) != null, 300);
        }
        AppRun.clickable(AppRun.shownText(login, status)).performClick();
        assertTrue("the tile asks for the login fields", AppRun.waitFor(() -> login.findViewById(R.id.userName).isShown(), 20000));
        ((LoginInputFieldViewWhite) login.findViewById(R.id.userName)).setText("123456789");
        ((LoginInputFieldViewWhite) login.findViewById(R.id.password)).setText("Test1234");
        ((LoginInputFieldViewWhite) login.findViewById(R.id.discode)).setText("AB1234");
        login.findViewById(R.id.enterLayout).performClick();

        Activity splash = AppRun.next(login, 30000);
        assertEquals(LoginActionsHelper.LoginAction.Status, splash.getIntent().getSerializableExtra("action"));
        Activity dashboard = AppRun.next(splash, 30000);
        assertEquals("DashboardActivity", dashboard.getClass().getSimpleName());
        Activity job = AppRun.next(dashboard, 20000);
        assertNotNull("the dashboard opens the tile's job", job);
        assertEquals("ActionsStatusActivity", job.getClass().getSimpleName());
    }

    /** The tutorial again from the menu's settings list (ABT Tutorial); its close button brings the user back to the dashboard. */
    @Test
    public void menuSettingsOpenTheTutorial() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        assertTrue(AppRun.waitFor(() -> dashboard.findViewById(R.id.toolbarMainMenuButton).hasOnClickListeners(), 20000));
        dashboard.findViewById(R.id.toolbarMainMenuButton).performClick();
        String tutorialItem = dashboard.getString(ActionBannerTab.MenuAction.Tutorial.getDisplayName());
        assertTrue("the side menu lists the tutorial", AppRun.waitFor(() -> AppRun.shownText(dashboard, tutorialItem) != null, 5000));
        AppRun.clickable(AppRun.shownText(dashboard, tutorialItem)).performClick();
        Activity tutorial = AppRun.next(dashboard, 10000);
        assertEquals("TutorialActivity", tutorial.getClass().getSimpleName());
        ViewPager pager = tutorial.findViewById(R.id.tutorial_view_pager);
        assertEquals("the tutorial has its five pages", 5, pager.getAdapter().getCount());
        tutorial.findViewById(R.id.tutorial_close_button).performClick();
        assertTrue("close ends the tutorial", tutorial.isFinishing());
    }

    /** The shown dialog of the screen's dialog fragments, or null. */
    private static Dialog dialog(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }
}
