package com.crosscert.fidota.auth;

import com.crosscert.fidota.error.FidoResult;

/**
 * Stand-in for the Crosscert FIDO TA SDK (com.crosscert.fidota), which no registry serves: receives a
 * verifier's result (the signed response message under REG_RESPONSE_MSG / AUTH_RESPONSE_MSG, or an error code).
 */
public interface FidoAuthListener {
    void onResult(FidoResult result);
}
