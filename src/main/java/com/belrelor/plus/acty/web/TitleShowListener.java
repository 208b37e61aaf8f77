package com.belrelor.plus.acty.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** The bridge header's title show animation: at its start the title is VISIBLE, the logo GONE. */
class TitleShowListener extends AnimatorListenerAdapter {
    private final HybridWeb activity;

    TitleShowListener(HybridWeb activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (activity.bridgeTitleView != null) {
            activity.bridgeTitleView.setVisibility(View.VISIBLE);
        }
        if (activity.bridgeLogoView != null) {
            activity.bridgeLogoView.setVisibility(View.GONE);
        }
    }
}
