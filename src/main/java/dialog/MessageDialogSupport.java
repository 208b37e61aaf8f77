package dialog;

/**
 * Holds nothing: BaseActivity creates one before its dialogs are used. Kept so that call
 * compiles; MessageDialog needs no set-up.
 */
public final class MessageDialogSupport {
    public MessageDialogSupport() {
    }
}
