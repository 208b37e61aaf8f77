/*
 * Negative-button callback for the type "1" update dialog: if the splash screen still exists, it
 * clears the dialog flag and resumes the splash flow through showAgreementOrRoute.
 */
package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishSplashAction extends Lambda implements Function0 {
    public final SplashActivity activity;

    public FinishSplashAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SplashActivity splashActivity = this.activity;
        // A destroyed activity is left alone, so a late tap cannot route from a dead screen.
        if (!splashActivity.isDestroyed()) {
            splashActivity.isDialogShown = false;
            splashActivity.showAgreementOrRoute();
        }
        return Unit.INSTANCE;
    }
}
