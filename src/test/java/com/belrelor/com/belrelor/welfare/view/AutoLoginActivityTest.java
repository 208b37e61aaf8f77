/*
 * Checks the auto login screen against a local BackendServer. setUp writes this device's key and
 * an auto-login key onto the first user in the server's data. It also stores the matching company,
 * customer number and key in the preferences with auto login on, and reports a secure lock screen.
 * One test logs in with the stored key and expects the web view to open. The other stores a
 * different key and expects the expiry dialog with no new screen started.
 */
package com.belrelor.com.belrelor.welfare.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** Auto login with the key this device stored: the web view follows. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // Computed with the app's own helper, so the deviceId put on the server's record equals
        // this device's key.
        String deviceKey = common.AppUtils.getDeviceKey(context);
        // Index 0 of the users array is the user these tests log in as.
        JsonObject hong = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        hong.addProperty("deviceId", deviceKey);
        hong.addProperty("autoLoginKey", "ALK-test");
        HppApplication.AppAccessors.getConfigValue().setAutoLogin(true);
        HppApplication.AppAccessors.getConfigValue().getPrefs().edit()
                .putString("pref_clcm_id", "C001").putString("pref_cst_mngt_no", "CM0001")
                .putString("pref_auto_lgn_key", "ALK-test").commit();
        // Marks both the device and the keyguard as secure.
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void storedKeyLogsInToTheWebView() {
        AutoLoginActivity activity = Robolectric.buildActivity(AutoLoginActivity.class).setup().get();
        activity.binding.loginButton.performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so the loop skips past any
        // earlier starts until one targets SCWebViewActivity. The one-element array lets the
        // lambda keep the intent.
        SCIDLoginActivityTest.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && SCWebViewActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertTrue(HppApplication.loggedIn);
    }

    @Test
    public void keyThatIsNotTheUsersIsRefusedAsExpired() {
        // Replaces setUp's key with one the server does not hold for this user.
        HppApplication.AppAccessors.getConfigValue().getPrefs().edit().putString("pref_auto_lgn_key", "ALK-WRONG").commit();
        AutoLoginActivity activity = Robolectric.buildActivity(AutoLoginActivity.class).setup().get();
        activity.binding.loginButton.performClick();
        SCIDLoginActivityTest.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && com.belrelor.com.belrelor.welfare.AppStart.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()
                        .getWindow().getDecorView()).contains("자동로그인 정보가 만료되었습니다. 다시 로그인해 주세요."));
        // A refused key must not start any screen.
        org.junit.Assert.assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
