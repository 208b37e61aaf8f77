package com.belrelor.plus.acty.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * HybridWebComm: the menus' show animation is over (or cancelled), so the next scroll may start one. (Not the
 * com.belrelor.plus.view class of the same name.)
 */
public class ShowAnimatorListener extends AnimatorListenerAdapter {
    private final HybridWebComm activity;

    public ShowAnimatorListener(HybridWebComm activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.animating = false;
    }
}
