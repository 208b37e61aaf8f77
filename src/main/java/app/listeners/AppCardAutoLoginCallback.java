/*
 * Handles the reply to an auto-login registration request made from the app card login screen. A
 * response whose body carries a non-empty auto-login key marks auto-login as registered in the
 * shared session config, saves the key under "pref_auto_lgn_key" and shows a confirmation toast on
 * the activity. Failures are only printed as a stack trace: no state changes and the user sees
 * nothing.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;
import com.belrelor.plus.R;

import config.SessionStore;
import kotlin.jvm.internal.Intrinsics;
import api.LoginResponse;
import prefs.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppCardAutoLoginCallback implements Callback<LoginResponse> {
    public final AppCardLoginActivity activity;

    public AppCardAutoLoginCallback(AppCardLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        LoginResponse loginResponse = (LoginResponse) response.body();
        // Retrofit leaves body() null for unsuccessful HTTP statuses, so error responses fall
        // through here with no effect.
        if (loginResponse != null) {
            loginResponse.toString();
            // A missing or empty key leaves both the registered flag and the stored key unchanged.
            if (loginResponse.getAutoLoginKey() != null && String.valueOf(loginResponse.getAutoLoginKey()).length() != 0) {
                HppApplication.AppAccessors.getConfigValue().setAutoLoginRegistered(true);
                SessionStore session = HppApplication.AppAccessors.getConfigValue();
                String autoLoginKey = String.valueOf(loginResponse.getAutoLoginKey());
                PrefsHelper.putString(session.getPrefs(), "pref_auto_lgn_key", autoLoginKey);
                int i = R.string.login_type_auto_login_registered;
                // The text is resolved through the activity, so it follows that activity's
                // resources and current locale.
                String stringReplace = activity.getString(i);
                Intrinsics.checkNotNullExpressionValue(stringReplace, "getString(...)");
                activity.showToast(stringReplace);
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.toString();
        t.printStackTrace();
    }
}
