package com.belrelor.plus.acty.setting;

import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;
import com.samsung.sds.uma.client.devkit.UmaDevKit;

/**
 * The UMA registration started from the fingerprint switch: on success fingerprint login is on for the current
 * user (and the switch stays on); otherwise the switch goes back off.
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
        }
        if (activity.fingerPrintSwitch != null) {
            activity.fingerPrintSwitch.setChecked(ok);
        }
    }
}
