package com.belrelor.plus.acty.web;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import com.belrelor.plus.R;
import com.belrelor.plus.acty.BaseActivity;
import com.belrelor.plus.common.LoginInfoHolder;
import com.belrelor.plus.view.WebViewEx;

import app.core.base.config.AppConfig;

/**
 * The plus app's main screen after login: the main web page at the reservation URI it is passed
 * (key_reservation_uri, relative to the plus server or absolute), in a WebViewEx.
 */
public class MainActivity extends BaseActivity {
    public static final String KEY_RESERVATION_URI = "key_reservation_uri";
    private WebViewEx webView;
    private String startUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_main);
        webView = (WebViewEx) findViewById(R.id.plus_main_webview);
        webView.setWebViewClient(new WebViewClient());
        startUrl = toUrl(getIntent().getStringExtra(KEY_RESERVATION_URI));
        if (LoginInfoHolder.getInstance().cookie != null && !LoginInfoHolder.getInstance().cookie.isEmpty()) {
            CookieManager.getInstance().setCookie(AppConfig.getBaseUrl(), LoginInfoHolder.getInstance().cookie);
        }
        webView.loadUrl(startUrl);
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

    public String getStartUrl() {
        return startUrl;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
