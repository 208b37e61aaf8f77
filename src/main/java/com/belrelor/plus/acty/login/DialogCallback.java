package com.belrelor.plus.acty.login;

import base.app.core.dialog.LoadingDialog;

/** Closing the lock-number notice goes on to the main screen. */
class DialogCallback implements LoadingDialog.Callback {
    private final LoginActivity activity;

    DialogCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        LoginActivity.callLaunchPendingIntent(activity, true);
    }
}
