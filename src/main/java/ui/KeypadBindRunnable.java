package ui;

import app.databinding.HolderEditLockNumberBaseBinding;

import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;

/**
 * A posted step; the index picks the case:
 * 9 LockNumberLoginInputActivity: binds the secure keypad to the PIN include's field (posted from the PIN row's click).
 */
public final class KeypadBindRunnable implements Runnable {
    public final Object host;
    public final int index;
    public final Object arg;

    public KeypadBindRunnable(Object host, int index, Object arg) {
        this.host = host;
        this.index = index;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 9:
                ((LockNumberLoginInputActivity) this.host).bindKeypad(((HolderEditLockNumberBaseBinding) this.arg).editNfilterPw);
                return;
            default:
                return;
        }
    }
}
