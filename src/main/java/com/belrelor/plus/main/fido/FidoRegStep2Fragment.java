package com.belrelor.plus.main.fido;

import android.app.Activity;

import com.belrelor.plus.R;
import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;
import com.samsung.sds.uma.client.devkit.UmaDevKit;

/** Registers the logged-in user's FIDO key on this device; success ends the wizard with RESULT_OK. */
public class FidoRegStep2Fragment extends FidoRegFragment {
    @Override
    protected int getMessageRes() {
        return R.string.fido_reg_step2_message;
    }

    @Override
    protected int getButtonRes() {
        return R.string.fido_reg_step2_button;
    }

    @Override
    protected void onAction(FidoRegActivity activity) {
        String userKey = HppApplication.getInstance().getLoginInfo() != null
                ? HppApplication.getInstance().getLoginInfo().getUserKey() : null;
        boolean started = new FidoManager(activity).tryRegister(userKey, (code, certValue, certType) -> {
            if (code == UmaDevKit.RESULT_SUCCESS) {
                AppSettings.setFidoRegistered(activity, true);
                AppSettings.setFidoKey(activity, certValue);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else if (code != UmaDevKit.RESULT_CANCELED) {
                activity.showStep(FidoRegActivity.STATE_RETRY);
            }
        });
        if (!started) {
            activity.showStep(FidoRegActivity.STATE_ERROR);
        }
    }
}
