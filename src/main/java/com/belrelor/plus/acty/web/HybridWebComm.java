/*
 * Hosts a hybrid web page whose JavaScript talks to the app. onCreate wires a chrome handler, a
 * client handler that reports to this activity, a JsBridge exposed as HppAppInterface and a
 * download listener. It then either lets ExternalUrlChecker take the requested URL and closes, or
 * loads that URL, falling back to the base URL when none is given. The page calls back through the
 * BridgeEventListener methods. The login and logout callbacks close the screen, and the window
 * callbacks open ACTION_VIEW intents. Scroll changes drive the top menu's show and hide animators
 * through the shared animating and currentAnimator fields, and back navigation drains child
 * WebViews in webViewContainer before the main one.
 */
package com.belrelor.plus.acty.web;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrelor.plus.R;
import com.belrelor.plus.acty.BaseActivity;
import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.view.WebViewEx;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.base.config.AppConfig;
import core.hybrid.app.bridge.BridgeEventListener;
import core.hybrid.app.bridge.ExternalUrlChecker;
import core.hybrid.app.bridge.JsBridge;
import core.hybrid.app.bridge.WebChromeHandler;
import core.hybrid.app.bridge.WebViewClientHandler;
import base.app.core.util.DeviceUtil;
import base.app.core.util.DialogUtil;
import base.app.core.util.Logger;

public class HybridWebComm extends BaseActivity implements BridgeEventListener, View.OnClickListener, WebViewEx.OnScrollChangedListener {
    private final String logTag = HybridWebComm.class.getSimpleName();
    public static final String EXTRA_OCR_RESULT = "intent_data_ocr_result";
    public static final String EXTRA_OCR_TYPE = "intent_data_ocr_type";
    public WebViewEx webView;
    /**
     * Answered in onActivityResult for request 102 and cleared after each answer, so one pending
     * file chooser gets exactly one reply; left raw because API 21+ expects Uri[] and older
     * versions a single Uri.
     */
    public ValueCallback fileUploadCallback;
    private JsBridge jsInterface;
    private RelativeLayout webViewContainer;

    Context context = null;

    /**
     * 상단메뉴(주소표시줄)
     */
    LinearLayout allMenuLayout;
    /**
     * Read when an animator is first built, so it must hold the measured menu height before the
     * first scroll that builds one.
     */
    int menuHeight;
    View topMenuLayout;
    TextView titleView;
    TextView addressView;
    ImageView leftButton;

    /**
     * 하단메뉴
     */
    private LinearLayout backMenu, forwardMenu;
    private View settingMenu;
    private View logoImage;

    /**
     * Set true when changeTopMenu starts an animator; while it stays true every further scroll
     * change is ignored.
     */
    boolean animating = false;
    private AnimatorSet showAnimator, hideAnimator, currentAnimator;

    /**
     * Range of the scroll animators: showing runs from min to max, hiding from max to min.
     */
    int menuMinOffset, menuMaxOffset;
    /**
     * One listener shared by the scroll part of both the show and the hide animator.
     */
    private ValueAnimator.AnimatorUpdateListener scrollListener = new ScrollAnimatorUpdateListener(this);

    /**
     * Built lazily on the first upward change; it captures menuHeight and the offsets at that
     * moment, so later changes to those fields do not reach an animator that already exists. The
     * menu value runs from menuHeight to 0 while the offset runs min to max, both over 200 ms.
     */
    private void createShowAnimator() {
        showAnimator = new AnimatorSet();

        ValueAnimator scrollAnimator = ValueAnimator.ofInt(menuMinOffset, menuMaxOffset);
        ValueAnimator menuAnimator = ValueAnimator.ofInt(menuHeight, 0);
        scrollAnimator.addUpdateListener(this.scrollListener);
        menuAnimator.addUpdateListener(new ShowAnimatorUpdateListener(this));

        showAnimator.addListener(new ShowAnimatorListener(this));
        showAnimator.playTogether(scrollAnimator, menuAnimator);
        showAnimator.setDuration(200);
    }

    /**
     * Mirror of createShowAnimator: the menu value runs from 0 to menuHeight and the offset from
     * max to min, with the same 200 ms and the same values-at-creation rule.
     */
    private void createHideAnimator() {
        this.hideAnimator = new AnimatorSet();

        ValueAnimator scrollAnimator = ValueAnimator.ofInt(menuMaxOffset, menuMinOffset);
        ValueAnimator menuAnimator = ValueAnimator.ofInt(0, menuHeight);
        scrollAnimator.addUpdateListener(scrollListener);
        menuAnimator.addUpdateListener(new HideAnimatorUpdateListener(this));

        this.hideAnimator.addListener(new HideAnimatorListener(this));
        hideAnimator.playTogether(scrollAnimator, menuAnimator);
        hideAnimator.setDuration(200);
    }

