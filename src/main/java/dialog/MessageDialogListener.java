/*
 * Turns a no-argument function into the dismiss listener that MessageDialog sets on its
 * AlertDialog.
 */
package dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/** Runs an action once a MessageDialog is dismissed. */
public class MessageDialogListener implements DialogInterface.OnDismissListener {
    public final Function0<?> onDismiss;

    public MessageDialogListener(Function0<?> onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null function is allowed and makes dismissal do nothing; the function's return value
        // is ignored.
        if (onDismiss != null) onDismiss.invoke();
    }
}
