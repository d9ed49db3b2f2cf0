package com.evnovia.discount_business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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
}
