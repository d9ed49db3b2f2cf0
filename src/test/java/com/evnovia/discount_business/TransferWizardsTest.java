package com.evnovia.discount_business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BankData;
import server.BankServer;

/** The transfer wizards, each opened from the dashboard's action menu and run to its confirmation; a confirmation shared and saved. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TransferWizardsTest {

    private static BankServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BankServer();
        server.start();
    }

    /** The app closes after each job, once its requests have answered: the class runs longer than the dashboard's 3-minute reload. */
    @After
    public void closeTheApp() {
        AppRun.idle(30000);
        AppRun.closeScreens();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * A single transfer for a user of the immediate-transfer pilot: the wizard asks whether the account may send immediate
     * transfers and which banks take them; the beneficiary's bank takes none, so the transfer goes as a regular one.
     */
    @Test
    public void singleTransferSendsTheAmountToTheBeneficiary() throws Exception {
        JsonObject pilot = new JsonObject(); // the user may send immediate transfers
        pilot.addProperty("PilotName", "ImmediateTransferSME");
        JsonArray pilots = server.data().root().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("pilots");
        pilots.add(pilot);
        try {
            Activity wizard = transferToYossiMor();
            AppRun.screenshot(wizard, "single-transfer");
            String sent = lastBody("transfers/localTransfer/bsPerformExecution");
            assertTrue(sent, sent.contains("\"Amount\":\"1500\"") && sent.contains("\"CreditAccountNumber\":\"3344556\"")
                    && sent.contains("\"CreditBank\":\"10\""));
            assertTrue("the wizard asks for the account's permission", !BankServer.received("/Titan/gatewayAPI/permissions/checkOperation/4567890").isEmpty());
            assertTrue("then for the banks", !BankServer.received("/Titan/gatewayAPI/transfers/filteredBankList/11").isEmpty());
            // The summary step as the fragment manager recreates it (after a rotation), from its arguments alone: it still reaches the wizard.
            androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) wizard).getSupportFragmentManager();
            androidx.fragment.app.Fragment summary = null;
            for (androidx.fragment.app.Fragment fragment : fragments.getFragments()) {
                if (fragment instanceof com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferFragment) {
                    summary = fragment;
                }
            }
            assertNotNull("the wizard holds its summary step", summary);
            androidx.fragment.app.Fragment restored = fragments.getFragmentFactory().instantiate(wizard.getClassLoader(), summary.getClass().getName());
            restored.setArguments(summary.getArguments());
            fragments.beginTransaction().add(restored, null).commitNow();
            assertTrue("the recreated summary step reaches the wizard", ((com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferFragment) restored).getStepNumber()
                    == ((com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferFragment) summary).getStepNumber());
        } finally {
            pilots.remove(pilot);
        }
    }

    /** A single transfer to a new beneficiary: its name, bank, branch and account, confirmed from the keyboard bar, which the bank keeps; the purpose follows. */
    @Test
    public void singleTransferKeepsTheNewBeneficiarysAccount() throws Exception {
        Activity wizard = AppRun.openFromMenu(R.string.menu_action_name_singletransfer);
        AppRun.typeAndContinue(wizard, "Dana Levi");
        AppRun.tap(wizard, "Bank Hapoalim");
        AppRun.tap(wizard, "Ramat Gan");
        AppRun.typeAndContinue(wizard, "445566");
        assertTrue("the purpose follows", AppRun.waitFor(() -> AppRun.shownText(wizard, "Payment to supplier") != null, 10000));
        String sent = lastBody("beneficiaries/updateBeneficiary");
        assertTrue(sent, sent.contains("\"BeneficiaryName\":\"Dana Levi\"") && sent.contains("\"BeneficiaryBank\":\"0012\"")
                && sent.contains("\"BeneficiaryAccount\":\"0000445566\""));
        JsonArray beneficiaries = server.data().root().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("beneficiaries");
        assertTrue("the bank keeps the beneficiary", beneficiaries.get(beneficiaries.size() - 1).toString()
                .equals("{\"name\":\"Dana Levi\",\"bank\":\"12\",\"branch\":\"600\",\"type\":\"Supplier\",\"account\":\"445566\"}"));
        AppRun.screenshot(wizard, "single-transfer-new-beneficiary");
        beneficiaries.remove(beneficiaries.size() - 1); // the class's other jobs pick from the data file's beneficiaries
    }

    /**
     * The single transfer's confirmation, shared through the share-and-save menu (the app shares the
     * transfer's text) and saved as a picture in the gallery.
     */
    @Test
    public void transferConfirmationIsSharedAndSaved() throws Exception {
        Activity wizard = transferToYossiMor();
        wizard.findViewById(R.id.wizard_final_share_and_save).performClick();
        Activity menu = AppRun.next(wizard, 10000);
        assertNotNull("the link opens the share-and-save menu", menu);
        AppRun.tap(menu, menu.getString(R.string.share_and_save_activity_action_share));
        AppRun.returnResult(menu, wizard);
        Intent chooser = org.robolectric.Shadows.shadowOf(wizard).getNextStartedActivity();
        assertNotNull("sharing opens the system's chooser", chooser);
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue("the app shares the transfer: " + text, Intent.ACTION_SEND.equals(shared.getAction())
                && text.contains("Yossi Mor") && text.contains("1500"));
        wizard.findViewById(R.id.wizard_final_share_and_save).performClick();
        Activity again = AppRun.next(wizard, 10000);
        AppRun.tap(again, again.getString(R.string.share_and_save_activity_action_save));
        AppRun.returnResult(again, wizard);
        assertTrue("the wizard tells the picture is saved", AppRun.waitFor(() -> wizard.findViewById(R.id.saveSuccessLayout).isShown(), 10000));
        java.util.List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> saved =
                org.robolectric.Shadows.shadowOf(wizard.getContentResolver()).getInsertStatements();
        assertTrue("the confirmation's picture goes to the gallery", saved.size() == 1
                && saved.get(0).getUri().equals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                && "image/jpeg".equals(saved.get(0).getContentValues().getAsString(android.provider.MediaStore.Images.Media.MIME_TYPE)));
    }

    @Test
    public void standingOrderSendsTheAmountToTheBeneficiary() throws Exception {
        Activity wizard = AppRun.openFromMenu(R.string.menu_action_name_cyclictransfer);
        AppRun.tap(wizard, "Levi Ltd");
        AppRun.tap(wizard, "Rent");
        AppRun.tapContinue(wizard); // first payment today
        AppRun.tapContinue(wizard); // the repetitions the picker offers first
        AppRun.settle(wizard);
        AppRun.stepView(wizard, "StandingOrderIndexingFragment").findViewById(R.id.no_indexing).performClick();
        AppRun.typeAndContinue(wizard, "2500");
        assertTrue("the confirmation shows the order", AppRun.waitFor(() -> String.join(" ", AppRun.texts(wizard)).contains("2500.00"), 10000));
        AppRun.tapContinue(wizard);
        String done = wizard.getString(R.string.success_cyclic);
        assertTrue("the wizard ends on its confirmation", AppRun.waitFor(() -> AppRun.shownText(wizard, done) != null, 10000));
        AppRun.screenshot(wizard, "standing-order");
        String sent = lastBody("debitAuthorizations/bsStandingOrderCreationExecution");
        assertTrue(sent, sent.contains("\"Amount\":\"2500\"") && sent.contains("\"CreditAccountNumber\":\"112233\"")
                && sent.contains("\"NumOfTransfers\":\"2\""));
    }

    @Test
    public void multipleTransferPaysEachSupplierItsAmount() throws Exception {
        Activity wizard = AppRun.openFromMenu(R.string.menu_action_name_multipletransfer);
        payFromTheList(wizard);
        String sent = lastBody("sme/salaries/createSalaryExecution");
        assertTrue(sent, sent.contains("\"EmployerType\":1") && sent.contains("\"TotalEventAmount\":2000.0")
                && sent.contains("\"BeneficiaryName\":\"Levi Ltd\",\"BeneficiarySalaryAmount\":\"1200\"")
                && sent.contains("\"BeneficiaryName\":\"Yossi Mor\",\"BeneficiarySalaryAmount\":\"800\""));
    }

    @Test
    public void salaryTransferPaysEachEmployeeTheirSalary() throws Exception {
        Activity wizard = AppRun.openFromMenu(R.string.menu_action_name_salarytransfer);
        payFromTheList(wizard);
        String sent = lastBody("sme/salaries/createSalaryExecution");
        assertTrue(sent, sent.contains("\"EmployerType\":2") && sent.contains("\"TotalEventAmount\":2000.0")
                && sent.contains("\"BeneficiaryName\":\"Levi Ltd\",\"BeneficiarySalaryAmount\":\"1200\""));
    }

    @Test
    public void multipleTransferListsTheBranchesOfAManualBeneficiarysBank() throws Exception {
        Activity list = beneficiariesList(AppRun.openFromMenu(R.string.menu_action_name_multipletransfer));
        list.findViewById(R.id.addNewBeneficiary).performClick();
        Activity manual = AppRun.next(list, 10000);
        assertNotNull("the list opens the new beneficiary form", manual);
        AppRun.tappable(manual.findViewById(R.id.beneficiary_bank)).performClick();
        Activity banks = AppRun.next(manual, 10000);
        AppRun.tap(banks, "Bank Leumi - 10"); // a bank named in letters: its id stands last
        AppRun.returnResult(banks, manual);
        AppRun.settle(manual);
        AppRun.tappable(manual.findViewById(R.id.beneficiary_branch)).performClick();
        Activity branches = AppRun.next(manual, 10000);
        assertTrue("the branch list holds the bank's own branches", AppRun.waitFor(() -> AppRun.shownText(branches, "800 - Beer Sheva") != null, 10000));
    }

    @Test
    public void cancelStandingOrderFromItsOptionsInTheLobby() throws Exception {
        JsonObject pilot = new JsonObject(); // the user may cancel future transfers and standing orders
        pilot.addProperty("PilotName", "SMEFutureTrans");
        server.data().root().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("pilots").add(pilot);
        Activity dashboard = LoginTest.dashboard();
        String card = dashboard.getString(R.string.dashboard_current_account_fragment_title);
        AppRun.tap(dashboard, card);
        Activity world = AppRun.next(dashboard, 10000);
        assertNotNull("the current-account card opens its world", world);
        RecyclerView orders = world.findViewById(R.id.worldRecyclerView);
        RecyclerView.Adapter<?> before = orders.getAdapter();
        AppRun.tap(world, world.getString(R.string.standing_orders));
        assertTrue("the standing orders are listed", AppRun.waitFor(() -> orders.getAdapter() != before && orders.getChildCount() > 0, 15000));
        orders.getChildAt(0).findViewById(R.id.contextual).performClick();
        Activity options = AppRun.next(world, 10000);
        assertNotNull("the order's options open", options);
        AppRun.tap(options, options.getString(R.string.menu_action_name_cancelfuturetransferfromlobby));
        AppRun.returnResult(options, world);
        Activity wizard = AppRun.next(world, 10000);
        assertNotNull("the option opens the cancellation wizard", wizard);
        assertTrue("its confirmation step shows the order", AppRun.waitFor(() -> String.join(" ", AppRun.texts(wizard))
                .contains("Cancelling the standing order of 7200.00 ILS to Office rent - Gold Properties"), 10000));
        AppRun.tapContinue(wizard);
        assertTrue("the server cancels the order", AppRun.waitFor(() -> !server.data().submitted("standingOrderCancellation").isEmpty(), 10000));
        String reference = wizard.getString(R.string.reference) + " " + server.data().submitted("standingOrderCancellation").get(0).get("reference").getAsString();
        assertTrue("the wizard ends on the cancellation's reference", AppRun.waitFor(() -> AppRun.shownText(wizard, reference) != null, 10000));
        String sent = lastBody("debitAuthorizations/bsStandingOrderCancellationExecution");
        assertTrue(sent, sent.contains("\"SequenceNumber\":\"2\"") && sent.contains("\"OpositeAccountNumber\":\"554433\""));
    }

    @Test
    public void goldTransferSendsTheAmountToTheBeneficiarysIban() throws Exception {
        Activity wizard = AppRun.openFromMenu(R.string.menu_action_name_pelvato);
        AppRun.tap(wizard, "Yossi Mor");
        AppRun.typeAndContinue(wizard, "SUPPLIER 42"); // the transfer's purpose
        assertTrue("the amount step shows the balance", AppRun.waitFor(() -> AppRun.shownText(wizard, balance()) != null, 10000));
        AppRun.typeAndContinue(wizard, "25000");
        assertTrue("the approval step shows the transfer", AppRun.waitFor(() -> String.join(" ", AppRun.texts(wizard))
                .contains("Gold transfer of 25000.00 ILS from 123-4567890 to IL020108000000003344556"), 10000));
        assertTrue("the steps keep the wizard open", !wizard.isFinishing());
        AppRun.tapContinue(wizard);
        String done = wizard.getString(R.string.gold_transfer_final_step_title_RTGS_open);
        assertTrue("the wizard ends on its confirmation", AppRun.waitFor(() -> AppRun.shownText(wizard, done) != null, 10000));
        java.util.List<JsonObject> transfers = server.data().submitted("goldTransfer");
        String reference = wizard.getString(R.string.depose_to_deposit_wizard_reference, transfers.get(transfers.size() - 1).get("reference").getAsString());
        assertTrue("it shows the reference " + reference, AppRun.shownText(wizard, reference) != null);
        String sent = lastBody("transfers/shekelTransferRTGS/execution");
        assertTrue(sent, sent.contains("\"TransferAmount\":\"25000\"") && sent.contains("\"BeneficiaryIBAN5\":\"3344\"")
                && sent.contains("\"TransferComment\":\"SUPPLIER 42\""));
    }

    @Test
    public void internalForeignTransferSendsDollarsToTheBeneficiary() throws Exception {
        JsonObject pilot = new JsonObject(); // the user may transfer foreign currency within the bank
        pilot.addProperty("PilotName", "SME_FrnTransfer");
        server.data().root().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("pilots").add(pilot);
        Activity wizard = AppRun.openFromMenu(R.string.menu_action_name_foreigncurrencybank);
        assertTrue("the charge accounts are listed", AppRun.waitFor(() -> AppRun.shownText(wizard, "Dollar account") != null, 10000));
        ((View) AppRun.shownText(wizard, "Dollar account").getParent()).findViewById(R.id.topCard).performClick();
        AppRun.tapContinue(wizard);
        AppRun.tap(wizard, "Rosen Export Ltd");
        AppRun.settle(wizard);
        synchronized (server.data()) { // the server answers nothing before the block ends, so the amount step waits for its maximum
            AppRun.tappable(AppRun.stepView(wizard, "CreditAccountFragment")).performClick(); // in the account's currency
            AppRun.settle(wizard);
            assertTrue("the amount step shows the wizard's loading while it asks for the maximum amount",
                    AppRun.waitFor(() -> wizard.findViewById(R.id.wizard_loading_view).getVisibility() == View.VISIBLE, 3000));
        }
        AppRun.typeAndContinue(wizard, "500");
        AppRun.tap(wizard, "Payment to supplier");
        assertTrue("the summary shows the transfer", AppRun.waitFor(() -> AppRun.texts(wizard).containsAll(java.util.Arrays.asList(
                wizard.getString(R.string.foreign_transfer_summary), "Rosen Export Ltd", "Payment to supplier", wizard.getString(R.string.amount_dollar, "500.00"))), 10000));
        AppRun.tapContinue(wizard);
        assertTrue("the server executes the transfer", AppRun.waitFor(() -> !server.data().submitted("foreignInternalTransfer").isEmpty(), 10000));
        String reference = wizard.getString(R.string.reference) + " " + server.data().submitted("foreignInternalTransfer").get(0).get("reference").getAsString();
        assertTrue("the wizard ends on the transfer's reference", AppRun.waitFor(() -> AppRun.shownText(wizard, reference) != null, 10000));
        String sent = lastBody("foreignTransfers/bsForeignInternalTransferExecution");
        assertTrue(sent, sent.contains("\"TransferAmount\":\"500\"") && sent.contains("\"CreditAccountNumber\":\"9988776\"")
                && sent.contains("\"TransferComment\":\"Payment to supplier\""));
    }

    @Test
    public void israelForeignTransferSendsDollarsToANewBeneficiarysIban() throws Exception {
        JsonObject pilot = new JsonObject(); // the user may transfer foreign currency to other banks in Israel
        pilot.addProperty("PilotName", "SME_FrnExtTransfer");
        server.data().root().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("pilots").add(pilot);
        Activity wizard = AppRun.openFromMenu(R.string.menu_action_name_foreigncurrencytransferisrael);
        keyboardResizesWindow(wizard);
        assertTrue("the charge accounts are listed", AppRun.waitFor(() -> AppRun.shownText(wizard, "Dollar account") != null, 10000));
        ((View) AppRun.shownText(wizard, "Dollar account").getParent()).findViewById(R.id.topCard).performClick();
        AppRun.tapContinue(wizard);
        // No beneficiary of the user's is in another bank: the wizard asks for a new one, in a country from the server.
        assertTrue("the new beneficiary's countries are listed", AppRun.waitFor(() -> AppRun.shownText(wizard, "United Kingdom") != null, 10000));
        View form = AppRun.stepView(wizard, "NewBeneficiaryFragment");
        // The form's binding takes the name from beneficiary_city, the type from beneficiary_name, the city from
        // beneficiary_street and the street from beneficiary_type.
        typeInto(wizard, form.findViewById(R.id.beneficiary_city), "GREEN TRADING");
        AppRun.clickable(AppRun.find(form.findViewById(R.id.beneficiary_name), TextView.class, "Corporation")).performClick();
        AppRun.clickable(AppRun.find(form.findViewById(R.id.beneficiary_status), TextView.class, "Israel")).performClick();
        AppRun.clickable(AppRun.find(form.findViewById(R.id.beneficiary_county), TextView.class, "Israel")).performClick();
        typeInto(wizard, form.findViewById(R.id.beneficiary_street), "TEL AVIV");
        typeInto(wizard, form.findViewById(R.id.beneficiary_type), "HERZL 1");
        int backStack = ((androidx.fragment.app.FragmentActivity) wizard).getSupportFragmentManager().getBackStackEntryCount();
        AppRun.tapContinue(wizard);
        String iban = "840108000000000123456"; // Bank Leumi, branch 800
        assertTrue("the IBAN step opens with its notice", AppRun.waitFor(() -> AppRun.pressPopup(wizard), 10000));
        AppRun.settle(wizard);
        assertTrue("the closed notice leaves nothing for the back key", backStack
                == ((androidx.fragment.app.FragmentActivity) wizard).getSupportFragmentManager().getBackStackEntryCount());
        AppRun.typeAndContinue(wizard, iban);
        String branch = wizard.getString(R.string.ibanInfo, "Beer Sheva", "800", "Bank Leumi");
        assertTrue("the IBAN step shows the server's bank and branch", AppRun.waitFor(() -> AppRun.shownText(wizard, branch) != null, 10000));
        AppRun.tapContinue(wizard);
        AppRun.settle(wizard);
        closeKeyboard(wizard); // to see the currencies under it
        AppRun.tap(wizard, "USD");
        JsonObject user = server.data().root().getAsJsonArray("users").get(0).getAsJsonObject();
        String balance = wizard.getString(R.string.amount_dollar, String.format(java.util.Locale.US, "%,.2f", BankData.dec(BankData.account(user, "4567920"), "balance")));
        assertTrue("the amount step shows the dollar account's balance", AppRun.waitFor(() -> AppRun.shownText(wizard, balance) != null, 10000));
        assertTrue("the server was asked for the IBAN's account", !BankServer.received("/Titan/gatewayAPI/foreignTransfers/foreignCodeInquiry/Iban/IL" + iban + "/IL").isEmpty());
        assertTrue("and for the dollar account's limits", !BankServer.receivedRequests("/Titan/gatewayAPI/foreignTransfers/foreignTransferLimits").isEmpty());
        AppRun.typeAndContinue(wizard, "1000");
        AppRun.tap(wizard, wizard.getString(R.string.tax_israel)); // who pays the fees in Israel, and abroad
        pickFromSheet(wizard, wizard.getString(R.string.tax_main_acc));
        AppRun.tap(wizard, wizard.getString(R.string.tax_oversea));
        pickFromSheet(wizard, wizard.getString(R.string.beneficiary_acc));
        AppRun.tapContinue(wizard);
        assertTrue("the purposes step lists the server's categories", AppRun.waitFor(() -> AppRun.shownText(wizard, wizard.getString(R.string.category)) != null, 10000));
        AppRun.settle(wizard);
        View purposes = AppRun.stepView(wizard, "ForeignTransferPurposeFragment");
        pickIn(wizard, purposes.findViewById(R.id.categories), "Goods");
        pickIn(wizard, purposes.findViewById(R.id.purposes), "Import of goods - " + wizard.getString(R.string.no_mas_no_maam));
        purposes.findViewById(R.id.check_box).performClick(); // not paying the tax due is an offence: read
        AppRun.tapContinue(wizard);
        tickPopup(wizard); // no tax is withheld: the user confirms the exemption
        noteSimulationAndExecution(wizard, wizard.getString(R.string.note_hint, "1"), "INVOICE 42",
                "Transfer of 1000.00 USD to GREEN TRADING: 1000.00 USD and a fee of 15.00 USD", "israel-foreign-transfer");
        String sent = lastBody("foreignTransfers/bsForeignTransferExecution");
        assertTrue(sent, sent.contains("\"TransferAmount\":\"1000.00\"") && sent.contains("\"CurrencyCode\":\"USD\"")
                && sent.contains("\"BeneficiaryIBAN\":\"IL" + iban + "\"") && sent.contains("\"TransferPurpose\":\"10\"")
                && sent.contains("\"NoteLine1\":\"INVOICE 42\""));
    }

    @Test
    public void abroadForeignTransferSendsDollarsToTheBeneficiaryAbroad() throws Exception {
        JsonObject pilot = new JsonObject(); // the user may transfer foreign currency abroad
        pilot.addProperty("PilotName", "SME_FrnAbrTransfer");
        server.data().root().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("pilots").add(pilot);
        Activity wizard = AppRun.openFromMenu(R.string.menu_action_name_foreigncurrencytransferabroad);
        keyboardResizesWindow(wizard);
        assertTrue("the charge accounts are listed", AppRun.waitFor(() -> AppRun.shownText(wizard, "Dollar account") != null, 10000));
        ((View) AppRun.shownText(wizard, "Dollar account").getParent()).findViewById(R.id.topCard).performClick();
        AppRun.tapContinue(wizard);
        AppRun.settle(wizard);
        AppRun.tap(wizard, "Atlantic Supplies Inc"); // the beneficiary abroad, paid before: the server gives that transfer's details
        assertTrue("the currency step follows", AppRun.waitFor(() -> AppRun.shownText(wizard, "USD") != null, 10000));
        AppRun.settle(wizard);
        closeKeyboard(wizard); // to see the currencies under it
        AppRun.tap(wizard, "USD");
        AppRun.typeAndContinue(wizard, "2000");
        assertTrue("the country step shows the beneficiary's bank country", AppRun.waitFor(() -> AppRun.shownText(wizard, "United States") != null, 10000));
        AppRun.settle(wizard);
        closeKeyboard(wizard); // the step takes no typing
        AppRun.tapContinue(wizard);
        AppRun.typeAndContinue(wizard, "4457890123"); // the account number the country's bank codes ask for
        closeKeyboard(wizard); // it closes as the step is left, and the SWIFT step asks for it again
        AppRun.typeAndContinue(wizard, "CHASUS33XXX");
        assertTrue("the bank details step shows the server's bank", AppRun.waitFor(() -> AppRun.shownText(wizard, "Chase Bank") != null, 10000));
        AppRun.tapContinue(wizard);
        AppRun.typeAndContinue(wizard, ""); // no correspondent bank
        AppRun.tap(wizard, wizard.getString(R.string.tax_israel)); // who pays the fees in Israel, and abroad
        pickFromSheet(wizard, wizard.getString(R.string.tax_main_acc));
        AppRun.tap(wizard, wizard.getString(R.string.tax_oversea));
        pickFromSheet(wizard, wizard.getString(R.string.my_acc));
        AppRun.tapContinue(wizard);
        assertTrue("the purposes step follows", AppRun.waitFor(() -> AppRun.shownText(wizard, wizard.getString(R.string.category)) != null, 10000));
        AppRun.settle(wizard);
        View purposes = AppRun.stepView(wizard, "PurposeFragment");
        pickIn(wizard, purposes.findViewById(R.id.categories), "Services");
        pickIn(wizard, purposes.findViewById(R.id.purposes), "Freight and transport - " + wizard.getString(R.string.no_mas_no_maam));
        pickIn(wizard, purposes.findViewById(R.id.subpurposes), "Sea freight");
        AppRun.tapContinue(wizard);
        String exemption = wizard.getString(R.string.statement_exemption_tax);
        assertTrue("the statements step asks for the tax exemption", AppRun.waitFor(() -> AppRun.shownText(wizard, exemption) != null, 10000));
        AppRun.settle(wizard);
        AppRun.stepView(wizard, "ForeignAbroadStatementFragment").findViewById(R.id.check_box4).performClick();
        AppRun.tapContinue(wizard);
        noteSimulationAndExecution(wizard, wizard.getString(R.string.note_hint_must, "1"), "INVOICE 77", // the country asks for it
                "Transfer of 2000.00 USD to Atlantic Supplies Inc: 2000.00 USD and a fee of 15.00 USD", "abroad-foreign-transfer");
        String sent = lastBody("foreignTransfers/bsForeignTransferExecution");
        assertTrue(sent, sent.contains("\"TransferAmount\":\"2000.00\"") && sent.contains("\"CurrencyCode\":\"USD\"")
                && sent.contains("\"BeneficiaryAccountNumber\":\"4457890123\"") && sent.contains("\"BeneficiaryBankSWIFT\":\"CHASUS33XXX\"")
                && sent.contains("\"TransferPurpose\":\"21\"") && sent.contains("\"TransferSubPurpose\":\"211\"")
                && sent.contains("\"NoteLine1\":\"INVOICE 77\""));
        // The crypto notice as the fragment manager recreates it (after a rotation), without its listener: its button still closes it.
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) wizard).getSupportFragmentManager();
        androidx.fragment.app.Fragment notice = fragments.getFragmentFactory().instantiate(wizard.getClassLoader(),
                app.transfer.cryptoerror.CryptoErrorFragment.class.getName());
        fragments.beginTransaction().add(R.id.mainOverlayFrame, notice).commitNow();
        ((app.transfer.cryptoerror.CryptoErrorFragment) notice).binding.title.performClick();
        assertTrue("the notice closes", AppRun.waitFor(() -> !notice.isAdded(), 10000));
        // A workflow simulation of transfer params with no check-box block sends that block as an empty JSON object.
        String block = null;
        for (java.util.ArrayList<com.evnovia.discount_business.network.requests.workflow.WizardSimulation> fields
                : new com.evnovia.discount_business.data.Foreign.ForeignTransferSimulationParams().getWorkFlowSimulation()) {
            if ("CheckBoxBlock".equals(fields.get(0).getKeyFieldName())) {
                block = fields.get(0).getKeyFieldValue();
            }
        }
        assertTrue("the check-box block: " + block, "{}".equals(block));
    }

    /**
     * The comments step's first note (hinted so) takes the text; the summary shows the server's simulation, and the
     * wizard ends on the executed transfer's reference.
     */
    private static void noteSimulationAndExecution(Activity wizard, String firstNote, String text, String simulation, String screenshot)
            throws Exception {
        assertTrue("the comments step follows", AppRun.waitFor(() -> hinted(wizard.getWindow().getDecorView(), firstNote) != null, 10000));
        AppRun.settle(wizard);
        AppRun.clickable(hinted(wizard.getWindow().getDecorView(), firstNote)).performClick();
        Activity note = AppRun.next(wizard, 10000);
        assertNotNull("the note opens its input", note);
        ((TextView) note.findViewById(R.id.inputText)).setText(text);
        note.findViewById(R.id.continueButton).performClick();
        AppRun.returnResult(note, wizard);
        AppRun.tapContinue(wizard);
        assertTrue("the summary shows the server's simulation", AppRun.waitFor(() -> String.join(" ", AppRun.texts(wizard)).contains(simulation), 10000));
        int before = server.data().submitted("foreignTransfer").size();
        AppRun.tapContinue(wizard);
        assertTrue("the server executes the transfer", AppRun.waitFor(() -> server.data().submitted("foreignTransfer").size() > before, 10000));
        String reference = wizard.getString(R.string.reference_ext, server.data().submitted("foreignTransfer").get(before).get("reference").getAsString());
        assertTrue("the wizard ends on the transfer's reference", AppRun.waitFor(() -> AppRun.shownText(wizard, reference) != null, 10000));
        AppRun.screenshot(wizard, screenshot);
    }

    /**
     * The soft keyboard resizes the wizard's window when the app asks for it, as a phone's does: shown, it takes the
     * lower half of the window's visible frame (Robolectric's frame is the display's), which the wizard's layout
     * listener hears.
     */
    private static void keyboardResizesWindow(Activity wizard) {
        android.view.Display display = org.robolectric.shadows.ShadowDisplay.getDefaultDisplay();
        android.graphics.Rect frame = new android.graphics.Rect();
        display.getRectSize(frame);
        org.robolectric.Shadows.shadowOf((android.view.inputmethod.InputMethodManager) wizard.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                .setSoftInputVisibilityHandler(shown -> {
                    org.robolectric.Shadows.shadowOf(display).setHeight(shown ? frame.height() / 2 : frame.height());
                    wizard.getWindow().getDecorView().requestLayout();
                });
    }

    /** Picks the text in a purposes step's list, opening the list first when it is closed. */
    private static void pickIn(Activity wizard, View list, String text) {
        if (AppRun.find(list, TextView.class, text) == null) {
            list.findViewById(R.id.header).performClick();
        }
        AppRun.tap(wizard, text);
    }

    /** The user closes the soft keyboard. */
    private static void closeKeyboard(Activity wizard) {
        ((android.view.inputmethod.InputMethodManager) wizard.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(wizard.getWindow().getDecorView().getWindowToken(), 0);
        AppRun.settle(wizard);
    }

    /** Waits for the bottom sheet the wizard shows, then taps its row of the given text. */
    private static void pickFromSheet(Activity wizard, String text) {
        View[] row = new View[1];
        assertTrue("the sheet shows " + text, AppRun.waitFor(() -> (row[0] = inDialog(wizard, dialog -> AppRun.find(dialog, TextView.class, text))) != null, 10000));
        AppRun.clickable(row[0]).performClick();
    }

    /** Ticks the box of the popup the wizard shows, then presses its button. */
    private static void tickPopup(Activity wizard) {
        View[] box = new View[1];
        assertTrue("the wizard asks for a confirmation", AppRun.waitFor(() -> (box[0] = inDialog(wizard, dialog -> dialog.findViewById(R.id.icon))) != null, 10000));
        box[0].performClick();
        AppRun.pressPopup(wizard);
    }

    /** The view that the finder finds in a dialog the activity shows, or null. */
    private static View inDialog(Activity activity, java.util.function.Function<View, View> finder) {
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null) {
                View found = finder.apply(((androidx.fragment.app.DialogFragment) fragment).getDialog().getWindow().getDecorView());
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view under view that shows the hint (its text empty), or null. */
    private static TextView hinted(View view, String hint) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() == 0 && ((TextView) view).getHint() != null
                && hint.contentEquals(((TextView) view).getHint())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = hinted(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The multiple-transfer wizard's run: its first choice (the beneficiaries list), Levi Ltd and Yossi Mor picked,
     * 1200 and 800 typed on their rows, continue, the summary's confirm; it ends on the confirmation with the
     * reference the server gave.
     */
    private static void payFromTheList(Activity wizard) throws Exception {
        Activity list = beneficiariesList(wizard);
        AppRun.tap(list, "Levi Ltd");
        AppRun.tap(list, "Yossi Mor");
        list.findViewById(R.id.finish).performClick();
        assertTrue("the list returns the picked beneficiaries", list.isFinishing());
        AppRun.returnResult(list, wizard);
        AppRun.settle(wizard);
        RecyclerView rows = AppRun.find(AppRun.stepView(wizard, "MultipleTransferSecondStepFragment"), RecyclerView.class, null);
        rows.getChildAt(1).findViewById(R.id.enterAmount).performClick(); // row 0 is the list's title
        AppRun.typeAndContinue(wizard, "1200");
        rows.getChildAt(2).findViewById(R.id.enterAmount).performClick();
        AppRun.typeAndContinue(wizard, "800");
        assertTrue("the step sums the amounts", AppRun.waitFor(() -> AppRun.shownText(wizard, "2,000.00") != null, 10000));
        wizard.findViewById(R.id.continue_button_text).performClick();
        String summary = wizard.getString(R.string.multi_transfer_wizard_third_step_confirmation_title);
        assertTrue("the summary step follows the simulation", AppRun.waitFor(() -> AppRun.shownText(wizard, summary) != null, 10000));
        AppRun.tapContinue(wizard);
        String done = wizard.getString(R.string.multi_transfer_wizard_final_step_additional_text);
        assertTrue("the wizard ends on its confirmation", AppRun.waitFor(() -> AppRun.shownText(wizard, done) != null, 10000));
        java.util.List<JsonObject> events = server.data().submitted("salaryEvent");
        String reference = wizard.getString(R.string.serialNumber) + " " + events.get(events.size() - 1).get("reference").getAsString();
        assertTrue("it shows the reference " + reference, AppRun.shownText(wizard, reference) != null);
    }

    /** The wizard's first choice, the beneficiaries list, opened. */
    private static Activity beneficiariesList(Activity wizard) throws Exception {
        AppRun.settle(wizard);
        View choices = (View) AppRun.stepView(wizard, "FirstStepFragment").findViewById(R.id.container).getParent();
        ((ViewGroup) choices).getChildAt(4).performClick(); // the first choice: the beneficiaries list
        Activity list = AppRun.next(wizard, 10000);
        assertNotNull("the first choice opens the beneficiaries list", list);
        return list;
    }

    /** The single transfer from the action menu: Yossi Mor, a supplier's payment of 1500, its summary and confirmation. */
    private static Activity transferToYossiMor() throws Exception {
        Activity wizard = AppRun.openFromMenu(R.string.menu_action_name_singletransfer);
        AppRun.tap(wizard, "Yossi Mor");
        AppRun.tap(wizard, "Payment to supplier");
        assertTrue("the amount step shows the balance", AppRun.waitFor(() -> AppRun.shownText(wizard, balance()) != null, 10000));
        AppRun.typeAndContinue(wizard, "1500");
        assertTrue("the summary shows the amount", AppRun.waitFor(() -> AppRun.shownText(wizard, "1,500.00") != null, 10000));
        AppRun.tapContinue(wizard);
        String done = wizard.getString(R.string.single_transfer_final_title);
        assertTrue("the wizard ends on its confirmation", AppRun.waitFor(() -> AppRun.shownText(wizard, done) != null, 10000));
        return wizard;
    }

    /** The account's balance as the wizards show it, from the server's data (the jobs run before move it). */
    private static String balance() {
        JsonObject user = server.data().root().getAsJsonArray("users").get(0).getAsJsonObject();
        return String.format(java.util.Locale.US, "%,.2f", BankData.dec(BankData.account(user, "4567890"), "balance"));
    }

    /** The body of the last request the server received for the service. */
    private static String lastBody(String service) {
        java.util.List<String> bodies = BankServer.received("/Titan/gatewayAPI/" + service);
        assertTrue("the server received " + service, !bodies.isEmpty());
        return bodies.get(bodies.size() - 1);
    }

    /** Taps a field of a new-beneficiary form, which takes the wizard's input row, and types the text there. */
    private static void typeInto(Activity wizard, View field, String text) {
        field.performClick();
        AppRun.settle(wizard);
        ((TextView) wizard.findViewById(R.id.keyboardTopView).findViewById(R.id.editText)).setText(text);
        AppRun.settle(wizard);
    }

    /** A purpose's sub-purposes with a null entry among them, which the purpose step lists with no name, sort by name instead of failing, in both foreign transfer wizards. */
    @Test
    public void subPurposesWithANullEntrySortByName() {
        com.evnovia.discount_business.data.Foreign.SubPurposeEntry alpha = new com.evnovia.discount_business.data.Foreign.SubPurposeEntry("2", "Alpha");
        com.evnovia.discount_business.data.Foreign.SubPurposeEntry beta = new com.evnovia.discount_business.data.Foreign.SubPurposeEntry("1", "beta");
        java.util.List<com.evnovia.discount_business.data.Foreign.SubPurposeEntry> external = new java.util.ArrayList<>(java.util.Arrays.asList(beta, null, alpha));
        java.util.Collections.sort(external, new com.evnovia.discount_business.ui.wizards.external_foreign_transfer.ForeignTransferPurposePresenter.SubPurposeNameComparator());
        org.junit.Assert.assertEquals(java.util.Arrays.asList(null, alpha, beta), external);
        java.util.List<com.evnovia.discount_business.data.Foreign.SubPurposeEntry> abroad = new java.util.ArrayList<>(java.util.Arrays.asList(beta, null, alpha));
        java.util.Collections.sort(abroad, new com.evnovia.discount_business.ui.wizards.foreign_abroad_transfer.ForeignAbroadTransferWizard.SubPurposeComparator());
        org.junit.Assert.assertEquals(java.util.Arrays.asList(null, alpha, beta), abroad);
    }
}
