/*
 * Action 0 hands the click to onBackPressed, so the button acts like the system back key. Any
 * other action shows a toast and starts SCIDLoginActivity as a new task with isForLockNum set to
 * true. Neither branch finishes the lock-number screen.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.belrelor.com.belrelor.welfare.view.LockNumberMainLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.plus.R;


/**
 * 간편 비밀번호 로그인 화면 버튼(뒤로가기, 아이디 로그인 이동) 클릭 처리를 수행하는 통합 리스너 핸들러입니다.
 * action 필드: 0=뒤로가기, 그 외=ID로그인이동
 */
public final class LockNumberMainClickListener implements View.OnClickListener {
    public final int action;
    public final LockNumberMainLoginActivity activity;

    public LockNumberMainClickListener(LockNumberMainLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                String toastMessage = activity.getString(R.string.login_type_lock_set_number_move_id_login);
                Intrinsics.checkNotNullExpressionValue(toastMessage, "getString(...)");
                activity.showToast(toastMessage);
                Intent intent = new Intent(activity, SCIDLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extra is a boolean, so the receiving screen must read it with
                // getBooleanExtra.
                intent.putExtra("isForLockNum", true);
                activity.startActivity(intent);
                break;
        }
    }
}
