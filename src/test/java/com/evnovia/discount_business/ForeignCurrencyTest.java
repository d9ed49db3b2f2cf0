package com.evnovia.discount_business;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.iban.IbanAccountView;

import com.evnovia.discount_business.ui.ActionBannerTab;
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction;
import com.google.gson.JsonObject;
import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import server.BankData;
import server.BankServer;

/** Foreign currency: the foreign-currency world, conversion, foreign transfers, foreign-trade receipts. */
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

    /**
     * The foreign-currency world shows the USD account's balance in shekels at the representative rate; its
     * exchange-rates tab lists the bank's rates, and its last-transactions tab the linked dollar account, whose row opens the
     * account's inner lobby with the account's IBAN from the bank.
     */
    @Test
    public void foreignWorldShowsTheForeignAccountsInShekels() throws Exception {
        Activity world = AppRun.open(MenuAction.FOREIGN_EXCHANGE_WORLD);
        // 12,400.00 USD at 3.652.
        assertTrue("the world shows the foreign accounts' total", AppRun.waitFor(() ->
                String.join(" ", AppRun.texts(world)).contains("45,284.80"), 20000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/foreign/CALinkedAccountsDetails").get(0).contains("4567890"));
        AppRun.screenshot(world, "foreign-world");
        assertTrue("the world's lobbies answer", AppRun.idle(20000));

        // The exchange-rates tab: each currency of the bank's list with its representative rate.
        AppRun.tap(world, world.getString(R.string.foreign_currency_world_rates_lobby_title));
        assertTrue("the tab lists the rates", AppRun.waitFor(() -> AppRun.texts(world).containsAll(List.of("EUR", "3.948")), 10000));
        AppRun.screenshot(world, "foreign-rates");

        // The last-transactions tab lists the linked foreign account.
        AppRun.tap(world, world.getString(R.string.foreign_currency_world_last_movements_lobby_title));
        assertTrue("the tab lists the dollar account", AppRun.waitFor(() ->
                AppRun.find(world.getWindow().getDecorView(), IbanAccountView.class, null) != null, 10000));
        AppRun.settle(world);
        AppRun.screenshot(world, "foreign-last-transactions");

        // A tap on the dollar account's row, right of its title, opens its inner lobby: its transactions and its IBAN.
        IbanAccountView row = AppRun.find(world.getWindow().getDecorView(), IbanAccountView.class, null);
        View rowArea = row.binding.secondScroll;
        float x = row.binding.accountInfo.getBinding().accountTitle.getX() + 1;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            rowArea.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 0, 0));
        }
        Activity lobby = AppRun.next(world, 5000);
        assertNotNull("the row opens the account's inner lobby", lobby);
        assertTrue(BankServer.received("/Titan/gatewayAPI/foreign/accountInfo").get(0).contains("\"LinkedCAAccountID\":\"4567920\""));
        assertTrue("the lobby's requests answer", AppRun.idle(10000));
        AppRun.settle(lobby);
        AppRun.screenshot(lobby, "foreign-inner-lobby");
        lobby.findViewById(R.id.displayIban).performClick();
        Dialog[] iban = new Dialog[1];
        assertTrue("the IBAN shows", AppRun.waitFor(() -> ((FragmentActivity) lobby).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogFragment && (iban[0] = ((DialogFragment) f).getDialog()) != null
                        && String.join("", AppRun.texts(iban[0].getWindow().getDecorView())).replace(" ", "").contains("IL400111230000004567920")), 10000));
        AppRun.pressPopup(lobby);
        AppRun.tap(lobby, lobby.getResources().getStringArray(R.array.foreign_currency_inner_lobbies)[1]);
        // Each row: its date (the data file's, as the server gives it), description, balance after it and amount.
        java.time.format.DateTimeFormatter shown = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yy");
        assertTrue("the lobby lists the account's transactions", AppRun.waitFor(() -> Collections.indexOfSubList(AppRun.texts(lobby), List.of(
                BankData.moved("20261209").format(shown), "Incoming SWIFT - ACME Inc", "$12,400.00", "$5,400.00",
                BankData.moved("20261130").format(shown), "Conversion to ILS", "$7,000.00", "$-2,000.00")) >= 0, 10000));
        assertTrue(BankServer.receivedRequests("/Titan/gatewayAPI/foreignLastTransactions/transactions").get(0).query.contains("ForeignAccountID=4567920"));
        AppRun.screenshot(lobby, "foreign-inner-lobby-transactions");
    }

    /**
     * The more-info tab shows its five quick links, and a tap on one opens its page; the rates tab then lists the rates
     * with no links left over them.
     */
    @Test
    public void moreInfoTabShowsItsLinks() throws Exception {
        Activity world = AppRun.open(MenuAction.FOREIGN_EXCHANGE_WORLD);
        assertTrue("the world's lobbies answer", AppRun.idle(20000));
        AppRun.tap(world, world.getString(R.string.foreign_currency_world_more_info_lobby_title));
        List<String> links = List.of(world.getString(R.string.foreign_currency_quotation_rate_link), world.getString(R.string.foreign_currency_deposits_check_link),
                world.getString(R.string.foreign_currency_transfers_link), world.getString(R.string.foreign_currency_financial_instruments_link),
                world.getString(R.string.foreign_currency_tazrim_link));
        assertTrue("the tab shows its links", AppRun.waitFor(() -> AppRun.texts(world).containsAll(links), 10000));
        AppRun.collapseHeader(world);
        AppRun.screenshot(world, "foreign-more-info");
        AppRun.tap(world, links.get(2));
        Activity page = AppRun.next(world, 10000);
        assertNotNull("the link opens its page", page);
        assertTrue(page.getIntent().getStringExtra("url").contains("pagekey=ForeignCurrencyTransfersLink"));
        assertTrue("the sign-on names the current account as the cac: " + page.getIntent().getStringExtra("url"),
                page.getIntent().getStringExtra("url").contains("cac=" + DiscountApplication.cacheManager.getCurrentAccount().getCategory()));

        AppRun.tap(world, world.getString(R.string.foreign_currency_world_rates_lobby_title));
        assertTrue("the tab lists the rates and no links", AppRun.waitFor(() -> AppRun.texts(world).containsAll(List.of("USD", "3.652", "EUR", "3.948", "GBP", "4.611"))
                && Collections.disjoint(AppRun.texts(world), links), 10000));
    }

    /**
     * The user converts shekels into euros, which the company holds no account in: the credit step lists the
     * bank's currencies, the euro account is opened (its terms, the owner's confirmation, the new account), and the
     * conversion goes on into it: amount, summary, execution, confirmation.
     */
    @Test
    public void conversionWizardConvertsShekelsIntoANewEuroAccount() throws Exception {
        Activity wizard = AppRun.open(MenuAction.ForeignCurrencyConvert);
        tapWhenShown(wizard, "New Israeli Shekel");
        tapWhenShown(wizard, "EUR");
        assertTrue("the account's terms follow", AppRun.waitFor(() -> String.join(" ", AppRun.texts(wizard))
                .contains("A Euro foreign currency current account is opened in branch 123 for Cohen Trading Ltd"), 10000));
        AppRun.settle(wizard);
        AppRun.screenshot(wizard, "foreign-account-terms");
        View confirm = wizard.findViewById(R.id.ContinueButtonLayout);
        confirm.findViewById(R.id.check_box).performClick();
        confirm.findViewById(R.id.ContinueButtonBackground).performClick();
        assertTrue("the summary shows the new account", AppRun.waitFor(() -> String.join(" ", AppRun.texts(wizard)).contains("4567960"), 10000));
        assertTrue(BankServer.received("/Titan/gatewayAPI/foreign/bsCreateForeignAccountExecution").get(0).contains("\"SubProduct\":\"150\""));
        AppRun.settle(wizard);
        AppRun.screenshot(wizard, "foreign-account-opened");
        AppRun.tapContinue(wizard);
        AppRun.typeAndContinue(wizard, "1000");
        // 1,000.00 EUR at the representative 3.948 with the bank's 1.5% spread.
        assertTrue("the summary shows the shekels debited", AppRun.waitFor(() -> AppRun.texts(wizard).contains("Amount nis 4,007.21"), 10000));
        AppRun.tapContinue(wizard);
        assertTrue("the conversion is executed", AppRun.waitFor(() ->
                !BankServer.received("/Titan/gatewayAPI/foreignTransfers/foreignConversionExecution").isEmpty(), 10000));
        String executed = BankServer.received("/Titan/gatewayAPI/foreignTransfers/foreignConversionExecution").get(0);
        assertTrue(executed, executed.contains("\"TransferAmount\":\"1000\"") && executed.contains("\"TransferCurrencySymbol\":\"EUR\"")
                && executed.contains("\"CreditAccountNumber\":\"4567960\""));
        String reference = wizard.getString(R.string.reference) + " " + server.data().submitted("conversion").get(0).get("reference").getAsString();
        assertTrue("the wizard ends on the conversion's reference", AppRun.waitFor(() -> AppRun.shownText(wizard, reference) != null, 10000));
        AppRun.screenshot(wizard, "foreign-conversion");
    }

    /** The receipts lobby lists the dollar account's foreign-trade receipts; a receipt opens its SWIFT copy. */
    @Test
    public void receiptsLobbyListsTheReceiptsAndOpensASwiftCopy() throws Exception {
        Activity receipts = openReceipts();
        View receipt = receiptRow(receipts, "$1,250.00");
        AppRun.screenshot(receipts, "receipts-lobby");
        receipt.findViewById(R.id.bottomLayout).performClick();
        Activity swift = AppRun.next(receipts, 10000);
        assertNotNull("the receipt opens its SWIFT copy", swift);
        assertTrue(BankServer.receivedRequests("/Titan/gatewayAPI/valreRo/customer/order/deal/receiptSwift").get(0).query.contains("BankRefNo=FT2612080017"));
        assertTrue("the copy shows the SWIFT message", AppRun.texts(swift).get(0).contains("261209USD1250,00\nNORDIC PARTS AB\nSTOCKHOLM SE"));
        AppRun.screenshot(swift, "receipt-swift");
    }

    /** The user accepts a receipt: classifies the deal, uploads a picture of its invoice (opens and deletes it once), sees the commission, and accepts. */
    @Test
    public void acceptWizardAcceptsAReceipt() throws Exception {
        Activity wizard = acceptUpToTheUploadStep("$5,400.00", "INVOICE 7781");

        // The upload step: the invoice is uploaded, opened in a viewer, deleted, and uploaded again.
        uploadInvoice(wizard);
        AppRun.tap(wizard, "invoice-7781.jpg");
        Intent[] viewer = new Intent[1];
        assertTrue("the document opens in a viewer", AppRun.waitFor(() -> (viewer[0] = Shadows.shadowOf(wizard).getNextStartedActivity()) != null, 10000));
        assertTrue(viewer[0].toString(), Intent.ACTION_VIEW.equals(viewer[0].getAction()) && viewer[0].getData().getPath().endsWith("/invoice-7781.jpg"));
        assertTrue(BankServer.receivedRequests("/Titan/gatewayAPI/valreRo/order/documentContent").get(0).query.contains("DocCode=INV"));
        wizard.findViewById(R.id.upload_docs_item_delete).performClick();
        assertTrue("the deleted document leaves the step", AppRun.waitFor(() -> !AppRun.texts(wizard).contains("invoice-7781.jpg"), 10000));
        assertTrue(BankServer.receivedRequests("/Titan/gatewayAPI/valreRo/order/deleteDocument").get(0).query.contains("DocCode=INV"));
        uploadInvoice(wizard);
        String uploaded = BankServer.received("/Titan/gatewayAPI/valreRo/valreRoUploadExternalDocument").get(0);
        assertTrue(uploaded.contains("\"DocumentType\":\"INV\"") && uploaded.contains("\"DocumentFileName\":\"invoice-7781.jpg\""));

        // The summary with the commission (0.1% of 19,720.80 shekels is under the 55 shekels minimum, charged in dollars).
        AppRun.tapContinue(wizard);
        AppRun.settle(wizard);
        assertTrue("the summary shows the commission", AppRun.waitFor(() -> AppRun.texts(wizard).contains("15.06 USD"), 10000));
        AppRun.screenshot(wizard, "receipt-accept-summary");
        AppRun.tapContinue(wizard);
        String finish = wizard.getString(R.string.action_status_multi_signatures_finish_title);
        assertTrue("the wizard ends on its confirmation", AppRun.waitFor(() -> AppRun.texts(wizard).contains(finish), 10000));
        String accepted = BankServer.received("/Titan/gatewayAPI/valreRo/customer/order/acceptReceipt").get(0);
        assertTrue(accepted, accepted.contains("\"BankRefNo\":\"FT2612100042\"") && accepted.contains("\"CapitalAccount\":\"4567920\"")
                && accepted.contains("\"DealPurpose\":\"05\""));
        AppRun.screenshot(wizard, "receipt-accept");
    }

    /** The user rejects a receipt from its row: its details, a reason, the terms, and the reject is sent. */
    @Test
    public void rejectWizardRejectsAReceipt() throws Exception {
        Activity receipts = openReceipts();
        receiptRow(receipts, "$2,750.00").findViewById(R.id.secondaryButton).performClick();
        Activity wizard = AppRun.next(receipts, 10000);
        assertNotNull("reject opens its wizard", wizard);
        assertTrue("the wizard shows the receipt", AppRun.waitFor(() -> AppRun.texts(wizard).contains("REFUND 0419"), 20000));
        AppRun.tapContinue(wizard);
        AppRun.settle(wizard);
        AppRun.clickable(AppRun.shownText(wizard, "The payment is not ours")).performClick();
        AppRun.settle(wizard);
        assertTrue("the summary shows the reason's terms", AppRun.waitFor(() ->
                AppRun.texts(wizard).contains("A rejected payment is returned to its remitter less the bank's commissions."), 10000));
        AppRun.tapContinue(wizard);
        String finish = wizard.getString(R.string.action_status_multi_signatures_finish_title);
        assertTrue("the wizard ends on its confirmation", AppRun.waitFor(() -> AppRun.texts(wizard).contains(finish), 10000));
        String rejected = BankServer.received("/Titan/gatewayAPI/valreRo/customer/order/rejectReceipt").get(0);
        assertTrue(rejected, rejected.contains("\"BankRefNo\":\"FT2612110063\"") && rejected.contains("\"ReasonCode\":\"01\""));
        AppRun.screenshot(wizard, "receipt-reject");
    }

    /** The receipt's commission popup: a row bound again, as a recycled row is, keeps one set of key/value rows. */
    @Test
    public void commissionPopupRowBoundAgainKeepsOneSetOfRows() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoReceiptCommissionData.CommissionEntryClass.CommissionDataEntryClass entry =
                new com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoReceiptCommissionData.CommissionEntryClass.CommissionDataEntryClass(
                        "15.06", "USD", "Minimum", "55.00", "55.00", "3.652", "Handling commission", "1", "0.1");
        app.valrero.receipts.CommissionAdapter adapter = new app.valrero.receipts.CommissionAdapter(context,
                new com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoReceiptCommissionData(
                        new com.evnovia.discount_business.data.foreign_trade_receipts.ValreRoReceiptCommissionData.CommissionEntryClass(
                                Collections.singletonList(entry), "0.1", "3.652", "3.640", null, null, "0.012", "0")), "Rates");
        android.widget.FrameLayout parent = new android.widget.FrameLayout(context);
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            int rows = ((android.view.ViewGroup) holder.itemView).getChildCount();
            adapter.onBindViewHolder(holder, position);
            org.junit.Assert.assertEquals("row " + position + " bound again", rows, ((android.view.ViewGroup) holder.itemView).getChildCount());
        }
    }

    /**
     * A receipt that is a transfer to the user's own account: the accept wizard's to-do step offers its checkbox, which
     * shows what the wizard will send (not ticked) until the user ticks it.
     */
    @Test
    public void acceptToDoCheckboxShowsTheUsersChoice() throws Exception {
        JsonObject receipt = server.data().root().getAsJsonArray("foreignTradeReceipts").get(1).getAsJsonObject();
        assertTrue(receipt.toString(), "FT2612080017".equals(receipt.get("BankRefNo").getAsString())); // of $1,250.00, no test but the upload step's below handles it
        receipt.addProperty("CreditCoverage", "Y");
        receipt.addProperty("TransferToMyself", "Y");
        try {
            Activity receipts = openReceipts();
            receiptRow(receipts, "$1,250.00").findViewById(R.id.action_button).performClick();
            Activity wizard = AppRun.next(receipts, 10000);
            assertNotNull("accept opens its wizard", wizard);
            assertTrue("the wizard shows the receipt", AppRun.waitFor(() -> AppRun.texts(wizard).contains("ORDER 5512"), 20000));
            AppRun.tapContinue(wizard);
            AppRun.settle(wizard);
            View[] checkbox = new View[1];
            assertTrue("the to-do step offers the checkbox", AppRun.waitFor(() -> (checkbox[0] = AppRun.stepView(wizard, "AcceptToDoFragment")
                    .findViewById(R.id.accept_to_do_bottom_checkbox)) != null && checkbox[0].isShown(), 10000));
            assertFalse("not ticked before the user ticks it", checkbox[0].isSelected());
            checkbox[0].performClick();
            assertTrue("ticked by the user", checkbox[0].isSelected());
        } finally {
            receipt.addProperty("CreditCoverage", "N");
            receipt.addProperty("TransferToMyself", "N");
        }
    }

    /** The upload step: the first document type (the invoice), then a picture from the gallery; the step lists it. */
    private static void uploadInvoice(Activity wizard) throws Exception {
        AppRun.settle(wizard);
        wizard.findViewById(R.id.upload_docs_upload_btn).performClick();
        AppRun.settle(wizard);
        shownDialog(wizard).findViewById(R.id.list_popup_continue_button).performClick();
        Activity upload = AppRun.next(wizard, 10000);
        assertNotNull("the document type opens the picture choice", upload);
        upload.findViewById(R.id.upload_doc_from_gallery).performClick();
        Intent gallery = Shadows.shadowOf(upload).getNextStartedActivity();
        assertTrue("the gallery opens", Intent.ACTION_PICK.equals(gallery.getAction()));
        File photo = new File(wizard.getCacheDir(), "invoice-7781.jpg");
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        Shadows.shadowOf(upload).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        AppRun.returnResult(upload, wizard);
        assertTrue("the step lists the uploaded invoice", AppRun.waitFor(() -> AppRun.texts(wizard).contains("invoice-7781.jpg"), 10000));
    }

    /** The row of the receipt showing the amount, once the lobby lists it (scrolled to, as a finger does). */
    private static View receiptRow(Activity receipts, String amount) {
        View[] row = new View[1];
        assertTrue("the lobby lists the receipt of " + amount, AppRun.waitFor(() -> {
            RecyclerView list = receipts.findViewById(R.id.foreign_trade_receipts_recyclerview);
            for (int position = 0; list != null && list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                AppRun.settle(receipts);
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (AppRun.texts(list.getChildAt(i)).contains(amount)) {
                        row[0] = list.getChildAt(i);
                        return true;
                    }
                }
            }
            return false;
        }, 20000));
        return row[0];
    }

    /** The window of the dialog the activity shows. */
    private static View shownDialog(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog is shown");
    }

    /** Opens the step's expandable list (its one group) and taps the row showing the text, as a finger does. */
    private static void pick(Activity wizard, int listId, String text) {
        ExpandableListView list = wizard.findViewById(listId);
        assertTrue("the step lists its choices", AppRun.waitFor(() -> list.getExpandableListAdapter() != null && list.getChildCount() > 0, 5000));
        if (!list.isGroupExpanded(0)) {
            list.performItemClick(list.getChildAt(0), 0, 0);
            AppRun.settle(wizard);
        }
        TextView[] row = new TextView[1];
        assertTrue(text + " is listed", AppRun.waitFor(() -> (row[0] = AppRun.find(list, TextView.class, text)) != null, 5000));
        View item = row[0];
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        AppRun.settle(wizard);
    }

    /** Opens the accept wizard of the receipt of that amount and classifies its deal, which brings the upload step. */
    private static Activity acceptUpToTheUploadStep(String amount, String shown) throws Exception {
        Activity receipts = openReceipts();
        receiptRow(receipts, amount).findViewById(R.id.action_button).performClick();
        Activity wizard = AppRun.next(receipts, 10000);
        assertNotNull("accept opens its wizard", wizard);
        assertTrue("the wizard shows the receipt", AppRun.waitFor(() -> AppRun.texts(wizard).contains(shown), 20000));
        AppRun.tapContinue(wizard);
        pick(wizard, R.id.accept_to_do_receipt_info_expand, "Services");
        pick(wizard, R.id.accept_to_do_receipt_purpose_expand, "Consulting");
        AppRun.tapContinue(wizard);
        return wizard;
    }

    /** Logs in, picks the dollar account (its receipts are handled in the app) and opens the foreign-trade receipts from the menu. */
    private static Activity openReceipts() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        assertTrue(AppRun.waitFor(() -> AppRun.shownText(dashboard, "4567890") != null, 20000));
        AppRun.clickable(AppRun.shownText(dashboard, "4567890")).performClick();
        assertTrue("the switcher lists the company's accounts", AppRun.waitFor(() -> AppRun.shownText(dashboard, "4567920") != null, 10000));
        AppRun.clickable(AppRun.shownText(dashboard, "4567920")).performClick();
        assertTrue("the dashboard shows the dollar account", AppRun.waitFor(() -> AppRun.shownText(dashboard, "4567890") == null
                && AppRun.texts(dashboard).stream().anyMatch(text -> text.startsWith("$")), 20000));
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

    /**
     * The upload step opened with a file on each document row hides its upload button; once the user deletes one of
     * them, the button shows again and offers the document types.
     */
    @Test
    public void uploadStepFullAtOpenOffersItsButtonAfterADelete() throws Exception {
        JsonObject receipt = server.data().root().getAsJsonArray("foreignTradeReceipts").get(1).getAsJsonObject();
        assertTrue(receipt.toString(), "FT2612080017".equals(receipt.get("BankRefNo").getAsString())); // of $1,250.00
        receipt.addProperty("CreditCoverage", "Y");
        List<JsonObject> documents = new java.util.ArrayList<>();
        for (String type : new String[]{"INV", "CNT"}) {
            JsonObject document = new JsonObject();
            document.addProperty("BankRefNo", "FT2612080017");
            document.addProperty("DocumentType", type);
            document.addProperty("DocumentFileName", type.toLowerCase() + "-5512.pdf");
            documents.add(server.data().submit("foreignTradeDocument", document));
        }
        try {
            Activity wizard = acceptUpToTheUploadStep("$1,250.00", "ORDER 5512");
            AppRun.settle(wizard);
            assertTrue("each row holds its file, so the upload button is hidden", AppRun.waitFor(() -> wizard.findViewById(R.id.upload_docs_item_delete) != null
                    && wizard.findViewById(R.id.upload_docs_upload_btn) != null && !wizard.findViewById(R.id.upload_docs_upload_btn).isShown(), 10000));
            wizard.findViewById(R.id.upload_docs_item_delete).performClick();
            assertTrue("the deleted file brings the button back", AppRun.waitFor(() -> wizard.findViewById(R.id.upload_docs_upload_btn).isShown(), 10000));
            wizard.findViewById(R.id.upload_docs_upload_btn).performClick();
            AppRun.settle(wizard);
            assertNotNull("the button offers the document types", shownDialog(wizard).findViewById(R.id.list_popup_continue_button));
        } finally {
            receipt.addProperty("CreditCoverage", "N");
            for (JsonObject document : documents) {
                document.addProperty("deleted", true);
            }
        }
    }
}
