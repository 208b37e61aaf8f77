package com.belrelor.plus.acty.setting.lock;

import android.view.View;

/** A tap on the dots opens the keypad again. */
class PassAreaClickListener implements View.OnClickListener {
    private final SettingLockChkActivity activity;

    PassAreaClickListener(SettingLockChkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setupNFilter();
    }
}
