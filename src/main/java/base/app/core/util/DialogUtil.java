/*
 * Shows the app's alert and confirm dialogs through one private builder. Every public method
 * reaches build, either directly or through a show overload, so each caller gets back either the
 * dialog already on screen or null when nothing was shown. The overloads differ only in which
 * labels, listeners and cancel flag they pass. Callers must therefore allow for a null result.
 */
package base.app.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The plus app's alert and confirm dialogs (android.app.AlertDialog). One class for the DialogUtil the plus screens
 * name under base.app.core.util, core.hybrid.app.util, core.shared.app.util, core.infra.app.util,
 * core.mobile.app.util, app.core.base.util and core.app.base.util. A dialog on a finishing activity is not shown.
 */
public final class DialogUtil {
    private DialogUtil() {
    }

    /**
     * A null or empty title leaves the title out. A null positive label falls back to the platform
     * OK text. A null negative or neutral label leaves that button out.
     */
    private static AlertDialog build(Context context, String title, String message, String positive,
                                     DialogInterface.OnClickListener ok, String negative,
                                     DialogInterface.OnClickListener cancel, String neutral,
                                     DialogInterface.OnClickListener neutralListener, boolean cancelable) {
        // This check applies only to an Activity; a Context that is not an Activity, such as one
        // passed to showMessage or showAlert, goes straight on to building.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable);
        if (title != null && !title.isEmpty()) {
            b.setTitle(title);
        }
        // The positive button is always added, so every dialog has at least one button. With a
        // null listener, a click just dismisses the dialog.
        b.setPositiveButton(positive != null ? positive : context.getString(android.R.string.ok), ok);
        if (negative != null) {
            b.setNegativeButton(negative, cancel);
        }
        if (neutral != null) {
            b.setNeutralButton(neutral, neutralListener);
        }
        AlertDialog dialog = b.create();
        dialog.show();
        return dialog;
    }

    /**
     * Not cancelable, so a back press or an outside tap does not close it; only the OK button
     * does.
     */
    public static AlertDialog show(Activity activity, String message) {
        return build(activity, null, message, null, null, null, null, null, null, false);
    }

    public static AlertDialog show(Activity activity, String message, DialogInterface.OnClickListener ok) {
        return build(activity, null, message, null, ok, null, null, null, null, false);
    }

    public static AlertDialog show(Activity activity, String message, DialogInterface.OnClickListener ok,
                                   DialogInterface.OnClickListener cancel, boolean cancelable) {
        // The negative label is the platform cancel text. When cancelable is true, a back press
        // dismisses the dialog without calling the cancel listener, which runs only for the
        // button.
        return build(activity, null, message, null, ok, activity.getString(android.R.string.cancel), cancel,
                null, null, cancelable);
    }

    public static AlertDialog show(Activity activity, int messageRes, DialogInterface.OnClickListener ok,
                                   DialogInterface.OnClickListener cancel) {
        // Resolves the string resource first, then behaves as the cancelable overload with
        // cancelable false.
        return show(activity, activity.getString(messageRes), ok, cancel, false);
    }

    public static AlertDialog showMessage(Context context, String message) {
        return build(context, null, message, null, null, null, null, null, null, false);
    }

    /**
     * Builds exactly the same dialog as showMessage.
     */
    public static AlertDialog showAlert(Context context, String message) {
        return build(context, null, message, null, null, null, null, null, null, false);
    }

    public static AlertDialog showAlert(Activity activity, String message, DialogInterface.OnClickListener ok) {
        return show(activity, message, ok);
    }

    public static AlertDialog showAlertWithListener(Activity activity, String message, DialogInterface.OnClickListener ok) {
        return show(activity, message, ok);
    }

    public static AlertDialog showConfirm(Context context, int messageRes, DialogInterface.OnClickListener ok,
                                          DialogInterface.OnClickListener cancel) {
        // Uses the given Context for both strings, so a resource id missing from that context
        // fails before any dialog is built.
        return build(context, null, context.getString(messageRes), null, ok,
                context.getString(android.R.string.cancel), cancel, null, null, false);
    }

    public static AlertDialog showConfirm(Activity activity, int positiveRes, int negativeRes, String neutralText,
                                          String title, String message, DialogInterface.OnClickListener ok,
                                          DialogInterface.OnClickListener cancel,
                                          DialogInterface.OnClickListener neutral, boolean cancelable) {
        // Both button ids are resolved here. A null neutralText leaves out the third button, and a
        // null or empty title shows no title.
        return build(activity, title, message, activity.getString(positiveRes), ok, activity.getString(negativeRes),
                cancel, neutralText, neutral, cancelable);
    }
}
