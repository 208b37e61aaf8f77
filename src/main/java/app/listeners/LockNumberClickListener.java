package app.listeners;


import android.view.View;

import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;

public final class LockNumberClickListener implements View.OnClickListener {
    public final int actionType;
    public final LockNumberLoginInputActivity activity;

    public LockNumberClickListener(LockNumberLoginInputActivity lockNumberLoginInputActivity, int actionType) {
        this.actionType = actionType;
        this.activity = lockNumberLoginInputActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        LockNumberLoginInputActivity lockNumberLoginInputActivity = this.activity;
        // actionType 0 acts as back. Any other value starts the lock-number auth flow, passing the
        // activity's isLoginCheck and isForFinger flags as they are at click time.
        switch (i) {
            case 0:
                lockNumberLoginInputActivity.onBackPressed();
                return;
            default:
                lockNumberLoginInputActivity.startAuthFlow(lockNumberLoginInputActivity, "lockNumber", lockNumberLoginInputActivity.isLoginCheck, lockNumberLoginInputActivity.isForFinger);
                return;
        }
    }
}
