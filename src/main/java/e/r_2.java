package e;

import app.databinding.HolderEditLockNumberBaseBinding;

import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;

/**
 * A compiler-merged lambda Runnable of the app (R8 put it in package e), one case per index:
 * 9 LockNumberLoginInputActivity: binds the secure keypad to the PIN include's field (posted from the PIN row's click).
 */
public final class r_2 implements Runnable {
    public final Object host;
    public final int index;
    public final Object arg;

    public r_2(Object host, int index, Object arg) {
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
