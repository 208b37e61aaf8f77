package com.belrelor.plus.acty.setting.lock;

import com.melvivio.nfilter.a.a.c_2;

import core.infra.app.util.SecureKeypad;

/**
 * The keypad's events to the lock-number screen that opened it: the registration screen (onKeypadEvent) or the
 * check screen (onNFilterEvent). One class for the two of this name in this package.
 */
class KeypadEventListener implements SecureKeypad.OnKeypadListener {
    private final SettingLockInputActivity inputActivity;
    private final SettingLockChkActivity checkActivity;

    KeypadEventListener(SettingLockInputActivity activity) {
        this.inputActivity = activity;
        this.checkActivity = null;
    }

    KeypadEventListener(SettingLockChkActivity activity) {
        this.inputActivity = null;
        this.checkActivity = activity;
    }

    @Override
    public void onKeypadEvent(c_2 event) {
        if (inputActivity != null) {
            inputActivity.onKeypadEvent(event);
        } else {
            checkActivity.onNFilterEvent(event);
        }
    }
}
