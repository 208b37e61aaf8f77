/*
 * Carries the device key and its type from the FIDO result through the login queue, and sends them
 * once the queue admits the request.
 */
package com.belrelor.plus.acty.login;

import base.app.core.util.funnel.NetFunnelManager;

/** Past the login queue: sends the FIDO login with the device's key. */
class FingerprintFunnelCallback implements NetFunnelManager.NetFunnelCallback {
    private final LoginActivity activity;
    private final String certValue;
    private final String fingerType;

    FingerprintFunnelCallback(LoginActivity activity, String certValue, String fingerType) {
        this.activity = activity;
        this.certValue = certValue;
        this.fingerType = fingerType;
    }

    @Override
    public void onSuccess() {
        // The order flips here: requestFidoLogin takes the type first, then the key.
        activity.requestFidoLogin(fingerType, certValue);
    }

    @Override
    public void onWaiting() {
        // Hides the non-cancelable progress while queued.
        activity.dismissProgress();
    }
}
