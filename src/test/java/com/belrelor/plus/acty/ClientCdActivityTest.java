/*
 * Tests the company-code entry screen against a local backend server that each test starts and
 * stops. A helper types a code and presses OK; the tests then poll the main looper until the
 * asynchronous server answer has been handled. One known code must be stored with its name and
 * open the login screen. The intro screen must send a user with no stored code to this screen and
 * keep the banner count, and an unknown code must show the server's error and store nothing.
 */
package com.belrelor.plus.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.belrelor.plus.R;
import com.belrelor.plus.acty.login.LoginActivity;
import com.belrelor.plus.common.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClientCdActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // A fresh server per test keeps each test's changes to its data out of the others.
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls at most 500 times, idling the main looper and sleeping 20 ms each round, for roughly
     * 10 seconds in all. It does not fail on timeout, so the asserts that follow report the
     * failure. The last idle runs anything posted after the condition became true.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns as soon as OK is clicked, before the server has answered; callers must wait for the
     * outcome themselves.
     */
    private ClientCdActivity enter(String code) {
        ClientCdActivity activity = Robolectric.buildActivity(ClientCdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_client_cd)).setText(code);
        activity.findViewById(R.id.btn_client_cd_ok).performClick();
        return activity;
    }

    @Test
    public void knownCodeIsStoredAndOpensLogin() throws Exception {
        // The code is typed in lower case, yet "C001" is expected to be stored, so the entered
        // code is upper-cased on its way to storage.
        ClientCdActivity activity = enter("c001");
        waitFor(() -> activity.isFinishing());
        assertEquals("C001", AppConfig.getInstance().getClientCd());
        assertEquals("벨렐로 복지몰", AppConfig.getInstance().getClientName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is built from the started intent itself, so any extras it carries reach
        // the screen, whose company label must show the stored name.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("벨렐로 복지몰", ((TextView) login.findViewById(R.id.login_textview_clientcd)).getText().toString());
    }

    @Test
    public void introSendsANewUserToTheCompanyCode() throws Exception {
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        waitFor(() -> intro.isFinishing());
        assertEquals(ClientCdActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // After the intro finishes, the application holds two banners, the count the server's data
        // supplies.
        assertEquals(2, com.belrelor.plus.common.HppApplication.getInstance().getBannerCount());
    }

    @Test
    public void unknownCodeShowsTheServerError() throws Exception {
        ClientCdActivity activity = enter("X999");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("등록되지 않은 회사코드"));
        // An empty client code shows that nothing was stored for the refused code.
        assertEquals("", AppConfig.getInstance().getClientCd());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
