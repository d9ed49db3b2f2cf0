package com.evnovia.discount_business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.actions_status.ActionsStatusViewModel;
import com.evnovia.discount_business.ui.actions_status.ActionStatusExpandableRow;
import com.evnovia.discount_business.ui.actions_status.ActionStatusRecyclerItemCustomView;
import com.evnovia.discount_business.ui.actions_status.ActionsStatusItemClass;
import com.evnovia.discount_business.ui.views.LobbyTabsView;
import com.evnovia.discount_business.ui.wizards.BottomContinueButtonView;
import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import server.BankServer;

/** Actions status: the lobby of actions waiting for the user's signature, reached from the dashboard. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ActionsStatusTest {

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

    /** The toolbar bell opens the actions-status lobby, which lists the action waiting for the user's signature. */
    @Test
    public void bellOpensTheLobbyWithTheActionWaitingForMySignature() throws Exception {
        Activity status = openStatus();
        View row = row(status, "Green Properties Ltd");
        AppRun.screenshot(status, "actions-status");
        assertTrue("with its amount and its creator's remark", AppRun.texts(row).contains("\u20aa3,200.50")
                && AppRun.texts(row).contains("Office rent December"));
        assertTrue("the server was asked for the action's signers", !BankServer.receivedRequests("/Titan/gatewayAPI/signatureManagement/getAllSigners").isEmpty());
    }

    /** Two waiting actions ticked in the lobby go on to the multi-signature approval, which signs them together. */
    @Test
    public void tickedActionsAreApprovedTogether() throws Exception {
        Activity status = openStatus();
        row(status, "Office Supply Co").findViewById(R.id.action_status_select_icon).performClick();
        row(status, "Swift Couriers").findViewById(R.id.action_status_select_icon).performClick();
        assertTrue("the continue bar shows", AppRun.waitFor(() -> status.findViewById(R.id.signatures_ILS_WV_button).isShown(), 5000));
        // A device copies the started screen's extras when it starts it; Robolectric hands over the lobby's own
        // selection map, which the lobby clears right after. The approval gets the selection as it was.
        HashMap<String, ActionsStatusItemClass> selected = new HashMap<>(new ViewModelProvider((FragmentActivity) status)
                .get(ActionsStatusViewModel.class).getActionsById());
        status.findViewById(R.id.signatures_ILS_WV_button).performClick();
        Intent started = Shadows.shadowOf(status).getNextStartedActivity();
        assertNotNull("the continue bar opens the multi-signature approval", started);
        started.putExtra("SelectedItems", selected);
        Activity approval = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                started).setup().get();
        assertTrue("the approval lists both actions, simulated, to confirm", AppRun.waitFor(() -> AppRun.texts(approval).contains("Office Supply Co")
                && AppRun.texts(approval).contains("Swift Couriers"), 20000));
        AppRun.screenshot(approval, "multi-signature");
        // The wizard's bottom button takes its clicks on its inner container.
        for (View view : shown(approval, 0)) {
            if (view.hasOnClickListeners() && insideBottomButton(view)) {
                view.performClick();
            }
        }
        assertTrue("the server signs both actions", AppRun.waitFor(() -> BankServer.received("/Titan/gatewayAPI/signatureManagement/insOrUpdTransRequest")
                .stream().filter(body -> body.contains("InApproval") && (body.contains("7003") || body.contains("7004"))).count() == 2, 20000));
        String finished = approval.getString(R.string.action_status_multi_signatures_finish_title);
        assertTrue("the approval ends on its summary", AppRun.waitFor(() -> AppRun.texts(approval).contains(finished), 10000));
        // A salary action's summary shows each beneficiary with its own bank, branch and account.
        ActionsStatusItemClass salary = selected.values().iterator().next();
        java.lang.reflect.Method load = ActionsStatusItemClass.class.getDeclaredMethod("setTransRequestData",
                com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData.class);
        load.setAccessible(true);
        load.invoke(salary, new com.google.gson.Gson().fromJson("{\"GetTransReqestDetailsWF\":{\"TransRequestID\":7011,"
                + "\"TransRequestType\":\"SALARY\",\"Amount\":2300,\"CurrencyCode\":\"ILS\",\"CreationBusinessDate\":\"20261213\","
                + "\"FlgWereSignaturesModified\":\"N\",\"GetTransReqestDetailsBlock\":{\"GetTransReqestDetailsEntry\":[]},"
                + "\"TransReqestDetailsArrayBlock\":{\"TransReqestDetailsArray\":[" + payee("Noa Peretz", "11", "123", "778812", "1500")
                + "," + payee("Dan Cohen", "12", "600", "334455", "800") + "]}}}",
                com.evnovia.discount_business.data.actionsStatus.GetTransReqestDetailsWFData.class));
        List<String> banks = new ArrayList<>();
        for (app.multisignature.MultiSignatureRow summaryRow : new app.talrirex.multisig.MultiSignatureSalaryPresenter(
                (com.evnovia.discount_business.ui.actions_status.multi_signature.ActionStatusMultiSignatureActivity) approval)
                .buildSummaryItems(new com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState(
                        salary, null, null, false, null, "", null, null))) {
            if (summaryRow.getType() == app.multisignature.MultiSignatureRow.RowType.BENEFICIARY) {
                banks.add(summaryRow.getBeneficiaryName() + ": " + summaryRow.getBankDetails());
            }
        }
        assertTrue(banks.toString(), banks.equals(java.util.Arrays.asList("Noa Peretz: 11 | 123 | 778812", "Dan Cohen: 12 | 600 | 334455")));
        // An RTGS action's details show the beneficiary's branch under its bank: its number at once, then its name.
        salary.setAttachedObject(new com.google.gson.Gson().fromJson("{\"BeneficiaryIBAN\":{\"BeneficiaryIBAN1\":\"IL62\",\"BeneficiaryIBAN2\":\"0126\","
                + "\"BeneficiaryIBAN3\":\"0000\",\"BeneficiaryIBAN4\":\"0000\",\"BeneficiaryIBAN5\":\"0445\",\"BeneficiaryIBAN6\":\"566\"}}",
                com.evnovia.discount_business.data.transfers.TransferRequest.class));
        List<app.multisignature.MultiSignatureRow> details = new app.talrirex.multisig.RtgsTransferPresenter(
                (com.evnovia.discount_business.ui.actions_status.multi_signature.ActionStatusMultiSignatureActivity) approval)
                .buildDetailRows(new com.evnovia.discount_business.ui.actions_status.multi_signature.MultiSignatureState(
                        salary, null, null, false, null, "", null, null));
        List<String> keys = new ArrayList<>();
        for (app.multisignature.MultiSignatureRow detail : details) {
            keys.add(detail.getKeyText());
        }
        int branch = keys.indexOf(approval.getString(R.string.beneficiary_bank_title)) + 1;
        assertTrue(keys.toString(), approval.getString(R.string.beneficiary_branch_title).equals(keys.get(branch))
                && "600".equals(details.get(branch).getValueText()));
        assertTrue("the branch's name follows in its row", AppRun.waitFor(() -> "600 - Ramat Gan".equals(details.get(branch).getValueText()), 10000));
    }

    /** A salary payment's detail row as the server sends it: the beneficiary's name, bank, branch, account and amount. */
    private static String payee(String name, String bank, String branch, String account, String amount) {
        String[][] fields = {{"BeneficiaryName", name}, {"BeneficiaryBank", bank}, {"BeneficiaryBranch", branch},
                {"BeneficiaryAccount", account}, {"BeneficiarySalaryAmount", amount}};
        StringBuilder entries = new StringBuilder();
        for (String[] field : fields) {
            entries.append(entries.length() == 0 ? "" : ",").append("{\"ParamKeyArray\":\"").append(field[0])
                    .append("\",\"ParamValuesArray\":\"").append(field[1]).append("\"}");
        }
        return "{\"TransReqestDetailsEntry\":[" + entries + "]}";
    }

    /** A government bill waiting for the user's signature, approved in the lobby, opens its payment summary. */
    @Test
    public void waitingBillOpensItsPaymentSummary() throws Exception {
        Activity status = openStatus();
        String approve = status.getString(R.string.actions_status_handel_action_lobby_confirmation_button_text);
        withText(row(status, "Tax Authority"), approve).get(0).performClick();
        Activity payment = AppRun.next(status, 20000);
        assertNotNull("the approval opens the bill's payment", payment);
        assertTrue("the bill is simulated for its amount and institute", AppRun.waitFor(() -> BankServer
                .received("/Titan/gatewayAPI/payments/executeInstitutePayment/bsSimulation").stream()
                .anyMatch(body -> body.contains("\"paymentAmount\":\"980.00\"") && body.contains("\"instituteID\":\"3101\"")), 20000));
        assertTrue("the summary shows the bill's institute", AppRun.waitFor(() -> AppRun.texts(payment).contains("Tax Authority"), 10000));
        AppRun.screenshot(payment, "gov-payment");
    }

    private static boolean insideBottomButton(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof BottomContinueButtonView) {
                return true;
            }
        }
        return false;
    }

    /** A waiting action's "return for fix" button takes the signer's note, and the action goes back to its maker. */
    @Test
    public void returnForFixSendsTheNoteAndTakesTheActionOutOfTheLobby() throws Exception {
        Activity status = openStatus();
        String fix = status.getString(R.string.actions_status_handel_action_lobby_return_to_fix_button_text);
        withText(row(status, "Bright Clean Services"), fix).get(0).performClick();
        Activity note = AppRun.next(status, 10000);
        assertNotNull("the button opens the note screen", note);
        ((TextView) note.findViewById(R.id.noteEdit)).setText("Wrong branch number");
        note.findViewById(R.id.confirmLayout).performClick();
        AppRun.returnResult(note, status);
        assertTrue("the server receives the action returned for fixing with the note", AppRun.waitFor(() -> BankServer
                .received("/Titan/gatewayAPI/signatureManagement/insOrUpdTransRequest").stream()
                .anyMatch(body -> body.contains("\"TransRequestID\":7002") && body.contains("SENT_TO_FIX")
                        && body.contains("Wrong branch number")), 10000));
        assertTrue("the lobby tells the action was sent back", AppRun.waitFor(() -> status.findViewById(R.id.successLayout) != null
                && status.findViewById(R.id.successLayout).isShown(), 10000));
        status.findViewById(R.id.successExitIcon).performClick();
        assertTrue("and the action leaves the lobby", AppRun.waitFor(() -> !AppRun.texts(status).contains("Bright Clean Services"), 10000));
    }

    /** A saved draft, resumed from the drafts tab, reopens its transfer with the stored values and runs to its confirmation. */
    @Test
    public void draftResumesItsTransferToTheConfirmation() throws Exception {
        Activity status = openStatus();
        assertTrue("the lobby's requests answer", AppRun.idle(20000));
        LobbyTabsView tabs = AppRun.find(status.getWindow().getDecorView(), LobbyTabsView.class, null);
        tabs.getTab(1).getChildAt(0).performClick();
        String edit = status.getString(R.string.actions_status_draft_lobby_edit_details_button_text);
        withText(row(status, "Yossi Mor"), edit).get(0).performClick();
        Activity wizard = AppRun.next(status, 10000);
        assertNotNull("the draft's edit reopens its wizard", wizard);
        AppRun.tap(wizard, "Yossi Mor");
        AppRun.tap(wizard, "Payment to supplier");
        AppRun.settle(wizard);
        // The amount's input row comes up with the keyboard, holding the draft's amount.
        AppRun.keyboard(wizard, true);
        View input = wizard.findViewById(R.id.keyboardTopView);
        assertTrue("the amount step holds the draft's amount", AppRun.waitFor(() ->
                "2750".contentEquals(((TextView) input.findViewById(R.id.editText)).getText()), 10000));
        input.findViewById(R.id.continueButton).performClick();
        assertTrue("the summary shows the draft's amount", AppRun.waitFor(() -> AppRun.shownText(wizard, "2,750.00") != null, 10000));
        AppRun.tapContinue(wizard);
        String done = wizard.getString(R.string.single_transfer_final_title);
        assertTrue("the transfer ends on its confirmation", AppRun.waitFor(() -> AppRun.shownText(wizard, done) != null, 10000));
        AppRun.screenshot(wizard, "draft-transfer");
        List<String> sent = BankServer.received("/Titan/gatewayAPI/transfers/localTransfer/bsPerformExecution");
        assertTrue("the server receives the draft's transfer: " + sent, sent.stream().anyMatch(body -> body.contains("\"Amount\":\"2750\"")
                && body.contains("\"CreditAccountNumber\":\"3344556\"") && body.contains("\"Comment\":\"Payment to supplier\"")));
        // The user's preference (the data file's removeDraftsAfterUse) has a used draft removed.
        assertTrue("the used draft is deleted at the bank", AppRun.waitFor(() -> !BankServer.receivedRequests(
                "/Titan/gatewayAPI/userPreferences/removeDraftsPrefValue").isEmpty() && BankServer.received(
                "/Titan/gatewayAPI/drafts/draftDeleteFile").stream().anyMatch(body -> body.contains("\"DraftID\":\"5501\"")), 10000));
    }

    /** A draft's delete, confirmed, deletes it at the bank, and the drafts tab lists it no more. */
    @Test
    public void draftDeleteTakesItOutOfTheList() throws Exception {
        Activity status = openStatus();
        assertTrue("the lobby's requests answer", AppRun.idle(20000));
        LobbyTabsView tabs = AppRun.find(status.getWindow().getDecorView(), LobbyTabsView.class, null);
        tabs.getTab(1).getChildAt(0).performClick();
        row(status, "Levi Ltd").findViewById(R.id.trashIcon).performClick();
        assertTrue("the popup asks to delete the draft", AppRun.waitFor(() -> popupButton(status, R.id.leftButton) != null, 10000));
        popupButton(status, R.id.leftButton).performClick();
        assertTrue("the server deletes the draft", AppRun.waitFor(() -> BankServer.received("/Titan/gatewayAPI/drafts/draftDeleteFile")
                .stream().anyMatch(body -> body.contains("\"DraftID\":\"5502\"") && body.contains("\"AccountNumber\":\"4567890\"")), 10000));
        String deleted = status.getString(R.string.action_deleted);
        assertTrue("the lobby tells the draft was deleted", AppRun.waitFor(() -> LoginTest.popupTexts(status).contains(deleted), 10000));
        int lists = BankServer.receivedRequests("/Titan/gatewayAPI/drafts/draftViewFile").size();
        AppRun.pressPopup(status);
        assertTrue("the drafts tab is listed again", AppRun.waitFor(() -> BankServer.receivedRequests(
                "/Titan/gatewayAPI/drafts/draftViewFile").size() > lists, 10000) && AppRun.idle(10000));
        assertTrue("without the draft", !AppRun.texts(status).contains("Levi Ltd"));
        AppRun.screenshot(status, "draft-deleted");
    }

    /**
     * A row tapped asks the server for the action's history and opens the history screen with it: the action made by
     * its maker.
     */
    @Test
    public void rowOpensTheActionsHistory() throws Exception {
        Activity status = openStatus();
        // The row's card (the item view's first child) takes the tap.
        ((ViewGroup) AppRun.find(row(status, "Green Properties Ltd"), ActionStatusRecyclerItemCustomView.class, null)).getChildAt(0).performClick();
        Activity history = AppRun.next(status, 20000);
        assertTrue("the row opens the action's history", history != null && history.getClass().getName().endsWith("ActionsStatusHistoryExpandActivity"));
        assertTrue("the server was asked for the action's history", BankServer.receivedRequests(
                "/Titan/gatewayAPI/signatureManagement/getHistoryTransRequest").stream().anyMatch(request -> request.path.endsWith("/7001")));
        assertTrue("the history screen comes to rest", AppRun.idle(20000));
        View made = AppRun.find(history.getWindow().getDecorView(), ActionStatusExpandableRow.class, null);
        assertTrue("its history shows the action made by its maker", made != null && AppRun.texts(made).contains("Avi Levi")
                && AppRun.texts(made).contains("New"));
        AppRun.tappable(made).performClick(); // opens the entry and scrolls down to it
        assertTrue(AppRun.idle(10000));
        AppRun.screenshot(history, "action-history");
    }

    /** A waiting action's delete, confirmed in the abort popup, aborts it: out of the lobbies, unsigned. */
    @Test
    public void deleteAbortsTheActionUnsigned() throws Exception {
        Activity status = openStatus();
        row(status, "Metro Print House").findViewById(R.id.trashIcon).performClick();
        assertTrue("the lobby's requests answer", AppRun.idle(20000)); // the delete reloads the lobby
        assertTrue("the abort popup shows", AppRun.waitFor(() -> overlayButton(status) != null, 10000));
        overlayButton(status).performClick();
        assertTrue("the server receives the abort", AppRun.waitFor(() -> BankServer.received("/Titan/gatewayAPI/signatureManagement/insOrUpdTransRequest")
                .stream().anyMatch(body -> body.contains("\"TransRequestID\":7010") && body.contains("\"StatusAction\":\"DELETED\"")), 10000));
        String aborted = status.getString(R.string.actions_status_abort_success_item_popup_text);
        assertTrue("the lobby tells the action was aborted", AppRun.waitFor(() -> AppRun.texts(status).contains(aborted), 10000));
        AppRun.screenshot(status, "action-aborted");
        com.google.gson.JsonObject action = server.data().root().getAsJsonObject("actionsStatus").getAsJsonArray("waiting").get(9).getAsJsonObject();
        assertTrue("the server kept the abort, not a signature", "DELETED".equals(action.get("state").getAsString())
                && action.toString().contains("\"id\":\"123456789\",\"signed\":\"N\""));
        overlayButton(status).performClick();
        assertTrue("and the action leaves the lobby", AppRun.waitFor(() -> !AppRun.texts(status).contains("Metro Print House"), 10000));
    }

    /** A payment request's delete rejects the request at the bank, then aborts its action. */
    @Test
    public void paymentRequestsDeleteRejectsTheRequest() throws Exception {
        Activity status = openStatus();
        row(status, "Team lunch").findViewById(R.id.trashIcon).performClick();
        String question = status.getString(R.string.action_status_remove_payment_request_action);
        assertTrue("the popup asks about the payment request", AppRun.waitFor(() -> AppRun.texts(status).contains(question), 10000));
        overlayButton(status).performClick();
        assertTrue("the server receives the request's rejection", AppRun.waitFor(() -> BankServer.received("/Titan/gatewayAPI/thirdPartyRequest/bsUpdateRequestStatus")
                .stream().anyMatch(body -> body.contains("\"RequestID\":\"88001\"") && body.contains("\"Status\":\"Rejected\"")), 10000));
        assertTrue("then the action's abort", AppRun.waitFor(() -> BankServer.received("/Titan/gatewayAPI/signatureManagement/insOrUpdTransRequest")
                .stream().anyMatch(body -> body.contains("\"TransRequestID\":7009") && body.contains("DELETED")), 10000));
    }

    /** A signer of two companies with the multi-company pilot gets the actions waiting in her companies. */
    @Test
    public void multiCompanySignerGetsTheActionsOfHerCompanies() throws Exception {
        Activity status = openStatus(LoginTest.dashboard("234567891", "Test5678", "CD5678"));
        assertTrue("the lobby lists her second company's action with its company", AppRun.waitFor(() -> AppRun.texts(status)
                .containsAll(java.util.Arrays.asList("Negev Packaging", "514567890 Peretz Imports Ltd")), 20000));
        AppRun.screenshot(status, "multi-company");
        row(status, "Harbor Cargo Ltd"); // and her first company's
        assertTrue("asked for in all her companies", BankServer.received("/Titan/gatewayAPI/signatureManagement/getMyWaitingTransRequestsMultiCompany")
                .stream().anyMatch(body -> body.contains("\"AllCompaniesFilterFlag\":\"Y\"")));
        assertTrue("Dana's actions are not hers", !AppRun.texts(status).contains("Green Properties Ltd"));
    }

    /** A gold transfer saved as a draft when the wizard is closed is kept at the bank and listed in the drafts tab. */
    @Test
    public void goldTransferSavedAsDraftIsListed() throws Exception {
        Activity wizard = AppRun.openFromMenu(R.string.menu_action_name_pelvato);
        AppRun.tap(wizard, "Mizrahi Supplies");
        AppRun.typeAndContinue(wizard, "SUPPLIER 42"); // the transfer's purpose
        AppRun.typeAndContinue(wizard, "18000");
        assertTrue("the approval step shows the transfer", AppRun.waitFor(() -> String.join(" ", AppRun.texts(wizard))
                .contains("Gold transfer of 18000.00 ILS"), 10000));
        // Closing the wizard asks whether to stop it, and offers to save it and continue later.
        wizard.findViewById(R.id.close_wizard_button).performClick();
        assertTrue("the stop popup offers the draft", AppRun.waitFor(() -> popupButton(wizard, R.id.text) != null, 10000));
        AppRun.clickable(popupButton(wizard, R.id.text)).performClick();
        assertTrue("the server keeps the draft of the current account", AppRun.waitFor(() -> BankServer.received("/Titan/gatewayAPI/drafts/draftInsertFile")
                .stream().anyMatch(body -> body.contains("\"DraftPageKey\":\"DRF_GOLD_TRANSFER\"") && body.contains("\"AccountNumber\":\"4567890\"")
                        && body.contains("18000")), 10000));
        String saved = wizard.getString(R.string.save_success);
        assertTrue("the wizard tells the draft was saved", AppRun.waitFor(() -> String.join(" ", LoginTest.popupTexts(wizard)).contains(saved), 10000));
        AppRun.screenshot(wizard, "gold-draft-saved");
        Activity status = openStatus();
        assertTrue("the lobby's requests answer", AppRun.idle(20000));
        LobbyTabsView tabs = AppRun.find(status.getWindow().getDecorView(), LobbyTabsView.class, null);
        tabs.getTab(1).getChildAt(0).performClick();
        String gold = status.getString(R.string.actions_status_handel_lobby_recycler_item_action_type_rtgs);
        View draft = row(status, "Mizrahi Supplies");
        assertTrue("the drafts tab lists the gold transfer", !withText(draft, gold).isEmpty());
        AppRun.screenshot(status, "gold-draft-listed");
    }

    /** The button of the overlay the lobby shows last (the abort popup, then its success). */
    private static View overlayButton(Activity status) {
        List<androidx.fragment.app.Fragment> fragments = ((FragmentActivity) status).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            View view = fragments.get(i).getView();
            if (!(fragments.get(i) instanceof androidx.fragment.app.DialogFragment) && view != null && view.findViewById(R.id.confirm) != null
                    && view.findViewById(R.id.confirm).isShown()) {
                return view.findViewById(R.id.confirm);
            }
        }
        return null;
    }

    private static View popupButton(Activity activity, int id) {
        for (androidx.fragment.app.Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null) {
                return ((androidx.fragment.app.DialogFragment) fragment).getDialog().findViewById(id);
            }
        }
        return null;
    }

    /**
     * The partners account needs two signatures; its bill, signed by one partner, is approved by the user, whose
     * payment summary goes on to the stamps round, where the user signs as the second signer and the bill is paid.
     */
    @Test
    public void secondSignerSignsTheBillInTheStampsRound() throws Exception {
        Activity status = openStatus();
        String approve = status.getString(R.string.actions_status_handel_action_lobby_confirmation_button_text);
        withText(row(status, "Tel Aviv Municipality"), approve).get(0).performClick();
        Activity payment = AppRun.next(status, 20000);
        assertNotNull("the approval opens the bill's payment", payment);
        assertTrue("the summary shows the bill's institute", AppRun.waitFor(() -> AppRun.texts(payment).contains("Tel Aviv Municipality"), 20000));
        AppRun.tapContinue(payment);
        String round = payment.getString(R.string.stamps_round);
        assertTrue("the stamps round shows the signers, one of two signed", AppRun.waitFor(() -> AppRun.texts(payment).contains(round)
                && AppRun.texts(payment).contains("1/2"), 20000));
        AppRun.settle(payment);
        wizard.LinkTextView sign = AppRun.find(payment.getWindow().getDecorView(), wizard.LinkTextView.class, null);
        assertNotNull("the round offers the user's signature", sign);
        AppRun.screenshot(payment, "stamps-round");
        // The group's signers overlay, and the same overlay as the system restores it after the app was killed (its
        // arguments read back from a parcel): each closes.
        View group = AppRun.shownText(payment, "1/2");
        while (!(group.getParent() instanceof RecyclerView)) {
            group = (View) group.getParent();
        }
        AppRun.tappable(group).performClick();
        androidx.fragment.app.FragmentManager fragments = ((FragmentActivity) payment).getSupportFragmentManager();
        java.util.function.Supplier<androidx.fragment.app.Fragment> overlay = () -> fragments.getFragments().stream()
                .filter(f -> f instanceof com.evnovia.discount_business.ui.workflow.SignersDisplayFragment).findFirst().orElse(null);
        assertTrue("the group opens its signers", AppRun.waitFor(() -> overlay.get() != null, 10000));
        androidx.fragment.app.Fragment shown = overlay.get();
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(shown.getArguments());
        parcel.setDataPosition(0);
        androidx.fragment.app.Fragment restored = fragments.getFragmentFactory().instantiate(payment.getClassLoader(), shown.getClass().getName());
        restored.setArguments(parcel.readBundle(payment.getClassLoader()));
        fragments.beginTransaction().add(R.id.mainOverlayFrame, restored).commitNow();
        restored.requireView().findViewById(R.id.exitIcon).performClick();
        shown.requireView().findViewById(R.id.exitIcon).performClick();
        assertTrue("the overlays close", AppRun.waitFor(() -> overlay.get() == null, 10000));
        AppRun.tappable(sign).performClick();
        assertTrue("the server receives the user's signature on the bill", AppRun.waitFor(() -> BankServer
                .received("/Titan/gatewayAPI/signatureManagement/insOrUpdTransRequest").stream()
                .anyMatch(body -> body.contains("\"TransRequestID\":\"7006\"") && body.contains("InApproval")
                        && body.contains("\"IdApprover\":\"123456789\"")), 20000));
        String paid = payment.getString(R.string.gov_elvevo_final_step_title3);
        assertTrue("the bill's payment ends on its confirmation", AppRun.waitFor(() -> AppRun.shownText(payment, paid) != null, 20000));
        com.google.gson.JsonObject bill = server.data().submitted("institutePayment").stream()
                .filter(paidBill -> "4567950".equals(paidBill.get("accountNumber").getAsString())).findFirst().orElse(null);
        assertNotNull("the last signature pays the bill from the partners account", bill);
        String reference = payment.getString(R.string.reference_ext, bill.get("reference").getAsString());
        assertTrue("the confirmation shows the payment's reference", AppRun.shownText(payment, reference) != null);
        AppRun.screenshot(payment, "bill-signed");
    }

    /** The lobby's row that names the text, the list scrolled to it as a user scrolls. */
    private static View row(Activity status, String text) {
        RecyclerView list = status.findViewById(R.id.recyclerView);
        assertTrue("the lobby lists its actions", AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 20000));
        for (int i = 0; i < list.getAdapter().getItemCount() && withText(list, text).isEmpty(); i++) {
            list.scrollToPosition(i);
            AppRun.waitFor(() -> !withText(list, text).isEmpty(), 300);
        }
        assertTrue("the lobby lists " + text, !withText(list, text).isEmpty());
        View row = withText(list, text).get(0);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static List<View> withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    private static List<View> withText(View root, String text) {
        List<View> views = new ArrayList<>();
        for (View view : shown(root, 0)) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                views.add(view);
            }
        }
        return views;
    }

    private static List<View> shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    private static List<View> shown(View root, int id) {
        List<View> views = new ArrayList<>();
        collect(root, id, views);
        return views;
    }

    private static void collect(View view, int id, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (id == 0 || view.getId() == id) {
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, views);
            }
        }
    }

    private static Activity openStatus() throws Exception {
        return openStatus(LoginTest.dashboard());
    }

    private static Activity openStatus(Activity dashboard) throws Exception {
        dashboard.findViewById(R.id.toolbarNotificationsImage).performClick();
        Activity status = AppRun.next(dashboard, 10000);
        assertNotNull("the bell opens the actions status", status);
        return status;
    }
}
