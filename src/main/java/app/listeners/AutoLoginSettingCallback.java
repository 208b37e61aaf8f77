/*
 * Handles the server's reply to turning on auto login from the member settings screen and keeps
 * that screen's auto-login switch in step with the result. A non-empty key enables auto login,
 * stores the key under pref_auto_lgn_key, shows a success toast and sets the switch on. An empty
 * key or a network failure shows a failure toast and sets the switch off. Every outcome removes
 * the progress view tagged reqAutoLgnKey.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;
import com.belrelor.plus.R;

import kotlin.jvm.internal.Intrinsics;
import api.LoginResponse;
import prefs.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import config.SessionStore;

// 자동로그인 설정 API 콜백
public final class AutoLoginSettingCallback implements Callback<LoginResponse> {
    public final AppSettingMemberActivity settingActivity;

    public AutoLoginSettingCallback(AppSettingMemberActivity appSettingMemberActivity) {
        this.settingActivity = appSettingMemberActivity;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        LoginResponse loginResponse = response.body();
        AppSettingMemberActivity appSettingMemberActivity = settingActivity;

        // A null body changes neither the switch nor the settings; only the progress view is
        // removed below.
        if (loginResponse != null) {
            loginResponse.toString();
            if (loginResponse.getAutoLoginKey() == null || String.valueOf(loginResponse.getAutoLoginKey()).length() == 0) {
                // onFailure shows this same escaped message literal.
                appSettingMemberActivity.showToast("\uc790\ub3d9 \ub85c\uadf8\uc778 \uc124\uc815\uc774 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
                appSettingMemberActivity.getBinding().appSettingAutoLogin.setChecked(false);
            } else {
                // Enabling auto login and storing the key happen together, so the flag is never
                // set here without a stored key.
                HppApplication.Companion.getConfigValue().setAutoLoginEnabled(true);
                SessionStore configValue = HppApplication.Companion.getConfigValue();
                String obj = String.valueOf(loginResponse.getAutoLoginKey());
                PrefsHelper.putString(configValue.getPreferences(), "pref_auto_lgn_key", obj);
                appSettingMemberActivity.showToast(appSettingMemberActivity.getString(R.string.login_type_auto_login_registered));
                appSettingMemberActivity.getBinding().appSettingAutoLogin.setChecked(true);
            }
        }
        // This runs on every response path, null body included; the tag must match the one the
        // progress view was shown with.
        appSettingMemberActivity.dismissProgressView("reqAutoLgnKey");
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.toString();

        AppSettingMemberActivity appSettingMemberActivity = settingActivity;
        // The progress view is removed first, and then the failure is reported.
        appSettingMemberActivity.dismissProgressView("reqAutoLgnKey");
        appSettingMemberActivity.showToast("\uc790\ub3d9 \ub85c\uadf8\uc778 \uc124\uc815\uc774 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.");
        // Auto login was not set, so the switch goes back off (as for an empty key above).
        appSettingMemberActivity.getBinding().appSettingAutoLogin.setChecked(false);
    }
}
