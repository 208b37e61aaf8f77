/*
 * Web view client that drives the progress dialog and the one-time intro transition. Navigation
 * through shouldOverrideUrlLoading raises the activity's progress dialog, and onPageCommitVisible
 * and onReceivedError lower it. On the first visible commit while the intro splash is still
 * showing, the intro slides out to the left and the web view container slides in from the right.
 * HideViewAnimationListener then hides the intro, which keeps the transition from running again.
 */
package app.welfare.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.plus.R;

import app.dvkyun.flexhybridand.FlexWebViewClient;
import databinding.ActivityScwebViewBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SCWebViewClient extends FlexWebViewClient {
    public final SCWebViewActivity activity;

    public SCWebViewClient(SCWebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageCommitVisible(WebView webView, String url) {
        super.onPageCommitVisible(webView, url);
        SCWebViewActivity webViewActivity = this.activity;
        // Dismissing on commit rather than in onPageFinished removes the spinner as soon as the
        // new page can be drawn.
        webViewActivity.dismissProgressView("onPageCommitVisible");
        ActivityScwebViewBinding binding = webViewActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only a visible intro is animated; once HideViewAnimationListener sets it to GONE, this
        // branch is skipped.
        if (binding.introSplash.introContainer.getVisibility() == View.VISIBLE) {
            Animation slideOut = AnimationUtils.loadAnimation(webViewActivity, R.anim.slide_out_left);
            slideOut.setAnimationListener(new HideViewAnimationListener(webViewActivity));
            ActivityScwebViewBinding introBinding = webViewActivity.binding;
            if (introBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            introBinding.introSplash.introContainer.startAnimation(slideOut);
            ActivityScwebViewBinding containerBinding = webViewActivity.binding;
            if (containerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Both animations start in the same call, so the outgoing intro and the incoming page
            // move together.
            containerBinding.layoutWebviewContainer.startAnimation(AnimationUtils.loadAnimation(webViewActivity, R.anim.slide_in_right));
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        // Without this, a failed load would keep the spinner up until the five-second fallback in
        // showProgressView.
        this.activity.dismissProgressView("webView");
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Objects.toString(request.getUrl());
        // The spinner is shown before the superclass decides whether to load the url. If nothing
        // loads, the dialog stays until the five-second timeout.
        this.activity.showProgressView("shouldOverrideUrlLoading");
        return super.shouldOverrideUrlLoading(webView, request);
    }
}