    /**
     * Example: "refresh" gives "javascript:refresh()".
     */
    private String buildJsCall(String name) {
        return String.format("javascript:%s()", name);
    }

    /**
     * Example: fn with {"a":1} gives javascript:fn('{"a":1}'); the JSON text becomes a
     * single-quoted string argument.
     */
    private String buildJsCallWithJson(String name, JSONObject json) {
        return String.format("javascript:%s('%s')", name, String.valueOf(json));
    }

    private void bindViews() {
        webViewContainer = (RelativeLayout) findViewById(R.id.webView_container);
        webView = (WebViewEx) findViewById(R.id.webView);
    }

    @Override
    public void onBackPressed() {

        // Any view beyond the first in the container is taken as a stacked child WebView. Example
        // with 3 children: the last one goes back in its history, or, with no history, is
        // destroyed and removed so the one below shows.
        if (webViewContainer.getChildCount() > 1) {
            Logger.debug(logTag, "onBackPressed====remove childview");

            WebViewEx lastWebView = (WebViewEx) webViewContainer.getChildAt(webViewContainer.getChildCount() - 1);
            if (!lastWebView.canGoBack()) {
                lastWebView.destroy();
                webViewContainer.removeView(lastWebView);
                return;
            }

            // The same view as lastWebView, which still has history to go back through.
            WebViewEx child = (WebViewEx) webViewContainer.getChildAt(webViewContainer.getChildCount() - 1);
            child.goBack();
        } else {
            Logger.debug(logTag, "onBackPressed================no child");

            if (!webView.canGoBack()) {
                Logger.debug(logTag, "onBackPressed==============finish");
                finish();
                return;
            }
            Logger.debug(logTag, "onBackPressed==============cangoback");
            webView.goBack();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_menu_back:
                onBackPressed();
                break;
            case R.id.ll_menu_forward:
                // The forward button state is refreshed at once, since going forward may leave no
                // further forward history.
                webView.goForward();
                updateForwardButton();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hybridweb_comm);

        //컨텍스트를 가져온다.
        context = this;

        bindViews();

        //WebViewClient 및 WebChromeClient 설정
        WebChromeHandler chromeClient = new WebChromeHandler(this, webView);
        WebViewClientHandler client = new WebViewClientHandler();
        client.setListener(this);
        jsInterface = new JsBridge(this, webView);
        webView.addJavascriptInterface(jsInterface, "HppAppInterface");
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(new DownloadListener(this));

        // Missing extras give an empty string, which below falls through to loading the base URL.
        String requestUrl = (getIntent().getExtras() != null) ? getIntent().getStringExtra("web_request_url") : "";

        // 외부에서 처리할 URL이면 화면 종료
        boolean toExternal = ExternalUrlChecker.getInstance().handleUrl(this, requestUrl);
        if (toExternal) {
            finish();
            return;
        } else {

            if(DeviceUtil.isEmpty(requestUrl)) {
                webView.loadUrl(AppConfig.getBaseUrl()+"");
            }
            else {
                webView.loadUrl(requestUrl);
            }
        }

        //주소표시줄
        allMenuLayout = (LinearLayout)findViewById(R.id.ll_all_menu);
        // post runs the runnable later on the UI thread, after onCreate has returned.
        allMenuLayout.post(new MenuLayoutPostRunnable(this));

        topMenuLayout = findViewById(R.id.fl_top_menu_layout);
        topMenuLayout.post(new TopMenuPostRunnable(this));

        titleView = (TextView)findViewById(R.id.tv_top_title);
        addressView = (TextView)findViewById(R.id.tv_top_address);

        leftButton = (ImageView)findViewById(R.id.iv_top_left_button);
        leftButton.setOnClickListener(new LeftButtonClickListener(this));

        backMenu = (LinearLayout)findViewById(R.id.ll_menu_back);
        forwardMenu = (LinearLayout)findViewById(R.id.ll_menu_forward);
        settingMenu = findViewById(R.id.ll_setting);
        // On this screen the setting entry is hidden and the logo is shown in its place.
        settingMenu.setVisibility(View.GONE);
        logoImage = findViewById(R.id.iv_logo_image);
        logoImage.setVisibility(View.VISIBLE);

        backMenu.setOnClickListener(this);
        forwardMenu.setOnClickListener(this);

        // From here on, every scroll change of the main WebView feeds changeTopMenu.
        webView.setOnScrollChangedListener(this);
    }

