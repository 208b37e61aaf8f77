/*
 * Finish-button callback for the type "3" update dialog; it calls exitApp on the splash screen and
 * produces no value.
 */
package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.SplashActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForcedExitAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public ForcedExitAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.exitApp();
        throw null;
    }
}
