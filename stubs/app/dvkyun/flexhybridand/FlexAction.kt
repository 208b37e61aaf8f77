package app.dvkyun.flexhybridand

import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for FlexHybridApp-Android's FlexAction: the pending answer of one page call to an action. The page's
 * promise is resolved by promiseReturn / resolveVoid and rejected by reject, once.
 */
class FlexAction internal constructor(val name: String, private val webView: FlexWebView, private val callId: String) {

    var isFinished = false
        private set

    fun promiseReturn(response: Any?) {
        if (isFinished) return
        isFinished = true
        webView.answer(callId, true, FlexWebView.toJson(response))
    }

    fun promiseReturn() = resolveVoid()

    fun resolveVoid() = promiseReturn(null)

    fun reject(reason: String? = null) {
        if (isFinished) return
        isFinished = true
        webView.answer(callId, false, if (reason == null) "null" else JSONObject.quote(reason))
    }

    internal fun json(response: Any?): String = FlexWebView.toJson(response)

    internal fun array(list: List<Any?>): JSONArray = JSONArray(list)
}
