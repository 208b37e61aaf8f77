package com.belrelor.plus.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Message;

import base.app.core.net.data.BannerData;
import base.app.core.util.Logger;

/**
 * The plus app's application-wide state. The manifest keeps the welfare app's one Application class, so this is not
 * registered there: it is a ContextWrapper over the running application's context, made on the first
 * getInstance() (from the ActivityThread's current application) or attached by BaseActivity.onCreate.
 */
public class HppApplication extends ContextWrapper {
    private static volatile HppApplication instance;

    /** The lock-number notice after an ID or certificate login (LoginActivity). */
    public static boolean lockNoticeEnabled = true;
    /** Whether this device offers FIDO (set by the settings screen). */
    public static boolean fidoSupported = false;

    public int bannerIndex = 0;
    public BannerData bannerData = new BannerData();
    private LoginRequestInfo loginInfo;
    private String sessionInfo = "";
    private String talkInfo = "";
    private Message pendingMessage;
    private boolean updateRequired = false;
    private String storeUrl = "";
    private boolean pushReceived = false;

    private HppApplication(Context base) {
        super(base);
        try {
            // the plus web screens sync cookies through CookieSyncManager, which needs its instance first
            android.webkit.CookieSyncManager.createInstance(base);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The instance over the running application's context. It is made on the first call, and made anew (with
     * fresh state) when the running application is another one than the one it wraps.
     */
    public static HppApplication getInstance() {
        Context app = currentApplication();
        HppApplication i = instance;
        if (i == null || (app != null && i.getBaseContext() != app)) {
            synchronized (HppApplication.class) {
                if (instance == null || (app != null && instance.getBaseContext() != app)) {
                    if (app == null) {
                        throw new IllegalStateException("no running application for the plus HppApplication");
                    }
                    instance = new HppApplication(app);
                }
                i = instance;
            }
        }
        return i;
    }

    public static Context getContext() {
        return getInstance();
    }

    /** Called by BaseActivity.onCreate: makes sure the instance wraps that screen's application. */
    public static void attach(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (HppApplication.class) {
            if (instance == null || instance.getBaseContext() != app) {
                instance = new HppApplication(app);
            }
        }
    }

    private static java.lang.reflect.Method currentApplicationMethod;

    private static Context currentApplication() {
        try {
            if (currentApplicationMethod == null) {
                currentApplicationMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            return (Context) currentApplicationMethod.invoke(null);
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    public int getBannerCount() {
        return bannerData == null || bannerData.items == null ? 0 : bannerData.items.size();
    }

    public LoginRequestInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginRequestInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    /** The session of the last login (its user key), "" when logged out. */
    public String getSessionInfo() {
        if (loginInfo != null && loginInfo.getUserKey() != null) {
            return loginInfo.getUserKey();
        }
        return sessionInfo;
    }

    public void setSessionInfo(String sessionInfo) {
        this.sessionInfo = sessionInfo == null ? "" : sessionInfo;
    }

    public String getTalkInfo() {
        return talkInfo;
    }

    public void setTalkInfo(String talkInfo) {
        this.talkInfo = talkInfo;
    }

    public Message getPendingMessage() {
        return pendingMessage;
    }

    public void setPendingMessage(Message pendingMessage) {
        this.pendingMessage = pendingMessage;
    }

    /** The logged-in user (the last login's answer), or null. */
    public LoginRequestInfo getUserInfo() {
        return loginInfo;
    }

    public String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (Exception e) {
            return "";
        }
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl == null ? "" : storeUrl;
    }

    /** Set when a push notification opened the app (PushNotiReceiver). */
    public void setPushReceived(boolean pushReceived) {
        this.pushReceived = pushReceived;
    }

    public boolean isPushReceived() {
        return pushReceived;
    }

    public boolean isUpdateRequired() {
        return updateRequired;
    }

    public void setUpdateRequired(boolean updateRequired) {
        this.updateRequired = updateRequired;
    }
}
