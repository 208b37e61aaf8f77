package actions;

import com.belrelor.com.belrelor.welfare.view.LockNumberMainLoginActivity;
import android.view.View;

import com.belrelor.com.belrelor.welfare.view.OnBoardingVideoActivity;

/**
 * Click listener shared by several screens; the index picks the case:
 * 12 OnBoardingVideoActivity: the start button marks the tutorial done and goes on.
 * 11 LockNumberMainLoginActivity: the first quick button, setting a lock number (ID login first, then the set-up).
 */
public final class StepClickListener implements View.OnClickListener {
    public final int index;
    public final Object host;

    public StepClickListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 12:
                ((OnBoardingVideoActivity) this.host).startAfterOnBoarding();
                return;
            case 11:
                ((LockNumberMainLoginActivity) this.host).startLockNumberSetup();
                return;
            default:
                return;
        }
    }
}
