/*
 * Zero-argument Kotlin action that calls SCIDLoginActivity.setupKeypad on the activity it was
 * built with and returns Unit; IdPwLoginCallback passes it to ensureSecureLogin after error code
 * 3013.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SCIDKeypadResetAction extends Lambda implements Function0 {
    public final SCIDLoginActivity activity;

    public SCIDKeypadResetAction(SCIDLoginActivity sCIDLoginActivity) {
        super(0);
        this.activity = sCIDLoginActivity;
    }

    @Override
    public final Object invoke() {
        SCIDLoginActivity.setupKeypad(this.activity);
        return Unit.INSTANCE;
    }
}
