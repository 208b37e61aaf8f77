/*
 * Reads and writes each session setting through PrefsHelper against one SharedPreferences handle
 * chosen at construction, so every getter answers from storage and not from fields. String reads
 * fall back to "" and boolean reads to false when a key was never written. Two reads have other
 * defaults: the lock-number flag falls back to "N" and the fail count to 0. Single setters write
 * one key each, while logout gathers its clears in one editor and applies them together. The push
 * popup check compares a stored version string with the installed package's versionName.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.webkit.WebSettings;

import prefs.PrefsHelper;

/**
 * The user's session and login settings (company, login type, auto-login, fingerprint and
 * app-card flags, lock number, tokens, push flag, names), each kept in the app's
 * SharedPreferences, so a value one screen saves is what another screen reads back.
 * One instance per process lives in HppApplication.configValue; any instance over the same
 * Context sees the same values. Several names of one setting are kept as plain aliases.
 */
public class SessionStore {
    /**
     * These strings are the storage names; changing one makes values already saved under the old
     * string unreadable through this class.
     */
    public static final String KEY_COMPANY_ID = "pref_clcm_id";
    public static final String KEY_COMPANY_NAME = "pref_clcm_nm";
    public static final String KEY_COMPANY_NAME_EN = "pref_clcm_nm_eng";
    public static final String KEY_LOGIN_TYPE = "pref_login_type";
    public static final String KEY_LOGIN_ID = "pref_login_id";
    public static final String KEY_AUTO_LOGIN = "pref_auto_lgn_yn";
    public static final String KEY_AUTO_LOGIN_KEY = "pref_auto_lgn_key";
    public static final String KEY_AUTO_LOGIN_CHECKED = "pref_auto_lgn_checked";
    public static final String KEY_AUTO_LOGIN_REQUESTED = "pref_auto_lgn_requested";
    public static final String KEY_FINGER_LOGIN = "pref_finger_login_yn";
    public static final String KEY_APP_CARD_LOGIN = "k_is_app_card_login";
    public static final String KEY_LOCK_NUMBER_YN = "pref_simple_sign_yn";
    public static final String KEY_LOCK_NUMBER = "pref_lock_number";
    public static final String KEY_LOCK_FAIL_COUNT = "k_locknumber_pw_fail_count";
    public static final String KEY_TOKEN = "pref_token_key";
    public static final String KEY_ACCESS_TOKEN = "pref_access_token";
    public static final String KEY_EXN_TOKEN = "pref_exn_token";
    public static final String KEY_PUSH = "pref_app_push_yn";
    public static final String KEY_LOGIN_DONE = "pref_login_done";
    public static final String KEY_CST_MNGT_NO = "pref_cst_mngt_no";
    public static final String KEY_ITGSP_MB_NO = "pef_itgsp_mb_no";
    public static final String KEY_CUSTOMER_NAME = "k_cst_nm";
    public static final String KEY_BIZ_PRT_NO = "pref_biz_prt_no";
    public static final String KEY_SESSION_ID = "pref_session_id";
    public static final String KEY_USER_AGENT = "pref_user_agent";
    public static final String KEY_PUSH_POPUP_VERSION = "pref_saved_version_for_push_popup";
    /**
     * Written only by prepareMain here; this class has no getter for it.
     */
    public static final String KEY_FIRST_EXEC = "first_exec_app";

    /**
     * The application context when there is one, so a store built from an Activity does not hold
     * on to that Activity.
     */
    private final Context context;
    private final SharedPreferences prefs;

    public SessionStore(Context context) {
        // Falls back to the given context only when it reports no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Fixed once per instance; every accessor below reads and writes through this handle.
        this.prefs = PrefsHelper.of(this.context);
    }

    // ---- handles ----

