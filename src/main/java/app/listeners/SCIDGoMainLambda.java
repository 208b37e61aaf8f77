/*
 * One-argument function that moves the SCID login screen on through goMain. The Boolean argument
 * does not change the outcome, but a null argument throws NullPointerException when it is unboxed.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

public final class SCIDGoMainLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SCIDLoginActivity activity;
    public SCIDGoMainLambda(SCIDLoginActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        boolean it = ((Boolean) result).booleanValue();
        activity.goMain();
        return kotlin.Unit.INSTANCE;
    }
}
