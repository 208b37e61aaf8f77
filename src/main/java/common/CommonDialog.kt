package common

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color

/**
 * The app's alert dialog: an optional title, a message, and up to three buttons, each running
 * its action. Build it with [Builder] (Kotlin callers use named arguments, Java callers the
 * trailing-mask constructor of the default-argument form) or [AlertDialogBuilder]
 * (resource ids for title and buttons). Texts may be Strings or @StringRes ids.
 */
class CommonDialog(context: Context) : AlertDialog(context) {

    /** Shows the dialog (the same as show()). */
    fun display() = show()

    fun showDialog() = show()

    fun showAlert() = show()

    open class Builder(
        @JvmField val context: Context,
        @JvmField var title: Any? = null,
        @JvmField var message: Any? = null,
        @JvmField var positiveText: Int? = null,
        @JvmField var onPositive: Function0<*>? = null,
        @JvmField var negativeText: Int? = null,
        @JvmField var onNegative: Function0<*>? = null,
        @JvmField var neutralText: Int? = null,
        @JvmField var cancelable: Boolean = true,
    ) {
        /** Java form of Builder(context, title, message, positiveText, onPositive, negativeText); mask is ignored. */
        constructor(context: Context, title: Any?, message: Any?, positiveText: Int?, onPositive: Function0<*>?, negativeText: Int?, mask: Int) :
            this(context, title, message, positiveText, onPositive, negativeText)

        /** A message with one button. */
        constructor(context: Context, message: String, positiveButtonTextResId: Int) :
            this(context, null, message, positiveButtonTextResId)

        // Other names of the same buttons and actions: the first one set is used.
        @JvmField var positiveAction: Function0<*>? = null
        @JvmField var confirmAction: Function0<*>? = null
        @JvmField var positiveListener: Function0<*>? = null
        @JvmField var negativeAction: Function0<*>? = null
        @JvmField var negativeListener: Function0<*>? = null
        @JvmField var onNeutral: Function0<*>? = null
        @JvmField var positiveTextRes: Int? = null
        @JvmField var negativeTextRes: Int? = null

        /** Red title/message text for security warnings. */
        @JvmField var warning: Boolean = false

        /** False keeps the dialog open after the positive button ran its action. */
        @JvmField var dismissOnPositive: Boolean = true

        private fun text(value: Any?): CharSequence? = when (value) {
            null -> null
            is Int -> if (value == 0) null else context.getString(value)
            is CharSequence -> value
            else -> value.toString()
        }

        fun build(): CommonDialog {
            val dialog = CommonDialog(context)
            text(title)?.let { dialog.setTitle(it) }
            dialog.setMessage(text(message) ?: "")
            dialog.setCancelable(cancelable)
            val positive = onPositive ?: positiveAction ?: confirmAction ?: positiveListener
            val negative = onNegative ?: negativeAction ?: negativeListener
            val positiveLabel = text(positiveTextRes ?: positiveText) ?: context.getString(android.R.string.ok)
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveLabel) { _, _ -> positive?.invoke() }
            val negativeLabel = text(negativeTextRes ?: negativeText)
            if (negativeLabel != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeLabel) { _, _ -> negative?.invoke() }
            }
            val neutralLabel = text(neutralText)
            if (neutralLabel != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralLabel) { _, _ -> onNeutral?.invoke() }
            }
            if (!dismissOnPositive) {
                // Re-bind the positive button after show, so its click does not dismiss.
                dialog.setOnShowListener {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener { positive?.invoke() }
                }
            }
            if (warning) {
                dialog.setOnShowListener(chain(dialog, positive) { d ->
                    d.findViewById<android.widget.TextView>(android.R.id.message)?.setTextColor(Color.RED)
                })
            }
            return dialog
        }

        private fun chain(dialog: CommonDialog, positive: Function0<*>?, extra: (CommonDialog) -> Unit) =
            DialogInterface.OnShowListener {
                if (!dismissOnPositive) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener { positive?.invoke() }
                }
                extra(dialog)
            }

        fun create(): CommonDialog = build()

        /** Builds and shows the dialog. */
        fun show(): CommonDialog = build().also { it.show() }
    }

    /** Builder with resource ids: title, message, positive, (action), negative. */
    open class AlertDialogBuilder(
        activity: Context,
        titleResId: Any? = null,
        messageResId: Any? = null,
        positiveTextResId: Int? = null,
        onPositiveAction: Function0<*>? = null,
        negativeTextResId: Int? = null,
    ) : Builder(activity, titleResId, messageResId, positiveTextResId, onPositiveAction, negativeTextResId) {
        /** Java form with the trailing mask of the default-argument call; mask is ignored. */
        constructor(context: Context, title: Any?, message: Any?, positiveText: Int?, onPositive: Function0<*>?, negativeText: Int?, mask: Int) :
            this(context, title, message, positiveText, onPositive, negativeText)
    }
}
