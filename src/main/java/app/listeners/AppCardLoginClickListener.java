/*
 * Action 0 shows a progress view and asks NetFunnelManager for a LOGIN pass, leaving the next step
 * to AppCardNetFunnelListener. Any other action hands a fresh intent for this same screen to
 * AppUtils.changeLocale together with the other language's locale string.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;
import com.belrelor.plus.R;

import java.util.Locale;

import common.AppUtils;
import netfunnel.NetFunnelManager;

/**
 * 앱카드 로그인 버튼 또는 언어 전환 버튼 클릭 처리를 담당하는 통합 리스너 핸들러입니다.
 * action 필드: 0=로그인 버튼, 그 외=언어 전환 버튼
 */
public final class AppCardLoginClickListener implements View.OnClickListener {
    public final int action;
    public final AppCardLoginActivity activity;

    public AppCardLoginClickListener(AppCardLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                final AppCardLoginActivity activity = this.activity;
                // "startNetFunnelLogin" is the key the funnel listeners in this package pass to
                // dismissProgressView.
                activity.showProgressView("startNetFunnelLogin");
                NetFunnelManager.Holder.INSTANCE.start(activity,
                        NetFunnelManager.NetFunnelAction.LOGIN, new AppCardNetFunnelListener(activity));
                break;
            }
            default: {
                final AppCardLoginActivity activity = this.activity;
                Intent intent = new Intent(activity, AppCardLoginActivity.class);
                // Korean switches to the English locale string and that English locale switches to
                // Korean; any other current locale matches neither test, so the click does
                // nothing.
                if (Intrinsics.areEqual(activity.getBaseContext().getResources().getConfiguration().locale,
                        Locale.KOREA)) {
                    String langAlias = activity.getString(R.string.locale_ENGLISH);
                    Intrinsics.checkNotNullExpressionValue(langAlias, "getString(...)");
                    AppUtils.changeLocale(langAlias, activity, intent);
                } else if (Intrinsics.areEqual(activity.getBaseContext().getResources().getConfiguration().locale,
                        new Locale(activity.getString(R.string.locale_ENGLISH)))) {
                    String langAlias2 = activity.getString(R.string.locale_KOREAN);
                    Intrinsics.checkNotNullExpressionValue(langAlias2, "getString(...)");
                    AppUtils.changeLocale(langAlias2, activity, intent);
                }
                break;
            }
        }
    }
}
