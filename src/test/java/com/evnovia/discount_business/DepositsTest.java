package com.evnovia.discount_business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.itemExpand.InfoRowView;
import com.ideomobile.DiscountBusiness.R;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BankData;
import server.BankServer;

/** Deposits: the deposits world and a key deposit's info, opening, withdrawing from, renewing and renaming a deposit, from the dashboard. */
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

    @Test
    public void depositsWorldListsTheAccountsDeposits() throws Exception {
        Activity world = AppRun.open(MenuAction.DEPOSITS_WORLD);
        boolean listed = AppRun.waitFor(() -> AppRun.texts(world).contains("Fixed shekel deposit 3 months")
                && AppRun.texts(world).contains("Flexible saving"), 20000);
        System.out.println("Deposits world: " + AppRun.texts(world));
        AppRun.screenshot(world, "deposits-world");
        assertTrue("the world lists the account's deposits", listed);
        View empty = new app.deposits.DepositsLobby(null, world, null).createEmptyView(world);
        org.junit.Assert.assertEquals("the empty deposits view reads its message", world.getString(R.string.deposits_no_results_found),
                String.valueOf(empty.getContentDescription()));
    }

    /** A category tab, picked, lists only its own deposits (as all deposits shows them); a category with none shows its no-results text. */
    @Test
    public void categoryTabListsOnlyItsDeposits() throws Exception {
        Activity world = AppRun.open(MenuAction.DEPOSITS_WORLD);
        assertTrue("the world lists the account's deposits", AppRun.waitFor(() -> AppRun.shownText(world, "Flexible saving") != null, 20000));
        List<String> deposit = AppRun.texts(AppRun.clickable(AppRun.shownText(world, "Fixed shekel deposit 3 months")));
        AppRun.tap(world, world.getString(R.string.ils_deposits));
        assertTrue("the Ils deposits tab lists only its deposit", AppRun.waitFor(() -> AppRun.shownText(world, "Flexible saving") == null
                && AppRun.shownText(world, "Fixed shekel deposit 3 months") != null, 10000));
        View row = AppRun.clickable(AppRun.shownText(world, "Fixed shekel deposit 3 months"));
        RecyclerView rows = (RecyclerView) row.getParent();
        AppRun.screenshot(world, "deposits-ils-tab");
        assertTrue("one row, the deposit with its amount: " + AppRun.texts(rows) + " " + deposit,
                rows.getAdapter().getItemCount() == 2 && AppRun.texts(row).equals(deposit));
        AppRun.tap(world, world.getString(R.string.keysDeposit));
        String none = world.getString(R.string.deposits_no__search_results2);
        assertTrue("the Keys deposit tab shows its no-results text", AppRun.waitFor(() -> AppRun.shownText(world, none) != null, 10000));
        AppRun.screenshot(world, "deposits-keys-tab");
        AppRun.tap(world, world.getString(R.string.savingPlan));
        assertTrue("the Saving plan tab lists its deposit with no no-results text", AppRun.waitFor(() ->
                AppRun.shownText(world, "Flexible saving") != null && AppRun.shownText(world, none) == null, 10000));
    }

    @Test
    public void openDepositWizardOpensTheChosenRecommendedDeposit() throws Exception {
        Activity wizard = AppRun.open(MenuAction.DeposeToDeposit);
        assertTrue("the first step offers the recommended deposits", AppRun.waitFor(() ->
                AppRun.texts(wizard).contains("Fixed shekel deposit 3 months") && AppRun.texts(wizard).contains("3.10%"), 20000));
        tapRow(wizard, 1);
        AppRun.tapContinue(wizard);
        AppRun.settle(wizard);
        assertTrue("the approval step shows the server's wording of the deposit", String.join(" ", AppRun.texts(wizard))
                .contains(" in Fixed shekel deposit 3 months until ")
                && AppRun.texts(wizard).contains(wizard.getString(R.string.approval_button_depose_to_deposit_wizard)));
        AppRun.tapContinue(wizard);
        String done = wizard.getString(R.string.success_request);
        boolean confirmed = AppRun.waitFor(() -> AppRun.texts(wizard).contains(done), 10000);
        assertTrue("the wizard ends on its confirmation", confirmed);
        List<BankServer.Received> sent = BankServer.receivedRequests("/Titan/gatewayAPI/deposits/placement");
        String executed = sent.get(sent.size() - 1).body;
        String amount = sent.get(0).body.replaceAll(".*(\"depositAmount\":\"[^\"]*\").*", "$1");
        assertTrue("the server opens the approved deposit: " + executed, executed.contains("\"isSimulation\":\"False\"")
                && executed.contains(amount) && executed.contains("\"productCode\":\"156\""));
    }

    @Test
    public void withdrawWizardWithdrawsTheTypedAmountFromTheChosenDeposit() throws Exception {
        Activity wizard = AppRun.open(MenuAction.WithdrawFromDeposit);
        assertTrue("the first step lists the account's deposits", AppRun.waitFor(() ->
                AppRun.texts(wizard).contains("Fixed shekel deposit 3 months"), 20000));
        tapRow(wizard, 0);
        AppRun.tapContinue(wizard);
        AppRun.settle(wizard);
        assertTrue("the amount step offers the chosen deposit's amount", AppRun.texts(wizard).contains("50,000.00"));
        BankServer.clearReceived();
        AppRun.typeAndContinue(wizard, "20000");
        AppRun.settle(wizard);
        assertTrue("the summary shows the amount", AppRun.texts(wizard).contains("Amount nis 20,000.00"));
        AppRun.tapContinue(wizard);
        String done = wizard.getString(R.string.deposit_withdrawl_wizard_final_step_title);
        assertTrue("the wizard ends on its confirmation", AppRun.waitFor(() -> AppRun.texts(wizard).contains(done), 10000));
        List<BankServer.Received> sent = BankServer.receivedRequests("/Titan/gatewayAPI/deposits/withdrawal");
        String executed = sent.get(sent.size() - 1).body;
        assertTrue("the server withdraws the amount from the deposit: " + executed, executed.contains("\"isSimulation\":\"False\"")
                && executed.contains("\"withdrawalAmount\":\"20000\"") && executed.contains("\"placementNumber\":\"100234\""));
    }

    @Test
    public void renewWizardRenewsTheChosenDepositsPrincipal() throws Exception {
        // A principal of twelve million, which the server is to get in plain digits.
        com.google.gson.JsonObject deposit = BankData.account(server.data().root().getAsJsonArray("users").get(0).getAsJsonObject(), "4567890")
                .getAsJsonArray("deposits").get(0).getAsJsonObject();
        com.google.gson.JsonElement principal = deposit.get("amount");
        deposit.addProperty("amount", 12000000.0);
        try {
            renewPrincipal();
        } finally {
            deposit.add("amount", principal);
        }
    }

    private void renewPrincipal() throws Exception {
        Activity wizard = AppRun.open(MenuAction.RenewalDeposit);
        assertTrue("the first step lists the deposits to renew with their rate", AppRun.waitFor(() ->
                AppRun.texts(wizard).contains("Fixed shekel deposit 3 months") && AppRun.texts(wizard).contains("3.10%"), 20000));
        BankServer.clearReceived();
        tapRow(wizard, 0);
        AppRun.tapContinue(wizard);
        AppRun.settle(wizard);
        wizard.findViewById(R.id.placementOnlyView).performClick();
        AppRun.settle(wizard);
        assertTrue("the summary shows the chosen renewal", String.join(" ", AppRun.texts(wizard)).contains(wizard.getString(R.string.principal_only)));
        AppRun.tapContinue(wizard);
        String reference = wizard.getString(R.string.renewal_reference, "");
        assertTrue("the wizard ends on its confirmation", AppRun.waitFor(() ->
                AppRun.texts(wizard).stream().anyMatch(text -> text.startsWith(reference)), 10000));
        String renewal = BankServer.receivedRequests("/Titan/gatewayAPI/deposits/renewal").get(0).body;
        assertTrue("the server renews the deposit's principal only: " + renewal, renewal.contains("\"placementNumber\":\"100234\"")
                && renewal.contains("\"renewalFlag\":\"C\"") && renewal.contains("\"isSimulation\":\"False\"")
                && renewal.contains("\"placementAmount\":\"12000000\""));
    }

    @Test
    public void renameGivesTheDepositItsNewNicknameInTheWorld() throws Exception {
        Activity world = AppRun.open(MenuAction.DEPOSITS_WORLD);
        assertTrue("the world lists the account's deposits", AppRun.waitFor(() ->
                AppRun.shownText(world, "Fixed shekel deposit 3 months") != null, 20000));
        View account = AppRun.clickable(AppRun.shownText(world, "Fixed shekel deposit 3 months"));
        RecyclerView accounts = (RecyclerView) account.getParent();
        RecyclerView.Adapter<?> listed = accounts.getAdapter();
        account.performClick();
        Activity inner = AppRun.next(world, 10000);
        assertTrue("the account's screen lists its deposit", AppRun.waitFor(() ->
                AppRun.shownText(inner, "Short term deposit") != null, 10000));
        AppRun.clickable(AppRun.shownText(inner, "Short term deposit")).findViewById(R.id.options).performClick();
        Activity options = AppRun.next(inner, 10000);
        AppRun.clickable(AppRun.shownText(options, options.getString(R.string.menu_action_name_rename_deposit))).performClick();
        AppRun.returnResult(options, inner);
        Activity rename = AppRun.next(inner, 10000);
        assertNotNull("the rename option opens its screen", rename);
        BankServer.clearReceived();
        ((TextView) rename.findViewById(R.id.nameEdit)).setText("Reserve for taxes");
        rename.findViewById(R.id.confirm).performClick();
        String changed = rename.getString(R.string.deposit_name_changed);
        assertTrue("the screen confirms the new name", AppRun.waitFor(() -> AppRun.texts(rename).contains(changed), 10000));
        String sent = BankServer.receivedRequests("/Titan/gatewayAPI/userNickNames/update").get(0).body;
        assertTrue("the server renames the deposit: " + sent, sent.contains("\"valueToCustom\":\"100234\"")
                && sent.contains("\"personalName\":\"Reserve for taxes\""));
        rename.findViewById(R.id.confirm).performClick();
        AppRun.returnResult(rename, inner);
        inner.findViewById(R.id.exitButton).performClick();
        AppRun.returnResult(inner, world);
        assertTrue("the world lists the server's deposits again", AppRun.waitFor(() -> accounts.getAdapter() != listed, 10000));
        AppRun.clickable(AppRun.shownText(world, "Fixed shekel deposit 3 months")).performClick();
        Activity again = AppRun.next(world, 10000);
        assertTrue("the deposit shows its new name", AppRun.waitFor(() -> AppRun.shownText(again, "Reserve for taxes") != null, 10000));
    }

    /** A key deposit's row, expanded, offers its deposit info: the entries the bank holds for it, or no deposits (the partners account's). */
    @Test
    public void keyDepositInfoListsTheDepositsEntries() throws Exception {
        Activity world = AppRun.open(MenuAction.DEPOSITS_WORLD);
        AppRun.tap(world, "4567890");
        AppRun.tap(world, "4567950");
        assertTrue("the world lists the partners account's key deposits", AppRun.waitFor(() -> AppRun.shownText(world, "Amount nis 0.00") != null, 20000));
        RecyclerView rows = (RecyclerView) AppRun.clickable(AppRun.shownText(world, "Key deposit")).getParent();
        String[][] deposits = {{"Amount nis 12,248.09", "Equipment fund", "entries", "Amount nis 5,000.00", "Amount nis 4,000.00", "Amount nis 3,000.00"},
                {"Amount nis 0.00", "Tax reserve", "none", world.getString(R.string.no_deposits)}};
        for (String[] deposit : deposits) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (AppRun.texts(rows.getChildAt(i)).contains(deposit[0])) {
                    rows.getChildAt(i).performClick();
                }
            }
            Activity inner = AppRun.next(world, 10000);
            AppRun.tap(inner, deposit[1]);
            Activity expanded = AppRun.next(inner, 10000);
            View info = AppRun.shownText(expanded, expanded.getString(R.string.deposit_info));
            while (!(info instanceof InfoRowView)) {
                info = (View) info.getParent();
            }
            AppRun.tappable(info).performClick();
            Activity entries = AppRun.next(expanded, 10000);
            List<String> shown = Arrays.asList(deposit).subList(3, deposit.length);
            assertTrue(deposit[1] + ": " + deposit[2], AppRun.waitFor(() -> AppRun.texts(entries).containsAll(shown), 10000));
            AppRun.screenshot(entries, "key-deposit-" + deposit[2]);
            // The same screen stopped and started again, as when the user comes back to it, still shows them.
            org.robolectric.android.controller.ActivityController<? extends Activity> back =
                    org.robolectric.Robolectric.buildActivity(entries.getClass(), entries.getIntent()).setup();
            back.pause().stop().restart().start().resume();
            assertTrue(deposit[1] + " once the user comes back to it", AppRun.waitFor(() -> AppRun.texts(back.get()).containsAll(shown), 10000));
            back.destroy();
        }
    }

    /** A withdrawal's reply keeps its placement number and amounts as the server sent them, past a float's exact range too. */
    @Test
    public void withdrawalReplyKeepsALargePlacementNumber() {
        com.evnovia.discount_business.data.depsoits.TermDepositWithdrawalResponse reply = new com.google.gson.Gson().fromJson(
                "{\"TermDepositPlacementWithdrawal\":{\"WithdrawalDetails\":{\"PlacementNumber\":123456789,\"WithdrawalAmount\":\"1234567.89\"}}}",
                com.evnovia.discount_business.data.depsoits.TermDepositWithdrawalResponse.class);
        org.junit.Assert.assertEquals("123456789",
                String.valueOf(reply.getTermDepositPlacementWithdrawal().getWithdrawalDetails().getPlacementNumber()));
        org.junit.Assert.assertEquals("1234567.89",
                String.valueOf(reply.getTermDepositPlacementWithdrawal().getWithdrawalDetails().getWithdrawalAmount()));
    }

    /** The user picks a row of the step's list. */
    private static void tapRow(Activity activity, int row) {
        AppRun.settle(activity);
        RecyclerView list = AppRun.find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        assertNotNull("the step shows a list", list);
        list.getChildAt(row).performClick();
    }

    /** A customized deposit the user chooses reaches the list's observer once, not again from a second posting. */
    @Test
    public void chosenCustomizedDepositReachesItsObserverOnce() {
        com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity.PersonalCustomizationDepositViewModel model =
                new com.evnovia.discount_business.ui.wizards.depose_to_deposit.DeposeToWelviToPersonalCustomizationDepositsActivity.PersonalCustomizationDepositViewModel();
        java.util.concurrent.atomic.AtomicInteger seen = new java.util.concurrent.atomic.AtomicInteger();
        model.getChosenDepositLiveData().observeForever(entry -> seen.incrementAndGet());
        model.addCustomizedEntry(new com.evnovia.discount_business.ui.wizards.depose_to_deposit.CustomizedDepositsListFragment.CustomizedDepositProductEntry(null, null));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertEquals(1, seen.get());
    }
}
