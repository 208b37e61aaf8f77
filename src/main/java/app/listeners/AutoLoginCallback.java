package app.listeners;

import android.content.Intent;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;
import com.belrelor.plus.R;

import api.LoginResponse;
import common.CommonDialog;
import network.ApiUtils;
import sg.a0_2;
import sg.c_2;
import sg.e_2;
import tc.j_2;

/**
 * 자동 로그인 API 응답을 처리하는 콜백입니다.
 * 
 * 성공 시 설정 모드이면 고객관리번호 일치 여부를 결과로 돌려주고,
 * 그 외에는 로그인 정보를 저장한 뒤 메인 웹뷰 화면으로 이동합니다.
 */
public final class AutoLoginCallback implements e_2<LoginResponse> {
    public final AutoLoginActivity activity;

    public AutoLoginCallback(AutoLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * On network failure this shows a toast and clears the progress view. Unlike the key callback,
     * it does not finish the activity in settings mode.
     */
    @Override
    public void a(c_2<LoginResponse> call, Throwable t) {
        j_2.e(call, "call");
        j_2.e(t, "t");
        t.toString();
        final AutoLoginActivity activity = this.activity;
        String toastMessage = "자동 로그인이 실패했습니다.";
        activity.showToast(toastMessage);
        activity.dismissProgressView("doAutoLogin");
    }

    @Override
    public void b(c_2<LoginResponse> call, a0_2<LoginResponse> response) {
        j_2.e(call, "call");
        j_2.e(response, "response");
        LoginResponse body = (LoginResponse) response.b;
        final AutoLoginActivity activity = this.activity;
        if (body != null) {
            body.toString();
            String resultCode = String.valueOf(body.getResultCode());
            // A missing result code becomes "null" here and so falls into the error dialog.
            if (j_2.a(resultCode, "3000") || j_2.a(resultCode, "98")) {
                if (activity.isForSetting) {
                    // Settings mode only reports whether the stored customer number matches the
                    // response. It returns before dismissProgressView because the activity
                    // finishes.
                    AutoLoginActivity.finishWithResult(activity,
                            HppApplication.AppAccessors.getConfigValue().getCstMngtNo().equals(body.getCstMngtNo()));
                    return;
                } else {
                    new HppApplication();
                    // The order is login info, then the TMS setting, then the auth token, which is
                    // set only when present.
                    HppApplication.saveLoginInfo(body);
                    new HppApplication();
                    HppApplication.setTmsSetting();
                    String token = body.getToken();
                    if (token != null) {
                        ApiUtils.setAuthToken(token, activity.retrofitService);
                    }
                    Intent intent = new Intent(activity, SCWebViewActivity.class);
                    intent.setFlags(268435456);
                    intent.putExtra("isSplash", "Y");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    activity.finish();
                }
            } else {
                // A null message is shown as the text "null".
                String errorMessage = String.valueOf(body.getResultMessage());
                int i = AutoLoginActivity.INITIAL_FLAG;
                CommonDialog.Builder builder = new CommonDialog.Builder(activity, null, errorMessage, Integer.valueOf(R.string.btn_ok), null, null, 498);
                builder.build().show();
            }
        }
        // This is also reached for a null body, which leaves the screen with no message.
        activity.dismissProgressView("doAutoLogin");
    }
}
