/*
 * Shows a screen that renders an HTML page bundled in the app's assets inside a WebViewEx, under a
 * title taken from string resources. When HppApplication reports login info, the session cookie
 * held by LoginInfoHolder is stored for the server URL before the page loads, so the WebView sends
 * it on requests to that server. Both the system back key and the top-left button close the screen
 * with a fade animation.
 */
package com.belrelor.plus.acty.setting.license;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.core.base.config.AppConfig;
import base.app.core.util.Logger;

import com.belrelor.plus.R;
import com.belrelor.plus.acty.BaseActivity;
import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.common.LoginInfoHolder;
import com.belrelor.plus.view.WebViewEx;

/**
 * <pre>
 * 오픈소스 라이선스 팝업
 * </pre>
 */

public class SettingLicenseActivity extends BaseActivity implements View.OnClickListener{

    private final String logTag = SettingLicenseActivity.class.getName();

    private WebViewEx webView = null;
    private TextView titleView = null;

    private View leftButton = null;
    private View spareView = null;

    //------------------------------------------------------------------------------------
    // life cycles
    //------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_open_source_setting);

        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_top_title);
        titleView.setText(getResources().getString(R.string.Setting_Sub_Title_2_2));

        leftButton = findViewById(R.id.iv_top_left_button);
        leftButton.setOnClickListener(this);

        // The check reads HppApplication's login info, but the cookie value comes from
        // LoginInfoHolder. The cookie must be set before loadUrl below so that it goes out with
        // the page's requests.
        if(HppApplication.getInstance().getLoginInfo() != null){
            Logger.debug(logTag, "logininfo is not null========================================");
            // 웹뷰에 세션 유지를 위해
            CookieManager.getInstance().setCookie(AppConfig.getServerUrl(), LoginInfoHolder.getInstance().cookie);
            Logger.debug(logTag, "CookieManager========" + String.valueOf(CookieManager.getInstance().toString()));
        }

        webView = (WebViewEx) findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URLs to another app.
        webView.setWebViewClient(new WebViewClient() );
        webView.setWebChromeClient(new WebChromeClient() );
        webView.loadUrl("file:///android_asset/opensource.html");
    }


    // Back 버튼
    public void onBackPressed() {
        // Calling overridePendingTransition right after finish sets the exit animation for this
        // close.
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.anim_out);
    }

    //------------------------------------------------------------------------------------
    // event listener
    //------------------------------------------------------------------------------------
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_left_button:
                // 뒤로가기 버튼
                onBackPressed();
                break;
        }
    }
}
