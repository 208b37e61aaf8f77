package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.SplashActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import prefs.PrefsHelper;

/**
 * AutoLoginFailResetAction
 * AutoLoginCallback의 "3008" 응답 처리: 자동로그인 관련 저장값을 초기화한다
 */
public final class AutoLoginFailResetAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public AutoLoginFailResetAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Turns auto-login off, clears the key and saved ID, and resets the login type to "scId". All
     * of these are written before showAgreementOrRoute is called. Unlike AutoLoginClearAction, the saved ID
     * and login type are reset too.
     */
    @Override
    public final Object invoke() {
        HppApplication.AppAccessors.getConfigValue().setAutoLogin(false);
        PrefsHelper.putString(HppApplication.AppAccessors.getConfigValue().getPreferences(), "pref_auto_lgn_key", "");
        PrefsHelper.putString(HppApplication.AppAccessors.getConfigValue().getPreferences(), "pref_login_type", "scId");
        PrefsHelper.putString(HppApplication.AppAccessors.getConfigValue().getPreferences(), "pref_login_id", "");
        activity.showAgreementOrRoute();
        return Unit.INSTANCE;
    }
}
