package app.welfare.ui;

import android.content.Context;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

import prefs.PrefsHelper;

@DebugMetadata(c = "com.belrelor.com.belrelor.welfare.SCWebViewActivity$configureWebViewInterfaces$3", f = "SCWebViewActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearAutoLoginCoroutine extends SuspendLambda implements Function4<CoroutineScope, b2.b_2, b2.c_2, Continuation<? super Unit>, Object> {
    @Override
    public final Object invoke(CoroutineScope coroutineScope, b2.b_2 action, b2.c_2 arguments, Continuation<? super Unit> continuation) {
        return new ClearAutoLoginCoroutine(4, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context appContext = HppApplication.appContext;
        HppApplication.Companion.getConfigValue().setAutoLogin(false);
        PrefsHelper.putValue(HppApplication.Companion.getConfigValue().getPreferences(), "pref_auto_lgn_key", "");
        return Unit.INSTANCE;
    }

    public ClearAutoLoginCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
