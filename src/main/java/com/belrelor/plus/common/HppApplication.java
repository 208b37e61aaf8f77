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

    /** The instance, made over the running application's context when there is none yet. */
    public static HppApplication getInstance() {
        if (instance == null) {
            synchronized (HppApplication.class) {
                if (instance == null) {
                    instance = new HppApplication(currentApplication());
                }
            }
        }
        return instance;
    }

    public static Context getContext() {
        return getInstance();
    }

    /** Called by BaseActivity.onCreate: the instance wraps that application context from then on. */
    public static void attach(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (HppApplication.class) {
            if (instance == null || instance.getBaseContext() != app) {
                HppApplication old = instance;
                instance = new HppApplication(app);
                if (old != null) {
                    instance.copyState(old);
                }
            }
        }
    }

    private void copyState(HppApplication old) {
        bannerIndex = old.bannerIndex;
        bannerData = old.bannerData;
        loginInfo = old.loginInfo;
        sessionInfo = old.sessionInfo;
        talkInfo = old.talkInfo;
        pendingMessage = old.pendingMessage;
        updateRequired = old.updateRequired;
        storeUrl = old.storeUrl;
        pushReceived = old.pushReceived;
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        throw new IllegalStateException("no running application for the plus HppApplication");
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
