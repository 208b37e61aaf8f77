package helper;

import format.DateUtils;
import util.Logger;

/** Splash helpers: a debug log line and the display form of a server date-time. */
public final class AppHelper {
    private AppHelper() {
    }

    public static void log(String message) {
        Logger.debug(message);
    }

    /** yyyyMMddHHmmss → yyyy.MM.dd HH:mm (see DateUtils.formatDate). */
    public static String formatText(String raw) {
        return DateUtils.formatDate(raw);
    }
}
