package com.evnovia.discount_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonObject;
import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLog;

import java.math.BigDecimal;
import java.util.Arrays;

import app.bank.CheckPictureView;
import fenvotor.control.activities.SNChequeScanActivity;
import com.evnovia.discount_business.ui.views.wheel_picker_view.WheelPickerView;

import server.BankData;
import server.BankServer;

/**
 * Check deposit (up to the cheque scan), checkbook order, check cancellation, a returned check deposited again and
 * biometric enrolment, each reached from the dashboard as a user does.
 */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChecksTest {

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
    public void checkDepositScanEndsThroughTheRefusedLicence() throws Exception {
        Activity wizard = AppRun.openFromMenu(R.string.menu_action_name_checkdeposit);
        assertTrue("the terms step shows the deposit terms", AppRun.waitFor(() -> AppRun.shownText(wizard,
                "Checks deposited by 20:00 on a work day are credited on the next work day.") != null, 10000));
        wizard.findViewById(R.id.approve_button).performClick();
        AppRun.typeAndContinue(wizard, "1200");
        CheckPictureView[] front = new CheckPictureView[1];
        assertTrue("the picture step offers the check's front", AppRun.waitFor(() ->
                (front[0] = AppRun.find(wizard.getWindow().getDecorView(), CheckPictureView.class, null)) != null, 10000));
        front[0].binding.firstIcon.performClick();
        // The app asks for the camera; the user allows it.
        assertTrue(Arrays.asList(Shadows.shadowOf(wizard).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        Shadows.shadowOf(wizard.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        wizard.onRequestPermissionsResult(8888, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = Shadows.shadowOf(wizard).getNextStartedActivity();
        assertEquals(SNChequeScanActivity.class.getName(), scan.getComponent().getClassName());
        Shadows.shadowOf(wizard).clearNextStartedActivities();
        RuntimeEnvironment.setQualifiers("+land"); // the scanner turns the phone sideways
        Activity scanner = Robolectric.buildActivity(SNChequeScanActivity.class, scan).setup().get();
        AppRun.waitFor(() -> false, 500);
        assertTrue("the scanner closes", scanner.isFinishing());
        assertTrue("the engine refused its licence", ShadowLog.getLogsForTag("fenvotor.control.cheque.a").stream()
                .anyMatch(log -> log.msg.contains("INVALID_LICENSE")));
        assertNull("the wizard opens no failure screen", Shadows.shadowOf(wizard).getNextStartedActivity());
        assertTrue("the wizard stays on its picture step for another try", front[0].isShown() && front[0].binding.firstIcon.hasOnClickListeners());
    }

    @Test
    public void biometricEnrolmentFromTheSettings() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        dashboard.findViewById(R.id.toolbarMainMenuButton).performClick();
        String biometrics = dashboard.getString(R.string.menu_action_name_biometrics);
        assertTrue("the side menu's settings offer " + biometrics, AppRun.waitFor(() -> AppRun.shownText(dashboard, biometrics) != null, 10000));
        AppRun.clickable(AppRun.shownText(dashboard, biometrics)).performClick();
        Activity settings = AppRun.next(dashboard, 10000);
        assertNotNull("the settings item opens the biometric settings", settings);
        // The phone has a fingerprint sensor with a finger enrolled and a secured lock screen.
        ShadowFingerprintManager sensor = Shadow.extract(settings.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        Shadows.shadowOf(settings.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        CompoundButton toggle = settings.findViewById(R.id.switch1);
        assertFalse("biometric login starts off", toggle.isChecked());
        toggle.performClick();
        Activity join = AppRun.next(settings, 10000);
        assertNotNull("turning it on opens the enrolment", join);
        AppRun.waitFor(() -> join.findViewById(R.id.join_touchid_confirmation_checkbox) != null, 5000);
        // The terms button: the bank's terms of the service (code 7) in the terms dialog.
        join.findViewById(R.id.join_touchid_terms_of_service_text).performClick();
        android.app.DialogFragment[] terms = new android.app.DialogFragment[1];
        assertTrue("the terms dialog opens", AppRun.waitFor(() -> (terms[0] = (android.app.DialogFragment) join.getFragmentManager().findFragmentByTag("")) != null, 10000));
        View shown = terms[0].getDialog().getWindow().getDecorView();
        assertTrue("it shows the bank's terms", String.join(" ", AppRun.texts(shown)).contains("2. You may turn biometric login off"));
        AppRun.screenshot(join, "biometric-join");
        shown.findViewById(R.id.join_touchid_terms_of_service_close).performClick();
        ((CompoundButton) join.findViewById(R.id.join_touchid_confirmation_checkbox)).setChecked(true);
        join.findViewById(R.id.join_touchid_confirmation_button).performClick();
        assertTrue("the enrolment ends once the bank subscribes the user", AppRun.waitFor(join::isFinishing, 10000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/touchID/subscriptionManage").get(0).contains("\"ActionType\":\"S\""));
        AppRun.returnResult(join, settings);
        assertTrue("the setting shows biometric login on", toggle.isChecked());
    }

    @Test
    public void checkbookOrderSendsTheChosenTerms() throws Exception {
        Activity wizard = AppRun.openFromMenu(R.string.menu_action_name_checkbooksorder);
        AppRun.settle(wizard);
        String books = ((WheelPickerView) wizard.findViewById(R.id.picker)).getSelectedItem(); // the wheel's quantity
        AppRun.tapContinue(wizard);
        AppRun.tap(wizard, wizard.getString(R.string.two_copies_blue));
        AppRun.tapContinue(wizard);
        AppRun.tap(wizard, "Haifa (078) "); // the delivery branch, from the bank's branches
        AppRun.settle(wizard);
        AppRun.stepView(wizard, "CheckbookOrderNegotiabilityLimitsStep").findViewById(R.id.cross).performClick();
        AppRun.tapContinue(wizard);
        AppRun.tap(wizard, wizard.getString(R.string.on_check)); // the customer's name
        AppRun.tapContinue(wizard);
        AppRun.settle(wizard);
        AppRun.stepView(wizard, "CheckBookOrderLimitationsStep").findViewById(R.id.topCard).performClick(); // an amount limit
        AppRun.typeAndContinue(wizard, "5000");
        AppRun.tapContinue(wizard);
        AppRun.settle(wizard);
        View tax = AppRun.stepView(wizard, "TaxAssessmentFragment");
        ((TextView) tax.findViewById(R.id.tax)).setText("937512");
        ((TextView) tax.findViewById(R.id.assesment)).setText("41177");
        AppRun.tapContinue(wizard);
        JsonObject user = server.data().root().getAsJsonArray("users").get(0).getAsJsonObject();
        BigDecimal perBook = BankData.dec(BankData.account(user, "4567890").getAsJsonObject("checkbook"), "commissionPerBook");
        String commission = "Commission " + BankData.money(perBook.multiply(new BigDecimal(books))) + " ILS";
        assertTrue("the summary shows the bank's commission", AppRun.waitFor(() -> String.join(" ", AppRun.texts(wizard)).contains(commission), 10000));
        AppRun.tapContinue(wizard);
        assertTrue("the server places the order", AppRun.waitFor(() -> !server.data().submitted("checkbookOrder").isEmpty(), 10000));
        String reference = wizard.getString(R.string.instant_loan_wizard_reference_text) + " " + server.data().submitted("checkbookOrder").get(0).get("reference").getAsString();
        assertTrue("the wizard ends on the order's reference", AppRun.waitFor(() -> AppRun.shownText(wizard, reference) != null, 10000));
        AppRun.screenshot(wizard, "checkbook-order");
        String terms = BankServer.received("/Titan/gatewayAPI/checks/checkBookOrder/commission").get(0);
        assertTrue(terms, terms.contains("\"checkbookQuantity\":\"" + books + "\"") && terms.contains("\"copiesCode\":\"07\"")
                && terms.contains("\"deliveryBranchNumber\":\"078\"") && terms.contains("\"negotiabilityLimitChk\":\"2\"")
                && terms.contains("\"customerNameChk\":\"1\"") && terms.contains("\"amountLimit\":\"5000\"")
                && terms.contains("\"taxCaseNumber\":\"937512\"") && terms.contains("\"assessmentNumber\":\"41177\""));
        String order = BankServer.received("/Titan/gatewayAPI/checks/checkBookOrder/finalization").get(0);
        assertTrue(order, order.contains("\"checkbookQuantity\":\"" + books + "\""));
    }

    @Test
    public void checkCancellationCancelsATypedCheck() throws Exception {
        Activity wizard = AppRun.openFromMenu(R.string.menu_action_name_cancelchecks);
        assertTrue("the wizard asks what to cancel", AppRun.waitFor(() -> wizard.findViewById(R.id.single_checks_layout) != null, 10000));
        wizard.findViewById(R.id.single_checks_layout).performClick();
        AppRun.typeAndContinue(wizard, "300120"); // a check of the account's checkbook
        AppRun.settle(wizard);
        wizard.findViewById(R.id.continue_button_text).performClick(); // the bank finds it cancellable: the reasons follow
        String sent = reasonStatementsToTheReference(wizard, "Check 300120 of account 4567890 will be cancelled.");
        AppRun.screenshot(wizard, "check-cancellation");
        assertTrue(sent, sent.contains("\"CheckCancellationType\":\"SingleCheck\"") && sent.contains("\"CancellationReasonCode\":\"02\"")
                && sent.contains("{\"CheckNumber\":\"300120\"}"));
    }

    /** A range of checks, its first and last typed: the range's checks that can be cancelled (a paid one left out) are picked and cancelled. */
    @Test
    public void checkRangeCancellationCancelsItsCancellableChecks() throws Exception {
        Activity wizard = chooseWhatToCancel(AppRun.openFromMenu(R.string.menu_action_name_cancelchecks), R.id.check_series_layout);
        AppRun.typeAndContinue(wizard, "300112");
        AppRun.typeAndContinue(wizard, "300116"); // 300115 is paid
        assertTrue("the range's cancellable checks are listed to pick", AppRun.waitFor(() -> AppRun.texts(wizard)
                .containsAll(Arrays.asList("300113", "300114", "300116")) && !AppRun.texts(wizard).contains("300115"), 10000));
        AppRun.tapContinue(wizard);
        String sent = reasonStatementsToTheReference(wizard, "Checks 300112, 300113, 300114, 300116 of account 4567890 will be cancelled.");
        assertTrue(sent, sent.contains("\"CheckCancellationType\":\"CheckRange\"") && sent.contains("{\"CheckNumber\":\"300116\"}"));
    }

    /** A whole checkbook, a check of it typed: its checks that can't be cancelled are listed, the others are cancelled. */
    @Test
    public void checkbookCancellationListsTheChecksThatCannotBeCancelled() throws Exception {
        Activity wizard = chooseWhatToCancel(AppRun.openFromMenu(R.string.menu_action_name_cancelchecks), R.id.whole_checkbook_layout);
        AppRun.typeAndContinue(wizard, "300130"); // of the account's second checkbook, 300126-300150
        Activity uncancellable = AppRun.next(wizard, 10000);
        assertNotNull("the checks that can't be cancelled are listed", uncancellable);
        assertTrue("the paid check", AppRun.waitFor(() -> AppRun.texts(uncancellable).contains("300140"), 10000));
        AppRun.screenshot(uncancellable, "checkbook-uncancellable");
        AppRun.tappable(uncancellable.findViewById(R.id.section1)).performClick();
        AppRun.returnResult(uncancellable, wizard);
        String sent = reasonStatementsToTheReference(wizard, "Checks 300126, 300127");
        assertTrue(sent, sent.contains("\"CheckCancellationType\":\"CheckBook\"") && sent.contains("300150"));
        JsonObject cancelled = server.data().submitted("checkCancellation").get(server.data().submitted("checkCancellation").size() - 1);
        assertEquals("the book's checks but the paid one", 24, cancelled.getAsJsonArray("CheckEntry").size());
    }

    /**
     * All checks of an account that takes in accounts from other banks: its pending requests to move them are
     * listed, the one picked is reviewed, and the cancellation goes for that request's account.
     */
    @Test
    public void allChecksCancellationFollowsThePickedMobilityRequest() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        assertTrue(AppRun.waitFor(() -> AppRun.shownText(dashboard, "4567890") != null, 20000));
        AppRun.clickable(AppRun.shownText(dashboard, "4567890")).performClick();
        AppRun.tap(dashboard, "4567920"); // the dollar account, which takes in accounts from other banks
        assertTrue(AppRun.waitFor(() -> AppRun.texts(dashboard).contains("$12,400.00"), 20000));
        Activity wizard = chooseWhatToCancel(AppRun.openFromMenu(dashboard, R.string.menu_action_name_cancelchecks), R.id.all_checks_layout);
        JsonObject request = BankData.account(server.data().root().getAsJsonArray("users").get(0).getAsJsonObject(), "4567920")
                .getAsJsonArray("mobilityRequests").get(1).getAsJsonObject();
        AppRun.tap(wizard, "88102 Pending " + request.get("mobilizationDate").getAsString());
        assertTrue("the picked request is reviewed", AppRun.waitFor(() -> AppRun.shownText(wizard, "88102 Pending\nLeumi 912 559901") != null, 10000));
        AppRun.tapContinue(wizard);
        String sent = reasonStatementsToTheReference(wizard, "Checks 500101, 500102");
        assertTrue(sent, sent.contains("\"CheckCancellationType\":\"AllChecks\"") && sent.contains("\"MobilizedAccount\":\"559901\""));
    }

    /** The wizard asks what to cancel; the user's choice starts its steps. */
    private static Activity chooseWhatToCancel(Activity wizard, int choice) {
        assertTrue("the wizard asks what to cancel", AppRun.waitFor(() -> wizard.findViewById(choice) != null, 10000));
        wizard.findViewById(choice).performClick();
        return wizard;
    }

    /**
     * The checks' cancellation from its reason (the deal was cancelled) through the user's statements and the bank's
     * simulation on the summary to its reference: the finalization the server received.
     */
    private static String reasonStatementsToTheReference(Activity wizard, String simulated) throws Exception {
        assertTrue("the reasons follow", AppRun.waitFor(() -> wizard.findViewById(R.id.deal_cancel_layout) != null, 10000));
        AppRun.settle(wizard);
        wizard.findViewById(R.id.deal_cancel_layout).performClick();
        AppRun.tapContinue(wizard);
        String statement = wizard.getString(R.string.check_cancellation_wizard_single_check_client_statement_option_1_text1);
        assertTrue("the user's statements follow", AppRun.waitFor(() -> AppRun.shownText(wizard, statement) != null, 10000));
        AppRun.settle(wizard);
        wizard.findViewById(R.id.ContinueButtonLayout).findViewById(R.id.ContinueButtonBackground).performClick(); // approved
        assertEquals("the wizard shows its loading while the bank simulates", View.VISIBLE,
                wizard.findViewById(R.id.wizard_loading_view).getVisibility());
        assertTrue("the summary shows the bank's simulation", AppRun.waitFor(() -> String.join(" ", AppRun.texts(wizard)).contains(simulated), 10000));
        int before = server.data().submitted("checkCancellation").size();
        AppRun.tapContinue(wizard);
        assertTrue("the server cancels the checks", AppRun.waitFor(() -> server.data().submitted("checkCancellation").size() > before, 10000));
        String reference = wizard.getString(R.string.cancellation_check_wizard_final_fragment_reference,
                server.data().submitted("checkCancellation").get(before).get("reference").getAsString());
        assertTrue("the wizard ends on the cancellation's reference", AppRun.waitFor(() -> AppRun.shownText(wizard, reference) != null, 10000));
        java.util.List<String> sent = BankServer.received("/Titan/gatewayAPI/checks/checkCancellation/finalization");
        return sent.get(sent.size() - 1);
    }

    @Test
    public void returnedCheckIsDepositedAgain() throws Exception {
        JsonObject pilot = new JsonObject(); // the user may deposit a returned check again
        pilot.addProperty("PilotName", "SolterixReturnedCheck");
        server.data().root().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("pilots").add(pilot);
        Activity dashboard = LoginTest.dashboard();
        AppRun.tap(dashboard, dashboard.getString(R.string.dashboard_current_account_fragment_title));
        Activity world = AppRun.next(dashboard, 10000);
        assertNotNull("the current-account card opens its world", world);
        String lobby = world.getString(R.string.current_account_world_checks_lobby_title);
        assertTrue("the world has the checks lobby", AppRun.waitFor(() -> AppRun.shownText(world, lobby) != null, 10000));
        assertTrue("the world's lobbies have loaded", AppRun.idle(20000));
        RecyclerView list = world.findViewById(R.id.worldRecyclerView);
        RecyclerView.Adapter<?> before = list.getAdapter();
        AppRun.tap(world, lobby);
        assertTrue("the checks are listed", AppRun.waitFor(() -> list.getAdapter() != before && list.getChildCount() == 2, 15000));
        View returned = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join(" ", AppRun.texts(list.getChildAt(i))).contains("20917")) {
                returned = list.getChildAt(i);
            }
        }
        assertNotNull("the returned check is listed", returned);
        returned.findViewById(R.id.ItemOptionsIcon).performClick();
        Activity options = AppRun.next(world, 10000);
        assertNotNull("the check's options open", options);
        AppRun.tap(options, options.getString(R.string.menu_action_name_solterixreturnedcheck));
        AppRun.returnResult(options, world);
        Activity wizard = AppRun.next(world, 10000);
        assertNotNull("the option opens the returned check's wizard", wizard);
        String summary = "Check 20917 of 1480.50 ILS is deposited again for collection.";
        AppRun.tapContinue(wizard); // the conditional approval
        assertTrue("the summary shows the bank's terms", AppRun.waitFor(() -> String.join(" ", AppRun.texts(wizard)).contains(summary), 10000));
        AppRun.tapContinue(wizard);
        String reference = wizard.getString(R.string.check_solterix_reference) + " 11-123-5488-" + BankData.moved("20261125");
        assertTrue("the wizard ends on the deposit's reference", AppRun.waitFor(() -> AppRun.shownText(wizard, reference) != null, 10000));
        AppRun.screenshot(wizard, "returned-check");
        String sent = BankServer.received("/Titan/gatewayAPI/checks/bsSolterixReturnedCheckExecution").get(0);
        assertTrue(sent, sent.contains("\"FormalCheckID\":\"20917\"") && sent.contains("\"URN\":\"" + server.data().submitted("solterixSimulation").get(0).get("reference").getAsString() + "\""));
    }

    /** Manual entry opened again on the same failed scan fills the cheque number and account from the scanned line each time. */
    @Test
    public void manualEntryFillsTheScannedLineEachTimeItOpens() throws Exception {
        LoginTest.dashboard();
        fenvotor.control.cheque.SNChequeFrontScanResult scan = new fenvotor.control.cheque.SNChequeFrontScanResult();
        scan.setRequiredMinimumCorrelation(0.5f);
        java.util.List<fenvotor.ocr.cheque.SNCharacterList> lines = new java.util.ArrayList<>();
        for (String line : new String[]{"/1234567", "|12/12345^", "4567890|"}) {
            fenvotor.ocr.cheque.SNCharacterList characters = new fenvotor.ocr.cheque.SNCharacterList();
            for (int i = 0; i < line.length(); i++) {
                // the bank's two digits are read unclearly, so the bank is left for the user to type
                characters.add(new fenvotor.ocr.cheque.SNCharacter(line.charAt(i), line.startsWith("|") && (i == 1 || i == 2) ? 0.1f : 1f));
            }
            lines.add(characters);
        }
        scan.setChequeNumberLineCharactersArray(lines);
        DiscountApplication.cacheManager.setChequeScanResult(scan);
        for (int opening = 1; opening <= 2; opening++) {
            com.evnovia.discount_business.ui.wizards.check_deposit.CheckDepositMaunalActivity manual = Robolectric.buildActivity(
                    com.evnovia.discount_business.ui.wizards.check_deposit.CheckDepositMaunalActivity.class).setup().get();
            assertEquals("the cheque number, opening " + opening, "1234567", manual.getCheque());
            assertEquals("the account, opening " + opening, "4567890", manual.getAccount());
        }
    }
}
