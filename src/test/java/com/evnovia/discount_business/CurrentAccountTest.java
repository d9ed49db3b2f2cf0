package com.evnovia.discount_business;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;

import server.BankData;
import server.BankServer;

/** Current account: from the dashboard's card to the current-account world and its lobbies. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CurrentAccountTest {

    private static BankServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BankServer();
        server.start();
        // A gold transfer and a salary transfer to one employee the user made earlier today.
        JsonObject gold = com.google.gson.JsonParser.parseString("{\"AccountNumber\":\"4567890\",\"TransferAmount\":\"25000\","
                + "\"BeneficiaryName\":\"Yossi Mor\",\"TransferComment\":\"SUPPLIER 42\",\"BeneficiaryIBAN\":{\"BeneficiaryIBAN1\":\"IL02\","
                + "\"BeneficiaryIBAN2\":\"0108\",\"BeneficiaryIBAN3\":\"0000\",\"BeneficiaryIBAN4\":\"0000\",\"BeneficiaryIBAN5\":\"3344\",\"BeneficiaryIBAN6\":\"556\"}}").getAsJsonObject();
        server.data().submit("goldTransfer", gold);
        server.data().submit("salaryEvent", com.google.gson.JsonParser.parseString("{\"AccountNumber\":\"4567890\",\"EmployerType\":\"2\","
                + "\"PaymentDescription\":\"December bonus\",\"SalaryPaymentBlock\":{\"SalaryPaymentEntry\":[{\"BeneficiaryName\":\"Noa Peretz\","
                + "\"BeneficiaryBank\":\"11\",\"BeneficiaryBranch\":\"123\",\"BeneficiaryAccount\":\"778812\",\"BeneficiarySalaryAmount\":\"1500\"}]}}").getAsJsonObject());
        // A transfer the user made earlier today.
        JsonObject transfer = new JsonObject();
        transfer.addProperty("AccountNumber", "4567890");
        transfer.addProperty("CreditBank", "12");
        transfer.addProperty("CreditBranch", "620");
        transfer.addProperty("CreditAccountNumber", "554433");
        transfer.addProperty("CreditAccountName", "Gold Properties");
        transfer.addProperty("Amount", "2,400.00");
        transfer.addProperty("Comment", "December rent");
        transfer.addProperty("state", "Executed");
        server.data().submit("transfer", transfer);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The world's header shows the balance and the credit line; its subtitle opens the credit-frame details. */
    @Test
    public void worldShowsBalanceAndCreditLineDetails() throws Exception {
        Activity world = openWorld();
        String limit = world.getString(R.string.current_account_summary_credit_limit);
        assertTrue("the header shows the balance and the credit limit", AppRun.waitFor(() -> AppRun.shownText(world, limit) != null
                && AppRun.texts(world).contains("Amount nis 48,250.75") && AppRun.texts(world).contains("Amount nis 35,000.00"), 20000));
        world.findViewById(R.id.worldSummarySubtitleLayout).performClick();
        Activity frame = AppRun.next(world, 10000);
        assertNotNull("the credit-limit subtitle opens the credit frame", frame);
        assertTrue("the credit frame lists the line's range and rate", AppRun.waitFor(() -> AppRun.texts(frame).contains("30,000.00")
                && AppRun.texts(frame).contains("8.5%"), 20000));
        System.out.println("FRAME: " + AppRun.texts(frame));
    }

    /** The last-transactions lobby lists the account's transactions with the balance after each; a row opens its details. */
    @Test
    public void lastTransactionsAndTheirDetails() throws Exception {
        Activity world = openWorld();
        RecyclerView list = lastTransactions(world);
        java.time.LocalDate day = BankData.moved("20261211");
        assertTrue("the list shows the newest transaction and the balance after it", AppRun.waitFor(() ->
                firstRow(list).containsAll(Arrays.asList(day.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yy")), "Amount nis 48,250.75", "Amount nis 12,500.00")), 10000));
        // A swipe up on the header collapses it by the scroll's range; the list, given that room, scrolls on its own to the future
        // section at its end: the next future transaction reads its description, no "null", and the balance estimated after it.
        View header = world.findViewById(R.id.worldTitleFrame);
        int range = AppRun.collapseHeader(world);
        assertTrue("the swipe scrolls the header's scroll view to its range " + range,
                range > 0 && world.findViewById(R.id.worldMainScroll).getScrollY() == range);
        assertTrue("the header keeps just its part down to the anchor under its amount",
                header.getBottom() - header.getPaddingBottom() == world.findViewById(R.id.worldGradientView).getBottom());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue("a future row shows its description and estimated balance", AppRun.waitFor(() -> {
            List<String> shown = AppRun.texts(list);
            return shown.stream().anyMatch(text -> text.trim().equals("Office rent")) && shown.contains("Amount nis 41,050.75")
                    && shown.stream().noneMatch(text -> text.contains("null"));
        }, 10000));
        int[] row = new int[2];
        int[] bar = new int[2];
        View rent = AppRun.find(list, TextView.class, "Amount nis 41,050.75");
        rent.getLocationOnScreen(row);
        world.findViewById(R.id.mainTabControllerLayout).getLocationOnScreen(bar);
        AppRun.screenshot(world, "world-current-account-future");
        assertTrue("the future row lies on the screen above the bottom bar", row[1] > 0 && row[1] + rent.getHeight() <= bar[1]);
        list.scrollToPosition(0);
        assertTrue(AppRun.waitFor(() -> firstRow(list).contains("Amount nis 12,500.00"), 10000));
        AppRun.clickable(list.getChildAt(0)).performClick();
        Activity details = AppRun.next(world, 10000);
        assertNotNull("a row opens the transaction's details", details);
        assertTrue("the details show the transaction's description, value date and channel", AppRun.waitFor(() ->
                AppRun.texts(details).containsAll(Arrays.asList("Customer payment - Levi Ltd",
                        day.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), "Internet")), 10000));
    }

    /** The standing-orders lobby lists the active orders by next date; a row opens the order's details from the server. */
    @Test
    public void standingOrdersAndTheirDetails() throws Exception {
        Activity world = openWorld();
        RecyclerView list = openLobby(world, R.string.standing_orders);
        assertTrue("the first order is the next due", AppRun.waitFor(() -> firstRow(list).containsAll(
                Arrays.asList(BankData.moved("20261220").format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yy")), "Office rent - Gold Properties", "Amount nis 7,200.00")), 10000));
        AppRun.clickable(list.getChildAt(0)).performClick();
        Activity details = AppRun.next(world, 10000);
        assertNotNull("a row opens the order's details", details);
        assertTrue("the details show the order's frequency and beneficiary account", AppRun.waitFor(() ->
                AppRun.texts(details).containsAll(Arrays.asList("Monthly", "554433", "Bank Hapoalim (12)")), 10000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/debitAuthorizations/standingOrderDetails").get(0).contains("\"SequenceNumber\":\"2\""));
        System.out.println("ORDER: " + AppRun.texts(details));
        assertTrue("the details count the order's transfers of the year", AppRun.texts(details).stream().anyMatch(text -> text.startsWith("11 (")));
        world.findViewById(R.id.infoIcon).performClick();
        assertTrue("the lobby's info icon shows the orders' notes", AppRun.waitFor(() -> popupTexts(world).stream().anyMatch(text ->
                text.contains("Standing orders are charged on their day")), 5000));
    }

    /** The texts of the popup the screen shows, none while it shows none. */
    private static List<String> popupTexts(Activity screen) {
        for (androidx.fragment.app.Fragment shown : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (shown instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) shown).getDialog() != null) {
                return AppRun.texts(((androidx.fragment.app.DialogFragment) shown).getDialog().getWindow().getDecorView());
            }
        }
        return Collections.emptyList();
    }

    /** The transfer made today shows in the transfers lobby; its row opens the transfer's details. */
    @Test
    public void transfersLobbyListsTodaysTransfer() throws Exception {
        Activity world = openWorld();
        RecyclerView list = openLobby(world, R.string.current_account_world_transfers_lobby_title);
        assertTrue("the row shows the beneficiary and the amount", AppRun.waitFor(() -> firstRow(list).contains("Amount nis 2,400.00")
                && String.join(" ", firstRow(list)).contains("Gold Properties"), 10000));
        AppRun.clickable(list.getChildAt(0)).performClick();
        Activity details = AppRun.next(world, 10000);
        assertNotNull("a row opens the transfer's details", details);
        assertTrue("the details show the status, the beneficiary account and the comment", AppRun.waitFor(() ->
                AppRun.texts(details).containsAll(Arrays.asList("Executed", "554433", "12-Bank Hapoalim", "December rent")), 10000));
    }

    /** The checks lobby lists the deposited checks (a returned one marked); a check opens its details. */
    @Test
    public void checksLobbyAndCheckDetails() throws Exception {
        Activity world = openWorld();
        RecyclerView list = openLobby(world, R.string.current_account_world_checks_lobby_title);
        assertTrue("the month's two deposited checks", AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2, 10000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/checks/details").get(0).contains("\"CheckType\":\"DepositedChecks\""));
        View returned = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join(" ", AppRun.texts(list.getChildAt(i))).contains("20917")) {
                returned = list.getChildAt(i);
            }
        }
        assertNotNull("the returned check is listed", returned);
        assertTrue("it alone is marked returned", AppRun.texts(returned).contains(world.getString(R.string.check_returned))
                && Collections.frequency(AppRun.texts(list), world.getString(R.string.check_returned)) == 1);
        AppRun.clickable(returned).performClick();
        Activity details = AppRun.next(world, 10000);
        assertNotNull("a check opens its details", details);
        assertTrue("the details show the amount, the drawer's account and bank", AppRun.waitFor(() ->
                AppRun.texts(details).containsAll(Arrays.asList("Amount nis 1,480.50", "20917", "345612")), 10000));
        android.widget.ImageView picture = details.findViewById(R.id.check_preview);
        assertTrue("they show the check's picture", AppRun.waitFor(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 5000));
        AppRun.screenshot(details, "check-details");
    }

    /** A check's details show its picture from the bank; the magnifier opens the picture in the zoom, with the check's amount. */
    @Test
    public void checkPictureOpensInTheZoom() throws Exception {
        Activity world = openWorld();
        RecyclerView list = openLobby(world, R.string.current_account_world_checks_lobby_title);
        assertTrue(AppRun.waitFor(() -> list.getChildCount() == 2, 10000));
        // The last transactions' tab takes the checks' strip away; the checks' tab picked again shows it once.
        String deposited = world.getString(R.string.deposited);
        int strip = Collections.frequency(AppRun.texts(world), deposited);
        openLobby(world, R.string.current_account_last_transaction_lobby_name);
        assertNull("the last transactions show no checks' strip", AppRun.shownText(world, deposited));
        openLobby(world, R.string.current_account_world_checks_lobby_title);
        assertTrue("the checks show their strip once", strip > 0 && AppRun.waitFor(() -> list.getChildCount() == 2
                && Collections.frequency(AppRun.texts(world), deposited) == strip, 10000));
        AppRun.clickable(list.getChildAt(0)).performClick();
        Activity details = AppRun.next(world, 10000);
        assertTrue("the details show the check's picture", AppRun.waitFor(() -> details.findViewById(R.id.magnify_button) != null
                && details.findViewById(R.id.magnify_button).hasOnClickListeners(), 10000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/checks/image").get(0).contains("\"identifyImage\":\""));
        details.findViewById(R.id.magnify_button).performClick();
        Activity zoom = AppRun.next(details, 10000);
        assertNotNull("the magnifier opens the zoom", zoom);
        assertTrue("the zoom shows the picture and the amount", AppRun.waitFor(() -> zoom.findViewById(R.id.checkImage) instanceof android.widget.ImageView
                && ((android.widget.ImageView) zoom.findViewById(R.id.checkImage)).getDrawable() != null
                && String.join(" ", AppRun.texts(zoom)).matches(".*(3,250.00|1,480.50).*"), 10000));
        AppRun.screenshot(zoom, "check-zoom");
    }

    /** The bill-payments lobby lists the account's government and bill payments; a payment opens its details. */
    @Test
    public void billPaymentsLobbyAndPaymentDetails() throws Exception {
        Activity world = openWorld();
        RecyclerView list = openLobby(world, R.string.current_account_world_goverments_payments_lobby_title);
        assertTrue("the two payments of the last months", AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2
                && firstRow(list).containsAll(Arrays.asList("Tel Aviv Municipality", "Amount nis 1,840.00", "Property tax")), 10000));
        AppRun.clickable(list.getChildAt(0)).performClick();
        Activity details = AppRun.next(world, 10000);
        assertNotNull("a payment opens its details", details);
        assertTrue("the details show the status, the reference and the channel", AppRun.waitFor(() ->
                AppRun.texts(details).containsAll(Arrays.asList("Paid", "7730012", "Internet")), 10000));
    }

    /** An account with no government payments (4567920) shows the payments tab's no-results view, and the app goes on. */
    @Test
    public void billPaymentsLobbyOfAnAccountWithNone() throws Exception {
        Activity world = openWorld();
        assertTrue("the world's lobbies have loaded", AppRun.idle(20000));
        LoansTest.switchAccount(world, "4567890", "4567920");
        AppRun.tap(world, world.getString(R.string.current_account_world_goverments_payments_lobby_title));
        String none = world.getString(R.string.government_bills_search_no_results);
        assertTrue("the tab shows its no-results view", AppRun.waitFor(() -> AppRun.shownText(world, none) != null, 15000));
        AppRun.screenshot(world, "bill-payments-none");
    }

    /** A transaction's options offer similar transactions; they list the account's transactions like it. */
    @Test
    public void similarTransactionsOfATransaction() throws Exception {
        Activity world = openWorld();
        RecyclerView list = lastTransactions(world);
        assertTrue("the list shows the transactions' rows", AppRun.waitFor(() ->
                list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.transactionItemOptionsIcon) != null, 10000));
        list.getChildAt(0).findViewById(R.id.transactionItemOptionsIcon).performClick();
        Activity options = AppRun.next(world, 10000);
        assertNotNull("the row's options icon opens its options", options);
        String similar = options.getString(R.string.menu_action_name_similartransactions);
        assertTrue(AppRun.waitFor(() -> AppRun.shownText(options, similar) != null, 5000));
        AppRun.clickable(AppRun.shownText(options, similar)).performClick();
        assertTrue("picking an option closes the options", options.isFinishing());
        AppRun.returnResult(options, world);
        Activity screen = AppRun.next(world, 10000);
        assertNotNull("similar transactions open", screen);
        assertTrue("they list the transactions like the picked one", AppRun.waitFor(() -> AppRun.texts(screen).containsAll(
                Arrays.asList("Customer payment - Levi Ltd", "1", "Amount nis 12,500.00")), 10000));
        assertFalse("and no other customer's payment", AppRun.texts(screen).contains("Amount nis 21,870.00"));
        String query = BankServer.receivedRequests("/Titan/gatewayAPI/lastTransactions/transactions/4567890/ByLastThreeMonths").get(0).query;
        assertTrue("asked by the transaction's whole description", query.contains("OperationDescription=Customer+payment+-+Levi+Ltd"));
    }

    /** With the cash-flow pilot open to the user, the revenues lobby sums the account's income by month. */
    @Test
    public void revenuesAndExpensesByMonth() throws Exception {
        JsonObject pilot = new JsonObject();
        pilot.addProperty("PilotName", "SME_CashFlow");
        server.data().root().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("pilots").add(pilot);
        Activity world = openWorld();
        RecyclerView list = openLobby(world, R.string.revenue_expenses_lobby_title);
        AppRun.collapseHeader(world);
        // The data file's dates move on with today, so a payment near a month's turn may fall in either month.
        java.time.format.DateTimeFormatter yearMonth = java.time.format.DateTimeFormatter.ofPattern("yyyyMM");
        java.time.YearMonth thisMonth = java.time.YearMonth.parse(BankData.today().substring(0, 6), yearMonth);
        java.math.BigDecimal[] revenues = {java.math.BigDecimal.ZERO, java.math.BigDecimal.ZERO};
        for (com.google.gson.JsonElement transaction : BankData.account(server.data().root().getAsJsonArray("users").get(0).getAsJsonObject(), "4567890").getAsJsonArray("transactions")) {
            java.math.BigDecimal amount = transaction.getAsJsonObject().get("amount").getAsBigDecimal();
            int month = (int) java.time.temporal.ChronoUnit.MONTHS.between(
                    java.time.YearMonth.parse(transaction.getAsJsonObject().get("date").getAsString().substring(0, 6), yearMonth), thisMonth);
            if (amount.signum() > 0 && month >= 0 && month < 2) {
                revenues[month] = revenues[month].add(amount);
            }
        }
        java.text.DecimalFormat amounts = new java.text.DecimalFormat("#,##0.00", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));
        assertTrue("the revenues of this month and the last, each customer payment and their totals", AppRun.waitFor(() ->
                Arrays.asList("Customer payment - Levi Ltd", "Amount nis 12,500.00", "Check deposit", "Amount nis 6,350.00",
                        "Amount nis " + amounts.format(revenues[0]), "Amount nis " + amounts.format(revenues[1])).stream().allMatch(text -> AppRun.scrollTo(list, text) != null), 10000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/osh/cashFlowQuery").get(0).contains("\"SubService\":\"CashFlow\""));
    }

    /** With the declarations pilot open to the user, the deposit statement lists the account's declared deposits; a row opens its details. */
    @Test
    public void depositStatementAndDepositDetails() throws Exception {
        JsonObject pilot = new JsonObject();
        pilot.addProperty("PilotName", "ViewBCDeclarationQuery");
        server.data().root().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("pilots").add(pilot);
        Activity world = openWorld();
        RecyclerView list = openLobby(world, R.string.current_account_deposit_statement_lobby_name);
        assertTrue("the cash and the checks deposits with their declarers and statuses", AppRun.waitFor(() ->
                AppRun.texts(list).containsAll(Arrays.asList("4,350.00", "Credited", "6,350.00", "In review")), 10000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/businessCase/customer/viewQuadeDex").get(0).contains("\"AccountNumber\":\"4567890\""));
        AppRun.clickable(AppRun.find(list, TextView.class, "Credited")).performClick();
        Activity details = AppRun.next(world, 10000);
        assertNotNull("the row opens the deposit's details", details);
        String shortBy = details.getString(R.string.deposit_statement_details_error_amount_diff_neg, "50.00");
        assertTrue("the cash deposit's details with the bank's count 50.00 short of the declared", AppRun.waitFor(() ->
                AppRun.texts(details).containsAll(Arrays.asList(details.getString(R.string.depost_statement_details_title_cash),
                        "MD0012021", "1021", "4,350.00", shortBy)), 10000));
    }

    /** The lobby's search bar opens the advanced search with the bank's categories; a search by category and name keeps only the transactions that match it. */
    @Test
    public void advancedSearchFiltersTheLobby() throws Exception {
        Activity world = openWorld();
        RecyclerView list = lastTransactions(world);
        world.findViewById(R.id.searchButtonView).performClick();
        Activity search = AppRun.next(world, 10000);
        assertNotNull("the search bar opens the advanced search", search);
        assertTrue("it offers the lobby's criteria", AppRun.waitFor(() -> AppRun.texts(search).containsAll(Arrays.asList(
                search.getString(R.string.oshAmount), search.getString(R.string.byMovementType), search.getString(R.string.byDate))), 5000));
        AppRun.tap(search, search.getString(R.string.byMovementType));
        AppRun.settle(search);
        AppRun.screenshot(search, "search-categories");
        assertTrue("the categories' leading entry stays out of the bank's cached list", !"0".equals(com.evnovia.discount_business.DiscountApplication
                .cacheManager.getTransactionCategories().getCategoriesItemsList().get(0).getTransactionCategoryCode()));
        AppRun.tap(search, "Bills");
        ((TextView) search.findViewById(R.id.searchByName)).setText("Electricity company");
        search.findViewById(R.id.purpuleSearchIcon).performClick();
        assertTrue("the search closes with its criteria", search.isFinishing());
        AppRun.returnResult(search, world);
        assertTrue("only the electricity bill stays", AppRun.waitFor(() -> AppRun.texts(list).equals(
                Arrays.asList(BankData.moved("20261210").format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yy")), "Electricity company", "Amount nis 35,750.75", "Amount nis -840.30")), 10000));
        List<BankServer.Received> asked = BankServer.receivedRequests("/Titan/gatewayAPI/lastTransactions/");
        assertTrue("the search asks for the picked category, the bills", asked.get(asked.size() - 1).query.contains("CategoryDescCode=3"));
        assertTrue("and for the whole name", asked.get(asked.size() - 1).query.contains("OperationDescription=Electricity+company"));
    }

    /** A transaction's details ask the service of its kind; each shows what its service tells. */
    @Test
    public void transactionDetailsOfEachKind() throws Exception {
        Activity world = openWorld();
        RecyclerView list = lastTransactions(world);
        assertTrue("an incoming transfer shows its payer and note", AppRun.texts(transaction(world, list, "Amount nis 12,500.00"))
                .containsAll(Arrays.asList("Levi Ltd", "Masav clearing", "Invoice 2041")));
        assertTrue("a direct debit shows its institute", AppRun.texts(transaction(world, list, "Amount nis -840.30"))
                .containsAll(Arrays.asList("Israel Electric Corporation", "210")));
        Activity salary = transaction(world, list, "Amount nis -18,400.00");
        assertTrue("a salary payment shows its event's beneficiaries and note", AppRun.texts(salary).containsAll(Arrays.asList(
                salary.getString(R.string.beneficiaries_number_value, "2"), "December advances")));
        assertTrue("an outgoing transfer shows its beneficiary and comment", AppRun.texts(transaction(world, list, "Amount nis -7,200.00"))
                .containsAll(Arrays.asList("Gold Properties", "554433", "December rent")));
        Activity swift = transaction(world, list, "Amount nis -9,850.00");
        assertNotNull("a transfer abroad offers its SWIFT message", AppRun.shownText(swift, swift.getString(R.string.osh_expand_swift_massage_text)));
        assertTrue("a term deposit placement shows its deposit", AppRun.texts(transaction(world, list, "Amount nis -20,000.00"))
                .containsAll(Arrays.asList("Short term deposit", "100234", "2")));
        assertTrue("a securities purchase shows the paper", AppRun.texts(transaction(world, list, "Amount nis -5,230.00"))
                .containsAll(Arrays.asList("629014", "TEVA", "100.00")));
    }

    /** The salaries tab lists the salary transfer made today, and an event's row its payments; the transfers tab the gold transfer and its SWIFT message. */
    @Test
    public void salariesAndGoldTransfersTheUserMade() throws Exception {
        Activity world = openWorld();
        RecyclerView salaries = openLobby(world, R.string.current_account_list_tab_salaries_label);
        AppRun.waitFor(() -> firstRow(salaries).contains("Amount nis 1,500.00"), 10000);
        System.out.println("SALARIES: " + AppRun.texts(salaries) + BankServer.received("/Titan/gatewayAPI/sme/salaries/salariesEventsQuery")
                + BankServer.received("/Titan/gatewayAPI/sme/salaries/salariesEventDetails").size());
        AppRun.screenshot(world, "salaries");
        assertTrue("today's salary transfer heads the events", AppRun.waitFor(() -> firstRow(salaries).contains("Amount nis 1,500.00"), 10000));
        AppRun.clickable(salaries.getChildAt(1)).performClick();
        Activity event = AppRun.next(world, 10000);
        assertNotNull("an event's row opens its details", event);
        AppRun.idle(10000);
        System.out.println("SALARIES: " + AppRun.texts(salaries) + " EVENT: " + AppRun.texts(event));
        assertTrue("the event's details show its value date and note, and offer its beneficiaries", AppRun.waitFor(() -> AppRun.texts(event).containsAll(Arrays.asList(
                BankData.moved("20261208").format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yy")), "December advances",
                event.getString(R.string.beneficiariesList))), 10000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/sme/salaries/salariesEventDetails").size() > 0);
        event.finish();
        world.findViewById(R.id.searchButtonView).performClick();
        Activity search = AppRun.next(world, 10000);
        AppRun.tap(search, search.getString(R.string.byDate));
        AppRun.settle(search);
        AppRun.tap(search, "This month");
        search.findViewById(R.id.purpuleSearchIcon).performClick();
        AppRun.returnResult(search, world);
        String monthStart = java.time.LocalDate.now().withDayOfMonth(1).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        assertTrue("a search of this month asks from its first day", AppRun.waitFor(() -> {
            List<String> asked = BankServer.received("/Titan/gatewayAPI/sme/salaries/salariesEventsQuery");
            return asked.get(asked.size() - 1).contains(monthStart);
        }, 10000));
        RecyclerView transfers = openLobby(world, R.string.current_account_world_transfers_lobby_title);
        View gold = null;
        assertTrue("the gold transfer is listed", AppRun.waitFor(() -> AppRun.texts(transfers).contains("Amount nis 25,000.00"), 10000));
        for (int i = 0; i < transfers.getChildCount(); i++) {
            if (AppRun.texts(transfers.getChildAt(i)).contains("Amount nis 25,000.00")) {
                gold = transfers.getChildAt(i);
            }
        }
        AppRun.clickable(gold).performClick();
        Activity details = AppRun.next(world, 10000);
        assertNotNull("its row opens its details", details);
        AppRun.idle(10000);
        System.out.println("GOLD: " + AppRun.texts(details));
        assertTrue("they offer its SWIFT message", AppRun.waitFor(() -> AppRun.shownText(details, details.getString(R.string.osh_expand_swift_massage_text)) != null, 10000));
    }

    /** A checks envelope of the deposit statement opens with what the bank scanned; a coupons envelope's table lists the bills it paid. */
    @Test
    public void depositStatementCheckAndCouponEnvelopes() throws Exception {
        JsonObject pilot = new JsonObject();
        pilot.addProperty("PilotName", "ViewBCDeclarationQuery");
        server.data().root().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("pilots").add(pilot);
        Activity world = openWorld();
        RecyclerView list = openLobby(world, R.string.current_account_deposit_statement_lobby_name);
        AppRun.collapseHeader(world);
        assertTrue(AppRun.waitFor(() -> AppRun.scrollTo(list, "In review") != null && AppRun.scrollTo(list, "Paid") != null, 10000));
        AppRun.clickable(AppRun.scrollTo(list, "In review")).performClick();
        Activity checks = AppRun.next(world, 10000);
        assertTrue("the checks envelope's details show its barcode", AppRun.waitFor(() -> AppRun.shownText(checks, "CMD0011017") != null, 10000));
        checks.finish();
        AppRun.clickable(AppRun.scrollTo(list, "Paid")).performClick();
        Activity coupons = AppRun.next(world, 10000);
        assertTrue("the coupons envelope's details show its barcode", AppRun.waitFor(() -> AppRun.shownText(coupons, "SDG0011012") != null, 10000));
        ((com.evnovia.discount_business.ui.current_account.quadeDex.details.QuadeDexDetailsActivity) coupons).detailsBinding.summaryCard.performClick();
        Activity table = AppRun.next(coupons, 10000);
        assertNotNull("its card opens the envelope's table", table);
        assertTrue("the table lists the bills the envelope paid", AppRun.waitFor(() -> AppRun.texts(table).containsAll(
                Arrays.asList("Tel Aviv Municipality", "Mekorot Water")), 10000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/businessCase/customer/getCheckEnvelopeDetails").get(0).contains("\"DepositNumber\":\"1017\""));
    }

    /** A signer of two companies pages to her other company and picks two of its accounts in the switcher's multiple choice; the last-transactions tab lists both accounts' transactions under their company, with their total. */
    @Test
    public void severalAccountsTogether() throws Exception {
        Activity world = openWorld(LoginTest.dashboard("234567891", "Test5678", "CD5678"), "26,300.00");
        AppRun.tap(world, "4567950"); // the toolbar's account opens the switcher
        String multipleChoice = world.getString(R.string.multipleChoice) + "   ";
        assertTrue("the switcher opens", AppRun.waitFor(() -> AppRun.shownText(world, multipleChoice) != null, 10000));
        View switcher = AppRun.stepView(world, "AccountChangeFragment");
        assertTrue(AppRun.waitFor(() -> AppRun.find(switcher, TextView.class, "Cohen Trading Ltd") != null, 10000));
        switcher.findViewById(R.id.leftArrow).performClick(); // to her other company
        assertTrue(AppRun.waitFor(() -> AppRun.find(switcher, TextView.class, "Peretz Imports Ltd") != null, 5000));
        tapIn(switcher, multipleChoice);
        tapIn(switcher, "4568120");
        tapIn(switcher, "4568140");
        AppRun.screenshot(world, "several-accounts-choice");
        tapIn(switcher, world.getString(R.string.confirm));
        assertTrue("the server is asked for both accounts", AppRun.waitFor(() -> BankServer.received("/Titan/gatewayAPI/lastTransactions/aggregation")
                .stream().anyMatch(body -> body.contains("4568120") && body.contains("4568140")), 10000));
        RecyclerView list = world.findViewById(R.id.worldRecyclerView);
        assertTrue("the tab lists both accounts under their company, with the total", AppRun.waitFor(() -> AppRun.texts(world).containsAll(Arrays.asList(
                "Peretz Imports Ltd", "4568120", "4568140", "Amount nis 25,650.00")), 10000));
        tapIn(list, "4568120"); // an account's row opens its transactions
        assertTrue("the first account lists its transaction", AppRun.waitFor(() -> AppRun.texts(list).containsAll(Arrays.asList(
                "Customer payment", "Amount nis 6,200.00")), 5000));
        tapIn(list, "4568140"); // the other's (one row opens at a time)
        assertTrue("and the second its own", AppRun.waitFor(() -> AppRun.texts(list).containsAll(Arrays.asList(
                "Customs refund", "Amount nis 1,850.00")), 5000));
        AppRun.screenshot(world, "several-accounts-together");
    }

    /** Waits for the text under the view, then taps it. */
    private static void tapIn(View view, String text) {
        assertTrue("shown: " + text, AppRun.waitFor(() -> AppRun.find(view, TextView.class, text) != null, 5000));
        AppRun.clickable(AppRun.find(view, TextView.class, text)).performClick();
    }

    /** A row of the last transactions (scrolled to by its amount) opened, once its details have come. */
    private static Activity transaction(Activity world, RecyclerView list, String amount) throws Exception {
        AppRun.clickable(AppRun.scrollTo(list, amount)).performClick();
        Activity details = AppRun.next(world, 10000);
        assertNotNull("the row of " + amount + " opens its details", details);
        AppRun.idle(10000);
        System.out.println("DETAILS " + amount + ": " + AppRun.texts(details));
        details.finish();
        return details;
    }

    /** Picks a lobby's tab (its title) once the world has loaded, and waits for the lobby's rows in the world's one list. */
    private static RecyclerView openLobby(Activity world, int title) {
        String name = world.getString(title);
        assertTrue("the world has the lobby " + name, AppRun.waitFor(() -> AppRun.shownText(world, name) != null, 10000));
        assertTrue("the world's lobbies have loaded", AppRun.idle(20000));
        RecyclerView list = world.findViewById(R.id.worldRecyclerView);
        RecyclerView.Adapter<?> before = list.getAdapter();
        AppRun.clickable(AppRun.shownText(world, name)).performClick();
        assertTrue("the lobby " + name + " shows its rows", AppRun.waitFor(() -> list.isShown() && list.getAdapter() != before && list.getChildCount() > 0, 15000));
        return list;
    }

    /** The world opens on the last transactions' tab: its list shows that lobby's rows with no tab picked. */
    private static RecyclerView lastTransactions(Activity world) {
        RecyclerView list = world.findViewById(R.id.worldRecyclerView);
        assertTrue("the world shows its selected lobby's rows", AppRun.waitFor(() -> list.isShown() && list.getChildCount() > 0, 20000));
        return list;
    }

    /** The texts of the list's first row; none while the list has no row laid out. */
    private static List<String> firstRow(RecyclerView list) {
        return list.getChildCount() > 0 ? AppRun.texts(list.getChildAt(0)) : Collections.emptyList();
    }

    /** Dashboard, then a tap on the current-account card: the current-account world opens. */
    private static Activity openWorld() throws Exception {
        return openWorld(LoginTest.dashboard(), "48,250.75");
    }

    /** The same from the dashboard of a user whose account has the balance. */
    private static Activity openWorld(Activity dashboard, String balance) throws Exception {
        String title = dashboard.getString(R.string.dashboard_current_account_fragment_title);
        assertTrue("the dashboard shows the current-account card", AppRun.waitFor(() ->
                AppRun.shownText(dashboard, title) != null && String.join(" ", AppRun.texts(dashboard)).contains(balance), 20000));
        AppRun.clickable(AppRun.shownText(dashboard, title)).performClick();
        Activity world = AppRun.next(dashboard, 10000);
        assertNotNull("the card opens the current-account world", world);
        return world;
    }
}
