package com.evnovia.discount_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.ActionBannerTab;
import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import server.BankData;
import server.BankServer;

/** The credit-cards world, a new card's activation, a card's secret code and freeze. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreditCardsTest {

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

    static String shown(Activity activity) {
        return String.join(" | ", AppRun.texts(activity));
    }

    static List<BankServer.Received> requests(String name) {
        return BankServer.receivedRequests("/Titan/gatewayAPI/" + name);
    }

    @Test
    public void worldShowsTheCardsAndTheirDebits() throws Exception {
        Activity world = AppRun.open(ActionBannerTab.MenuAction.CREDIT_CARDS_WORLD);
        boolean shown = AppRun.waitFor(() -> shown(world).contains("3,120.55"), 20000);
        System.out.println("Cards world: " + shown(world));
        AppRun.screenshot(world, "cards-world");
        assertTrue("the world shows the cards' next debit from the server", shown);
        assertTrue("the next debit was asked for the account", requests("creditCards/pastOrFutureDebits/4567890").size() > 0);
        nextChargeCards(world);
        List<String> card = AppRun.texts(row(world, view -> AppRun.texts(view).contains("1234")));
        assertTrue("the card's row shows its January debit date: " + card, card.stream().anyMatch(text -> text.matches("\\d\\d/01/2027")));
        AppRun.screenshot(world, "cards-next-charge-card");
        String limits = world.getString(R.string.credit_cards_nabat_limit_button);
        AppRun.scrollTo(world.findViewById(R.id.worldRecyclerView), limits);
        AppRun.tap(world, limits);
        Activity frameworks = AppRun.next(world, 10000);
        assertTrue("the credit limits row opens the credit frameworks screen: " + frameworks, frameworks
                instanceof com.evnovia.discount_business.ui.credit_cards_nabat.credit_card_nabat_framework.CreditCardNabatFrameworksCreditActivity);
        // The account's framework: its two figures named and drawn as a bar of two colours, the used part its share.
        assertTrue("the framework shows its figures", AppRun.waitFor(() -> AppRun.shownText(frameworks, "26,649.35") != null, 20000) && AppRun.idle(20000));
        View bar = frameworks.findViewById(R.id.progress_bar_view);
        List<String> named = AppRun.texts(bar);
        AppRun.screenshot(frameworks, "cards-frameworks");
        assertTrue("each figure shows under its name: " + named, named.equals(java.util.Arrays.asList(frameworks.getString(R.string.credit_card_nabat_balance_title),
                "8,350.65", frameworks.getString(R.string.credit_card_nabat_utilization_title), "26,649.35")));
        View used = bar.findViewById(R.id.green_line), unused = bar.findViewById(R.id.grey_line);
        assertTrue("the bar's used and unused parts show in two colours", used.getHeight() > 0 && unused.getHeight() > 0
                && used.getBackground() instanceof ColorDrawable && unused.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) used.getBackground()).getColor() != ((ColorDrawable) unused.getBackground()).getColor());
        assertTrue("the used part's share of the bar is the used amount's: " + used.getWidth() + " of " + (used.getWidth() + unused.getWidth()),
                Math.abs(used.getWidth() * 35000.0 / (used.getWidth() + unused.getWidth()) - 8350.65) < 350);
    }

    /** The historic and future debits tabs, each picked by its title, list their months from the server by name; picked again, the historic tab lists its months once, and an opened month its card. */
    @Test
    public void debitsTabsListTheirMonths() throws Exception {
        Activity world = AppRun.open(ActionBannerTab.MenuAction.CREDIT_CARDS_WORLD);
        RecyclerView lobby = world.findViewById(R.id.worldRecyclerView);
        String historic = world.getString(R.string.historic_debit_lobby_name);
        String future = world.getString(R.string.future_debit_lobby_name);
        assertTrue("the world has loaded", AppRun.waitFor(() -> AppRun.shownText(world, historic) != null, 20000) && AppRun.idle(20000));
        AppRun.tap(world, historic);
        assertTrue("the historic tab lists December 2026's debit", AppRun.waitFor(() -> AppRun.find(lobby, TextView.class, "2,875.40") != null, 20000));
        assertTrue("the historic tab names its month: " + AppRun.texts(lobby), AppRun.find(lobby, TextView.class, "December, 2026") != null);
        AppRun.tap(world, future);
        assertTrue("the future tab lists January 2027's debit", AppRun.waitFor(() -> AppRun.find(lobby, TextView.class, "3,120.55") != null, 20000));
        assertTrue("the future tab names its month: " + AppRun.texts(lobby), AppRun.find(lobby, TextView.class, "January, 2027") != null);
        AppRun.tap(world, historic);
        assertTrue("the historic tab lists its months again", AppRun.waitFor(() -> AppRun.find(lobby, TextView.class, "2,875.40") != null, 20000) && AppRun.idle(20000));
        assertTrue("December's debit is listed once: " + AppRun.texts(lobby), java.util.Collections.frequency(AppRun.texts(lobby), "2,875.40") == 1);
        AppRun.tap(world, "December, 2026");
        assertTrue("the opened month's card row shows its month", AppRun.waitFor(() -> AppRun.find(lobby, TextView.class, "12/26") != null, 10000));
        AppRun.screenshot(world, "cards-historic-debits");
    }

    /** The activation wizard, with no list cached, fetches the cards waiting for activation (the cache keeps them) and activates the chosen one. */
    @Test
    public void activationActivatesTheChosenCard() throws Exception {
        Activity dashboard = LoginTest.dashboard();
        AppRun.idle(20000);
        DiscountApplication.cacheManager.setCardsForActivation(null);
        ((ActionBannerTab) dashboard).openAction(ActionBannerTab.MenuAction.CreditCardActivasion, null);
        Activity wizard = AppRun.next(dashboard, 10000);
        assertNotNull("the activation opens its wizard", wizard);
        boolean listed = AppRun.waitFor(() -> shown(wizard).contains("9999"), 20000);
        System.out.println("Activation: " + shown(wizard));
        assertTrue("the wizard lists the card waiting for activation", listed);
        com.evnovia.discount_business.data.creditCards.CardListForActivationData cached = DiscountApplication.cacheManager.getCardsForActivation();
        assertTrue("the cache keeps the fetched card", cached != null && cached.getCardEntryList() != null && !cached.getCardEntryList().isEmpty());
        AppRun.tapContinue(wizard);
        assertTrue("the activation is sent", AppRun.waitFor(() -> !requests("creditCards/newCardActivation").isEmpty(), 20000));
        assertTrue(requests("creditCards/newCardActivation").get(0).body.contains("5326777788889999"));
        String done = wizard.getString(R.string.card_activation_wizard_choose_card_final_step_default_subtext, "5326777788889999");
        assertTrue("the final step tells the card is active", AppRun.waitFor(() -> shown(wizard).contains(done), 10000));
        AppRun.screenshot(wizard, "cards-activated");
    }

    /** A file's bytes sent through the stream body handler go out as they are: line breaks and non-text bytes kept, its length in all. */
    @Test
    public void streamBodySendsTheFilesBytesAsTheyAre() {
        byte[] file = {'a', '\r', '\n', 'b', '\n', (byte) 0xFF, 0, (byte) 0x89};
        com.evnovia.discount_business.network.base.body.NGSHttpBodyHandlerInputStream body =
                new com.evnovia.discount_business.network.base.body.NGSHttpBodyHandlerInputStream();
        body.setInputStream(new java.io.ByteArrayInputStream(file), file.length);
        java.io.ByteArrayOutputStream sent = new java.io.ByteArrayOutputStream();
        body.writeToStream(sent);
        org.junit.Assert.assertArrayEquals(file, sent.toByteArray());
        // A stream that tells no bytes ahead of its first read, as a piped one does, still has its body.
        body.setInputStream(new java.io.PipedInputStream(), file.length);
        org.junit.Assert.assertFalse(body.isEmpty());
    }

    @Test
    public void freezePicksACardAndOpensTheSignedOnPage() throws Exception {
        Activity screen = AppRun.open(ActionBannerTab.MenuAction.FreezeDefrostCreditCard);
        View root = screen.getWindow().getDecorView();
        assertTrue("the screen lists the account's cards", AppRun.waitFor(() -> AppRun.find(root, RecyclerView.class, null) != null
                && AppRun.find(root, RecyclerView.class, null).getChildCount() > 0, 20000));
        System.out.println("Freeze: " + shown(screen) + " " + requests("creditCards/cardListAction"));
        assertTrue(requests("creditCards/cardListAction").get(0).path.endsWith("/10"));
        AppRun.tappable(AppRun.find(root, RecyclerView.class, null).getChildAt(0)).performClick();
        Activity page = AppRun.next(screen, 20000);
        System.out.println("SSO: " + BankServer.receivedRequests("/pkmscdsso") + " page " + (page == null ? null : page.getIntent().getExtras()));
        assertNotNull("the card's sign-on page opens", page);
        assertTrue(page.getIntent().getStringExtra("url").contains("lastDigits=1234"));
    }

    /** A card renamed from its screen's options; the server keeps the name and the cards world shows it. */
    @Test
    public void renameGivesTheCardItsNewNicknameInTheWorld() throws Exception {
        Activity world = AppRun.open(ActionBannerTab.MenuAction.CREDIT_CARDS_WORLD);
        Activity card = bankCard(world);
        card.findViewById(R.id.contextual).performClick();
        String rename = card.getString(R.string.menu_action_name_rename_credit_card);
        assertTrue("the card's options offer the rename first", AppRun.waitFor(() -> sheet(card) != null
                && AppRun.find(sheet(card), TextView.class, rename) != null, 10000));
        sheet(card).findViewById(R.id.first_action).performClick();
        Activity edit = AppRun.next(card, 10000);
        assertNotNull("the rename option opens its screen", edit);
        ((TextView) edit.findViewById(R.id.nameEdit)).setText("Travel card");
        edit.findViewById(R.id.confirm).performClick();
        String changed = edit.getString(R.string.credit_card_name_changed);
        assertTrue("the screen confirms the new name", AppRun.waitFor(() -> AppRun.texts(edit).contains(changed), 10000));
        String sent = requests("creditCards/updateCreditCardNickname").get(0).body;
        assertTrue("the server renames the card: " + sent, sent.contains("\"CardNumber\":\"1234\"") && sent.contains("\"CardName\":\"Travel card\""));
        edit.findViewById(R.id.confirm).performClick();
        AppRun.returnResult(edit, card);
        assertTrue("the card's screen shows its new name", AppRun.waitFor(() -> AppRun.shownText(card, "Travel card") != null, 10000));
        card.findViewById(R.id.back).performClick();
        // Back in the world, the user opens the cards world again from the worlds' tabs: it shows the server's cards.
        AppRun.clickable(AppRun.shownText(world, world.getString(R.string.menu_action_name_deposits_world))).performClick();
        assertTrue("the deposits world opens", AppRun.idle(20000));
        AppRun.clickable(AppRun.shownText(world, world.getString(R.string.menu_action_name_credit_cards_world))).performClick();
        nextChargeCards(world);
        assertTrue("the world shows the card's new name", AppRun.waitFor(() -> AppRun.shownText(world, "Travel card") != null, 10000));
    }

    /**
     * A bank card's screen shows its next charge, its details in the tabs' place, scrolled through under its
     * header and hidden again by Back (before the history is loaded, whose chart lays itself out again on every pass),
     * its last charge and the year's history.
     */
    @Test
    public void cardScreenShowsItsChargesByTabAndItsDetails() throws Exception {
        Activity card = bankCard(AppRun.open(ActionBannerTab.MenuAction.CREDIT_CARDS_WORLD));
        assertTrue("the next charge tab lists the card's coming charges", AppRun.waitFor(() -> AppRun.shownText(card, "Cloud Hosting Ltd") != null, 20000));
        System.out.println("Next: " + shown(card) + " " + requests("creditCards/cardCurrentDebitTransactions"));
        assertTrue(requests("creditCards/cardCurrentDebitTransactions/4567890/C").get(0).query.contains("CardNumber=1234"));
        AppRun.screenshot(card, "card-next-charge");
        TextView button = card.findViewById(R.id.more_info_text);
        assertTrue("the button reads More info at open", button.getText().toString().equals(card.getString(R.string.more_info)));
        String frameTitle = card.getString(R.string.credit_card_nabat_balance_title);
        assertTrue("no part of the details shows at open", AppRun.shownText(card, frameTitle) == null);
        card.findViewById(R.id.more_info).performClick();
        assertTrue("the card's details show its club and interest", AppRun.waitFor(() -> shown(card).contains("Business Plus")
                && shown(card).contains("Revolving credit 12.5%"), 20000));
        System.out.println("Details: " + shown(card) + " " + requests("creditCards/creditCardExtendInfo").get(0).body);
        View details = card.findViewById(R.id.section1);
        RecyclerView rows = card.findViewById(R.id.recycler);
        assertTrue("the charge rows lie under the details' opaque panel", rows.getChildCount() > 0 && onScreen(details).contains(onScreen(rows))
                && ((ColorDrawable) details.getBackground()).getAlpha() == 255);
        ScrollView scroll = (ScrollView) ((ViewGroup) details).getChildAt(0);
        for (String line : new String[]{"Business Plus", "Revolving credit 12.5%", card.getString(R.string.bolt5)}) {
            TextView shownLine = AppRun.shownText(card, line);
            for (int swipe = 0; !onScreen(details).contains(onScreen(shownLine)) && swipe < 20; swipe++) {
                scroll.scrollBy(0, scroll.getHeight() / 3);
                AppRun.idle(1000);
            }
            assertTrue(line + " is brought on screen in the details", onScreen(details).contains(onScreen(shownLine)));
            assertTrue(line + " lies under the card number and the button", onScreen(shownLine).top >= onScreen(button).bottom
                    && onScreen(shownLine).top >= onScreen(card.findViewById(R.id.card_number)).bottom);
        }
        assertTrue(button.getText().toString().equals(card.getString(R.string.back)));
        AppRun.screenshot(card, "card-details");
        card.findViewById(R.id.more_info).performClick();
        assertTrue("Back shows the tabs and hides the details", AppRun.waitFor(() -> AppRun.shownText(card, card.getString(R.string.last_charge)) != null
                && !details.isShown(), 10000));
        AppRun.tap(card, card.getString(R.string.last_charge));
        assertTrue("the last charge tab lists the charges debited last", AppRun.waitFor(() -> AppRun.shownText(card, "Print House") != null, 20000));
        assertTrue(AppRun.shownText(card, "Cloud Hosting Ltd") == null);
        AppRun.tap(card, card.getString(R.string.historic_debit_lobby_name));
        assertTrue("the history shows November's debit", AppRun.waitFor(() -> shown(card).contains("980.00"), 20000));
        assertTrue("the history asked for each of the year's months", requests("creditCards/cardPastDebitTransactions").size() >= 13);
        AppRun.screenshot(card, "card-history");
    }

    /** A card's options open its monthly bill and its issuer's site, each signed on with what the server gave. */
    @Test
    public void cardOptionsOpenTheMonthlyBillAndTheIssuerSite() throws Exception {
        Activity card = bankCard(AppRun.open(ActionBannerTab.MenuAction.CREDIT_CARDS_WORLD));
        pickOption(card, R.string.menu_action_name_cardmonthlybill, R.id.second_action);
        String bill = viewed(card);
        System.out.println("Bill: " + bill + " " + requests("creditCards/getCalInternalCreditCardSSOSiteLinks").get(0).body);
        assertTrue("the bill opens through the sign-on at the card's issuer: " + bill,
                bill.contains("/pkmscdsso?https://www.service-c.example/bill?card=1234&linkType=PaymentSpread"));
        pickOption(card, R.string.menu_action_name_creditcardsgotocalwebsite, R.id.three_action);
        assertTrue("the issuer's site opens in the card's screen with the server's keys", AppRun.waitFor(() ->
                AppRun.find(card.getWindow().getDecorView(), android.webkit.WebView.class, null) != null, 20000));
        assertTrue(requests("creditCards/linkToCalKeysEncryption/4567890").size() == 1);
    }

    /** An external card's debits page from its screen, and the issuers' pages for adding one. */
    @Test
    public void externalCardsOpenTheirProvidersPages() throws Exception {
        Activity world = AppRun.open(ActionBannerTab.MenuAction.CREDIT_CARDS_WORLD);
        nextChargeCards(world);
        String external = world.getString(R.string.credit_card_nabt_summery_external);
        AppRun.tappable(row(world, shown -> AppRun.texts(shown).contains(external))).performClick();
        AppRun.tappable(row(world, shown -> AppRun.texts(shown).contains("7788"))).performClick();
        Activity card = AppRun.next(world, 10000);
        assertNotNull("the external card's row opens its screen", card);
        assertTrue("the screen has loaded", AppRun.idle(20000));
        System.out.println("External: " + shown(card));
        AppRun.screenshot(card, "cards-external");
        app.databinding.ExternalBankCreditCardExpandCubesBinding summary = AppRun.find(card.getWindow().getDecorView(),
                app.creditcard.DebitSummaryView.class, null).getBinding();
        java.time.format.DateTimeFormatter month = java.time.format.DateTimeFormatter.ofPattern("MM/yy");
        assertEquals("the next debit is the coming one, the last the one charged", Arrays.asList(
                BankData.moved("20270110").format(month), "845.30", BankData.moved("20261210").format(month), "610.00"),
                Arrays.asList(summary.fourthAmountText.getText().toString(), summary.thirdAmountText.getText().toString(),
                        summary.secondAmountText.getText().toString(), summary.firstAmountText.getText().toString()));
        AppRun.tap(card, card.getString(R.string.non_bank_card_expand_debits_link));
        assertTrue("the debits link asks to leave for the issuer", AppRun.waitFor(() -> AppRun.pressPopup(card), 20000));
        String debits = viewed(card);
        System.out.println("Debits: " + debits + " " + requests("creditCards/getCalCreditCardProviderSSOSiteLinks"));
        assertTrue(debits, debits.contains("/pkmscdsso?https://www.service-c.example/card/debits?card=CU551207788"));
        String add = world.getString(R.string.credit_cards_nabat_add_external_card_button);
        AppRun.scrollTo(world.findViewById(R.id.worldRecyclerView), add);
        AppRun.tap(world, add);
        assertTrue("the issuers' pages are listed", AppRun.waitFor(() -> sheet(world) != null && AppRun.find(sheet(world), TextView.class, "Max") != null, 20000));
        AppRun.clickable(AppRun.find(sheet(world), TextView.class, "Max")).performClick();
        assertTrue(AppRun.waitFor(() -> sheet(world).findViewById(R.id.leftButton) != null, 10000));
        sheet(world).findViewById(R.id.leftButton).performClick();
        String join = viewed(world);
        assertTrue(join, join.equals("https://mobile.service-d.example/join?account=4567890"));
    }

    /** The cards world's search by business name lists the matching charges of the account's cards. */
    @Test
    public void searchListsTheMatchingCharges() throws Exception {
        Activity world = AppRun.open(ActionBannerTab.MenuAction.CREDIT_CARDS_WORLD);
        nextChargeCards(world);
        world.findViewById(R.id.searchButtonView).performClick();
        Activity search = AppRun.next(world, 10000);
        assertNotNull("the search bar opens the search", search);
        ((TextView) search.findViewById(R.id.searchByName)).setText("Office");
        search.findViewById(R.id.purpuleSearchIcon).performClick();
        AppRun.returnResult(search, world);
        Activity results = AppRun.next(world, 10000);
        assertNotNull("the search's results open", results);
        assertTrue("the results list the matching charge", AppRun.waitFor(() -> AppRun.shownText(results, "Office Depot") != null, 20000));
        System.out.println("Results: " + shown(results) + " " + requests("creditCards/cardCurrentDebitTransactions"));
        assertTrue(AppRun.shownText(results, "Cloud Hosting Ltd") == null);
        assertTrue(requests("creditCards/cardCurrentDebitTransactions/4567890/A").size() == 1);
        AppRun.screenshot(results, "cards-search");
    }

    /** The view's rectangle on the screen. */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The world's next-charge lobby's bank card (its row shows its last digits), opened from its row. */
    private static Activity bankCard(Activity world) throws Exception {
        nextChargeCards(world);
        assertTrue("the lobby lists the account's card", AppRun.waitFor(() -> AppRun.shownText(world, "1234") != null, 10000));
        AppRun.clickable(AppRun.shownText(world, "1234")).performClick();
        Activity card = AppRun.next(world, 10000);
        assertNotNull("the card's row opens its screen", card);
        assertTrue("the screen shows the card", AppRun.waitFor(() -> AppRun.shownText(card, "1234") != null, 10000));
        return card;
    }

    /** The row of the world's lobby that the test picks, once the lobby is scrolled to it. */
    private static View row(Activity world, java.util.function.Predicate<View> picked) {
        RecyclerView lobby = world.findViewById(R.id.worldRecyclerView);
        View[] found = new View[1];
        for (int position = 0; position < lobby.getAdapter().getItemCount() && found[0] == null; position++) {
            lobby.scrollToPosition(position);
            AppRun.waitFor(() -> {
                for (int i = 0; i < lobby.getChildCount(); i++) {
                    if (lobby.getChildAt(i).isShown() && picked.test(lobby.getChildAt(i))) {
                        found[0] = lobby.getChildAt(i);
                    }
                }
                return found[0] != null;
            }, 500);
        }
        assertNotNull("the lobby shows the row: " + AppRun.texts(lobby), found[0]);
        return found[0];
    }

    /** Picks the option from the card's options sheet: the sheet's row (one of its eight) that shows its name. */
    private static void pickOption(Activity card, int option, int row) {
        card.findViewById(R.id.contextual).performClick();
        String name = card.getString(option);
        assertTrue("the card's options offer " + name, AppRun.waitFor(() -> sheet(card) != null
                && AppRun.find(sheet(card), TextView.class, name) != null, 10000));
        sheet(card).findViewById(row).performClick();
    }

    /** The address of the page the screen hands to the phone's browser, once it does. */
    private static String viewed(Activity activity) {
        android.content.Intent[] started = new android.content.Intent[1];
        assertTrue("the screen opens a page", AppRun.waitFor(() -> (started[0] = org.robolectric.Shadows.shadowOf(activity)
                .getNextStartedActivity()) != null && android.content.Intent.ACTION_VIEW.equals(started[0].getAction()), 20000));
        return started[0].getDataString();
    }

    /** The world's next-charge lobby, the tab it opens on, with the bank's cards opened under their summary. */
    private static void nextChargeCards(Activity world) {
        String next = world.getString(R.string.next_charge);
        assertTrue("the world has its next-charge lobby", AppRun.waitFor(() -> AppRun.shownText(world, next) != null, 20000));
        String bankCards = world.getString(R.string.credit_card_nabt_summery_bank);
        assertTrue("the lobby shows the bank cards' summary", AppRun.waitFor(() -> AppRun.shownText(world, bankCards) != null, 10000));
        RecyclerView lobby = world.findViewById(R.id.worldRecyclerView);
        AppRun.tappable(lobby.getChildAt(0)).performClick();
    }

    /** The view of the topmost open dialog (a bottom sheet or a popup, each of its own window), or null. */
    private static View sheet(Activity activity) {
        View top = null;
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null) {
                top = ((androidx.fragment.app.DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return top;
    }

    /** A month of the card's future credits shows its amount in money format, as a day's does, ten million or more too. */
    @Test
    public void monthCreditShowsItsAmountInMoneyFormat() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        com.evnovia.discount_business.data.creditCards.CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.MonthlyInfoBlockBean.MonthBlockBean.MonthEntryBean month =
                new com.google.gson.Gson().fromJson("{\"CreditMonthDate\":\"012027\",\"MonthAmount\":12500000.0}",
                        com.evnovia.discount_business.data.creditCards.CardFutureCreditsData.CardFutureCreditsBean.CardCreditsBlockBean.CardCreditEntryBean.MonthlyInfoBlockBean.MonthBlockBean.MonthEntryBean.class);
        com.evnovia.discount_business.ui.credit_cards.MonthCreditsAdapter adapter =
                new com.evnovia.discount_business.ui.credit_cards.MonthCreditsAdapter(java.util.Collections.singletonList(month));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        String shown = ((TextView) holder.itemView.findViewById(R.id.amount)).getText().toString();
        assertTrue("the month shows its amount: " + shown, shown.contains("12,500,000.00"));
    }
}
