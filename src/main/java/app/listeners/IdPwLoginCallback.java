/*
 * Handles the server's answer to an ID/password login from SCIDLoginActivity and wipes the
 * credentials from the request however the call ends. Codes "3000" and "98" count as success.
 * Known error codes put their text under the ID or password field or in a dialog, and other codes
 * show a dialog and reset the keypad through ensureSecureLogin. On success the activity either
 * finishes with a result in login-check mode or saves the session, sets the API token and
 * navigates through handleMenuAction. A null body is routed through onFailure, so both paths share
 * one error exit.
 */
package app.listeners;


import api.LoginRequest;
import api.LoginResponse;
import api.RetrofitService;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.plus.R;
import common.CommonDialog;
import common.AppUtils;
import app.databinding.LoginActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import network.ApiUtils;
import prefs.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import config.SessionStore;

import java.util.List;

public final class IdPwLoginCallback implements Callback<LoginResponse> {
    public final SCIDLoginActivity activity;
    /**
     * Held only so the id and password can be wiped once the server has answered or the call has
     * failed.
     */
    public final LoginRequest loginRequest;

    public IdPwLoginCallback(SCIDLoginActivity activity, LoginRequest loginRequest) {
        this.activity = activity;
        this.loginRequest = loginRequest;
    }

    @Override
    public final void onFailure(Call<LoginResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.toString();
        t.getMessage();
        SCIDLoginActivity sCIDLoginActivity = this.activity;
        sCIDLoginActivity.dismissProgressView("idPwLogin");
        LoginRequest loginRequest = this.loginRequest;
        // Overwrite, then clear the credentials held by the request
        loginRequest.setId("--------");
        loginRequest.setId(null);
        loginRequest.setPassword("--------");
        loginRequest.setPassword(null);
        // The dialog needs a message, so a Throwable whose message is null shows nothing; the
        // progress view and the credentials are still handled.
        String message = t.getMessage();
        if (message != null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(sCIDLoginActivity, null, message, Integer.valueOf(R.string.btn_ok), null, null, 498);
            builder.positiveAction = NoOpUnitLambda.INSTANCE;
            builder.create().show();
        }
        // In login-check mode a failure finishes the activity with false, so the caller gets a
        // result even when no dialog was shown.
        if (sCIDLoginActivity.loginCheck) {
            SCIDLoginActivity.finishWithResult(sCIDLoginActivity, false);
        }
    }

