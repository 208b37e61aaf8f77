package com.belrelor.plus.acty.web;

import android.animation.ValueAnimator;

/** HybridWebComm: the bottom menu slides by the show animation's value (0 = in place, its height = out of view). */
public class ShowAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final HybridWebComm activity;

    public ShowAnimatorUpdateListener(HybridWebComm activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (activity.allMenuLayout != null) {
            activity.allMenuLayout.setTranslationY((Integer) animation.getAnimatedValue());
        }
    }
}
