/*
 * Handles the answer to a push-setting request on the member settings screen. A response with
 * result code 3000 updates the push flag in the shared session store and then moves the activity's
 * app-push switch to match. Any other code, a null body or a failed call leaves both the flag and
 * the switch untouched.
 */
package app.listeners;

import android.widget.Switch;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;

import app.api.AppPushResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppPushCallback implements Callback<AppPushResponse> {
    public final AppSettingMemberActivity activity;

    public AppPushCallback(AppSettingMemberActivity appSettingMemberActivity) {
        this.activity = appSettingMemberActivity;
    }

    @Override
    public final void onFailure(Call<AppPushResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.getMessage();
    }

    @Override
    public final void onResponse(Call<AppPushResponse> call, Response<AppPushResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        AppPushResponse appPushResponse = response.body();
        if (appPushResponse != null) {
            appPushResponse.toString();
            // The match is case-sensitive, and StringsKt.equals returns false for a null code, so
            // a null code is treated like any other non-success code.
            if (StringsKt.equals(appPushResponse.getResultCode(), "3000", false)) {
                // Any pushYn other than exactly "Y", null included, turns push off.
                HppApplication.Companion.getConfigValue().setPushEnabled(StringsKt.equals(appPushResponse.getPushYn(), "Y", false));
                // The switch is set from the stored flag as read back, not straight from the
                // response.
                boolean noti = HppApplication.Companion.getConfigValue().isPushEnabled();
                AppSettingMemberActivity appSettingMemberActivity = this.activity;
                Switch appPushSwitch = appSettingMemberActivity.getBinding().appSettingAppNotiAppPushSwitch;
                Intrinsics.checkNotNullExpressionValue(appPushSwitch, "appSettingAppNotiAppPushSwitch");
                AppSettingMemberActivity.setSwitchState(noti, appPushSwitch);
            }
        }
    }
}
