/*
 * Reacts to the four NetFunnel queue outcomes for a finger login attempt. Every outcome first
 * dismisses the progress view tagged "startNetFunnelLogin". Only the two onPassed overloads then
 * call FingerLoginActivity.requestFingerLogin with the stored activity, loginId and loginType.
 * onError and onCancel stop after the dismissal.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import netfunnel.NetFunnelManager.NetFunnelError;
import netfunnel.NetFunnelManager.NetFunnelListener;
import netfunnel.NetFunnelManager.NetFunnelResult;

/**
 * Continues the finger login once NetFunnel lets the request through. loginId and loginType are
 * passed on unchanged.
 */
public final class FingerNetFunnelListener implements NetFunnelListener {
    public final FingerLoginActivity activity;
    public final String loginId;
    public final String loginType;
    public FingerNetFunnelListener(FingerLoginActivity activity, String loginId, String loginType) {
        this.activity = activity;
        this.loginId = loginId;
        this.loginType = loginType;
    }

    @Override
    public final void onPassed() {
        activity.dismissProgressView("startNetFunnelLogin");
        FingerLoginActivity.requestFingerLogin(activity, loginId, loginType);
    }

    @Override
    public final void onPassed(NetFunnelResult result) {
        activity.dismissProgressView("startNetFunnelLogin");
        FingerLoginActivity.requestFingerLogin(activity, loginId, loginType);
    }

    @Override
    public final void onError(NetFunnelError error) {
        // The error is not read, and this listener sends no login request.
        activity.dismissProgressView("startNetFunnelLogin");
    }

    @Override
    public final void onCancel() {
        activity.dismissProgressView("startNetFunnelLogin");
    }
}
