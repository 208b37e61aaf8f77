package app.welfare.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * OK button of the offline alert that NetworkAwareActivity shows on resume. The dialog closes
 * itself; the screen stays as it is.
 */
public final class NetworkAlertAction extends Lambda implements Function0 {
    public final NetworkAwareActivity activity;

    public NetworkAlertAction(NetworkAwareActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
