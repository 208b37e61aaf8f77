/*
 * Kotlin one-argument action that resumes app card login through continueLogin.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppCardLoginResultAction extends Lambda implements Function1 {
    public final AppCardLoginActivity activity;

    public AppCardLoginResultAction(AppCardLoginActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean result = (Boolean) value;

        // The value is unboxed but not used, so login continues for true and false alike, and a
        // null argument throws here.
        result.booleanValue();
        activity.continueLogin();
        return Unit.INSTANCE;
    }
}
