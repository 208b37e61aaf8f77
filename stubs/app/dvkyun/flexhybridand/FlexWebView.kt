package app.dvkyun.flexhybridand

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Stand-in for FlexHybridApp-Android's FlexWebView (com.github.Kyun-J:FlexHybridApp-Android 1.x, served only by
 * JitPack, which cannot be reached here). A real WebView: the app registers actions and interfaces by name; a page
 * that may use the bridge (under baseUrl, or an allow-list entry with canFlexLoad) gets `window.$flex.<name>(...)`,
 * which returns a Promise; the call reaches the handler through the JavaScript interface "flexAnd" with its
 * arguments, and the handler's answer resolves (or rejects) the page's promise. Loads outside the allow-list (when
 * one is set) are refused.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
open class FlexWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private val actions = LinkedHashMap<String, suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit>()
    private val interfaces = LinkedHashMap<String, suspend CoroutineScope.(FlexArguments) -> Any?>()
    private val allowUrlMap = LinkedHashMap<String, Boolean>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var flexClient: WebViewClient = FlexWebViewClient()
    private var flexChromeClient: FlexWebChromeClient = FlexWebChromeClient()

    /** Where the bridge runs; the handlers run on the main thread, so they may touch views. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The page address that may use `$flex`; set once. */
    var baseUrl: String? = null
        private set

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(JsBridge(), JS_NAME)
        super.setWebViewClient(flexClient)
        super.setWebChromeClient(flexChromeClient)
    }

    fun setBaseUrl(url: String) {
        if (baseUrl == null) baseUrl = url
    }

    fun setAction(name: String, action: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit) {
        actions[name] = action
    }

    /** The same, for a handler compiled by hand as a Function4 over a Continuation (a Java SuspendLambda). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("setActionFunction")
    fun setAction(name: String, action: Function4<CoroutineScope, FlexAction, FlexArguments, Continuation<Unit>, Any?>) {
        actions[name] = action as suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit
    }

    fun setInterface(name: String, timeout: Int?, lambda: suspend CoroutineScope.(FlexArguments) -> Any?) {
        interfaces[name] = lambda
    }

    fun setInterface(name: String, lambda: suspend CoroutineScope.(FlexArguments) -> Any?) {
        interfaces[name] = lambda
    }

    fun setAllowUrl(url: String, canFlexLoad: Boolean = false) {
        allowUrlMap[url] = canFlexLoad
    }

    fun getAllowUrls(): Map<String, Boolean> = allowUrlMap

    fun setAllowFileAccessAndUrlAccessInFile(allow: Boolean) {
        settings.allowFileAccess = allow
        @Suppress("DEPRECATION")
        settings.allowFileAccessFromFileURLs = allow
        @Suppress("DEPRECATION")
        settings.allowUniversalAccessFromFileURLs = allow
    }

    fun hasBridgeName(name: String): Boolean = actions.containsKey(name) || interfaces.containsKey(name)

    fun bridgeNames(): Set<String> = actions.keys + interfaces.keys

    override fun setWebViewClient(client: WebViewClient) {
        flexClient = client
        super.setWebViewClient(client)
    }

    override fun getWebViewClient(): WebViewClient = flexClient

    override fun setWebChromeClient(client: WebChromeClient?) {
        if (client is FlexWebChromeClient) flexChromeClient = client
        super.setWebChromeClient(client)
    }

    override fun getWebChromeClient(): FlexWebChromeClient = flexChromeClient

    override fun destroy() {
        scope.cancel()
        super.destroy()
    }

    /** May this address be loaded here? */
    fun isAllowedUrl(url: String?): Boolean {
        if (url == null) return false
        if (allowUrlMap.isEmpty()) return true
        if (isBaseUrl(url)) return true
        return allowUrlMap.keys.any { matches(it, url) }
    }

    /** May a page at this address use `$flex`? */
    fun isFlexAllowed(url: String?): Boolean {
        if (url == null) return false
        if (isBaseUrl(url)) return true
        return allowUrlMap.any { (pattern, canFlex) -> canFlex && matches(pattern, url) }
    }

    private fun isBaseUrl(url: String): Boolean {
        val base = baseUrl ?: return false
        return url.startsWith(base) || hostOf(url) != null && hostOf(url) == hostOf(base)
    }

    private fun hostOf(url: String): String? = try {
        val u = java.net.URI(url); if (u.host == null) null else u.scheme + "://" + u.host + ":" + u.port
    } catch (_: Exception) { null }

    private fun matches(pattern: String, url: String): Boolean =
        try { Regex(pattern).containsMatchIn(url) } catch (_: Exception) { url.startsWith(pattern) }

    /** Puts `$flex` into the page now shown, when that page may use it. */
    fun injectBridge(url: String? = getUrl()) {
        if (!isFlexAllowed(url)) return
        evaluateJavascript(bridgeScript(), null)
    }

    fun bridgeScript(): String {
        val names = JSONArray(bridgeNames().toList()).toString()
        return "(function(){var p={},n=0,f={__p:p};" +
            "f.__r=function(id,ok,v){var c=p[id];if(!c)return;delete p[id];if(ok)c.s(v);else c.j(v);};" +
            names + ".forEach(function(k){f[k]=function(){var a=Array.prototype.slice.call(arguments);" +
            "var id='c'+(++n);return new Promise(function(s,j){p[id]={s:s,j:j};" +
            "window.$JS_NAME.invoke(k,id,JSON.stringify(a));});};});" +
            "window.\$flex=f;window.dispatchEvent(new Event('flexInit'));})();"
    }

    /** A page's call, as the JavaScript interface receives it (any thread). */
    fun receive(name: String, callId: String, argsJson: String?) {
        runOnMain { dispatch(name, callId, argsJson) }
    }

    private fun dispatch(name: String, callId: String, argsJson: String?) {
        if (!isFlexAllowed(url)) {
            answer(callId, false, JSONObject.quote("\$flex is not allowed on this page"))
            return
        }
        val args = FlexArguments(try { JSONArray(argsJson ?: "[]") } catch (_: Exception) { JSONArray() })
        val action = actions[name]
        val iface = interfaces[name]
        when {
            action != null -> {
                val flexAction = FlexAction(name, this, callId)
                scope.launch {
                    try {
                        action(flexAction, args)
                    } catch (e: Exception) {
                        flexAction.reject(e.toString())
                    }
                }
            }
            iface != null -> scope.launch {
                try {
                    answer(callId, true, toJson(iface(args)))
                } catch (e: Exception) {
                    answer(callId, false, JSONObject.quote(e.toString()))
                }
            }
            else -> answer(callId, false, JSONObject.quote("no bridge name $name"))
        }
    }

    /** Resolves (ok) or rejects the page's promise of one call with a JSON value. */
    internal fun answer(callId: String, ok: Boolean, json: String) {
        runOnMain {
            evaluateJavascript("window.\$flex&&window.\$flex.__r(${JSONObject.quote(callId)},$ok,$json);", null)
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private inner class JsBridge {
        @JavascriptInterface
        fun invoke(name: String, callId: String, argsJson: String?) = receive(name, callId, argsJson)
    }

    companion object {
        const val JS_NAME = "flexAnd"

        /** The JSON text of an answer value. */
        @JvmStatic
        fun toJson(value: Any?): String = when (value) {
            null, is Unit -> "null"
            is String -> JSONObject.quote(value)
            is FlexData -> value.asString()?.let { JSONObject.quote(it) } ?: "null"
            is JSONObject, is JSONArray -> value.toString()
            is Number, is Boolean -> JSONObject.wrap(value).toString()
            else -> when (val w = JSONObject.wrap(value)) {
                null -> "null"
                is String -> JSONObject.quote(w)
                else -> w.toString()
            }
        }
    }
}
