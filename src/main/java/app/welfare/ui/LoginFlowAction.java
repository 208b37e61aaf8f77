package app.welfare.ui;

import login.LoginFlowChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The developer menu's permission check (SettingsClickListener): once the access-rights guide is
 * answered, whatever the answer, the login-flow check (first run, push consent) runs.
 */
public final class LoginFlowAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final LoginFlowChecker checker;

    public LoginFlowAction(LoginFlowChecker checker) {
        super(1);
        this.checker = checker;
    }

    @Override
    public final Unit invoke(Boolean granted) {
        this.checker.check();
        return Unit.INSTANCE;
    }
}
