package core.hybrid.app.bridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The plus web screens' WebViewClient: URLs for outside the app go to the system (ExternalUrlChecker), and page
 * events reach the screen's BridgeEventListener (onPageFinished, onUrlChanged).
 */
public class WebViewClientHandler extends WebViewClient {
    private BridgeEventListener listener;

    public WebViewClientHandler() {
    }

    public void setListener(BridgeEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return ExternalUrlChecker.getInstance().handleExternalUrl(view.getContext(), url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onUrlChanged(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(url);
        }
    }
}
