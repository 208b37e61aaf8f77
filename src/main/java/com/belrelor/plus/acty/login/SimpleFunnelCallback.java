/*
 * Holds the encrypted lock number from the keypad until the login queue admits the request, then
 * sends the lock-number login with it.
 */
package com.belrelor.plus.acty.login;

import base.app.core.util.funnel.NetFunnelManager;

/** Past the login queue: sends the lock-number login. */
class SimpleFunnelCallback implements NetFunnelManager.NetFunnelCallback {
    private final LoginActivity activity;
    private final String passEnc;

    SimpleFunnelCallback(LoginActivity activity, String passEnc) {
        this.activity = activity;
        this.passEnc = passEnc;
    }

    @Override
    public void onSuccess() {
        activity.requestSimpleLogin(passEnc);
    }

    @Override
    public void onWaiting() {
        // Hides the non-cancelable progress while queued.
        activity.dismissProgress();
    }
}
