/*
 * Decides what happens once the message dialog closes, from two flags fixed when the action is
 * built; with neither flag set nothing happens.
 */
package app.welfare.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the dialog of BaseActivity.showMessage closes: closeApp leaves the app, closeActivity
 * finishes the screen that asked for the message.
 */
public final class MessageDismissAction extends Lambda implements Function0 {
    public final boolean closeActivity;
    public final boolean closeApp;
    public final Activity activity;

    public MessageDismissAction(boolean closeActivity, boolean closeApp, Activity activity) {
        super(0);
        this.closeActivity = closeActivity;
        this.closeApp = closeApp;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // closeApp wins: with both flags set, the app is left and finish is not called separately.
        if (this.closeApp) {
            // A NetworkAwareActivity leaves through its own exitApp. Any other activity uses
            // finishAffinity, which also finishes the activities below it in its task.
            if (this.activity instanceof NetworkAwareActivity) {
                ((NetworkAwareActivity) this.activity).exitApp();
            } else {
                this.activity.finishAffinity();
            }
        } else if (this.closeActivity) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
