/*
 * OK button of the clear-lock-number dialog: the dialog closes first, then the settings screen
 * sends the deletion request.
 */
package com.belrelor.plus.acty.setting;

import android.content.DialogInterface;

/** Clearing the lock number confirmed: the server deletes it. */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final SettingMainActivity activity;

    ConfirmClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.requestLockDelete();
    }
}
