package com.evnovia.discount_business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.views.LobbyTabsView;
import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BankServer;

/** Loans (jobs 7.1-7.4): the loans world, its guarantees lobby, the instant loan and the immediate loan with a credit inquiry. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoansTest {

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
    public void loansWorldListsTheAccountsLoans() throws Exception {
        Activity world = AppRun.open(MenuAction.LOANS_WORLD);
        boolean listed = AppRun.waitFor(() -> String.join(" ", AppRun.texts(world)).contains("Business loan"), 20000);
        System.out.println("Loans world: " + AppRun.texts(world));
        AppRun.screenshot(world, "loans-world");
        assertTrue("the world lists the account's loans", listed);
    }

    @Test
    public void guaranteesLobbyShowsTheAccountsGuaranteesTotal() throws Exception {
        Activity world = AppRun.open(MenuAction.LOANS_WORLD);
        assertTrue("the world opens on its loans", AppRun.waitFor(() ->
                String.join(" ", AppRun.texts(world)).contains("Business loan"), 20000));
        LobbyTabsView tabs = AppRun.find(world.getWindow().getDecorView(), LobbyTabsView.class, null);
        assertNotNull("the world shows its lobby tabs", tabs);
        tabs.getTab(0).getChildAt(0).performClick();
        String header = world.getString(R.string.guarantees_label_header);
        boolean shown = AppRun.waitFor(() -> AppRun.texts(world).contains(header)
                && String.join(" ", AppRun.texts(world)).contains("20,000.00"), 20000);
        System.out.println("Guarantees lobby: " + AppRun.texts(world));
        assertTrue("the guarantees tab shows the total of the account's guarantees", shown);
        assertTrue("the total is the server's", !BankServer.receivedRequests("/Titan/gatewayAPI/guarantee/guaranteesInfo").isEmpty());
    }

    @Test
    public void instantLoanWizardOffersTheAccountsLoanWithItsRate() throws Exception {
        BankServer.clearReceived();
        Activity wizard = AppRun.open(MenuAction.ImmediateLoan);
        String title = wizard.getString(R.string.instant_loan_wizard_first_step_title);
        assertTrue("the first step offers the account's loan with the server's rate", AppRun.waitFor(() ->
                AppRun.texts(wizard).contains(title) && AppRun.texts(wizard).contains("7.50%"), 20000));
        assertTrue("the offer is priced by the server's loan query", !BankServer.receivedRequests("/Titan/gatewayAPI/onlineLoans/establishLoanQuery").isEmpty());
    }
}
