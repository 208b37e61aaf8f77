/*
 * Click handling for the SCID login screen: mode 0 goes back through onBackPressed, and any other
 * mode opens the chooser of other login types with "scId" as the current type and the activity's
 * own list and callback.
 */
package app.listeners;

import android.view.View;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

/**
 * SCID 로그인 화면의 클릭 리스너
 * mode 0 은 뒤로가기, 그 외는 다른 로그인 방식 선택
 */
public final class SCIDLoginClickListener implements View.OnClickListener {
    public final int mode;
    public final SCIDLoginActivity activity;

    public SCIDLoginClickListener(SCIDLoginActivity activity, int mode) {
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
                activity.showOtherLoginTypes(activity, "scId", activity.loginTypeList, activity.loginTypeCallback);
                return;
        }
    }
}
