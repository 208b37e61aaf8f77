package app.listeners;

import android.widget.Switch;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;

import app.api.AppPushResponse;

/**
 * Handles the push-setting response. A failed call or a null body leaves both the stored setting
 * and the switch unchanged.
 */
public final class AppPushCallback implements sg.e_2<AppPushResponse> {
    public final AppSettingMemberActivity activity;

    public AppPushCallback(AppSettingMemberActivity appSettingMemberActivity) {
        this.activity = appSettingMemberActivity;
    }

    @Override
    public final void a(sg.c_2<AppPushResponse> call, Throwable val) {
        tc.j_2.e(call, "call");
        tc.j_2.e(val, "t");
        val.getMessage();
    }

    @Override
    public final void b(sg.c_2<AppPushResponse> call, sg.a0_2<AppPushResponse> response) {
        tc.j_2.e(call, "call");
        tc.j_2.e(response, "response");
        AppPushResponse appPushResponse = response.b;
        if (appPushResponse != null) {
            appPushResponse.toString();
            // Only a result code matching "3000" updates anything. Push is then enabled when
            // pushYn matches "Y" and disabled for any other value, including null.
            if (jf.j_2.F(appPushResponse.getResultCode(), "3000", false)) {
                HppApplication.Companion.getConfigValue().setPushEnabled(jf.j_2.F(appPushResponse.getPushYn(), "Y", false));
                // The switch is set from the value read back out of the config, not from the
                // response directly.
                boolean noti = HppApplication.Companion.getConfigValue().isPushEnabled();
                AppSettingMemberActivity appSettingMemberActivity = this.activity;
                Switch appPushSwitch = appSettingMemberActivity.getBinding().appSettingAppNotiAppPushSwitch;
                tc.j_2.d(appPushSwitch, "appSettingAppNotiAppPushSwitch");
                AppSettingMemberActivity.setSwitchState(noti, appPushSwitch);
            }
        }
    }
}
