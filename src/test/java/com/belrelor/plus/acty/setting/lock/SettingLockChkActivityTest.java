/*
 * Drives the lock-number check screen against a local backend: setUp logs in so the server holds a
 * session, then the test types a wrong and a right number on the shown secure keypad. A wrong
 * entry must raise a refusal alert and leave a keypad up. The right one must finish the screen and
 * start exactly one input screen in modify mode.
 */
package com.belrelor.plus.acty.setting.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import core.infra.app.util.SecureKeypad;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingLockChkActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // the plus login of hong (lock number 1234 in the data file) opens the server's session
        HttpURLConnection con = (HttpURLConnection) new URL(server.url() + "plus/REQ_LOGIN_ID").openConnection();
        con.setDoOutput(true);
        try (OutputStream os = con.getOutputStream()) {
            os.write("{\"userId\":\"hong\",\"clientCd\":\"001\",\"passEnc\":\"pass1234\"}".getBytes(StandardCharsets.UTF_8));
        }
        // A non-200 answer stops the test here, before any screen is built.
        assertEquals(200, con.getResponseCode());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Pumps the main looper and sleeps 20 ms until the condition holds. It gives up without error
     * after 500 rounds (about 10 s), so the assertions that follow report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void refuses1111AndAccepts1234() throws Exception {
        SettingLockChkActivity check = Robolectric.buildActivity(SettingLockChkActivity.class).setup().get();
        // No done() call here: four digits alone must be enough to send the check, since the alert
        // is awaited right after.
        SecureKeypad.getShown().input("1111");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("간편 비밀번호가 일치하지 않습니다.", shadowOf(refused).getMessage().toString());
        // Dismissing the alert and idling must leave a keypad shown for the second try.
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(SecureKeypad.getShown());
        SecureKeypad.getShown().input("1234");
        // done() after a full four-digit input could send the check a second time; the pause below
        // lets such a second answer show up as another started activity.
        SecureKeypad.getShown().done();
        waitFor(check::isFinishing);
        Intent next = shadowOf(check).getNextStartedActivity();
        for (int i = 0; i < 25; i++) { // a second answer (done sending the check again) would arrive in this time
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Any further started activity within about 0.5 s (25 rounds of 20 ms) means the screen
        // answered twice.
        assertNull(shadowOf(check).getNextStartedActivity());
        assertEquals(SettingLockInputActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("INTENT_EXTRA_MODIFY_FLAG", false));
    }
}
