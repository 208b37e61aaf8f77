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
     * Both success and a result continue the splash flow. Error and cancel only trace, so the
     * splash does not move on from them.
     */
    @Override
    public final void onSuccess() {
        SplashActivity activity = this.activity;
        Logger.trace(activity.tag);
        SplashActivity.continueSplash(activity);
    }

    @Override
    public final void onResult(NetFunnelManager.NetFunnelResult result) {
        SplashActivity activity = this.activity;
        Logger.trace(activity.tag);
        SplashActivity.continueSplash(activity);
    }

    @Override
    public final void onError(NetFunnelManager.NetFunnelError error) {
        Logger.trace(this.activity.tag);
    }

    @Override
    public final void onCancel() {
        Logger.trace(this.activity.tag);
    }
}
