/*
 * Tests ID/password login against a local BackendServer. setUp stores the company, marks the app
 * as already run and sets the saved push-popup version to the current app version, all before any
 * screen is built. The login helper fills in the ID, opens the secure keypad on the password
 * field, taps its keys by content description, then presses log in. Tests check success, the
 * server's password error, the empty-ID validation, the common error on a 404, and an auto-login
 * answer without a key. Its waitFor is also used by AutoLoginActivityTest.
 */
package com.belrelor.com.belrelor.welfare.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * ID/password login against the backend stand-in (company C001, user hong of stubs/server/data.json). The password
 * is typed on the secure keypad stand-in, which sends it encrypted; the server decrypts it before comparing.
 */
@RunWith(RobolectricTestRunner.class)
public class SCIDLoginActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // Written before the activity is built, so the screen's setup already reads these values.
        HppApplication.AppAccessors.getConfigValue().getPrefs().edit()
                .putString("pref_clcm_id", "C001").putString("pref_clcm_nm", "벨렐로 복지몰")
                .putBoolean("first_exec_app", false)
                .putString("pref_saved_version_for_push_popup", HppApplication.appVersion).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Types the ID, then the password on the secure keypad's keys (letters included), and taps log in. */
    private SCIDLoginActivity login(String id, String password) {
        SCIDLoginActivity activity = Robolectric.buildActivity(SCIDLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.etextLoginId.setText(id);
        // Opens the keypad on the password field, so the key views searched for below are in the
        // window.
        activity.toggleKeypad(activity.binding.etextLoginPw, true);
        for (char c : password.toCharArray()) { // taps the keypad's keys: letters and digits
            java.util.ArrayList<View> key = new java.util.ArrayList<>();
            // Each key is found by the content description nfilter_key_ followed by its character.
            // get(0) throws if the keypad has no key for that character.
            activity.getWindow().getDecorView().findViewsWithText(key, "nfilter_key_" + c, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            key.get(0).performClick();
        }
        // Idles so the typed input is applied before the login button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.btnLogin.performClick();
        return activity;
    }

    @Test
    public void rightIdAndPasswordReachTheWebView() {
        SCIDLoginActivity activity = login("hong", "pass1234");
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so polling passes over any
        // earlier starts until SCWebViewActivity appears.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && SCWebViewActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertTrue(HppApplication.loggedIn);
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        SCIDLoginActivity activity = login("hong", "wrong1234");
        // The error text arrives with the server's answer, so the test waits until it starts with
        // the server's message.
        waitFor(() -> activity.binding.textLoginPwError.getText().toString().startsWith("비밀번호가 일치하지 않습니다"));
        assertEquals(View.VISIBLE, activity.binding.textLoginPwError.getVisibility());
    }

    @Test
    public void emptyIdShowsItsValidationText() {
        SCIDLoginActivity activity = login("", "pass1234");
        // There is no wait loop here: a single idle is enough for the validation text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.login_id_error_text), activity.binding.textLoginIdError.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.textLoginIdError.getVisibility());
    }

    @Test
    public void errorStatusShowsTheCommonError() {
        String url = System.getProperty(config.ServerConfig.PROPERTY);
        System.setProperty(config.ServerConfig.PROPERTY, url + "missing/"); // the stand-in answers 404 there
        try {
            SCIDLoginActivity activity = login("hong", "pass1234");
            waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && com.belrelor.com.belrelor.welfare.AppStart.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()
                            .getWindow().getDecorView()).contains(activity.getString(R.string.error_text_common)));
        } finally {
            // Restored in finally even when the wait times out, so later tests reach the server's
            // real base URL.
            System.setProperty(config.ServerConfig.PROPERTY, url);
        }
    }

    @Test
    public void autoLoginAnswerWithoutAKeyStoresNone() {
        SCIDLoginActivity activity = Robolectric.buildActivity(SCIDLoginActivity.class).setup().get();
        // Calls the callback directly with a call that was never sent and a response without a
        // key. The helper then checks that nothing was stored.
        new app.listeners.SCIDAutoLoginKeyCallback(activity).onResponse(W3TestSupport.unsentCall(), W3TestSupport.answerWithoutKey());
        W3TestSupport.noAutoLoginKeyStored();
    }

    /**
     * Idles the main looper before each check and sleeps 20 ms between checks. It fails through
     * fail() once 10 seconds pass. It is package-private so AutoLoginActivityTest can share it.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }
}
