/*
 * Tests the lock number (PIN) screens against a local BackendServer, with the member set up by
 * memberHong before each test and the token cleared after. setLockNumber opens
 * LockNumberInputActivity, reveals the keypad and types the number twice. typeLogin opens
 * LockNumberLoginInputActivity, reveals its keypad and types the number once. The tests cover
 * storage and the next start from SplashActivity, a mismatch, right and wrong numbers, and the
 * main login's sheet and auto-login checkbox. They also cover what the screens show when the
 * server has been stopped.
 */
package com.belrelor.com.belrelor.welfare.view;

import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.idle;
import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.memberHong;
import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.nextStarted;
import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.typeOnKeypad;
import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.SplashActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.plus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.SessionStore;
import network.ApiUtils;
import server.BackendServer;

/** Lock number (PIN) set-up and login on the secure keypad stand-in against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LockNumberActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        memberHong();
    }

    @After
    public void tearDown() {
        ApiUtils.clearToken();
        server.stop();
    }

    @Test
    public void settingTheNumberTwiceStoresItAndTheNextStartOpensTheLockNumberLogin() throws Exception {
        // Typing the same four digits twice confirms the number, and the screen moves on to the
        // web view.
        LockNumberInputActivity input = setLockNumber("1234", "1234");
        assertNotNull(nextStarted(input, SCWebViewActivity.class));
        SessionStore store = HppApplication.AppAccessors.getConfigValue();
        assertEquals("Y", store.getLockNumberYn());
        // Checks only that some lock number is stored, not that it equals the typed digits.
        assertTrue(store.getLockNumber().length() > 0);

        // the next start of a returning user (tutorial seen, package-query agreement given)
        store.getPrefs().edit().putBoolean("pref_tutorial_done", true).putBoolean("query_all_package_agree", true).commit();
        // A freshly built splash, with these flags set, opens the lock number login.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(nextStarted(splash, LockNumberLoginInputActivity.class));
    }

    @Test
    public void twoDifferentEntriesShowTheMismatch() {
        LockNumberInputActivity input = setLockNumber("1234", "5678");
        // A mismatch keeps the screen open with the mismatch text visible, and isNumberSet remains
        // true.
        assertEquals(View.VISIBLE, input.getBinding().actionText.getVisibility());
        assertEquals(input.getString(R.string.login_lock_number_set_detail5), input.getBinding().actionText.getText().toString());
        assertTrue(input.isNumberSet);
    }

    // hong's lock number on the server (stubs/server/data.json) is 1234.
    @Test
    public void loginWithTheNumberReachesTheWebView() {
        LockNumberLoginInputActivity login = typeLogin("1234");
        assertNotNull(nextStarted(login, SCWebViewActivity.class));
    }

    @Test
    public void wrongNumberShowsTheFailureAndCountsIt() {
        LockNumberLoginInputActivity login = typeLogin("1235");
        // failCount rises only after the server's refusal arrives, so the test polls. The count
        // stored in the session must match.
        waitFor(() -> login.failCount == 1);
        assertEquals(1, HppApplication.AppAccessors.getConfigValue().getLockFailCount());
        // The failure text is only checked to be non-empty.
        assertTrue(login.getBinding().englishText.getText().length() > 0);
    }

    @Test
    public void mainLoginOtherLoginOpensTheSheetAndSetLockNumberTheIdLogin() {
        LockNumberMainLoginActivity main = Robolectric.buildActivity(LockNumberMainLoginActivity.class).setup().get();
        // Other login opens a bottom sheet and starts no activity yet.
        main.findViewById(R.id.btn_other_login).performClick();
        idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity());

        main.findViewById(R.id.login_option_set_lock_number).performClick();
        // The set-lock-number option goes to the ID login with isForLockNum set to true.
        assertTrue(nextStarted(main, SCIDLoginActivity.class).getBooleanExtra("isForLockNum", false));
    }

    @Test
    public void savingWithoutTheServerSaysSoAndAsksAgain() {
        // Stopping the server first makes every save request fail.
        server.stop();
        for (String yn : new String[]{"N", "Y"}) { // register (LockNumberSimpleCallback), change (LockNumberSignCallback)
            HppApplication.AppAccessors.getConfigValue().setLockNumberYn(yn);
            LockNumberInputActivity input = setLockNumber("1234", "1234");
            // Each pass waits for the common error in descText and checks that isNumberSet stays
            // true.
            waitFor(() -> input.getString(R.string.error_text_common).contentEquals(input.getBinding().descText.getText()));
            assertTrue(input.isNumberSet);
        }
    }

    @Test
    public void loginWithoutTheServerSaysSoAndOpensTheKeypadAgain() {
        server.stop();
        LockNumberLoginInputActivity login = typeLogin("1234");
        // Waits for a dialog whose view tree contains the common error text, then checks that the
        // keypad is shown again.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && com.belrelor.com.belrelor.welfare.AppStart
                .texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(login.getString(R.string.error_text_common)));
        assertTrue(login.nFilterKeypad.isShown());
    }

    @Test
    public void autoLoginAnswerWithoutAKeyStoresNone() {
        LockNumberLoginInputActivity login = Robolectric.buildActivity(LockNumberLoginInputActivity.class).setup().get();
        // Feeds the callback a response without a key through an unsent call, then checks that no
        // key was stored.
        new app.listeners.AutoLoginRegisterCallback(login).onResponse(W3TestSupport.unsentCall(), W3TestSupport.answerWithoutKey());
        W3TestSupport.noAutoLoginKeyStored();
    }

    @Test
    public void mainLoginAutoLoginSwitchStoresAutoLoginNotPush() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.app.KeyguardManager.class)).setIsDeviceSecure(true);
        // Push is enabled first, so the check below can show that the auto-login click left push
        // unchanged.
        HppApplication.AppAccessors.getConfigValue().setPushEnabled(true);
        LockNumberMainLoginActivity main = Robolectric.buildActivity(LockNumberMainLoginActivity.class).setup().get();
        main.findViewById(R.id.checkbox_auto_login).performClick();
        assertTrue(HppApplication.AppAccessors.getConfigValue().isAutoLoginEnabled());
        assertTrue(HppApplication.AppAccessors.getConfigValue().isPushEnabled());
    }

    private static LockNumberInputActivity setLockNumber(String first, String second) {
        LockNumberInputActivity input = Robolectric.buildActivity(LockNumberInputActivity.class).setup().get();
        // Idles after setup so the screen is ready before the keypad toggle reveals the keypad.
        // Each typeOnKeypad call then enters one full number.
        idle();
        input.getBinding().includedLayout.keypadToggle.performClick();
        typeOnKeypad(input.nFilterKeypad, first);
        typeOnKeypad(input.nFilterKeypad, second);
        return input;
    }

    private static LockNumberLoginInputActivity typeLogin(String pin) {
        LockNumberLoginInputActivity login = Robolectric.buildActivity(LockNumberLoginInputActivity.class).setup().get();
        // Idles once after setup and again after the tap that reveals the keypad, so the keypad
        // exists before the digits are typed.
        idle();
        login.getBinding().llPinContainer.tvCheckLock.performClick();
        idle();
        typeOnKeypad(login.nFilterKeypad, pin);
        return login;
    }
}
