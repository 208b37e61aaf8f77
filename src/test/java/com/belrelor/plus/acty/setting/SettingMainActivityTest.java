/*
 * Tests the settings screen against a local backend server whose data the tests read back
 * directly. A static helper logs a user in on the server and fills the app-side login state, and
 * openSettings waits for the screen's initial loading to end. The tests turn the lock number on
 * and off, switch push off and fingerprint on, and show the update button after the intro has seen
 * a newer version. Each check compares the switch state with the user record that the server
 * holds.
 */
package com.belrelor.plus.acty.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;

import com.belrelor.plus.R;
import com.belrelor.plus.acty.setting.lock.SettingLockInputActivity;
import com.belrelor.plus.common.AppConfig;
import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.common.LoginRequestInfo;
import com.google.gson.JsonObject;
import com.tms.sdk.l_2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import core.infra.app.util.SecureKeypad;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingMainActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // The server is started per test, so changes to its data, such as the PIN or the push
        // flag, do not leak between tests.
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Bounded poll: at most 500 rounds of main-looper idle and a 20 ms sleep, followed by one last
     * idle. Timeouts are left for the asserts to catch.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the user in as the plus login does: on the server (its session) and in the app (login info, id, company). */
    static void login(String userId, String password, String clientCd, String customerId) throws Exception {
        // The login request goes over plain HTTP to the server's ID-login endpoint, with a JSON
        // body of user, company and password. It must answer 200 before the app-side state is set.
        java.net.HttpURLConnection con = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty("belrelor.server.url") + "plus/REQ_LOGIN_ID").openConnection();
        con.setDoOutput(true);
        try (java.io.OutputStream os = con.getOutputStream()) {
            os.write(new JSONObject().put("userId", userId).put("clientCd", clientCd).put("passEnc", password)
                    .toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        assertEquals(200, con.getResponseCode());
        Context c = RuntimeEnvironment.getApplication();
        LoginRequestInfo info = new LoginRequestInfo();
        info.setUserId(userId);
        // The app keeps the company code without its first character, so C003 becomes 003,
        // matching the clientCd query the login screen sends.
        info.setClientCd(clientCd.substring(1));
        // A result code of 3000 is stored with the customer ID given as both customerId and
        // userKey.
        info.setResult("3000", "", new JSONObject().put("customerId", customerId).put("userKey", customerId));
        HppApplication.getInstance().setLoginInfo(info);
        AppSettings.setUserId(c, userId);
        AppConfig.getInstance().setClientCd(clientCd);
    }

    /**
     * Searches the server's users array by userId and returns null when none matches; callers then
     * fail with a NullPointerException on get.
     */
    private JsonObject user(String userId) {
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray("users")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private SettingMainActivity openSettings() throws Exception {
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        // The screen loads its state from the server behind a progress indicator, so switches are
        // read only after it closes.
        waitFor(() -> !settings.isProgressShowing());
        return settings;
    }

    @Test
    public void lockNumberOnWith1234TwiceRegistersItAndTheSwitchShowsOn() throws Exception {
        login("lee", "lee12345", "C003", "CM0003");
        SettingMainActivity settings = openSettings();
        CheckBox lockSwitch = settings.findViewById(R.id.iv_lock_number_switch);
        // This user starts with no lock number, so the switch is off before the tap.
        assertFalse(lockSwitch.isChecked());
        lockSwitch.performClick();
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SettingLockInputActivity.class.getName(), started.intent.getComponent().getClassName());

        SettingLockInputActivity input = Robolectric.buildActivity(SettingLockInputActivity.class, started.intent).setup().get();
        SecureKeypad.getShown().input("1234");
        // The PIN is entered twice, as entry and confirmation; both must be 1234 for the
        // registered message.
        SecureKeypad.getShown().input("1234");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("간편비밀번호가 등록되었습니다.", shadowOf(done).getMessage().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(input.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        // The server's record of the user now holds the PIN, which shows registration reached the
        // server and not just the device.
        assertEquals("1234", user("lee").get("pin").getAsString());

        // Hands the input screen's OK result back by hand, because the settings screen only
        // updates its switch and reset row on that result.
        shadowOf(settings).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(lockSwitch.isChecked());
        assertTrue(settings.findViewById(R.id.ll_lock_number_reset).isEnabled());

        // off: confirmed, the server deletes it
        lockSwitch.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The poll waits for both the server's PIN to become empty and the progress indicator to
        // close, because the switch is updated after the deletion answer.
        waitFor(() -> "".equals(user("lee").get("pin").getAsString()) && !settings.isProgressShowing());
        assertEquals("", user("lee").get("pin").getAsString());
        assertFalse(lockSwitch.isChecked());
        assertFalse(AppSettings.isLockEnabled(settings));
    }

    @Test
    public void appPushOffIsStoredOnTheServerAndFingerprintTurnsOn() throws Exception {
        login("hong", "pass1234", "C001", "CM0001");
        SettingMainActivity settings = openSettings();
        CheckBox push = settings.findViewById(R.id.iv_notification_switch);
        // Push and point notifications both start on for this user.
        assertTrue(push.isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.iv_notification_point_checkbox)).isChecked());
        push.performClick();
        waitFor(() -> "N".equals(user("hong").get("appPushYn").getAsString()) && !settings.isProgressShowing());
        assertEquals("N", user("hong").get("appPushYn").getAsString());
        // The same N must also be reported by l_2's o() for this context.
        assertEquals("N", l_2.a(settings).o());
        assertFalse(push.isChecked());

        // fingerprint on: the device's key (UMA) reaches the server and the switch stays on
        CheckBox finger = settings.findViewById(R.id.iv_finger_print_switch);
        finger.performClick();
        // Turning fingerprint on must leave the key FIDO-hong in the server's record and keep the
        // switch checked.
        waitFor(() -> "FIDO-hong".equals(user("hong").get("fidoKey").getAsString()) && !settings.isProgressShowing());
        assertEquals("FIDO-hong", user("hong").get("fidoKey").getAsString());
        assertTrue(finger.isChecked());
        assertTrue(AppSettings.isFingerprintEnabled(settings));
    }

    @Test
    public void aNewerPlusVersionAtTheStartShowsTheUpdateButtonWhichOpensTheStore() throws Exception {
        // The server's plus version is raised before the intro runs, because the intro is where
        // the version is fetched.
        server.data().getAsJsonObject("appVersions").getAsJsonObject("plus").addProperty("version", "2.10.000");
        com.belrelor.plus.acty.Intro intro = Robolectric.buildActivity(com.belrelor.plus.acty.Intro.class).setup().get();
        waitFor(intro::isFinishing);
        login("hong", "pass1234", "C001", "CM0001");
        SettingMainActivity settings = openSettings();
        android.view.View update = settings.findViewById(R.id.tv_update_button);
        assertEquals(android.view.View.VISIBLE, update.getVisibility());
        update.performClick();
        // Tapping update opens the store page for the app's package through a market: link.
        assertEquals("market://details?id=com.belrelor.plus", shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
