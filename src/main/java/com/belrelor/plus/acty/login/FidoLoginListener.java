package com.belrelor.plus.acty.login;

import android.widget.Toast;

import com.belrelor.plus.R;
import com.samsung.sds.uma.client.devkit.UmaDevKit;

import base.app.core.util.DialogUtil;

/** The result of a FIDO login on the device: the key goes on to the server; a failure ends the attempt. */
class FidoLoginListener implements UmaDevKit.UmaOperationListener {
    private final LoginActivity activity;

    FidoLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOperationResult(int resultCode, String certValue, String certType) {
        if (resultCode == UmaDevKit.RESULT_SUCCESS) {
            activity.checkNetFunnelFingerprintLogin(certValue, certType);
            return;
        }
        activity.dismissProgress();
        if (resultCode == UmaDevKit.RESULT_NOT_REGISTERED) {
            Toast.makeText(activity, R.string.alert_message_61, Toast.LENGTH_SHORT).show();
        } else if (resultCode != UmaDevKit.RESULT_CANCELED) {
            DialogUtil.show(activity, activity.getString(R.string.fido_login_failed));
        }
    }
}
