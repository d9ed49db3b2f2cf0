package com.evnovia.discount_business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BankServer;
import wizard.ErrorContinueView;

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

    @Test
    public void openDepositWizardStartsOnItsFirstStep() throws Exception {
        BankServer.clearReceived();
        Activity wizard = open(MenuAction.DeposeToDeposit);
        String title = wizard.getString(R.string.depose_to_deposit_wizard_title);
        assertTrue("the wizard shows its first step", AppRun.waitFor(() -> AppRun.texts(wizard).contains(title)
                && AppRun.texts(wizard).contains(wizard.getString(R.string.deposit_withdrawl_step1_title)), 20000));
        assertTrue("the first step asks the server for the deposit limits", AppRun.waitFor(() ->
                !BankServer.receivedRequests("/Titan/gatewayAPI/deposits/productDepositLimits").isEmpty(), 10000));
    }

    @Test
    public void withdrawWizardListsTheDepositsAndOffersTheChosenOnesAmount() throws Exception {
        Activity wizard = open(MenuAction.WithdrawFromDeposit);
        assertTrue("the first step lists the account's deposits", AppRun.waitFor(() ->
                AppRun.texts(wizard).contains("Fixed shekel deposit 3 months"), 20000));
        tapFirstRow(wizard);
        tapContinue(wizard);
        assertTrue("the amount step offers the chosen deposit's amount", AppRun.waitFor(() ->
                AppRun.texts(wizard).contains("50,000.00"), 10000));
    }

    @Test
    public void renewWizardListsTheDepositsWithTheirRate() throws Exception {
        Activity wizard = open(MenuAction.RenewalDeposit);
        assertTrue("the first step lists the deposits to renew with their rate", AppRun.waitFor(() ->
                AppRun.texts(wizard).contains("Fixed shekel deposit 3 months") && AppRun.texts(wizard).contains("3.10%"), 20000));
    }

    /** The user picks the first row of the step's list. */
    private static void tapFirstRow(Activity activity) {
        RecyclerView list = first(activity.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull("the step shows a list", list);
        list.getChildAt(0).performClick();
    }

    /** The user taps the step's continue button. */
    private static void tapContinue(Activity activity) {
        ErrorContinueView button = first(activity.getWindow().getDecorView(), ErrorContinueView.class);
        assertNotNull("the step shows its continue button", button);
        button.findViewById(R.id.ContinueButtonBackground).performClick();
    }

    private static <T extends View> T first(View root, Class<T> type) {
        if (!root.isShown()) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
