package com.evnovia.discount_business;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.BankServer;

/** The cash withdrawal without a card, an ATM money order for the account holder's phone. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CashWithdrawalTest {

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

    /** From the "+" quick actions: the order's first step, the amount on the wheel, the phone, and the order made; then cancelled. */
    @Test
    public void cashWithdrawalOrdersTheAmountToThePhone() throws Exception {
        JsonObject pilot = new JsonObject(); // the user may order cash withdrawals without a card
        pilot.addProperty("PilotName", "SMECashWithdraw");
        server.data().root().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("pilots").add(pilot);
        Activity dashboard = LoginTest.dashboard();
        Activity wizard = AppRun.openFromMenu(dashboard, R.string.menu_action_name_cashwithdrawwithoutcard);
        String first = wizard.getString(R.string.cash_withdraw_cancel_title);
        assertTrue("the wizard opens on its order step", AppRun.waitFor(() -> AppRun.texts(wizard).contains(first), 20000));
        AppRun.tapContinue(wizard);
        String amountStep = wizard.getString(R.string.cash_withdraw_select_amount_step_title);
        assertTrue("the amounts follow", AppRun.waitFor(() -> AppRun.texts(wizard).contains(amountStep), 10000));
        // The wheel offers twice the bank's multiple (50.00) first, up to its maximum; the user keeps it.
        assertTrue("the wheel offers the amounts up to the maximum", AppRun.waitFor(() -> AppRun.shownText(wizard, "100") != null
                && AppRun.shownText(wizard, "2,000.00") != null, 10000));
        AppRun.tapContinue(wizard);
        String phoneStep = wizard.getString(R.string.cash_withdraw_select_phone_step_title);
        assertTrue("the phone follows", AppRun.waitFor(() -> AppRun.texts(wizard).contains(phoneStep)
                && AppRun.texts(wizard).contains("0541234567"), 10000));
        // The phone picker as the fragment manager recreates it (after a rotation), without its listener: a phone chosen closes it.
        AppRun.settle(wizard); // the phone step comes to rest, so back closes the picker
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) wizard).getSupportFragmentManager();
        androidx.fragment.app.Fragment picker = fragments.getFragmentFactory().instantiate(wizard.getClassLoader(),
                com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard.CashWithdrawPickPhoneFragment.class.getName());
        fragments.beginTransaction().replace(R.id.mainOverlayFrame, picker).addToBackStack(null).commit();
        assertTrue("the picker opens", AppRun.waitFor(picker::isResumed, 10000));
        ((com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard.CashWithdrawPickPhoneFragment) picker).onPhoneSelected("0541234567");
        assertTrue("the picker closes", AppRun.waitFor(() -> !picker.isAdded(), 10000));
        AppRun.tapContinue(wizard);
        AppRun.settle(wizard); // the simulation's page slides in, then sends the order
        String done = wizard.getString(R.string.cash_withdraw_final_step_title);
        String code = wizard.getString(R.string.cash_withdraw_final_step_sub_title, "0541234567");
        assertTrue("the wizard ends on the order, its code sent to the phone", AppRun.waitFor(() ->
                AppRun.texts(wizard).contains(done) && AppRun.texts(wizard).contains(code), 10000));
        AppRun.screenshot(wizard, "cash-withdrawal");
        List<String> orders = BankServer.received("/Titan/gatewayAPI/moneyOrder/bsPersonal");
        String sent = orders.get(orders.size() - 1);
        assertTrue(sent, sent.contains("\"Amount\":\"100\"") && sent.contains("\"CustomerPhoneNum\":\"0541234567\""));

        // The wizard again: its first step shows the open order, which the user cancels.
        Activity again = AppRun.openFromMenu(dashboard, R.string.menu_action_name_cashwithdrawwithoutcard);
        assertTrue("the first step shows the open order", AppRun.waitFor(() -> AppRun.texts(again).contains("100.00"), 20000));
        AppRun.settle(again);
        AppRun.screenshot(again, "cash-withdrawal-open-order");
        AppRun.stepView(again, "CashWithdrawFragment").findViewById(R.id.cash_withdraw_cancel_button).performClick();
        assertTrue("the wizard closes once the order is cancelled", AppRun.waitFor(again::isFinishing, 10000));
        String order = server.data().submitted("moneyOrder").get(0).get("orderNumber").getAsString();
        assertTrue(BankServer.received("/Titan/gatewayAPI/moneyOrder/bsCancel").get(0).contains("\"OrderNumber\":\"" + order + "\""));
        assertTrue("the order is no longer open", server.data().submitted("moneyOrder").get(0).get("state").getAsString().equals("Cancelled"));
    }
}
