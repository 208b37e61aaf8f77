package app.dvkyun.flexhybridand

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Stand-in for FlexHybridApp-Android's FlexWebViewClient: keeps page loads inside the allow-list of its FlexWebView and
 * puts the `$flex` bridge into each page it lets use it. Apps extend it and call super.
 */
open class FlexWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val fw = view as? FlexWebView ?: return false
        return !fw.isAllowedUrl(request.url.toString())
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        (view as? FlexWebView)?.injectBridge(url)
    }
}
