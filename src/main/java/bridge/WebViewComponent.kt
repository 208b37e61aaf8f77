package bridge

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.dvkyun.flexhybridand.FlexAction
import app.dvkyun.flexhybridand.FlexArguments
import app.dvkyun.flexhybridand.FlexWebView
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import config.ServerConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Popup web views stacked over the main one in layout_webview_container: webViewOpen opens a page in a new
 * FlexWebView on top (with the same bridge), webViewClose closes the top popup, webViewCloseAndMove closes it and
 * loads a page in the web view below. The stack is the container's children, so every instance sees the same state.
 */
class WebViewComponent(private val activity: SCWebViewActivity, private val webView: FlexWebView) {

    private val container: ViewGroup get() = activity.binding.layoutWebviewContainer

    val openHandler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, args ->
        val url = absolute(args[0].asString())
        if (url == null) {
            action.reject("no url")
        } else {
            val popup = FlexWebView(activity)
            popup.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            activity.registerBridgeHandlers(popup)
            popup.setBaseUrl(url)
            container.addView(popup)
            popup.loadUrl(url)
            action.promiseReturn(true)
        }
    }

    val closeHandler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, _ ->
        val closed = closeTop()
        action.promiseReturn(closed)
        // no popup to close: a phone check's page (PFLBME15C028) has ended
        if (!closed) activity.finishPhoneAuth()
    }

    val closeAndMoveHandler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, args ->
        val closed = closeTop()
        val url = absolute(args[0].asString())
        if (url != null) activity.getTopWebView()?.loadUrl(url)
        action.promiseReturn(closed)
    }

    /** Removes the top popup; the main web view is never removed. */
    private fun closeTop(): Boolean {
        val top = activity.getTopWebView() ?: return false
        if (top === activity.binding.flexWebView || container.childCount <= 1) return false
        container.removeView(top)
        // destroyed once the page has had this call's answer
        Handler(Looper.getMainLooper()).post { top.destroy() }
        return true
    }

    private fun absolute(url: String?): String? = when {
        url.isNullOrBlank() || url == "null" -> null
        url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:") -> url
        else -> ServerConfig.baseUrl.trimEnd('/') + "/" + url.trimStart('/')
    }
}