    public Context getContext() {
        return context;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Same object as getPrefs.
     */
    public SharedPreferences getPreferences() {
        return prefs;
    }

    /**
     * A missing key reads as "", so callers test for emptiness, not null.
     */
    private String str(String key) {
        return PrefsHelper.getString(prefs, key, "");
    }

    /**
     * A missing flag reads as false, so a store with nothing written reports every feature off.
     */
    private boolean bool(String key) {
        return PrefsHelper.getBoolean(prefs, key, false);
    }

    // ---- company ----

    public String getCompanyId() {
        return str(KEY_COMPANY_ID);
    }

    /**
     * Alias: getCompanyCode and getCompanyId always return the same stored value.
     */
    public String getCompanyCode() {
        return getCompanyId();
    }

    public void setCompanyId(String id) {
        PrefsHelper.putString(prefs, KEY_COMPANY_ID, id);
    }

    public String getCompanyName() {
        return str(KEY_COMPANY_NAME);
    }

    public String getCompanyNameEn() {
        return str(KEY_COMPANY_NAME_EN);
    }

    // ---- login type and ids ----

    public String getLoginType() {
        return str(KEY_LOGIN_TYPE);
    }

    public void setLoginType(String type) {
        PrefsHelper.putString(prefs, KEY_LOGIN_TYPE, type);
    }

    public String getLoginId() {
        return str(KEY_LOGIN_ID);
    }

    /**
     * getUserId and getSavedUserId both read KEY_LOGIN_ID; there is no separate saved-user key.
     */
    public String getUserId() {
        return getLoginId();
    }

    public String getSavedUserId() {
        return getLoginId();
    }

    public String getCstMngtNo() {
        return str(KEY_CST_MNGT_NO);
    }

    /**
     * getCustomerMgmtNo and getMemberId both return the customer management number, which logout
     * blanks.
     */
    public String getCustomerMgmtNo() {
        return getCstMngtNo();
    }

    public String getMemberId() {
        return getCstMngtNo();
    }

    public String getItgspMbNo() {
        return str(KEY_ITGSP_MB_NO);
    }

    // ---- auto login ----

    public boolean isAutoLogin() {
        return bool(KEY_AUTO_LOGIN);
    }

    /**
     * All enabled, flag and registered variants below read or write the single KEY_AUTO_LOGIN
     * boolean.
     */
    public boolean isAutoLoginEnabled() {
        return isAutoLogin();
    }

    public void setAutoLogin(boolean on) {
        PrefsHelper.putBoolean(prefs, KEY_AUTO_LOGIN, on);
    }

    public void setAutoLoginEnabled(boolean on) {
        setAutoLogin(on);
    }

    public void setAutoLoginFlag(boolean on) {
        setAutoLogin(on);
    }

    public void setAutoLoginRegistered(boolean on) {
        setAutoLogin(on);
    }

    /** The key the server issued for auto login ("" when none). */
    public String getAutoLoginKey() {
        return str(KEY_AUTO_LOGIN_KEY);
    }

    public void setAutoLoginKey(String key) {
        PrefsHelper.putString(prefs, KEY_AUTO_LOGIN_KEY, key);
    }

    /** The "auto login" check box on the login screens. */
    public void setAutoLoginChecked(boolean checked) {
        PrefsHelper.putBoolean(prefs, KEY_AUTO_LOGIN_CHECKED, checked);
    }

    /**
     * Stored apart from KEY_AUTO_LOGIN, so ticking the box does not by itself turn auto login on;
     * logout leaves both.
     */
    public boolean isAutoLoginChecked() {
        return bool(KEY_AUTO_LOGIN_CHECKED);
    }

    /**
     * The same check-box value under another name.
     */
    public boolean isLoginToggleOn() {
        return isAutoLoginChecked();
    }

    /**
     * A third auto-login key, independent of the enabled flag and the check box; nothing in this
     * class clears it.
     */
    public void setAutoLoginRequested(boolean requested) {
        PrefsHelper.putBoolean(prefs, KEY_AUTO_LOGIN_REQUESTED, requested);
    }

    public boolean isAutoLoginRequested() {
        return bool(KEY_AUTO_LOGIN_REQUESTED);
    }

    // ---- fingerprint ----

    public boolean isFingerLogin() {
        return bool(KEY_FINGER_LOGIN);
    }

    /**
     * isFingerLogin, isFingerLoginEnabled and isFingerEnabled all read the one key that
     * setFingerprintEnabled and setFidoRegistered write.
     */
    public boolean isFingerLoginEnabled() {
        return isFingerLogin();
    }

    public boolean isFingerEnabled() {
        return isFingerLogin();
    }

    public void setFingerprintEnabled(boolean on) {
        PrefsHelper.putBoolean(prefs, KEY_FINGER_LOGIN, on);
    }

    public void setFidoRegistered(boolean on) {
        setFingerprintEnabled(on);
    }

    // ---- app card ----

    public boolean isAppCardLogin() {
        return bool(KEY_APP_CARD_LOGIN);
    }

    /**
     * Four readers of one app-card key, all written by setAppCardLogin.
     */
    public boolean isAppCardLoginEnabled() {
        return isAppCardLogin();
    }

    public boolean isAppCardUser() {
        return isAppCardLogin();
    }

    public boolean hasAppCard() {
        return isAppCardLogin();
    }

    public void setAppCardLogin(boolean on) {
        PrefsHelper.putBoolean(prefs, KEY_APP_CARD_LOGIN, on);
    }

    // ---- lock number ----

    /** "Y" when a lock number (simple sign) is set up. */
    public String getLockNumberYn() {
        // Unlike the other string reads, an unset flag reads as "N" rather than "".
        return PrefsHelper.getString(prefs, KEY_LOCK_NUMBER_YN, "N");
    }

    public void setLockNumberYn(String yn) {
        PrefsHelper.putString(prefs, KEY_LOCK_NUMBER_YN, yn);
    }

    public String getLockNumber() {
        return str(KEY_LOCK_NUMBER);
    }

    public void setLockNumber(String value) {
        PrefsHelper.putString(prefs, KEY_LOCK_NUMBER, value);
    }

    /**
     * Stores exactly what the caller passes; nothing here increments or resets the count.
     */
    public int getLockFailCount() {
        return PrefsHelper.getInt(prefs, KEY_LOCK_FAIL_COUNT, 0);
    }

    public void setLockFailCount(int count) {
        PrefsHelper.putInt(prefs, KEY_LOCK_FAIL_COUNT, count);
    }

    /**
     * Writes the lock-number fail counter; there is no separate login counter.
     */
    public void setLoginFailCount(int count) {
        setLockFailCount(count);
    }

    // ---- tokens ----

    public String getTokenKey() {
        // Three separate token keys; logout blanks KEY_TOKEN and KEY_ACCESS_TOKEN but leaves the
        // exn token.
        return str(KEY_TOKEN);
    }

    public void setTokenKey(String token) {
        PrefsHelper.putString(prefs, KEY_TOKEN, token);
    }

    public String getAccessToken() {
        return str(KEY_ACCESS_TOKEN);
    }

    public void setAccessToken(String token) {
        PrefsHelper.putString(prefs, KEY_ACCESS_TOKEN, token);
    }

    public String getExnToken() {
        return str(KEY_EXN_TOKEN);
    }

    public void setExnToken(String token) {
        PrefsHelper.putString(prefs, KEY_EXN_TOKEN, token);
    }

    // ---- push ----

    public boolean isPushEnabled() {
        return bool(KEY_PUSH);
    }

    public boolean isAppPushEnabled() {
        return isPushEnabled();
    }

    public void setPushEnabled(boolean on) {
        PrefsHelper.putBoolean(prefs, KEY_PUSH, on);
    }

    /** True until the push-consent popup was shown for the installed version. */
    public boolean isPushPopupRequired() {
        // With nothing stored the value is "", which differs from any non-empty versionName, so
        // the popup is required. Once setPushPopupShown stores the current name, this stays false
        // until versionName changes. If the version cannot be read, both sides can be "" and the
        // popup is then not required.
        return !str(KEY_PUSH_POPUP_VERSION).equals(getAppVersionName());
    }

    public void setPushPopupShown() {
        // Stores the name read at this moment, so only the installed version is marked as shown.
        PrefsHelper.putString(prefs, KEY_PUSH_POPUP_VERSION, getAppVersionName());
    }

    private String getAppVersionName() {
        try {
            // Flags 0 asks for no extra package details; only versionName is used.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can be null for a package that declares none; "" keeps the comparison
            // from failing.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // ---- session ----

    public boolean isLoggedIn() {
        return bool(KEY_LOGIN_DONE);
    }

    public void setLoggedIn(boolean on) {
        PrefsHelper.putBoolean(prefs, KEY_LOGIN_DONE, on);
    }

    /**
     * setSessionActive and setLoginDone both write the single logged-in flag.
     */
    public void setSessionActive(boolean on) {
        setLoggedIn(on);
    }

    public void setLoginDone(boolean on) {
        setLoggedIn(on);
    }

    /** Marks the login flow finished before the main web view opens. */
    public void prepareMain() {
        // Two separate writes: the logged-in flag first, then the first-exec flag cleared.
        setLoggedIn(true);
        PrefsHelper.putBoolean(prefs, KEY_FIRST_EXEC, false);
    }

    /** The path the main web view opens first ("" for the start page). */
    public String getSessionId() {
        return str(KEY_SESSION_ID);
    }

    public void setSessionId(String id) {
        // A null id is stored as "", the same as clearing, so the start page is used.
        PrefsHelper.putString(prefs, KEY_SESSION_ID, id == null ? "" : id);
    }

    public String getUserAgent() {
        // A saved agent wins; an empty saved value counts as none.
        String saved = str(KEY_USER_AGENT);
        if (!saved.isEmpty()) return saved;
        // The WebView default agent is read fresh on each call and never cached into storage here.
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable t) {
            // If the WebView lookup throws, the JVM's http.agent property is used, and "" when
            // that is also absent.
            String agent = System.getProperty("http.agent");
            return agent == null ? "" : agent;
        }
    }

    public void setUserAgent(String agent) {
        // Saving "" makes getUserAgent fall back to the defaults again.
        PrefsHelper.putString(prefs, KEY_USER_AGENT, agent);
    }

    /** Forgets the logged-in member (numbers, name, token); the auto-login settings stay. */
    public void logout() {
        // One editor, so the member fields and the logged-in flag change in a single apply, which
        // updates memory at once and writes to disk asynchronously.
        SharedPreferences.Editor e = prefs.edit();
        e.putString(KEY_ITGSP_MB_NO, "");
        e.putString(KEY_CST_MNGT_NO, "");
        e.putString(KEY_CUSTOMER_NAME, "");
        e.putString(KEY_BIZ_PRT_NO, "");
        // Company, login id and type, auto-login key and flags, fingerprint, app-card and
        // lock-number settings are left untouched.
        e.putString(KEY_TOKEN, "");
        e.putString(KEY_ACCESS_TOKEN, "");
        e.putBoolean(KEY_LOGIN_DONE, false);
        e.apply();
    }

    /** Like logout, and also forgets the session path. */
    public void clearSession() {
        logout();
        // Runs after logout's apply as a separate write.
        setSessionId("");
    }
}
