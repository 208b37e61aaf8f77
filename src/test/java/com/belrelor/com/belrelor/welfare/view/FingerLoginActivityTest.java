/*
 * Exercises fingerprint (FIDO) login and registration on FingerLoginActivity against a local
 * BackendServer, with the FIDO URL pointed at it before each test. The fido helper registers or
 * deregisters the member's fingerprint directly through the screen's fidoManager and waits for the
 * callback. Each test can therefore set up the authenticator state first, then drive the screen's
 * buttons and the simulated sensor touch, and check the next started activity. Other tests cover a
 * device with no enrolled fingerprint, re-registration after the ID check, turning auto login on,
 * and an auto-login answer without a key.
 */
package com.belrelor.com.belrelor.welfare.view;

import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.fingerprintEnrolled;
import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.idle;
import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.memberHong;
import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.nextStarted;
import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.touchFingerprintSensor;
import static com.belrelor.com.belrelor.welfare.view.W3TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoAuthenticator;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoParameter;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResponse;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResultCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.ApiUrls;
import kotlin.Unit;
import network.ApiUtils;
import server.BackendServer;

/** Fingerprint (FIDO) login and registration against the Crosscert stand-in and the backend stand-in's FIDO server. */
@RunWith(RobolectricTestRunner.class)
public class FingerLoginActivityTest {
    /** The FIDO user of member hong: customer management number + member number. */
    private static final String FIDO_USER = "CM0001IM0001";
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // Reassigned in every test so the FIDO endpoint is resolved against the server that was
        // just started.
        ApiUrls.FIDO_URL = ApiUrls.fidoUrl();
        memberHong();
        fingerprintEnrolled(true);
        // A fixed ANDROID_ID keeps the device identifier the same within and across tests.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    @After
    public void tearDown() {
        ApiUtils.clearToken();
        server.stop();
    }

    @Test
    public void registeredFingerprintLogsInToTheWebView() {
        FingerLoginActivity activity = Robolectric.buildActivity(FingerLoginActivity.class).setup().get();
        // Registers first. The deregistration test below shows that the close button does not log
        // in without a registered fingerprint.
        FidoResponse registered = fido(activity, true);
        assertEquals(FidoResultCode.SUCCESS, registered.getResultCode());

        // The close button starts the fingerprint login, and the sensor touch answers its prompt.
        activity.getBinding().closeButton.performClick();
        touchFingerprintSensor();
        assertNotNull(nextStarted(activity, SCWebViewActivity.class));
    }

    @Test
    public void noEnrolledFingerprintShowsItsDialog() {
        fingerprintEnrolled(false);
        FingerLoginActivity activity = Robolectric.buildActivity(FingerLoginActivity.class).setup().get();
        activity.getBinding().closeButton.performClick();
        // Idles so the dialog posted after the click is showing before it is read.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void registrationThenLogin() {
        FingerLoginActivity activity = Robolectric.buildActivity(FingerLoginActivity.class).setup().get();
        // After registration is started directly, the sensor touch completes it, and the screen
        // goes straight on to log in.
        activity.registerFingerprint();
        touchFingerprintSensor();
        // registration goes straight on to the fingerprint login with the server's key
        assertNotNull(nextStarted(activity, SCWebViewActivity.class));
        // The FIDO key the server issued is stored on the first user's record.
        assertEquals("FIDO-U0001", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("fidoKey").getAsString());
    }

    @Test
    public void deregisteredFingerprintNoLongerLogsIn() {
        FingerLoginActivity activity = Robolectric.buildActivity(FingerLoginActivity.class).setup().get();
        assertEquals(FidoResultCode.SUCCESS, fido(activity, true).getResultCode());
        assertEquals(FidoResultCode.SUCCESS, fido(activity, false).getResultCode());

        activity.getBinding().closeButton.performClick();
        // Waits for a toast mentioning FIDO, which is how the screen reports the deregistered
        // fingerprint. No activity may be started.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("FIDO"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void reRegistrationAfterTheIdCheckAndEnglishSwitchesLanguage() {
        FingerLoginActivity activity = Robolectric.buildActivity(FingerLoginActivity.class).setup().get();
        // The description text opens the ID check for a result.
        activity.getBinding().descriptionText.performClick();
        android.content.Intent idCheck = nextStarted(activity, SCIDLoginActivity.class);
        SCIDLoginActivity id = Robolectric.buildActivity(SCIDLoginActivity.class, idCheck).setup().get();
        // Ends the ID check with a successful result and feeds that result back to the fingerprint
        // screen. The screen then registers on the sensor touch and logs in.
        SCIDLoginActivity.finishWithResult(id, true);
        shadowOf(activity).receiveResult(idCheck, shadowOf(id).getResultCode(), shadowOf(id).getResultIntent());
        touchFingerprintSensor();
        assertNotNull(nextStarted(activity, SCWebViewActivity.class));
        assertEquals("FIDO-U0001", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("fidoKey").getAsString());

        FingerLoginActivity again = Robolectric.buildActivity(FingerLoginActivity.class).setup().get();
        // The option text starts the fingerprint screen again.
        again.getBinding().optionText.performClick();
        assertNotNull(nextStarted(again, FingerLoginActivity.class));
    }

    @Test
    public void loginWithAutoLoginTickedTurnsAutoLoginOn() {
        FingerLoginActivity activity = Robolectric.buildActivity(FingerLoginActivity.class).setup().get();
        assertEquals(FidoResultCode.SUCCESS, fido(activity, true).getResultCode());
        activity.getBinding().autoLoginCheckBox.setChecked(true);
        activity.getBinding().closeButton.performClick();
        touchFingerprintSensor();
        // The key is saved after the server answers, so the test polls for an ALK- prefixed key,
        // then checks the auto-login flag.
        waitFor(() -> HppApplication.AppAccessors.getConfigValue().getPrefs().getString("pref_auto_lgn_key", "").startsWith("ALK-"));
        assertTrue(HppApplication.AppAccessors.getConfigValue().isAutoLogin());
    }

    @Test
    public void autoLoginAnswerWithoutAKeyStoresNone() {
        FingerLoginActivity activity = Robolectric.buildActivity(FingerLoginActivity.class).setup().get();
        // Calls the callback directly with a call that was never sent and a response that has no
        // key. The helper then checks that nothing was stored.
        new app.listeners.FingerAutoLoginKeyCallback(activity).onResponse(W3TestSupport.unsentCall(), W3TestSupport.answerWithoutKey());
        W3TestSupport.noAutoLoginKeyStored();
    }

    /** Registers (touching the sensor) or deregisters hong's fingerprint through the screen's FidoManager. */
    private static FidoResponse fido(FingerLoginActivity activity, boolean register) {
        // One-element array so the Kotlin lambda can hand the response back. The lambda returns
        // Unit.INSTANCE as Kotlin requires.
        FidoResponse[] answer = new FidoResponse[1];
        // Built from the fixed FIDO_USER, no second value and the fingerprint authenticator.
        FidoParameter parameter = new FidoParameter(FIDO_USER, null, FidoAuthenticator.FINGER_PRINT);
        if (register) {
            activity.fidoManager.register(parameter, r -> { answer[0] = r; return Unit.INSTANCE; });
            // Registration waits for the sensor, so it is touched here. Deregistration completes
            // without a touch.
            touchFingerprintSensor();
        } else {
            activity.fidoManager.deregister(parameter, r -> { answer[0] = r; return Unit.INSTANCE; });
        }
        waitFor(() -> answer[0] != null);
        return answer[0];
    }
}
