package com.belrelor.plus.acty.setting;

import app.core.base.config.AppConfig;
import base.app.core.net.data.EmptyRequest;
import base.app.core.net.service.ServiceCaller;

import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;
import com.samsung.sds.uma.client.devkit.UmaDevKit;

/**
 * The UMA registration started from the fingerprint switch: on success fingerprint login is on for the current
 * user, the server gets the device's key (REQ_FIDO_REG) and the switch stays on; otherwise the switch goes back off.
 */
class UmaOperationListenerImpl implements UmaDevKit.UmaOperationListener {
    private final SettingMainActivity activity;

    UmaOperationListenerImpl(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOperationResult(int resultCode, String certValue, String certType) {
        boolean ok = resultCode == UmaDevKit.RESULT_SUCCESS && HppApplication.getInstance().getUserInfo() != null;
        if (ok) {
            AppSettings.setFidoRegistered(activity, true);
            AppSettings.setFidoKey(activity, certValue);
            AppSettings.setFingerprintEnabled(activity, true);
            AppSettings.setFingerprintState(activity, 1);
            AppSettings.setFingerprintUserId(activity, HppApplication.getInstance().getUserInfo().getUserId());
            // the server learns the device's key, for the FIDO login (its answer needs nothing more here)
            ServiceCaller.call(activity, AppConfig.ServiceCode.REQ_FIDO_REG, new EmptyRequest(),
                    HppApplication.getInstance().getUserInfo().toFidoBody(certType, certValue));
        }
        if (activity.fingerPrintSwitch != null) {
            activity.fingerPrintSwitch.setChecked(ok);
        }
    }
}
