/*
 * Cancel button of the change-company dialog: it only dismisses the dialog, leaving the stored
 * company and the login screen unchanged.
 */
package com.belrelor.plus.acty.login;

import android.content.DialogInterface;

/** Change company cancelled. */
class ChangeClientCancelListener implements DialogInterface.OnClickListener {
    private final LoginActivity activity;

    ChangeClientCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
