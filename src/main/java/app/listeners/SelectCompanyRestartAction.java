/*
 * Callable action that clears the login state, starts a new SelectCompanyActivity and finishes the
 * current one, so the screen is replaced by an instance started after the clear.
 */
package app.listeners;

import android.content.Intent;

import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

import common.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 상태를 초기화한 뒤 회원사 선택 화면을 다시 시작합니다.
 */
public final class SelectCompanyRestartAction extends Lambda<Unit> implements Function0<Unit> {
    public final SelectCompanyActivity activity;

    public SelectCompanyRestartAction(SelectCompanyActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // Clearing comes first so the new instance starts with no login.
        AppUtils.clearLoginState();
        SelectCompanyActivity activity = this.activity;
        Intent intentToMain = new Intent(activity, SelectCompanyActivity.class);
        activity.startActivity(intentToMain);
        activity.finish();
        return Unit.INSTANCE;
    }
}
