/*
 * Zero-argument callback that ends the app through exitApp on the held activity. It is the only
 * button action of the generic violation alert.
 */
package app.welfare.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExitOnDismissAction extends Lambda implements Function0 {
    public final BaseActivity activity;

    public ExitOnDismissAction(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.exitApp();
        throw null;
    }
}
