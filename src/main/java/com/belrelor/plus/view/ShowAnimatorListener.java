package com.belrelor.plus.view;

import android.animation.Animator;
import android.view.View;

/** The bubble's scale-in: shown (full alpha) at its start, the bell swings at its end. */
class ShowAnimatorListener implements Animator.AnimatorListener {
    private final NotificationBubbleView view;

    ShowAnimatorListener(NotificationBubbleView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setAlpha(1);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.playBellAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
