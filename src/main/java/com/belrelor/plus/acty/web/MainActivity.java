package com.belrelor.plus.acty.web;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;

import com.belrelor.plus.acty.Intro;
import com.belrelor.plus.acty.setting.noti.NotiActivity;
import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.common.LoginInfoHolder;
import com.belrelor.plus.push.receiver.PushNotiReceiver;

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
        openPushMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openPushMessage(intent);
    }

    /**
     * A tapped push (PushNotiReceiver's extras, IS_PUSH): its message opens in the message box (NotiActivity, without
     * the list); a link push (GO_TYPE 25) opens its link in a web screen.
     */
    private void openPushMessage(Intent intent) {
        if (intent == null || !intent.getBooleanExtra(PushNotiReceiver.IS_PUSH_EXTRA, false)) {
            return;
        }
        intent.removeExtra(PushNotiReceiver.IS_PUSH_EXTRA);
        String link = intent.getStringExtra(PushNotiReceiver.LINK_URL_EXTRA);
        if (intent.getIntExtra(PushNotiReceiver.GO_TYPE_EXTRA, 0) == PushNotiReceiver.GO_TYPE_LINK && link != null) {
            startActivity(new Intent(this, HybridWeb.class).putExtra("web_request_url", toUrl(link)));
        } else if (intent.getStringExtra(NotiActivity.KEY_TMS_MSG_ID) != null) {
            startActivity(new Intent(this, NotiActivity.class)
                    .putExtra(NotiActivity.KEY_TMS_MSG_ID, intent.getStringExtra(NotiActivity.KEY_TMS_MSG_ID))
                    .putExtra(NotiActivity.KEY_WITHOUT_LIST, intent.getBooleanExtra(NotiActivity.KEY_WITHOUT_LIST, false))
                    .putExtra(PushNotiReceiver.IS_PUSH_EXTRA, true));
        }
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
