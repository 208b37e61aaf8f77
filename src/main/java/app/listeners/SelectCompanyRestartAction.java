package app.listeners;

import android.content.Intent;

import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

import common.AppUtils;
import fc.o_2;
import sc.a_2;
import tc.l_2;

/**
 * 상태를 초기화한 뒤 회원사 선택 화면을 다시 시작합니다.
 */
public final class SelectCompanyRestartAction extends l_2 implements a_2 {
    public final SelectCompanyActivity activity;

    public SelectCompanyRestartAction(SelectCompanyActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object c() {
        // State is reset before the new instance starts. finish then removes this one, so only the
        // fresh screen remains.
        AppUtils.resetState();
        SelectCompanyActivity activity = this.activity;
        Intent intentToMain = new Intent(activity, SelectCompanyActivity.class);
        activity.startActivity(intentToMain);
        activity.finish();
        return o_2.a;
    }
}
