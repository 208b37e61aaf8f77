package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.SplashActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import prefs.PrefsHelper;

/**
 * AutoLoginClearAction
 *
 * AutoLoginCallback의 "2001" 경고 다이얼로그 "확인" 버튼 람다
 * 자동로그인 키를 지운다
 */
public final class AutoLoginClearAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public AutoLoginClearAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Turns auto-login off and clears only the key, then goes to login. The saved login type and
     * ID are left as they were, unlike in AutoLoginFailResetAction.
     */
    @Override
    public final Object invoke() {
        HppApplication.AppAccessors.getConfigValue().setAutoLogin(false);
        PrefsHelper.putString(HppApplication.AppAccessors.getConfigValue().getPreferences(), "pref_auto_lgn_key", "");
        activity.showAgreementOrRoute();
        return Unit.INSTANCE;
    }
}
