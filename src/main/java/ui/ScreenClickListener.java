package ui;

import com.belrelor.com.belrelor.welfare.view.LockNumberMainLoginActivity;
import com.belrelor.com.belrelor.welfare.view.LockNumberInputActivity;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import android.view.View;

import com.belrelor.com.belrelor.welfare.view.OpenLicenseActivity;

/**
 * Click listener shared by several screens; the index picks the case:
 * 13 OpenLicenseActivity: the back button goes back (with the slide-out animation).
 * 10 FingerLoginActivity: sign up (the web sign-up page).
 * 11 LockNumberInputActivity: the PIN row opens the secure keypad.
 * 12 LockNumberMainLoginActivity: sign up (the web sign-up page).
 * 3 the other-login sheet (LoginTypeSelector): the app-card row.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int index;
    public final Object host;

    public ScreenClickListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 3:
                ((login.LoginTypeSelector) this.host).pick("appCard");
                return;
            case 13:
                ((OpenLicenseActivity) this.host).onBackPressed();
                return;
            case 10:
                HppApplication.openSignUp((FingerLoginActivity) this.host);
                return;
            case 11:
                ((LockNumberInputActivity) this.host).openKeypad();
                return;
            case 12:
                HppApplication.openSignUp((LockNumberMainLoginActivity) this.host);
                return;
            default:
                return;
        }
    }
}
