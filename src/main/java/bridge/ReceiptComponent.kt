/*
 * Downloads a file for the page on the IO dispatcher, sending the web view's cookies for that URL.
 * It saves the file into a receipts folder and answers the absolute path, or rejects with the
 * error message.
 */
package bridge

import app.dvkyun.flexhybridand.FlexAction
import app.dvkyun.flexhybridand.FlexArguments
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import config.ServerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * receiptDownload: downloads the receipt at the address the page passes (arg 0; relative to the web host) with the
 * web view's cookies, saves it under the app's files/receipts (arg 1 = file name), and answers the saved path.
 */
class ReceiptComponent(private val activity: SCWebViewActivity) {

    val handler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, args ->
        val raw = args[0].asString()
        if (raw.isNullOrBlank()) {
            action.reject("no url")
        } else {
            val url = if (raw.startsWith("http")) raw else ServerConfig.baseUrl.trimEnd('/') + "/" + raw.trimStart('/')
            // When argument 1 is blank or the text "null", the name comes from the URL:
            // "…/r/1.pdf?x=2" gives "1.pdf", and an empty last segment gives "receipt".
            val name = args[1].asString()?.takeIf { it.isNotBlank() && it != "null" }
                ?: url.substringAfterLast('/').substringBefore('?').ifBlank { "receipt" }
            val cookie = android.webkit.CookieManager.getInstance().getCookie(url)
            // Uses the external app files dir when it is available, otherwise internal storage.
            val dir = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "receipts")
            try {
                val file = withContext(Dispatchers.IO) {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    try {
                        if (cookie != null) connection.setRequestProperty("Cookie", cookie)
                        // A status outside 2xx rejects with, for example, "HTTP 404" before any
                        // folder or file is created.
                        if (connection.responseCode !in 200..299) throw IllegalStateException("HTTP " + connection.responseCode)
                        dir.mkdirs()
                        // A file with the same name is overwritten.
                        File(dir, name).also { f -> f.outputStream().use { out -> connection.inputStream.use { it.copyTo(out) } } }
                    } finally {
                        // Runs on both success and failure.
                        connection.disconnect()
                    }
                }
                action.promiseReturn(file.absolutePath)
            } catch (e: Exception) {
                // Any failure, network or file, ends as a rejection carrying the message, or the
                // exception text when the message is null.
                action.reject(e.message ?: e.toString())
            }
        }
    }
}
