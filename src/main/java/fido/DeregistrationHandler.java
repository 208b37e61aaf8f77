package fido;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.crosscert.fidota.error.FidoErrorDefine;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResultCode;

/**
 * Receives the library's deregistration outcome (the message's what is its error code) and finishes the
 * operation: SUCCESS when the key was removed, FAIL otherwise.
 */
public final class DeregistrationHandler extends Handler {

    public final FidoController controller;

    public DeregistrationHandler(FidoController fidoController, Looper looper) {
        super(looper);
        this.controller = fidoController;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == FidoErrorDefine.ErrorCode.NO_ERROR.value()) {
            controller.finishOperation(FidoResultCode.SUCCESS, "");
        } else {
            controller.finishOperation(FidoResultCode.FAIL, "");
        }
    }
}
