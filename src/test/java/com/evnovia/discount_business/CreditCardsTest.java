package com.evnovia.discount_business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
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

import java.util.List;

import server.BankServer;

/** Jobs 8.1-8.3: the credit-cards world, a new card's activation, a card's secret code and freeze. */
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
    }

    @Test
    public void activationActivatesTheChosenCard() throws Exception {
        Activity wizard = AppRun.open(ActionBannerTab.MenuAction.CreditCardActivasion);
        boolean listed = AppRun.waitFor(() -> shown(wizard).contains("9999"), 20000);
        System.out.println("Activation: " + shown(wizard));
        assertTrue("the wizard lists the card waiting for activation", listed);
        AppRun.tapContinue(wizard);
        assertTrue("the activation is sent", AppRun.waitFor(() -> !requests("creditCards/newCardActivation").isEmpty(), 20000));
        assertTrue(requests("creditCards/newCardActivation").get(0).body.contains("5326777788889999"));
        String done = wizard.getString(R.string.card_activation_wizard_choose_card_final_step_default_subtext, "5326777788889999");
        assertTrue("the final step tells the card is active", AppRun.waitFor(() -> shown(wizard).contains(done), 10000));
        AppRun.screenshot(wizard, "cards-activated");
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

    /** Job 12.2: a card renamed from its screen's options; the server keeps the name and the cards world shows it. */
    @Test
    public void renameGivesTheCardItsNewNicknameInTheWorld() throws Exception {
        Activity world = AppRun.open(ActionBannerTab.MenuAction.CREDIT_CARDS_WORLD);
        nextChargeCards(world);
        assertTrue("the lobby lists the account's card", AppRun.waitFor(() -> AppRun.shownText(world, "Visa Business") != null, 10000));
        AppRun.clickable(AppRun.shownText(world, "Visa Business")).performClick();
        Activity card = AppRun.next(world, 10000);
        assertNotNull("the card's row opens its screen", card);
        assertTrue("the screen shows the card", AppRun.waitFor(() -> AppRun.shownText(card, "1234") != null, 10000));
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

    /** The world's next-charge lobby (picked again once the world has loaded) with the bank's cards opened under their summary. */
    private static void nextChargeCards(Activity world) {
        String next = world.getString(R.string.next_charge);
        assertTrue("the world has its next-charge lobby", AppRun.waitFor(() -> AppRun.shownText(world, next) != null, 20000));
        assertTrue("the world's lobbies have loaded", AppRun.idle(20000));
        AppRun.clickable(AppRun.shownText(world, world.getString(R.string.last_charge))).performClick();
        AppRun.clickable(AppRun.shownText(world, next)).performClick();
        String bankCards = world.getString(R.string.credit_card_nabt_summery_bank);
        assertTrue("the lobby shows the bank cards' summary", AppRun.waitFor(() -> AppRun.shownText(world, bankCards) != null, 10000));
        RecyclerView lobby = world.findViewById(R.id.worldRecyclerView);
        AppRun.tappable(lobby.getChildAt(0)).performClick();
    }

    /** The open bottom sheet's view (a dialog of its own window), or null. */
    private static View sheet(Activity activity) {
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null) {
                return ((androidx.fragment.app.DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }
}
