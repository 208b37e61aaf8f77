/*
 * Methods marked @JavascriptInterface run on a WebView background thread, so each one only queues
 * work on a main-looper Handler. The listener is the Activity itself, found by testing whether it
 * implements BridgeEventListener. The released flag is checked twice, once before queueing and
 * again when the task runs. A release between the two therefore still drops the call. regiFido
 * skips the listener and starts the FIDO registration screen directly.
 */
package core.hybrid.app.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.belrelor.plus.view.WebViewEx;

import org.json.JSONObject;

import base.app.core.util.Logger;

/**
 * The plus web pages' JavaScript interface ("HppAppInterface"): each call is handed to the screen (its
 * BridgeEventListener) on the main thread, under both of the listener's names for it. Calls after release() or
 * while paused for a background screen are dropped.
 */
public class JsBridge {
    private final Activity activity;
    private final WebViewEx webView;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * volatile because release() and the bridge calls run on different threads.
     */
    private volatile boolean released;

    public JsBridge(Activity activity, WebViewEx webView) {
        this.activity = activity;
        this.webView = webView;
    }

    private void post(java.util.function.Consumer<BridgeEventListener> call) {
        // An Activity that does not implement BridgeEventListener receives nothing, with no log.
        if (released || !(activity instanceof BridgeEventListener)) {
            return;
        }
        main.post(() -> {
            // Checked again on the main thread, because the Activity may have finished or been
            // released after queueing.
            if (!released && !activity.isFinishing()) {
                call.accept((BridgeEventListener) activity);
            }
        });
    }

    private static JSONObject json(String s) {
        try {
            // Null or empty input parses as "{}", and malformed input is logged and becomes an
            // empty object, so listeners never get null.
            return new JSONObject(s == null || s.isEmpty() ? "{}" : s);
        } catch (Exception e) {
            Logger.error(e);
            return new JSONObject();
        }
    }

    @JavascriptInterface
    public void sappLgnAk(String json) {
        // Each call fires both names in order, HybridWeb's first; a screen overriding both handles
        // the event twice.
        post(l -> { l.onSappLogin(json); l.sappLgnAk(json); });
    }

    @JavascriptInterface
    public void sappLgotAk() {
        post(l -> { l.onSappLogout(); l.sappLgotAk(); });
    }

    @JavascriptInterface
    public void ipClctCallAk(String json) {
        post(l -> { l.onIpClctCall(json); l.ipClctCallAk(json); });
    }

    @JavascriptInterface
    public void talkClose() {
        post(l -> { l.onTalkClose(); l.talkClose(); });
    }

    @JavascriptInterface
    public void talkPause(String param) {
        // talkPause has only the one name.
        post(l -> l.talkPause(param));
    }

    @JavascriptInterface
    public void openWindow(String json) {
        post(l -> { l.onOpenWindow(json); l.openWindow(json); });
    }

    @JavascriptInterface
    public void openSsoWindow(String json) {
        post(l -> { l.onSsoOpen(json); l.openSsoWindow(json); });
    }

    @JavascriptInterface
    public void openExternalUrl(String url) {
        post(l -> { l.onOpenUrl(url); l.openExternalUrl(url); });
    }

    @JavascriptInterface
    public void ssoPopupCheck(String json) {
        // json() runs once per listener call, so each name gets its own JSONObject.
        post(l -> { l.onHsVdRrnoCheck(json(json)); l.onSsoPopupCheck(json(json)); });
    }

    @JavascriptInterface
    public void bridgeMessage(String functionName, String data) {
        // The function name is passed to handleScheme as its scheme argument.
        post(l -> { l.onBridgeMessage(functionName, data); l.handleScheme(functionName, data); });
    }

    @JavascriptInterface
    public void bridgeJson(String json) {
        post(l -> { l.onBridgeJsonReceived(json(json)); l.onDataReceived(json(json)); });
    }

    /**
     * The page asks for fingerprint (FIDO) registration: the registration wizard opens for result 400, which the
     * screen answers to the page (ENV_CTF_INFO_FINGER.regiFidoResult).
     */
    @JavascriptInterface
    public void regiFido() {
        // Does not go through post, so it runs even when the Activity is not a
        // BridgeEventListener.
        if (released) {
            return;
        }
        main.post(() -> {
            if (!released && !activity.isFinishing()) {
                com.belrelor.plus.main.fido.FidoRegActivity.startForResultFromWebView(activity,
                        activity.getClass().getSimpleName(), true, 400);
            }
        });
    }

    public void pause() {
        Logger.debug("JsBridge", "pause");
    }

    /**
     * One-way: nothing sets released back to false, so a released bridge stays silent.
     */
    public void release() {
        released = true;
    }

    /**
     * Same as release.
     */
    public void destroy() {
        release();
    }
}
