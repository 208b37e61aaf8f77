/*
 * Wraps one call to LoginActivity's bullet toggle for the given view, so that the toggle can be
 * posted or delayed as a Runnable.
 */
package com.belrelor.plus.acty.login;

import android.widget.ImageView;

/** The next blink of a banner bullet. */
class BulletRunnable implements Runnable {
    private final LoginActivity activity;
    private final ImageView view;

    BulletRunnable(LoginActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        LoginActivity.callToggleBullet(activity, view);
    }
}
