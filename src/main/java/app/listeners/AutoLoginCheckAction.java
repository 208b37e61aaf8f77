package app.listeners;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

import login.LoginFlowChecker;
import prefs.PrefsHelper;

public final class AutoLoginCheckAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SCIDLoginActivity activity;

    public AutoLoginCheckAction(SCIDLoginActivity sCIDLoginActivity) {
        super(1);
        this.activity = sCIDLoginActivity;
    }

    @Override
    public final Object invoke(Object result) {
        ((Boolean) result).booleanValue();
        // The first-run flag defaults to true when the preference is absent, so a fresh install
        // takes the LoginFlowChecker path. Otherwise that path is taken only while a push popup is
        // still required.
        if (PrefsHelper.getBoolean(HppApplication.Companion.getConfigValue().getPreferences(), "first_exec_app", true) || (HppApplication.Companion.isPushPopupRequired())) {
            new LoginFlowChecker(this.activity, new SCIDGoMainAction(this.activity)).check();
        } else {
            this.activity.goMain();
        }
        return kotlin.Unit.INSTANCE;
    }
}
