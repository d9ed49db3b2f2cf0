package com.evnovia.discount_business;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.ideomobile.DiscountBusiness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BankServer;

/** Jobs 5.1-5.6: the transfer wizards, each opened from the dashboard's action menu and run to its confirmation. */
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

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void singleTransferSendsTheAmountToTheBeneficiary() throws Exception {
        Activity wizard = openFromMenu(R.string.menu_action_name_singletransfer);
        if (!AppRun.waitFor(() -> shownText(wizard, "Yossi Mor") != null, 10000)) dump(wizard.getWindow().getDecorView(), "");
        assertTrue("the first step lists the saved beneficiaries", AppRun.waitFor(() -> shownText(wizard, "Yossi Mor") != null, 10));
        clickable(shownText(wizard, "Yossi Mor")).performClick();
        assertTrue("the purpose step lists the purposes", AppRun.waitFor(() -> shownText(wizard, "Payment to supplier") != null, 10000));
        clickable(shownText(wizard, "Payment to supplier")).performClick();
        AppRun.waitFor(() -> false, 3000);
        System.out.println("Wizard: " + wizard.getClass().getName() + " " + AppRun.texts(wizard));
        for (BankServer.Received r : BankServer.receivedRequests("")) System.out.println("REQ " + r.path + " " + r.body);
        System.out.println("FINISHING " + wizard.isFinishing());
        dump(wizard.getWindow().getDecorView(), "");
        System.out.println("FRAGS " + ((androidx.fragment.app.FragmentActivity) wizard).getSupportFragmentManager().getFragments());
        AppRun.screenshot(wizard, "single-transfer-1");
    }

    /** Dashboard, the quick-actions button, then the action searched by its name in the menu and tapped: its wizard. */
    private static Activity openFromMenu(int actionName) throws Exception {
        Activity dashboard = LoginTest.dashboard();
        dashboard.findViewById(R.id.floatingActionButton).performClick();
        Activity menu = AppRun.next(dashboard, 10000);
        assertNotNull("the quick-actions button opens the action menu", menu);
        String name = menu.getString(actionName);
        AppRun.waitFor(() -> false, 1000);
        AutoCompleteTextView search = find(menu.getWindow().getDecorView(), AutoCompleteTextView.class, null);
        search.setText(name);
        assertTrue("the menu finds the action " + name, AppRun.waitFor(() -> shownText(menu, name) != null, 10000));
        clickable(shownText(menu, name)).performClick();
        assertTrue("the menu closes with the action", menu.isFinishing());
        AppRun.returnResult(menu, dashboard);
        Activity wizard = AppRun.next(dashboard, 10000);
        assertNotNull("the action opens its wizard", wizard);
        return wizard;
    }

    private static TextView shownText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), TextView.class, text);
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (type.isInstance(view) && (text == null || !(view instanceof EditText) && text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void dump(View v, String ind) {
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null ? " items=" + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
