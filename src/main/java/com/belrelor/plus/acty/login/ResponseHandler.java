package com.belrelor.plus.acty.login;

import android.os.Handler;
import android.os.Looper;

/** LoginActivity's response handler (kept by the screen; no message is sent to it). */
class ResponseHandler extends Handler {
    private final LoginActivity activity;

    ResponseHandler(LoginActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }
}
