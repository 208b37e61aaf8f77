/*
 * Shows one push message's HTML content in a WebView. onCreate unpacks the NotiItem from a Bundle
 * nested in the intent and copies the login cookie for the base URL when login info exists. It
 * then renders the item's content and passes a one-element JSONArray built from the message id,
 * together with a NotiDetailCallback, to ca.a. Back moves through the WebView's history before
 * closing.
 */
package com.belrelor.plus.acty.setting.noti;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.belrelor.plus.R;
import com.belrelor.plus.acty.BaseActivity;
import com.belrelor.plus.acty.setting.license.SettingLicenseActivity;
import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.common.LoginInfoHolder;
import com.belrelor.plus.view.WebViewEx;
import com.tms.sdk.api.request.ca;

import org.json.JSONArray;

import app.core.base.config.AppConfig;
import base.app.core.util.Logger;
import core.app.base.data.model.NotiItem;

/**
 * 푸시 상세 내역 화면
 */
public class NotiDetailActivity extends BaseActivity {
	private WebViewEx webView;

	//for log
	final String licenseActivityName = SettingLicenseActivity.class.getName();

	@Override
	public void onBackPressed() {
		if(webView.canGoBack()) {
			webView.goBack();
		} else {
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_noti_detail);

		Intent intent = getIntent();
		// The item sits two levels deep, under the same key for both the Bundle extra and the
		// entry inside it, so both must be present.
		Bundle args = intent.getBundleExtra("ARGS_KEY_SELECTED_NOTI");
		NotiItem notiItem = (NotiItem)args.get("ARGS_KEY_SELECTED_NOTI");

		//로그인 정보가 있으면
		if(HppApplication.getInstance().getLoginInfo() != null) {
			Logger.debug(licenseActivityName, "logininfo is not null========================================");
			// The cookie is stored against the base URL before any content loads, so requests the
			// WebView makes to that URL carry the login session.
			CookieManager.getInstance().setCookie(AppConfig.getBaseUrl(), LoginInfoHolder.getInstance().cookie);
			Logger.debug(licenseActivityName, "CookieManager========"+CookieManager.getInstance().toString());
		}

		webView = (WebViewEx)findViewById(R.id.webView);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient());

		// The item's content is raw HTML, not a URL, so it is loaded as data with no base URL and
		// no history URL.
		webView.loadDataWithBaseURL(null, notiItem.content, "text/html; charset=utf-8", "utf-8", null);

		JSONArray messageArr = new JSONArray();
		messageArr.put(com.tms.sdk.c.d.m.a(notiItem.messageId));
		new ca(this).a(messageArr, new NotiDetailCallback(this, notiItem));
	}
}
