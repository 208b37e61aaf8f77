/*
 * Receives the NetFunnel outcome for ID/password login. Each outcome removes the
 * startNetFunnelLogin progress view. Completion and failure both go on to loginWithPassword, while
 * waiting and timeout stop there without logging in.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

import netfunnel.NetFunnelManager;

public final class SCIDNetFunnelListener implements NetFunnelManager.NetFunnelListener {
    public final SCIDLoginActivity loginActivity;

    public SCIDNetFunnelListener(SCIDLoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }
    @Override
    public final void onComplete() {
        // The tag matches the one SCIDLoginButtonListener passes to showProgressView.
        loginActivity.dismissProgressView("startNetFunnelLogin");
        // The progress view is dismissed before the login call on both paths that log in.
        SCIDLoginActivity.loginWithPassword(loginActivity);
    }

    @Override
    public final void onFailure(NetFunnelManager.NetFunnelResult netFunnelResult) {
        loginActivity.dismissProgressView("startNetFunnelLogin");
        // A failed admission still logs in, the same as completion.
        SCIDLoginActivity.loginWithPassword(loginActivity);
    }

    @Override
    public final void onWaiting(NetFunnelManager.NetFunnelError error) {
        loginActivity.dismissProgressView("startNetFunnelLogin");
    }

    @Override
    public final void onTimeout() {
        loginActivity.dismissProgressView("startNetFunnelLogin");
    }
}
