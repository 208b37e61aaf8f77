package com.belrelor.plus.main.fido;

import com.belrelor.plus.R;

/** FIDO cannot be registered on this device: the button closes the wizard. */
public class FidoRegErrorFragment extends FidoRegFragment {
    @Override
    protected int getMessageRes() {
        return R.string.fido_reg_error_message;
    }

    @Override
    protected int getButtonRes() {
        return R.string.fido_reg_close_button;
    }

    @Override
    protected void onAction(FidoRegActivity activity) {
        activity.finish();
    }
}
