/*
 * Drives SplashActivity under Robolectric against a BackendServer started before each test, and
 * checks which screen the splash opens or which dialog it stops at. The route is chosen by what is
 * written through the shared SessionStore before launch: the onboarding flags, the company id, the
 * login type and its related settings. Helpers build the activity, pump the main looper until an
 * activity start is queued or a dialog is showing, and read that dialog's texts through
 * AppStart.texts. Server data is edited while holding its own lock, and on(...) swaps in handlers
 * that throw so that one endpoint fails.
 */
package com.belrelor.com.belrelor.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;
import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;
import com.belrelor.com.belrelor.welfare.view.LockNumberMainLoginActivity;
import com.belrelor.com.belrelor.welfare.view.OnBoardingVideoActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;
import com.belrelor.plus.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import common.AppUtils;
import config.SessionStore;
import server.BackendServer;

/** Routing from the splash, with the backend stand-in answering (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    /**
     * Started before and stopped after each test; the error test replaces it partway through, so
     * tearDown stops whichever instance is current by then.
     */
    private BackendServer server;
    /**
     * Set by startSplash and by the tests that build the splash themselves; assertions read
     * resource strings from it.
     */
    private SplashActivity splash;

    @Before
    public void start() {
        server = BackendServer.start();
        // the host's network has internet (the app checks it before an auto login)
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Attaching a capabilities object with NET_CAPABILITY_INTERNET to the active network makes
        // a connectivity query on it report internet access.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The application-wide SessionStore from HppApplication; tests write to its preferences before
     * building the splash.
     */
    private SessionStore store() {
        return HppApplication.getConfigValue();
    }

    /** Tutorial done and the package-query agreement given, the push-consent popup already seen. */
    private SessionStore returningUser() {
        // Storing the current appVersion as the push-popup version marks that popup as already
        // seen for this build. The store is returned so callers can chain setCompanyId.
        SharedPreferences.Editor e = store().getPrefs().edit();
        e.putBoolean("pref_tutorial_done", true).putBoolean("query_all_package_agree", true)
                .putString("pref_saved_version_for_push_popup", HppApplication.appVersion).commit();
        return store();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 10 seconds. Each round advances the main looper by 20 ms and then sleeps
        // 20 ms of real time, so work on other threads can post back. On timeout it returns
        // without failing and leaves the failure to the assertion that follows. The final idle()
        // runs whatever is already queued.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String startSplash() throws InterruptedException {
        // Ends as soon as a next activity is queued or a dialog is showing. It returns that
        // activity's class name, or "" when the splash stopped at a dialog; getNextStartedActivity
        // also consumes the queued intent.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || dialogText().length() > 0);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next != null ? next.getComponent().getClassName() : "";
    }

    /**
     * Returns "" when no dialog exists or the latest one is dismissed. Otherwise it joins every
     * text in the dialog's window with "|", so contains() can match any of its parts.
     */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        return String.join("|", AppStart.texts(d.getWindow().getDecorView()));
    }

    @Test
    public void freshInstallReachesOnboarding() throws Exception {
        // No preferences are written, so every first-run step is shown in turn.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the access-rights guide comes first; confirming it asks for the notification permission
        waitFor(() -> dialogText().length() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.app_access_rights_btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric shows no system permission prompt, so the test calls
        // onRequestPermissionsResult itself and reports the notification permission as granted.
        splash.onRequestPermissionsResult(1000, new String[]{"android.permission.POST_NOTIFICATIONS"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // then the package-query agreement
        waitFor(() -> dialogText().contains("복지플러스"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The tutorial flag is still unset, so accepting the agreement routes to the onboarding
        // video.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(OnBoardingVideoActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushAndDeepLinkAreKeptForTheWebView() throws Exception {
        // The launch intent carries both a deep link with a url parameter and push extras. setup()
        // alone must record them: the url path ends up in getPendingSeed and the push data's "l"
        // value in getSessionId.
        Intent open = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("com.example.welfareapp://welfareapp?url=/goods/1.do"));
        open.putExtra(com.tms.sdk.b.f_2.KEY_MSG_ID, "M0001");
        open.putExtra(com.tms.sdk.b.f_2.KEY_DATA, "{\"l\":\"/event/2.do\"}");
        Robolectric.buildActivity(SplashActivity.class, open).setup();
        assertTrue(HppApplication.Companion.isSplashShown());
        assertEquals("/goods/1.do", HppApplication.Companion.getPendingSeed());
        assertTrue(HppApplication.Companion.isTokenSent());
        assertEquals("/event/2.do", HppApplication.Companion.getSessionId());
    }

    @Test
    public void noCompanyReachesCompanySelection() throws Exception {
        returningUser();
        // With a returning user but no company id, the splash routes to company selection.
        assertEquals(SelectCompanyActivity.class.getName(), startSplash());
    }

    @Test
    public void storedLoginTypeReachesItsScreen() throws Exception {
        // Each row pairs a label with its expected screen. The "+pin" suffix is only a marker and
        // is stripped before storing. For example, "lockNumber+pin" stores login type
        // "lockNumber", lockNumberYn "Y" and lock number "1234", and expects the input screen
        // rather than the main lock-number screen.
        Object[][] cases = {
                {"scId", SCIDLoginActivity.class},
                {"finger", FingerLoginActivity.class},
                {"lockNumber", LockNumberMainLoginActivity.class},
                {"lockNumber+pin", LockNumberLoginInputActivity.class},
                {"appCard", AppCardLoginActivity.class},
                {"auto", AutoLoginActivity.class},
        };
        for (Object[] c : cases) {
            // Clearing the preferences on every round keeps a flag from one case, such as
            // fingerprint enabled, from carrying into the next.
            store().getPrefs().edit().clear().commit();
            SessionStore s = returningUser();
            s.setCompanyId("C001");
            String type = (String) c[0];
            s.setLoginType(type.replace("+pin", ""));
            s.setFingerprintEnabled(type.equals("finger"));
            s.setLockNumberYn(type.startsWith("lockNumber") ? "Y" : "N");
            s.setLockNumber(type.endsWith("+pin") ? "1234" : "");
            s.setAppCardLogin(type.equals("appCard"));
            s.setAutoLogin(type.equals("auto"));
            assertEquals(type, ((Class<?>) c[1]).getName(), startSplash());
        }
    }

    @Test
    public void autoLoginReachesTheWebView() throws Exception {
        String device = AppUtils.getDeviceId(RuntimeEnvironment.getApplication());
        // The first user in the server data gets this device's id and the same auto-login key the
        // app stores below, so the two sides match. The data is edited under its own lock.
        synchronized (server.data()) {
            JsonObject hong = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
            hong.addProperty("deviceId", device);
            hong.addProperty("autoLoginKey", "AK-0001");
        }
        SessionStore s = returningUser();
        s.setCompanyId("C001");
        s.setAutoLogin(true);
        s.setAutoLoginKey("AK-0001");
        // A matching key routes straight to the web view and sets HppApplication.loggedIn.
        assertEquals(SCWebViewActivity.class.getName(), startSplash());
        assertTrue(HppApplication.loggedIn);
    }

    @Test
    public void companyNotInUseOrUnderInspectionShowsItsDialog() throws Exception {
        returningUser().setCompanyId("C003");
        // For company C003 the splash starts nothing and shows a dialog; startSplash then returns
        // "".
        assertEquals("", startSplash());
        assertTrue(dialogText(), dialogText().contains(splash.getString(R.string.login_select_company_text7)));

        // Clears the recorded dialogs so that the next dialogText reads the C004 dialog and not
        // the earlier one.
        ShadowDialog.reset();
        returningUser().setCompanyId("C004");
        assertEquals("", startSplash());
        assertTrue(dialogText(), dialogText().contains("서비스 점검 중입니다"));
    }

    @Test
    public void forcedUpdateShowsTheUpdateDialog() throws Exception {
        synchronized (server.data()) {
            // The server reports version 9.0.000 with updateType "3"; the dialog must then show
            // both the finish and the OK button.
            JsonObject v = server.data().getAsJsonObject("appVersions").getAsJsonObject("welfare");
            v.addProperty("version", "9.0.000");
            v.addProperty("updateType", "3");
        }
        returningUser().setCompanyId("C001");
        // the version answer may come after the routing: the dialog then shows over the next screen
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the dialog rather than using startSplash, because an activity start can be
        // queued first and the dialog shows only afterwards.
        waitFor(() -> dialogText().contains(splash.getString(R.string.alert_update_btn_finish)));
        String text = dialogText();
        assertTrue(text, text.contains(splash.getString(R.string.alert_update_btn_finish)));
        assertTrue(text, text.contains(splash.getString(R.string.alert_update_btn_ok)));
    }

    @Test
    public void laterOnTheUpdateDialogLeavesOneAgreementDialog() throws Exception {
        synchronized (server.data()) {
            // A newer version is set with no updateType, so the dialog offers the later button.
            server.data().getAsJsonObject("appVersions").getAsJsonObject("welfare").addProperty("version", "9.0.000");
        }
        returningUser().setCompanyId("C001");
        // With the agreement flag turned off, the agreement dialog is shown alongside the update
        // dialog.
        store().getPrefs().edit().putBoolean("query_all_package_agree", false).commit();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String later = splash.getString(R.string.alert_update_btn_cancel);
        // Exactly one of each dialog must be showing. After later is pressed, the agreement dialog
        // count must still be one. Accepting it with company C001 and no stored login type routes
        // to SCID login.
        waitFor(() -> shown(later).size() == 1 && shown("복지플러스").size() == 1);
        shown(later).get(0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown("복지플러스").size());
        shown("복지플러스").get(0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(SCIDLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionWithATwoDigitPartShowsTheUpdateDialog() throws Exception {
        synchronized (server.data()) {
            // The middle part of this version has two digits; the test expects it to still count
            // as newer and to show exactly one update dialog.
            server.data().getAsJsonObject("appVersions").getAsJsonObject("welfare").addProperty("version", "2.10.000");
        }
        returningUser().setCompanyId("C001");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String later = splash.getString(R.string.alert_update_btn_cancel);
        waitFor(() -> shown(later).size() == 1);
        assertEquals(1, shown(later).size());
    }

    @Test
    public void errorStatusOfTheServerCheckOrClientListShowsItsDialog() throws Exception {
        // Makes checkServer throw on the server; the splash must start nothing and show the
        // server-down message.
        server.on("api/checkServer", (b, srv) -> { throw new IllegalStateException("down"); });
        returningUser();
        assertEquals("", startSplash());
        assertTrue(dialogText(), dialogText().contains(splash.getString(R.string.error_message_server_down)));

        server.stop();
        // A new server whose clientList throws. The check runs both with a company id and with an
        // empty one, resetting the dialogs before each.
        server = BackendServer.start().on("api/clientList", (b, srv) -> { throw new IllegalStateException("down"); });
        for (String company : new String[]{"C001", ""}) {
            ShadowDialog.reset();
            returningUser().setCompanyId(company);
            assertEquals(company, "", startSplash());
            assertTrue(company + dialogText(), dialogText().contains("고객사 리스트를 가져올 수 없습니다"));
        }
    }

    /** The dialogs showing whose texts contain text. */
    private static java.util.List<AlertDialog> shown(String text) {
        // Unlike dialogText, scans every dialog shown so far rather than only the latest, so two
        // open dialogs can be counted separately. Each match is cast to AlertDialog.
        java.util.List<AlertDialog> found = new java.util.ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && String.join("|", AppStart.texts(d.getWindow().getDecorView())).contains(text)) found.add((AlertDialog) d);
        }
        return found;
    }
}
