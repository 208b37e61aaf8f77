package com.crosscert.fidota.error;

import android.util.SparseArray;

/**
 * Stand-in for the Crosscert FIDO TA SDK's result (com.crosscert.fidota), which no registry serves: an error
 * code, the generated messages by {@link FidoResultKey}, and (for a server reply) the message text that
 * {@link #toString()} gives back.
 */
public class FidoResult {
    public int errCode;
    public final SparseArray<Object> resultSparse = new SparseArray<>();
    private final String message;

    public FidoResult(int errCode) {
        this(errCode, null);
    }

    public FidoResult(int errCode, String message) {
        this.errCode = errCode;
        this.message = message;
    }

    public int getErrCode() {
        return errCode;
    }

    public boolean isSuccess() {
        return errCode == FidoErrorDefine.ErrorCode.NO_ERROR.value();
    }

    @Override
    public String toString() {
        return message != null ? message : "FidoResult{errCode=" + errCode + "}";
    }

    public enum FidoResultKey {
        REG_REQUEST_MSG(1),
        DEREG_REQUEST_MSG(2),
        AUTH_REQUEST_MSG(3),
        REG_RESPONSE_MSG(4),
        AUTH_RESPONSE_MSG(5);

        private final int value;

        FidoResultKey(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
