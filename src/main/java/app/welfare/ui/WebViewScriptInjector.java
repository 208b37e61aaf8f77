package app.welfare.ui;

import app.dvkyun.flexhybridand.FlexWebView;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import lf.p0_2;
import task.ListFetchCoroutine;

@DebugMetadata(c = "com.belrelor.com.belrelor.welfare.SCWebViewActivity$configureWebViewInterfaces$2", f = "SCWebViewActivity.kt", l = {}, m = "invokeSuspend")
public final class WebViewScriptInjector extends SuspendLambda implements Function4<CoroutineScope, b2.b_2, b2.c_2, Continuation<? super Unit>, Object> {
    public b2.c_2 args;
    public final FlexWebView webView;

    public WebViewScriptInjector(FlexWebView flexWebView, Continuation<? super WebViewScriptInjector> continuation) {
        super(4, (Continuation) continuation);
        this.webView = flexWebView;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, b2.b_2 action, b2.c_2 arguments, Continuation<? super Unit> continuation) {
        WebViewScriptInjector webViewScriptInjector = new WebViewScriptInjector(this.webView, (Continuation) continuation);
        webViewScriptInjector.args = arguments;
        return webViewScriptInjector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String strValueOf = String.valueOf(this.args.a(0));
        if (HppApplication.isLoggedIn) {
            fc.n_2.q(CoroutineScopeKt.CoroutineScope(p0_2.b), null, new ListFetchCoroutine(new JsonResultBridge(this.webView, strValueOf), null), 3);
        } else {
            this.webView.evaluateJavascript("javascript:" + strValueOf + "(); void 0;", null);
        }
        return Unit.INSTANCE;
    }
}
