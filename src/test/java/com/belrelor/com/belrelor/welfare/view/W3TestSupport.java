package com.belrelor.com.belrelor.welfare.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import network.ApiUtils;

/** Shared steps of the lock-number, fingerprint and app-card screen tests (W3). */
final class W3TestSupport {
    private W3TestSupport() {
    }

    /** User "hong" of stubs/server/data.json (company C001) is the member on this device. */
    static void memberHong() {
        HppApplication.AppAccessors.getConfigValue().getPrefs().edit()
                .putString("pref_login_id", "hong").putString("pef_itgsp_mb_no", "IM0001")
                .putString("pref_cst_mngt_no", "CM0001").putString("pref_clcm_id", "C001")
                .putBoolean("first_exec_app", false)
                .putString("pref_saved_version_for_push_popup", HppApplication.appVersion).commit();
        ApiUtils.setToken("IM0001", null);
    }

    /** The device has (or has not) an enrolled fingerprint. */
    static void fingerprintEnrolled(boolean enrolled) {
        BiometricManager bm = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(bm)).setCanAuthenticate(enrolled);
    }

    /** Waits for the Crosscert stand-in's fingerprint prompt and touches the sensor (its positive button). */
    static void touchFingerprintSensor() {
        waitFor(() -> prompt() != null);
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The Crosscert stand-in's fingerprint prompt (title "지문 인증") if it is showing. */
    private static AlertDialog prompt() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d instanceof AlertDialog && d.isShowing()
                    && "지문 인증".contentEquals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** The next activity the given one starts, waiting for it (server answers come asynchronously). */
    static Intent nextStarted(Activity activity, Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                // an implicit intent (the app-card app's VIEW) is matched by the manifest's intent filters
                ComponentName target = next.getComponent() != null ? next.getComponent()
                        : next.resolveActivity(activity.getPackageManager());
                if (target != null && target.getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A call for handing an answer to a callback (never sent). */
    static retrofit2.Call<api.LoginResponse> unsentCall() {
        return network.RetrofitServiceFactory.instance().create().requestLogin(new api.LoginRequest());
    }

    /** A success answer to the auto-login key request whose key is missing (null). */
    static retrofit2.Response<api.LoginResponse> answerWithoutKey() {
        api.LoginResponse body = new api.LoginResponse();
        body.setResultCode("3000");
        return retrofit2.Response.success(body);
    }

    /** No auto-login key is stored and auto login is still off. */
    static void noAutoLoginKeyStored() {
        org.junit.Assert.assertEquals("", HppApplication.AppAccessors.getConfigValue().getPrefs().getString("pref_auto_lgn_key", ""));
        org.junit.Assert.assertFalse(HppApplication.AppAccessors.getConfigValue().isAutoLogin());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Types digits on the secure keypad stand-in (keypad.NFilterKeypad over the nFilter stand-in), as the user
     * would key them in. The one line that names the stand-in's key entry.
     */
    static void typeOnKeypad(keypad.NFilterKeypad keypad, String digits) {
        for (char c : digits.toCharArray()) {
            keypad.press(c);
            idle();
        }
    }
}
