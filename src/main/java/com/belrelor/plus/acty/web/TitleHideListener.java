package com.belrelor.plus.acty.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** The bridge header's title hide animation: at its start the title is GONE, the logo VISIBLE. */
class TitleHideListener extends AnimatorListenerAdapter {
    private final HybridWeb activity;

    TitleHideListener(HybridWeb activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (activity.bridgeTitleView != null) {
            activity.bridgeTitleView.setVisibility(View.GONE);
        }
        if (activity.bridgeLogoView != null) {
            activity.bridgeLogoView.setVisibility(View.VISIBLE);
        }
    }
}
