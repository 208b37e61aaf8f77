/*
 * Receives the server's answer to a fingerprint login request and steers FingerLoginActivity from
 * it, choosing an exit from the activity's isForSetting, isLoginCheck and isForAuto flags. Codes
 * "3000" and "98" count as success, and any other code shows the server message in a dialog. On
 * success, settings mode finishes with whether the customer numbers match, and an auto login-check
 * finishes with true. A normal login saves the session, sets the API token, may request an
 * auto-login key and then opens the web view.
 */
package app.listeners;


import api.LoginRequest;
import api.LoginResponse;
import api.RetrofitService;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import com.belrelor.plus.R;
import common.CommonDialog;
import common.AppUtils;
import login.LoginFlowChecker;
import kotlin.jvm.internal.Intrinsics;
import network.ApiUtils;
import prefs.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FingerLoginCallback implements Callback<LoginResponse> {
    public final FingerLoginActivity activity;

    public FingerLoginCallback(FingerLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<LoginResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.toString();
        FingerLoginActivity fingerLoginActivity = this.activity;
        // A failure never shows a message; the activity finishes with false only in settings mode
        // or in an auto login-check, and otherwise the user stays on the screen.
        fingerLoginActivity.dismissProgressView("fingerLogin");
        if (fingerLoginActivity.isForSetting) {
            FingerLoginActivity.finishWithResult(fingerLoginActivity, false);
        } else if (fingerLoginActivity.isLoginCheck && fingerLoginActivity.isForAuto) {
            FingerLoginActivity.finishWithResult(fingerLoginActivity, false);
        }
    }

    @Override
    public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        LoginResponse loginResponse = response.body();
        FingerLoginActivity fingerLoginActivity = this.activity;
        if (loginResponse != null) {
            loginResponse.toString();
            String resultCode = String.valueOf(loginResponse.getCode());
            // String.valueOf turns a null code into the text "null", which falls into this error
            // branch.
            if (!Intrinsics.areEqual(resultCode, "3000") && !Intrinsics.areEqual(resultCode, "98")) {
                String message = String.valueOf(loginResponse.getMessage());
                new CommonDialog.Builder(fingerLoginActivity, null, message, Integer.valueOf(R.string.btn_ok), null, null, 498).create().show();
            } else if (fingerLoginActivity.isForSetting) {
                // Returns before dismissProgressView because the activity finishes; the result is
                // true only when the configured customer number equals the one in the response.
                boolean sameCustomer = HppApplication.AppAccessors.getConfigValue().getCustomerMgmtNo().equals(loginResponse.getCustomerMgmtNo());
                FingerLoginActivity.finishWithResult(fingerLoginActivity, sameCustomer);
                return;
            } else {
                // Runs for a normal login and also for an auto login-check, which exits at the
                // flag check below only after the session is saved and the token set.
                HppApplication.saveLoginInfo(loginResponse);
                HppApplication.setTmsSetting();
                HppApplication.AppAccessors.getConfigValue().setLoggedIn(true);
                PrefsHelper.putString(HppApplication.AppAccessors.getConfigValue().getContext(), "pref_login_type", "finger");
                String itgspMbNo = loginResponse.getItgspMbNo();
                // The token is set only when the response carries an itgspMbNo; an uninitialised
                // retrofitService throws instead of skipping it.
                if (itgspMbNo != null) {
                    RetrofitService retrofitService = fingerLoginActivity.retrofitService;
                    if (retrofitService != null) {
                        ApiUtils.setToken(itgspMbNo, retrofitService);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("retrofitService");
                        throw null;
                    }
                }
                // Only the combination of isLoginCheck and isForAuto finishes the activity here,
                // with true; every other mix of flags continues into the app.
                if (!fingerLoginActivity.isLoginCheck || !fingerLoginActivity.isForAuto) {
                    if (fingerLoginActivity.getBinding().autoLoginCheckBox.isChecked()) {
                        fingerLoginActivity.showProgressView("reqAutoLgnKey");
                        // Only the device ID is filled in. FingerAutoLoginKeyCallback handles the
                        // reply, and its progress view uses the key "reqAutoLgnKey", not
                        // "fingerLogin".
                        LoginRequest loginRequest = new LoginRequest(null, null, AppUtils.getDeviceId(fingerLoginActivity), null, null, null, null, null, null, null, null, null, null, null, null, null, 262139);
                        loginRequest.toString();
                        RetrofitService retrofitService2 = fingerLoginActivity.retrofitService;
                        if (retrofitService2 != null) {
                            retrofitService2.requestLogin(loginRequest).enqueue(new FingerAutoLoginKeyCallback(fingerLoginActivity));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("retrofitService");
                            throw null;
                        }
                    }
                    // The key request is asynchronous, so the navigation below does not wait for
                    // it.
                    HppApplication.AppAccessors.getConfigValue().setSessionActive(true);
                    // A missing "first_exec_app" preference counts as true, so a first run or a
                    // required push popup goes through LoginFlowChecker with
                    // FingerOpenWebViewAction; otherwise the splash web view opens directly.
                    if (PrefsHelper.getBoolean(HppApplication.AppAccessors.getConfigValue().getContext(), "first_exec_app", true) || HppApplication.AppAccessors.isPushPopupRequired()) {
                        new LoginFlowChecker(fingerLoginActivity, new FingerOpenWebViewAction(fingerLoginActivity)).check();
                    } else {
                        fingerLoginActivity.openSplashWebView();
                    }
                } else {
                    FingerLoginActivity.finishWithResult(fingerLoginActivity, true);
                    return;
                }
            }
        }
        // Reached for error codes, for a null body and for the normal login path; the two
        // finishWithResult exits above return before it.
        fingerLoginActivity.dismissProgressView("fingerLogin");
    }
}
