/*
 * Retrofit callback for the request that fetches an auto-login key on the SCID login screen. A
 * non-empty key turns on auto login in the session store, saves the key under pref_auto_lgn_key
 * and shows a toast. An empty or missing key changes nothing. Both the failure path and the
 * response path end by dismissing the progress view tagged reqAutoLgnKey, so it closes whichever
 * callback runs.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.plus.R;

import api.LoginResponse;
import prefs.PrefsHelper;
import config.SessionStore;

public final class SCIDAutoLoginKeyCallback implements retrofit2.Callback<LoginResponse> {
    public final SCIDLoginActivity activity;

    public SCIDAutoLoginKeyCallback(SCIDLoginActivity sCIDLoginActivity) {
        this.activity = sCIDLoginActivity;
    }

    @Override
    public final void onFailure(retrofit2.Call<LoginResponse> call, Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "t");
        t.toString();
        // A failed call only prints the stack trace. Auto login stays as it was and no message is
        // shown.
        t.printStackTrace();
        this.activity.dismissProgressView("reqAutoLgnKey");
    }

    @Override
    public final void onResponse(retrofit2.Call<LoginResponse> call, retrofit2.Response<LoginResponse> response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        LoginResponse loginResponse = response.body();
        SCIDLoginActivity sCIDLoginActivity = this.activity;
        if (loginResponse != null) {
            loginResponse.toString();
            // Auto login is switched on and the key stored only when the key is present and
            // non-empty. A null body skips straight to dismissing the progress view.
            if (loginResponse.getAutoLoginKey() != null && String.valueOf(loginResponse.getAutoLoginKey()).length() != 0) {
                HppApplication.Companion.getConfigValue().setAutoLogin(true);
                SessionStore sessionStore = HppApplication.Companion.getConfigValue();
                // This is the key that ClearAutoLoginAction later blanks when the user turns auto
                // login off.
                PrefsHelper.putString(sessionStore.getPreferences(), "pref_auto_lgn_key", String.valueOf(loginResponse.getAutoLoginKey()));
                String string = sCIDLoginActivity.getString(R.string.login_type_auto_login_registered);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                sCIDLoginActivity.showToast(string);
            }
        }
        sCIDLoginActivity.dismissProgressView("reqAutoLgnKey");
    }
}
