package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.SplashActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;

import api.KeyResponse;
import util.Logger;

public final class SplashSettingsCallback implements sg.e_2<KeyResponse> {
    public final SplashActivity activity;

    public SplashSettingsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(sg.c_2<KeyResponse> call, Throwable t) {
    }

    /**
     * A null body leaves HppApplication.appKey unchanged. Failures are ignored too, so the
     * previous key stays in place.
     */
    @Override
    public final void b(sg.c_2<KeyResponse> call, sg.a0_2<KeyResponse> response) {
        KeyResponse keyResponse = response.b;
        if (keyResponse != null) {
            String str = this.activity.tag;
            keyResponse.toString();
            DebugLog.trace(str);
            HppApplication.appKey = keyResponse.getKey();
        }
    }
}