    @Override
    public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        LoginResponse loginResponse = response.body();
        SCIDLoginActivity sCIDLoginActivity = this.activity;
        // A null body (an HTTP error status) fails as onFailure does, below.
        if (loginResponse != null) {
            loginResponse.toString();
            // The credentials are wiped for every non-null body, before the code is checked, so
            // the error and success branches both leave the request without them.
            LoginRequest loginRequest = this.loginRequest;
            loginRequest.setId("--------");
            loginRequest.setId(null);
            loginRequest.setPassword("--------");
            loginRequest.setPassword(null);
            // String.valueOf makes a null code the text "null", which matches no case and goes to
            // the default dialog.
            String valueOf = String.valueOf(loginResponse.getCode());
            boolean zAreEqual = Intrinsics.areEqual(valueOf, "3000");
            if (!zAreEqual) {
                zAreEqual = Intrinsics.areEqual(valueOf, "98");
            }
            if (!zAreEqual) {
                switch (valueOf) {
                    // 3005 puts a fixed ID error text under the ID field; the server message is
                    // not shown.
                    case "3005":
                        LoginActivityBinding binding = sCIDLoginActivity.getBinding();
                        String string = sCIDLoginActivity.getString(R.string.login_id_error_text3);
                        binding.loginIdError.setText(string);
                        binding.loginIdError.setVisibility(android.view.View.VISIBLE); // shown: the check before the request hid it (clearError)
                        break;
                    // 3007 puts the server's own message under the password field.
                    case "3007":
                        LoginActivityBinding binding2 = sCIDLoginActivity.getBinding();
                        String erroMessage = String.valueOf(loginResponse.getMessage());
                        binding2.loginPwError.setText(erroMessage);
                        binding2.loginPwError.setVisibility(android.view.View.VISIBLE); // shown: the check before the request hid it (clearError)
                        break;
                    // 3008 only shows the message in a dialog, with no keypad reset, unlike 3013
                    // and the default case.
                    case "3008":
                        new CommonDialog.Builder(sCIDLoginActivity, null, String.valueOf(loginResponse.getMessage()), Integer.valueOf(R.string.btn_ok), null, null, 498).create().show();
                        break;
                    case "3013":
                        String message = loginResponse.getMessage();
                        if (message != null) {
                            // The piece after the first "(" fills the placeholder. For example,
                            // "Locked(2)" splits into "Locked" and "2)", so "2)" is used. With no
                            // "(" the list has one element and the label is left unchanged, but
                            // ensureSecureLogin still runs.
                            List listSplit = StringsKt.split(message, new String[]{"("}, false, 0);
                            if (listSplit.size() > 1) {
                                String str = (String) listSplit.get(1);
                                LoginActivityBinding binding3 = sCIDLoginActivity.getBinding();
                                String string2 = sCIDLoginActivity.getString(R.string.login_id_error_text6, str);
                                binding3.loginPwError.setText(string2);
                                binding3.loginPwError.setVisibility(android.view.View.VISIBLE); // shown: the check before the request hid it (clearError)
                            }
                        }
                        // Both 3013 and unknown codes reset the keypad through ensureSecureLogin,
                        // each with its own reset action.
                        AppUtils.ensureSecureLogin(sCIDLoginActivity, new SCIDKeypadResetAction(sCIDLoginActivity));
                        break;
                    default:
                        new CommonDialog.Builder(sCIDLoginActivity, null, String.valueOf(loginResponse.getMessage()), Integer.valueOf(R.string.btn_ok), null, null, 498).create().show();
                        AppUtils.ensureSecureLogin(sCIDLoginActivity, new SCIDKeypadResetFallbackAction(sCIDLoginActivity));
                        break;
                }
            } else if (sCIDLoginActivity.loginCheck && sCIDLoginActivity.fingerLogin) {
                SessionStore config = HppApplication.AppAccessors.getConfigValue();
                String itgspMbNo = String.valueOf(loginResponse.getItgspMbNo());
                PrefsHelper.putString(config.getContext(), "pef_itgsp_mb_no", itgspMbNo);
                String customerMgmtNo = String.valueOf(loginResponse.getCustomerMgmtNo());
                PrefsHelper.putString(config.getContext(), "pref_cst_mngt_no", customerMgmtNo);
                SCIDLoginActivity.finishWithResult(sCIDLoginActivity, true);
                return;
            } else {
                // Every other success saves the session first; the token is set only when
                // itgspMbNo is non-null, and an uninitialised retrofitService throws.
                HppApplication.saveLoginInfo(loginResponse);
                HppApplication.setTmsSetting();
                String itgspMbNo2 = loginResponse.getItgspMbNo();
                if (itgspMbNo2 != null) {
                    RetrofitService retrofitService = sCIDLoginActivity.retrofitService;
                    if (retrofitService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("retrofitService");
                        throw null;
                    }
                    ApiUtils.setToken(itgspMbNo2, retrofitService);
                }
                // A plain login-check finishes here with true, after the session is saved, and
                // skips navigation.
                if (sCIDLoginActivity.loginCheck) {
                    SCIDLoginActivity.finishWithResult(sCIDLoginActivity, true);
                    return;
                } else {
                    // The session is marked inactive before navigation, whereas the fingerprint
                    // login path marks it active.
                    HppApplication.AppAccessors.getConfigValue().setSessionActive(false);
                    // With auto login ticked, autoLoginRequest is sent before navigating; the
                    // lock-number path also resets the fail count and finishes this activity.
                    if (sCIDLoginActivity.getBinding().autoLoginCheckBox.isChecked()) {
                        if (sCIDLoginActivity.lockNumberLogin) {
                            HppApplication.AppAccessors.getConfigValue().setLoginFailCount(0);
                            SCIDLoginActivity.autoLoginRequest(sCIDLoginActivity);
                            SCIDLoginActivity.handleMenuAction(sCIDLoginActivity, "lockNumber");
                            sCIDLoginActivity.finish();
                        } else {
                            SCIDLoginActivity.autoLoginRequest(sCIDLoginActivity);
                            SCIDLoginActivity.handleMenuAction(sCIDLoginActivity, "goMain");
                        }
                    } else if (sCIDLoginActivity.lockNumberLogin) {
                        HppApplication.AppAccessors.getConfigValue().setLoginFailCount(0);
                        SCIDLoginActivity.handleMenuAction(sCIDLoginActivity, "lockNumber");
                    } else if (sCIDLoginActivity.lockNumberLogin || HppApplication.AppAccessors.getConfigValue().isFingerLoginEnabled()) {
                        SCIDLoginActivity.handleMenuAction(sCIDLoginActivity, "goMain");
                    } else {
                        SCIDLoginActivity.handleMenuAction(sCIDLoginActivity, "goMain");
                    }
                }
            }
        } else {
            // onFailure dismisses the progress view and wipes the credentials, so returning here
            // keeps that from happening twice.
            onFailure(call, new IllegalStateException(sCIDLoginActivity.getString(R.string.error_text_common)));
            return;
        }
        // Reached after every error code and after normal navigation; the finishWithResult paths
        // return before it.
        sCIDLoginActivity.dismissProgressView("idPwLogin");
    }
}
