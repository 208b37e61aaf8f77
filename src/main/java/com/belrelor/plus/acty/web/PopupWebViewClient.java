package com.belrelor.plus.acty.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrelor.plus.view.WebViewEx;

import core.hybrid.app.bridge.ExternalUrlChecker;

/** The client of a popup window's WebView: outside URLs go to the system. */
class PopupWebViewClient extends WebViewClient {
    private final HybridWeb activity;
    private final WebViewEx popup;

    PopupWebViewClient(HybridWeb activity, WebViewEx popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return ExternalUrlChecker.getInstance().handleExternalUrl(activity, url);
    }
}
