package com.belrelor.plus.acty.login;

import base.app.core.util.funnel.NetFunnelManager;

/** Past the login queue: tab 0 sends the ID/password login, 2 the certificate login, 3 the app-card login. */
class LoginFunnelCallback implements NetFunnelManager.NetFunnelCallback {
    private final LoginActivity activity;
    private final int tab;

    LoginFunnelCallback(LoginActivity activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onSuccess() {
        if (tab == 0) {
            activity.requestLoginId();
        } else if (tab == 2) {
            activity.requestCertLogin();
        } else if (tab == 3) {
            activity.requestAppCardCert();
        }
    }

    @Override
    public void onWaiting() {
        activity.dismissProgress();
    }
}
