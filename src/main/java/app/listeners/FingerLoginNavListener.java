/*
 * Handles the navigation controls of the fingerprint login screen, chosen by mode. Mode 0 forwards
 * to onBackPressed. Any other mode runs only when canProceed allows it: it shows a notice toast,
 * then launches either the app card login or the ID login screen through the activity's
 * resultLauncher, picking by the app card user flag in the session config. Both launches carry
 * isLoginCheck and isForFinger set to true.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.plus.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 지문 로그인 화면의 클릭 리스너
 * mode 0 은 뒤로가기, 그 외는 앱카드/아이디 로그인 화면으로 이동
 */
public final class FingerLoginNavListener implements View.OnClickListener {
    public final int mode;
    public final FingerLoginActivity activity;

    public FingerLoginNavListener(FingerLoginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                // When canProceed returns false the click is dropped with no feedback.
                if (activity.canProceed()) {
                    Intent intent;
                    if (HppApplication.AppAccessors.getConfigValue().isAppCardUser()) {
                        String string = activity.getString(R.string.login_type_finger_login_move_app_card_login);
                        activity.showToast(string);
                        intent = new Intent(activity, AppCardLoginActivity.class);
                    } else {
                        String string = activity.getString(R.string.login_type_finger_login_move_id_login);
                        activity.showToast(string);
                        intent = new Intent(activity, SCIDLoginActivity.class);
                    }
                    intent.putExtra("isLoginCheck", true);
                    intent.putExtra("isForFinger", true);
                    // The activity must set resultLauncher before this click; an unset launcher
                    // raises UninitializedPropertyAccessException instead of launching.
                    ActivityResultLauncher<Intent> launcher = activity.resultLauncher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                        throw null;
                    }
                    launcher.launch(intent);
                }
                return;
        }
    }
}
