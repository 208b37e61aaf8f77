package com.belrelor.plus.acty.setting;

import android.content.DialogInterface;

/** The confirm dialog's third button (not shown: its text is null): like cancel, the switch is put back. */
class NeutralClickListener implements DialogInterface.OnClickListener {
    private final SettingMainActivity activity;

    NeutralClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.refreshLockNumberSwitch();
    }
}
