package i4;

/**
 * Stand-in for the Nethru SDK's log switch (obfuscated i4.c_2), which no registry serves:
 * b > 0 writes each analytics event to logcat.
 */
public final class c_2 {
    public static int b = 0;

    private c_2() {
    }
}
