package com.evnovia.discount_business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ideomobile.DiscountBusiness.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BankServer;

/** An expired password: the login asks for a new one, the change logs the user in. */
@RunWith(AppRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PasswordRenewTest {

    private BankServer server;

    @Before
    public void startServer() throws Exception {
        server = new BankServer();
        server.start();
        server.data().userByUid("123456789").addProperty("passwordExpired", true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anExpiredPasswordIsRenewedAndTheUserGoesOn() throws Exception {
        Activity login = LoginTest.login("123456789", "Test1234", "AB1234");
        assertTrue("the login asks for a new password", AppRun.waitFor(() -> AppRun.pressPopup(login), 20000));
        Activity change = AppRun.next(login, 5000);
        assertEquals("ChangePasswordActivity", change.getClass().getSimpleName());
        assertTrue(AppRun.waitFor(() -> change.findViewById(R.id.new_pass) != null, 5000));
        ((TextView) change.findViewById(R.id.new_pass)).setText("Test1234");
        ((TextView) change.findViewById(R.id.repeat_pass)).setText("Test1234");
        change.findViewById(R.id.confirm).performClick();
        TextView error = change.findViewById(R.id.error);
        assertTrue("the same password is refused", AppRun.waitFor(() -> error.isShown(), 20000));
        assertEquals(change.getString(R.string.same_new_pass), error.getText().toString());

        ((TextView) change.findViewById(R.id.new_pass)).setText("Fresh5678");
        ((TextView) change.findViewById(R.id.repeat_pass)).setText("Fresh5678");
        change.findViewById(R.id.confirm).performClick();
        assertTrue("the change succeeds", AppRun.waitFor(() -> AppRun.pressPopup(change), 20000));
        JsonObject user = server.data().userByUid("123456789");
        assertEquals("Fresh5678", user.get("password").getAsString());
        AppRun.returnResult(change, login);
        assertNotNull("the login goes on to the after-login flow", AppRun.next(login, 30000));
    }
}
