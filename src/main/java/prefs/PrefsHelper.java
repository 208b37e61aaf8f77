/*
 * Each accessor ends in one of six core methods (getString, putString, getBoolean, putBoolean,
 * getInt, putInt), and each core method returns the default or does nothing when the prefs are
 * null. The Context overloads first resolve the file through of(), and the many alias names (get,
 * getPref, getValue, put, saveString…) forward their arguments unchanged. Writes go through
 * apply(), so the new value is visible to readers of the same SharedPreferences at once, while the
 * disk write finishes later.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in the app's SharedPreferences. The store argument is the
 * SharedPreferences itself or a Context (the app's preferences of that context are used), so
 * callers may pass SessionStore.getPrefs() or SessionStore.getContext() alike.
 * Missing strings read as "" unless a default is given; missing booleans read as false.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    /** The app's preferences file: the same one SessionStore uses. */
    public static SharedPreferences of(Context context) {
        // Falls back to the given context when getApplicationContext() returns null. Either way,
        // the name is built from the package name, the same name as the default preferences file
        // of PreferenceManager.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    // ---- strings ----

    public static String getString(SharedPreferences prefs, String key, String defValue) {
        // A null store never throws; it reads as the caller's default.
        if (prefs == null) return defValue;
        try {
            String value = prefs.getString(key, defValue);
            // Covers a null defValue passed through: the result is then null, not "".
            return value == null ? defValue : value;
        } catch (ClassCastException e) {
            // getString throws when the key holds another type, so the raw map value is turned
            // into text instead: an int 5 reads as "5" and a boolean true as "true".
            Object value = prefs.getAll().get(key);
            return value == null ? defValue : String.valueOf(value);
        }
    }

    public static String getString(SharedPreferences prefs, String key) {
        return getString(prefs, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getString(of(context), key, defValue);
    }

    public static String getString(Context context, String key) {
        return getString(of(context), key, "");
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        // With null prefs the write is skipped silently, with no error to the caller.
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        putString(of(context), key, value);
    }

    /** Same as getString(prefs, key). */
    public static String get(SharedPreferences prefs, String key) {
        return getString(prefs, key, "");
    }

    public static String get(Context context, String key) {
        return getString(of(context), key, "");
    }

    public static String getPref(SharedPreferences prefs, String key) {
        return getString(prefs, key, "");
    }

    /**
     * The …OrDefault aliases differ from the short ones only in passing defValue through instead
     * of "".
     */
    public static String getPrefOrDefault(SharedPreferences prefs, String key, String defValue) {
        return getString(prefs, key, defValue);
    }

    public static String getValue(SharedPreferences prefs, String key) {
        return getString(prefs, key, "");
    }

    public static String getValueOrDefault(SharedPreferences prefs, String key, String defValue) {
        return getString(prefs, key, defValue);
    }

    public static String getStringOrDefault(SharedPreferences prefs, String key, String defValue) {
        return getString(prefs, key, defValue);
    }

    public static String getStringOrDefault(Context context, String key, String defValue) {
        return getString(of(context), key, defValue);
    }

    public static void put(SharedPreferences prefs, String key, String value) {
        putString(prefs, key, value);
    }

    public static void put(Context context, String key, String value) {
        putString(of(context), key, value);
    }

    /**
     * Overloads are picked by the value's type: put(prefs, "k", true) stores a real boolean, not
     * the text "true"; a later getString on that key reads "true" through the fallback.
     */
    public static void put(SharedPreferences prefs, String key, boolean value) {
        putBoolean(prefs, key, value);
    }

    public static void put(Context context, String key, boolean value) {
        putBoolean(of(context), key, value);
    }

    public static void putValue(SharedPreferences prefs, String key, String value) {
        putString(prefs, key, value);
    }

    public static void saveString(SharedPreferences prefs, String key, String value) {
        putString(prefs, key, value);
    }

    // ---- booleans ----

    public static boolean getBoolean(SharedPreferences prefs, String key, boolean defValue) {
        if (prefs == null) return defValue;
        try {
            return prefs.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            // Reached when the key holds a non-boolean. Text "true" in any letter case or exactly
            // "Y" gives true; "y", "1" or an int 1 give false.
            Object value = prefs.getAll().get(key);
            return value == null ? defValue : Boolean.parseBoolean(String.valueOf(value)) || "Y".equals(value);
        }
    }

    public static boolean getBoolean(SharedPreferences prefs, String key) {
        // Without a default, a missing key reads as false.
        return getBoolean(prefs, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getBoolean(of(context), key, defValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(of(context), key, false);
    }

    /** True only when the key holds true. */
    public static boolean isTrue(SharedPreferences prefs, String key) {
        return getBoolean(prefs, key, false);
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        if (prefs != null) prefs.edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putBoolean(of(context), key, value);
    }

    // ---- ints ----

    public static int getInt(SharedPreferences prefs, String key, int defValue) {
        // Unlike the string and boolean reads, there is no conversion here.
        if (prefs == null) return defValue;
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            // A value of another type, such as the text "5", reads as defValue rather than 5.
            return defValue;
        }
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        // Same null guard and asynchronous apply() as the other writes.
        if (prefs != null) prefs.edit().putInt(key, value).apply();
    }
}
