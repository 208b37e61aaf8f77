package com.belrelor.plus.acty.setting.lock;

import android.content.DialogInterface;

/** Registering the lock number failed: entry starts again at the first field. */
class LockRegisterFailedDialogListener implements DialogInterface.OnClickListener {
    private final SettingLockInputActivity activity;

    LockRegisterFailedDialogListener(SettingLockInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.resetPasswordEntry();
    }
}
