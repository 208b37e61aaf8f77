package com.crosscert.fidota.common;

/**
 * Stand-in for the Crosscert FIDO TA SDK (com.crosscert.fidota), which no registry serves: the library
 * settings the app reads and writes, and the operation types.
 */
public final class Constants {
    private static int fidoType = 1;
    private static String userName;

    private Constants() {
    }

    public static int getFidoType() {
        return fidoType;
    }

    public static void setFidoType(int type) {
        fidoType = type;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String name) {
        userName = name;
    }

    /** FIDO UAF operations; value() is what the verifier intents carry as "TYPE". */
    public enum OperationType {
        REQ_AUTHENTICATION(1),
        REQ_REGISTRATION(2),
        REQ_DEREGISTRATION(3);

        private final int value;

        OperationType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        public static OperationType of(int value) {
            for (OperationType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return REQ_AUTHENTICATION;
        }
    }
}
