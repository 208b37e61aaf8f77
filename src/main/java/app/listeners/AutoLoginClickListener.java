/*
 * Handles taps on the auto-login screen's buttons: a buttonAction of BACK_BUTTON goes back, and
 * any other value starts auto login, which first needs a device screen lock. With a lock set, the
 * stored auto-login key picks the path. With no key, the code flags an auto-login request in
 * shared config and opens one of three login screens for a result through the activity's
 * resultLauncher. With a key, it shows a progress view and starts the NetFunnel LOGIN service,
 * whose outcome goes to AutoLoginNetFunnelListener.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;
import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.plus.R;

import common.AppUtils;
import common.CommonDialog;
import kotlin.jvm.internal.Intrinsics;
import netfunnel.NetFunnelManager;

/**
 * One instance is made per button, and the buttonAction given to the constructor decides every
 * branch of onClick.
 */
public final class AutoLoginClickListener implements View.OnClickListener {

    /**
     * This is the only action value with its own branch; every other value falls to the default
     * case.
     */
    public static final int BACK_BUTTON = 0;

    public final AutoLoginActivity activity;
    public final int buttonAction;

    public AutoLoginClickListener(AutoLoginActivity activity, int buttonAction) {
        this.activity = activity;
        this.buttonAction = buttonAction;
    }

    @Override
    public final void onClick(View v) {
        switch (buttonAction) {
            case BACK_BUTTON:
                activity.onBackPressed();  // 뒤로가기 기능
                break;

            default:
                // 화면 잠금 설정 확인
                boolean isLocked = AppUtils.isScreenLockSet(activity);
                // Without a screen lock, only an information dialog appears, and nothing is stored
                // or launched.
                if (!isLocked) {
                    // 바로 다이얼로그 띄우기
                    CommonDialog.Builder alertDialogBuilder = new CommonDialog.Builder(
                            activity,
                            null,
                            R.string.app_setting_auto_login_lock_screen_auto,
                            R.string.btn_ok,
                            null,
                            null,
                            498
                    );
                    CommonDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else {
                    // Length zero means no auto-login key is registered; the key must not be null
                    // here, since calling length() on null would throw.
                    String pref_auto_lgn_key = HppApplication.Companion.getConfigValue().getAutoLoginKey();

                    // 등록되어있는 자동로그인 정보가 없는경우
                    if (pref_auto_lgn_key.length() <= 0) {
                        // The request is marked in shared config before the login screen opens, so
                        // the flag is already set while that screen runs.
                        HppApplication.Companion.getConfigValue().setAutoLoginRequested(true);
                        Intent intent;
                        String message;
                        // The order is fingerprint login if enabled, then app-card login, then ID
                        // login; each choice shows its own toast before launching.
                        if (HppApplication.Companion.getConfigValue().isFingerLoginEnabled()) {  // 지문로그인 활성화 여부 체크
                            intent = new Intent(activity, FingerLoginActivity.class);
                            message = activity.getString(R.string.login_type_auto_login_move_finger_login);
                            activity.showToast(message);
                        } else if (HppApplication.Companion.getConfigValue().isAppCardLoginEnabled()) {  // 앱카드로그인 활성화 여부 체크
                            intent = new Intent(activity, AppCardLoginActivity.class);
                            message = activity.getString(R.string.login_type_auto_login_move_app_card_login);
                            activity.showToast(message);
                        } else {
                            intent = new Intent(activity, SCIDLoginActivity.class);
                            message = activity.getString(R.string.login_type_auto_login_move_id_login);
                            activity.showToast(message);
                        }
                        // Both extras are set for whichever of the three screens was chosen.
                        intent.putExtra("isLoginCheck", true);
                        intent.putExtra("isForAuto", true);
                        ActivityResultLauncher<Intent> resultLauncher = activity.resultLauncher;
                        // An unassigned launcher throws UninitializedPropertyAccessException
                        // naming resultLauncher; the throw null after it is never reached.
                        if (resultLauncher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                            throw null;
                        }
                        resultLauncher.launch(intent);
                    } else {
                        // The progress tag must match the tag used when this progress view is
                        // dismissed.
                        activity.showProgressView("startNetFunnelLogin");
                        NetFunnelManager.NetFunnelListener listener = new AutoLoginNetFunnelListener(activity);
                        // 로그인용 네트웍 퍼넬 시작
                        NetFunnelManager.Starter.INSTANCE.start(activity, NetFunnelManager.ServiceType.LOGIN, listener);
                    }
                }
                break;
        }
    }
}