    @Override
    protected void onDestroy() {

        // The bridge is torn down before the WebViews it was created with.
        if (this.jsInterface != null)
            this.jsInterface.destroy();

        if (this.webViewContainer != null && this.webViewContainer.getChildCount() > 0) {
            // Walks from the last index down because destroyWebView removes each child, and
            // counting down keeps the remaining indices valid.
            for (int i = this.webViewContainer.getChildCount() - 1; i >= 0; --i) {
                WebViewEx childWebView = (WebViewEx) this.webViewContainer.getChildAt(i);
                destroyWebView(childWebView);
            }
        }
        this.webViewContainer.removeAllViews();

        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (this.jsInterface != null)
            this.jsInterface.pause();

        // stopSync here pairs with startSync in onResume, so cookie syncing runs only while the
        // screen is in the foreground.
        if (CookieSyncManager.getInstance() != null) {
            CookieSyncManager.getInstance().stopSync();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CookieSyncManager.getInstance().startSync();
    }

    // 웹뷰 제거
    private void destroyWebView(WebView wv) {
        if (wv != null) {
            wv.destroy();
            if (this.webViewContainer != null) {
                this.webViewContainer.removeView(wv);
            }
        }
    }

    /**
     * dy is oldY - y. Example: oldY 500 to y 480 gives dy 20 and picks the hide animator; 480 to
     * 500 gives -20 and picks show; 0 does nothing. When the picked animator is already the
     * current one, nothing restarts, so steady scrolling in one direction triggers it once.
     */
    private void changeTopMenu(int dy) {

        Logger.info(logTag, "changeTopMenu - adjustment : " + dy);
        if (this.animating)
            return;

        AnimatorSet targetAnimator = null;
        if (dy < 0) {
            if (this.showAnimator == null)
                this.createShowAnimator();
            targetAnimator = this.showAnimator;
        }
        else if (dy > 0) {
            if (this.hideAnimator == null)
                this.createHideAnimator();
            targetAnimator = this.hideAnimator;
        }
        //더 이상 처리할 게 없음
        else {
            return;
        }

        //이미 현재 애니메이션과 처리할 애니메이션이 같네
        if (this.currentAnimator == targetAnimator)
            return;

        this.animating = true;
        targetAnimator.start();
        this.currentAnimator = targetAnimator;
    }

    public void updateForwardButton() {
        if (this.webView.canGoForward()) {
            this.forwardMenu.setEnabled(true);
        } else {
            this.forwardMenu.setEnabled(false);
        }
    }

    /**
     * rtrnUrl을 결과로 담아 화면을 종료한다.
     */
    @Override
    public void sappLgnAk(String url) {
        Intent intent = new Intent();

        if (url != null) {
            try {
                JSONObject json = new JSONObject(url);
                String rtrnUrl = json.getString("rtrnUrl");
                Logger.info(logTag, "HybridWebComm sappLgnAk() rtrnUrl >>>>>> " + rtrnUrl);

                if (rtrnUrl != null && !TextUtils.isEmpty(rtrnUrl)) {
                    String resultUrl = Html.fromHtml(rtrnUrl).toString();
                    if(rtrnUrl.contains("goUrl=")) {
                        String rtnUrlGoUrl = rtrnUrl.split("goUrl=", -1)[1];
                        resultUrl = Html.fromHtml(rtnUrlGoUrl).toString();
                    }
                    Logger.info(logTag, "HybridWebComm sappLgnAk() resultUrl >>>>>> " + rtrnUrl);
                    if (resultUrl.startsWith(AppConfig.getBaseUrl()))
                        intent.putExtra("rtrnUrl", resultUrl);
                    else
                        intent.putExtra("rtrnUrl", AppConfig.getBaseUrl() + resultUrl);
                }
            } catch (JSONException e) {
                Logger.error(e);
            }
        }

        // Set whether or not parsing succeeded, so the caller always gets RESULT_OK with finish=1.
        intent.putExtra("finish", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void talkPause(String param) {
        Logger.info(logTag, "talkPause >> param >> " + param);

    }

    @Override
    public void talkClose() {
        Logger.info(logTag, "talkClose");
    }

    @Override
    public void onTalkEvent() {

    }

    @Override
    public void sappLgotAk() {
        Logger.info(logTag, "HybridWebComm sappLgotAk()");
        finish();
    }

    @Override
    public void onBridgeEvent() {
    }

    @Override
    public void onLoginEvent() {


    }
    @Override
    public void onOverScrolled(final int scrollX, final int scrollY, final boolean clampedX, final boolean clampedY) {


    }

    @Override
    public void onStepCountRegister(final JSONObject json) {

    }

    @Override
    public void onSsoPopupCheck(final JSONObject json) {

        // JSON without hsVdRrnoChoYn throws here and ends in the generic error alert.
        try {
            String useYn = json.getString("hsVdRrnoChoYn");
            "Y".equals(useYn);
        } catch (Exception e) {
            Logger.error(e);

            DialogUtil.showAlert(HybridWebComm.this, HppApplication.getInstance().getResources().getString(R.string.error_unknown));

        }

    }

    @Override
    public void ipClctCallAk(final String category) {
        Logger.debug(logTag, "ipClctCallAk=======================");

    }

    @Override
    public void openExternalUrl(final String url) {
        // When no app can handle the URL, an alert is shown instead of letting
        // ActivityNotFoundException escape.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(e);
            DialogUtil.showAlert(this, HppApplication.getInstance().getResources().getString(R.string.error_unknown));
        }
    }

    @Override
    public void onPageFinished(final String msg) {
        Logger.debug(logTag, "======onPageFinished");

    }

    @Override
    public void onPrintRequest(final JSONObject json) {

    }

    @Override
    public void onDataReceived(final JSONObject json) {

    }

    /**
     * Example: ("cb", "ok") gives "javascript:cb('ok')".
     */
    public String buildJsCallWithParam(final String functionName, final String param) {

        return String.format("javascript:%s('%s')", functionName, param);

    }

    @Override
    public void onTitleReceived(String title){

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request 102 is the file chooser. OK with data delivers the Uri, as an array on API 21+
        // and a single value below. OK without data, or a cancel, delivers null so the page's
        // pending chooser ends. Each branch clears the callback afterwards.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                Log.w("TAG", "onActivityResult REQUEST_CODE_FILE_UPLOAD : ");
                if(data != null && data.getData() != null) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        if(this.fileUploadCallback != null)
                            this.fileUploadCallback.onReceiveValue(new Uri[]{data.getData()});
                    } else {
                        if(this.fileUploadCallback != null)
                            this.fileUploadCallback.onReceiveValue(data.getData());
                    }
                    this.fileUploadCallback = null;
                } else if (this.fileUploadCallback != null) {
                    this.fileUploadCallback.onReceiveValue(null);
                    this.fileUploadCallback = null;
                }

            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 102) {
                if (fileUploadCallback != null)
                    fileUploadCallback.onReceiveValue(null);
                this.fileUploadCallback = null;
            }
        }

    }

    @Override
    public void handleScheme(String scheme, String value) {

    }

    /**
     * rtrnUrl is opened exactly as given. JSON without that key does nothing, while malformed JSON
     * or a URL no app can open ends in the error alert.
     */
    @Override
    public void openWindow(String param) {
        try {
            JSONObject json = new JSONObject(param);
            StringBuilder builder = new StringBuilder();
            if (json.has("rtrnUrl")) {
                String rtrnUrl = json.getString("rtrnUrl");
                Logger.debug(logTag, "openWindow url >> " + rtrnUrl);
                builder.append(rtrnUrl);
                Logger.debug(logTag, "openWindow final url >> " + builder.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(builder.toString()));
                startActivity(intent);
            }
        } catch (Exception e) {
            Logger.error(e);
            DialogUtil.showAlert(this, HppApplication.getInstance().getResources().getString(R.string.error_unknown));
        }
    }

    /**
     * Example: rtrnUrl "/a?b=1" opens base URL + "sso.jsp?rtrnUrl=%2Fa%3Fb%3D1&ssoTkn=". The value
     * is URL-encoded as UTF-8 so its own ? and = stay inside the parameter, and JSON without
     * rtrnUrl opens nothing.
     */
    @Override
    public void openSsoWindow(String param) {
        try {
            JSONObject json = new JSONObject(param);
            StringBuilder builder = new StringBuilder(AppConfig.getBaseUrl());
            builder.append("sso.jsp?");
            if (json.has("rtrnUrl")) {
                String rtrnUrl = json.getString("rtrnUrl");
                Logger.debug(logTag, "openWindow url >> " + rtrnUrl);
                builder.append("rtrnUrl=");
                builder.append(URLEncoder.encode(rtrnUrl, "UTF-8"));
                builder.append("&ssoTkn=");
                Logger.debug(logTag, "openWindow final url >> " + builder.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(builder.toString()));
                startActivity(intent);
            }
        } catch (Exception e) {
            Logger.error(e);
            DialogUtil.showAlert(this, HppApplication.getInstance().getResources().getString(R.string.error_unknown));
        }
    }

    @Override
    public void onUrlReceived(String url) {

    }

    @Override
    public void onUrlChanged(String url) {

    }

    // 스크롤 변경 시 상단 메뉴 처리
    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Positive when the vertical position dropped, negative when it grew, matching the sign
        // rules in changeTopMenu.
        changeTopMenu(oldY - y);
    }

}
