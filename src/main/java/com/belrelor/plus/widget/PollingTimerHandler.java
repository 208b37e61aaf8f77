package com.belrelor.plus.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

/**
 * The lock-number cursor: each tick of the current polling timer blinks the next empty box. A panel no longer on
 * screen stops its timers.
 */
class PollingTimerHandler extends Handler {
    private final LoginLayout layout;

    PollingTimerHandler(LoginLayout layout) {
        super(Looper.getMainLooper());
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg2 != layout.pollingTimerValue) {
            return;
        }
        if (!layout.isAttachedToWindow() && layout.getWindowToken() == null && layout.getParent() == null) {
            layout.pollingTimerValue = -1;
            return;
        }
        for (CheckBox box : layout.arrCbLock) {
            if (!box.isChecked()) {
                box.setVisibility(box.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                return;
            }
        }
    }
}
