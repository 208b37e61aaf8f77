/*
 * Callable action that clears the login state through AppUtils.clearLoginState, opens
 * SelectCompanyActivity and finishes AutoLoginActivity, so the auto-login screen is not left
 * behind the company selection.
 */
package app.listeners;

import android.content.Intent;

import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

import common.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 상태를 초기화하고 회원사 선택 화면으로 이동하는 액션입니다.
 */
public final class AutoLoginSelectCompanyAction extends Lambda<Unit> implements Function0<Unit> {
    public final AutoLoginActivity activity;

    public AutoLoginSelectCompanyAction(AutoLoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // Cleared before the new screen starts, so it opens without the previous login.
        AppUtils.clearLoginState();
        AutoLoginActivity activity = this.activity;
        Intent intentToMain = new Intent(activity, SelectCompanyActivity.class);
        activity.startActivity(intentToMain);
        activity.finish();
        return Unit.INSTANCE;
    }
}
