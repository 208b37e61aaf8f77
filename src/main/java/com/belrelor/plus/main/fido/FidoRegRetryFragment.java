/*
 * Retry step: the button sends the wizard back to STATE_STEP2, where a fresh key registration can
 * be started.
 */
package com.belrelor.plus.main.fido;

import com.belrelor.plus.R;

/** Registration failed: the button tries again. */
public class FidoRegRetryFragment extends FidoRegFragment {
    @Override
    protected int getMessageRes() {
        return R.string.fido_reg_retry_message;
    }

    @Override
    protected int getButtonRes() {
        return R.string.fido_reg_retry_button;
    }

    @Override
    protected void onAction(FidoRegActivity activity) {
        activity.showStep(FidoRegActivity.STATE_STEP2);
    }
}
