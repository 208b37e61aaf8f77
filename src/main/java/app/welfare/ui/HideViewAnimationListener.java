package app.welfare.ui;

import android.view.animation.Animation;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;

import databinding.SCWebViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewAnimationListener implements Animation.AnimationListener {
    public final SCWebViewActivity activity;

    public HideViewAnimationListener(SCWebViewActivity sCWebViewActivity) {
        this.activity = sCWebViewActivity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        SCWebViewBinding sCWebViewBinding = this.activity.binding;
        if (sCWebViewBinding != null) {
            sCWebViewBinding.loading.panel.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
