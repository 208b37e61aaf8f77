package app.welfare.ui;

import com.belrelor.com.belrelor.welfare.SplashActivity;

import util.Logger;
import netfunnel.NetFunnelManager;

public final class SplashFlowListener implements NetFunnelManager.NetFunnelListener {
    public final SplashActivity activity;

    public SplashFlowListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Both success and a result continue the splash flow (auto login). Error and cancel of the
     * waiting room go to the login screens instead, so the splash does not stay.
     */
    @Override
    public final void onSuccess() {
        SplashActivity activity = this.activity;
        Logger.trace(activity.tag);
        SplashActivity.requestAutoLogin(activity);
    }

    @Override
    public final void onResult(NetFunnelManager.NetFunnelResult result) {
        SplashActivity activity = this.activity;
        Logger.trace(activity.tag);
        SplashActivity.requestAutoLogin(activity);
    }

    @Override
    public final void onError(NetFunnelManager.NetFunnelError error) {
        Logger.trace(this.activity.tag);
        this.activity.showAgreementOrRoute();
    }

    @Override
    public final void onCancel() {
        Logger.trace(this.activity.tag);
        this.activity.showAgreementOrRoute();
    }
}
