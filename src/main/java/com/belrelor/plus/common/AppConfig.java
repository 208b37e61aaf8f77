package com.belrelor.plus.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The plus app's client (company) configuration: the company code chosen on ClientCdActivity and its name, kept in
 * SharedPreferences. The stored code keeps the app's prefix letter (e.g. "C001"); login requests send it without
 * the first character.
 */
public class AppConfig {
    private static final String PREFS = "plus_app_config";
    private static final String KEY_CLIENT_CD = "clientCd";
    private static final String KEY_CLIENT_NM = "clientNm";
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return HppApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getClientCd() {
        return prefs().getString(KEY_CLIENT_CD, "");
    }

    public void setClientCd(String clientCd) {
        prefs().edit().putString(KEY_CLIENT_CD, clientCd).apply();
    }

    public String getClientName() {
        return prefs().getString(KEY_CLIENT_NM, "");
    }

    public void setClientName(String clientName) {
        prefs().edit().putString(KEY_CLIENT_NM, clientName).apply();
    }

    /** "hpp" for this app ("msscard" is the card-company build, which shows another id hint). */
    public String getAppType() {
        return "hpp";
    }

    /** Forgets the company (change company). */
    public void clear() {
        prefs().edit().clear().apply();
    }
}
