/*
 * Hosts a WebView screen whose top bar takes one of three forms chosen by an intent extra, and
 * turns calls from a JavaScript bridge into native actions. The static start helpers first offer
 * the URL to ExternalUrlChecker, then launch this activity with the URL, header type and flags as
 * extras. onCreate reads those extras, builds the views, wires the bridge, chrome and client
 * handlers, adds a useAppTitle query parameter and loads the page. Scroll callbacks from WebViewEx
 * either collapse and expand the menu bar (FIXED) or cross-fade a logo and the page title (other
 * types). Extra WebViews can be stacked in the container, and back navigation and teardown walk
 * that stack from the top.
 */
package com.belrelor.plus.acty.web;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrelor.plus.R;
import com.belrelor.plus.acty.BaseActivity;
import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.common.LoginInfoHolder;
import com.belrelor.plus.push.receiver.PushReceiverManager;
import com.belrelor.plus.view.WebViewEx;

import app.core.base.config.AppConfig;
import core.hybrid.app.bridge.BridgeEventListener;
import core.hybrid.app.bridge.ExternalUrlChecker;
import core.hybrid.app.bridge.JsBridge;
import core.hybrid.app.bridge.WebChromeHandler;
import core.hybrid.app.bridge.WebViewClientHandler;
import core.hybrid.app.status.StatusManager;
import base.app.core.net.data.BridgeData;
import core.hybrid.app.event.callback.BridgeCallback;
import base.app.core.util.DialogUtil;
import base.app.core.util.Logger;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the bridge, view clicks, WebViewEx scrolling and push
 * notifications, so every callback below works on the same activity state.
 */
