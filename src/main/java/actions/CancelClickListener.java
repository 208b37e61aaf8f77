package actions;

import android.view.View;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;

/**
 * Click listener shared by several screens; the index picks the case:
 * 6 AutoLoginActivity: sign up (the web sign-up page). (7 FingerLogin, 8 LockNumberInput, 9 LockNumberLoginInput,
 * 10 OpenLicense are written by those screens' helpers.)
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int index;
    public final Object host;

    public CancelClickListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 6:
                HppApplication.openSignUp((AutoLoginActivity) this.host);
                return;
            default:
                return;
        }
    }
}
