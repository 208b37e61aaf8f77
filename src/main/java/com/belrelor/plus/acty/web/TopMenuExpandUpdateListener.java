package com.belrelor.plus.acty.web;

import android.animation.ValueAnimator;

/** Moves the top menu by the animated offset while it expands. */
class TopMenuExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final HybridWeb activity;

    TopMenuExpandUpdateListener(HybridWeb activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int offset = (Integer) animation.getAnimatedValue();
        activity.topMenuLayout.setTranslationY(offset - activity.topMenuOffsetY);
    }
}
