package com.evnovia.discount_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.DeepLinkingForwardingActivity;
import com.evnovia.discount_business.ui.Talmelia.FirstGuideFragment;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import server.BankData;
import server.BankServer;

/** Jobs of the dashboard, its menus and worlds, the account switch, banners, my profile, the about screen and the partner coupon (areas 2, 12, 14, 15). */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DashboardJobsTest {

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

    /** The dashboard shows the account's cards with the data file's amounts, and the catch-up panel. */
    @Test
    public void dashboardShowsTheCardsAndTheCatchUpPanel() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        boolean shown = AppRun.waitFor(() -> {
            String all = String.join(" ", AppRun.texts(dashboard));
            return all.contains("48,250.75") && all.contains("65,711.89") && all.contains("84,500.40");
        }, 20000);
        System.out.println("Dashboard: " + AppRun.texts(dashboard));
        AppRun.screenshot(dashboard, "dashboard-cards");
        assertTrue("the current-account, deposits and loans cards show their balances", shown);
        // Catch-up: the card waiting for activation (data file) with its action.
        assertNotNull(AppRun.shownText(dashboard, dashboard.getString(R.string.to_activate)));
    }

    /** A dashboard card opens its world lobby with the toolbar and the world's tabs; the bell opens the actions status. */
    @Test
    public void cardOpensItsWorldAndTheBellOpensTheActionsStatus() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        String title = dashboard.getString(R.string.dashboard_current_account_fragment_title);
        assertTrue(AppRun.waitFor(() -> AppRun.shownText(dashboard, title) != null, 20000));
        AppRun.clickable(AppRun.shownText(dashboard, title)).performClick();
        Activity world = AppRun.next(dashboard, 10000);
        assertNotNull("the card opens the world lobby", world);
        AppRun.waitFor(() -> false, 4000);
        System.out.println("World: " + world.getClass().getName() + " " + AppRun.texts(world));
        AppRun.screenshot(world, "world-current-account");
        assertEquals("MainActivity", world.getClass().getSimpleName());
        assertTrue("the toolbar shows the account", AppRun.texts(world).contains("4567890"));
        world.findViewById(R.id.toolbarNotificationsImage).performClick();
        Intent status = nextIntent(world);
        assertNotNull("the bell opens the actions status", status);
        assertEquals("ActionsStatusActivity", simpleName(status));
    }

    /** The "+" button opens the quick actions; the menu search finds an action and picking it opens its screen. */
    @Test
    public void quickActionsSearchOpensThePickedAction() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        dashboard.findViewById(R.id.floatingActionButton).performClick();
        Activity menu = AppRun.next(dashboard, 10000);
        assertNotNull("the + button opens the quick actions", menu);
        AppRun.waitFor(() -> false, 2000);
        System.out.println("Quick actions: " + AppRun.texts(menu));
        AppRun.screenshot(menu, "quick-actions");
        String loan = dashboard.getString(MenuAction.ImmediateLoan.getDisplayName());
        EditText search = AppRun.find(menu.getWindow().getDecorView(), EditText.class, null);
        search.requestFocus();
        search.setText("loan");
        AppRun.waitFor(() -> AppRun.shownText(menu, loan) != null, 5000);
        System.out.println("Search results: " + AppRun.texts(menu));
        AppRun.screenshot(menu, "quick-actions-search");
        assertNotNull("the search finds the instant loan", AppRun.shownText(menu, loan));
        AppRun.clickable(AppRun.shownText(menu, loan)).performClick();
        AppRun.waitFor(menu::isFinishing, 3000);
        AppRun.returnResult(menu, dashboard);
        Intent job = nextIntent(dashboard);
        assertNotNull("the picked action opens its screen", job);
        assertEquals("InstantLoanWizardActivity", simpleName(job));
    }

    /** A link with a page code, arriving while logged in, goes to the dashboard and opens the page. */
    @Test
    public void pageLinkOpensItsScreen() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("discountbusiness://openPage?pageCode=About"));
        Activity forwarder = Robolectric.buildActivity(DeepLinkingForwardingActivity.class, link).setup().get();
        Intent forwarded = Shadows.shadowOf(forwarder).getNextStartedActivity();
        assertEquals("with a session the link goes to the dashboard", "DashboardActivity", simpleName(forwarded));
        // The dashboard is on top (single top): the system hands it the link as a new intent.
        ReflectionHelpers.callInstanceMethod(dashboard, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, forwarded));
        Intent page = nextIntent(dashboard);
        assertNotNull("the link opens its page", page);
        assertEquals("AboutInfoActivity", simpleName(page));
    }

    /** A link to approve an action asks the bank for the action's company and opens the actions lobby on it. */
    @Test
    public void approveLinkOpensTheActionsLobbyOnTheAction() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("discountbusiness://openPage?pageCode=APPROVE_TRANSACTION&reqst=7001"));
        Activity forwarder = Robolectric.buildActivity(DeepLinkingForwardingActivity.class, link).setup().get();
        Intent forwarded = Shadows.shadowOf(forwarder).getNextStartedActivity();
        ReflectionHelpers.callInstanceMethod(dashboard, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, forwarded));
        Activity status = AppRun.next(dashboard, 20000);
        assertTrue("the server was asked for the action's company", BankServer.receivedRequests(
                "/Titan/gatewayAPI/signatureManagement/getCompanyByTransID").stream().anyMatch(request -> request.path.endsWith("/7001")));
        assertNotNull("the link opens the actions lobby", status);
        assertEquals("ActionsStatusActivity", status.getClass().getSimpleName());
        assertEquals("on the link's action", "7001", status.getIntent().getStringExtra("ReqID"));
        assertTrue("which lists the actions waiting for the user", AppRun.waitFor(() -> AppRun.texts(status).contains("Team lunch"), 20000));
        AppRun.screenshot(status, "approve-link");
    }

    /** The dashboard's banner pager shows the current dashboard banner; tapping it opens its page. */
    @Test
    public void dashboardBannerOpensItsPage() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        boolean shown = AppRun.waitFor(() -> AppRun.shownText(dashboard, "A business loan in minutes") != null, 20000);
        System.out.println("Dashboard banners: " + AppRun.texts(dashboard));
        assertTrue("the banner of the data file shows", shown);
        assertTrue("an expired banner doesn't", AppRun.shownText(dashboard, "Expired") == null);
        AppRun.clickable(AppRun.shownText(dashboard, "A business loan in minutes")).performClick();
        Intent page = nextIntent(dashboard);
        assertNotNull("the banner opens its page", page);
        assertEquals("InstantLoanWizardActivity", simpleName(page));
    }

    /** The menu's settings list opens the about screen with the app's highlights. */
    @Test
    public void menuOpensAboutTheApp() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        openSideMenu(dashboard);
        AppRun.clickable(AppRun.shownText(dashboard, dashboard.getString(MenuAction.About.getDisplayName()))).performClick();
        Activity about = AppRun.next(dashboard, 10000);
        assertNotNull("the menu opens the about screen", about);
        AppRun.waitFor(() -> false, 1000);
        System.out.println("About: " + AppRun.texts(about));
        AppRun.screenshot(about, "about");
        assertEquals("AboutInfoActivity", about.getClass().getSimpleName());
        assertNotNull(AppRun.shownText(about, about.getString(R.string.about_activity_title)));
    }

    /** The side menu shows its sections; the "all actions" title opens the category menu, and an action picked there opens its screen. */
    @Test
    public void sideMenuCategoryOpensThePickedAction() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        openSideMenu(dashboard);
        assertTrue("the menu shows the account header, the cubes and the settings list", AppRun.texts(dashboard).containsAll(Arrays.asList(
                "Cohen Trading Ltd", dashboard.getString(R.string.menu_action_all_info), dashboard.getString(MenuAction.About.getDisplayName()))));
        AppRun.clickable(AppRun.shownText(dashboard, dashboard.getString(R.string.menu_action_all_actions))).performClick();
        Activity menu = AppRun.next(dashboard, 10000);
        assertNotNull("the title opens the category menu", menu);
        String single = menu.getString(MenuAction.SingleTransfer.getDisplayName());
        assertTrue("the category menu lists its groups", AppRun.waitFor(() -> AppRun.shownText(menu, "Transfers") != null, 5000));
        // The user scrolls the list down to the action.
        androidx.recyclerview.widget.RecyclerView list = AppRun.find(menu.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class, null);
        for (int row = 0; row < list.getAdapter().getItemCount() && AppRun.shownText(menu, single) == null; row++) {
            list.scrollToPosition(row);
            AppRun.waitFor(() -> false, 100);
        }
        AppRun.screenshot(menu, "all-actions");
        assertNotNull("the category menu lists the group's actions", AppRun.shownText(menu, single));
        AppRun.clickable(AppRun.shownText(menu, single)).performClick();
        assertTrue(menu.isFinishing());
        AppRun.returnResult(menu, dashboard);
        Intent job = nextIntent(dashboard);
        assertNotNull("the picked action opens its screen", job);
        assertEquals("SingleTransferWizardActivity", simpleName(job));
    }

    /** Typing in the side menu's search, the keyboard up, lists the actions that match; a result opens its screen. */
    @Test
    public void sideMenuSearchOpensTheFoundAction() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        openSideMenu(dashboard);
        EditText search = dashboard.findViewById(R.id.searchText);
        search.requestFocus();
        AppRun.keyboard(dashboard, true);
        search.setText("loan");
        String loan = dashboard.getString(MenuAction.ImmediateLoan.getDisplayName());
        assertTrue("the search lists the matching actions", AppRun.waitFor(() -> AppRun.shownText(dashboard, loan) != null, 5000));
        AppRun.screenshot(dashboard, "side-menu-search");
        AppRun.clickable(AppRun.shownText(dashboard, loan)).performClick();
        Intent job = nextIntent(dashboard);
        AppRun.keyboard(dashboard, false);
        assertNotNull("the found action opens its screen", job);
        assertEquals("InstantLoanWizardActivity", simpleName(job));
    }

    /** A service the app shows as a web page (a cube of the side menu) opens the signed-on page in the in-app web view. */
    @Test
    public void webOnlyServiceOpensTheSignedOnPage() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        openSideMenu(dashboard);
        AppRun.clickable(AppRun.shownText(dashboard, dashboard.getString(MenuAction.CreateAuthorization.getDisplayName()))).performClick();
        Activity page = AppRun.next(dashboard, 10000);
        assertNotNull("the service opens the web view", page);
        assertEquals("WebViewActivityGreenTitle", page.getClass().getSimpleName());
        assertTrue("the web view shows the service's title", AppRun.texts(page).contains(dashboard.getString(MenuAction.CreateAuthorization.getDisplayName())));
        String url = page.getIntent().getStringExtra("url");
        assertTrue("the signed-on address of the service's page, for the account and its company: " + url,
                url.contains("pagekey=CreateAuthorization") && url.contains("cac=") && url.contains("comp=") && url.contains("webview=1"));
    }

    /** The toolbar's account opens the switcher; picking the company's other account reloads the dashboard for it. */
    @Test
    public void accountSwitchShowsTheOtherAccount() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        assertTrue(AppRun.waitFor(() -> AppRun.shownText(dashboard, "4567890") != null, 20000));
        AppRun.clickable(AppRun.shownText(dashboard, "4567890")).performClick();
        assertTrue("the switcher lists the company's accounts", AppRun.waitFor(() -> AppRun.shownText(dashboard, "4567920") != null, 10000));
        AppRun.screenshot(dashboard, "account-switch");
        AppRun.clickable(AppRun.shownText(dashboard, "4567920")).performClick();
        boolean switched = AppRun.waitFor(() -> AppRun.texts(dashboard).contains("4567920") && !AppRun.texts(dashboard).contains("4567890")
                && AppRun.texts(dashboard).contains("$12,400.00"), 20000);
        System.out.println("After the switch: " + AppRun.texts(dashboard));
        assertTrue("the toolbar and the current-account card show the picked account", switched);
    }

    /** The side menu's contact-the-bank row opens the contacts menu; a partner of the user's pilots shows in its section and opens its page. */
    @Test
    public void sideMenuSectionsOpenTheContactsAndThePartner() throws Exception {
        JsonObject pilot = new JsonObject(); // the user works with one partner
        pilot.addProperty("PilotName", "PartnerPayBox");
        JsonArray pilots = server.data().users().get(0).getAsJsonArray("pilots");
        pilots.add(pilot);
        try {
            Activity dashboard = LoginTest.dashboard();
            openSideMenu(dashboard);
            String payBox = dashboard.getString(MenuAction.PartnerPayBox.getDisplayName());
            AppRun.screenshot(dashboard, "side-menu-sections");
            assertNotNull("the partners section shows the user's partner", AppRun.shownText(dashboard, payBox));
            assertTrue("and no other partner", AppRun.shownText(dashboard, dashboard.getString(MenuAction.PartnerICount.getDisplayName())) == null);
            // The section's "to all" button (its title reads the same as the section's).
            dashboard.findViewById(R.id.contact_bank_fragment).findViewById(R.id.menuButtonToAllLayout).performClick();
            Activity contacts = AppRun.next(dashboard, 10000);
            assertNotNull("the contact-the-bank row opens its menu", contacts);
            String contactUs = contacts.getString(MenuAction.CONTACT_US.getDisplayName());
            assertTrue("the contacts menu lists its actions", AppRun.waitFor(() -> AppRun.shownText(contacts, contactUs) != null, 5000));
            AppRun.clickable(AppRun.shownText(dashboard, payBox)).performClick();
            Activity page = AppRun.next(dashboard, 10000);
            assertNotNull("the partner opens its page", page);
            assertEquals("WebViewActivityGreenTitle", page.getClass().getSimpleName());
            assertTrue("the partner's signed-on page", page.getIntent().getStringExtra("url").contains("pagekey=PartnerPayBox"));
        } finally {
            pilots.remove(pilot);
        }
    }

    /** A dashboard banner offers the partner coupon; its guide leads to the coupon the server issues for the account. */
    @Test
    public void bannerOpensThePartnerCoupon() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        assertTrue("the banner shows", AppRun.waitFor(() -> AppRun.shownText(dashboard, "A coupon from our partner") != null, 20000));
        AppRun.clickable(AppRun.shownText(dashboard, "A coupon from our partner")).performClick();
        Activity coupon = AppRun.next(dashboard, 10000);
        assertNotNull("the banner opens the coupon", coupon);
        assertEquals("TalmeliaActivity", coupon.getClass().getSimpleName());
        // The guide's first page: its link goes on to the second page, whose button asks for the coupon.
        AppRun.waitFor(() -> false, 500);
        Fragment guide = ((FragmentActivity) coupon).getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
        for (Fragment page : guide.getChildFragmentManager().getFragments()) {
            if (page instanceof FirstGuideFragment) {
                page.getView().findViewById(R.id.talmeliaMoreInfo).performClick();
            }
        }
        String next = coupon.getString(R.string.move_to_coupon_button);
        assertTrue("the second page offers the coupon", AppRun.waitFor(() -> AppRun.shownText(coupon, next) != null, 5000));
        AppRun.clickable(AppRun.shownText(coupon, next)).performClick();
        String title = coupon.getString(R.string.talmelia_coupon_title_02);
        assertTrue("the coupon shows", AppRun.waitFor(() -> AppRun.shownText(coupon, title) != null, 10000));
        AppRun.screenshot(coupon, "talmelia-coupon");
        JsonObject issued = server.data().submitted("talmeliaCoupon").get(0);
        assertEquals("the coupon is for the account", "4567890", issued.get("account").getAsString());
        assertTrue("with its number and price", AppRun.texts(coupon).stream().anyMatch(t -> t.contains("TLM4567890"))
                && AppRun.texts(coupon).stream().anyMatch(t -> t.contains("590")));
    }

    /** The settings and services menu opens my profile with the user's details from the server; the definitions tab lists the accounts. */
    @Test
    public void myProfileShowsTheDetailsAndTheAccounts() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        openSideMenu(dashboard);
        AppRun.clickable(AppRun.shownText(dashboard, dashboard.getString(MenuAction.All_SettingsAndServices.getDisplayName()))).performClick();
        Activity menu = AppRun.next(dashboard, 10000);
        assertNotNull("the settings and services row opens its menu", menu);
        String profileName = menu.getString(MenuAction.MyProfile.getDisplayName());
        assertTrue(AppRun.waitFor(() -> AppRun.shownText(menu, profileName) != null, 5000));
        AppRun.clickable(AppRun.shownText(menu, profileName)).performClick();
        AppRun.returnResult(menu, dashboard);
        Activity profile = AppRun.next(dashboard, 10000);
        assertNotNull("the menu opens my profile", profile);
        assertTrue("my account shows the user's e-mail from the server",
                AppRun.waitFor(() -> AppRun.texts(profile).contains("dana.cohen@example.com"), 10000));
        AppRun.screenshot(profile, "my-profile");
        AppRun.clickable(AppRun.shownText(profile, "Definitions")).performClick();
        assertTrue("the definitions tab lists the company's accounts",
                AppRun.waitFor(() -> AppRun.texts(profile).contains("4567890") && !AppRun.texts(profile).contains("dana.cohen@example.com"), 10000));
        AppRun.screenshot(profile, "my-profile-definitions");
    }

    /** The e-mail row's edit icon opens the update dialog; an address the app refuses gets its message there, a valid one is kept by the server and shown. */
    @Test
    public void myProfileUpdatesTheEmail() throws Exception {
        Activity profile = openMyProfile(LoginTest.dashboard());
        assertTrue(AppRun.waitFor(() -> AppRun.texts(profile).contains("dana.cohen@example.com"), 10000));
        described(profile.getWindow().getDecorView(), profile.getString(R.string.mail_new_edit)).performClick();
        Dialog dialog = latestDialog(R.id.mailEdit);
        int sent = server.data().submitted("contactUpdate").size();
        ((TextView) dialog.findViewById(R.id.mailEdit)).setText("dana.cohen@example");
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue("a malformed address gets the dialog's message", AppRun.waitFor(() -> AppRun.find(dialog.getWindow().getDecorView(),
                TextView.class, profile.getString(R.string.update_mail_invalid)) != null, 5000));
        screenshot(dialog, "my-profile-email-dialog");
        assertEquals("and is not sent", sent, server.data().submitted("contactUpdate").size());
        ((TextView) dialog.findViewById(R.id.mailEdit)).setText("dana@cohen-trading.co.il");
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue("my account shows the new address", AppRun.waitFor(() -> AppRun.texts(profile).contains("dana@cohen-trading.co.il"), 10000));
        assertEquals("the server received it", "dana@cohen-trading.co.il",
                server.data().submitted("contactUpdate").get(sent).get("Email").getAsString());
        // The other tests of the class read the data file's address.
        server.data().users().get(0).addProperty("email", "dana.cohen@example.com");
    }

    /**
     * On an account that needs two signatures my account shows the signing-availability and SMS-alert switches
     * as the server keeps them; what the user sets is kept and shown when the tab opens again; cancelling web actions
     * removes the user's cellular token.
     */
    @Test
    public void myProfileSwitchesAndWebActionsCancel() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        assertTrue(AppRun.waitFor(() -> AppRun.shownText(dashboard, "4567890") != null, 20000));
        AppRun.clickable(AppRun.shownText(dashboard, "4567890")).performClick();
        AppRun.tap(dashboard, "4567950");
        assertTrue(AppRun.waitFor(() -> AppRun.shownText(dashboard, "4567890") == null, 20000));
        Activity profile = openMyProfile(dashboard);
        String signing = profile.getString(R.string.signatue_availabillity_title);
        String alerts = profile.getString(R.string.sms_alert_title);
        assertTrue("the switches show with their labels", AppRun.waitFor(() -> AppRun.shownText(profile, signing) != null
                && AppRun.shownText(profile, alerts) != null && switchOf(profile, alerts).isChecked(), 10000));
        AppRun.screenshot(profile, "my-profile-switches");
        assertTrue("available to sign, as the data file has it", switchOf(profile, signing).isChecked());
        switchOf(profile, signing).performClick();
        AppRun.idle(10000);
        switchOf(profile, alerts).performClick();
        AppRun.idle(10000);
        assertEquals("unavailable is out of office", "Y", server.data().submitted("outOfOffice").get(0).get("IsOutOfOffice").getAsString());
        assertEquals("N", server.data().submitted("smsForWF").get(0).get("IsReceiveSMSForWF").getAsString());
        AppRun.tap(profile, "Definitions");
        AppRun.tap(profile, "My account");
        assertTrue(AppRun.waitFor(() -> AppRun.shownText(profile, signing) != null, 10000));
        AppRun.idle(10000);
        assertTrue("the tab opens again with both off", !switchOf(profile, signing).isChecked() && !switchOf(profile, alerts).isChecked());

        described(profile.getWindow().getDecorView(), profile.getString(R.string.details_for) + " " + profile.getString(R.string.cancel_wesite)).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.pressPopup(profile), 5000));
        AppRun.clickable(dialogText(profile.getString(R.string.confirm))).performClick();
        assertTrue("the server removed the cellular token", AppRun.waitFor(() -> server.data().submitted("cellularTokenDelete").size() == 1, 10000));
        assertNotNull("and the user is told", dialogText(profile.getString(R.string.discode_canceled)));
    }

    /** A definitions row opens its account's sheet with the IBAN the server computes, the nickname saved there is kept; a linked foreign account shows its own IBAN. */
    @Test
    public void myProfileDefinitionsShowTheIbanAndSaveTheNickname() throws Exception {
        Activity profile = openMyProfile(LoginTest.dashboard());
        AppRun.tap(profile, "Definitions");
        AppRun.tap(profile, "4567950");
        assertNotNull("the sheet shows the account's IBAN", dialogText("IL060111230000004567950"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        screenshot(sheet, "my-profile-account-sheet");
        KeyBoardTopView nickname = sheet.findViewById(R.id.keyboardTopView);
        int sent = server.data().submitted("accountsUpdate").size();
        nickname.getEditText().setText("Partners");
        nickname.findViewById(R.id.continueButton).performClick();
        assertTrue("the server kept the nickname", AppRun.waitFor(() -> server.data().submitted("accountsUpdate").size() > sent, 10000));
        JsonObject saved = accountsUpdated();
        assertEquals("4567950", saved.get("AccountNumber").getAsString());
        assertEquals("Partners", saved.get("PersonalName").getAsString());
        assertEquals("not the current account: not made the default", "0", saved.get("Order").getAsString());
        assertNotNull("the sheet shows it", dialogText("Partners"));
        sheet.dismiss();
        AppRun.idle(5000);
        profile.findViewById(R.id.arrow).performClick();
        AppRun.tap(profile, "4567920");
        assertNotNull("a linked foreign account shows its IBAN", dialogText("IL400111230000004567920"));
    }

    /** The default-view tab lists the company's accounts; the one the user picks becomes the server's default account. */
    @Test
    public void myProfileDefaultViewPicksTheDefaultAccount() throws Exception {
        Activity profile = openMyProfile(LoginTest.dashboard());
        AppRun.tap(profile, "Default view");
        AppRun.tap(profile, "4567950");
        assertNotNull("the user is told", dialogText(profile.getString(R.string.my_profile_choose_default_account_changed_msg)));
        assertEquals("4567950", accountsUpdated().get("AccountNumber").getAsString());
        JsonObject user = server.data().users().get(0);
        assertEquals("the next login opens it", "4567950", BankData.str(BankData.defaultAccount(user), "account"));
        AppRun.pressPopup(profile);
        String selected = profile.getString(R.string.accessibility_selected);
        assertTrue("the list marks it", AppRun.waitFor(() -> String.valueOf(((View) AppRun.shownText(profile, "4567950").getParent())
                .getContentDescription()).endsWith(selected), 5000));
        AppRun.screenshot(profile, "my-profile-default-view");
        // A second pick: the user is told once, when the server has made it the default.
        String changed = profile.getString(R.string.my_profile_choose_default_account_changed_msg);
        java.util.function.LongSupplier told = () -> ShadowDialog.getShownDialogs().stream().distinct().filter(dialog -> dialog.isShowing()
                && AppRun.find(dialog.getWindow().getDecorView(), TextView.class, changed) != null).count();
        long shown = told.getAsLong();
        AppRun.tap(profile, "4567920");
        AppRun.idle(10000);
        assertEquals("4567920", accountsUpdated().get("AccountNumber").getAsString());
        assertEquals("one more dialog tells of it", shown + 1, told.getAsLong());
        // The other tests of the class log in to the data file's default account.
        BankData.defaultAccount(user).remove("default");
    }

    /** The settings and services menu's my profile row, from the dashboard's side menu: my profile. */
    private static Activity openMyProfile(Activity dashboard) throws Exception {
        openSideMenu(dashboard);
        AppRun.clickable(AppRun.shownText(dashboard, dashboard.getString(MenuAction.All_SettingsAndServices.getDisplayName()))).performClick();
        Activity menu = AppRun.next(dashboard, 10000);
        AppRun.tap(menu, menu.getString(MenuAction.MyProfile.getDisplayName()));
        AppRun.returnResult(menu, dashboard);
        Activity profile = AppRun.next(dashboard, 10000);
        assertNotNull("the menu opens my profile", profile);
        return profile;
    }

    /** The account entry of the last accounts update the server received. */
    private static JsonObject accountsUpdated() {
        java.util.List<JsonObject> updates = server.data().submitted("accountsUpdate");
        return updates.get(updates.size() - 1).getAsJsonObject("AccountsBlock").getAsJsonArray("AccountsEntry").get(0).getAsJsonObject();
    }

    /** The shown view under root whose spoken description is the given one. */
    private static View described(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        assertTrue("the screen shows " + description, AppRun.waitFor(() -> {
            root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !found.isEmpty();
        }, 10000));
        return found.get(0);
    }

    /** The switch of the row that the label heads. */
    private static CompoundButton switchOf(Activity activity, String label) {
        return AppRun.find((View) AppRun.shownText(activity, label).getParent(), CompoundButton.class, null);
    }

    /** Once the dialog with the view shows: the dialog. */
    private static Dialog latestDialog(int viewId) {
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(viewId) != null, 5000));
        return ShadowDialog.getLatestDialog();
    }

    /** The text shown in the latest dialog, once it shows, or null. */
    private static TextView dialogText(String text) {
        TextView[] found = new TextView[1];
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && (found[0] = AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text)) != null, 10000);
        return found[0];
    }

    private static void screenshot(Dialog dialog, String name) throws Exception {
        View root = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void openSideMenu(Activity dashboard) {
        String allActions = dashboard.getString(R.string.menu_action_all_actions);
        assertTrue(AppRun.waitFor(() -> dashboard.findViewById(R.id.toolbarMainMenuButton).hasOnClickListeners(), 20000));
        dashboard.findViewById(R.id.toolbarMainMenuButton).performClick();
        assertTrue("the menu button opens the side menu", AppRun.waitFor(() -> AppRun.shownText(dashboard, allActions) != null, 5000));
    }

    /** The screen the activity asked for, without starting it. */
    private static Intent nextIntent(Activity from) {
        Intent[] started = new Intent[1];
        AppRun.waitFor(() -> (started[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null, 10000);
        if (started[0] != null) {
            System.out.println("Started: " + started[0]);
        }
        return started[0];
    }

    private static String simpleName(Intent intent) {
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
