package com.tms.sdk.c.d;

/** Stand-in for the TMS SDK's string helper (obfuscated k_2): a(s) is true for null or "". */
public final class k_2 {
    private k_2() {
    }

    public static boolean a(String s) {
        return s == null || s.isEmpty();
    }
}
