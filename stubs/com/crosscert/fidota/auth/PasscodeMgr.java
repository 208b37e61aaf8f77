package com.crosscert.fidota.auth;

import android.content.Context;
import android.content.Intent;

import com.crosscert.fidota.Fido;
import com.crosscert.fidota.common.Constants;

/**
 * Stand-in for the Crosscert FIDO TA SDK's PIN verifier (com.crosscert.fidota.auth.PasscodeMgr), which no
 * registry serves: registration keeps the PIN's digest with the new key, authentication checks it before
 * signing the server's challenge.
 */
public class PasscodeMgr {
    private final Intent intent;
    private final FidoAuthListener listener;

    public PasscodeMgr(Context context, Intent intent, FidoAuthListener listener) {
        this.intent = intent;
        this.listener = listener;
    }

    public void resumeProc() {
        // The PIN is given by the caller; there is no prompt to bring back.
    }

    public void passcodeRegistration(String passcode) {
        listener.onResult(Fido.getInstance().completeRegistration(userName(), Digest.of(passcode)));
    }

    public void passcodeAuthentication(String passcode) {
        listener.onResult(Fido.getInstance().completeAuthentication(userName(), Digest.of(passcode)));
    }

    private String userName() {
        String name = intent != null ? intent.getStringExtra("USER_NAME") : null;
        return name != null ? name : Constants.getUserName();
    }
}
