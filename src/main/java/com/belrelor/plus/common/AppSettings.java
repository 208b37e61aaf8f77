/*
 * Keeps the app's login, device, saved-id, FIDO, lock-number and notice-bubble settings in one
 * SharedPreferences file. Each accessor reads or writes a single key, and a missing key reads as
 * "", false or 0. The static accessors take a Context, and a null one falls back to the
 * HppApplication wrapper; the instance methods always pass null. Writes go through apply(), so
 * later reads see them at once while the disk write happens in the background. clearLoginInfo
 * wipes the file but keeps the saved device id, then also clears AppConfig and the in-memory login
 * info.
 */
package com.belrelor.plus.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The plus app's stored settings (SharedPreferences "plus_app_settings"). */
public class AppSettings {
    private static final String PREFS = "plus_app_settings";
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /**
     * A null context resolves to HppApplication's wrapper over the running application, so callers
     * without a screen still reach the same file.
     */
    private static SharedPreferences prefs(Context context) {
        Context c = context != null ? context : HppApplication.getInstance();
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String getString(Context c, String key) {
        return prefs(c).getString(key, "");
    }

    /**
     * apply() updates the in-memory copy at once, so a get right after a put returns the new value
     * even before the file is written.
     */
    private static void put(Context c, String key, String value) {
        prefs(c).edit().putString(key, value).apply();
    }

    private static boolean getBool(Context c, String key) {
        return prefs(c).getBoolean(key, false);
    }

    private static void put(Context c, String key, boolean value) {
        prefs(c).edit().putBoolean(key, value).apply();
    }

    // login state
    public static void setLoggedIn(Context c, boolean loggedIn) { put(c, "loggedIn", loggedIn); }
    public static boolean isLoggedIn(Context c) { return getBool(c, "loggedIn"); }
    /** The last login type (LoginLayout.LoginType code, 0 ID/password when none). */
    public static int getLoginType(Context c) { return prefs(c).getInt("loginType", 0); }
    public static void setLoginType(Context c, int type) { prefs(c).edit().putInt("loginType", type).apply(); }
    public static String getUserId(Context c) { return getString(c, "userId"); }
    public static void setUserId(Context c, String userId) { put(c, "userId", userId); }
    public static void setSimpleLogin(Context c, boolean value) { put(c, "simpleLogin", value); }
    public static void setFidoLogin(Context c, boolean value) { put(c, "fidoLogin", value); }

    // device
    public static String getSavedDeviceId(Context c) { return getString(c, "savedDeviceId"); }
    public static void setSavedDeviceId(Context c, String id) { put(c, "savedDeviceId", id); }
    public static boolean isDeviceCheckSkipped(Context c) { return getBool(c, "deviceCheckSkipped"); }
    public static void setDeviceCheckSkipped(Context c, boolean value) { put(c, "deviceCheckSkipped", value); }

    // saved id
    public static String getSavedLoginId(Context c) { return getString(c, "savedLoginId"); }
    /**
     * A null id is stored as "", so clearing the saved id needs no separate remove call.
     */
    public static void setSavedLoginId(Context c, String id) { put(c, "savedLoginId", id == null ? "" : id); }
    public static boolean isSaveLoginId(Context c) { return getBool(c, "saveLoginId"); }
    public static void setSaveLoginId(Context c, boolean value) { put(c, "saveLoginId", value); }

    // FIDO
    public static boolean isFidoRegistered(Context c) { return getBool(c, "fidoRegistered"); }
    public static void setFidoRegistered(Context c, boolean value) { put(c, "fidoRegistered", value); }
    public static String getFidoKey(Context c) { return getString(c, "fidoKey"); }
    public static void setFidoKey(Context c, String key) { put(c, "fidoKey", key == null ? "" : key); }
    public static boolean isFingerprintEnabled(Context c) { return getBool(c, "fingerprintEnabled"); }
    public static void setFingerprintEnabled(Context c, boolean value) { put(c, "fingerprintEnabled", value); }
    public static void setFingerprintState(Context c, int state) { prefs(c).edit().putInt("fingerprintState", state).apply(); }
    public static String getFingerprintUserId(Context c) { return getString(c, "fingerprintUserId"); }
    public static void setFingerprintUserId(Context c, String id) { put(c, "fingerprintUserId", id == null ? "" : id); }

    // lock number
    public static boolean isLockNumRegistered(Context c) { return isLockEnabled(c); }
    public static boolean isLockEnabled(Context c) { return getBool(c, "lockEnabled"); }
    public static void setLockEnabled(Context c, boolean value) { put(c, "lockEnabled", value); }
    public static void setLockType(Context c, int type) { prefs(c).edit().putInt("lockType", type).apply(); }
    public static void setEmpNum(Context c, String empNum) { put(c, "empNum", empNum); }
    /** The day (yyyyMMdd) the lock-number notice was last shown, "" when never. */
    public static String getLockDate(Context c) { return getString(c, "lockDate"); }

    /** Records that the lock-number notice was shown today on this device. */
    public static void setLockInfo(Context c, String deviceId) {
        // The count is read from the stored value before the editor adds one, so stored 2 becomes
        // 3. The date is formatted with Locale.US so it always comes out as eight ASCII digits.
        SharedPreferences p = prefs(c);
        p.edit().putString("lockDate", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()))
                .putString("lockDeviceId", deviceId)
                .putInt("lockCount", p.getInt("lockCount", 0) + 1).apply();
    }

    /** How many times the lock-number notice was shown. */
    public int getLockCount() {
        // Passes null so the count is read through the application context, the same file the
        // static setLockInfo writes.
        return prefs(null).getInt("lockCount", 0);
    }

    public void setBubbleClosed(boolean closed) {
        put(null, "bubbleClosed", closed);
    }

    /** Whether the notification bubble was closed for good (setBubbleClosed). */
    public boolean isBubbleDisabled() {
        // Reads the same "bubbleClosed" key that setBubbleClosed writes, false until it is first
        // set.
        return getBool(null, "bubbleClosed");
    }

    /** Forgets the login settings and the company (change company). */
    public static void clearLoginInfo(Context c) {
        // The device id is read before the wipe. The editor applies clear() before its puts
        // whatever their order, so the id survives the clear.
        String deviceId = getSavedDeviceId(c);
        prefs(c).edit().clear().putString("savedDeviceId", deviceId).apply();
        // Also forgets the company code and name, and drops the in-memory login answer so
        // getSessionInfo falls back to its stored string.
        AppConfig.getInstance().clear();
        HppApplication.getInstance().setLoginInfo(null);
    }
}
