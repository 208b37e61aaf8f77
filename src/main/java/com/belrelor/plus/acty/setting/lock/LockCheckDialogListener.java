package com.belrelor.plus.acty.setting.lock;

import android.content.DialogInterface;

/** The new lock number was refused by the server's check: entry starts again at the first field. */
class LockCheckDialogListener implements DialogInterface.OnClickListener {
    private final SettingLockInputActivity activity;

    LockCheckDialogListener(SettingLockInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.resetPasswordEntry();
    }
}
