package com.crosscert.fidota.auth;

import android.content.Context;

import androidx.biometric.BiometricManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Crosscert FIDO TA SDK's device helper (com.crosscert.fidota.auth.FidoUtil), which no
 * registry serves. The fingerprint state is the device's, read through androidx.biometric's BiometricManager.
 */
public class FidoUtil {
    public static final short VERIFY_FINGERPRINT = 2;
    public static final short VERIFY_PASSCODE = 4;
    public static final short VERIFY_PATTERN = 128;

    private static final Map<String, Integer> userVerification = new HashMap<>();
    private final Context context;

    public FidoUtil(Context context) {
        this.context = context;
    }

    /** Verification types this device can do: PIN and pattern always, fingerprint with biometric hardware. */
    public List<Short> getAvailableVerification() {
        List<Short> list = new ArrayList<>();
        int state = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        if (state == BiometricManager.BIOMETRIC_SUCCESS || state == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            list.add(VERIFY_FINGERPRINT);
        }
        list.add(VERIFY_PASSCODE);
        list.add(VERIFY_PATTERN);
        return list;
    }

    public void setUserVerification(String userName, int verificationType) {
        userVerification.put(userName, verificationType);
    }

    /** True when the device has at least one enrolled fingerprint. */
    public boolean isRegisteredFingerprint() {
        return isFingerprintEnrolled(context);
    }

    static boolean isFingerprintEnrolled(Context context) {
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
