/*
 * Retrofit callback for the auto-login key request made from the fingerprint login screen. A
 * non-empty key turns auto login on in the shared session config, saves the key under
 * "pref_auto_lgn_key" in that config's preferences and shows a toast. The progress view tagged
 * "reqAutoLgnKey" is dismissed both on failure and after any response.
 */
package app.listeners;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import com.belrelor.plus.R;
import prefs.PrefsHelper;
import config.SessionStore;
import api.LoginResponse;

import java.util.Objects;

public final class FingerAutoLoginKeyCallback implements Callback<LoginResponse> {
    public final FingerLoginActivity activity;
    public FingerAutoLoginKeyCallback(FingerLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<LoginResponse> call, Throwable t) {
        t.toString();
        t.printStackTrace();
        activity.dismissProgressView("reqAutoLgnKey");
    }

    @Override
    public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse loginResponse = response.body();
        // A null body, as from an HTTP error, skips the storing but still reaches the dismiss
        // below.
        if (loginResponse != null) {
            Objects.toString(loginResponse);
            // Auto login is switched on and the key is stored only for a present, non-empty key.
            if (loginResponse.getAutoLoginKey() != null && String.valueOf(loginResponse.getAutoLoginKey()).length() != 0) {
                HppApplication.Companion.getConfigValue().setAutoLogin(true);
                SessionStore sessionStore = HppApplication.Companion.getConfigValue();
                String autoLoginKey = String.valueOf(loginResponse.getAutoLoginKey());
                PrefsHelper.putString(sessionStore.getPreferences(), "pref_auto_lgn_key", autoLoginKey);
                String message = activity.getString(R.string.login_type_auto_login_registered);
                activity.showToast(message);
            }
        }
        // This sits outside both checks, so it also runs for a missing body and for an empty key.
        activity.dismissProgressView("reqAutoLgnKey");
    }
}
