/*
 * Exercises the app-card login screens under Robolectric, against a BackendServer and the member
 * set up by memberHong. approveInAppCardApp taps login and checks the outgoing intent. It then
 * runs AppCardAppActivity with that intent, approves with the card password, and pauses and
 * resumes the login activity so it handles the return. The tests then check which activity starts
 * next, the result handed back to a caller, or what was stored. tearDown clears the API token that
 * a test may set before it stops the server.
 */
package com.belrelor.com.belrelor.welfare.view;

import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.idle;
import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.memberHong;
import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.nextStarted;
import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import kr.co.belrelor.mpocket.AppCardAppActivity;
import network.ApiUtils;
import server.BackendServer;

/** App-card login through the app-card app stand-in against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppCardLoginActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // Sets up the default member before each test; the no-app-card test then overrides the
        // login id and the token.
        memberHong();
    }

    @After
    public void tearDown() {
        ApiUtils.clearToken();
        server.stop();
    }

    @Test
    public void appCardLoginReachesTheWebView() {
        ActivityController<AppCardLoginActivity> controller = Robolectric.buildActivity(AppCardLoginActivity.class).setup();
        approveInAppCardApp(controller, "123456");
        // A successful approval starts the web view and stores the app-card login flag.
        assertNotNull(nextStarted(controller.get(), SCWebViewActivity.class));
        assertTrue(HppApplication.AppAccessors.getConfigValue().isAppCardLogin());
    }

    @Test
    public void memberWithoutAppCardGetsTheServerMessage() {
        // With login id "kim" and token IM0002, the server's refusal shows as a dialog and no
        // activity is started.
        HppApplication.AppAccessors.getConfigValue().getPrefs().edit().putString("pref_login_id", "kim").commit();
        ApiUtils.setToken("IM0002", null);
        AppCardLoginActivity activity = Robolectric.buildActivity(AppCardLoginActivity.class).setup().get();
        activity.getBinding().confirmButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsCheckReturnsItsResult() {
        // isLoginCheck with isForFinger makes the screen finish with RESULT_OK and isLogin true,
        // instead of opening the web view.
        Intent check = new Intent().putExtra("isLoginCheck", true).putExtra("isForFinger", true);
        ActivityController<AppCardLoginActivity> controller = Robolectric.buildActivity(AppCardLoginActivity.class, check).setup();
        approveInAppCardApp(controller, "123456");
        AppCardLoginActivity activity = controller.get();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isLogin", false));
    }

    @Test
    public void appCardPinScreenChecksTheCardPassword() {
        AppCardAutheticationActivity activity = Robolectric.buildActivity(AppCardAutheticationActivity.class).setup().get();
        activity.getBinding().titleBinding.getRoot().performClick();
        // A wrong password shows the failure text; the right one, 123456, finishes the screen with
        // RESULT_OK and isLogin true.
        W3TestSupport.typeOnKeypad(activity.nFilterKeypad, "999999");
        android.widget.TextView fail = activity.findViewById(com.belrelor.plus.R.id.text_login_auth_fail);
        waitFor(() -> "앱카드 인증에 실패했습니다.".contentEquals(fail.getText()) && fail.getVisibility() == android.view.View.VISIBLE);
        W3TestSupport.typeOnKeypad(activity.nFilterKeypad, "123456");
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isLogin", false));
    }

    @Test
    public void autoLoginAnswerWithoutAKeyStoresNone() {
        AppCardLoginActivity activity = Robolectric.buildActivity(AppCardLoginActivity.class).setup().get();
        // Calls the auto-login callback directly with a call that was never sent and an answer
        // that has no key, then checks that no key was stored.
        new app.listeners.AppCardAutoLoginCallback(activity).onResponse(W3TestSupport.unsentCall(), W3TestSupport.answerWithoutKey());
        W3TestSupport.noAutoLoginKeyStored();
    }

    /** Taps login, answers the app-card app's screen with the card password, and returns to the login screen. */
    private static void approveInAppCardApp(ActivityController<AppCardLoginActivity> controller, String password) {
        AppCardLoginActivity activity = controller.get();
        activity.getBinding().confirmButton.performClick();
        Intent toApp = nextStarted(activity, AppCardAppActivity.class);
        // The outgoing intent must use the scheme that AppCardAppActivity is built from.
        assertEquals("mpocket.online.ansimclick", toApp.getData().getScheme());
        AppCardAppActivity app = Robolectric.buildActivity(AppCardAppActivity.class, toApp).setup().get();
        app.approve(password);
        waitFor(app::isFinishing);
        // Pausing and then resuming the login activity models the return from the app-card app;
        // idle() runs what the resume posts.
        controller.pause().resume();
        idle();
    }
}
