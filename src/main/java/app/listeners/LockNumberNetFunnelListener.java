/*
 * Carries the encrypted PIN from LockNumberPinHandler through the NetFunnelManager queue. On a
 * pass or a result the progress view is hidden and LockNumberLoginInputActivity.sendLoginRequest
 * receives the PIN. On error or cancel only the progress view is hidden, so the entered PIN is not
 * sent.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;

import netfunnel.NetFunnelManager;

/**
 * 간편 비밀번호 로그인 시 넷펀넬 접속 결과를 처리하는 콜백입니다.
 * 
 * 넷펀넬을 통과하면 암호화된 PIN 번호로 로그인을 진행합니다.
 */
public final class LockNumberNetFunnelListener implements NetFunnelManager.NetFunnelListener {
    public final LockNumberLoginInputActivity activity;
    /**
     * Already encrypted by the keypad before it is stored; this class only passes it on unchanged.
     */
    public final String pinNumber;

    public LockNumberNetFunnelListener(LockNumberLoginInputActivity activity, String pinNumber) {
        this.activity = activity;
        this.pinNumber = pinNumber;
    }

    @Override
    public void onPassed() {
        LockNumberLoginInputActivity activity = this.activity;
        activity.dismissProgressView("startNetFunnelLogin");
        LockNumberLoginInputActivity.sendLoginRequest(activity, pinNumber);
    }

    @Override
    public void onResult(NetFunnelManager.NetFunnelResult result) {
        LockNumberLoginInputActivity activity = this.activity;
        activity.dismissProgressView("startNetFunnelLogin");
        LockNumberLoginInputActivity.sendLoginRequest(activity, pinNumber);
    }

    @Override
    public void onError(NetFunnelManager.NetFunnelError error) {
        LockNumberLoginInputActivity activity = this.activity;
        activity.dismissProgressView("startNetFunnelLogin");
    }

    @Override
    public void onCancel() {
        LockNumberLoginInputActivity activity = this.activity;
        activity.dismissProgressView("startNetFunnelLogin");
    }
}
