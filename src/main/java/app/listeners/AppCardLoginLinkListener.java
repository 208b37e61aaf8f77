/*
 * Action 0 calls AppUtils.openMarket with a fixed package string and this app's own package name.
 * Any other action opens SCWebViewActivity with webViewFlag set to "goAppCardGuide". Neither
 * branch finishes the login screen.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;

import common.AppUtils;

/**
 * 앱카드 로그인 화면의 앱카드 앱 연결 및 이용 안내 클릭을 처리하는 리스너입니다.
 * action 필드: 0=앱카드 앱 연결, 그 외=이용 안내
 */
public final class AppCardLoginLinkListener implements View.OnClickListener {
    public final int action;
    public final AppCardLoginActivity activity;

    public AppCardLoginLinkListener(AppCardLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Read from the application context; the Kotlin check only enforces the non-null
                // contract before the call.
                String packageName = activity.getApplicationContext().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                AppUtils.openMarket(activity, "com.example.appcard", packageName);
                break;
            default:
                Intent intent = new Intent(activity, SCWebViewActivity.class);
                intent.putExtra("webViewFlag", "goAppCardGuide");
                activity.startActivity(intent);
                break;
        }
    }
}
