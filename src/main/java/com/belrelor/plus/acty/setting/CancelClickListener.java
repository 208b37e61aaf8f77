package com.belrelor.plus.acty.setting;

import android.content.DialogInterface;

/** Clearing the lock number cancelled: the switch shows the stored state again (on). */
class CancelClickListener implements DialogInterface.OnClickListener {
    private final SettingMainActivity activity;

    CancelClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.refreshLockNumberSwitch();
    }
}
