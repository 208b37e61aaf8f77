package com.samsung.sds.uma.client.devkit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Samsung SDS UMA (FIDO) client dev kit, which no registry serves. It plays the device's
 * authenticator: register(userKey) creates this device's key for the user ("FIDO-" + userKey, kept in the app's
 * SharedPreferences "uma_devkit"), authenticate() answers with the registered key as the attestation the server
 * checks. Results reach the listener on the main thread. setNextResult lets a caller (a test) make the next
 * operation end cancelled or failed, as a user's finger would.
 */
public class UmaDevKit {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_CANCELED = 1;
    public static final int RESULT_FAILED = 2;
    public static final int RESULT_NOT_REGISTERED = 3;
    /** The type of key this stand-in makes. */
    public static final String TYPE_FINGERPRINT = "FINGER";

    private static final String PREFS = "uma_devkit";
    private static volatile int nextResult = RESULT_SUCCESS;

    /** The result of one UMA operation: a RESULT_ code, the key (attestation) and its type on success. */
    public interface UmaOperationListener {
        void onOperationResult(int resultCode, String certValue, String certType);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UmaDevKit(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static UmaDevKit getInstance(Context context) {
        return new UmaDevKit(context);
    }

    /** Makes the next register/authenticate end with this code instead of success. */
    public static void setNextResult(int resultCode) {
        nextResult = resultCode;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether the device has an authenticator (always, here). */
    public boolean isAvailable() {
        return true;
    }

    public boolean isRegistered() {
        return !prefs().getString("key", "").isEmpty();
    }

    public void register(String userKey, UmaOperationListener listener) {
        int r = takeResult();
        String key = "FIDO-" + userKey;
        if (r == RESULT_SUCCESS) {
            prefs().edit().putString("key", key).apply();
        }
        deliver(listener, r, r == RESULT_SUCCESS ? key : null);
    }

    public void authenticate(UmaOperationListener listener) {
        int r = takeResult();
        String key = prefs().getString("key", "");
        if (r == RESULT_SUCCESS && key.isEmpty()) {
            r = RESULT_NOT_REGISTERED;
        }
        deliver(listener, r, r == RESULT_SUCCESS ? key : null);
    }

    public void deregister() {
        prefs().edit().remove("key").apply();
    }

    private static int takeResult() {
        int r = nextResult;
        nextResult = RESULT_SUCCESS;
        return r;
    }

    private void deliver(UmaOperationListener listener, int code, String key) {
        main.post(() -> listener.onOperationResult(code, key, key != null ? TYPE_FINGERPRINT : null));
    }
}
