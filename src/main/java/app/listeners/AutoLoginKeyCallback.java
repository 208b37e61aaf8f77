/*
 * Handles the reply to the auto-login key request for AutoLoginActivity. A non-empty key turns
 * auto login on in SessionStore, is stored under "pref_auto_lgn_key" and confirmed with a toast,
 * and one second later a DelayedStartRunnable runs. A failed call shows a toast and, in setting
 * mode, closes with false. A missing or empty key ends with no message. The "reqAutoLgnKey"
 * progress view is hidden on both paths.
 */
package app.listeners;

import android.os.Handler;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;
import com.belrelor.plus.R;

import api.LoginResponse;
import config.SessionStore;
import prefs.PrefsHelper;

/**
 * 자동 로그인 키 발급 API 응답을 처리하는 콜백입니다.
 * 
 * 성공 시 발급받은 키를 환경 설정에 저장하고 자동 로그인을 활성화하며,
 * 실패 시 설정 모드이면 실패 결과(false)를 돌려줍니다.
 */
public final class AutoLoginKeyCallback implements retrofit2.Callback<LoginResponse> {
    public final AutoLoginActivity activity;

    public AutoLoginKeyCallback(AutoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<LoginResponse> call, Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
        t.toString();
        final AutoLoginActivity activity = this.activity;
        String toastMessage = "자동로그인 키 발급을 실패했습니다.";
        activity.showToast(toastMessage);
        activity.dismissProgressView("reqAutoLgnKey");
        if (activity.isForSetting) {
            AutoLoginActivity.finishWithResult(activity, false);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        LoginResponse body = response.body();
        final AutoLoginActivity activity = this.activity;
        if (body != null) {
            body.toString();
            Object autoLoginKey = body.getAutoLoginKey();
            // The key is typed as Object, so it is checked for null and then its String.valueOf
            // text for emptiness; only a non-null, non-empty key is saved.
            if (autoLoginKey != null) {
                String stringValue = String.valueOf(autoLoginKey);
                if (stringValue.length() != 0) {
                    SessionStore sessionStore = HppApplication.AppAccessors.getConfigValue();
                    // Auto login is enabled before the key is written, both through the shared
                    // SessionStore.
                    sessionStore.setAutoLoginEnabled(true);
                    String autoLoginKeyStr = String.valueOf(body.getAutoLoginKey());
                    SessionStore sessionStore1 = HppApplication.AppAccessors.getConfigValue();
                    PrefsHelper.putString(sessionStore1.getPrefs(), "pref_auto_lgn_key", autoLoginKeyStr);
                    String toastMessage = activity.getString(R.string.login_type_auto_login_registered);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toastMessage, "getString(...)");
                    activity.showToast(toastMessage);
                    // new Handler() uses the calling thread's Looper; Retrofit on Android delivers
                    // callbacks on the main thread, so the runnable runs there after 1000 ms.
                    new Handler().postDelayed(new ui.DelayedStartRunnable(
                            12, activity), 1000L);
                }
            }
        }
        // Runs for success, an empty key and a null body alike; unlike onFailure, a missing key
        // returns no false result in setting mode.
        activity.dismissProgressView("reqAutoLgnKey");
    }
}
