package ui;

import com.belrelor.com.belrelor.welfare.view.LockNumberMainLoginActivity;
import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;
import android.view.View;

import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;

/**
 * Click listener shared by the login screens' "other login" buttons; the index picks the case:
 * 5 AutoLoginActivity: the other-login-type sheet, with auto login as the current type.
 * 6 FingerLoginActivity, 7 LockNumberLoginInputActivity, 8 LockNumberMainLoginActivity: the same sheet, with
 *   fingerprint / lock number as the current type.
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
            case 6:
                ((FingerLoginActivity) this.host).showOtherLoginTypes("finger");
                return;
            case 7:
                ((LockNumberLoginInputActivity) this.host).showOtherLoginTypes("lockNumber");
                return;
            case 8:
                ((LockNumberMainLoginActivity) this.host).showOtherLoginTypes("lockNumber");
                return;
            default:
                return;
        }
    }
}
