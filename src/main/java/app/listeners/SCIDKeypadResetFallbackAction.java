/*
 * Wraps the login screen's static setupKeypad as a no-argument callback, so running the callback
 * rebuilds the secure keypad of the screen held here.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Same keypad reset as SCIDKeypadResetAction, passed to ensureSecureLogin for unmatched error
 * codes.
 */
public final class SCIDKeypadResetFallbackAction extends Lambda implements Function0 {
    public final SCIDLoginActivity activity;

    /**
     * super(0) declares that the callback takes no arguments.
     */
    public SCIDKeypadResetFallbackAction(SCIDLoginActivity sCIDLoginActivity) {
        super(0);
        this.activity = sCIDLoginActivity;
    }

    @Override
    public final Object invoke() {
        SCIDLoginActivity.setupKeypad(this.activity);
        return Unit.INSTANCE;
    }
}
