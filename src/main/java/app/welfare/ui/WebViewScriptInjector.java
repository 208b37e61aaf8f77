/*
 * Page-callable handler that delivers a list to a JavaScript callback named by the page. The first
 * argument is the function name. When the user is logged in, a ListFetchCoroutine runs on the IO
 * dispatcher, and JsonResultBridge passes its result to that function as one JSON string argument.
 * Otherwise the function is called at once with no argument. Each invocation uses a fresh instance
 * that carries that call's action and arguments.
 */
package app.welfare.ui;

import app.dvkyun.flexhybridand.FlexWebView;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import app.dvkyun.flexhybridand.FlexAction;
import app.dvkyun.flexhybridand.FlexArguments;

import task.ListFetchCoroutine;

@DebugMetadata(c = "com.belrelor.com.belrelor.welfare.SCWebViewActivity$configureWebViewInterfaces$2", f = "SCWebViewActivity.kt", l = {}, m = "invokeSuspend")
public final class WebViewScriptInjector extends SuspendLambda implements Function4<CoroutineScope, FlexAction, FlexArguments, Continuation<? super Unit>, Object> {
    public FlexArguments args;
    public FlexAction action;
    public final FlexWebView webView;

    public WebViewScriptInjector(FlexWebView flexWebView) {
        this(flexWebView, null);
    }

    public WebViewScriptInjector(FlexWebView flexWebView, Continuation<? super WebViewScriptInjector> continuation) {
        super(4, (Continuation) continuation);
        this.webView = flexWebView;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, FlexAction action, FlexArguments arguments, Continuation<? super Unit> continuation) {
        // A new instance per call keeps one call's args and action from being overwritten by
        // another, because these fields are plain mutable state.
        WebViewScriptInjector webViewScriptInjector = new WebViewScriptInjector(this.webView, (Continuation) continuation);
        webViewScriptInjector.args = arguments;
        webViewScriptInjector.action = action;
        return webViewScriptInjector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The page must pass the callback name as its first argument.
        String callbackName = this.args.get(0).asString();
        // The login flag picks the path: a logged-out page gets an immediate call with no data,
        // for example a callback named onList runs onList().
        if (HppApplication.loggedIn) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListFetchCoroutine(new JsonResultBridge(this.webView, callbackName), null));
        } else {
            this.webView.evaluateJavascript("javascript:" + callbackName + "(); void 0;", null);
        }
        // The page's answer comes through the function it named; its promise is settled at once.
        if (this.action != null) {
            // The promise is resolved with the login flag as it is read at this point, so the page
            // can tell which path was taken.
            this.action.promiseReturn(HppApplication.loggedIn);
        }
        return Unit.INSTANCE;
    }
}
