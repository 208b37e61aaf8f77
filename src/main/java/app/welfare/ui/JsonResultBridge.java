package app.welfare.ui;

import app.dvkyun.flexhybridand.FlexWebView;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonResultBridge extends Lambda implements Function1 {
    public final String functionName;
    public final FlexWebView webView;

    public JsonResultBridge(FlexWebView webView, String functionName) {
        super(1);
        this.functionName = functionName;
        this.webView = webView;
    }

    @Override
    public final Object invoke(Object obj) {
        List items = (List) obj;
        Intrinsics.checkNotNullParameter(items, "it");
        String json = new Gson().toJson(items);
        // The list arrives from a background fetch: the page is called on the main thread, with the JSON as one
        // quoted (escaped) string argument.
        final String script = "javascript:" + this.functionName + "(" + JSONObject.quote(json) + "); void 0;";
        this.webView.post(() -> this.webView.evaluateJavascript(script, new ScriptResultCallback()));
        return Unit.INSTANCE;
    }
}
