package app.welfare.ui;

import app.dvkyun.flexhybridand.FlexWebView;

import com.google.gson.Gson;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonResultBridge extends Lambda implements Function1 {
    public final String functionName;
    public final FlexWebView webView;

    public JsonResultBridge(FlexWebView flexWebView, String str) {
        super(1);
        this.functionName = str;
        this.webView = flexWebView;
    }

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        String strJson = new Gson().toJson(it);
        this.webView.evaluateJavascript("javascript:" + this.functionName + "('" + strJson + "'); void 0;", new ScriptResultCallback());
        return Unit.INSTANCE;
    }
}
