package com.belrelor.plus.view;

import android.animation.Animator;

/** The bell's swing: nothing to do at its ends (the bubble stays as it is). */
class RotationAnimatorListener implements Animator.AnimatorListener {
    private final NotificationBubbleView view;

    RotationAnimatorListener(NotificationBubbleView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
