/*
 * Shows a message dialog from a coroutine. The launcher calls invoke with a scope and a
 * continuation. invoke builds a fresh instance through create and runs its invokeSuspend at once.
 * That body has no suspension point, so it sets the text, shows the dialog and completes with Unit
 * in one step.
 */
package app.welfare.ui;

import dialog.MessageDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Body of BaseActivity.showMessage, launched on the main dispatcher: puts the text in the message
 * dialog and shows it. The flags travel with it for the dismiss action the dialog already holds.
 */
@DebugMetadata(c = "com.belrelor.com.belrelor.welfare.BaseActivity$showMessage$1", f = "BaseActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageDialog messageDialog;
    public final String message;
    public final boolean closeActivity;
    public final boolean closeApp;

    public ShowMessageCoroutine(MessageDialog messageDialog, String message, boolean closeActivity, boolean closeApp, Continuation<? super ShowMessageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.messageDialog = messageDialog;
        this.message = message;
        this.closeActivity = closeActivity;
        this.closeApp = closeApp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast but not passed on, since create ignores it. Each run uses a new
        // instance that copies the dialog, text and flags.
        return ((ShowMessageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowMessageCoroutine(this.messageDialog, this.message, this.closeActivity, this.closeApp, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value before any UI work is done.
        ResultKt.throwOnFailure(obj);
        // The text is set before show, so the dialog never appears with a previous message.
        this.messageDialog.setMessage(this.message);
        this.messageDialog.show();
        return Unit.INSTANCE;
    }
}
