package com.melvivio.nfilter.a.a;

/**
 * Stand-in for the nFilter secure keypad's input event (obfuscated c_2), which no registry
 * serves: f() the kind (KEY for each key, NEXTFOCUS, PREFOCUS, DONEFOCUS), c() the encrypted
 * input (see com.melvivio.nfilter.NFilter), h() a comparable value of the input (a hash, equal
 * for equal inputs), i() the number of characters, e() the field name given to the keypad.
 */
public class c_2 {
    public static final long KEY = 1L;
    public static final long NEXTFOCUS = 660169175562888022L;
    public static final long PREFOCUS = 7265331176354107495L;
    public static final long DONEFOCUS = -5743565934200411539L;

    private final long kind;
    private final String encrypted;
    private final String comparable;
    private final int length;
    private final byte[] fieldName;

    public c_2(long kind, String encrypted, String comparable, int length, byte[] fieldName) {
        this.kind = kind;
        this.encrypted = encrypted;
        this.comparable = comparable;
        this.length = length;
        this.fieldName = fieldName;
    }

    public long f() {
        return kind;
    }

    public String c() {
        return encrypted;
    }

    public String h() {
        return comparable;
    }

    public int i() {
        return length;
    }

    public byte[] e() {
        return fieldName;
    }
}
