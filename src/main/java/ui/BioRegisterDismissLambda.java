package ui;

import android.view.View;

import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;

/**
 * Click listener shared by the login screens' "other login" buttons; the index picks the case:
 * 5 AutoLoginActivity: the other-login-type sheet, with auto login as the current type.
 * (6 FingerLogin, 7 LockNumberLoginInput, 8 LockNumberMainLogin are written by those screens' helpers.)
 */
public final class BioRegisterDismissLambda implements View.OnClickListener {
    public final int index;
    public final Object host;

    public BioRegisterDismissLambda(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 5:
                ((AutoLoginActivity) this.host).showOtherLoginTypes("auto");
                return;
            default:
                return;
        }
    }
}
