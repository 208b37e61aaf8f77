package com.belrelor.plus.acty.web;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.belrelor.plus.view.WebViewEx;

import core.hybrid.app.bridge.ExternalUrlChecker;
import core.hybrid.app.bridge.WebChromeHandler;

/**
 * The client of a popup window's WebView (window.open, in a HybridWeb popup screen): outside URLs go to the system;
 * when the popup starts loading it is shown over the screen's web view, in the same container (so back walks or
 * closes the popup first); window.close takes it away (WebChromeHandler.onCloseWindow).
 */
class PopupWebViewClient extends WebViewClient {
    private final HybridWeb activity;
    private final WebViewEx popup;

    PopupWebViewClient(HybridWeb activity, WebViewEx popup) {
        this.activity = activity;
        this.popup = popup;
        popup.setWebChromeClient(new WebChromeHandler(activity, popup));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return ExternalUrlChecker.getInstance().handleExternalUrl(activity, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (popup.getParent() == null && activity.webView != null
                && activity.webView.getParent() instanceof ViewGroup) {
            popup.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            ((ViewGroup) activity.webView.getParent()).addView(popup);
        }
    }
}
