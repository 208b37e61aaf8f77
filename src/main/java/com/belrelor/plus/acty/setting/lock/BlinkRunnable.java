/*
 * Holds one check screen and one dot, so a posted callback can pass that dot back to blinkImage
 * for its next blink step.
 */
package com.belrelor.plus.acty.setting.lock;

import android.widget.ImageView;

/** The next step (500 ms later) of a dot's blink. */
class BlinkRunnable implements Runnable {
    private final SettingLockChkActivity activity;
    private final ImageView imageView;

    BlinkRunnable(SettingLockChkActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        activity.blinkImage(imageView);
    }
}
