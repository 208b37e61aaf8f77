package com.crosscert.fidota.auth;

import android.content.Context;
import android.content.Intent;

import com.crosscert.fidota.Fido;
import com.crosscert.fidota.common.Constants;

/**
 * Stand-in for the Crosscert FIDO TA SDK's pattern verifier (com.crosscert.fidota.auth.PatternMgr), which
 * no registry serves: like PasscodeMgr, with the pattern given as bytes.
 */
public class PatternMgr {
    private final Intent intent;
    private final FidoAuthListener listener;

    public PatternMgr(Context context, Intent intent, FidoAuthListener listener) {
        this.intent = intent;
        this.listener = listener;
    }

    public void resumeProc() {
        // The pattern is given by the caller; there is no prompt to bring back.
    }

    public void patternRegistration(byte[] pattern) {
        listener.onResult(Fido.getInstance().completeRegistration(userName(), Digest.of(pattern)));
    }

    public void patternAuthentication(byte[] pattern) {
        listener.onResult(Fido.getInstance().completeAuthentication(userName(), Digest.of(pattern)));
    }

    private String userName() {
        String name = intent != null ? intent.getStringExtra("USER_NAME") : null;
        return name != null ? name : Constants.getUserName();
    }
}
