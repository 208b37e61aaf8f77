package com.belrelor.plus.acty.login;

import app.core.base.config.AppConfig;
import base.app.core.net.data.EmptyRequest;
import base.app.core.net.service.ServiceCaller;

import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;
import com.samsung.sds.uma.client.devkit.UmaDevKit;

/**
 * The result of the FIDO registration after a reset login: the key is kept, the server gets it (REQ_FIDO_REG, as the
 * settings switch sends it), and the login goes on to main.
 */
class FidoRegListener implements UmaDevKit.UmaOperationListener {
    private final LoginActivity activity;

    FidoRegListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOperationResult(int resultCode, String certValue, String certType) {
        if (resultCode == UmaDevKit.RESULT_SUCCESS) {
            AppSettings.setFidoRegistered(activity, true);
            AppSettings.setFidoKey(activity, certValue);
            ServiceCaller.call(activity, AppConfig.ServiceCode.REQ_FIDO_REG, new EmptyRequest(),
                    HppApplication.getInstance().getLoginInfo().toFidoBody(certType, certValue));
        }
        LoginActivity.callLaunchPendingIntent(activity, true);
    }
}
