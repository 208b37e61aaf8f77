/*
 * Connects NetFunnelManager to AutoLoginActivity: every callback first hides the
 * "startNetFunnelLogin" progress view, and only onPassed and onResult go on to requestAutoLogin.
 * onError and onCancel stop there, leaving the user on the screen with no login attempt and no
 * message.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;

import netfunnel.NetFunnelManager;

/**
 * 자동 로그인 진입 시 넷펀넬 결과를 처리하는 리스너입니다.
 * 
 * onPassed 또는 onResult 발생 시 AutoLoginActivity.requestAutoLogin을
 * 호출하여 자동 로그인을 진행합니다.
 */
public final class AutoLoginNetFunnelListener implements NetFunnelManager.NetFunnelListener {
    public final AutoLoginActivity activity;

    public AutoLoginNetFunnelListener(AutoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPassed() {
        AutoLoginActivity activity = this.activity;
        activity.dismissProgressView("startNetFunnelLogin");
        AutoLoginActivity.requestAutoLogin(activity);
    }

    @Override
    public void onResult(NetFunnelManager.NetFunnelResult result) {
        AutoLoginActivity activity = this.activity;
        activity.dismissProgressView("startNetFunnelLogin");
        AutoLoginActivity.requestAutoLogin(activity);
    }

    @Override
    public void onError(NetFunnelManager.NetFunnelError error) {
        AutoLoginActivity activity = this.activity;
        activity.dismissProgressView("startNetFunnelLogin");
    }

    @Override
    public void onCancel() {
        AutoLoginActivity activity = this.activity;
        activity.dismissProgressView("startNetFunnelLogin");
    }
}
