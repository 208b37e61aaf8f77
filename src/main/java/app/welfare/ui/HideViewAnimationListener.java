/*
 * Completes the intro slide-out that SCWebViewClient starts. When the animation ends, the intro
 * container is set to GONE, so it stops taking up layout space and later page commits no longer
 * find it visible.
 */
package app.welfare.ui;

import android.view.View;
import android.view.animation.Animation;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;

import databinding.ActivityScwebViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewAnimationListener implements Animation.AnimationListener {
    public final SCWebViewActivity activity;

    public HideViewAnimationListener(SCWebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        ActivityScwebViewBinding binding = this.activity.binding;
        if (binding != null) {
            binding.introSplash.introContainer.setVisibility(View.GONE);
        } else {
            // binding is assigned after construction; reaching this line before it is set throws
            // the uninitialized-property exception.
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
