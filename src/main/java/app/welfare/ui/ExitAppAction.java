/*
 * Dialog callback that closes the app: it moves the task to the background, finishes every
 * activity in the affinity, runs pending finalizers and exits the process.
 */
package app.welfare.ui;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExitAppAction extends Lambda implements Function0 {
    public final BaseActivity activity;

    public ExitAppAction(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        // Sending the task back first hides the screen before the activities close.
        activity.moveTaskToBack(true);
        activity.finishAffinity();
        System.runFinalization();
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
