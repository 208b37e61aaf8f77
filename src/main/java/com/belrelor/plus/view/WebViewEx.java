/*
 * Wraps the platform WebView so that both constructors run init, which turns on JavaScript and DOM
 * storage before any page loads. Scroll callbacks go to at most one listener: scroll changes go to
 * onScrollChanged, and each over-scroll goes to both default methods, onScrollEnd first.
 */
package com.belrelor.plus.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The plus app's WebView: JavaScript and DOM storage on, and scroll events for the screens' top menus. The one
 * over-scroll event reaches both names the screens use (onScrollEnd, onOverScrolled).
 */
public class WebViewEx extends WebView {
    /**
     * Null until setOnScrollChangedListener is called; while it is null, both overrides do only
     * the platform's own work.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        /**
         * The empty defaults let a listener implement only onScrollChanged and ignore over-scroll.
         */
        default void onScrollEnd(int l, int t, boolean clampedX, boolean clampedY) {
        }

        default void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        }
    }

    public WebViewEx(Context context) {
        super(context);
        init();
    }

    public WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings s = getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first, so the platform has handled the scroll before the listener
        // sees the new position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (onScrollChangedListener != null) {
            // Both callbacks receive the same four values, so a listener that overrides both
            // handles each over-scroll twice.
            onScrollChangedListener.onScrollEnd(scrollX, scrollY, clampedX, clampedY);
            onScrollChangedListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }
}
