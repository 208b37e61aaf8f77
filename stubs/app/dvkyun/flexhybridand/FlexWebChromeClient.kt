package app.dvkyun.flexhybridand

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher

/**
 * Stand-in for FlexHybridApp-Android's FlexWebChromeClient. The page's file chooser is started through the
 * activity's result launcher the app hands over (resultLauncher); without one the chooser is refused.
 */
open class FlexWebChromeClient : WebChromeClient() {

    var resultLauncher: ActivityResultLauncher<Intent>? = null

    var pendingFileCallback: ValueCallback<Array<Uri>>? = null
        private set

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        val launcher = resultLauncher ?: return false
        pendingFileCallback?.onReceiveValue(null)
        pendingFileCallback = filePathCallback
        launcher.launch(fileChooserParams.createIntent())
        return true
    }

    /** Hands the chosen files (or none) back to the page's chooser. */
    fun deliverFiles(uris: Array<Uri>?) {
        pendingFileCallback?.onReceiveValue(uris)
        pendingFileCallback = null
    }
}
