package com.crosscert.fidota.error;

/**
 * Stand-in for the Crosscert FIDO TA SDK's error codes (com.crosscert.fidota), which no registry serves.
 */
public final class FidoErrorDefine {
    private FidoErrorDefine() {
    }

    public enum ErrorCode {
        NO_ERROR(0),
        /** The user closed the biometric prompt. */
        USER_CANCELLED(1001),
        /** The device has no enrolled fingerprint (or no biometric hardware). */
        NOT_ENROLLED(1002),
        /** No FIDO key is registered for the user (on the device or on the server). */
        NO_REGISTRATION(1003),
        /** The PIN or pattern does not match the registered one. */
        VERIFICATION_FAILED(1004),
        /** The server refused the message or could not be read. */
        SERVER_ERROR(1005),
        /** The library was not initialised or the message is malformed. */
        UNKNOWN(1999);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
