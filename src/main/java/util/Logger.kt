package util

import android.util.Log

/**
 * The app's debug log (android.util.Log under the tag "Welfare" unless a tag is given), under
 * every name its callers use: debug, d, trace, log, error, logError, print.
 */
object Logger {
    const val TAG = "Welfare"

    @JvmStatic
    fun debug(message: String?) {
        Log.d(TAG, message ?: "null")
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) {
        Log.d(tag ?: TAG, message ?: "null")
    }

    @JvmStatic
    fun d(message: String?) = debug(message)

    @JvmStatic
    fun trace(message: String?) = debug(message)

    @JvmStatic
    fun log(message: String?) = debug(message)

    @JvmStatic
    fun log(tag: String?, message: String?) = debug(tag, message)

    /** level is a Log letter: "v", "d", "i", "w" or "e". */
    @JvmStatic
    fun log(level: String?, tag: String?, message: String?) {
        val priority = when (level?.lowercase()) {
            "v" -> Log.VERBOSE
            "i" -> Log.INFO
            "w" -> Log.WARN
            "e" -> Log.ERROR
            else -> Log.DEBUG
        }
        Log.println(priority, tag ?: TAG, message ?: "null")
    }

    @JvmStatic
    fun error(t: Throwable?) {
        Log.e(TAG, t?.message ?: "error", t)
    }

    @JvmStatic
    fun error(message: String?) {
        Log.e(TAG, message ?: "null")
    }

    @JvmStatic
    fun logError(t: Throwable?) = error(t)

    @JvmStatic
    fun print(t: Throwable?) = error(t)
}

/** Logs this text under tag. */
fun String.logDebug(tag: String) {
    Logger.debug(tag, this)
}
