/*
 * Answers one WebViewEx's chrome events for its Activity. File picks store the page's callback
 * into the Activity's public fileUploadCallback field by reflection and launch a system chooser.
 * The Activity must deliver that chooser's result back to the callback. New windows park the
 * WebView's transport Message in the application object for the popup screen to pick up. Title
 * updates and window closes compare the view against the screen's main WebView.
 */
package core.hybrid.app.bridge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.view.WebViewEx;

import java.lang.reflect.Field;

import base.app.core.util.Logger;

/**
 * The plus web screens' WebChromeClient: the page's file chooser (the screen's fileUploadCallback, result 102),
 * the location permission (request 3), and new windows (a popup screen: the window message is kept in
 * HppApplication and HybridWeb opens with IS_FRAGMENT; window.close takes the popup away), and the page title.
 */
public class WebChromeHandler extends WebChromeClient {
    public static final int REQUEST_FILE_UPLOAD = 102;
    public static final int REQUEST_LOCATION = 3;
    private static final String POPUP_SCREEN = "com.belrelor.plus.acty.web.HybridWeb";
    private final Activity activity;
    private final WebViewEx webView;

    public WebChromeHandler(Activity activity, WebViewEx webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        try {
            // getField finds only a public field named fileUploadCallback; without one, false is
            // returned before any picker opens.
            Field f = activity.getClass().getField("fileUploadCallback");
            f.set(activity, filePathCallback);
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        // The Activity's result handling for 102 must pass the picked Uri array, or null, to the
        // stored callback, or the page's file input keeps waiting.
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE_UPLOAD);
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The prompt is granted at once with retain false, whatever the user answers to the
        // permission dialog, so the grant is not remembered and the prompt repeats.
        activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        callback.invoke(origin, true, false);
    }

    /** window.close: the popup leaves its container; a popup screen with nothing else to show closes. */
    @Override
    public void onCloseWindow(WebView window) {
        if (window.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) window.getParent()).removeView(window);
        }
        // Destroyed only after it has been detached from its parent.
        window.destroy();
        // Only a popup window, not the screen's own webView, in a screen opened with IS_FRAGMENT
        // finishes the Activity.
        if (window != webView && activity.getIntent() != null
                && activity.getIntent().getBooleanExtra("IS_FRAGMENT", false)) {
            activity.finish();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Popup titles are ignored; only the main view's title reaches the listener.
        if (view == webView && title != null && activity instanceof BridgeEventListener) {
            ((BridgeEventListener) activity).onTitleReceived(title);
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The Message waits in the application object for the popup screen; returning true tells
        // WebView a window is being created.
        HppApplication.getInstance().setPendingMessage(resultMsg);
        activity.startActivity(new Intent().setClassName(activity, POPUP_SCREEN).putExtra("IS_FRAGMENT", true));
        return true;
    }
}
