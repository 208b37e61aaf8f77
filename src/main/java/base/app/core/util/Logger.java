package base.app.core.util;

import android.util.Log;

/**
 * The plus app's log helper. One class for the Logger the plus screens name under several packages
 * (base.app.core.util, core.hybrid.app.util, core.shared.app.util, core.infra.app.helper, core.infra.app.util,
 * core.mobile.app.util, app.core.base.util, core.app.base.util): each of their members is here and writes to
 * android.util.Log.
 */
public final class Logger {
    private static final String TAG = "HppPlus";

    private Logger() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String level, String tag, String msg) {
        Log.println("E".equalsIgnoreCase(level) ? Log.ERROR : "W".equalsIgnoreCase(level) ? Log.WARN : Log.DEBUG,
                tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logException(Throwable e) {
        error(e);
    }

    public static void printException(Throwable e) {
        error(e);
    }

    public static void printStackTrace(Throwable e) {
        error(e);
    }
}