public class HybridWeb extends BaseActivity implements BridgeEventListener, View.OnClickListener, BridgeCallback,
        WebViewEx.OnScrollChangedListener, PushReceiverManager.OnPushReceiverListener {

    /**
     * Minimum absolute scroll delta, in WebView scroll pixels, that adjustTopMenu reacts to.
     * onScrollEnd passes exactly this value to force an expand, and it passes because the check is
     * a strict less-than.
     */
    public static final int SCROLL_THRESHOLD = 20;
    /**
     * Resolved once at class initialization through the application singleton, so the application
     * instance must exist before this class loads. getDimension returns a float, and the cast
     * truncates it to whole pixels.
     */
    private static final int TITLE_TRIGGER_HEIGHT = (int) HppApplication.getInstance().getResources().getDimension(R.dimen.length_55);

    private final String LOG_TAG = "HybridWeb";


    /**
     * Sent as a Serializable intent extra. NONE hides the bar, FIXED inflates the fixed header and
     * shows the menu strip, and BRIDGE inflates the base bar with the logo and title cross-fade.
     */
    public enum HeaderType {NONE, FIXED, BRIDGE}



    /**
     * Created in initViews and added as the container's first child; onBackPressed treats child
     * index 0 as this view and any later children as stacked popups.
     */
    public WebViewEx webView;


    FrameLayout topMenuLayout;
    TextView fixedTitleView;
    TextView fixedAddressView;

    ImageView leftButtonView;

    TextView bridgeTitleView;
    ImageView bridgeLogoView;

    private LinearLayout menuBackLayout;
    private LinearLayout menuForwardLayout;
    LinearLayout allMenuLayout;

    private RelativeLayout webViewContainer;

    private JsBridge jsBridge;

    /**
     * Holds the last onIpClctCall payload whose "clct" value is anything other than "1". It starts
     * empty.
     */
    private String lastClctJson = "";
    /**
     * One-shot flag read from the launch intent; onPageFinished clears it after triggering the
     * menu once.
     */
    private boolean openAllMenuOnLoad = false;

    /**
     * 헤더 타입
     */
    HeaderType headerType = HeaderType.BRIDGE;

    /**
     * Guards the paired logo and title visibility swap in setBridgeTitleVisible.
     */
    private Object titleLock = new Object();



    private boolean needMainActivityInvoke = false;

    private AnimatorSet titleShowAnimator;
    private AnimatorSet titleHideAnimator;
    /**
     * While true, adjustTopMenu ignores every scroll delta, so a collapse and an expand never run
     * at once.
     */
    boolean topMenuAnimating = false;
    private AnimatorSet topMenuCollapseAnimator;
    private AnimatorSet topMenuExpandAnimator;
    /**
     * The shown height, hidden height and offset are copied into the animators when they are first
     * built. Because the builders run only while the cached set is null, these fields must hold
     * their final values before the first qualifying scroll; later changes do not reach the cached
     * animators.
     */
    int topMenuShownHeight;
    int topMenuHiddenHeight;
    int topMenuOffsetY;
    /**
     * The set most recently started. adjustTopMenu skips a request for this same set, so repeated
     * scrolls in one direction animate once until the other direction runs.
     */
    private AnimatorSet currentTopMenuAnimator;
    /**
     * One listener instance, shared by the height animators of both the collapse and the expand
     * sets.
     */
    private ValueAnimator.AnimatorUpdateListener scrollUpdateListener = new TopMenuScrollListener(this);
    Context activityContext;
    /**
     * Raw callback for a pending file chooser. onActivityResult passes it a Uri array on Lollipop
     * and later, or a single Uri on older versions, and then clears it.
     */
    public ValueCallback fileUploadCallback;


    /**
     * Flushes pending cookies through CookieSyncManager, then removes session cookies and cookies
     * already expired. Persistent cookies that have not expired remain.
     */
    private void clearCookies() {
        CookieSyncManager.getInstance().sync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeExpiredCookie();
    }

    /**
     * BridgeHeader Title Hide 처리
     */
    private void hideBridgeTitle() {
        // Skips the hide when the title is already gone. Otherwise it cancels any running show or
        // hide first, so the two sets never drive the same alpha values at once.
        if (bridgeTitleView.getVisibility() == View.GONE) {
            Logger.debug(LOG_TAG, "hideBridgeHeaderTitle already hided");
            return;
        }
        cancelTitleAnimations();
        if (titleHideAnimator != null)
            titleHideAnimator.start();
    }

    /**
     * Builds both cross-fade sets once, at the end of initViews. Their targets are the bridge
     * title and logo views, which only the BRIDGE branch assigns.
     */
    private void prepareTitleAnimations() {
        buildTitleShowAnimator();
        buildTitleHideAnimator();
    }

    private void buildTitleHideAnimator() {
        titleHideAnimator = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        // Fades the title from opaque to clear while the logo fades in, together over 500 ms. The
        // reverse set is built in buildTitleShowAnimator.
        Animator titleHide = ObjectAnimator.ofFloat(bridgeTitleView, "alpha", 1.0f, 0.0f);
        Animator logoShow = ObjectAnimator.ofFloat(bridgeLogoView, "alpha",0.0f,1.0f);
        animators.add(titleHide);
        animators.add(logoShow);
        Animator[] animatorArray = animators.toArray(new Animator[animators.size()]);

        titleHideAnimator.addListener(new TitleHideListener(this));

        titleHideAnimator.setDuration(500);
        titleHideAnimator.playTogether(animatorArray);
    }

    /**
     * Mirror of buildTitleHideAnimator: the title fades in while the logo fades out, together over
     * 500 ms.
     */
    private void buildTitleShowAnimator() {
        titleShowAnimator = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();

        Animator titleShow = ObjectAnimator.ofFloat(bridgeTitleView, "alpha", 0.0f, 1.0f);
        Animator logoHide = ObjectAnimator.ofFloat(bridgeLogoView, "alpha",1.0f, 0.0f);

        animators.add(titleShow);
        animators.add(logoHide);

        Animator[] animatorArray = animators.toArray(new Animator[animators.size()]);

        titleShowAnimator.addListener(new TitleShowListener(this));
        titleShowAnimator.setDuration(500);
        titleShowAnimator.playTogether(animatorArray);
    }

    /**
     * Runs after onCreate has resolved headerType, because the switch below inflates a different
     * bar for each type. The primary WebView is created in code, fills its parent, and is added
     * before any popup so it stays child 0.
     */
    private void initViews() {
        webViewContainer = (RelativeLayout) findViewById(R.id.webView_container);
        webView = new WebViewEx(this);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        webViewContainer.addView(webView);
        allMenuLayout = (LinearLayout) findViewById(R.id.ll_all_menu);
        // post defers the runnable to a later pass of the UI thread's message queue, after
        // initViews returns, rather than running it inline.
        allMenuLayout.post(new TopMenuLayoutPostRunnable(this));
        allMenuLayout.setSelected(true);
        menuBackLayout = (LinearLayout) findViewById(R.id.ll_menu_back);
        menuForwardLayout = (LinearLayout) findViewById(R.id.ll_menu_forward);

        allMenuLayout.setOnClickListener(this);
        menuBackLayout.setOnClickListener(this);
        menuForwardLayout.setOnClickListener(this);

        //헤더 타입에 따라 분기 처리
        topMenuLayout = (FrameLayout) findViewById(R.id.fl_top_menu_layout);
        // Deferred like the menu strip runnable above, so it runs after this method has already
        // inflated the header into topMenuLayout.
        topMenuLayout.post(new TopMenuReadyRunnable(this));
        switch (headerType) {
            case NONE:
                topMenuLayout.setVisibility(View.GONE);
                break;
            case FIXED:
                // Inflates straight into topMenuLayout as its parent, so the activity's
                // findViewById calls that follow can find the header's children.
                LayoutInflater.from(this).inflate(R.layout.layout_top_bar_fixed_header, topMenuLayout);
                fixedTitleView = (TextView) findViewById(R.id.tv_top_title);
                fixedAddressView = (TextView) findViewById(R.id.tv_top_address);
                leftButtonView = (ImageView) findViewById(R.id.iv_top_left_button);
                leftButtonView.setOnClickListener(new FixedLeftButtonListener(this));
                topMenuLayout.setVisibility(View.VISIBLE);
                allMenuLayout.setVisibility(View.VISIBLE);
                break;
            case BRIDGE:
                LayoutInflater.from(this).inflate(R.layout.layout_top_bar_base, topMenuLayout);
                leftButtonView = (ImageView) findViewById(R.id.iv_top_left_button);
                leftButtonView.setOnClickListener(new BridgeLeftButtonListener(this));
                bridgeTitleView = (TextView) findViewById(R.id.tv_top_title);
                bridgeLogoView = (ImageView) findViewById(R.id.iv_top_logo);
                topMenuLayout.setVisibility(View.VISIBLE);
                allMenuLayout.setVisibility(View.GONE);
                break;
        }

        // Comes last because the cross-fade animators read bridgeTitleView and bridgeLogoView,
        // which the BRIDGE case above has just assigned.
        prepareTitleAnimations();

    }

    /**
     * Collapse animates the menu height from shown to hidden and the offset from topMenuOffsetY
     * down to 0, together over 200 ms. The endpoint values are captured now and never re-read.
     */
    private void buildTopMenuCollapseAnimator() {
        topMenuCollapseAnimator = new AnimatorSet();
        ValueAnimator allMenuValueAnimator = ValueAnimator.ofInt(topMenuShownHeight, topMenuHiddenHeight);
        ValueAnimator offsetAnimator = ValueAnimator.ofInt(topMenuOffsetY, 0);
        allMenuValueAnimator.addUpdateListener(scrollUpdateListener);
        offsetAnimator.addUpdateListener(new TopMenuCollapseUpdateListener(this));
        topMenuCollapseAnimator.addListener(new TopMenuCollapseListener(this));
        topMenuCollapseAnimator.playTogether(allMenuValueAnimator, offsetAnimator);
        topMenuCollapseAnimator.setDuration(200);
    }

    /**
     * Exact reverse of the collapse set: height runs from hidden to shown and offset from 0 up to
     * topMenuOffsetY, over 200 ms.
     */
    private void buildTopMenuExpandAnimator() {
        topMenuExpandAnimator = new AnimatorSet();
        ValueAnimator allMenuValueAnimator = ValueAnimator.ofInt(topMenuHiddenHeight, topMenuShownHeight);
        ValueAnimator offsetAnimator = ValueAnimator.ofInt(0, topMenuOffsetY);
        allMenuValueAnimator.addUpdateListener(scrollUpdateListener);
        offsetAnimator.addUpdateListener(new TopMenuExpandUpdateListener(this));
        topMenuExpandAnimator.addListener(new TopMenuExpandListener(this));
        topMenuExpandAnimator.playTogether(allMenuValueAnimator, offsetAnimator);
        topMenuExpandAnimator.setDuration(200);
    }

    /**
     * BridgeHeader Title Show 처리
     */
    private void showBridgeTitle() {
        // Skips when the title is already visible or its text is empty, so an empty title never
        // replaces the logo.
        if (bridgeTitleView.getVisibility() == View.VISIBLE
                || bridgeTitleView.getText().length() == 0) {
            Logger.debug(LOG_TAG, "showBridgeHeaderTitle already visibled");
            return;
        }
        cancelTitleAnimations();
        if (titleShowAnimator != null)
            titleShowAnimator.start();
    }

    /**
     * Adds useAppTitle=Y or N at the first "?", or otherwise before the first "#", or otherwise at
     * the end. With true: "h/p?a=1" becomes "h/p?useAppTitle=Y&a=1", "h/p#s" becomes
     * "h/p?useAppTitle=Y#s", and "h/p" becomes "h/p?useAppTitle=Y". The early return only looks
     * for "useAppTitle=Y" past index 0, so a URL already carrying "useAppTitle=N" is still
     * rewritten. A null URL returns null, and an empty one becomes just the query string.
     */
    private String addUseAppTitleParam(String url, boolean bIsUse) {
        if (url == null) return null;
        //이미 파라미터가 있음.
        if (url.indexOf("useAppTitle=Y") > 0) return url;

        //물음표가 있음
        if (url.contains("?")) {
            url = url.replaceFirst("\\?", "?useAppTitle=" + (bIsUse ? "Y" : "N") + "&");
        } else if (url.contains("#")) {
            url = url.replaceFirst("#", "?useAppTitle=" + (bIsUse ? "Y" : "N") + "#");
        } else {
            url += ("?useAppTitle=" + (bIsUse ? "Y" : "N"));
        }

        return url;
    }

    /**
     * Uses strict comparisons against TITLE_TRIGGER_HEIGHT plus the scroll direction. If the
     * height were 100, a visible title scrolling 80 to 60 starts the hide, and a hidden title
     * scrolling 90 to 110 starts the show. Moves that end exactly at 100, or that run against the
     * direction, change nothing. It returns at once when no bridge title exists, as with NONE.
     */
    private void changeBridgeTitle(int scrollY, int oldScrollY) {
        if (bridgeTitleView == null) return;

        if (bridgeTitleView.getVisibility() == View.VISIBLE) {
            if (scrollY < TITLE_TRIGGER_HEIGHT && (scrollY - oldScrollY < 0)) {
                Logger.debug(LOG_TAG, "changeBridgeHeaderTitle : up scroll");
                if (scrollY == 0)
                    cancelTitleAnimations();
                hideBridgeTitle();
            }
        } else {
            if (scrollY > TITLE_TRIGGER_HEIGHT && (scrollY - oldScrollY > 0)) {
                Logger.debug(LOG_TAG, "changeBridgeHeaderTitle : down scroll");
                showBridgeTitle();
            }
        }
    }

    /**
     * Shorthand for the BRIDGE launch with the main-activity flag off.
     */
    public static void startBridgeWebForResult(Activity srcActivity, String requestUrl, int requestCode) {
        startBridgeWebForResultWithFlag(srcActivity, requestUrl, requestCode, false);
    }

    /**
     * Does nothing when the activity is null or ExternalUrlChecker claims the URL. The extra keys
     * here must match the ones onCreate reads.
     */
    public static void startBridgeWebForResultWithFlag(Activity srcActivity, String requestUrl, int requestCode,
                                                       boolean needMainActivityInvoke) {
        if (srcActivity == null) return;
        if (ExternalUrlChecker.getInstance().handleExternalUrl(srcActivity, requestUrl)) {
            return;
        }
        Intent intent = new Intent(srcActivity, HybridWeb.class);
        intent.putExtra("web_request_url", requestUrl);
        intent.putExtra("web_view_header_type", HybridWeb.HeaderType.BRIDGE);
        intent.putExtra("INTENT_EXTRA_NEED_MAIN_ACTIVITY_INVOKE_WHEN_FINISH_FLAG", needMainActivityInvoke);
        srcActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Shorthand for the FIXED launch with the main-activity flag off.
     */
    public static void startFixedWebForResult(Activity srcActivity, String requestUrl, boolean bAllMenuOn, int requestCode) {
        startFixedWebForResultWithFlag(srcActivity, requestUrl, bAllMenuOn, requestCode, false);
    }

    /**
     * Same checks as the BRIDGE variant. It also passes the all-menu flag, which onPageFinished
     * uses once.
     */
    public static void startFixedWebForResultWithFlag(Activity srcActivity, String requestUrl, boolean bAllMenuOn, int requestCode,
                                                      boolean needMainActivityInvoke) {
        if (srcActivity == null) return;
        if (ExternalUrlChecker.getInstance().handleExternalUrl(srcActivity, requestUrl)) {
            return;
        }
        Intent intent = new Intent(srcActivity, HybridWeb.class);
        intent.putExtra("web_request_url", requestUrl);
        intent.putExtra("web_view_header_type", HybridWeb.HeaderType.FIXED);
        intent.putExtra("web_is_open_all_menu", bAllMenuOn);
        intent.putExtra("INTENT_EXTRA_NEED_MAIN_ACTIVITY_INVOKE_WHEN_FINISH_FLAG", needMainActivityInvoke);
        srcActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * FIXED launch for a result with the all-menu trigger turned off.
     */
    public static void startFixedWebForResultNoMenu(Activity srcActivity, String requestUrl, int requestCode) {
        startFixedWebForResult(srcActivity, requestUrl, false, requestCode);
    }

    /**
     * Launches without a result, so no flag or all-menu extras are set and onCreate falls back to
     * their defaults.
     */
    public static void startNoHeaderWeb(Context srcContext, String requestUrl) {
        if (srcContext == null) return;
        if (ExternalUrlChecker.getInstance().handleExternalUrl(srcContext, requestUrl)) {
            return;
        }

        Intent intent = new Intent(srcContext, HybridWeb.class);
        intent.putExtra("web_request_url", requestUrl);
        intent.putExtra("web_view_header_type", HybridWeb.HeaderType.NONE);
        srcContext.startActivity(intent);
    }

    /**
     * Launches a BRIDGE screen without a result; the URL goes through the same external-URL check
     * first.
     */
    public static void startBridgeWeb(Context srcContext, String requestUrl) {
        if (srcContext == null) return;
        if (ExternalUrlChecker.getInstance().handleExternalUrl(srcContext, requestUrl)) {
            return;
        }

        Intent intent = new Intent(srcContext, HybridWeb.class);
        intent.putExtra("web_request_url", requestUrl);
        intent.putExtra("web_view_header_type", HybridWeb.HeaderType.BRIDGE);
        srcContext.startActivity(intent);
    }

    /**
     * Launches a FIXED screen without a result and without the all-menu trigger.
     */
    public static void startFixedWeb(Context srcContext, String requestUrl) {
        if (srcContext == null) return;
        if (ExternalUrlChecker.getInstance().handleExternalUrl(srcContext, requestUrl)) {
            return;
        }

        Intent intent = new Intent(srcContext, HybridWeb.class);
        intent.putExtra("web_request_url", requestUrl);
        intent.putExtra("web_view_header_type", HybridWeb.HeaderType.FIXED);
        srcContext.startActivity(intent);
    }

    /**
     * Destroys the view and then detaches it. Only Errors are caught; Exceptions from destroy or
     * removeView still propagate to the caller.
     */
    private void destroyWebView(WebView wv) {
        if (wv != null) {
            try {
                wv.destroy();
                if (webViewContainer != null) {
                    webViewContainer.removeView(wv);
                }
            } catch (Error e) {
            }
        }
    }

    /**
     * Swaps the two views so exactly one of the logo and the title is visible at a time.
     */
    private void setBridgeTitleVisible(boolean bVisible) {
        synchronized (titleLock) {
            if (bVisible) {
                bridgeLogoView.setVisibility(View.GONE);
                bridgeTitleView.setVisibility(View.VISIBLE);
            } else {
                bridgeLogoView.setVisibility(View.VISIBLE);
                bridgeTitleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The delta is oldt minus t, so it is positive when the page moves back toward its top
     * (expand) and negative when it scrolls down (collapse). For example, oldt 300 and t 340 give
     * -40; its absolute value is at least 20, so the collapse runs. oldt 300 and t 310 give -10,
     * which is ignored.
     */
    private void adjustTopMenu(int dY) {
        Logger.debug(LOG_TAG, "changeTopMenu - adjustment : " + dY);
        if (topMenuAnimating)
            return;
        if (Math.abs(dY) < SCROLL_THRESHOLD)
            return;
        AnimatorSet animatorSet;
        if (dY < 0) {
            if (topMenuCollapseAnimator == null)
                buildTopMenuCollapseAnimator();
            animatorSet = topMenuCollapseAnimator;
        } else if (dY > 0) {
            if (topMenuExpandAnimator == null)
                buildTopMenuExpandAnimator();
            animatorSet = topMenuExpandAnimator;
        } else {
            return;
        }
        if (currentTopMenuAnimator == animatorSet)
            return;
        topMenuAnimating = true;
        animatorSet.start();
        // Recorded only after start, so a later request for the same direction is skipped until
        // the other direction runs.
        currentTopMenuAnimator = animatorSet;
    }

    private void onTopMenuAdjusted(int adjustment) {
    }

    /**
     * Makes a "javascript:" URL that calls the given text with no arguments. The text is inserted
     * as is, with no escaping.
     */
    private String buildJsCall(String jsMethod) {
        return String.format("javascript:%s()", jsMethod);
    }

    /**
     * Cancels only the sets that are running. AnimatorSet.cancel also fires onAnimationEnd on
     * their listeners.
     */
    private void cancelTitleAnimations() {
        if (titleShowAnimator != null && titleShowAnimator.isRunning())
            titleShowAnimator.cancel();
        if (titleHideAnimator != null && titleHideAnimator.isRunning())
            titleHideAnimator.cancel();
    }

    @Override
    public void onStatusChanged(int status) {
        // Stores the status in the global StatusManager, then notifies push receivers, passing
        // this class's log tag.
        StatusManager.getInstance().setStatus(status);
        PushReceiverManager.getInstance().notifyReceiver(LOG_TAG);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // FIXED headers drive the menu bar. NONE and BRIDGE both go to changeBridgeTitle, which
        // returns early when no bridge title view was inflated.
        if(headerType == HeaderType.FIXED) {
            adjustTopMenu(oldt-t);
        } else {
            changeBridgeTitle(t,oldt);
        }

    }

    @Override
    public void onScrollEnd(int l, int t, boolean clamped, boolean mightOverscrolled) {
        if(headerType == HeaderType.FIXED) {
            // When a fling stops at or above the top and WebViewEx reports a possible overscroll,
            // it forces an expand by passing exactly the threshold.
            if (t <= 0 && mightOverscrolled) {
                adjustTopMenu(SCROLL_THRESHOLD);
            }
        }
    }

    @Override
    public void onBridgeData(int seq, BridgeData bridgeData) {
    }

    /**
     * Opens the "rtrnUrl" value, unchanged, in an outside browsable activity; a payload without
     * that key does nothing. Bad JSON, or no activity able to handle the URL, is logged and shown
     * as a generic error dialog.
     */
    @Override
    public void onOpenWindow(String arg) {
        String returnUrl = "";
        StringBuilder requestUrl = new StringBuilder();

        try {
            JSONObject objArg = new JSONObject(arg);
            if (objArg.has("rtrnUrl")) {
                returnUrl = objArg.getString("rtrnUrl");
                Logger.info(LOG_TAG, "openWindow url >> " + returnUrl);
                requestUrl.append(returnUrl);

                Logger.info(LOG_TAG, "openWindow final url >> " + requestUrl.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(requestUrl.toString()));
                startActivity(intent);
            }
        } catch (Exception e) {
            Logger.printStackTrace(e);
            DialogUtil.showMessage(this, HppApplication.getInstance().getResources().getString(R.string.error_unknown));
        }
    }

    @Override
    public void onBridgeMessage(String functionName, String data) {

    }

    @Override
    public void onBridgeJsonReceived(JSONObject object) {

    }

    @Override
    public void onSsoOpen(String arg) {
        // Builds the base URL plus "sso.jsp?rtrnUrl=" and the form-encoded return URL, so "a b&c"
        // becomes "a+b%26c". "sso.jsp?" is appended directly to whatever AppConfig returns. Unlike
        // onOpenWindow, the intent does not add the browsable category.
        StringBuilder requestUrl = new StringBuilder(AppConfig.getBaseUrl());
        String returnUrl = "";
        try {
            JSONObject objArg = new JSONObject(arg);

            requestUrl.append("sso.jsp?");

            if (objArg.has("rtrnUrl")) {
                returnUrl = objArg.getString("rtrnUrl");
                Logger.info(LOG_TAG, "openWindow url >> " + returnUrl);
                requestUrl.append("rtrnUrl=").append(URLEncoder.encode(returnUrl, "UTF-8"));
                Logger.info(LOG_TAG, "openWindow final url >> " + requestUrl.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(requestUrl.toString()));
                startActivity(intent);
            }
        } catch (Exception e) {
            Logger.printStackTrace(e);
            DialogUtil.showMessage(this, HppApplication.getInstance().getResources().getString(R.string.error_unknown));
        }
    }

    @Override
    public void onBridgeJsonEvent(JSONObject object) {

    }

    /**
     * Appends value after a comma, unless the original is empty. ("", "a") gives "a", ("a", "b")
     * gives "a,b", and a null or empty value leaves the original unchanged. A null original is not
     * special-cased, so concatenation turns ("null", "b") into "null,b".
     */
    public String joinWithComma(String original, String value) {
        String joined = original;
        if (value != null && !"".equals(value)) {
            if (!"".equals(joined))
                joined += ",";
            joined += value;
        }

        return joined;
    }

    /**
     * Dispatches on the "clct" string. "0" stores the payload, "1" leaves the stored payload as it
     * is, and any other value also stores it. A missing key or malformed JSON throws
     * JSONException, which is logged.
     */
    @Override
    public void onIpClctCall(String jsonData) {
        Logger.info(LOG_TAG, "ipClctCallAk=======================");
        try {
            String clct = new JSONObject(jsonData).getString("clct");
            if ("0".equals(clct)) {
                Logger.log("ipClctCallAk 수집");
                lastClctJson = jsonData;
            } else if ("1".equals(clct)) {
                Logger.log("ipClctCallAk 전송");
                if (lastClctJson != null) {
                    if ("".equals(lastClctJson)) {

                    }
                }
            } else {
                lastClctJson = jsonData;
                Logger.log("ipClctCallAk 바로전송");
            }
        } catch (JSONException e) {
            Logger.printStackTrace(e);
        }

    }

    /**
     * A missing "hsVdRrnoChoYn" key throws from getString; that is caught and logged.
     */
    @Override
    public void onHsVdRrnoCheck(JSONObject obj) {
        try {
            String isClose = obj.getString("hsVdRrnoChoYn");
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }

    /**
     * @param jsMethod 함수이름
     * @param param    parameter값, 반드시 문자열이어야 함
     */
    public String buildJsCallWithArg(String jsMethod, String param) {
        return String.format("javascript:%s('%s')", jsMethod, param);
    }

    @Override
    public void onBridgeEventD() {

    }

    @Override
    public void onBridgeEventDString(String arg) {

    }

    @Override
    public void onBridgeEventDJson(JSONObject json) {

    }

    @Override
    public void onTalkClose() {
        // Resets the application's stored talk info to an empty string.
        Logger.debug(LOG_TAG, "talkClose");
        HppApplication.getInstance().setTalkInfo("");
    }


    @Override
    public void onBridgeEventE(String arg) {

    }

    @Override
    public void onBridgeEventF() {

    }

    /**
     * Parses the URL as given and opens it in an outside browsable activity. Only
     * ActivityNotFoundException is caught, which then shows the generic error dialog.
     */
    @Override
    public void onOpenUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.printStackTrace(e);
            DialogUtil.showMessage(this, HppApplication.getInstance().getResources().getString(R.string.error_unknown));
        }
    }

    @Override
    public void onBridgeEventG(String arg) {

    }

    @Override
    public void onBridgeEventH() {

    }

    @Override
    public void onBridgeEventHString(String arg) {
    }

    /**
     * Returns RESULT_OK with finish=1 and closes the screen. The extra reaches a caller only if
     * this screen was started for a result.
     */
    @Override
    public void onSappLogout() {
        Logger.debug(LOG_TAG,"HybridWeb sappLgotAk()");

        setResult(RESULT_OK, new Intent().putExtra("finish", 1));
        finish();
    }

    /**
     * Refreshes the forward button after every page load. The all-menu click runs once, on the
     * first load whose URL contains the marker while the flag is set, and then the flag is
     * cleared. A finished URL containing the "intent:kakaolink:" text closes the screen.
     */
    @Override
    public void onPageFinished(String url) {
        updateForwardButton();

        Logger.info(LOG_TAG, "======onPageFinished" + openAllMenuOnLoad);
        if (url.contains("UHPPCO0101M0") && openAllMenuOnLoad) {
            Logger.info(LOG_TAG, "======onPageFinished all_menu called");
            webView.loadUrl(buildJsCall("$('.menu_sec').find('.all_menu').eq(0).trigger('click')"));
            openAllMenuOnLoad = false;
        }

        if (url.contains("intent:kakaolink:")) { //카카오 링크 연결 이후 finish 처리
            finish();
        }
    }

    /**
     * Always ends with RESULT_OK, finish=1 and finish(), even when arg is null or has no "rtrnUrl"
     * (getString throws and is logged). Html.fromHtml strips markup and decodes entities. With
     * "goUrl=", the text between the first and second occurrence of "goUrl=" in the raw value is
     * used. For example, "/a.do?goUrl=/b.do" yields "/b.do", which is then prefixed with the base
     * URL. A value that already starts with the base URL is passed back unchanged.
     */
    @Override
    public void onSappLogin(String arg) {
        Intent resultIntent = new Intent();

        if(arg != null) {
            try {
                JSONObject json = new JSONObject(arg);
                String returnUrl = json.getString("rtrnUrl");

                Logger.debug(LOG_TAG, "HybridWeb sappLgnAk() rtrnUrl >>>>>> " + returnUrl);
                //웹에서 따로 정보를 보내지 않는 경우
                if(returnUrl != null && !TextUtils.isEmpty(returnUrl)) {

                    //HTML 태그 제거
                    Spanned htmlText = Html.fromHtml(returnUrl);
                    String resultUrl = htmlText.toString();

                    if(returnUrl.contains("goUrl=")) {
                        String goUrl = returnUrl.split("goUrl=", -1)[1];
                        Spanned goUrlText = Html.fromHtml(goUrl);
                        resultUrl = goUrlText.toString();
                    }
                    Logger.debug(LOG_TAG, "HybridWeb sappLgnAk() resultUrl >>>>>> " + returnUrl);
                    //절대 주소일 경우와 상대 주소일 경우를 나눠서 처리
                    if(resultUrl.startsWith(AppConfig.getBaseUrl())) {
                        resultIntent.putExtra("rtrnUrl", resultUrl);
                    } else {
                        resultIntent.putExtra("rtrnUrl", AppConfig.getBaseUrl() + resultUrl);
                    }
                }

            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }
        }
        resultIntent.putExtra("finish", 1);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * javascript 메서드를 UI 스레드에서 호출
     *
     * @param script 스크립트
     */
    public void postJavascript(String script) {
        runOnUiThread(new EvaluateJsRunnable(this, script));
    }

    /**
     * Only request 102 reaches the final line that clears fileUploadCallback. Requests 400 and 700
     * and unknown codes return first, and so does any result other than OK or cancel. On a 102
     * with no data, null is still delivered, so the page's file chooser does not stay pending.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 102:
                        Logger.error("TAG", "onActivityResult REQUEST_CODE_FILE_UPLOAD : ");
                        if(data != null && data.getData() != null) {

                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if(fileUploadCallback != null) {
                                    fileUploadCallback.onReceiveValue(new Uri[]{data.getData()});
                                }
                            } else {
                                if(fileUploadCallback != null) {
                                    fileUploadCallback.onReceiveValue(data.getData());
                                }
                            }
                        } else if(fileUploadCallback != null) {
                            fileUploadCallback.onReceiveValue(null);
                        }
                        break;
                    case 400:
                        if(AppConfig.getBaseUrl().equals(AppConfig.getBaseUrl())) {
                            // Reports success to the page as the quoted string 'true', through the
                            // call built by buildJsCallWithArg.
                            webView.loadUrl(buildJsCallWithArg("ENV_CTF_INFO_FINGER.regiFidoResult","true"));
                        }else {
                            DialogUtil.showConfirm(activityContext,R.string.press_ok_after_set_wife,
                                    new FileChooserPositiveListener(this), new FileChooserNegativeListener(this));
                        }
                        return;
                    case 700:
                        AppConfig.getBaseUrl().equals(AppConfig.getBaseUrl());
                        // Same pattern for request 700: the result goes to the page's iris result
                        // function as the string 'true'.
                        webView.loadUrl(buildJsCallWithArg("ENV_CTF_INFO_IRIS.regiIrisResult","true"));
                        return;
                    default:
                        return;
                }
                break;
            case RESULT_CANCELED:
                switch (requestCode) {
                    case 102:
                        // A cancelled chooser gets null, then falls through to the line that
                        // clears the callback.
                        if(fileUploadCallback != null) {
                            fileUploadCallback.onReceiveValue(null);
                        }
                        break;
                    case 400:
                        if(AppConfig.getBaseUrl().equals(AppConfig.getBaseUrl())) {
                            webView.loadUrl(buildJsCallWithArg("ENV_CTF_INFO_FINGER.regiFidoResult","false"));
                        }else {
                            DialogUtil.showConfirm(activityContext,R.string.press_ok_after_set_wife,
                                    new FidoResultPositiveListener(this), new FidoResultNegativeListener(this));
                        }
                        return;
                    case 700:
                        // A cancelled request 700 reports the string 'false' to the same page
                        // function.
                        webView.loadUrl(buildJsCallWithArg("ENV_CTF_INFO_IRIS.regiIrisResult","false"));
                        return;
                    default:
                        return;
                }
                break;
            default:
                return;
        }

        fileUploadCallback = null;
    }

    /**
     * With more than one child, the top popup WebView goes back in its history, or is destroyed
     * and removed when it has none. Only then does the primary WebView go back, or the activity
     * finish. Every child is cast to WebViewEx, so the container must hold only that type.
     */
    @Override
    public void onBackPressed() {
        Logger.info(LOG_TAG, "webView_container child count >> " + webViewContainer.getChildCount());
        WebView lastWebView;
        if (webViewContainer.getChildCount() > 1) {
            lastWebView = (WebViewEx) webViewContainer.getChildAt(webViewContainer.getChildCount() - 1);
            if (lastWebView.canGoBack()) {
                lastWebView.goBack();
            } else {
                lastWebView.destroy();
                webViewContainer.removeView(lastWebView);
            }
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * The back button goes through onBackPressed, so the popup stack is honored. Forward refreshes
     * the button's enabled state afterwards, because the history position has changed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_menu_back:
                onBackPressed();
                break;
            case R.id.ll_menu_forward:
                webView.goForward();
                updateForwardButton();
                break;
        }
    }

    /**
     * Order matters: the extras are read, the external-URL check can finish the screen before any
     * view exists, and a null header type (as when no extras arrive) falls back to BRIDGE before
     * initViews. The handlers come after initViews, because that is where webView is created. The
     * bridge is exposed to page scripts as "HppAppInterface". The URL gets useAppTitle=Y only for
     * BRIDGE. A null URL stays null and is never loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hybridweb);
        activityContext = this;

        //인텐트로부터 화면호출에 필요한 파라메터값들을 설정
        String requestUrl = "";
        boolean isFrag = false;
        if (getIntent() != null && getIntent().getExtras() != null) {
            requestUrl = getIntent().getStringExtra("web_request_url");
            isFrag = getIntent().getBooleanExtra("IS_FRAGMENT", false);
            openAllMenuOnLoad = getIntent().getBooleanExtra("web_is_open_all_menu", false);
            headerType = (HeaderType) getIntent().getSerializableExtra("web_view_header_type");
            needMainActivityInvoke = getIntent().getBooleanExtra("INTENT_EXTRA_NEED_MAIN_ACTIVITY_INVOKE_WHEN_FINISH_FLAG", false);
        }


        //다른 곳에서 처리하는 URL이면 종료
        if (ExternalUrlChecker.getInstance().handleExternalUrl(this, requestUrl)) {
            finish();
            return;
        }

        if (headerType == null)
            headerType = HeaderType.BRIDGE;

        //헤더화면 등의 초기화작업
        initViews();


        WebChromeHandler chromeHandler = new WebChromeHandler(this,webView);
        WebViewClientHandler wcHandler = new WebViewClientHandler();
        wcHandler.setListener(this);

        LoginInfoHolder.getInstance().register(this);

        jsBridge = new JsBridge(this, webView);
        webView.addJavascriptInterface(jsBridge, "HppAppInterface");
        webView.setWebViewClient(wcHandler);
        webView.setWebChromeClient(chromeHandler);
        webView.setDownloadListener(new WebDownloadListener(this));

        // Syncs cookies only when login info is present in the application.
        if (HppApplication.getInstance().getLoginInfo() != null) {
            CookieSyncManager.getInstance().sync();
        }

        //요청url설정
        switch (headerType) {
            case NONE:
            case FIXED:
                requestUrl = addUseAppTitleParam(requestUrl, false);
                break;
            case BRIDGE:
                requestUrl = addUseAppTitleParam(requestUrl, true);
                break;
        }

        // For a popup, the pending Message carries a WebViewTransport. A new WebViewEx with
        // PopupWebViewClient is handed back through it, and sendToTarget lets the WebView load the
        // popup into that view. The view is not added to the container here.
        if (isFrag) {
            Message message = HppApplication.getInstance().getPendingMessage();
            if (message != null) {
                try {
                    Object obj = message.obj;
                    if (obj instanceof WebView.WebViewTransport) {
                        WebView.WebViewTransport transport = (WebView.WebViewTransport) obj;

                        if (transport != null) {
                            WebViewEx newWv = new WebViewEx(HybridWeb.this);
                            newWv.setWebViewClient(new PopupWebViewClient(this, newWv));
                            transport.setWebView(newWv);
                            Message resultMsg = message;
                            resultMsg.sendToTarget();
                        }
                    }
                } catch (Exception e) {
                    Logger.printStackTrace(e);
                }
            }
        }

        // Set after setup and before the first load, so scrolls of the initial page are already
        // routed to the header logic.
        webView.setOnScrollChangedListener(this);

        updateForwardButton();
        if (!TextUtils.isEmpty(requestUrl)) {
            webView.loadUrl(requestUrl);
        }
    }

    /**
     * Releases the bridge first. It then destroys children from the last index down, because
     * destroyWebView removes each one, and walking downward keeps the remaining indices valid;
     * removeAllViews drops anything left. super runs last.
     */
    @Override
    protected void onDestroy() {
        if (jsBridge != null) {
            jsBridge.release();
        }

        if (webViewContainer != null) {
            if (webViewContainer.getChildCount() > 0) {
                for (int i = webViewContainer.getChildCount() - 1; i >= 0; i--) {
                    WebViewEx wv = (WebViewEx) webViewContainer.getChildAt(i);
                    destroyWebView(wv);
                }
                webViewContainer.removeAllViews();
            }
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {


        // Pauses the bridge and calls the page's chat minimize script. Cookie syncing stops here
        // and resumes in onResume.
        if (jsBridge != null) {
            jsBridge.pause();
        }
        webView.loadUrl(buildJsCall("scard.chat.minChat()"));
        if (CookieSyncManager.getInstance() != null)
            CookieSyncManager.getInstance().stopSync();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request 3, it reloads when fine location is now granted. It checks the actual
        // permission state, not grantResults. Before Marshmallow there is no runtime grant, so
        // there is no reload.
        if (requestCode == 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                webView.reload();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
    }

    /**
     * Mirrors only the primary WebView's forward history; popups stacked above it do not affect
     * the button.
     */
    public void updateForwardButton() {
        if (webView.canGoForward()) {
            menuForwardLayout.setEnabled(true);
        } else {
            menuForwardLayout.setEnabled(false);
        }
    }

}
