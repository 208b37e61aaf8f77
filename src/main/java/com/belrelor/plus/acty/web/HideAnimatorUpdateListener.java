package com.belrelor.plus.acty.web;

import android.animation.ValueAnimator;

/** HybridWebComm: the bottom menu slides by the hide animation's value (0 = in place, its height = out of view). */
public class HideAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final HybridWebComm activity;

    public HideAnimatorUpdateListener(HybridWebComm activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (activity.allMenuLayout != null) {
            activity.allMenuLayout.setTranslationY((Integer) animation.getAnimatedValue());
        }
    }
}
