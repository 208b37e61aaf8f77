package com.belrelor.plus.acty.setting.lock;

import android.app.Activity;
import android.content.DialogInterface;

/** The lock number is registered: the screen ends with RESULT_OK (settings refreshes its switch). */
class LockRegisteredDialogListener implements DialogInterface.OnClickListener {
    private final SettingLockInputActivity activity;

    LockRegisteredDialogListener(SettingLockInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
