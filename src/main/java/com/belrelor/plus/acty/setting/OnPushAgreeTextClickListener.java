/*
 * The only button of the event-push agree or disagree notice: it just dismisses the dialog and
 * changes no push setting.
 */
package com.belrelor.plus.acty.setting;

import android.content.DialogInterface;

/** Closes the event-push agree / disagree notice. */
class OnPushAgreeTextClickListener implements DialogInterface.OnClickListener {
    private final SettingMainActivity activity;

    OnPushAgreeTextClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
