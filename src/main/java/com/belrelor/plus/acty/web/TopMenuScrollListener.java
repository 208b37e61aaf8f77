/*
 * Each animation frame sets allMenuLayout's height to the animator's current integer value. This
 * resizes the bar rather than moving it.
 */
package com.belrelor.plus.acty.web;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/** The full-menu bar's height while the top menu collapses or expands. */
class TopMenuScrollListener implements ValueAnimator.AnimatorUpdateListener {
    private final HybridWeb activity;

    TopMenuScrollListener(HybridWeb activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams lp = activity.allMenuLayout.getLayoutParams();
        // The cast needs an integer animator such as ValueAnimator.ofInt.
        lp.height = (Integer) animation.getAnimatedValue();
        // Setting the params again asks for a new layout, which makes the new height take effect.
        activity.allMenuLayout.setLayoutParams(lp);
    }
}
