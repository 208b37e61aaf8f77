/*
 * Handles the auto-login reply for AutoLoginActivity. Result codes "3000" and "98" succeed:
 * setting mode closes with whether the stored cstMngtNo equals the reply's, and otherwise the
 * login is saved and the main web view opens as a new task. Other codes show the server message,
 * and a failed call shows a toast. The "doAutoLogin" progress view is hidden on every path except
 * setting-mode success, which returns first.
 */
package app.listeners;

import android.content.Intent;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;
import com.belrelor.plus.R;

import api.LoginResponse;
import common.CommonDialog;
import network.ApiUtils;

/**
 * 자동 로그인 API 응답을 처리하는 콜백입니다.
 * 
 * 성공 시 설정 모드이면 고객관리번호 일치 여부를 결과로 돌려주고,
 * 그 외에는 로그인 정보를 저장한 뒤 메인 웹뷰 화면으로 이동합니다.
 */
public final class AutoLoginCallback implements retrofit2.Callback<LoginResponse> {
    public final AutoLoginActivity activity;

    public AutoLoginCallback(AutoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<LoginResponse> call, Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
        t.toString();
        final AutoLoginActivity activity = this.activity;
        String toastMessage = "자동 로그인이 실패했습니다.";
        activity.showToast(toastMessage);
        activity.dismissProgressView("doAutoLogin");
    }

    @Override
    public void onResponse(retrofit2.Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        LoginResponse body = response.body();
        final AutoLoginActivity activity = this.activity;
        if (body != null) {
            body.toString();
            String resultCode = String.valueOf(body.getResultCode());
            if (kotlin.jvm.internal.Intrinsics.areEqual(resultCode, "3000") || kotlin.jvm.internal.Intrinsics.areEqual(resultCode, "98")) {
                if (activity.isForSetting) {
                    // True only when the reply's cstMngtNo equals the stored one; nothing is saved
                    // in this mode.
                    AutoLoginActivity.finishWithResult(activity,
                            HppApplication.AppAccessors.getConfigValue().getCstMngtNo().equals(body.getCstMngtNo()));
                    // This return skips the dismissProgressView call at the end of the method.
                    return;
                } else {
                    // Order: login info, then setTmsSetting, then the auth token, all before
                    // SCWebViewActivity starts with isSplash "Y".
                    HppApplication.saveLoginInfo(body);
                    HppApplication.setTmsSetting();
                    String token = body.getToken();
                    if (token != null) {
                        ApiUtils.setAuthToken(token, activity.retrofitService);
                    }
                    Intent intent = new Intent(activity, SCWebViewActivity.class);
                    // NEW_TASK with finish() replaces the auto-login screen; the slide animation
                    // is set right after startActivity so it applies to this switch.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isSplash", "Y");
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    activity.finish();
                }
            } else {
                String errorMessage = String.valueOf(body.getResultMessage());
                CommonDialog.Builder builder = new CommonDialog.Builder(activity, null, errorMessage, Integer.valueOf(R.string.btn_ok), null, null, 498);
                builder.build().show();
            }
        }
        // Reached after success, after an error code and when the body is null; a null body shows
        // no message at all.
        activity.dismissProgressView("doAutoLogin");
    }
}
