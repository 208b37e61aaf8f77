package com.belrelor.plus.view;

import android.animation.Animator;
import android.view.View;

/** The bubble's fade-out: at its end the bubble is gone and the listener hears onHide. */
class HideAnimatorListener implements Animator.AnimatorListener {
    private final NotificationBubbleView view;

    HideAnimatorListener(NotificationBubbleView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        if (view.listener != null) {
            view.listener.onHide();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
