package app.listeners;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import com.belrelor.plus.R;
import prefs.PrefsHelper;
import config.SessionStore;
import api.LoginResponse;

import java.util.Objects;

/**
 * Result of the auto-login key request. Both outcomes dismiss the "reqAutoLgnKey" progress view.
 */
public final class AutoLoginKeyCallback2 implements sg.e_2<LoginResponse> {
    public final FingerLoginActivity activity;
    public AutoLoginKeyCallback2(FingerLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(sg.c_2<LoginResponse> call, Throwable t) {
        t.toString();
        t.printStackTrace();
        fc.o_2 unit = fc.o_2.a;
        // On failure, only the progress view is cleared and the session state is untouched.
        activity.dismissProgressView("reqAutoLgnKey");
    }

    @Override
    public final void b(sg.c_2<LoginResponse> call, sg.a0_2<LoginResponse> response) {
        LoginResponse loginResponse = response.b;
        if (loginResponse != null) {
            Objects.toString(loginResponse);
            // The session is marked logged in and the key is stored only for a non-empty key.
            if (String.valueOf(loginResponse.getAutoLoginKey()).length() != 0) {
                HppApplication.Companion.getSessionStore().setLoggedIn(true);
                SessionStore sessionStore = HppApplication.Companion.getSessionStore();
                String autoLoginKey = String.valueOf(loginResponse.getAutoLoginKey());
                PrefsHelper.putString(sessionStore.getPreferences(), "pref_auto_lgn_key", autoLoginKey);
                String message = activity.getString(R.string.login_type_auto_login_registered);
                activity.showToast(message);
            }
        }
        activity.dismissProgressView("reqAutoLgnKey");
    }
}
