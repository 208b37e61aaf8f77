/*
 * Stores the key from the splash settings response in HppApplication.tmsKey. A null body leaves
 * the earlier value unchanged, and a failure is ignored.
 */
package app.welfare.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.belrelor.com.belrelor.welfare.SplashActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;

import api.KeyResponse;
import util.Logger;

public final class SplashSettingsCallback implements Callback<KeyResponse> {
    public final SplashActivity activity;

    public SplashSettingsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<KeyResponse> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<KeyResponse> call, Response<KeyResponse> response) {
        // Retrofit's body() is null for a non-2xx response, so such responses are skipped as well.
        KeyResponse keyResponse = response.body();
        if (keyResponse != null) {
            String str = this.activity.tag;
            Logger.trace(str);
            HppApplication.tmsKey = keyResponse.getKey();
        }
    }
}
