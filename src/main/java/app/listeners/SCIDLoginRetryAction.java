package app.listeners;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

/**
 * Whatever Boolean it receives, this action always goes to the main screen.
 */
public final class SCIDLoginRetryAction extends tc.l_2 implements sc.l_2 {
    public final SCIDLoginActivity activity;

    public SCIDLoginRetryAction(SCIDLoginActivity sCIDLoginActivity) {
        super(1);
        this.activity = sCIDLoginActivity;
    }

    @Override
    public final Object k(Object val) {
        ((Boolean) val).booleanValue();
        int i = SCIDLoginActivity.DEFAULT_CODE;
        this.activity.goMain();
        return fc.o_2.a;
    }
}
