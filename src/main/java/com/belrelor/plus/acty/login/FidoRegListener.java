package com.belrelor.plus.acty.login;

import com.belrelor.plus.common.AppSettings;
import com.samsung.sds.uma.client.devkit.UmaDevKit;

/** The result of the FIDO registration after a reset login: the key is kept, and the login goes on to main. */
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
        }
        LoginActivity.access$2600(activity, true);
    }
}
