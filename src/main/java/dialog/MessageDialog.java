package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A message with one OK button. When it is dismissed, its listener runs (BaseActivity.showMessage
 * uses that to close the screen or the app).
 */
public class MessageDialog {
    public final Activity activity;
    public MessageDialogListener listener;
    private String message = "";
    private AlertDialog dialog;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public String getMessage() {
        return message;
    }

    /** Shows the message; does nothing when the activity is finishing. */
    public void show() {
        if (activity.isFinishing()) return;
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss())
                .create();
        dialog.setOnDismissListener(listener);
        dialog.show();
    }

    public void show(String message) {
        setMessage(message);
        show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public DialogInterface getDialog() {
        return dialog;
    }
}
