package app.listeners;

import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;

import common.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the system settings screen for this app, starting from the given activity.
 */
public final class AppSettingAction extends Lambda<Unit> implements Function0<Unit> {
    public final AppSettingMemberActivity activity;

    public AppSettingAction(AppSettingMemberActivity appSettingMemberActivity) {
        super(0);
        this.activity = appSettingMemberActivity;
    }

    @Override
    public final Unit invoke() {
        AppUtils.openAppSettings(this.activity);
        return Unit.INSTANCE;
    }
}
