/*
 * Click handling for the fingerprint login screen, with behaviour picked by the mode given at
 * construction. Mode 0 passes a fresh FingerLoginActivity intent and the target language string to
 * AppUtils.changeLocale. Any other mode shows a Yes/No confirmation whose Yes runs
 * FingerLoginGoSelectCompany.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import com.belrelor.plus.R;

import common.AppUtils;
import common.CommonDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * 지문 로그인 화면의 클릭 리스너
 * mode 0 은 한국어/영어 전환, 그 외는 회사 선택 확인 팝업
 */
public final class FingerLoginClickListener implements View.OnClickListener {
    public final int mode;
    public final FingerLoginActivity activity;

    public FingerLoginClickListener(FingerLoginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Intent intent = new Intent(activity, FingerLoginActivity.class);
                // Only an exact Locale.KOREA (ko_KR) matches, so plain Korean with no region fails
                // this test.
                if (Intrinsics.areEqual(activity.getBaseContext().getResources().getConfiguration().locale, Locale.KOREA)) {
                    String string = activity.getString(R.string.locale_ENGLISH);
                    AppUtils.changeLocale(string, activity, intent);
                } else if (Intrinsics.areEqual(activity.getBaseContext().getResources().getConfiguration().locale,
                        new Locale(activity.getString(R.string.locale_ENGLISH)))) {
                    // Reached only when the current locale equals a Locale built from the
                    // locale_ENGLISH string; any other locale matches neither branch and the click
                    // does nothing.
                    String string = activity.getString(R.string.locale_KOREAN);
                    AppUtils.changeLocale(string, activity, intent);
                }
                return;
            }
            default: {
                CommonDialog.Builder builder = new CommonDialog.Builder(activity, null,
                        Integer.valueOf(R.string.login_select_company_text6), Integer.valueOf(R.string.btn_yes),
                        null, Integer.valueOf(R.string.btn_no), 466);
                // Only Yes gets an action, which moves to company selection.
                // The company list (FingerLoginGoSelectCompany is the fingerprint screen's "go to company select").
                builder.onPositive = new FingerLoginGoSelectCompany(activity);
                builder.build().show();
                return;
            }
        }
    }
}
