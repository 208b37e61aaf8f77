package com.belrelor.plus.acty.web;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;

import com.belrelor.plus.acty.Intro;
import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.common.LoginInfoHolder;

import app.core.base.config.AppConfig;

/**
 * The plus app's main screen after login: the main web page at the reservation URI it is passed
 * (key_reservation_uri, relative to the plus server or absolute), shown by the HybridWeb machinery (JsBridge,
 * header, navigation) without a header. The page's logout leads back to the app's start (Intro).
 */
public class MainActivity extends HybridWeb {
    public static final String KEY_RESERVATION_URI = "key_reservation_uri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.putExtra("web_request_url", toUrl(intent.getStringExtra(KEY_RESERVATION_URI)));
        if (!intent.hasExtra("web_view_header_type")) {
            intent.putExtra("web_view_header_type", HeaderType.NONE);
        }
        String cookie = LoginInfoHolder.getInstance().cookie;
        if (cookie != null && !cookie.isEmpty()) {
            CookieManager.getInstance().setCookie(AppConfig.getBaseUrl(), cookie);
        }
        super.onCreate(savedInstanceState);
        AppSettings.setLoggedIn(this, true);
    }

    static String toUrl(String uri) {
        if (uri == null || uri.isEmpty() || uri.startsWith("null")) {
            return AppConfig.getBaseUrl();
        }
        if (uri.contains("://")) {
            return uri;
        }
        return AppConfig.getBaseUrl() + (uri.startsWith("/") ? uri.substring(1) : uri);
    }

    @Override
    public void onSappLogout() {
        AppSettings.setLoggedIn(this, false);
        HppApplication.getInstance().setLoginInfo(null);
        startActivity(new Intent(this, Intro.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        super.onSappLogout();
    }
}
