/*
 * Covers the login screen's entry paths against a local backend server, with company C001 and its
 * name preset before each test. The paths are ID and password typed on the secure keypad, a lock
 * PIN, fingerprint keys, a change of company, and the app-card handoff. Most tests build the
 * activity, act, then wait for the next started intent or the latest alert dialog. Login types 2,
 * 3 and 4 are set in the app settings before the screen is built, so that the screen opens in the
 * matching mode. The app-card tests also drive the activity lifecycle by pausing and resuming it.
 */
package com.belrelor.plus.acty.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belrelor.plus.R;
import com.belrelor.plus.acty.ClientCdActivity;
import com.belrelor.plus.acty.web.HybridWeb;
import com.belrelor.plus.acty.web.MainActivity;
import com.belrelor.plus.common.AppConfig;
import com.belrelor.plus.common.AppSettings;
import com.samsung.sds.uma.client.devkit.UmaDevKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import core.infra.app.util.SecureKeypad;
import kr.co.belrelor.mpocket.AppCardAppActivity;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginActivityTest {
    private BackendServer server;
    private Context context;

    @Before
    public void setUp() {
        server = BackendServer.start();
        context = RuntimeEnvironment.getApplication();
        // The company code and name are set before any screen is built, because the screen reads
        // them when it is created.
        AppConfig.getInstance().setClientCd("C001");
        AppConfig.getInstance().setClientName("벨렐로 복지몰");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Same bounded poll as the other screen tests: up to 500 rounds of idle plus a 20 ms sleep,
     * ending with a final idle. It does not throw on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private Intent waitForNext(LoginActivity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in the
        // array; a second call would return null.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    private String waitForDialog() throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Returns only the message of the most recent dialog, so an earlier dialog cannot be told
        // apart here.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private LoginActivity idLogin(String id, String password) {
        LoginActivity activity = start();
        ((EditText) activity.findViewById(R.id.et_id)).setText(id);
        // Clicking the password field opens the secure keypad; input and done then act on the
        // keypad shown at that moment.
        activity.findViewById(R.id.et_idpw).performClick();
        SecureKeypad.getShown().input(password);
        SecureKeypad.getShown().done();
        return activity;
    }

    @Test
    public void idLoginReachesMain() throws Exception {
        LoginActivity activity = idLogin("hong", "pass1234");
        assertEquals("벨렐로 복지몰", ((TextView) activity.findViewById(R.id.login_textview_clientcd)).getText().toString());
        Intent next = waitForNext(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main page's reservation URI carries the company code without its first character:
        // C001 becomes clientCd=001.
        assertEquals("plus/web/main?clientCd=001", next.getStringExtra("key_reservation_uri"));
        assertEquals("hong", AppSettings.getUserId(context));
    }

    @Test
    public void joinPageReturnUrlKeptThroughLogin() throws Exception {
        LoginActivity activity = start();
        activity.findViewById(R.id.tv_join).performClick();
        // A start for a result is recorded both in the for-result queue and in the plain started
        // queue, so the join intent is taken from the first and the screen class is checked on the
        // second.
        org.robolectric.shadows.ShadowActivity.IntentForResult join = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HybridWeb.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String page = System.getProperty("belrelor.server.url") + "plus/web/event";
        // Simulates the join page returning OK with a return URL and a finish flag. The login that
        // follows must then use that page as its target in place of the main page.
        shadowOf(activity).receiveResult(join.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("rtrnUrl", page).putExtra("finish", 1));
        ((EditText) activity.findViewById(R.id.et_id)).setText("hong");
        activity.findViewById(R.id.et_idpw).performClick();
        SecureKeypad.getShown().input("pass1234");
        SecureKeypad.getShown().done();
        // The returned page gets the same company suffix as the main page, so the expected value
        // is the page URL followed by ?clientCd=001.
        assertEquals(page + "?clientCd=001", waitForNext(activity).getStringExtra("key_reservation_uri"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndClears() throws Exception {
        LoginActivity activity = idLogin("hong", "wrong99");
        assertEquals("아이디 또는 비밀번호가 일치하지 않습니다.", waitForDialog());
        // After the refusal the password field is empty, so a new attempt starts with nothing
        // typed.
        assertEquals("", ((TextView) activity.findViewById(R.id.et_idpw)).getText().toString());
    }

    /**
     * With lock enabled and login type 2, the screen opens the keypad as soon as it is built, and
     * the PIN is typed without a done press.
     */
    private LoginActivity lockLogin(String pin) {
        AppSettings.setUserId(context, "hong");
        AppSettings.setLockEnabled(context, true);
        AppSettings.setLoginType(context, 2);
        LoginActivity activity = start();
        SecureKeypad.getShown().input(pin);
        return activity;
    }

    @Test
    public void registeredPinLogsIn() throws Exception {
        Intent next = waitForNext(lockLogin("1234"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        LoginActivity activity = lockLogin("9999");
        assertEquals("간편 비밀번호가 일치하지 않습니다.", waitForDialog());
        // The fourth PIN indicator checkbox is unchecked after the refusal.
        assertTrue(!((CheckBox) activity.findViewById(R.id.login_lock_4_cb)).isChecked());
    }

    @Test
    public void fidoLoginWithRegisteredKey() throws Exception {
        // Registration stores the key and the registered flag from its callback. Idling afterwards
        // lets the callback run before the screen is built with login type 3.
        UmaDevKit.getInstance(context).register("U0001", (code, key, type) -> {
            AppSettings.setFidoKey(context, key);
            AppSettings.setFidoRegistered(context, true);
        });
        shadowOf(Looper.getMainLooper()).idle();
        AppSettings.setUserId(context, "hong");
        AppSettings.setLoginType(context, 3);
        LoginActivity activity = start();
        activity.findViewById(R.id.btn_fido).performClick();
        Intent next = waitForNext(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fidoResetLoginRegistersTheKeyForTheNextFingerprintLogin() throws Exception {
        AppSettings.setUserId(context, "hong");
        AppSettings.setLoginType(context, 3);
        LoginActivity reset = start();
        // No key is registered in this test, so the fingerprint button is followed by an ID and
        // password login, which must still reach the main screen.
        reset.findViewById(R.id.btn_fido).performClick();
        ((EditText) reset.findViewById(R.id.et_id)).setText("hong");
        reset.findViewById(R.id.et_idpw).performClick();
        SecureKeypad.getShown().input("pass1234");
        SecureKeypad.getShown().done();
        assertEquals(MainActivity.class.getName(), waitForNext(reset).getComponent().getClassName());
        // Waits for the progress indicator to close, so work that ends with it is done before a
        // second login screen is built.
        waitFor(() -> !reset.isProgressShowing());
        LoginActivity next = start();
        next.findViewById(R.id.btn_fido).performClick();
        // A new screen's fingerprint button now logs in directly, which shows the key saved by the
        // previous login was kept.
        assertEquals(MainActivity.class.getName(), waitForNext(next).getComponent().getClassName());
    }

    @Test
    public void changeCompanyReturnsToCompanyCode() throws Exception {
        LoginActivity activity = start();
        activity.findViewById(R.id.fl_button_chang_clientcd).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The company change needs confirmation; after that the stored client code is emptied and
        // the company-code screen opens.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = waitForNext(activity);
        assertEquals(ClientCdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", AppConfig.getInstance().getClientCd());
    }

    @Test
    public void appCardOpensTheCardAppWithTheSevenCode() throws Exception {
        AppSettings.setLoginType(context, 4);
        LoginActivity activity = start();
        activity.findViewById(R.id.btn_appcard).performClick();
        Intent next = waitForNext(activity);
        // The card-app link must end in xid= followed by exactly seven digits.
        assertTrue(next.getDataString().matches("mpocket\\.online\\.ansimclick://xid=\\d{7}"));
    }

    @Test
    public void appCardLogsInOnlyOnceTheCardAppApproved() throws Exception {
        // A full ID login runs first, so the account already has a completed login before the card
        // flow is tried.
        waitForNext(idLogin("hong", "pass1234"));
        AppSettings.setLoginType(context, 4);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.btn_appcard).performClick();
        waitForNext(login.get());
        // Pausing and resuming stands for coming back from the card app without an approval, which
        // must show the not-completed message and start no login.
        login.pause().resume();
        assertEquals("앱카드 인증이 완료되지 않았습니다.", waitForDialog());
        login.get().findViewById(R.id.btn_appcard).performClick();
        AppCardAppActivity card = Robolectric.buildActivity(AppCardAppActivity.class, waitForNext(login.get())).setup().get();
        // Approval happens in the card-app screen built from the second link, and the login screen
        // only moves on to main after it resumes again.
        card.approve("123456");
        waitFor(card::isFinishing);
        login.pause().resume();
        assertEquals(MainActivity.class.getName(), waitForNext(login.get()).getComponent().getClassName());
    }
}
