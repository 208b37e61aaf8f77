/*
 * Runs one FidoManager on a plain Activity against a BackendServer, in a fixed order: register,
 * authenticate, authenticate cancelled, deregister, then authenticate again. The later steps
 * depend on the server state left by the earlier ones, so reordering the steps changes the
 * outcomes. setUp points ApiUrls.FIDO_URL at the server, makes BiometricManager report that it can
 * authenticate and sets a known ANDROID_ID. The call helper starts one operation with a callback
 * that captures its FidoResponse, presses a prompt button when one is expected, and pumps the main
 * looper until the answer arrives.
 */
package com.belrelor.com.belrelor.welfare.third_party.fido;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import config.ApiUrls;
import kotlin.Unit;
import server.BackendServer;

/**
 * The FIDO chain alone: FidoManager → fido.FidoController → Crosscert stand-in → the backend stand-in's FIDO
 * server. Registration answers the member's FIDO key, authentication signs the challenge, a cancel is SUCCESS
 * without data, and after de-registration authentication fails.
 */
@RunWith(RobolectricTestRunner.class)
public class FidoManagerTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        // FIDO_URL is a static field, so it is reassigned from fidoUrl() before every test.
        ApiUrls.FIDO_URL = ApiUrls.fidoUrl();
        BiometricManager bm = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(bm)).setCanAuthenticate(true);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerAuthenticateCancelDeregister() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FidoManager manager = new FidoManager(activity, activity);
        manager.initialize();
        FidoParameter hong = new FidoParameter("CM0001IM0001", null, FidoAuthenticator.FINGER_PRINT);

        // Confirming the prompt makes both registration and authentication answer the member's
        // FIDO key.
        assertEquals("FIDO-U0001", call(manager, hong, "register", DialogInterface.BUTTON_POSITIVE).getData());
        assertEquals("FIDO-U0001", call(manager, hong, "authenticate", DialogInterface.BUTTON_POSITIVE).getData());
        // Pressing the negative button gives SUCCESS with empty data, not FAIL.
        FidoResponse cancelled = call(manager, hong, "authenticate", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(FidoResultCode.SUCCESS, cancelled.getResultCode());
        assertEquals("", cancelled.getData());
        // Neither deregister nor the authenticate that follows expects a prompt (button 0). After
        // de-registration, authentication fails.
        assertEquals(FidoResultCode.SUCCESS, call(manager, hong, "deregister", 0).getResultCode());
        assertEquals(FidoResultCode.FAIL, call(manager, hong, "authenticate", 0).getResultCode());
    }

    /** Runs one operation; button is the prompt button to press (0: no prompt expected). */
    private static FidoResponse call(FidoManager manager, FidoParameter parameter, String op, int button) {
        // A one-element array, because the lambda can only write to a captured effectively final
        // local through a holder like this.
        FidoResponse[] answer = new FidoResponse[1];
        kotlin.jvm.functions.Function1<FidoResponse, Unit> done = r -> {
            answer[0] = r;
            return Unit.INSTANCE;
        };
        switch (op) {
            case "register": manager.register(parameter, done); break;
            case "authenticate": manager.authenticate(parameter, done); break;
            default: manager.deregister(parameter, done); break;
        }
        // With button 0 the helper skips the prompt entirely and only waits for the callback.
        if (button != 0) {
            waitFor(() -> prompt() != null);
            prompt().getButton(button).performClick();
        }
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    private static AlertDialog prompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /**
     * Unlike the splash test's helper, this one throws AssertionError after 10 seconds. The
     * InterruptedException is wrapped because the callers declare no checked exceptions.
     */
    private static void waitFor(BooleanSupplier condition) {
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
}
