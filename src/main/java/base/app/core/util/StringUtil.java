package base.app.core.util;

/** The plus app's string helper (named core.infra.app.helper.StringUtil by LoginLayout). */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
