/*
 * The step 2 button starts on-device FIDO key registration for the logged-in user's userKey.
 */
package com.belrelor.plus.main.fido;

import com.belrelor.plus.R;
import com.belrelor.plus.common.HppApplication;
import com.samsung.sds.uma.client.devkit.UmaDevKit;

/** Makes the logged-in user's FIDO key on this device; the wizard then registers it on the server. */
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
        // This is null when no login answer is held, and tryRegister refuses a null or empty key.
        String userKey = HppApplication.getInstance().getLoginInfo() != null
                ? HppApplication.getInstance().getLoginInfo().getUserKey() : null;
        boolean started = new FidoManager(activity).tryRegister(userKey, (code, certValue, certType) -> {
            if (code == UmaDevKit.RESULT_SUCCESS) {
                activity.registerOnServer(certValue, certType);
            } else if (code != UmaDevKit.RESULT_CANCELED) {
                activity.showStep(FidoRegActivity.STATE_RETRY);
            }
        });
        // The registration did not start, because FIDO is unavailable or there is no user key, so
        // the wizard shows the error step.
        if (!started) {
            activity.showStep(FidoRegActivity.STATE_ERROR);
        }
    }
}
