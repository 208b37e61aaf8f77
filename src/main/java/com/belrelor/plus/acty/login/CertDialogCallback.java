package com.belrelor.plus.acty.login;

import android.content.DialogInterface;

/** Code 3010 (the certificate needs confirming): OK sends the certificate login again. */
class CertDialogCallback implements DialogInterface.OnClickListener {
    private final LoginActivity activity;

    CertDialogCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestCertLoginAgain();
    }
}
