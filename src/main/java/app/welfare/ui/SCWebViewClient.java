package app.welfare.ui;

import android.graphics.Bitmap;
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

    public SCWebViewClient(SCWebViewActivity sCWebViewActivity) {
        this.activity = sCWebViewActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageCommitVisible(WebView webView, String str) {
        super.onPageCommitVisible(webView, str);
        SCWebViewActivity sCWebViewActivity = this.activity;
        sCWebViewActivity.dismissProgressView("onPageCommitVisible");
        ActivityScwebViewBinding sCWebViewBinding = sCWebViewActivity.binding;
        if (sCWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (sCWebViewBinding.introSplash.introContainer.getVisibility() == 0) {
            Animation animationLoadAnimation = AnimationUtils.loadAnimation(sCWebViewActivity, R.anim.slide_out_left);
            animationLoadAnimation.setAnimationListener(new HideViewAnimationListener(sCWebViewActivity));
            ActivityScwebViewBinding sCWebViewBinding2 = sCWebViewActivity.binding;
            if (sCWebViewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            sCWebViewBinding2.introSplash.introContainer.startAnimation(animationLoadAnimation);
            ActivityScwebViewBinding sCWebViewBinding3 = sCWebViewActivity.binding;
            if (sCWebViewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            sCWebViewBinding3.layoutWebviewContainer.startAnimation(AnimationUtils.loadAnimation(sCWebViewActivity, R.anim.slide_in_right));
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        this.activity.dismissProgressView("webView");
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        Objects.toString(webResourceRequest.getUrl());
        this.activity.showProgressView("shouldOverrideUrlLoading");
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
