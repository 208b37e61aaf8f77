/*
 * Handles the server's reply to an auto-login registration made from the lock-number login screen.
 * A reply with a non-empty key turns auto login on in shared config, saves the key under
 * pref_auto_lgn_key and confirms with a toast; a network failure only prints its stack trace.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;
import com.belrelor.plus.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import api.LoginResponse;
import prefs.PrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AutoLoginRegisterCallback implements Callback<LoginResponse> {
    public final LockNumberLoginInputActivity lockNumberActivity;

    public AutoLoginRegisterCallback(LockNumberLoginInputActivity lockNumberActivity) {
        this.lockNumberActivity = lockNumberActivity;
    }
    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        LoginResponse body = response.body();
        // A null body or a missing or empty key returns silently, with no toast and no settings change.
        if (body == null) return;

        Objects.toString(body);

        // String.valueOf turns the key into text for this length check and again for storage, so
        // both steps see the same form.
        if (body.getAutoLoginKey() == null || String.valueOf(body.getAutoLoginKey()).length() == 0) return;

        // The flag is set before the key is saved, and neither happens unless the key check above
        // passed.
        HppApplication.Companion.getConfigValue().setAutoLoginEnabled(true);
        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_auto_lgn_key", String.valueOf(body.getAutoLoginKey()));
        lockNumberActivity.showToast(lockNumberActivity.getString(R.string.login_type_auto_login_registered));
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        t.toString();
        // A failure shows no toast and changes no setting, so the screen gets no sign that
        // registration failed.
        t.printStackTrace();
    }
}
