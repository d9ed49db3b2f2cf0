package com.evnovia.discount_business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.BankServer;

/** Foreign currency (jobs 5.7-5.9, 10.1-10.5): the foreign-currency world, conversion, foreign transfers, foreign-trade receipts. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ForeignCurrencyTest {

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

    /** Job 10.1: the foreign-currency world shows the USD account's balance in shekels at the representative rate. */
    @Test
    public void foreignWorldShowsTheForeignAccountsInShekels() throws Exception {
        Activity world = AppRun.open(MenuAction.FOREIGN_EXCHANGE_WORLD);
        // 12,400.00 USD at 3.652.
        assertTrue("the world shows the foreign accounts' total", AppRun.waitFor(() ->
                String.join(" ", AppRun.texts(world)).contains("45,284.80"), 20000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/foreign/CALinkedAccountsDetails").get(0).contains("4567890"));
        AppRun.screenshot(world, "foreign-world");
    }

    /** Job 10.2: the user converts shekels to dollars: debit currency, credit currency, amount, summary, execution. */
    @Test
    public void conversionWizardConvertsShekelsToDollars() throws Exception {
        Activity wizard = AppRun.open(MenuAction.ForeignCurrencyConvert);
        tapWhenShown(wizard, "New Israeli Shekel");
        tapWhenShown(wizard, "US Dollar");
        AppRun.typeAndContinue(wizard, "1000");
        // 1,000.00 USD at the representative 3.652 with the bank's 1.5% spread on each side.
        assertTrue("the summary shows the shekels debited", AppRun.waitFor(() -> AppRun.texts(wizard).contains("Amount nis 3,706.78"), 10000));
        AppRun.tapContinue(wizard);
        assertTrue("the conversion is executed", AppRun.waitFor(() ->
                !BankServer.received("/Titan/gatewayAPI/foreignTransfers/foreignConversionExecution").isEmpty(), 10000));
        String executed = BankServer.received("/Titan/gatewayAPI/foreignTransfers/foreignConversionExecution").get(0);
        assertTrue(executed, executed.contains("\"TransferAmount\":\"1000\"") && executed.contains("\"TransferCurrencySymbol\":\"USD\""));
        AppRun.screenshot(wizard, "foreign-conversion");
    }

    /** Job 10.3: the receipts lobby lists the dollar account's foreign-trade receipts; a receipt opens its SWIFT copy. */
    @Test
    public void receiptsLobbyListsTheReceiptsAndOpensASwiftCopy() throws Exception {
        Activity receipts = openReceipts();
        assertTrue("the lobby lists the receipts", AppRun.waitFor(() -> AppRun.texts(receipts).contains("Amount dollar 5,400.00"), 20000));
        AppRun.screenshot(receipts, "receipts-lobby");
        receipts.findViewById(R.id.bottomLayout).performClick();
        Activity swift = AppRun.next(receipts, 10000);
        assertNotNull("the receipt opens its SWIFT copy", swift);
        assertTrue(BankServer.receivedRequests("/Titan/gatewayAPI/valreRo/customer/order/deal/receiptSwift").get(0).query.contains("BankRefNo=FT2612100042"));
        assertTrue("the copy shows the SWIFT message", AppRun.texts(swift).get(0).contains("ACME INC\n200 MARKET STREET"));
        AppRun.screenshot(swift, "receipt-swift");
    }

    /** Logs in, picks the dollar account (its receipts are handled in the app) and opens the foreign-trade receipts from the menu. */
    private static Activity openReceipts() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        assertTrue(AppRun.waitFor(() -> AppRun.shownText(dashboard, "4567890") != null, 20000));
        AppRun.clickable(AppRun.shownText(dashboard, "4567890")).performClick();
        assertTrue("the switcher lists the company's accounts", AppRun.waitFor(() -> AppRun.shownText(dashboard, "4567920") != null, 10000));
        AppRun.clickable(AppRun.shownText(dashboard, "4567920")).performClick();
        assertTrue("the dashboard shows the dollar account", AppRun.waitFor(() -> AppRun.shownText(dashboard, "4567890") == null, 20000));
        ((ActionBannerTab) dashboard).openAction(MenuAction.ValreRoReceipts, null);
        Activity receipts = AppRun.next(dashboard, 10000);
        assertNotNull("the menu action opens the receipts", receipts);
        return receipts;
    }

    /** Taps the text once the wizard's current step (its newest page; the pager keeps the earlier ones beside it) shows it. */
    private static void tapWhenShown(Activity wizard, String text) {
        AppRun.settle(wizard);
        View[] found = new View[1];
        assertTrue(text + " is shown", AppRun.waitFor(() -> {
            List<Fragment> steps = ((FragmentActivity) wizard).getSupportFragmentManager().getFragments();
            View step = steps.get(steps.size() - 1).getView();
            return step != null && (found[0] = AppRun.find(step, TextView.class, text)) != null;
        }, 10000));
        AppRun.clickable(found[0]).performClick();
    }
}
