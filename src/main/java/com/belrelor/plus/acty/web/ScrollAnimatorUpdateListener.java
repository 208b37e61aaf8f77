package com.belrelor.plus.acty.web;

import android.animation.ValueAnimator;

/** HybridWebComm: the top bar slides by the animation's value (menuMinOffset = hidden above, menuMaxOffset = shown). */
public class ScrollAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final HybridWebComm activity;

    public ScrollAnimatorUpdateListener(HybridWebComm activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (activity.topMenuLayout != null) {
            activity.topMenuLayout.setTranslationY((Integer) animation.getAnimatedValue());
        }
    }
}
