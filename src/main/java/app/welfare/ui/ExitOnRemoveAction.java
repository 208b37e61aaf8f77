/*
 * Zero-argument callback that ends the app through exitApp. It is the cancel button action of the
 * malware alert.
 */
package app.welfare.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExitOnRemoveAction extends Lambda implements Function0 {
    public final BaseActivity activity;

    public ExitOnRemoveAction(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.exitApp();
        throw null;
    }
}
