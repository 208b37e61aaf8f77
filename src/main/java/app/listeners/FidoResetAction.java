package app.listeners;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;

import prefs.PrefsHelper;

/**
 * Turns fingerprint login off. The two related preference keys are overwritten with empty strings
 * rather than removed, and the settings switch is unchecked to match.
 */
public final class FidoResetAction extends tc.l_2 implements sc.a_2 {
    public final AppSettingMemberActivity activity;

    public FidoResetAction(AppSettingMemberActivity appSettingMemberActivity) {
        super(0);
        this.activity = appSettingMemberActivity;
    }

    @Override
    public final Object c() {
        HppApplication.Companion.getConfigValue().setFingerprintEnabled(false);
        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_cst_mngt_no_for_new_fido", "");
        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_itgsp_mb_no_for_fido", "");
        AppSettingMemberActivity appSettingMemberActivity = this.activity;
        appSettingMemberActivity.getBinding().appSettingFingerprintSwitch.setChecked(false);
        // The toast is shown after the stored state and the switch have both been updated.
        appSettingMemberActivity.showToast("지문 설정이 해제되었습니다.");
        return fc.o_2.a;
    }
}
