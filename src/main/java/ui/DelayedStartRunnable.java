package ui;

import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;

import helper.PermissionRequester;
import login.FingerLoginHelper;

/**
 * A delayed step shared by several screens; the index picks the case:
 * 12: the auto-login key is stored; auto login goes on (AutoLoginKeyCallback).
 * 14: after an ID login, the fingerprint registration offer starts (SCIDLoginActivity.handleMenuAction "finger").
 * 10: the developer menu's permission check shows the access-rights guide (SettingsClickListener).
 */
public final class DelayedStartRunnable implements Runnable {
    public final int index;
    public final Object host;

    public DelayedStartRunnable(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 10:
                ((PermissionRequester) this.host).request();
                return;
            case 12:
                AutoLoginActivity.requestAutoLogin((AutoLoginActivity) this.host);
                return;
            case 14:
                ((FingerLoginHelper) this.host).start();
                return;
            default:
                return;
        }
    }
}
