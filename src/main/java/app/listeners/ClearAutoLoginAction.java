package app.listeners;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;

import prefs.PrefsHelper;
import config.SessionStore;

/**
 * Turns auto login off. The flag is set to false, and the stored key is overwritten with an empty
 * string.
 */
public final class ClearAutoLoginAction extends tc.l_2 implements sc.a_2 {
    public final AppSettingMemberActivity activity;

    public ClearAutoLoginAction(AppSettingMemberActivity appSettingMemberActivity) {
        super(0);
        this.activity = appSettingMemberActivity;
    }

    @Override
    public final Object c() {
        new HppApplication();
        SessionStore sessionStore = HppApplication.Companion.getConfigValue();
        sessionStore.setAutoLogin(false);
        PrefsHelper.putString(sessionStore.getPreferences(), "pref_auto_lgn_key", "");
        AppSettingMemberActivity appSettingMemberActivity = this.activity;
        // The switch is unchecked after the stored state changes, so the UI reflects what was
        // saved.
        appSettingMemberActivity.getBinding().appSettingAutoLoginSwitch.setChecked(false);
        appSettingMemberActivity.showToast("자동 로그인이 해제 되었습니다.");
        return fc.o_2.a;
    }
}
