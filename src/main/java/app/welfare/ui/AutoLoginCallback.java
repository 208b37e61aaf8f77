package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.SplashActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.plus.R;

import analytics.AnalyticsTracker;
import api.LoginResponse;
import api.RetrofitService;
import common.CommonDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import util.Logger;
import login.LoginFlowChecker;
import network.ApiUtils;

/**
 * AutoLoginCallback
 * 자동로그인 API 호출 후 응답을 처리하는 콜백 파일
 */
public final class AutoLoginCallback implements Callback<LoginResponse> {
    public final SplashActivity activity;

    public AutoLoginCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Network failure goes to the login screen, then shows the auto-login failure message.
     */
    @Override
    public final void onFailure(Call<LoginResponse> call, Throwable t) {
        this.activity.showAgreementOrRoute();
        SplashActivity splashActivity = this.activity;
        String string = splashActivity.getResources().getString(R.string.app_auto_login_fail);
        splashActivity.showToast(string);
    }

    @Override
    public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.body() != null) {
            LoginResponse loginResponse = (LoginResponse) response.body();
            String tag = this.activity.tag;
            Logger.debug(tag);
            // String.valueOf turns a null result code into "null", which falls through to the
            // default branch.
            String resultCode = String.valueOf(loginResponse.getResultCode());
            switch (resultCode) {
                // Both "98" and "3000" count as success. Login info and TMS settings are saved
                // before the click is tracked and the next screen is opened.
                case "98":
                case "3000": {
                    HppApplication.saveLoginInfo(loginResponse);
                    HppApplication.setTmsSetting();
                    SplashActivity splashActivity = activity;
                    String clickCode = splashActivity.getResources().getString(R.string.click_code_app_btn_login_autologin);
                    AnalyticsTracker.trackClick(clickCode);
                    String extraInfo = loginResponse.getExtraInfo();
                    // Extra info is sent only when present. An unset retrofitService ends this
                    // branch in a throw before any navigation.
                    if (extraInfo != null) {
                        RetrofitService retrofitService = splashActivity.retrofitService;
                        if (retrofitService == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("retrofitService");
                            throw null;
                        }
                        ApiUtils.sendExtraInfo(extraInfo, retrofitService);
                    }
                    // When a push popup is required, LoginFlowChecker runs first, and
                    // AutoLoginCompleteAction opens main afterwards.
                    if (HppApplication.AppAccessors.isPushPopupRequired()) {
                        LoginFlowChecker loginFlowChecker = new LoginFlowChecker(splashActivity, new AutoLoginCompleteAction(splashActivity));
                        loginFlowChecker.check();
                    } else {
                        SplashActivity.navigateToWebView(splashActivity);
                    }
                    return;
                }
                // Pressing OK clears the auto-login key only; "3008" below also resets the login
                // type and saved ID.
                case "2001":
                    new CommonDialog.AlertDialogBuilder(activity, null, String.valueOf(loginResponse.getResultMessage()), Integer.valueOf(R.string.btn_ok), new AutoLoginClearAction(activity), null, 482).build().show();
                    return;
                case "3008":
                    new CommonDialog.AlertDialogBuilder(activity, null, String.valueOf(loginResponse.getResultMessage()), Integer.valueOf(R.string.btn_ok), new AutoLoginFailResetAction(activity), null, 482).build().show();
                    return;
                default:
                    break;
            }
            // Any other code goes to login and shows the failure message.
            this.activity.showAgreementOrRoute();
            SplashActivity failedActivity = this.activity;
            String string = failedActivity.getResources().getString(R.string.app_auto_login_fail);
            failedActivity.showToast(string);
            return;
        }
        // An empty body is a failed auto login too: go to login (the splash would stay otherwise),
        // then show the message.
        this.activity.showAgreementOrRoute();
        SplashActivity emptyBodyActivity = this.activity;
        String string2 = emptyBodyActivity.getResources().getString(R.string.app_auto_login_fail);
        emptyBodyActivity.showToast(string2);
    }
}
