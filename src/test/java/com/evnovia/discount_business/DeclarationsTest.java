package com.evnovia.discount_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.network.BaseSession;
import com.evnovia.discount_business.ui.declaresActions.DeclarationActionsFragment;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.DeclaresActionsActivityNewBarcodeScannerActivity;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.CalculatorWithDotView;
import com.evnovia.discount_business.ui.login.LoginInputFieldViewWhite;
import com.evnovia.discount_business.ui.views.CalculatorView;
import com.evnovia.discount_business.ui.views.DeclaresActionsActivitySummeryBugContentView;
import com.evnovia.discount_business.ui.views.DeclaresActionsSummeryCardView;
import com.evnovia.discount_business.ui.wizards.multiple_transfer.manual_beneficiaries.NewBeneficiaryInfoView;
import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import app.format.FormatUtils;

import server.BankServer;

/** The business case: its own login from the login screen's shortcut, and its declarations. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeclarationsTest {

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

    /** The shortcut's banner, the business's number and phone, the code the server sent to the phone, then the declarations. */
    @Test
    public void businessCaseLoginOpensTheDeclarations() throws Exception {
        Activity declarations = businessCaseLogin();
        assertEquals("DeclarationsActivity", declarations.getClass().getSimpleName());
        assertTrue("the server was given the code", BankServer.received("/Lobby/gatewayAPI/authentication").stream()
                .anyMatch(body -> body.contains("\"OTP\":\"123456\"")));
        assertTrue("the business's declarations show", AppRun.waitFor(() -> declarationRow(declarations, "880021") != null
                && AppRun.texts(declarations).contains("12,500.00"), 20000));
        AppRun.screenshot(declarations, "declarations");
        // A search that matches none of them: the list is told, and drops its rows behind the no-results frame.
        RecyclerView list = declarations.findViewById(R.id.recyclerView);
        boolean[] told = new boolean[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        declarations.findViewById(R.id.searchIcon).performClick();
        Intent[] search = new Intent[1];
        assertTrue("the search opens", AppRun.waitFor(() -> (search[0] = Shadows.shadowOf(declarations).getNextStartedActivity()) != null
                && search[0].getComponent().getClassName().endsWith("DeclareSearchActivity"), 10000));
        com.evnovia.discount_business.ui.declaresActions.DeclarationsSearchParams none =
                new com.evnovia.discount_business.ui.declaresActions.DeclarationsSearchParams();
        none.setComparison(com.evnovia.discount_business.ui.declaresActions.DeclarationsSearchParams.ComparisonType.Bigger);
        none.setAmount(new java.math.BigDecimal("1000000000"));
        Shadows.shadowOf(declarations).receiveResult(search[0], Activity.RESULT_OK, new Intent().putExtra("search_params", none));
        assertTrue("no rows are left for a search that matches nothing", AppRun.waitFor(() -> told[0] && list.getChildCount() == 0
                && declarations.findViewById(R.id.no_search_results).isShown(), 10000));
    }

    /** A declaration of the lobby opens its details, the envelope's notes as the branch counted them. */
    @Test
    public void declarationOpensItsDetails() throws Exception {
        Activity declarations = businessCaseLogin();
        assertTrue("the lobby lists the envelope", AppRun.waitFor(() -> declarationRow(declarations, "880021") != null, 20000));
        AppRun.clickable(AppRun.shownText(declarations, "880021")).performClick();
        Activity details = AppRun.next(declarations, 20000);
        assertNotNull("the declaration opens its details", details);
        assertTrue("the server was asked for the envelope's details", BankServer.received("/Titan/gatewayAPI/businessCase/viewDeclarationDetails")
                .stream().anyMatch(body -> body.contains("880021")));
        assertTrue("the details show the declarant, the envelope's amount and its status", AppRun.waitFor(() -> AppRun.texts(details)
                .containsAll(Arrays.asList("Dana Cohen", "12,500.00", "Deposited")), 10000));
        AppRun.screenshot(details, "declaration-details");
    }

    /**
     * A new cash declaration from the lobby: the account, the envelope's barcode from the scanner's result,
     * the counted notes on the cash calculator, the branch and store, and the summary's confirmation to the server;
     * the lobby then lists the new envelope.
     */
    @Test
    public void newCashDeclarationReachesTheServer() throws Exception {
        Activity declarations = businessCaseLogin();
        assertTrue("the lobby lists its envelopes", AppRun.waitFor(() -> declarationRow(declarations, "880021") != null, 20000));
        // The user allowed the camera before.
        Shadows.shadowOf(declarations.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        declarations.findViewById(R.id.new_bag_deposit_text).performClick();
        Activity declaration = AppRun.next(declarations, 10000);
        assertEquals("DeclaresActionsActivity", declaration.getClass().getSimpleName());

        assertTrue("the account step lists the business's accounts", AppRun.waitFor(() -> AppRun.shownText(declaration, "4567890") != null
                && AppRun.shownText(declaration, "4567912") != null, 10000));
        AppRun.clickable(AppRun.shownText(declaration, "4567912")).performClick();
        Activity scanner = AppRun.next(declaration, 10000);
        assertTrue("the account opens the scanner", scanner instanceof DeclaresActionsActivityNewBarcodeScannerActivity);
        Shadows.shadowOf(declaration).receiveResult(scanner.getIntent(), Activity.RESULT_OK,
                new Intent().putExtra(DeclaresActionsActivityNewBarcodeScannerActivity.BARCODE, "MD123456789"));
        assertTrue("the barcode step shows the scanned number", AppRun.waitFor(() -> AppRun.shownText(declaration, "123456789") != null, 10000));
        AppRun.find(declaration.getWindow().getDecorView(), CalculatorView.class, null).binding.rowFiveContainer.performClick();

        assertTrue("the cash calculator shows", AppRun.waitFor(() -> AppRun.find(declaration.getWindow().getDecorView(), CalculatorView.class, null) != null
                && AppRun.find(declaration.getWindow().getDecorView(), CalculatorView.class, null).binding.rowTwoValue.isShown(), 10000));
        AppRun.settle(declaration);
        CalculatorView calculator = AppRun.find(declaration.getWindow().getDecorView(), CalculatorView.class, null);
        calculator.binding.keySeven.performClick();
        calculator.binding.rowFiveContainer.performClick();
        AppRun.settle(declaration);
        calculator.binding.rowThreeContainer.performClick();
        calculator.binding.rowTwoValue.performClick();
        calculator.binding.rowFiveContainer.performClick();

        assertTrue("the branch and store step shows the account's last ones", AppRun.waitFor(() -> declaration.findViewById(R.id.confirmButton) != null
                && AppRun.texts(declaration).containsAll(Arrays.asList("Tel Aviv Center", "Dizengoff store")), 10000));
        assertTrue("the server was asked for the account's branches and stores", BankServer.received("/Titan/gatewayAPI/businessCase/declaresManagement")
                .stream().anyMatch(body -> body.contains("4567912")));
        declaration.findViewById(R.id.confirmButton).performClick();

        assertTrue("the summary shows the total", AppRun.waitFor(() -> AppRun.find(declaration.getWindow().getDecorView(),
                DeclaresActionsActivitySummeryBugContentView.class, null) != null && AppRun.texts(declaration).contains("1,100.00"), 10000));
        AppRun.find(declaration.getWindow().getDecorView(), DeclaresActionsActivitySummeryBugContentView.class, null).binding.infoImage.performClick();
        assertTrue("the server received the declaration", AppRun.waitFor(() -> BankServer.received("/Titan/gatewayAPI/businessCase/newQuadeDex")
                .stream().anyMatch(body -> body.contains("MD123456789") && body.contains("\"Item200\":\"3\"")
                        && body.contains("\"Item100\":\"5\"") && body.contains("\"FirmBranch\":\"1\"")), 10000));
        AppRun.idle(10000);
        AppRun.screenshot(declaration, "declaration-summary");
        declaration.findViewById(R.id.finishButton).performClick();
        assertTrue("the declaration ends", declaration.isFinishing());
        AppRun.returnResult(declaration, declarations);
        assertTrue("the lobby lists the new envelope", AppRun.waitFor(() -> declarationRow(declarations, "MD123456789") != null
                && AppRun.texts(declarations).contains("1,100.00"), 20000));
    }

    /**
     * A coupons envelope the branch received opens its details, the coupons it scanned short of the declared
     * total; a checks envelope opens its details and is deleted from their options, and the lobby leaves it out.
     */
    @Test
    public void checksAndCouponsEnvelopesOpenTheirDetails() throws Exception {
        Activity declarations = businessCaseLogin();
        assertTrue(AppRun.waitFor(() -> declarationRow(declarations, "SDG880041") != null, 20000));
        AppRun.clickable(declarationRow(declarations, "SDG880041")).performClick();
        Activity coupons = AppRun.next(declarations, 20000);
        assertNotNull("the coupons envelope opens its details", coupons);
        assertTrue(BankServer.received("/Titan/gatewayAPI/businessCase/getBillEnvelopeDetails").stream().anyMatch(body -> body.contains("880041")));
        String difference = coupons.getString(R.string.declaration_diff, FormatUtils.setDecimalsWithTrim("40.00"));
        assertTrue("the details show the difference the branch found: " + AppRun.texts(coupons), AppRun.waitFor(() -> AppRun.texts(coupons)
                .containsAll(Arrays.asList("Dana Cohen", difference)), 10000));
        AppRun.screenshot(coupons, "declaration-coupons-details");

        AppRun.clickable(declarationRow(declarations, "CMD880031")).performClick();
        Activity checks = AppRun.next(declarations, 20000);
        assertNotNull("the checks envelope opens its details", checks);
        assertTrue("the server was asked for the envelope's checks", BankServer.received("/Titan/gatewayAPI/businessCase/getCheckEnvelopeDetails")
                .stream().anyMatch(body -> body.contains("880031") && body.contains("\"OperationBranch\":\"123\"")));
        assertTrue("the details show the declarant: " + AppRun.texts(checks), AppRun.waitFor(() -> AppRun.texts(checks).contains("Dana Cohen"), 10000));
        checks.findViewById(R.id.options).performClick();
        AppRun.tap(checks, checks.getString(R.string.delete));
        assertTrue("the deletion is confirmed", AppRun.waitFor(() -> confirmDeletion(checks), 10000));
        AppRun.screenshot(checks, "declaration-checks-details");
        AppRun.returnResult(checks, declarations);
        assertTrue("the lobby leaves the envelope out", AppRun.waitFor(() -> BankServer.received("/Titan/gatewayAPI/businessCase/deleteCheckEnvelope")
                .stream().anyMatch(body -> body.contains("880031")) && declarationRow(declarations, "880021") != null
                && declarationRow(declarations, "CMD880031") == null, 20000));
    }

    /** A cash and a coupons declaration deleted from their rows' options, confirmed; the lobby leaves them out. */
    @Test
    public void declarationsAreDeletedFromTheirRowOptions() throws Exception {
        Activity declarations = businessCaseLogin();
        for (String barcode : new String[] {"MD880022", "SDG880042"}) {
            assertTrue(AppRun.waitFor(() -> declarationRow(declarations, barcode) != null, 20000));
            ((View) declarationRow(declarations, barcode).getParent()).findViewById(R.id.contextual).performClick();
            Activity contextual = AppRun.next(declarations, 10000);
            assertNotNull("the row's options open", contextual);
            AppRun.tap(contextual, contextual.getString(R.string.delete));
            AppRun.returnResult(contextual, declarations);
            assertTrue("the deletion is confirmed", AppRun.waitFor(() -> confirmDeletion(declarations), 10000));
            assertTrue("the lobby leaves " + barcode + " out", AppRun.waitFor(() -> declarationRow(declarations, barcode) == null
                    && declarationRow(declarations, "880021") != null, 20000));
        }
        assertTrue(BankServer.received("/Titan/gatewayAPI/businessCase/deleteQuadeDex").stream().anyMatch(body -> body.contains("880022")));
        assertTrue(BankServer.received("/Titan/gatewayAPI/businessCase/deleteBillEnvelope").stream().anyMatch(body -> body.contains("880042")));
    }

    /**
     * A new checks envelope from the lobby: the account, a CMD barcode from the scanner, a regular report of
     * the checks' total and count, and the summary's confirmation to the server; the lobby then lists the envelope.
     */
    @Test
    public void newChecksEnvelopeReachesTheServer() throws Exception {
        Activity declarations = businessCaseLogin();
        assertTrue(AppRun.waitFor(() -> declarationRow(declarations, "880021") != null, 20000));
        Shadows.shadowOf(declarations.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        declarations.findViewById(R.id.new_bag_deposit_text).performClick();
        Activity declaration = AppRun.next(declarations, 10000);
        AppRun.tap(declaration, "4567912");
        Activity scanner = AppRun.next(declaration, 10000);
        Shadows.shadowOf(declaration).receiveResult(scanner.getIntent(), Activity.RESULT_OK,
                new Intent().putExtra(DeclaresActionsActivityNewBarcodeScannerActivity.BARCODE, "CMD123456789"));
        assertTrue("the barcode step shows the scanned number", AppRun.waitFor(() -> AppRun.shownText(declaration, "123456789") != null, 10000));
        AppRun.find(declaration.getWindow().getDecorView(), CalculatorView.class, null).binding.rowFiveContainer.performClick();
        AppRun.tap(declaration, declaration.getString(R.string.regular_report));
        AppRun.screenshot(declaration, "declaration-checks-pattern");
        enterChecks(declaration, R.id.four, R.id.five, R.id.zeroButton, R.id.zeroButton, R.id.nextButton, R.id.three, R.id.nextButton);

        assertTrue("the summary shows the checks' total: " + AppRun.texts(declaration), AppRun.waitFor(() -> AppRun.find(declaration.getWindow().getDecorView(),
                DeclaresActionsSummeryCardView.class, null) != null && AppRun.texts(declaration).contains("4,500.00"), 10000));
        AppRun.find(declaration.getWindow().getDecorView(), DeclaresActionsSummeryCardView.class, null).binding.shadowLayout.performClick();
        assertTrue("the server received the envelope", AppRun.waitFor(() -> BankServer.received("/Titan/gatewayAPI/businessCase/newCheckEnvelope")
                .stream().anyMatch(body -> body.contains("CMD123456789") && body.contains("\"TotalDeclared\":\"3\"")
                        && body.contains("\"AmountDeclared\":\"4500\"") && body.contains("4567912")), 10000));
        AppRun.idle(10000);
        AppRun.screenshot(declaration, "declaration-checks-summary");
        AppRun.stepView(declaration, "ChecksCouponsFragment").findViewById(R.id.finishButton).performClick();
        AppRun.returnResult(declaration, declarations);
        assertTrue("the lobby lists the new envelope", AppRun.waitFor(() -> declarationRow(declarations, "CMD123456789") != null, 20000));
    }

    /**
     * Declarations edited from their rows' options: a cash one confirmed on its summary, a checks one given
     * a new total and count on its calculator and confirmed on its summary; the server keeps both, the lobby shows them.
     */
    @Test
    public void declarationsAreEditedToTheirSummary() throws Exception {
        Activity declarations = businessCaseLogin();
        Activity cash = edit(declarations, "MD880023");
        assertTrue("the summary shows the envelope's total: " + AppRun.texts(cash), AppRun.waitFor(() -> AppRun.find(cash.getWindow().getDecorView(),
                DeclaresActionsActivitySummeryBugContentView.class, null) != null && AppRun.texts(cash).contains("2,600.00"), 10000));
        AppRun.find(cash.getWindow().getDecorView(), DeclaresActionsActivitySummeryBugContentView.class, null).binding.infoImage.performClick();
        assertTrue("the server received the edit", AppRun.waitFor(() -> BankServer.received("/Titan/gatewayAPI/businessCase/updateQuadeDex")
                .stream().anyMatch(body -> body.contains("\"EnvelopeNum\":\"880023\"") && body.contains("\"Item100\":\"6\"")), 10000));
        AppRun.idle(10000);
        AppRun.screenshot(cash, "declaration-cash-edited");
        cash.findViewById(R.id.finishButton).performClick();
        AppRun.returnResult(cash, declarations);

        Activity checks = edit(declarations, "CMD880032");
        AppRun.screenshot(checks, "declaration-checks-edit");
        enterChecks(checks, R.id.removeButton, R.id.removeButton, R.id.removeButton, R.id.removeButton, R.id.two, R.id.one, R.id.zeroButton,
                R.id.zeroButton, R.id.nextButton, R.id.removeButton, R.id.two, R.id.nextButton);
        assertTrue("the summary shows the new total: " + AppRun.texts(checks), AppRun.waitFor(() -> AppRun.find(checks.getWindow().getDecorView(),
                DeclaresActionsSummeryCardView.class, null) != null && AppRun.texts(checks).contains("2,100.00"), 10000));
        AppRun.find(checks.getWindow().getDecorView(), DeclaresActionsSummeryCardView.class, null).binding.shadowLayout.performClick();
        assertTrue("the server received the edit", AppRun.waitFor(() -> BankServer.received("/Titan/gatewayAPI/businessCase/updateCheckEnvelope")
                .stream().anyMatch(body -> body.contains("\"DepositNumber\":\"880032\"") && body.contains("\"AmountDeclared\":\"2100\"")
                        && body.contains("\"TotalDeclared\":\"2\"")), 10000));
        AppRun.idle(10000);
        AppRun.stepView(checks, "ChecksCouponsFragment").findViewById(R.id.finishButton).performClick();
        AppRun.returnResult(checks, declarations);
        assertTrue("the lobby shows the new total: " + AppRun.texts(declarations), AppRun.waitFor(() -> declarationRow(declarations, "CMD880032") != null
                && AppRun.texts(declarations).contains("2,100.00"), 20000));
    }

    /** The lobby's exit ends the business case's session, its logout answered on the path it arrives by. */
    @Test
    public void exitLogsTheBusinessCaseOut() throws Exception {
        Activity declarations = businessCaseLogin();
        assertTrue(AppRun.waitFor(() -> declarationRow(declarations, "880021") != null, 20000));
        declarations.onBackPressed();
        assertTrue("the server answered the logout", AppRun.waitFor(() -> BankServer.receivedRequests("/Titan/gatewayAPI//pkmslogout")
                .stream().anyMatch(request -> request.status == 200), 10000));
        assertTrue("the business case closes", declarations.isFinishing());
        assertTrue("the app's session ends with it", AppRun.waitFor(() -> Shadows.shadowOf(declarations.getApplication()).getBroadcastIntents()
                .stream().anyMatch(intent -> BaseSession.END_LOCAL_SESSION_EVENT.equals(intent.getAction())), 10000));
    }

    /** The declaration's row options, Edit: the declaration's screen it opens. */
    private static Activity edit(Activity declarations, String barcode) throws Exception {
        assertTrue("the lobby lists " + barcode, AppRun.waitFor(() -> declarationRow(declarations, barcode) != null, 20000));
        ((View) declarationRow(declarations, barcode).getParent()).findViewById(R.id.contextual).performClick();
        Activity contextual = AppRun.next(declarations, 10000);
        assertNotNull("the row's options open", contextual);
        AppRun.tap(contextual, contextual.getString(R.string.edit));
        AppRun.returnResult(contextual, declarations);
        Activity declaration = AppRun.next(declarations, 10000);
        assertNotNull("Edit opens the declaration", declaration);
        return declaration;
    }

    /** The checks calculator's keys (by id), tapped one after another, each once the calculator shows it. */
    private static void enterChecks(Activity declaration, int... keys) {
        for (int key : keys) {
            View[] calculator = new View[1];
            assertTrue("the checks calculator shows", AppRun.waitFor(() -> (calculator[0] = AppRun.find(declaration.getWindow().getDecorView(),
                    CalculatorWithDotView.class, null)) != null && calculator[0].findViewById(key).isShown(), 10000));
            calculator[0].findViewById(key).performClick();
            AppRun.settle(declaration);
        }
    }

    /** The lobby's list scrolled through, as a finger does, to the declaration's row: its barcode's view, or null. */
    private static TextView declarationRow(Activity declarations, String barcode) {
        RecyclerView list = declarations.findViewById(R.id.recyclerView);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount()
                && AppRun.shownText(declarations, barcode) == null; i++) {
            list.scrollToPosition(i);
            AppRun.waitFor(() -> AppRun.shownText(declarations, barcode) != null, 100);
        }
        return AppRun.shownText(declarations, barcode);
    }

    /** The delete confirmation the screen shows, once it shows it: its delete button is pressed. */
    private static boolean confirmDeletion(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeclarationActionsFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.secondButton).performClick();
            }
        }
        return false;
    }

    /**
     * The owners the user declares for the account's business case, opened by the screen's manifest entry
     * (nothing in the app opens it): the list, a new owner, an owner's phone changed from its expand screen, and an
     * owner deleted from its row's options, each reaching the server and showing in the reloaded list.
     */
    @Test
    public void businessOwnersAreListedAddedEditedAndDeleted() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        dashboard.startActivity(new Intent().setClassName(dashboard,
                "com.evnovia.discount_business.ui.business_owner_declare.BusinessOwnerDeclareActivity"));
        Activity owners = AppRun.next(dashboard, 10000);
        assertNotNull("the owners screen opens", owners);
        assertTrue("the account's owners show", AppRun.waitFor(() -> ownerRow(owners, "Dana Cohen") != null
                && ownerRow(owners, "Ruth Mizrahi") != null, 20000));

        owners.findViewById(R.id.add_new_beneficiary).performClick();
        Activity newOwner = AppRun.next(owners, 10000);
        assertNotNull("a new owner's form opens", newOwner);
        ((NewBeneficiaryInfoView) newOwner.findViewById(R.id.id_number)).setText("034567891");
        ((NewBeneficiaryInfoView) newOwner.findViewById(R.id.first_name)).setText("Noa");
        ((NewBeneficiaryInfoView) newOwner.findViewById(R.id.last_name)).setText("Shamir");
        ((NewBeneficiaryInfoView) newOwner.findViewById(R.id.phone_number)).setText("050-1234567");
        newOwner.findViewById(R.id.finish).performClick();
        assertTrue("the server adds the owner", AppRun.waitFor(() -> AppRun.pressPopup(newOwner), 10000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/businessCase/accountOwnerNewDeclare").stream()
                .anyMatch(body -> body.contains("034567891") && body.contains("Shamir") && body.contains("0501234567")));
        AppRun.returnResult(newOwner, owners);
        assertTrue("the list shows the new owner", AppRun.waitFor(() -> ownerRow(owners, "Noa Shamir") != null, 10000));

        AppRun.clickable(ownerRow(owners, "Ruth Mizrahi")).performClick();
        Activity expand = AppRun.next(owners, 10000);
        assertNotNull("the owner's row opens its details", expand);
        assertTrue("the details show the owner's account and its branch", AppRun.waitFor(() -> AppRun.texts(expand).contains("Ruth Mizrahi")
                && AppRun.texts(expand).containsAll(Arrays.asList("4567890", "Tel Aviv Center")), 10000));
        expand.findViewById(R.id.leadingContextualActionButton).performClick();
        AppRun.returnResult(expand, owners);
        Activity edit = AppRun.next(owners, 10000);
        assertNotNull("the details' edit opens the owner's form", edit);
        ((NewBeneficiaryInfoView) edit.findViewById(R.id.phone_number)).setText("052-7777777");
        edit.findViewById(R.id.finish).performClick();
        assertTrue("the server updates the owner", AppRun.waitFor(() -> AppRun.pressPopup(edit), 10000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/businessCase/accountOwnerUpdateDeclare").stream()
                .anyMatch(body -> body.contains("023456783") && body.contains("0527777777")));
        AppRun.returnResult(edit, owners);

        View options = ((View) ownerRow(owners, "Ruth Mizrahi").getParent()).findViewById(R.id.contextual_actions_icon);
        options.performClick();
        Activity contextual = AppRun.next(owners, 10000);
        assertNotNull("the row's options open", contextual);
        String delete = contextual.getString(R.string.menu_action_name_deletedeclarant);
        assertTrue(AppRun.waitFor(() -> AppRun.shownText(contextual, delete) != null, 10000));
        AppRun.clickable(AppRun.shownText(contextual, delete)).performClick();
        AppRun.returnResult(contextual, owners);
        assertTrue("the deletion is confirmed", AppRun.waitFor(() -> pressPopupLeft(owners), 10000));
        assertTrue("the list no longer shows the owner", AppRun.waitFor(() -> ownerRow(owners, "Ruth Mizrahi") == null
                && ownerRow(owners, "Noa Shamir") != null, 10000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/businessCase/accountOwnerDeleteDeclare").stream()
                .anyMatch(body -> body.contains("023456783")));
        AppRun.screenshot(owners, "business-owners");
    }

    /** The owners list scrolled through, as a finger does, to the owner's row: the name's view, or null. */
    private static TextView ownerRow(Activity owners, String name) {
        RecyclerView list = owners.findViewById(R.id.beneficiaries_recycler_view);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount()
                && AppRun.shownText(owners, name) == null; i++) {
            list.scrollToPosition(i);
            AppRun.waitFor(() -> AppRun.shownText(owners, name) != null, 300);
        }
        return AppRun.shownText(owners, name);
    }

    /** The popup the activity shows, once it shows one: its left-hand button is pressed. */
    private static boolean pressPopupLeft(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog().findViewById(R.id.leftButton).performClick();
            }
        }
        return false;
    }

    /** Login screen, its business-case shortcut, the banner, the business's fields and the code sent to its phone. */
    private static Activity businessCaseLogin() throws Exception {
        return businessCaseLogin(AppRun.launch().get());
    }

    private static Activity businessCaseLogin(Activity login) throws Exception {
        String shortcut = login.getString(R.string.tic_new_login);
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("the login screen shows its shortcuts", AppRun.waitFor(() -> (list[0] = login.findViewById(R.id.actionList)) != null
                && list[0].isShown() && list[0].getAdapter() != null && list[0].getChildCount() > 0, 20000));
        RecyclerView shortcuts = list[0];
        for (int i = 0; i < shortcuts.getAdapter().getItemCount() && AppRun.shownText(login, shortcut) == null; i++) {
            shortcuts.scrollToPosition(i);
            AppRun.waitFor(() -> AppRun.shownText(login, shortcut) != null, 300);
        }
        AppRun.clickable(AppRun.shownText(login, shortcut)).performClick();
        Activity banner = AppRun.next(login, 10000);
        assertNotNull("the shortcut opens the business-case banner", banner);
        banner.findViewById(R.id.confirm).performClick();
        AppRun.returnResult(banner, login);
        assertTrue("the business's fields show", AppRun.waitFor(() -> login.findViewById(R.id.phoneNumber).isShown(), 10000));
        ((LoginInputFieldViewWhite) login.findViewById(R.id.phoneNumber)).setText("0521234567");
        ((LoginInputFieldViewWhite) login.findViewById(R.id.buissnesCaseId)).setText("512345679");
        login.findViewById(R.id.enterLayout).performClick();
        assertTrue("the code field shows once the server sent the code", AppRun.waitFor(() -> login.findViewById(R.id.otpField).isShown(), 20000));
        ((LoginInputFieldViewWhite) login.findViewById(R.id.otpField)).setText("123456");
        login.findViewById(R.id.enterLayout).performClick();
        Activity declarations = AppRun.next(login, 20000);
        assertNotNull("the code opens the business case", declarations);
        return declarations;
    }

    /**
     * A request of the business case that can't reach the server gets the screen's no-connection popup; once the
     * server is back without the session, its answer to the next request ends the session, and the session-end receiver
     * closes the business case back to the login screen.
     */
    @Test
    public void noConnectionPopupThenTheEndedSessionLeadsBackToLogin() throws Exception {
        ActivityController<Activity> loginScreen = AppRun.launch();
        Activity declarations = businessCaseLogin(loginScreen.get());
        // The business case covers the login screen, which the system stops.
        loginScreen.pause().stop();
        assertTrue("the lobby lists the envelope", AppRun.waitFor(() -> declarationRow(declarations, "880021") != null, 20000));
        assertTrue(AppRun.idle(20000));
        server.stop();
        AppRun.clickable(AppRun.shownText(declarations, "880021")).performClick();
        String noConnection = declarations.getString(R.string.no_internet_buissnescase);
        assertTrue("the lobby shows its no-connection popup", AppRun.waitFor(() -> LoginTest.popupTexts(declarations).contains(noConnection), 20000));
        AppRun.pressPopup(declarations);
        server = new BankServer();
        server.start();
        AppRun.clickable(AppRun.shownText(declarations, "880021")).performClick();
        assertTrue("the server, which no longer knows the session, ends it: the business case closes", AppRun.waitFor(declarations::isFinishing, 20000));
        assertTrue("the session has ended", DiscountApplication.networkManager.isSessionEnded());
        Activity login = loginScreen.restart().start().resume().get();
        assertTrue("the login screen shows again", !login.isFinishing() && AppRun.waitFor(() -> login.findViewById(R.id.enterLayout).isShown(), 10000));
    }
}
