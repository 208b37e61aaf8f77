package com.belrelor.plus.acty.setting.lock;

import android.content.DialogInterface;

/** The current lock number was wrong: the keypad opens again for another try. */
class CheckFailDialogListener implements DialogInterface.OnClickListener {
    private final SettingLockChkActivity activity;

    CheckFailDialogListener(SettingLockChkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setupNFilter();
    }
}
