/*
 * Receives the outcome of the NetFunnelManager queue started for app card login and removes the
 * progress view tagged "startNetFunnelLogin" in every case. On completion and on failure alike it
 * then sends the login request, so a queue failure does not stop login. On waiting or timeout it
 * only hides the progress view and sends nothing.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;

import netfunnel.NetFunnelManager;

/**
 * NetFunnel 대기열 콜백
 */
public final class AppCardNetFunnelListener implements NetFunnelManager.NetFunnelListener {
    public final AppCardLoginActivity activity;

    public AppCardNetFunnelListener(AppCardLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        AppCardLoginActivity activity = this.activity;
        activity.dismissProgressView("startNetFunnelLogin");
        AppCardLoginActivity.requestLogin(activity);
    }

    @Override
    public final void onFailure(NetFunnelManager.NetFunnelResult result) {
        AppCardLoginActivity activity = this.activity;
        activity.dismissProgressView("startNetFunnelLogin");
        AppCardLoginActivity.requestLogin(activity);
    }

    @Override
    public final void onWaiting(NetFunnelManager.NetFunnelError error) {
        this.activity.dismissProgressView("startNetFunnelLogin");
    }

    @Override
    public final void onTimeout() {
        this.activity.dismissProgressView("startNetFunnelLogin");
    }
}
