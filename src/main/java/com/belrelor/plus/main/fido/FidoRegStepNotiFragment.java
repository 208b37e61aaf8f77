package com.belrelor.plus.main.fido;

import com.belrelor.plus.R;

/** The notice step: what FIDO login is; the button goes back to registration. */
public class FidoRegStepNotiFragment extends FidoRegFragment {
    @Override
    protected int getMessageRes() {
        return R.string.fido_reg_noti_message;
    }

    @Override
    protected int getButtonRes() {
        return R.string.fido_reg_step2_button;
    }

    @Override
    protected void onAction(FidoRegActivity activity) {
        activity.showStep(FidoRegActivity.STATE_STEP2);
    }
}
