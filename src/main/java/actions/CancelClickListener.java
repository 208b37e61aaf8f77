package actions;

import com.belrelor.com.belrelor.welfare.view.LockNumberInputActivity;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import android.view.View;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;

/**
 * Click listener shared by several screens; the index picks the case:
 * 6 AutoLoginActivity: sign up (the web sign-up page).
 * 7 FingerLoginActivity: fingerprint login (enrolment check, FIDO authentication, login).
 * 8 LockNumberInputActivity: "set later" (on to the web view without a lock number).
 * (9 LockNumberLoginInput is handlers.CancelClickListener; 10 OpenLicense is written by its screen's helper.)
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
            case 7:
                ((FingerLoginActivity) this.host).startFingerprintLogin();
                return;
            case 8:
                ((LockNumberInputActivity) this.host).setLater();
                return;
            default:
                return;
        }
    }
}
