package app.listeners;

import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;

import common.AppUtils;

/**
 * Opens the system settings screen for this app, starting from the given activity.
 */
public final class AppSettingAction extends tc.l_2 implements sc.a_2 {
    public final AppSettingMemberActivity activity;

    public AppSettingAction(AppSettingMemberActivity appSettingMemberActivity) {
        super(0);
        this.activity = appSettingMemberActivity;
    }

    @Override
    public final Object c() {
        AppUtils.openAppSettings(this.activity);
        return fc.o_2.a;
    }
}
