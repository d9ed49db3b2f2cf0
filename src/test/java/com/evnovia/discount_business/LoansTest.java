package com.evnovia.discount_business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.LobbyTabsView;
import androidx.recyclerview.widget.RecyclerView;
import com.ideomobile.DiscountBusiness.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.BankData;
import server.BankServer;

/** Loans: the loans world, its guarantees lobby, the instant loan and the immediate loan with a credit inquiry, renaming a loan. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoansTest {

    private BankServer server;

    /** Each test's server answers from the data file as it stands: the rename test changes the loan's name. */
    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        server.start();
    }

    /** Stops once the test's app has had all its answers: AppRun's runner waits for them only after this. */
    @After
    public void stopServer() {
        AppRun.idle(30000);
        server.stop();
    }

    @Test
    public void loansWorldListsTheAccountsLoans() throws Exception {
        Activity world = AppRun.open(MenuAction.LOANS_WORLD);
        showLoans(world);
        RecyclerView list = world.findViewById(R.id.worldRecyclerView);
        boolean listed = AppRun.waitFor(() -> AppRun.scrollTo(list, "Business loan") != null, 20000);
        System.out.println("Loans world: " + AppRun.texts(world));
        AppRun.screenshot(world, "loans-world");
        assertTrue("the world lists the account's loans", listed);
    }

    @Test
    public void guaranteesLobbyShowsTheAccountsGuaranteesTotal() throws Exception {
        Activity world = AppRun.open(MenuAction.LOANS_WORLD);
        assertTrue("the world's lobbies answer", AppRun.idle(20000));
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

    /**
     * Each tab shows its own lobby after the guarantees tab: the loans tab its loans, without the guarantees' three page
     * buttons; on an account with no postponed checks (4567920), the concessions tab its empty view, with no loading.
     */
    @Test
    public void tabsAfterTheGuaranteesShowTheirOwnLobby() throws Exception {
        Activity world = AppRun.open(MenuAction.LOANS_WORLD);
        showLoans(world);
        String guarantees = world.getString(R.string.guarantees_summery_title);
        String[] buttons = {world.getString(R.string.details_guarantees), world.getString(R.string.details_future_payments),
                world.getString(R.string.details_mortgage_world)};
        AppRun.tap(world, guarantees);
        assertTrue("the guarantees tab shows its buttons", AppRun.waitFor(() -> AppRun.shownText(world, buttons[0]) != null, 20000));
        AppRun.tap(world, world.getString(R.string.loans_label));
        assertTrue("the loans tab lists the loans", AppRun.waitFor(() ->
                AppRun.scrollTo(world.findViewById(R.id.worldRecyclerView), "Business loan") != null, 20000));
        AppRun.screenshot(world, "loans-after-guarantees");
        for (String button : buttons) {
            assertTrue("the loans tab hides " + button, AppRun.shownText(world, button) == null);
        }
        switchAccount(world, "4567890", "4567920");
        AppRun.tap(world, guarantees);
        assertTrue("the guarantees tab answers", AppRun.idle(20000));
        AppRun.tap(world, world.getString(R.string.concessions_label));
        String none = world.getString(R.string.concessions_no_concessions_text);
        assertTrue("the concessions tab shows its empty view", AppRun.waitFor(() -> AppRun.shownText(world, none) != null, 20000));
        assertTrue("with no loading", AppRun.find(world.findViewById(android.R.id.content), DiscountColorLoadingView.class, null) == null);
    }

    /** The user picks the three-year plan of the offer, reads the terms, keeps the pay day and confirms the summary. */
    @Test
    public void instantLoanWizardEstablishesThePickedPlan() throws Exception {
        Activity wizard = AppRun.open(MenuAction.ImmediateLoan);
        // 50,000.00 (the account's maximum) in 36 monthly payments at 7.50%.
        assertTrue("the first step offers the account's plans", AppRun.waitFor(() -> AppRun.shownText(wizard, "1,555.31") != null, 20000));
        AppRun.settle(wizard);
        AppRun.clickable(AppRun.shownText(wizard, "1,555.31")).performClick();
        AppRun.tapContinue(wizard);
        String terms = wizard.getString(R.string.instant_loan_wizard_legal_info_step_headline);
        assertTrue("the terms follow", AppRun.waitFor(() -> AppRun.texts(wizard).contains(terms), 10000));
        // A screen reader's user opens the terms link, and again.
        TextView link = AppRun.shownText(wizard, wizard.getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_fifth_bullet_text)
                + "\n" + wizard.getString(R.string.instant_loan_wizard_legal_info_step_loan_terms_additional_information));
        org.robolectric.shadows.ShadowAccessibilityManager reader = Shadows.shadowOf((android.view.accessibility.AccessibilityManager)
                wizard.getSystemService(android.content.Context.ACCESSIBILITY_SERVICE));
        reader.setEnabled(true);
        reader.setTouchExplorationEnabled(true);
        link.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        assertTrue("the terms link opens each time", link.isAccessibilityFocused() && link.performClick() && link.performClick());
        reader.setTouchExplorationEnabled(false);
        reader.setEnabled(false);
        AppRun.tapContinue(wizard);
        String payDay = wizard.getString(R.string.instant_loan_wizard_second_step_title);
        assertTrue("the pay day follows", AppRun.waitFor(() -> AppRun.texts(wizard).contains(payDay), 10000));
        AppRun.tapContinue(wizard);
        String summary = wizard.getString(R.string.instant_loan_summary_step_title);
        assertTrue("the summary shows the simulated loan", AppRun.waitFor(() -> AppRun.texts(wizard).contains(summary)
                && AppRun.texts(wizard).contains("₪1,555.31"), 10000));
        AppRun.tapContinue(wizard);
        loanEstablished(wizard, "instant-loan", "36");
    }

    /**
     * A user of the credit-proposal pilot types more than the bank offers, picks a purpose and approves the
     * credit inquiry; the offer's options, its monthly payment and its confirmation follow (its contract link shows the
     * agreement documents), and the loan is established.
     */
    @Test
    public void immediateLoanWithCreditInquiryEstablishesTheOfferedLoan() throws Exception {
        JsonObject pilot = new JsonObject(); // the user is offered loans after a credit inquiry
        pilot.addProperty("PilotName", "SMELoanCreditProposal");
        server.data().root().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("pilots").add(pilot);
        Activity wizard = AppRun.open(MenuAction.ImmediateLoan);
        String amountStep = wizard.getString(R.string.instant_loan_wizard_amount_step_title);
        assertTrue("the wizard asks for the amount", AppRun.waitFor(() -> AppRun.texts(wizard).contains(amountStep), 20000));
        AppRun.idle(10000);
        AppRun.keyboard(wizard, true);
        AppRun.typeAndContinue(wizard, "80000");
        AppRun.keyboard(wizard, false);
        AppRun.tap(wizard, "Working capital"); // the first of the loan texts' purposes
        AppRun.settle(wizard);
        AppRun.tap(wizard, "I approve the credit inquiry");
        String options = wizard.getString(R.string.instant_loan_wizard_options_step_digital_notice, "80000");
        assertTrue("the offer's options follow the inquiry", AppRun.waitFor(() -> AppRun.texts(wizard).contains(options), 10000));
        String inquiry = lastBody("onlineLoans/bsCreateCreditInquiryRequestAgreement");
        assertTrue(inquiry, inquiry.contains("\"amount\":\"80000\"") && inquiry.contains("\"loanPurpose\":\"01\""));
        AppRun.tapContinue(wizard);
        // The account's offer goes up to 50,000.00.
        String offered = wizard.getString(R.string.instant_loan_wizard_monthly_payment_step_subtitle, "50,000");
        assertTrue("the monthly payment step offers the account's maximum", AppRun.waitFor(() -> AppRun.texts(wizard).contains(offered), 10000));
        // The charge day's link opens the pay day dialog, which the fragment manager can build anew, as after a rotation.
        String charge = wizard.getString(R.string.instant_loan_wizard_monthly_payment_step_charge_day) + " "
                + wizard.getString(R.string.instant_loan_wizard_monthly_payment_step_charge_day_value, "15");
        assertTrue("the step shows the charge day", AppRun.waitFor(() -> AppRun.shownText(wizard, charge) != null, 10000));
        TextView chargeDay = AppRun.shownText(wizard, charge);
        ((Spanned) chargeDay.getText()).getSpans(0, chargeDay.length(), ClickableSpan.class)[0].onClick(chargeDay);
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) wizard).getSupportFragmentManager();
        androidx.fragment.app.DialogFragment[] payDay = new androidx.fragment.app.DialogFragment[1];
        assertTrue("the link opens the pay day dialog", AppRun.waitFor(() -> (payDay[0] = (androidx.fragment.app.DialogFragment) fragments
                .getFragments().stream().filter(shown -> shown instanceof app.loans.dialog.PayDayDialogFragment).findFirst().orElse(null)) != null, 10000));
        assertNotNull("the dialog is built anew", fragments.getFragmentFactory().instantiate(wizard.getClassLoader(), payDay[0].getClass().getName()));
        payDay[0].dismiss();
        AppRun.tapContinue(wizard);
        String confirmation = wizard.getString(R.string.instant_loan_wizard_confirmation_step_title);
        assertTrue("the confirmation shows the simulated loan", AppRun.waitFor(() -> AppRun.texts(wizard).contains(confirmation)
                && AppRun.texts(wizard).contains("50,000.00"), 10000));
        // Its loan contract link: the terms screen lists the loan's agreement documents and shows the first.
        TextView contract = AppRun.shownText(wizard, wizard.getString(R.string.instant_loan_wizard_confirmation_step_loan_contract));
        ((Spanned) contract.getText()).getSpans(0, contract.length(), ClickableSpan.class)[0].onClick(contract);
        Activity terms = AppRun.next(wizard, 10000);
        assertNotNull("the link opens the loan terms", terms);
        assertTrue("the terms list the documents", AppRun.waitFor(() -> AppRun.texts(terms).containsAll(List.of("Loan agreement", "Loan terms")), 10000));
        AppRun.screenshot(terms, "loan-terms");
        // As on a phone, the public directories (Downloads) are in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        AppRun.tap(terms, terms.getString(R.string.loan_terms_show_document));
        Intent[] viewer = new Intent[1];
        assertTrue("the document opens in a viewer", AppRun.waitFor(() -> (viewer[0] = Shadows.shadowOf(terms).getNextStartedActivity()) != null, 10000));
        assertTrue(viewer[0].toString(), "application/pdf".equals(viewer[0].getType()) && viewer[0].getData().getPath().endsWith("/Loan_agreement.pdf"));
        String pdf = new String(Files.readAllBytes(new File(downloads, "Loan_agreement.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(Loan of 50000.00 ILS in 24 monthly payments"));
        // The terms tapped, then the agreement again before the terms come: the agreement alone opens, as itself.
        RecyclerView docs = terms.findViewById(R.id.recyclerView);
        for (int row : new int[] {1, 0}) {
            AppRun.clickable(AppRun.find(docs.getChildAt(row), TextView.class, terms.getString(R.string.loan_terms_show_document))).performClick();
        }
        assertTrue(AppRun.idle(10000) && Shadows.shadowOf(terms).getNextStartedActivity() != null && Shadows.shadowOf(terms).getNextStartedActivity() == null);
        pdf = new String(Files.readAllBytes(new File(downloads, "Loan_agreement.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("(Loan agreement)"));
        terms.finish();
        AppRun.tapContinue(wizard);
        assertTrue("the wait shows while the loan is established",
                wizard.findViewById(R.id.wizard_loading_view).getVisibility() == android.view.View.VISIBLE);
        loanEstablished(wizard, "immediate-loan", "24");
    }

    /** The server establishes the loan of 50,000 in the given payments, and the wizard ends on the new loan's number. */
    private void loanEstablished(Activity wizard, String screenshot, String payments) throws Exception {
        assertTrue("the server establishes the loan", AppRun.waitFor(() -> !server.data().submitted("loan").isEmpty(), 10000));
        JsonObject user = server.data().root().getAsJsonArray("users").get(0).getAsJsonObject();
        JsonArray loans = BankData.account(user, "4567890").getAsJsonArray("loans");
        String reference = wizard.getString(R.string.instant_loan_wizard_reference_text) + " "
                + loans.get(loans.size() - 1).getAsJsonObject().get("number").getAsString();
        assertTrue("the wizard ends on the new loan's number", AppRun.waitFor(() -> AppRun.shownText(wizard, reference) != null, 10000));
        assertTrue("the loading view is gone", !wizard.findViewById(R.id.wizard_loading_view).isShown());
        AppRun.screenshot(wizard, screenshot);
        String sent = lastBody("onlineLoans/establishLoanExecution");
        assertTrue(sent, sent.contains("\"loanAmount\":\"50000\"") && sent.contains("\"numberOfPayments\":\"" + payments + "\""));
    }

    /** The body of the last request the server received for the service. */
    private static String lastBody(String service) {
        java.util.List<String> bodies = BankServer.received("/Titan/gatewayAPI/" + service);
        assertTrue("the server received " + service, !bodies.isEmpty());
        return bodies.get(bodies.size() - 1);
    }

    @Test
    public void renameGivesTheLoanItsNewNicknameInTheWorld() throws Exception {
        Activity world = AppRun.open(MenuAction.LOANS_WORLD);
        showLoans(world);
        assertTrue("the world lists the account's loans", AppRun.waitFor(() ->
                AppRun.scrollTo(world.findViewById(R.id.worldRecyclerView), "Business loan") != null, 20000));
        AppRun.clickable(AppRun.shownText(world, "Business loan")).findViewById(R.id.ItemOptionsIcon).performClick();
        Activity options = AppRun.next(world, 10000);
        assertNotNull("the loan's options open", options);
        AppRun.clickable(AppRun.shownText(options, options.getString(R.string.menu_action_name_rename_loan))).performClick();
        AppRun.returnResult(options, world);
        Activity rename = AppRun.next(world, 10000);
        assertNotNull("the rename option opens its screen", rename);
        BankServer.clearReceived();
        ((TextView) rename.findViewById(R.id.nameEdit)).setText("Machinery loan");
        rename.findViewById(R.id.confirm).performClick();
        String changed = rename.getString(R.string.loand_name_changed);
        assertTrue("the screen confirms the new name", AppRun.waitFor(() -> AppRun.texts(rename).contains(changed), 10000));
        String sent = BankServer.receivedRequests("/Titan/gatewayAPI/userNickNames/update").get(0).body;
        assertTrue("the server renames the loan: " + sent, sent.contains("\"subjectName\":\"LOANS\"")
                && sent.contains("\"personalName\":\"Machinery loan\""));
        rename.findViewById(R.id.confirm).performClick();
        // The world keeps the loans it loaded (the rename screen returns nothing to it): an account switch loads them anew.
        // The other account's empty loans message turns the header's scroll off; the loans of the account switched back to
        // turn it on again, and the header, rebuilt open, collapses under a swipe.
        switchAccount(world, "4567890", "4567920");
        switchAccount(world, "4567920", "4567890");
        showLoans(world);
        assertTrue("the world lists the loan by its new name", AppRun.waitFor(() ->
                AppRun.scrollTo(world.findViewById(R.id.worldRecyclerView), "Machinery loan") != null, 20000));
    }

    /** A guarantee entry, parcelled as a bundle keeps it across a screen's recreation, comes back as the same entry type with its fields. */
    @Test
    public void guaranteeEntryComesBackFromItsParcel() {
        com.evnovia.discount_business.data.loans.GuaranteesInfoData.GuaranteesDetailsBean.GuaranteeEntryBean entry = new com.google.gson.Gson().fromJson(
                "{\"BeneficiaryName\":\"Port authority\",\"ReferenceNumber\":77,\"BaseAmount\":25000.50,\"EvaluatedAmount\":0,\"Rates\":1.5}",
                com.evnovia.discount_business.data.loans.GuaranteesInfoData.GuaranteesDetailsBean.GuaranteeEntryBean.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        entry.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object restored = com.evnovia.discount_business.data.loans.GuaranteesInfoData.GuaranteesDetailsBean.GuaranteeEntryBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertTrue("the entry comes back as a guarantees info entry: " + restored,
                restored instanceof com.evnovia.discount_business.data.loans.GuaranteesInfoData.GuaranteesDetailsBean.GuaranteeEntryBean
                && "Port authority".equals(((com.evnovia.discount_business.data.loans.GuaranteesInfoData.GuaranteesDetailsBean.GuaranteeEntryBean) restored).getBeneficiaryName()));
    }

    /** The world opens on its loans tab; once the loans have answered, a swipe collapses the header (the links above the list leave it room only then). */
    private static void showLoans(Activity world) {
        assertTrue("the world's loans answer", AppRun.idle(20000));
        AppRun.collapseHeader(world);
    }

    /** The user picks another of the company's accounts from the world's toolbar; the world loads it anew. */
    static void switchAccount(Activity world, String from, String to) {
        AppRun.clickable(AppRun.shownText(world, from)).performClick();
        assertTrue("the switcher lists the company's accounts", AppRun.waitFor(() -> AppRun.shownText(world, to) != null, 10000));
        AppRun.clickable(AppRun.shownText(world, to)).performClick();
        assertTrue("the world shows the picked account", AppRun.waitFor(() -> AppRun.shownText(world, from) == null, 20000));
        assertTrue("the world answers for the account", AppRun.idle(20000));
    }

    /** A loan with neither a personal name nor a name: its options screen opens, with no title in its header. */
    @Test
    public void optionsOfALoanWithoutANameOpen() throws Exception {
        LoginTest.dashboard();
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity.class).putExtra("expandItem",
                new com.evnovia.discount_business.ui.contextual_options.LoansContextualExpand("", "20240301", "84500.4", "Loan balance",
                        new java.util.ArrayList<>(java.util.Collections.singletonList(MenuAction.RENAME_LOAN))));
        Activity options = org.robolectric.Robolectric.buildActivity(
                com.evnovia.discount_business.ui.contextual_options.ContextualItemActivity.class, intent).setup().get();
        assertTrue("the header shows no title", options.findViewById(R.id.actionTitle).getVisibility() == android.view.View.GONE);
    }
}
