package com.belrelor.plus.acty.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The top menu's collapse has ended: the next scroll may move it again. */
class TopMenuCollapseListener extends AnimatorListenerAdapter {
    private final HybridWeb activity;

    TopMenuCollapseListener(HybridWeb activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.topMenuAnimating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        activity.topMenuAnimating = false;
    }
}
