/*
 * One-argument callback that ignores its Boolean result and sends the SCID login screen to its
 * main screen. AutoLoginCheckAction hands it to LoginFlowChecker.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

public final class SCIDGoMainAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SCIDLoginActivity activity;

    public SCIDGoMainAction(SCIDLoginActivity sCIDLoginActivity) {
        super(1);
        this.activity = sCIDLoginActivity;
    }

    @Override
    public final Object invoke(Object result) {
        ((Boolean) result).booleanValue();
        this.activity.goMain();
        return kotlin.Unit.INSTANCE;
    }
}
