/*
 * Drives the member settings screen under Robolectric against a local BackendServer. Before each
 * test, setUp starts the server, writes a logged-in member into the shared preferences and sets an
 * API token; tearDown clears both. One test turns app push off and checks the server's stored user
 * record and the switch on a freshly built screen. Another turns auto login off through its
 * confirmation dialog, and a third follows the fingerprint switch through the phone-check web view
 * and back. touchUp and waitFor pump the main looper so posted work and server answers reach the
 * views.
 */
package com.belrelor.com.belrelor.welfare.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import network.ApiUtils;
import server.BackendServer;

/** Member settings against the backend stand-in: app push and auto login. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingMemberActivityTest {
    /**
     * Started fresh for every test; userOnServer reads its in-memory data to see what the screen
     * sent.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // user "hong" of stubs/server/data.json is logged in (push on there)
        HppApplication.AppAccessors.getConfigValue().getPrefs().edit()
                .putString("pref_login_id", "hong").putString("pef_itgsp_mb_no", "IM0001")
                .putString("k_cst_nm", "홍길동").commit();
        // The token is keyed by the same member number written to the preferences above. tearDown
        // clears it because ApiUtils is used through static calls, so the token would otherwise
        // carry over into the next test.
        ApiUtils.setToken("IM0001", null);
    }

    @After
    public void tearDown() {
        ApiUtils.clearToken();
        server.stop();
    }

    @Test
    public void pushOffIsStoredOnTheServerAndShownAfterARestart() {
        ActivityController<AppSettingMemberActivity> first = Robolectric.buildActivity(AppSettingMemberActivity.class).setup();
        AppSettingMemberActivity activity = first.get();
        // Waits until the switch shows the server's push value, which is on for this user, so the
        // tap below turns push off rather than on.
        waitFor(() -> activity.getBinding().appSettingAppNotiAppPushSwitch.isChecked());

        touchUp(activity.getBinding().appSettingAppNotiAppPushSwitch);
        // Polls the server's copy of the user until the toggle's request has stored N.
        waitFor(() -> "N".equals(userOnServer("hong", "appPushYn")));
        // Takes the first screen through pause, stop and destroy, so the second build below is a
        // real restart.
        first.pause().stop().destroy();

        // a restart: the local flag says on, the server says off
        HppApplication.AppAccessors.getConfigValue().setPushEnabled(true);
        AppSettingMemberActivity again = Robolectric.buildActivity(AppSettingMemberActivity.class).setup().get();
        // the switch is set from the restarted screen's own request (a late answer to the toggle above may clear the flag first)
        waitFor(() -> !again.getBinding().appSettingAppNotiAppPushSwitch.isChecked());
        // Once the server's answer is in, the local flag that was forced to true above must be
        // false as well.
        assertFalse(HppApplication.AppAccessors.getConfigValue().isPushEnabled());
    }

    @Test
    public void autoLoginOffClearsTheKey() {
        // Seeds a stored auto-login key and the enabled flag, so the screen starts with the
        // auto-login switch on, as asserted below.
        HppApplication.AppAccessors.getConfigValue().getPrefs().edit().putString("pref_auto_lgn_key", "KEY-1").commit();
        HppApplication.AppAccessors.getConfigValue().setAutoLogin(true);
        Context context = RuntimeEnvironment.getApplication();
        // Reports a secure device through the KeyguardManager shadow before the activity is built,
        // so whatever the screen checks on creation already sees it.
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        AppSettingMemberActivity activity = Robolectric.buildActivity(AppSettingMemberActivity.class).setup().get();
        assertTrue(activity.getBinding().appSettingAutoLogin.isChecked());

        // Turning the switch off opens a confirmation dialog. The test clicks its positive button,
        // then idles the looper so the result is applied before the checks.
        touchUp(activity.getBinding().appSettingAutoLogin);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(HppApplication.AppAccessors.getConfigValue().isAutoLoginEnabled());
        // The key is overwritten with an empty string, not removed, so the lookup with a null
        // default returns "".
        assertEquals("", HppApplication.AppAccessors.getConfigValue().getPrefs().getString("pref_auto_lgn_key", null));
        assertFalse(activity.getBinding().appSettingAutoLogin.isChecked());
    }

    @Test
    public void fingerprintSwitchGoesThroughThePhoneCheckToTheRegistration() throws Exception {
        // Shared helpers set up the logged-in member and an enrolled fingerprint. A fixed
        // ANDROID_ID gives the device a stable identifier.
        W3TestSupport.memberHong();
        W3TestSupport.fingerprintEnrolled(true);
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4");
        AppSettingMemberActivity activity = Robolectric.buildActivity(AppSettingMemberActivity.class).setup().get();
        touchUp(activity.getBinding().appSettingAutoFinger);
        // The first activity the switch starts for a result is the phone check, which is
        // identified by its webViewFlag extra.
        android.content.Intent phoneCheck = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("phoneNumAppSettingAfter", phoneCheck.getStringExtra("webViewFlag"));

        // the phone check's page ends through the bridge's webViewClose
        com.belrelor.com.belrelor.welfare.SCWebViewActivity web =
                Robolectric.buildActivity(com.belrelor.com.belrelor.welfare.SCWebViewActivity.class, new android.content.Intent(phoneCheck)).setup().get();
        // Gets the JavaScript bridge that the web view registered as flexAnd. The test then calls
        // its invoke method by reflection with command webViewClose, callback id c1 and an empty
        // JSON argument array, as the page would.
        Object page = shadowOf(web.getTopWebView()).getJavascriptInterface("flexAnd");
        java.lang.reflect.Method invoke = page.getClass().getMethod("invoke", String.class, String.class, String.class);
        // Lets the reflective call through even if the bridge's class is not public.
        invoke.setAccessible(true);
        invoke.invoke(page, "webViewClose", "c1", "[]");
        waitFor(web::isFinishing);
        // Closing the page must have set the phone-auth preference before the result goes back to
        // the settings screen.
        assertTrue(prefs.PrefsHelper.getBoolean(HppApplication.AppAccessors.getConfigValue().getContext(), "pref_f_login_phone_auth", false));

        // Hands the web view's result code and intent back to the settings screen as if it had
        // returned. A sensor touch then completes the registration and the switch turns on.
        shadowOf(activity).receiveResult(phoneCheck, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        W3TestSupport.touchFingerprintSensor();
        waitFor(() -> activity.getBinding().appSettingAutoFinger.isChecked());
    }

    /**
     * Dispatches a down event, then an up event, at (1,1) with the same timestamps. It then idles
     * the main looper so the click and anything it posts run before the caller continues.
     */
    private static void touchUp(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds a user by id in the server's JSON users array, holding the data object's lock while it
     * scans.
     */
    private String userOnServer(String userId, String field) {
        synchronized (server.data()) {
            for (com.google.gson.JsonElement user : server.data().getAsJsonArray("users")) {
                if (userId.equals(user.getAsJsonObject().get("userId").getAsString())) {
                    return user.getAsJsonObject().get(field).getAsString();
                }
            }
        }
        // Reached only when no user has the id. A matching user without the field would throw
        // instead, because get returns null.
        return null;
    }

    /**
     * Checks the condition, then idles the main looper and sleeps 20 ms, and repeats. This lets
     * answers from the server thread get delivered. A condition that is already true returns at
     * once, and an AssertionError is thrown once 10 seconds have passed.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
