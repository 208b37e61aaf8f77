/*
 * Hands a URL from the page to an external app with a VIEW intent and reports the outcome.
 */
package bridge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.dvkyun.flexhybridand.FlexAction
import app.dvkyun.flexhybridand.FlexArguments
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import kotlinx.coroutines.CoroutineScope

/** outLink: opens the address the page passes outside the app (the browser, or the app that handles it). */
class OutLinkComponent(private val activity: SCWebViewActivity) {

    val handler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, args ->
        val url = args[0].asString()
        if (url.isNullOrBlank()) {
            // A null or blank address rejects the call instead of answering false.
            action.reject("no url")
        } else {
            try {
                // Starts in a new task, outside the web view's own stack.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                action.promiseReturn(true)
            } catch (e: ActivityNotFoundException) {
                // No app can handle the address; the page gets false rather than a rejection.
                action.promiseReturn(false)
            }
        }
    }
}
