package com.melvivio.nfilter;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the nFilter SDK's input cipher (not served). Encrypted input is
 * "nf1:" + Base64(UTF-8 of the input) XOR-ed with the key "nFilter", which the backend stand-in
 * turns back with decrypt(); comparable() is a SHA-256 hex that is equal for equal inputs.
 */
public final class NFilter {
    public static final String PREFIX = "nf1:";
    private static final byte[] KEY = "nFilter".getBytes(StandardCharsets.UTF_8);

    private NFilter() {
    }

    public static String encrypt(String plain) {
        byte[] b = (plain == null ? "" : plain).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) b[i] ^= KEY[i % KEY.length];
        return PREFIX + java.util.Base64.getEncoder().encodeToString(b);
    }

    /** The input behind encrypt(..); a value without the prefix is returned unchanged. */
    public static String decrypt(String encrypted) {
        if (encrypted == null || !encrypted.startsWith(PREFIX)) return encrypted;
        byte[] b = java.util.Base64.getDecoder().decode(encrypted.substring(PREFIX.length()));
        for (int i = 0; i < b.length; i++) b[i] ^= KEY[i % KEY.length];
        return new String(b, StandardCharsets.UTF_8);
    }

    public static String comparable(String plain) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((plain == null ? "" : plain).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf((plain == null ? "" : plain).hashCode());
        }
    }
}
