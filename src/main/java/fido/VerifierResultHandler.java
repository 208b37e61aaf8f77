package fido;

import com.crosscert.fidota.Fido;
import com.crosscert.fidota.auth.FidoAuthListener;
import com.crosscert.fidota.error.FidoErrorDefine.ErrorCode;
import com.crosscert.fidota.error.FidoResult;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResultCode;

import org.json.JSONObject;

import java.util.HashMap;

import kotlin.Unit;

/**
 * Common part of the verifier result handlers (fingerprint, PIN, pattern): a signed response is sent to the
 * FIDO server, and the server's verdict ends the operation. SUCCESS carries the server's token, which the
 * fingerprint login request sends; a cancel ends with SUCCESS and no data (the callers' cancel case); a
 * device without an enrolled fingerprint ends with UNSUPPORTED; anything else with FAIL.
 */
abstract class VerifierResultHandler implements FidoAuthListener {

    final FidoController controller;

    VerifierResultHandler(FidoController fidoController) {
        this.controller = fidoController;
    }

    @Override
    public void onResult(FidoResult result) {
        if (result == null) {
            controller.finishOperation(FidoResultCode.FAIL, "");
            return;
        }
        if (result.errCode == ErrorCode.USER_CANCELLED.value()) {
            controller.finishOperation(FidoResultCode.SUCCESS, "");
            return;
        }
        if (result.errCode == ErrorCode.NOT_ENROLLED.value()) {
            controller.finishOperation(FidoResultCode.UNSUPPORTED, "");
            return;
        }
        if (result.errCode != ErrorCode.NO_ERROR.value()) {
            controller.finishOperation(FidoResultCode.FAIL, "");
            return;
        }
        Object msg = result.resultSparse.get(FidoResult.FidoResultKey.REG_RESPONSE_MSG.value());
        if (msg == null) {
            msg = result.resultSparse.get(FidoResult.FidoResultKey.AUTH_RESPONSE_MSG.value());
        }
        @SuppressWarnings("unchecked")
        HashMap<String, String> response = msg instanceof HashMap ? (HashMap<String, String>) msg : null;
        controller.sendToServer(response, reply -> {
            String token = null;
            try {
                JSONObject json = reply != null ? new JSONObject(reply) : null;
                if (json != null && json.optInt("statusCode") == Fido.STATUS_OK) {
                    token = json.optString("token", "");
                }
            } catch (Exception e) {
                token = null;
            }
            if (token != null && !token.isEmpty()) {
                controller.finishOperation(FidoResultCode.SUCCESS, token);
            } else {
                controller.finishOperation(FidoResultCode.FAIL, "");
            }
            return Unit.INSTANCE;
        });
    }
}
