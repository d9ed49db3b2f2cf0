package com.evnovia.discount_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;


import server.BankServer;

/** From the login shortcuts the user opens the branch locator, sees the bank's branches and narrows them by a search. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocateBranchTest {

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
    public void shortcutOpensTheBranchListAndSearchNarrowsIt() throws Exception {
        Activity locator = openLocator();
        AppRun.clickable(AppRun.shownText(locator, "Foreign currency")).performClick();
        boolean listed = AppRun.waitFor(() -> AppRun.shownText(locator, "Haifa 078") != null
                && AppRun.shownText(locator, "Tel Aviv Center 123") != null, 10000);
        System.out.println("Branch list: " + AppRun.texts(locator));
        AppRun.screenshot(locator, "branches");
        assertTrue("the list shows the bank's branches from the server", listed);

        locator.findViewById(R.id.search_branches).performClick();
        Activity search = AppRun.next(locator, 10000);
        assertNotNull("the search button opens the branch search", search);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        assertEquals("the search starts from the listed branches", 2, results.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.search)).setText("haifa");
        AppRun.waitFor(() -> AppRun.shownText(search, "Tel Aviv Center 123") == null, 5000);
        System.out.println("Search results: " + AppRun.texts(search));
        AppRun.screenshot(search, "branch-search");
        assertEquals("typing a city narrows the list to its branch", 1, results.getAdapter().getItemCount());
        assertNotNull("the found branch is shown", AppRun.shownText(search, "Haifa 078"));
    }

    @Test
    public void allBranchesTabListsEveryBranchAgain() throws Exception {
        Activity locator = openLocator();
        AppRun.clickable(AppRun.shownText(locator, "Business banker")).performClick();
        assertTrue("a service lists only the branches that give it", AppRun.waitFor(() ->
                AppRun.shownText(locator, "Tel Aviv Center 123") != null && AppRun.shownText(locator, "Haifa 078") == null, 10000));
        AppRun.clickable(AppRun.shownText(locator, locator.getString(R.string.all_branches))).performClick();
        assertTrue("all branches lists every branch again", AppRun.waitFor(() ->
                AppRun.shownText(locator, "Tel Aviv Center 123") != null && AppRun.shownText(locator, "Haifa 078") != null, 10000));
    }

    /**
     * Launcher, then the login shortcut to the branch locator. The locator asks for the location; here the user
     * declines (the host has no Play services map or location either), so the screen lists branches by service.
     */
    private static Activity openLocator() throws Exception {
        Activity login = AppRun.launch().get();
        String findBranch = login.getString(R.string.find_new_login);
        RecyclerView shortcuts = login.findViewById(R.id.actionList);
        assertTrue("the login screen shows its shortcuts", AppRun.waitFor(() -> shortcuts != null && shortcuts.isShown()
                && shortcuts.getAdapter() != null && shortcuts.getChildCount() > 0, 20000));
        // The user swipes along the shortcut row until the branch locator's tile shows.
        for (int i = 0; i < shortcuts.getAdapter().getItemCount() && AppRun.shownText(login, findBranch) == null; i++) {
            shortcuts.scrollToPosition(i);
            AppRun.waitFor(() -> AppRun.shownText(login, findBranch) != null, 300);
        }
        System.out.println("Login screen: " + AppRun.texts(login));
        assertNotNull("the login shortcuts show the branch locator", AppRun.shownText(login, findBranch));
        AppRun.clickable(AppRun.shownText(login, findBranch)).performClick();
        Activity locator = AppRun.next(login, 10000);
        assertNotNull("the shortcut opens the branch locator", locator);
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(locator).getLastRequestedPermission();
        locator.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue("the locator shows the services of the server's branches",
                AppRun.waitFor(() -> AppRun.shownText(locator, "Foreign currency") != null, 20000));
        return locator;
    }

    @Test
    public void branchDetailsShowEachTextInItsOwnField() throws Exception {
        Activity locator = openLocator();
        AppRun.clickable(AppRun.shownText(locator, "Foreign currency")).performClick();
        AppRun.tap(locator, "Tel Aviv Center 123");
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) locator).getSupportFragmentManager();
        String tag = com.evnovia.discount_business.ui.locate_branches.LocateBranchFragment.TAG;
        assertTrue("tapping a branch opens its details", AppRun.waitFor(() ->
                fragments.findFragmentByTag(tag) != null && fragments.findFragmentByTag(tag).getView() != null, 10000));
        View details = fragments.findFragmentByTag(tag).getView();
        assertEquals("Tel Aviv Center 123", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals("Yehuda Halevi 27, Tel Aviv", ((TextView) details.findViewById(R.id.adress)).getText().toString());
        assertEquals("the phone keeps the branch's phone", "03-5145555", ((TextView) details.findViewById(R.id.phone)).getText().toString());
        assertEquals("03-5145556", ((TextView) details.findViewById(R.id.fax)).getText().toString());
    }
}
