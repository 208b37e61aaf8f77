package com.belrelor.plus.acty.login;

import android.content.DialogInterface;

import app.core.base.config.AppConfig.ServiceCode;
import base.app.core.net.data.EmptyRequest;
import base.app.core.net.service.ServiceCaller;

/** Change company confirmed: the app info is reset on the server (REQ_INITAPPINFO; its answer leads on). */
class ChangeClientOkListener implements DialogInterface.OnClickListener {
    private final LoginActivity activity;

    ChangeClientOkListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ServiceCaller.call(activity, ServiceCode.REQ_INITAPPINFO, new EmptyRequest(), "{}");
    }
}
