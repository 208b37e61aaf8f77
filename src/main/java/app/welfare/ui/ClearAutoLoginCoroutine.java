/*
 * Page-callable handler that turns automatic login off. Each call runs a fresh instance that
 * clears the auto-login flag in the app config and blanks the stored pref_auto_lgn_key, then
 * resolves the page's promise with true.
 */
package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

import app.dvkyun.flexhybridand.FlexAction;
import app.dvkyun.flexhybridand.FlexArguments;

import prefs.PrefsHelper;

@DebugMetadata(c = "com.belrelor.com.belrelor.welfare.SCWebViewActivity$configureWebViewInterfaces$3", f = "SCWebViewActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearAutoLoginCoroutine extends SuspendLambda implements Function4<CoroutineScope, FlexAction, FlexArguments, Continuation<? super Unit>, Object> {
    @Override
    public final Object invoke(CoroutineScope coroutineScope, FlexAction action, FlexArguments arguments, Continuation<? super Unit> continuation) {
        // The body runs synchronously in a new instance rather than suspending, so the promise is
        // resolved only after the preference is written.
        Object result = new ClearAutoLoginCoroutine(4, continuation).invokeSuspend(Unit.INSTANCE);
        action.promiseReturn(true);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HppApplication.Companion.getConfigValue().setAutoLogin(false);
        // The in-memory flag and the persisted key are cleared together, so the config and storage
        // agree.
        PrefsHelper.putValue(HppApplication.Companion.getConfigValue().getPreferences(), "pref_auto_lgn_key", "");
        return Unit.INSTANCE;
    }

    public ClearAutoLoginCoroutine() {
        this(4, null);
    }

    public ClearAutoLoginCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
