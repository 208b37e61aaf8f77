package com.crosscert.fidota.auth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Part of the Crosscert FIDO TA SDK stand-in: the SHA-256 digest kept for a PIN or pattern. */
final class Digest {
    private Digest() {
    }

    static String of(String secret) {
        return of(secret == null ? new byte[0] : secret.getBytes(StandardCharsets.UTF_8));
    }

    static String of(byte[] secret) {
        try {
            return Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(secret), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
